/*
 * Wraps a list of BFDOS items for ListView-style views. getView inflates the layout resource given
 * to the constructor as a fresh row on each call, and does not attach it to the parent because
 * attachToRoot is false.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dalnomex.altey01mobile.base.model.BFDOS;

import java.util.List;

public class BFDOSAdapter extends ArrayAdapter<BFDOS> {

    private LayoutInflater inflater;
    private int layout;
    private List<BFDOS> signals;

    public BFDOSAdapter(Context context, int resource, List<BFDOS> signals) {
        super(context, resource, signals);
        this.signals = signals;
        this.layout = resource;
        this.inflater = LayoutInflater.from(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        return inflater.inflate(this.layout, parent, false);

    }
}
