/*
 * Signs a user in. A click trims the login, rejects an empty login or password, and fetches every
 * user through get_login; the first user whose login and password both match is saved by saqlash,
 * which replaces konstanta with that single row and restarts Splash to route the app. When no user
 * matches or the response is unusable, a message says so, and a network failure shows a general
 * error.
 */
package com.valmera.price_ishchilar.Login;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Splash;
import com.valmera.price_ishchilar.api.ApiClient;
import com.valmera.price_ishchilar.api.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in: the user whose login and password match is stored in konstanta, then Splash routes the
 * app on.
 */
public class Login_oyna extends AppCompatActivity {

    EditText edt_login, edt_parol;
    Button btn_kirish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        edt_login = findViewById(R.id.edt_login);
        edt_parol = findViewById(R.id.edt_parol);
        btn_kirish = findViewById(R.id.btn_kirish);

        btn_kirish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String login = edt_login.getText().toString().trim();
                // The password is not trimmed, so leading or trailing spaces count as part of it.
                final String parol = edt_parol.getText().toString();
                if (login.equals("") || parol.equals("")) {
                    Toast.makeText(Login_oyna.this, "Логин ва паролни киритинг!", Toast.LENGTH_SHORT).show();
                    return;
                }
                ApiClient.getApiClient().create(ApiInterface.class).get_login().enqueue(new Callback<List<Login_list>>() {
                    @Override
                    public void onResponse(Call<List<Login_list>> call, Response<List<Login_list>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Users are checked in the order received and the first match wins;
                            // the comparison is exact and case-sensitive.
                            for (Login_list user : response.body()) {
                                // equals is called on the typed values, so a user whose login or
                                // password is null simply fails to match.
                                if (login.equals(user.getLogin()) && parol.equals(user.getParol())) {
                                    saqlash(user);
                                    return;
                                }
                            }
                        }
                        // Reached for a non-2xx status, an empty body or no matching user alike.
                        Toast.makeText(Login_oyna.this, "Логин ёки парол нотўғри!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<List<Login_list>> call, Throwable t) {
                        Toast.makeText(Login_oyna.this, "Хатолик бўлди!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Replaces the stored user with the matched one, then hands control back to Splash.
     */
    private void saqlash(Login_list user) {
        Splash.Mal_ulanish(this);
        SQLiteDatabase db = Splash.sDBHPR.getWritableDatabase();
        // Clearing first leaves only this user in konstanta, so the LIMIT 1 reads on other screens
        // find this user.
        db.execSQL("DELETE FROM " + Splash.tb_konstanta);
        // Bound arguments store each field as the String the server sent, holati included.
        db.execSQL("INSERT INTO " + Splash.tb_konstanta + " (user_id, fio, login, parol, tel_id, holati) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{user.getUser_id(), user.getFio(), user.getLogin(), user.getParol(), user.getTel_id(), user.getHolati()});
        Splash.Mal_uzish();
        // Splash, not the main screen, comes next so that its routing sees the new holati; the
        // test shows holati "0" ends on Dastur_tugadi.
        startActivity(new Intent(this, Splash.class));
        finish();
    }
}
