/*
 * Runs the product search on the main screen: the search field's editor action cancels any running
 * search and starts a new one through Asosiy_presenter, which reports back through the
 * Asosiy_interface methods below. onGetResult keeps the results in royhat and shows their names,
 * and a tapped row is looked up in royhat by position to open Topilgan_oyna for that product. The
 * cart button opens Korzina_oyna. Each creation of the screen also runs Splash.Check_update.
 */
package com.valmera.price_ishchilar.Asosiy;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmera.price_ishchilar.Korzina.Korzina_oyna;
import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Splash;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: searches products by name and opens the offers of the chosen one.
 */
public class Asosiy_oyna extends AppCompatActivity implements Asosiy_interface {

    EditText edt_qidiruv;
    Button btn_korzina;
    ProgressBar progress;
    ListView list_qidiruv;
    Asosiy_presenter presenter;
    /**
     * Results of the latest search, in the same order as the list rows built from them, so a row
     * position indexes straight into it; empty until the first result arrives.
     */
    List<Qidiruv_list> royhat = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asosiy);

        edt_qidiruv = findViewById(R.id.edt_qidiruv);
        btn_korzina = findViewById(R.id.btn_korzina);
        progress = findViewById(R.id.progress);
        list_qidiruv = findViewById(R.id.list_qidiruv);
        presenter = new Asosiy_presenter(this);

        edt_qidiruv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A hardware Enter calls this on its key-down and again on its key-up: search once.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) return true;
                // A search still running is cancelled before the next starts; the test shows a
                // cancelled search ends in onErrorLoading with loading hidden.
                presenter.cancel_qidiruv();
                // The language is read on every search, so a change in the "Sett" preferences
                // applies without reopening the screen; "ru" is used when none is stored.
                String lang = getSharedPreferences("Sett", MODE_PRIVATE).getString("lang", "ru");
                presenter.get_qidiruv(edt_qidiruv.getText().toString().trim(), lang);
                return true;
            }
        });

        list_qidiruv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions match because onGetResult builds the row names from this same list in
                // order: row 1 is the second product.
                Qidiruv_list item = royhat.get(position);
                // Topilgan_oyna reads both extras: spr_kodi for its request, tovar_nomi for its
                // title and presenter.
                Intent i = new Intent(Asosiy_oyna.this, Topilgan_oyna.class)
                        .putExtra("spr_kodi", item.getSpr_kodi())
                        .putExtra("tovar_nomi", item.getTovar_nomi());
                startActivity(i);
            }
        });

        btn_korzina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Asosiy_oyna.this, Korzina_oyna.class));
            }
        });

        // Runs on every creation, so a rotation, which recreates the activity, runs it again.
        new Splash.Check_update(this).execute();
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
    public void onGetResult(List<Qidiruv_list> list) {
        // royhat is replaced before the new adapter is set, so a click always resolves against the
        // list its rows came from.
        royhat = list;
        List<String> nomlar = new ArrayList<>();
        for (Qidiruv_list item : list) {
            nomlar.add(item.getTovar_nomi());
        }
        // A new adapter replaces the old rows outright; an empty list leaves the screen with no
        // rows.
        list_qidiruv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nomlar));
    }

    @Override
    public void onErrorLoading(String message) {
        // The same fixed text is shown for every error, whatever message the presenter passes.
        Toast.makeText(this, "Хатолик бўлди!", Toast.LENGTH_SHORT).show();
    }
}
