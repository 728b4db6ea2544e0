/*
 * Lets Korzina_adapter hand a tapped cart row back to its screen.
 */
package com.valmera.price_ishchilar.Korzina;

public interface KorzinaAdapterItemClickListener {
    void onItemClick(Korzina_list item);
}
