package com.valmera.price_ishchilar.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one user as get_login returns it. Every field arrives as a String.
 */
public class Login_list {

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("fio")
    @Expose
    private String fio;

    @SerializedName("login")
    @Expose
    private String login;

    @SerializedName("parol")
    @Expose
    private String parol;

    @SerializedName("tel_id")
    @Expose
    private String tel_id;

    /**
     * "0" when the user's term has ended.
     */
    @SerializedName("holati")
    @Expose
    private String holati;

    public String getUser_id() {
        return user_id;
    }

    public String getFio() {
        return fio;
    }

    public String getLogin() {
        return login;
    }

    public String getParol() {
        return parol;
    }

    public String getTel_id() {
        return tel_id;
    }

    public String getHolati() {
        return holati;
    }
}
