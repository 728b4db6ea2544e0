/*
 * Runs two asynchronous Retrofit requests, a search and a lookup of found items, and reports
 * loading state, results and errors to a view callback. Each constructor sets only one of the two
 * views, so get_qidiruv works only with the Asosiy_interface constructor and get_topilgan only
 * with the Topilgan_interface one. The latest call of each kind is kept so the cancel methods can
 * stop it.
 */
package com.valmera.price_ishchilar.Asosiy;

import android.content.Context;

import com.valmera.price_ishchilar.api.ApiClient;
import com.valmera.price_ishchilar.api.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Asosiy_presenter {

    private Asosiy_interface view;
    private Topilgan_interface view2;
    /**
     * Null until the matching get_ method first runs, which is why the cancel methods check for
     * null.
     */
    Call<List<Qidiruv_list>> call_qidiruv = null;
    Call<List<Topilgan_list>> call_topilgan = null;

    public Asosiy_presenter(Asosiy_interface view) {
        this.view = view;
    }

    public Asosiy_presenter(Topilgan_interface view2, String name) {
        this.view2 = view2;
    }

    public void get_qidiruv(String search, String lang){

        view.showLoading();

        call_qidiruv = ApiClient.getApiClient().create(ApiInterface.class).get_qidiruv(search, lang);
        // enqueue sends the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread.
        call_qidiruv.enqueue(new Callback<List<Qidiruv_list>>() {
            @Override
            public void onResponse(Call<List<Qidiruv_list>> call, Response<List<Qidiruv_list>> response) {
                view.hideLoading();
                // A non-2xx status or a null body only hides the loading indicator; the view gets
                // neither a result nor an error.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        view.onGetResult(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Qidiruv_list>> call, Throwable t) {
                view.hideLoading();
                view.onErrorLoading(t.getLocalizedMessage());
            }
        });
    }

    public void cancel_qidiruv(){
        if (call_qidiruv != null) {
            // A cancelled Retrofit call reports through onFailure, so the view still gets
            // hideLoading and an error message.
            call_qidiruv.cancel();
        }
    }

    public void cancel_topilgan(){
        if (call_topilgan != null) {
            call_topilgan.cancel();
        }
    }

    public void get_topilgan(Context context, String tovar_id,String lang, String user_id, String optom_idlar){

        view2.showLoading();

        // Each call replaces the stored reference, so cancel_topilgan stops only the most recent
        // request.
        call_topilgan = ApiClient.getApiClient().create(ApiInterface.class).get_topilgan(tovar_id,lang,user_id,optom_idlar);
        call_topilgan.enqueue(new Callback<List<Topilgan_list>>() {
            @Override
            public void onResponse(Call<List<Topilgan_list>> call, Response<List<Topilgan_list>> response) {
                view2.hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        view2.onGetResult2(response.body());
                    }
                }
            }
            @Override
            public void onFailure(Call<List<Topilgan_list>> call, Throwable t) {
                view2.hideLoading();
                view2.onErrorLoading2(t.getLocalizedMessage());
            }
        });
    }
}
