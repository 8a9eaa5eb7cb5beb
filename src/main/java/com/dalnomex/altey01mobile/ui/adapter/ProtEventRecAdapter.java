/*
 * Shows ProtEventRecord entries in a RecyclerView, where a null entry becomes a loading row bound
 * to the event journal info and the current device. The list is kept by reference, by default the
 * static CommonDevice.journals.protEventRecords, so code that adds records or a null placeholder
 * must then notify this adapter. Each holder tries both binding types and keeps whichever matches
 * its layout. Item rows report clicks to a MyAdapterListener. The device reaches loading rows only
 * after SetActivAndClick sets it; until then they bind null.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.base.model.ProtEventRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.databinding.ListItemEventBinding;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;

import java.util.List;

public class ProtEventRecAdapter  extends RecyclerView.Adapter<ProtEventRecAdapter.EventViewHolder> {

    private LayoutInflater inflater;
    private int layout;
    private List<ProtEventRecord> records;
    Activity currentActivity;
    public MyAdapterListener onClickListener;
    final int VIEW_TYPE_LOADING = 0;
    final int VIEW_TYPE_ITEM = 1;
    public CommonDevice laurelDevice;

    public class EventViewHolder extends RecyclerView.ViewHolder{

        ListItemEventBinding binding;
        ListLoadingBinding bindingLoad;

        /**
         * Binding the view as each type: the assignment that doesn't match the layout throws on
         * the cast, is caught, and leaves that field null, which onBindViewHolder checks; a
         * loading row fails before the listener line, so it gets no click handler.
         */
        public EventViewHolder(View view){


            super(view);

            try {
                binding = DataBindingUtil.bind(view);
                binding.clItem.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // The listener field is read at click time, so a later SetActivAndClick
                        // applies to existing rows; the position is NO_POSITION (-1) if the row is
                        // being removed.
                        onClickListener.onItemClick(v, getAdapterPosition());
                    }
                });
            }
            catch(Exception e)
            {

            }
            try {
                bindingLoad = DataBindingUtil.bind(view);

            }
            catch (Exception e)
            {

            }


        }
    }

    /**
     * Adds nothing to EventViewHolder; it only gives loading rows their own class.
     */
    private class LoadingHolder extends EventViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }

    /**
     * this(...) runs first and installs a no-op listener, which the given one then replaces.
     */
    public ProtEventRecAdapter (Activity ac, MyAdapterListener onClickListener)
    {
        this(ac, CommonDevice.journals.protEventRecords);
        currentActivity = ac;
        this.onClickListener= onClickListener;
    }
    public ProtEventRecAdapter(Context context, List<ProtEventRecord> records)
    {
        this.records = records;
        inflater = LayoutInflater.from(context);
        // No-op default so clicks are harmless when no listener is given.
        onClickListener= new MyAdapterListener() {

            public void onItemClick(View v, int position) {
            }
        };
    }

    /**
     * The device set here is what loading rows bind on their next bind.
     */
    public void SetActivAndClick(Activity currentActivity,MyAdapterListener onClickListener,CommonDevice laurelDevice){
        this.laurelDevice = laurelDevice;
        this.currentActivity=currentActivity;
        this.onClickListener= onClickListener;
    }

    @Override
    public int getItemCount() {

        return records.size();
    }

    // a null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        return records.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row types are inflated through their generated binding classes with the parent's
        // context.
        if (viewType == VIEW_TYPE_ITEM) {

            ListItemEventBinding binding = ListItemEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EventViewHolder(binding.getRoot());

        } else {
            ListLoadingBinding binding = ListLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LoadingHolder(binding.getRoot());

        }

    }
    @Override
    public void onBindViewHolder(EventViewHolder holder, final int position) {

        ProtEventRecord record = records.get(position);

        if (record!=null) {

            String reasonStr = "";
            // Concatenates non-empty reasons with no separator, e.g. {"A", "", "B"} gives "AB";
            // reasons must not be null or the loop throws.
            for (String s : record.reasons)
            {
                if(!s.equals(""))
                    reasonStr += s;
            }
            if(holder.binding != null) {
                // Numbering is 1-based: position 0 shows "1) " followed by the reasons.
                holder.binding.tvReason.setText(String.valueOf(position + 1) +") "+ reasonStr);
                holder.binding.tvDT.setText(record.date);
                holder.binding.tvT.setText(record.time);
                // Hands the whole record to the layout's data binding variable for any further
                // fields.
                holder.binding.setEvent(records.get(position));
            }

        }
        else {
           if(holder.bindingLoad != null) {
               // Binds the device from SetActivAndClick, null if that was never called, plus the
               // shared event journal info.
               holder.bindingLoad.setLaureldevice(laurelDevice);
               holder.bindingLoad.setJornalInfo(CommonDevice.journals.eventInfo);
           }
        }

    }


    public interface MyAdapterListener {
        void onItemClick(View v, int position);
    }
}
