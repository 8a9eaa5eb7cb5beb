/*
 * Shows a filtered subset of AOS items in a RecyclerView. The full list from the constructor is
 * held by reference, while the shown list starts empty, so no rows appear until filter is called.
 * filter rebuilds the shown list from the full list and notifies the view, and each row formats
 * its value with a pattern built from the item's FloatPart.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.AOS;
import com.dalnomex.altey01mobile.communication.devices.Conv;

import java.util.ArrayList;
import java.util.List;

public class AOSRecAdapter extends RecyclerView.Adapter<AOSRecAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private int layout;
    private List<AOS> signals = null;
    private List<AOS> filteredData = null;
    private List<AOS> fullSignalList;

    public AOSRecAdapter(Context context, List<AOS> fullsignals) {
        signals = new ArrayList<AOS>();
        fullSignalList = fullsignals;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public AOSRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_analog, parent, false);
        return new AOSRecAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AOSRecAdapter.ViewHolder holder, int position) {
        AOS AOSp =  signals.get(position);
        holder.nameView.setText(AOSp.ShortName);
        holder.units.setText(AOSp.Units);
        // When the converted string is empty the pattern is "#0"; otherwise it is "#0." followed
        // by that string, so a result of "##" gives "#0.##".
        String sfpart = Conv.PadLExtHash(AOSp.FloatPart);
        String fpart = sfpart.equals("") ? "#0" : "#0." +  sfpart;
        holder.value.setText(Conv.formatPattern(fpart,(double) AOSp.value));


    }

    @Override
    public int getItemCount() {
        return signals.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView, units, value;

        ViewHolder(View view){
            super(view);
            units = (TextView) view.findViewById(R.id.units);
            value = (TextView) view.findViewById(R.id.value);
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }

    /**
     * CmdID is unboxed for the comparison, so it must not be null. Zero or less shows every item.
     * A positive value keeps only items whose Id is at most CmdID, in their original order; for
     * example, CmdID 3 over Ids 1, 4 and 2 keeps 1 and 2.
     */
    public void filter(Integer CmdID) {

        signals.clear();
        if (CmdID <= 0) {
            signals.addAll(fullSignalList);
        } else {
            for (AOS bocl : fullSignalList){
                if (bocl.Id <= CmdID) {signals.add(bocl);}
            }
        }
        notifyDataSetChanged();
    }

}
