/*
 * Checks where the buttons of Dastur_tugadi and Dastur_haqida lead. bosish clicks one button and
 * returns the class name of the activity it started; the log-out button must finish the screen
 * instead.
 */
package com.valmera.price_ishchilar.Dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valmera.price_ishchilar.Dastur.Dastur_haqida;
import com.valmera.price_ishchilar.Optom.Optomlar_royhati;
import com.valmera.price_ishchilar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Dastur_tugadiTest {

    private static String bosish(Activity oyna, int id) {
        oyna.findViewById(id).performClick();
        // getNextStartedActivity is null when the click started nothing, and the test then fails
        // on the null.
        return shadowOf(oyna).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void term_ended_offers_about_payment_and_log_out() {
        Activity oyna = Robolectric.buildActivity(Dastur_tugadi.class).setup().get();
        assertEquals(Dastur_haqida.class.getName(), bosish(oyna, R.id.btn_dastur));
        assertEquals(TolovOyna.class.getName(), bosish(oyna, R.id.btn_tolov));
        // Log-out is checked by finishing alone, with no started screen.
        oyna.findViewById(R.id.btn_log_out).performClick();
        assertTrue(oyna.isFinishing());
    }

    @Test
    public void about_offers_payment_and_the_wholesalers_info() {
        Activity oyna = Robolectric.buildActivity(Dastur_haqida.class).setup().get();
        assertEquals(TolovOyna.class.getName(), bosish(oyna, R.id.btn_tolov));
        assertEquals(Optomlar_royhati.class.getName(), bosish(oyna, R.id.btn_info));
    }
}
