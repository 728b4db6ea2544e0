/*
 * Declares the Retrofit endpoints: one GET for the login list and three form-encoded POSTs. Each
 * method returns a Call that does nothing until executed or enqueued, and the response body is
 * converted to a list of the named type.
 */
package com.valmera.price_ishchilar.api;

import com.valmera.price_ishchilar.Asosiy.Qidiruv_list;
import com.valmera.price_ishchilar.Asosiy.Topilgan_list;
import com.valmera.price_ishchilar.Korzina.Korzina_list;
import com.valmera.price_ishchilar.Login.Login_list;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @GET("get_login.php")
    Call<List<Login_list>> get_login();

    /**
     * FormUrlEncoded is required for Field parameters; each argument becomes a name=value pair in
     * the request body, with the endpoint path resolved against the Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("get_qidiruv.php")
    Call<List<Qidiruv_list>> get_qidiruv(@Field("mal") String mal,
                                         @Field("bosh") String bosh);

    @FormUrlEncoded
    @POST("get_korzina.php")
    Call<List<Korzina_list>> get_korzina(@Field("bosh") String bosh,
                                         @Field("user_id") String user_id,
                                         @Field("tel_id") String tel_id
    );

    @FormUrlEncoded
    @POST("get_topilgan.php")
    Call<List<Topilgan_list>> get_topilgan(@Field("mal") String mal,
                                           @Field("bosh") String bosh,
                                           @Field("user_id") String user_id,
                                           @Field("optom_idlar") String optom_idlar);

}
