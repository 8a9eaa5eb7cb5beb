/*
 * Shows in a RecyclerView only the BIS items whose Down field is true. The full list is held by
 * reference and the shown list starts empty, so nothing appears until one of the two filter
 * methods rebuilds it and calls notifyDataSetChanged. Each row shows the short name and the flag
 * for the item's Down state.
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
import com.dalnomex.altey01mobile.base.model.BIS;

import java.util.ArrayList;
import java.util.List;

public class BISRecAdapter extends RecyclerView.Adapter<BISRecAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private int layout;
    private List<BIS> signals = new ArrayList<>();
    private List<BIS> fullSignalList;

    public BISRecAdapter(Context context, List<BIS> fullsignals) {
        this.fullSignalList = fullsignals;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BISRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_binary, parent, false);
        return new BISRecAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BISRecAdapter.ViewHolder holder, int position) {

        BIS bisa =  signals.get(position);

        holder.nameView.setText(bisa.ShortName);
        // Down is read again at bind time, so an item that changed after the last filter call
        // shows its current state until the list is filtered again.
        if (!bisa.Down ) {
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

    /**
     * CmdID is unboxed and must not be null. Zero or less keeps every item with Down true; a
     * positive value also requires Id to be at most CmdID. For example, CmdID 5 over (Id 2, down),
     * (Id 7, down) and (Id 3, not down) keeps only Id 2.
     */
    public void filter(Integer CmdID) {

        signals.clear();
        if (CmdID <= 0) {
            for (BIS bocl : fullSignalList){
                if (bocl.Down) {
                    signals.add(bocl);
                }
            }
        } else {
            for (BIS bocl : fullSignalList){
                if (bocl.Down && bocl.Id <= CmdID) {signals.add(bocl);}
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gives the same result as filter with a CmdID of zero or less: every item with Down true, in
     * list order.
     */
    public void filter() {

        signals.clear();
            for (BIS bocl : fullSignalList){
                if (bocl.Down) {
                    signals.add(bocl);
                }
            }
        notifyDataSetChanged();
    }
}
