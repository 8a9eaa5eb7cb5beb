/*
 * Shows the records of CommonDevice.journals.protOverheatRecords in a RecyclerView, with one event
 * row per non-null record and a loading row for each null entry. getItemViewType decides the row
 * kind, onCreateViewHolder inflates list_item_event or list_loading, and onBindViewHolder fills
 * the row with a number, the joined reasons, the date and the time. A loading row shows
 * CommonDevice.journals.ompInfo. Taps on clItem reach onClickListener, a no-op until the Activity
 * constructor or SetActivAndClick sets a real one.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.ProtOverheatRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.databinding.ListItemEventBinding;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;

import java.util.List;

public class ProtOverheatRecAdapter extends RecyclerView.Adapter<ProtOverheatRecAdapter.OMPViewHolder>  {

    /**
     * Row kind codes; any code other than VIEW_TYPE_ITEM gets the loading layout in
     * onCreateViewHolder.
     */
    final int VIEW_TYPE_LOADING = 0;
    final int VIEW_TYPE_ITEM = 1;
    /**
     * Kept by reference from the caller; null entries become loading rows.
     */
    private List<ProtOverheatRecord> records;
    private LayoutInflater inflater;
    private int layout;
    Activity currentActivity;
    public CommonDevice laurelDevice;
    @Override
    public OMPViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.list_item_event, parent, false);
            return new ProtOverheatRecAdapter.OMPViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading, parent, false);
            return new ProtOverheatRecAdapter.LoadingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ProtOverheatRecAdapter.OMPViewHolder holder, int position) {
        ProtOverheatRecord item = records.get(position);
        if (item != null) {
            // Builds one string from the non-empty reasons, with CRLF only between parts: {"A",
            // "B", ""} gives "A\r\nB", and all-empty reasons give "".
            String reason="";
            for (String _s:item.reasons) {
                if (!reason.equals("") && !_s.equals(""))
                    _s="\r\n"+_s;
                if (!_s.equals(""))
                    reason+=_s;
            }
            if (holder.binding!=null) {
                // Numbering is 1-based, so position 4 prints "5) ..."; get(position-1) reads the
                // record at the original position again.
                holder.binding.tvReason.setText(String.valueOf(++position)+") "+reason);
                holder.binding.tvDT.setText(item.date);
                holder.binding.tvT.setText(item.time);
                holder.binding.setEvent(records.get(position-1));
            }
        }
        else {
            // Set only for holders built from list_loading, so event rows skip this branch
            // harmlessly.
            if (holder.bindingLoad!=null) {
                // The loading row shows the ompInfo journal info.
                holder.bindingLoad.setJornalInfo(CommonDevice.journals.ompInfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The default no-op listener means an early tap never calls a null onClickListener.
     */
    public ProtOverheatRecAdapter(Context context, List<ProtOverheatRecord> records) {
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        onClickListener=new MyAdapterListener(){
            @Override
            public void onItemClick(View view, int position) {
            }
        };
    }

    /**
     * Existing holders start using this listener at once, since their handlers read the field on
     * each tap.
     */
    public void SetActivAndClick(Activity act, ProtOverheatRecAdapter.MyAdapterListener click, CommonDevice device){
        this.laurelDevice=device;
        this.currentActivity=act;
        this.onClickListener=click;
    }


    public interface MyAdapterListener {
        void onItemClick(View view, int position);
    }

    public ProtOverheatRecAdapter.MyAdapterListener onClickListener;

    public ProtOverheatRecAdapter(Activity act, ProtOverheatRecAdapter.MyAdapterListener click) {
        // Uses the static protOverheatRecords list as its data source.
        this(act, CommonDevice.journals.protOverheatRecords);
        this.currentActivity = act;
        this.onClickListener = click;
    }

    // A null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        return (records.get(position) == null) ? VIEW_TYPE_LOADING :
                VIEW_TYPE_ITEM;
    }

    /**
     * Tries both binding classes and swallows the failure of the one that does not match the
     * layout, leaving that field null for onBindViewHolder to check.
     */
    public class OMPViewHolder extends RecyclerView.ViewHolder {
        ListItemEventBinding binding;
        ListLoadingBinding bindingLoad;
        public OMPViewHolder(View view){
            super(view);
            try {
                binding=(DataBindingUtil.bind(view));
                binding.clItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time and may be RecyclerView.NO_POSITION
                        // (-1) while the row is being removed.
                        onClickListener.onItemClick(view,getAdapterPosition());
                    }
                });
            }catch (Exception e){

            }
            try {
                bindingLoad = DataBindingUtil.bind(view);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Gives loading rows their own holder type with no extra behavior.
     */
    private class LoadingHolder extends ProtOverheatRecAdapter.OMPViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }
}
