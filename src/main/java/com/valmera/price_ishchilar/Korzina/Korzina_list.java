/*
 * Holds one entry that Gson fills from JSON, each field a String under its @SerializedName key,
 * and any key missing from the JSON leaves its field null. Korzina_adapter shows seven of the
 * fields and passes the whole object to its click listener, so Id, tovar_id, optom_id, srok,
 * tovar_vaqti and telefon reach code only through that listener. @Expose matters only when Gson is
 * built with excludeFieldsWithoutExposeAnnotation.
 */
package com.valmera.price_ishchilar.Korzina;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Korzina_list {

    /**
     * The JSON key is "Id" with a capital I; Gson matches case exactly, so a key "id" would leave
     * this null.
     */
    @SerializedName("Id")
    @Expose
    private String Id;

    /**
     * The product id; optom_id below is the wholesaler's id, and both are kept as Strings with no
     * checks.
     */
    @SerializedName("tovar_id")
    @Expose
    private String tovar_id;

    @SerializedName("tovar_nomi")
    @Expose
    private String tovar_nomi;

    @SerializedName("optom_id")
    @Expose
    private String optom_id;

    @SerializedName("optom_nomi")
    @Expose
    private String optom_nomi;

    @SerializedName("firmasi")
    @Expose
    private String firmasi;

    /**
     * narxi, soni and summa are all Strings; this class enforces no link between them, so code
     * that needs arithmetic must parse them itself.
     */
    @SerializedName("narxi")
    @Expose
    private String narxi;

    @SerializedName("soni")
    @Expose
    private String soni;

    @SerializedName("summa")
    @Expose
    private String summa;

    @SerializedName("srok")
    @Expose
    private String srok;

    /**
     * The entry has two time values; the adapter shows only buyurtma_vaqti, and tovar_vaqti is
     * only carried along.
     */
    @SerializedName("tovar_vaqti")
    @Expose
    private String tovar_vaqti;

    @SerializedName("buyurtma_vaqti")
    @Expose
    private String buyurtma_vaqti;

    /**
     * Not shown in the row; available only from the object passed to the click listener.
     */
    @SerializedName("telefon")
    @Expose
    private String telefon;

    public String getId() {
        return Id;
    }

    /**
     * The parameter is lowercase id, so the plain assignment reaches the field Id without this.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getOptom_id() {
        return optom_id;
    }

    public void setOptom_id(String optom_id) {
        this.optom_id = optom_id;
    }

    public String getTovar_id() {
        return tovar_id;
    }

    public void setTovar_id(String tovar_id) {
        this.tovar_id = tovar_id;
    }

    public String getTovar_nomi() {
        return tovar_nomi;
    }

    public void setTovar_nomi(String tovar_nomi) {
        this.tovar_nomi = tovar_nomi;
    }

    public String getFirmasi() {
        return firmasi;
    }

    public void setFirmasi(String firmasi) {
        this.firmasi = firmasi;
    }

    public String getNarxi() {
        return narxi;
    }

    public void setNarxi(String narxi) {
        this.narxi = narxi;
    }

    public String getSoni() {
        return soni;
    }

    public void setSoni(String soni) {
        this.soni = soni;
    }

    public String getSumma() {
        return summa;
    }

    public void setSumma(String summa) {
        this.summa = summa;
    }

    public String getSrok() {
        return srok;
    }

    public void setSrok(String srok) {
        this.srok = srok;
    }

    public String getTovar_vaqti() {
        return tovar_vaqti;
    }

    public void setTovar_vaqti(String tovar_vaqti) {
        this.tovar_vaqti = tovar_vaqti;
    }

    public String getBuyurtma_vaqti() {
        return buyurtma_vaqti;
    }

    public void setBuyurtma_vaqti(String buyurtma_vaqti) {
        this.buyurtma_vaqti = buyurtma_vaqti;
    }

    public String getOptom_nomi() {
        return optom_nomi;
    }

    public void setOptom_nomi(String optom_nomi) {
        this.optom_nomi = optom_nomi;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }
}
