package com.valmera.price_ishchilar.Asosiy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one search result: the product whose offers get_topilgan finds.
 */
public class Qidiruv_list {

    @SerializedName("spr_kodi")
    @Expose
    private String spr_kodi;

    @SerializedName("tovar_nomi")
    @Expose
    private String tovar_nomi;

    public String getSpr_kodi() {
        return spr_kodi;
    }

    public String getTovar_nomi() {
        return tovar_nomi;
    }
}
