/*
 * Sign-in and name-entry tests. kirish runs Splash until it starts Login_oyna, types the
 * credentials, clicks and waits until the screen finishes or a toast appears. The tests check that
 * a match stores the user and Splash then routes to Dastur_tugadi, that a wrong password stores
 * nothing and keeps the screen, and that Fio_oyna rejects an empty name and stores a trimmed one.
 */
package com.valmera.price_ishchilar.Login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valmera.price_ishchilar.Asosiy.Asosiy_oyna;
import com.valmera.price_ishchilar.Dialogs.Dastur_tugadi;
import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Sinov;
import com.valmera.price_ishchilar.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Login_oynaTest {

    /**
     * Reads one column expression from konstanta; with no row getQiymat returns "".
     */
    private static String konstanta(Activity oyna, String ustun) {
        Splash.Mal_ulanish(oyna);
        return Splash.sDBHPR.getQiymat("SELECT " + ustun + " FROM " + Splash.tb_konstanta);
    }

    private static Activity kirish(String login, String parol) throws Exception {
        Sinov.stand_in();
        Activity oyna = Robolectric.buildActivity(Splash.class).setup().get();
        // After 1500 ms of Robolectric time Splash has started Login_oyna, whose intent is taken
        // next.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        oyna = Robolectric.buildActivity(Login_oyna.class, shadowOf(oyna).getNextStartedActivity()).setup().get();
        ((EditText) oyna.findViewById(R.id.edt_login)).setText(login);
        ((EditText) oyna.findViewById(R.id.edt_parol)).setText(parol);
        oyna.findViewById(R.id.btn_kirish).performClick();
        final Activity login_oyna = oyna;
        // A match finishes the screen and a rejection shows a toast, so either ends the wait.
        Sinov.kut(() -> login_oyna.isFinishing() || ShadowToast.getLatestToast() != null);
        return oyna;
    }

    @Test
    public void sign_in_stores_the_user_and_ends_on_dastur_tugadi() throws Exception {
        Activity oyna = kirish("dilnoza", "dori2026");
        // One column expression joins user_id, fio, tel_id and holati with '|', so a single read
        // checks all four.
        assertEquals("7|Каримова Дилноза|tel-7|0", konstanta(oyna, "user_id || '|' || fio || '|' || tel_id || '|' || holati"));
        Intent splash = shadowOf(oyna).getNextStartedActivity();
        oyna = Robolectric.buildActivity(Splash.class, splash).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The stored holati "0" sends the restarted Splash to Dastur_tugadi.
        assertEquals(Dastur_tugadi.class.getName(), shadowOf(oyna).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a_wrong_password_stores_nothing() throws Exception {
        Activity oyna = kirish("dilnoza", "dori2025");
        assertEquals("Логин ёки парол нотўғри!", ShadowToast.getTextOfLatestToast());
        assertFalse(oyna.isFinishing());
        // count(*) is "0": saqlash never ran, so konstanta stays empty.
        assertEquals("0", konstanta(oyna, "count(*)"));
    }

    @Test
    public void a_name_is_stored_and_the_main_screen_opens() {
        Activity oyna = Robolectric.buildActivity(Fio_oyna.class).setup().get();
        // The stored fio is empty, so "" after the first click shows it wrote nothing.
        Sinov.foydalanuvchi(oyna, "8", "", "1");
        oyna.findViewById(R.id.btn_saqlash).performClick();
        assertEquals("Исм-шарифингизни киритинг!", ShadowToast.getTextOfLatestToast());
        assertEquals("", konstanta(oyna, "fio"));

        ((EditText) oyna.findViewById(R.id.edt_fio)).setText(" Азиз Раҳимов ");
        oyna.findViewById(R.id.btn_saqlash).performClick();
        // The spaces around the typed name are trimmed before it is stored.
        assertEquals("Азиз Раҳимов", konstanta(oyna, "fio"));
        assertEquals(Asosiy_oyna.class.getName(), shadowOf(oyna).getNextStartedActivity().getComponent().getClassName());
    }
}
