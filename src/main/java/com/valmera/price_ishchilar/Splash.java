/*
 * Starts the app. It creates the two local SQLite tables and applies the saved language. After a
 * 1.5-second delay it reads the first row of konstanta and opens the login, expired, name-entry or
 * main screen. Database access goes through the static sDBHPR, so each use opens it with
 * Mal_ulanish and ends with Mal_uzish. Errors go through XATOLIK_YOZISH, which stores the
 * exception in static fields and has the main-thread handler2 show it as a notification.
 * Check_update fetches a version string with d_w_d_t and opens the update screen when it differs
 * from the local one.
 */
package com.valmera.price_ishchilar;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.valmera.price_ishchilar.Asosiy.Asosiy_oyna;
import com.valmera.price_ishchilar.Dialogs.Dastur_tugadi;
import com.valmera.price_ishchilar.Login.Fio_oyna;
import com.valmera.price_ishchilar.Login.Login_oyna;
import com.valmera.price_ishchilar.api.Yangilash_oyna;
import com.valmera.price_ishchilar.api.c_i_c;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class Splash extends AppCompatActivity {
    /**
     * Context and exception of the most recent error, read by handler2; each new error overwrites
     * both, so only the latest is shown if several arrive before the handler runs.
     */
    public static Context spl_context;
    public static Exception error;
    /**
     * tz_r stays empty until the tz_r() method assigns it.
     */
    public static String data_name = "price_ishchi.sqlite",
            tb_konstanta="konstanta",tb_optomlar="optomlar",tz_r="";
    /**
     * Replaced by every Mal_ulanish call; callers must open it before use and close it after.
     */
    public static s_d_b_h_p_r sDBHPR;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Tables are created first so the delayed SELECT finds konstanta even on a fresh install.
        c_r_t_t_b_l(this);
        loadLocale();
        // A Handler built without a looper uses the current (main) thread's looper; the runnable
        // runs once, 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            // Using handler with postDelayed called runnable run method

            @Override
            public void run() {
                String user_id,holati,fio,query;
                query="SELECT user_id, holati, fio FROM "+tb_konstanta+" LIMIT 1";
                Mal_ulanish(Splash.this);
                Cursor c =  sDBHPR.getData(query);
                // With LIMIT 1 the loop reads at most one row; a null cursor or empty table gives
                // three empty strings, which leads to the login screen.
                if(c!=null && c.getCount()>0) {
                    c.moveToFirst();
                    do {
                        user_id=c.getString(0);
                        holati=c.getString(1);
                        fio=c.getString(2);
                    } while (c.moveToNext());
                } else {
                    user_id=""; holati="";fio="";
                }
                if(c!=null) c.close();
                Mal_uzish();
                // Checks run in this order: no user_id opens login, holati "0" opens
                // Dastur_tugadi, empty fio opens Fio_oyna, otherwise the main screen. Example:
                // user_id "15", holati "1", fio "" opens Fio_oyna.
                if(user_id.equals("")){
                    Intent i = new Intent(Splash.this, Login_oyna.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                } else {
                    if(holati.equals("0")){
                        Intent i = new Intent(Splash.this,Dastur_tugadi.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                    } else {
                        if(fio.equals("")){
                            Intent i = new Intent(Splash.this,Fio_oyna.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(Splash.this,Asosiy_oyna.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(i);
                        }
                    }
                }
                // Finishing removes the splash so Back does not return to it.
                finish();
            }
        }, 1500);
    }


    /**
     * Defaults to "ru" when nothing is saved; setLocale then stores that value, so the default is
     * persisted on first run.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Sett", Activity.MODE_PRIVATE);
        String language = prefs.getString("lang", "ru");
        setLocale(language);
    }

    /**
     * Sets the JVM default locale and updates the base context's resources; activities started
     * after this use the chosen language.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences prefs = getSharedPreferences("Sett", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lang", lang);
        editor.apply();
    }


    /**
     * Any exception is ignored, including when sDBHPR is null because opening failed.
     */
    public static void Mal_uzish(){
        try{
            sDBHPR.close();
        } catch (Exception ignored){}
    }
    /**
     * Builds a new helper on each call with version 1; if construction throws, the error is
     * reported and sDBHPR keeps its previous value.
     */
    public static void Mal_ulanish(Context context) {
        try{
            sDBHPR=new s_d_b_h_p_r(context,data_name,null,1);
        }catch (Exception e){XATOLIK_YOZISH(e,context);}
    }
    /**
     * CREATE TABLE IF NOT EXISTS leaves existing tables and rows unchanged, so this can run on
     * every launch.
     */
    public static void c_r_t_t_b_l(Context context) {
        try{
            Mal_ulanish(context);
            String query="CREATE TABLE IF NOT EXISTS "+tb_konstanta+" (Id INTEGER PRIMARY KEY AUTOINCREMENT, user_id VARCHAR,  fio VARCHAR" +
                    ", nomi VARCHAR,login VARCHAR, parol VARCHAR, viloyat_id VARCHAR, viloyat_nomi VARCHAR" +
                    ", shahar_id VARCHAR, shahar_nomi VARCHAR, manzil VARCHAR, telefon VARCHAR, telefon2 VARCHAR" +
                    ", mac_id VARCHAR, tel_id VARCHAR, turi VARCHAR, holati VARCHAR, latitude VARCHAR DEFAULT 0" +
                    ", longitude VARCHAR DEFAULT 0)";
            sDBHPR.queryData(query);
            query="CREATE TABLE IF NOT EXISTS "+ tb_optomlar +" (Id INTEGER PRIMARY KEY AUTOINCREMENT, user_id VARCHAR, nomi VARCHAR)";
            sDBHPR.queryData(query);


        } catch (Exception e) {
            XATOLIK_YOZISH(e,context);
        }
        // Runs outside the try, so the helper is closed whether or not table creation failed.
        Mal_uzish();
    }

    /**
     * Can be called from any thread: the new thread only sends message 0 to handler2, and the
     * notification is built on the main looper.
     */
    public static void XATOLIK_YOZISH(Exception e, Context context) {
        e.printStackTrace();
        error=e;
        spl_context=context;
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                handler2.sendEmptyMessage(0);
            }
        });
        thread.start();
    }
    /**
     * Bound to the main looper when the class is initialised.
     */
    public static Handler handler2 =new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (error!=null && spl_context!=null){
                try {
                    // Title is the file name of the top stack frame, subtext its line number, text
                    // the exception string with some substrings replaced; the catch covers an
                    // empty stack trace or a failure while notifying.
                    Notifikatsiya(spl_context, error.getStackTrace()[0].getFileName(), error.getStackTrace()[0].getLineNumber()+"", error.toString().replace("balanscc", "rl").replace("www", "v").replace("uz", "z"));
                } catch (Exception ignored) {

                }
            }
        }
    };

    public static void Notifikatsiya(Context context, String nomi, String turkum, String matn){
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mb;
        // Android O and later need a channel; its id and name are both the app name.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String NOTIFICATION_CHANNEL_ID = context.getString(R.string.app_name);
            NotificationChannel notificationChannel =new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationChannel.setDescription(context.getString(R.string.app_name));
            nm.createNotificationChannel(notificationChannel);
            mb=new NotificationCompat.Builder(context,NOTIFICATION_CHANNEL_ID);
        } else {
            mb=new NotificationCompat.Builder(context.getApplicationContext());
        }
        mb.setContentIntent(null)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Хатолик бўлди!")
                .setAutoCancel(true)
                .setContentTitle(nomi)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(matn))
                .setContentText(matn)
                .setCategory("android.text")
                .setVibrate(new long[]{1000, 1000, 1000})
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setSubText(turkum);
        Notification notification=mb.build();
        // The id is between 0 and 999, so most errors get a separate notification, while an id
        // that repeats replaces the earlier one.
        int random=(int)(Math.random()*1000);
        nm.notify(random,notification);
    }

    /**
     * Returns "ok" only when the server reports a version different from the local one;
     * onPostExecute then swaps the caller for the update screen.
     */
    public static class Check_update extends AsyncTask<String, String, String> {
        Activity context;
        public Check_update(Activity context) {
            this.context = context;
        }
        @Override
        protected void onPreExecute() {}
        @Override
        protected String doInBackground(String... strings) {
            // Stays "no" when there is no network or any step fails.
            String result="no";
            if(i_s_o_n(context)){
                try {
                    String url=tz_r()+q_r_l_c.get_version+q_r_l_c.p_s;
                    String res="";
                    try {
                        res= d_w_d_t(url);
                    } catch (Exception e){XATOLIK_YOZISH(e,context);}
                    // Empty, "no" and "no_c" responses count as no answer. Example: server "1.4"
                    // against local "1.3" gives "ok"; equal strings keep "no".
                    if ((res!=null && !res.equals(""))
                            && !res.equals("no") && !res.equals("no_c")){
                        if (!res.equals(q_r_l_c.version)){
                            result="ok";
                        }
                    }
                } catch (Exception e){XATOLIK_YOZISH(e,context);}
            }
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            if(result.equals("ok")){
                Intent i=new Intent(context,Yangilash_oyna.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(i);
                // The calling activity is finished so the update screen replaces it.
                context.finish();
            }
        }
    }

    /**
     * Assigns the static field before returning it, so callers that read tz_r directly see the URL
     * only after this has run.
     */
    public static String tz_r(){
        tz_r="http://www.server.example/apteka_price/app_sotuv/";
        return tz_r;
    }
    /**
     * True while connected or connecting; any exception is reported and gives false.
     */
    public static boolean i_s_o_n(Context context) {
        boolean res=false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            res =  netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e){XATOLIK_YOZISH(e,context);}
        return res;
    }
    /**
     * Returns only the first line of the response body. Returns "no" when no connection is
     * obtained or the body is empty, and null when reading throws.
     */
    public static String d_w_d_t(String url) {
        Charset charset = null;
        // Before KitKat the platform default charset is used for decoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                charset= StandardCharsets.UTF_8;
            }catch (Exception e){e.printStackTrace();}
        } else {
            charset=Charset.defaultCharset();
        }
        HttpURLConnection connection = null;
        try {
            connection = c_i_c.c_nl_s(url);
        } catch (Exception e){e.printStackTrace();}
        if(connection==null) {
            return "no";
        }
        try {
            if (connection != null) {
                BufferedReader reader = null;
                try {
                    BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                    reader = new BufferedReader(new InputStreamReader(in,charset));
                    String res = reader.readLine();
                    if (res!=null){
                        return res;
                    } else {
                        return "no";
                    }
                } catch (Exception e){e.printStackTrace();}
                finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                return null;
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
