/*
 * Binds BFDOS items to RecyclerView rows built from list_item_binary. Each row shows "[Id]
 * ShortName" and one of two flag images, chosen by the item's Down field. The list is held by
 * reference, and its size is the item count.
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
import com.dalnomex.altey01mobile.base.model.BFDOS;

import java.util.List;

public class BFDOSRecAdapter extends RecyclerView.Adapter<BFDOSRecAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private int layout;
    private List<BFDOS> signals;

    public BFDOSRecAdapter(Context context, List<BFDOS> fdosList) {
        this.signals = fdosList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BFDOSRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_binary, parent, false);
        return new BFDOSRecAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BFDOSRecAdapter.ViewHolder holder, int position) {

        BFDOS biboa =  signals.get(position);

        // The Id is printed unchanged, so an item with Id 3 named PUMP reads "[3] PUMP".
        holder.nameView.setText("[" + String.valueOf(biboa.Id) + "] " + biboa.ShortName);
        // Each branch sets both images because a recycled holder may still carry the other state.
        // Down false shows flag_false and Down true shows flag_true; INVISIBLE keeps each image's
        // space in the row.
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
     * Caches the name view and the two flag images, found once per inflated row.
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
