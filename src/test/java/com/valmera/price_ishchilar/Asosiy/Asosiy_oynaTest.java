/*
 * Robolectric tests of the main screen. Each test builds Asosiy_oyna and stores a user through
 * Sinov.foydalanuvchi; qidirish types a query and fires the search editor action. The tests follow
 * a search to its product list, a chosen product to Topilgan_oyna and a tapped offer to a dial
 * intent, check that a hardware Enter searches only once, and check that a cancelled search
 * reports an error with loading hidden.
 */
package com.valmera.price_ishchilar.Asosiy;

import static com.valmera.price_ishchilar.Sinov.matn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Sinov;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Asosiy_oynaTest {

    Asosiy_oyna oyna;

    @Before
    public void ochish() throws Exception {
        Sinov.stand_in();
        oyna = Robolectric.buildActivity(Asosiy_oyna.class).setup().get();
        // Storing the user after setup is early enough, since konstanta is read only when a later
        // screen is created.
        Sinov.foydalanuvchi(oyna, "7", "Дилноза", "1");
    }

    private void qidirish(String matn) {
        EditText edt_qidiruv = oyna.findViewById(R.id.edt_qidiruv);
        edt_qidiruv.setText(matn);
        // Called this way, TextView passes a null KeyEvent to the listener, so the key-up guard
        // does not apply.
        edt_qidiruv.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void a_search_lists_products_and_a_chosen_ones_offers_dial_the_wholesaler() throws Exception {
        qidirish("парац");
        final ListView list = oyna.findViewById(R.id.list_qidiruv);
        // The search finishes asynchronously, so the test waits until onGetResult has set an
        // adapter.
        Sinov.kut(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter holds plain name strings, so getItem(1) is the second product's name.
        assertEquals("Парацетамол сироп 100мл", list.getAdapter().getItem(1));
        assertEquals(View.GONE, oyna.findViewById(R.id.progress).getVisibility());

        // Position 0 resolves to royhat.get(0) in the click listener.
        list.performItemClick(null, 0, 0);
        // The intent that Asosiy_oyna started is passed on, so Topilgan_oyna receives its spr_kodi
        // and tovar_nomi extras.
        Topilgan_oyna topilgan = Robolectric.buildActivity(Topilgan_oyna.class, shadowOf(oyna).getNextStartedActivity()).setup().get();
        View qator = Sinov.qator((RecyclerView) topilgan.findViewById(R.id.recycler), 0);
        assertEquals("Парацетамол 500мг №10", matn(qator, R.id.txt_nomi));
        assertEquals("Меридиан Дори", matn(qator, R.id.txt_firma_nomi));
        assertEquals("Борисов ЗМП", matn(qator, R.id.txt_ishlab_chiqaruvchi));
        assertEquals("3200", matn(qator, R.id.txt_narxi));
        assertEquals("2026-12-16 14:05", matn(qator, R.id.txt_vaqti));

        // The row's click goes through Topilgan_adapter's listener to the dial intent.
        qator.performClick();
        Intent dial = shadowOf(topilgan).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+998935554466", dial.getDataString());
    }

    @Test
    public void a_hardware_enter_searches_once() throws Exception {
        EditText edt_qidiruv = oyna.findViewById(R.id.edt_qidiruv);
        edt_qidiruv.setText("парац");
        edt_qidiruv.requestFocus();
        // Both halves of a key press reach the listener; the ACTION_UP guard makes only the first
        // search.
        oyna.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        oyna.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        final ListView list = oyna.findViewById(R.id.list_qidiruv);
        Sinov.kut(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // A second search would cancel the first, and a cancelled search shows the error toast, so
        // no toast means one search ran.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void a_cancelled_search_reports_an_error_and_hides_loading() throws Exception {
        qidirish("анальгин");
        // Loading is visible right after the search starts, before any response.
        assertEquals(View.VISIBLE, oyna.findViewById(R.id.progress).getVisibility());
        // presenter is reachable because the test shares the activity's package.
        oyna.presenter.cancel_qidiruv();
        Sinov.kut(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Хатолик бўлди!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, oyna.findViewById(R.id.progress).getVisibility());
    }
}
