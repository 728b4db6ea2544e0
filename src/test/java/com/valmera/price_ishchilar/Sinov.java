package com.valmera.price_ishchilar;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the server stand-in (stubs/server.py), waiting for the app's calls, and a stored
 * konstanta row for the screens behind the sign-in.
 */
public class Sinov {

    /** Starts the stand-in once, unless one already answers. */
    public static synchronized void stand_in() throws Exception {
        if (javob_beradi()) return;
        final Process server = new ProcessBuilder("python3", new File("stubs/server.py").getAbsolutePath()).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 100 && !javob_beradi(); i++) Thread.sleep(100);
    }

    private static boolean javob_beradi() {
        try (Socket ignored = new Socket("localhost", 80)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void kut(BooleanSupplier shart) throws InterruptedException {
        for (int i = 0; i < 200 && !shart.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Waits for the list's rows, lays them out and returns row i. */
    public static View qator(final RecyclerView recycler, int i) throws InterruptedException {
        kut(() -> recycler.getAdapter() != null);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String matn(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static void foydalanuvchi(Context context, String user_id, String fio, String holati) {
        Splash.c_r_t_t_b_l(context);
        Splash.Mal_ulanish(context);
        Splash.sDBHPR.getWritableDatabase().execSQL("INSERT INTO " + Splash.tb_konstanta
                + " (user_id, fio, tel_id, holati) VALUES (?, ?, ?, ?)", new Object[]{user_id, fio, "tel-" + user_id, holati});
        Splash.Mal_uzish();
    }
}
