/*
 * Lets Topilgan_adapter hand a tapped offer back to its screen.
 */
package com.valmera.price_ishchilar.Asosiy;

public interface TopAdapterItemClickListener {
    void onItemClick(Topilgan_list item);
}
