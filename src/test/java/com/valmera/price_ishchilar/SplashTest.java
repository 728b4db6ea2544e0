/*
 * Robolectric tests of Splash routing, the update check and error reporting. ochilgan_oyna builds
 * a Splash, advances the looper clock, asserts that it is finishing and returns the intent it
 * started. routes_by_the_stored_row calls it several times and edits the konstanta row in between,
 * so database state carries from one step to the next. The update test first expects no redirect
 * at the current q_r_l_c.version, then forces another version and expects Yangilash_oyna. The
 * error test checks what XATOLIK_YOZISH posts.
 */
package com.valmera.price_ishchilar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import org.robolectric.RuntimeEnvironment;

import com.valmera.price_ishchilar.Asosiy.Asosiy_oyna;
import com.valmera.price_ishchilar.Dialogs.Dastur_tugadi;
import com.valmera.price_ishchilar.Login.Fio_oyna;
import com.valmera.price_ishchilar.Login.Login_oyna;
import com.valmera.price_ishchilar.api.Yangilash_oyna;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Intent ochilgan_oyna() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // idleFor moves the looper clock 1500 ms forward, so posts delayed by up to that much run
        // at once without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void routes_by_the_stored_row() {
        Context context = RuntimeEnvironment.getApplication();
        // With no konstanta row stored yet, Splash routes to Login_oyna.
        assertEquals(Login_oyna.class.getName(), ochilgan_oyna().getComponent().getClassName());
        Sinov.foydalanuvchi(context, "7", "Дилноза", "0");
        assertEquals(Dastur_tugadi.class.getName(), ochilgan_oyna().getComponent().getClassName());
        // Mal_ulanish is called again because foydalanuvchi ends with Mal_uzish. The updates below
        // go through Splash.sDBHPR.
        Splash.Mal_ulanish(context);
        // The UPDATE has no WHERE, so it changes every row, here the single inserted one. With
        // holati "1" and an empty fio, Splash routes to Fio_oyna.
        Splash.sDBHPR.getWritableDatabase().execSQL("UPDATE konstanta SET holati = ?, fio = ?", new Object[]{"1", ""});
        assertEquals(Fio_oyna.class.getName(), ochilgan_oyna().getComponent().getClassName());
        Splash.sDBHPR.getWritableDatabase().execSQL("UPDATE konstanta SET fio = ?", new Object[]{"Дилноза"});
        assertEquals(Asosiy_oyna.class.getName(), ochilgan_oyna().getComponent().getClassName());
    }

    @Test
    public void another_server_version_opens_the_update_screen() throws Exception {
        Sinov.stand_in();
        Activity oyna = Robolectric.buildActivity(Activity.class).setup().get();
        // At the unchanged version, Check_update finishes without starting any activity.
        Splash.Check_update same = new Splash.Check_update(oyna);
        same.execute();
        Sinov.kut(() -> same.getStatus() == AsyncTask.Status.FINISHED);
        assertNull(shadowOf(oyna).getNextStartedActivity());

        // q_r_l_c.version is static, so it is saved and restored in finally, even if an assertion
        // fails.
        String version = q_r_l_c.version;
        q_r_l_c.version = "2.1";
        try {
            Activity asosiy = Robolectric.buildActivity(Asosiy_oyna.class).setup().get();
            // The test treats Asosiy_oyna finishing as the sign that the mismatch was handled.
            Sinov.kut(asosiy::isFinishing);
            assertEquals(Yangilash_oyna.class.getName(), shadowOf(asosiy).getNextStartedActivity().getComponent().getClassName());
        } finally {
            q_r_l_c.version = version;
        }
    }

    @Test
    public void an_error_report_posts_a_notification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Exception xato = new IllegalStateException("baza yopiq");
        // The exception is built in this test, so its top stack frame is in this file. That is why
        // the title below is expected to be "SplashTest.java" and the sub text that frame's line
        // number.
        Splash.XATOLIK_YOZISH(xato, context);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Sinov.kut(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("SplashTest.java", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(xato.getStackTrace()[0].getLineNumber() + "", n.extras.getString(Notification.EXTRA_SUB_TEXT));
        assertEquals(xato.toString(), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
