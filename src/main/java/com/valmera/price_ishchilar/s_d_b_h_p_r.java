package com.valmera.price_ishchilar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite database. Splash.c_r_t_t_b_l creates its tables.
 */
public class s_d_b_h_p_r extends SQLiteOpenHelper {

    public s_d_b_h_p_r(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    public Cursor getData(String query) {
        return getReadableDatabase().rawQuery(query, null);
    }

    public void queryData(String query) {
        getWritableDatabase().execSQL(query);
    }

    /**
     * The first column of the query's first row, or "" when there is none.
     */
    public String getQiymat(String query) {
        Cursor c = getData(query);
        String qiymat = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return qiymat == null ? "" : qiymat;
    }
}
