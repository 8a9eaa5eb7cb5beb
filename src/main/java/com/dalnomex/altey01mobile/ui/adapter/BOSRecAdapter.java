/*
 * Shows a chosen subset of BOS signals in a RecyclerView, one row per signal with its short name
 * and one of two flag images. The constructor starts with an empty visible list, so nothing
 * appears until one of the three filter methods runs. Each filter clears that list, refills it by
 * scanning the full list passed to the constructor, then calls notifyDataSetChanged. The full list
 * is kept by reference and only read here, so changes made to it elsewhere show up only after the
 * next filter call.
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
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.BOS;

import java.util.ArrayList;
import java.util.List;

public class BOSRecAdapter  extends RecyclerView.Adapter<BOSRecAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private int layout;
    private List<BOS> filteredData = null;
    /**
     * Rows actually shown; rebuilt in place by every filter method and read by getItemCount and
     * onBindViewHolder.
     */
    private List<BOS> signals;

    /**
     * Source that every filter scans on each call; this adapter never changes it.
     */
    private List<BOS> fullSignalList;


    /**
     * Holds the name text and both flag images of one list_item_binary row so binding needs no
     * view lookups.
     */
    public static class ViewHolder extends  RecyclerView.ViewHolder{

        final ImageView flagViewTrue;
        final ImageView flagViewFalse;
        final TextView nameView;
        ViewHolder(View view){

            super(view);
            flagViewTrue = view.findViewById(R.id.flag_true);
            flagViewFalse = view.findViewById(R.id.flag_false);
            nameView = view.findViewById(R.id.name);

        }
    }
    public BOSRecAdapter(Context context, List<BOS> fullSignalList)
    {
        signals = new ArrayList<>();
        this.fullSignalList=fullSignalList;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.list_item_binary, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BOS signal = signals.get(position);
        holder.nameView.setText(signal.ShortName);
        // Both flags are set on every bind because holders are reused, so exactly one shows: the
        // false flag for Down false, the true flag for Down true; INVISIBLE keeps the hidden
        // image's space.
        if (!signal.Down) {
            holder.flagViewFalse.setVisibility(View.VISIBLE);
            holder.flagViewTrue.setVisibility(View.INVISIBLE);
        }
        else{
            holder.flagViewFalse.setVisibility(View.INVISIBLE);
            holder.flagViewTrue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return signals.size();
    }

    /**
     * Keeps only signals with Down true; a positive sign also keeps only Id of sign or less, e.g.
     * sign 10 keeps Down signals with Id up to 10, while 0 or less means no Id limit. A null sign
     * throws NullPointerException when unboxed.
     */
    public void filter(Integer sign){
        signals.clear();

        if(sign<=0) {
            for (BOS item : fullSignalList) {
                if (item.Down)
                    signals.add(item);

            }
        }
        else{
            for (BOS item : fullSignalList) {
                if (item.Down&&item.Id<=sign)
                    signals.add(item);

            }

        }
        notifyDataSetChanged();

    }

    /**
     * Same as filter, but also drops signals whose GroupRef is 40, 41 or 42.
     */
    public void filterWithoutSign(Integer sign){
        signals.clear();

        if(sign<=0) {
            for (BOS item : fullSignalList) {
                if (item.Down&!(item.GroupRef==40)&!(item.GroupRef==41)&!(item.GroupRef==42))
                    signals.add(item);
            }
        }else{
            for (BOS item : fullSignalList) {
                // & binds tighter than &&, so this reads as (Down and GroupRef outside 40 to 42)
                // and Id at most sign.
                if (item.Down&!(item.GroupRef==40)&!(item.GroupRef==41)&!(item.GroupRef==42)&&item.Id <= sign)
                    signals.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * With sign 0 or less, keeps Down signals in the groups for device type num: 17 or 18 for
     * dLutik, 5 for dLaurel and dLimePlus, 40 to 42 for dAltey01 and dLutikPlus; any other num
     * leaves the list empty. With a positive sign num is ignored and only Down signals in groups
     * 40 to 42 with Id at most sign stay.
     */
    public void filterSign(Integer sign, int num){
        signals.clear();

        if(sign<=0) {
            for (BOS item : fullSignalList) {
                if (item.Down) {
                    switch (num) {
                        case JournalParser.dLutik:
                            if (item.GroupRef == 17 | item.GroupRef == 18)
                                signals.add(item);
                            break;
                        // No break, so dLaurel falls through to the dLimePlus test.
                        case JournalParser.dLaurel:

                        case JournalParser.dLimePlus:
                            if (item.GroupRef == 5)
                                signals.add(item);
                            break;
                        // No break, so dAltey01 falls through to the dLutikPlus test.
                        case JournalParser.dAltey01:

                        case JournalParser.dLutikPlus:
                            if (item.GroupRef == 40 | item.GroupRef == 41 | item.GroupRef == 42)
                                signals.add(item);
                            break;
                    }
                }
            }
        }else{
            for (BOS item : fullSignalList) {
                if (item.Down&&((item.GroupRef==40)|(item.GroupRef==41)|(item.GroupRef==42))&&item.Id <= sign)
                    signals.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
