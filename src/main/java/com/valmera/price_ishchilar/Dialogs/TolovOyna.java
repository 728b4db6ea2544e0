package com.valmera.price_ishchilar.Dialogs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmera.price_ishchilar.R;

/**
 * Tells how to pay for the program. Nothing is paid or granted here.
 */
public class TolovOyna extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tolov);
    }
}
