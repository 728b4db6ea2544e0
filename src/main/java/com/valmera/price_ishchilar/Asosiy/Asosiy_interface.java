/*
 * Callbacks through which Asosiy_presenter reports a product search to Asosiy_oyna.
 */
package com.valmera.price_ishchilar.Asosiy;

import java.util.List;

public interface Asosiy_interface {
    void showLoading();

    void hideLoading();

    void onGetResult(List<Qidiruv_list> list);

    void onErrorLoading(String message);
}
