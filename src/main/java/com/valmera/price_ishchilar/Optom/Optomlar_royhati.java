/*
 * Fetches an HTML page from a server by form POST and shows it in a WebView, with pull-to-refresh.
 * Both onResume and a swipe gesture start a new Get_info task: the swipe path goes through the
 * refresh listener, then the handler, adding two 200 ms delays. Get_info's doInBackground stores
 * the response body in info_html and returns a status string ("ok", "no" or "inter").
 * onPostExecute then turns that status into a page load, a snackbar or the txt_internet label. The
 * view fields filled in onCreate are shared by all of these steps, so onCreate must run before any
 * task starts.
 */
package com.valmera.price_ishchilar.Optom;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.valmera.price_ishchilar.R;
import com.valmera.price_ishchilar.Splash;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class Optomlar_royhati extends AppCompatActivity {
WebView webView;
ProgressBar progress_circular;
TextView txt_internet;
    SwipeRefreshLayout swipe;
    /**
     * The handler is created with no looper argument, so it binds to the thread that builds the
     * activity. Every message triggers a reload, whatever its content.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            swipe.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Get_info get_info = new Get_info(Optomlar_royhati.this);
                    // On API 11 and later, the thread pool lets this task run alongside other
                    // AsyncTasks instead of queuing behind them on the default serial executor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        get_info.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        get_info.execute();

                    // The swipe indicator is cleared as soon as the task is started, not when it
                    // finishes. While the request runs, progress_circular is the only loading cue.
                    swipe.setRefreshing(false);
                }
            }, 200);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optomlar_royhati);

        webView = findViewById(R.id.webview);
        txt_internet = findViewById(R.id.txt_internet);
        progress_circular = findViewById(R.id.progress_circular);
        swipe = findViewById(R.id.swipe);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is shown here so that a refresh started by the gesture stays
                        // visible for the extra 200 ms handler delay.
                        swipe.setRefreshing(true);
                        handler.sendEmptyMessage(0);
                    }
                }, 200);
            }
        });
        swipe.setColorSchemeColors(Color.GRAY,Color.RED);
        swipe.setDistanceToTriggerSync(80);
        swipe.setSize(SwipeRefreshLayout.DEFAULT);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on first display and again on every return to the activity, so the page is
        // refetched each time.
        Get_info get_info = new Get_info(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            get_info.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            get_info.execute();
    }

    private class Get_info extends AsyncTask<String, String,String> {
        Activity context;
        /**
         * Written in doInBackground and read only in onPostExecute. It stays empty unless the
         * status is "ok".
         */
        String info_html = "";
        Get_info(Activity context){
            this.context = context;
        }
        @Override
        protected void onPreExecute() {
            try {
                progress_circular.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Splash.XATOLIK_YOZISH(e, context);
            }
        }
        @Override
        protected String doInBackground(String... filters){
            // If this check fails, no request is made and the result is "inter".
            if (Splash.i_s_o_n(context)) {
                try {
                    List<NameValuePair> params = new ArrayList<>();
                    params.add(new BasicNameValuePair("user_id", "1"));
                    HttpClient client = new DefaultHttpClient();
                    HttpPost post = new HttpPost("http://www.price-server.example/apteka_price/dokonlar_sotuv/info.php");
                    post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

                    String strResult = client.execute(post, new BasicResponseHandler());
                    // For example, an empty body or the literal "no_c" skips this branch and
                    // returns "no". A non-2xx reply makes BasicResponseHandler throw, which is
                    // logged and also ends in "no".
                    if (strResult != null && !strResult.equals("") && !strResult.equals("no_c")) {
                        info_html = strResult;
                        return "ok";
                    }
                } catch (Exception e) {
                    Splash.XATOLIK_YOZISH(e, context);
                }
                return "no";
            }
            else {
                return "inter";
            }
        }
        @Override
        protected void onPostExecute(String result){
            progress_circular.setVisibility(View.GONE);
            if (result.equals("ok")) {
                txt_internet.setVisibility(View.GONE);
                // A null base URL means relative links and resources in the returned HTML have no
                // origin to resolve against.
                webView.loadDataWithBaseURL(null, info_html, "text/html; charset=utf-8", "UTF-8", null);
            }
            else if (result.equals("no")) {
                txt_internet.setVisibility(View.GONE);
                Snackbar.make(webView,
                        "Маълумот сақлашда хатолик бўлди!", Snackbar.LENGTH_SHORT)
                        .show();

            } else if (result.equals("inter")) {
                // Shown only for "inter". Every other status hides the label so a stale notice
                // does not linger after a later attempt.
                txt_internet.setVisibility(View.VISIBLE);
            }
            else {
                txt_internet.setVisibility(View.GONE);
                Snackbar.make(webView,
                        "Хатолик бўлди!", Snackbar.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
