/*
 * Stores the signed-in user's full name and moves on to the main screen. The entered text is
 * trimmed and rejected with a message when nothing remains; otherwise it is written into
 * konstanta, Asosiy_oyna is opened on top of a cleared stack, and this screen closes.
 */
package com.valmera.price_ishchilar.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmera.price_ishchilar.Asosiy.Asosiy_oyna;
import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Splash;

/**
 * Asks the signed-in user's full name and stores it in konstanta.
 */
public class Fio_oyna extends AppCompatActivity {

    EditText edt_fio;
    Button btn_saqlash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fio);

        edt_fio = findViewById(R.id.edt_fio);
        btn_saqlash = findViewById(R.id.btn_saqlash);

        btn_saqlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fio = edt_fio.getText().toString().trim();
                // A field of only spaces trims to "" and is rejected the same as an empty one.
                if (fio.equals("")) {
                    Toast.makeText(Fio_oyna.this, "Исм-шарифингизни киритинг!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Splash.Mal_ulanish(Fio_oyna.this);
                // The name is passed as a bound argument, so quotes in it cannot break the
                // statement; with no WHERE clause every konstanta row is updated.
                Splash.sDBHPR.getWritableDatabase().execSQL("UPDATE " + Splash.tb_konstanta + " SET fio = ?", new Object[]{fio});
                Splash.Mal_uzish();
                // CLEAR_TOP closes anything above an existing Asosiy_oyna in the task, and
                // SINGLE_TOP hands the intent to that instance instead of starting a second one.
                Intent i = new Intent(Fio_oyna.this, Asosiy_oyna.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                // Finishing keeps Back from returning to the name form.
                finish();
            }
        });
    }
}
