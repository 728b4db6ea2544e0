/*
 * Shows a list of Topilgan_list entries in a RecyclerView, one item_topilgan row per entry, and
 * hands the tapped entry to the listener given to setAdapterItemClickListener. The adapter keeps
 * the list reference it is given, so later changes to that list appear only after the caller
 * notifies the adapter.
 */
package com.valmera.price_ishchilar.Asosiy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmera.price_ishchilar.R;

import java.util.List;

class Topilgan_adapter extends RecyclerView.Adapter<Topilgan_adapter.ViewHolder> {
    List<Topilgan_list> list;
    Context context;

    /**
     * Must be set before any row can be tapped, since the click handler calls it without a null
     * check.
     */
    TopAdapterItemClickListener adapterItemClickListener;

    public void setAdapterItemClickListener(TopAdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public Topilgan_adapter(List<Topilgan_list> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topilgan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only five fields are shown; srok, telefon and the ids reach the caller only through the
        // click listener.
        Topilgan_list item = list.get(position);
        holder.txt_nomi.setText(item.getTovar_nomi());
        holder.txt_optom.setText(item.getOptom_nomi());
        holder.txt_firmasi.setText(item.getFirmasi());
        holder.txt_vaqti.setText(item.getVaqti());
        holder.txt_narxi.setText(item.getNarxi());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_nomi, txt_optom, txt_vaqti, txt_firmasi, txt_narxi;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_nomi = itemView.findViewById(R.id.txt_nomi);
            txt_vaqti = itemView.findViewById(R.id.txt_vaqti);
            // The firm-name view takes optom_nomi, while the producer view takes firmasi.
            txt_optom = itemView.findViewById(R.id.txt_firma_nomi);
            txt_firmasi = itemView.findViewById(R.id.txt_ishlab_chiqaruvchi);
            txt_narxi = itemView.findViewById(R.id.txt_narxi);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time, not bind time, so the entry matches the
                    // current list order; during a pending layout update it returns
                    // RecyclerView.NO_POSITION, which is -1.
                    int itemPosition = getAdapterPosition();
                    Topilgan_list item = list.get(itemPosition);
                    adapterItemClickListener.onItemClick(item);
                }
            });
        }
    }

}
