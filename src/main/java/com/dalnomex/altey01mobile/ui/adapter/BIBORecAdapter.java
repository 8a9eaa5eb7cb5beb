/*
 * Binds BI_BO items to RecyclerView rows built from list_item_binary, showing a numbered name and
 * one of two flag images for the item's plain Down field. The given list is used by reference and
 * its size is the item count, so any change to it needs a notify call on this adapter.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.BI_BO;

import java.util.List;

public class BIBORecAdapter extends RecyclerView.Adapter<BIBORecAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private int layout;
    private List<BI_BO> signals;

    public BIBORecAdapter(Context context, List<BI_BO> signals) {
        this.signals = signals;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BIBORecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_binary, parent, false);
        return new BIBORecAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BIBORecAdapter.ViewHolder holder, int position) {

        BI_BO biboa =  signals.get(position);

        // The number shown is Id plus one, so an item with Id 0 named VALVE reads "[1] VALVE".
        holder.nameView.setText("[" + String.valueOf(biboa.Id + 1) + "] " + biboa.ShortName);
        // Each branch sets both visibilities, since a recycled holder may still show the previous
        // item's flag; Down true shows flag_true and Down false shows flag_false.
        if (!biboa.Down ) {
            holder.flagViewFalse.setVisibility(View.VISIBLE);
            holder.flagViewTrue.setVisibility(View.INVISIBLE);
        }
        else {
            holder.flagViewFalse.setVisibility(View.INVISIBLE);
            holder.flagViewTrue.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return signals.size();
    }

    /**
     * Holds the row's three views, found once when the row is inflated, so binding does not look
     * them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final ImageView  flagViewTrue, flagViewFalse;

        ViewHolder(View view){
            super(view);
            flagViewTrue = (ImageView) view.findViewById(R.id.flag_true);
            flagViewFalse = (ImageView) view.findViewById(R.id.flag_false);
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }
}
