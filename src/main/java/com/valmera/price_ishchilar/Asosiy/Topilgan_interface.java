/*
 * Callbacks through which Asosiy_presenter reports a product's offers to Topilgan_oyna.
 */
package com.valmera.price_ishchilar.Asosiy;

import java.util.List;

public interface Topilgan_interface {
    void showLoading();

    void hideLoading();

    void onGetResult2(List<Topilgan_list> list);

    void onErrorLoading2(String message);
}
