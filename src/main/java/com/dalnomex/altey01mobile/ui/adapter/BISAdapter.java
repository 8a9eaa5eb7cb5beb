/*
 * Lists BIS items in a ListView-style list using list_item_binary rows. Each row gets the short
 * name and shows flag_true or flag_false according to the item's observable Down value at the
 * moment the row is built.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.BIS;

import java.util.List;

public class BISAdapter extends ArrayAdapter<BIS> {

    private LayoutInflater inflater;
    private int layout;
    private List<BIS> signals;

    public BISAdapter(Context context, int resource, List<BIS> signals) {
        super(context, resource, signals);
        this.signals = signals;
        this.layout = resource;
        this.inflater = LayoutInflater.from(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        BIS bisPoint = signals.get(position);
        // A recycled row is reused as is; its name and both image visibilities are rewritten
        // below, so nothing from the previous item stays visible.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_binary, null);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        nameView.setText(bisPoint.ShortName);
        ImageView  flagViewTrue = (ImageView) convertView.findViewById(R.id.flag_true);
        ImageView flagViewFalse = (ImageView) convertView.findViewById(R.id.flag_false);
        // Exactly one image ends up visible: Down true shows flag_true and false shows flag_false,
        // while INVISIBLE keeps each image's space.
        if (!bisPoint.obsDown.get()) {
            flagViewFalse.setVisibility(View.VISIBLE);
            flagViewTrue.setVisibility(View.INVISIBLE);
        }
        else {
            flagViewFalse.setVisibility(View.INVISIBLE);
            flagViewTrue.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
