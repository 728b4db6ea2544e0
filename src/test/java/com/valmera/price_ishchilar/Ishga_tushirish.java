/*
 * Walks the app screen by screen from Splash, building each one from the intent the previous one
 * started.
 */
package com.valmera.price_ishchilar;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valmera.price_ishchilar.Login.Login_oyna;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Not a test: starts the app from Splash under Robolectric, its host here, with the server
 * stand-in running, and prints each screen that it reaches. Given -Dlogin=... -Dparol=..., it
 * signs in on Login_oyna. Run: mvn -q test -Dtest=Ishga_tushirish
 */
@RunWith(RobolectricTestRunner.class)
public class Ishga_tushirish {

    @Test
    public void ishga_tushirish() throws Exception {
        Sinov.stand_in();
        Intent keyingi = new Intent(RuntimeEnvironment.getApplication(), Splash.class);
        // The walk ends when a screen starts nothing within its idle period.
        while (keyingi != null) {
            // The started component's class name is loaded and checked to be an Activity before it
            // is built with that intent.
            final Activity oyna = Robolectric.buildActivity(Class.forName(keyingi.getComponent().getClassName())
                    .asSubclass(Activity.class), keyingi).setup().get();
            System.out.println("== " + oyna.getClass().getSimpleName());
            korsat(oyna.getWindow().getDecorView());
            // Only Login_oyna is filled in, and only when a login property is given; parol
            // defaults to "".
            if (oyna instanceof Login_oyna && System.getProperty("login") != null) {
                ((EditText) oyna.findViewById(R.id.edt_login)).setText(System.getProperty("login"));
                ((EditText) oyna.findViewById(R.id.edt_parol)).setText(System.getProperty("parol", ""));
                oyna.findViewById(R.id.btn_kirish).performClick();
                // A match finishes Login_oyna and a rejection shows a toast, so either ends the
                // wait.
                Sinov.kut(() -> oyna.isFinishing() || ShadowToast.getLatestToast() != null);
                if (ShadowToast.getLatestToast() != null) System.out.println("   " + ShadowToast.getTextOfLatestToast());
            }
            // Advancing the main looper 1500 ms of Robolectric time lets posted and delayed work
            // start the next screen.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
            keyingi = shadowOf(oyna).getNextStartedActivity();
        }
    }

    /**
     * Prints the visible views depth first; a hidden view is skipped with all its children.
     */
    private static void korsat(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // TextView is checked before ViewGroup, so fields and buttons print as text too.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets, e.g. "[Login]"; a null hint prints
            // "[null]".
            System.out.println("   " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) korsat(((ViewGroup) view).getChildAt(i));
        }
    }
}
