/*
 * Reaches the cart through the main screen's cart button and checks its second row's name, firm,
 * quantity, sum and time, the row count, the hidden progress bar, and the dial intent of a tapped
 * row.
 */
package com.valmera.price_ishchilar.Korzina;

import static com.valmera.price_ishchilar.Sinov.matn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmera.price_ishchilar.Asosiy.Asosiy_oyna;
import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Sinov;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Korzina_oynaTest {

    @Test
    public void the_stored_users_cart_shows_its_rows_and_a_tapped_row_dials() throws Exception {
        Sinov.stand_in();
        Activity oyna = Robolectric.buildActivity(Asosiy_oyna.class).setup().get();
        // The user is stored before the click, since Korzina_oyna reads konstanta in its own
        // onCreate.
        Sinov.foydalanuvchi(oyna, "7", "Дилноза", "1");
        oyna.findViewById(R.id.btn_korzina).performClick();
        // Built from the intent the cart button started, so the screen is the one that button
        // opens.
        Activity korzina = Robolectric.buildActivity(Korzina_oyna.class, shadowOf(oyna).getNextStartedActivity()).setup().get();

        RecyclerView recycler = korzina.findViewById(R.id.recycler);
        // Row 1 is the second item in the server's order.
        View qator = Sinov.qator(recycler, 1);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("Анальгин 500мг №10", matn(qator, R.id.txt_nomi));
        assertEquals("Гранд Фарм", matn(qator, R.id.txt_firma_nomi));
        assertEquals("10", matn(qator, R.id.txt_soni));
        assertEquals("21000", matn(qator, R.id.txt_summa));
        assertEquals("2026-12-17 15:12", matn(qator, R.id.txt_vaqti));
        // Progress is gone once onResponse has run.
        assertEquals(View.GONE, korzina.findViewById(R.id.progress).getVisibility());

        qator.performClick();
        Intent dial = shadowOf(korzina).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+998901112233", dial.getDataString());
    }
}
