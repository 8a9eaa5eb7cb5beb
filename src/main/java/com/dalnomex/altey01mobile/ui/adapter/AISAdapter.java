/*
 * Shows AIS items in a ListView-style list: for each position getView fills a list_item_analog row
 * with the item's short name, its units and its observable value formatted by Conv.formatAuto. The
 * list passed in is held by reference, so the rows reflect whatever that list contains when they
 * are drawn.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.AIS;
import com.dalnomex.altey01mobile.communication.devices.Conv;

import java.util.ArrayList;

public class AISAdapter extends ArrayAdapter<AIS> {

    private LayoutInflater inflater;
    private int layout;
    private ArrayList<AIS> signals;

    public AISAdapter(Context context, int resource, ArrayList<AIS> signals) {
        super(context, resource, signals);
        this.signals = signals;
        this.layout = resource;
        this.inflater = LayoutInflater.from(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        AIS aisPoint = signals.get(position);
                // A recycled row is reused, and its three texts are all overwritten below. A new
                // row is inflated with no parent, so it is not attached here; the list attaches
                // the returned view itself.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_analog, null);
                }
                TextView nameView = (TextView) convertView.findViewById(R.id.name);
                TextView unitsView = (TextView) convertView.findViewById(R.id.units);
                nameView.setText(aisPoint.ShortName);
                unitsView.setText(aisPoint.Units);
                TextView valueView = (TextView) convertView.findViewById(R.id.value);
                valueView.setText(Conv.formatAuto((double)aisPoint.obsValue.get()));
        return convertView;
    }
}
