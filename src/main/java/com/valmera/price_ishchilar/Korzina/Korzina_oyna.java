/*
 * Loads and shows the cart of the user stored in konstanta. onCreate reads user_id and tel_id
 * locally, shows the progress bar and calls get_korzina through Retrofit directly, with no
 * presenter. ApiClient runs callbacks on the main thread, so both callbacks can hide the progress
 * bar and set the adapter themselves. A tapped row opens the dialer with that row's phone number.
 */
package com.valmera.price_ishchilar.Korzina;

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
import com.valmera.price_ishchilar.api.ApiClient;
import com.valmera.price_ishchilar.api.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's cart. A tapped row dials the row's wholesaler.
 */
public class Korzina_oyna extends AppCompatActivity {

    RecyclerView recycler;
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_royhat);
        setTitle("Корзина");

        recycler = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        String lang = getSharedPreferences("Sett", MODE_PRIVATE).getString("lang", "ru");
        Splash.Mal_ulanish(this);
        // Each read takes the first row only, and yields "" when konstanta is empty.
        String user_id = Splash.sDBHPR.getQiymat("SELECT user_id FROM " + Splash.tb_konstanta + " LIMIT 1");
        String tel_id = Splash.sDBHPR.getQiymat("SELECT tel_id FROM " + Splash.tb_konstanta + " LIMIT 1");
        Splash.Mal_uzish();

        // Shown before the request is queued; both callbacks hide it again, whatever the outcome.
        progress.setVisibility(View.VISIBLE);
        // enqueue returns at once; the request runs off the main thread and the callbacks arrive
        // on it later.
        ApiClient.getApiClient().create(ApiInterface.class).get_korzina(lang, user_id, tel_id).enqueue(new Callback<List<Korzina_list>>() {
            @Override
            public void onResponse(Call<List<Korzina_list>> call, Response<List<Korzina_list>> response) {
                progress.setVisibility(View.GONE);
                // isSuccessful means a 2xx status; only then, with a parsed body, is the list
                // filled.
                if (response.isSuccessful() && response.body() != null) {
                    Korzina_adapter adapter = new Korzina_adapter(response.body(), Korzina_oyna.this);
                    adapter.setAdapterItemClickListener(new KorzinaAdapterItemClickListener() {
                        @Override
                        public void onItemClick(Korzina_list item) {
                            // Each row dials its own wholesaler's number, taken from the tapped
                            // item.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getTelefon())));
                        }
                    });
                    recycler.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<Korzina_list>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                // Retrofit calls onFailure for network errors and for responses it cannot convert,
                // so both end in this message.
                Toast.makeText(Korzina_oyna.this, "Хатолик бўлди!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
