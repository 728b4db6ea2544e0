/*
 * Screen with two buttons: the payment button opens TolovOyna and the info icon opens
 * Optomlar_royhati. Both intents carry CLEAR_TOP together with SINGLE_TOP, so if the target
 * already exists in the task, the activities above it are closed and that instance gets the intent
 * in onNewIntent instead of a new copy being created.
 */
package com.valmera.price_ishchilar.Dastur;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmera.price_ishchilar.Dialogs.TolovOyna;
import com.valmera.price_ishchilar.Optom.Optomlar_royhati;
import com.valmera.price_ishchilar.R;

public class Dastur_haqida extends AppCompatActivity {

    ImageView btn_info;
    Button btn_tolov;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, because the buttons exist only once the layout is
        // inflated.
        setContentView(R.layout.activity_dastur_haqida);

        btn_info = findViewById(R.id.btn_info);
        btn_tolov = findViewById(R.id.btn_tolov);

        btn_tolov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dastur_haqida.this, TolovOyna.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info icon opens the wholesaler list, not a separate info page.
                Intent intent = new Intent(Dastur_haqida.this, Optomlar_royhati.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }
}
