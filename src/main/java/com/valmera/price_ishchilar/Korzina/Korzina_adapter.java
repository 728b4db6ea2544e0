/*
 * Shows a list of Korzina_list entries in a RecyclerView, one item_korzina row per entry with
 * seven text views, and hands the tapped entry to the listener given to
 * setAdapterItemClickListener. The list reference is kept as given, so the caller must notify the
 * adapter after changing it. It works the same way as Topilgan_adapter, with quantity and sum
 * added.
 */
package com.valmera.price_ishchilar.Korzina;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmera.price_ishchilar.R;

import java.util.List;

class Korzina_adapter extends RecyclerView.Adapter<Korzina_adapter.ViewHolder> {
    List<Korzina_list> list;
    Context context;

    /**
     * Must be set before rows can be tapped, because onClick calls it without a null check.
     */
    KorzinaAdapterItemClickListener adapterItemClickListener;

    public void setAdapterItemClickListener(KorzinaAdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public Korzina_adapter(List<Korzina_list> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_korzina, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Korzina_list item = list.get(position);
        holder.txt_nomi.setText(item.getTovar_nomi());
        holder.txt_optom.setText(item.getOptom_nomi());
        holder.txt_firmasi.setText(item.getFirmasi());
        holder.txt_narxi.setText(item.getNarxi());
        // Quantity and sum are shown as the server sent them; summa is not computed here from
        // narxi and soni.
        holder.txt_soni.setText(item.getSoni());
        holder.txt_summa.setText(item.getSumma());
        // The time view shows the order time, buyurtma_vaqti, not tovar_vaqti.
        holder.txt_vaqti.setText(item.getBuyurtma_vaqti());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_nomi, txt_optom, txt_vaqti, txt_firmasi, txt_narxi, txt_soni, txt_summa;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_nomi = itemView.findViewById(R.id.txt_nomi);
            txt_vaqti = itemView.findViewById(R.id.txt_vaqti);
            // Same mapping as the other adapter: the firm-name view takes optom_nomi and the
            // producer view takes firmasi.
            txt_optom = itemView.findViewById(R.id.txt_firma_nomi);
            txt_firmasi = itemView.findViewById(R.id.txt_ishlab_chiqaruvchi);
            txt_narxi = itemView.findViewById(R.id.txt_narxi);
            txt_soni = itemView.findViewById(R.id.txt_soni);
            txt_summa = itemView.findViewById(R.id.txt_summa);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position at tap time so the entry matches the current list; while a
                    // layout update is pending it is RecyclerView.NO_POSITION, which is -1.
                    int itemPosition = getAdapterPosition();
                    Korzina_list item = list.get(itemPosition);
                    adapterItemClickListener.onItemClick(item);
                }
            });
        }
    }

}
