/*
 * Holds endpoint names that callers join with the base URL and the p_s suffix, the app's own
 * version string that Check_update compares with the server's reply, and a download path and
 * package file name.
 */
package com.valmera.price_ishchilar;

public class q_r_l_c {
    public static String p_s = ".php";
    public static String g_reg = "g_reg";
    public static String in_zakaz = "in_zakaz2";
    public static String get_yangilik = "get_yangilik";
    public static String get_optomlar = "get_optomlar";
    public static String up_fio = "up_fio";
    public static String get_version = "gt_version";
    public static String up_korzina = "up_korzina";
    public static String in_korzina = "in_korzina";
    public static String up_dokon_location = "up_dokon_location";
    public static String get_korzina_soni = "get_korzina_soni";
    public static String del_korzina = "del_korzina";
    public static String version = "2.2";
    public static String app_url = "app/";
    public static String app_nomi = "app.apk";
}
