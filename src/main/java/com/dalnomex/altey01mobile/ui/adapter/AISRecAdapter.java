/*
 * Binds a list of AIS items to a RecyclerView, one list_item_analog row per item, showing a
 * bracketed Id before the short name, the units, and the plain value field formatted by
 * Conv.formatAuto. The item count follows the list's size, so whoever changes the list must call a
 * notify method on this adapter.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.AIS;
import com.dalnomex.altey01mobile.communication.devices.Conv;

import java.util.List;

public class AISRecAdapter extends RecyclerView.Adapter<AISRecAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private int layout;
    private List<AIS> signals;

    public AISRecAdapter(Context context, List<AIS> signals) {
        this.signals = signals;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public AISRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_analog, parent, false);
        return new AISRecAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AISRecAdapter.ViewHolder holder, int position) {
        AIS AISp =  signals.get(position);
           // The label is built as "[Id] ShortName", so an item with Id 7 and name TEMP shows "[7]
           // TEMP"; the Id is printed unchanged.
           holder.nameView.setText("[" + String.valueOf(AISp.Id) + "] " + AISp.ShortName);
           holder.units.setText(AISp.Units);
            holder.value.setText(Conv.formatAuto((double) AISp.value));
    }

    @Override
    public int getItemCount() {
        return signals.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView, units, value;

        ViewHolder(View view){
            super(view);
            units = (TextView) view.findViewById(R.id.units);
            value = (TextView) view.findViewById(R.id.value);
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }

}
