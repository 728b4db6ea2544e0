/*
 * Robolectric tests of the Optomlar_royhati activity. One starts the local server script and
 * checks that the HTML it returns reaches the WebView, with the progress circle and txt_internet
 * left hidden. The other removes the active network and checks that txt_internet becomes visible.
 * Both wait through Sinov.kut, which idles the main looper between 25 ms sleeps, because the
 * answer comes back on another thread.
 */
package com.valmera.price_ishchilar.Optom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Sinov;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Optomlar_royhatiTest {

    @Test
    public void the_servers_html_reaches_the_web_view() throws Exception {
        Sinov.stand_in();
        Optomlar_royhati oyna = Robolectric.buildActivity(Optomlar_royhati.class).setup().get();
        final ShadowWebView web = shadowOf((WebView) oyna.findViewById(R.id.webview));
        // kut stops after 200 tries (about 5 s) without failing, so if nothing was loaded the next
        // line fails with a NullPointerException rather than a timeout.
        Sinov.kut(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<li>Гранд Фарм: +998901112233</li>"));
        assertEquals(View.GONE, oyna.findViewById(R.id.progress_circular).getVisibility());
        assertEquals(View.GONE, oyna.findViewById(R.id.txt_internet).getVisibility());
    }

    @Test
    public void no_network_shows_txt_internet() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the ConnectivityManager report no connection. It is set
        // before the activity is built, so the activity never sees a connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        final Optomlar_royhati oyna = Robolectric.buildActivity(Optomlar_royhati.class).setup().get();
        Sinov.kut(() -> oyna.findViewById(R.id.txt_internet).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, oyna.findViewById(R.id.txt_internet).getVisibility());
    }
}
