/*
 * Shows the offers for the product named in the starting intent. onCreate reads the stored user_id
 * and the ids of every stored wholesaler from the local database, then asks
 * Asosiy_presenter.get_topilgan for the offers; the result comes back through onGetResult2 and
 * fills the RecyclerView with a Topilgan_adapter. A tapped offer opens the dialer, and the request
 * is cancelled when the screen is destroyed.
 */
package com.valmera.price_ishchilar.Asosiy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Splash;

import java.util.List;

/**
 * The wholesalers' offers of one product, chosen on the main screen. A tapped offer dials the
 * wholesaler.
 */
public class Topilgan_oyna extends AppCompatActivity implements Topilgan_interface {

    RecyclerView recycler;
    ProgressBar progress;
    Asosiy_presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_royhat);

        recycler = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        String tovar_nomi = getIntent().getStringExtra("tovar_nomi");
        setTitle(tovar_nomi);
        // This constructor takes the product name as well, unlike the one the main screen uses.
        presenter = new Asosiy_presenter(this, tovar_nomi);

        String lang = getSharedPreferences("Sett", MODE_PRIVATE).getString("lang", "ru");
        Splash.Mal_ulanish(this);
        // getQiymat gives "" when konstanta has no row, so a screen opened without a stored user
        // sends an empty user_id.
        String user_id = Splash.sDBHPR.getQiymat("SELECT user_id FROM " + Splash.tb_konstanta + " LIMIT 1");
        // group_concat joins every stored user_id with commas, e.g. rows 4, 9 and 12 give
        // "4,9,12"; an empty table yields NULL, which getQiymat turns into "".
        String optom_idlar = Splash.sDBHPR.getQiymat("SELECT group_concat(user_id) FROM " + Splash.tb_optomlar);
        // Both reads finish between Mal_ulanish and Mal_uzish, before the network call starts.
        Splash.Mal_uzish();
        presenter.get_topilgan(this, getIntent().getStringExtra("spr_kodi"), lang, user_id, optom_idlar);
    }

    @Override
    protected void onDestroy() {
        // The request begun in onCreate is cancelled together with the screen, before the
        // superclass tears the activity down.
        presenter.cancel_topilgan();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onGetResult2(List<Topilgan_list> list) {
        // Each result builds a new adapter and listener, so an earlier list is dropped whole.
        Topilgan_adapter adapter = new Topilgan_adapter(list, this);
        adapter.setAdapterItemClickListener(new TopAdapterItemClickListener() {
            @Override
            public void onItemClick(Topilgan_list item) {
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getTelefon())));
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void onErrorLoading2(String message) {
        Toast.makeText(this, "Хатолик бўлди!", Toast.LENGTH_SHORT).show();
    }
}
