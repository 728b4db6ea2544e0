/*
 * Screen with three buttons: one opens Dastur_haqida, one opens TolovOyna, and the log-out button
 * only closes this screen.
 */
package com.valmera.price_ishchilar.Dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.valmera.price_ishchilar.Dastur.Dastur_haqida;
import com.valmera.price_ishchilar.R;

public class Dastur_tugadi extends AppCompatActivity {

    Button btn_dastur, btn_tolov, btn_log_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dastur_tugadi);

        btn_dastur = findViewById(R.id.btn_dastur);
        btn_tolov = findViewById(R.id.btn_tolov);
        btn_log_out = findViewById(R.id.btn_log_out);

        btn_dastur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With CLEAR_TOP, if Dastur_haqida is already below this screen, this screen is
                // removed; for example, a task of A, Dastur_haqida, Dastur_tugadi becomes A,
                // Dastur_haqida.
                Intent intent = new Intent(Dastur_tugadi.this, Dastur_haqida.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        btn_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes this activity and clears no stored data here, so the user returns
                // to whatever activity sits below it in the task.
                finish();
            }
        });

        btn_tolov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dastur_tugadi.this, TolovOyna.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }
}
