/*
 * Shows AOS items in a ListView-style list: getView reuses or inflates a list_item_analog row and
 * writes the item's short name, its units and its current observable value formatted by
 * Conv.formatAuto.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.AOS;
import com.dalnomex.altey01mobile.communication.devices.Conv;

import java.util.List;

public class AOSAdapter extends ArrayAdapter<AOS> {

    private LayoutInflater inflater;
    private int layout;
    private List<AOS> signals;

    public AOSAdapter(Context context, int resource, List<AOS> aos) {
        super(context, resource, aos);
        this.signals = aos;
        this.layout = resource;
        this.inflater = LayoutInflater.from(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        AOS aosPoint = signals.get(position);
        // Only a null convertView is inflated. A recycled row keeps its views, and all three texts
        // are overwritten below, so no text from another item remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_analog, null);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        TextView unitsView = (TextView) convertView.findViewById(R.id.units);
        nameView.setText(aosPoint.ShortName);
        unitsView.setText(aosPoint.Units);
        TextView valueView = (TextView) convertView.findViewById(R.id.value);
        // The value is read once, here; nothing in this adapter redraws the row when obsValue
        // changes later.
        valueView.setText(Conv.formatAuto((double)aosPoint.obsValue.get()));
        return convertView;
    }
}
