/*
 * Offers the new version's download: the button opens an address built from Splash.tz_r() and two
 * q_r_l_c fields with ACTION_VIEW.
 */
package com.valmera.price_ishchilar.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Splash;
import com.valmera.price_ishchilar.q_r_l_c;

/**
 * Says that a new version exists and offers its download.
 */
public class Yangilash_oyna extends AppCompatActivity {

    Button btn_yuklash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yangilash);

        btn_yuklash = findViewById(R.id.btn_yuklash);
        btn_yuklash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three parts are joined with no separators, so any slashes between them must
                // already be in the parts.
                Uri uri = Uri.parse(Splash.tz_r() + q_r_l_c.app_url + q_r_l_c.app_nomi);
                // ACTION_VIEW passes the address to whichever installed app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }
}
