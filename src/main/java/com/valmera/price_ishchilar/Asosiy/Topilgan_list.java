/*
 * Holds one price entry that Gson fills from JSON, each field a String under its @SerializedName
 * key. get_topilgan in the presenter receives a list of these, and Topilgan_adapter shows five of
 * the fields. A key missing from the JSON leaves its field null, and TextView.setText shows null
 * as empty text. @Expose has an effect only when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.valmera.price_ishchilar.Asosiy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topilgan_list {

    @SerializedName("spr_kodi")
    @Expose
    private String spr_kodi;

    /**
     * The JSON key is "Id" with a capital I; Gson matches keys by exact case, so a key "id" would
     * leave this null.
     */
    @SerializedName("Id")
    @Expose
    private String Id;

    @SerializedName("optom_id")
    @Expose
    private String optom_id;

    @SerializedName("optom_nomi")
    @Expose
    private String optom_nomi;

    @SerializedName("tovar_nomi")
    @Expose
    private String tovar_nomi;

    /**
     * Kept as a String and shown by the adapter exactly as the server sends it; nothing here
     * parses it as a number.
     */
    @SerializedName("narxi")
    @Expose
    private String narxi;

    /**
     * Not shown by Topilgan_adapter; read only by code that gets the entry from the click
     * listener.
     */
    @SerializedName("srok")
    @Expose
    private String srok;

    @SerializedName("firmasi")
    @Expose
    private String firmasi;

    @SerializedName("telefon")
    @Expose
    private String telefon;

    /**
     * Displayed verbatim in the row's time view, with no date parsing or formatting.
     */
    @SerializedName("vaqti")
    @Expose
    private String vaqti;

    public String getSpr_kodi() {
        return spr_kodi;
    }

    public void setSpr_kodi(String spr_kodi) {
        this.spr_kodi = spr_kodi;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOptom_id() {
        return optom_id;
    }

    public void setOptom_id(String optom_id) {
        this.optom_id = optom_id;
    }

    public String getOptom_nomi() {
        return optom_nomi;
    }

    public void setOptom_nomi(String optom_nomi) {
        this.optom_nomi = optom_nomi;
    }

    public String getTovar_nomi() {
        return tovar_nomi;
    }

    public void setTovar_nomi(String tovar_nomi) {
        this.tovar_nomi = tovar_nomi;
    }

    public String getNarxi() {
        return narxi;
    }

    public void setNarxi(String narxi) {
        this.narxi = narxi;
    }

    public String getSrok() {
        return srok;
    }

    public void setSrok(String srok) {
        this.srok = srok;
    }

    public String getFirmasi() {
        return firmasi;
    }

    public void setFirmasi(String firmasi) {
        this.firmasi = firmasi;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public String getVaqti() {
        return vaqti;
    }

    public void setVaqti(String vaqti) {
        this.vaqti = vaqti;
    }
}
