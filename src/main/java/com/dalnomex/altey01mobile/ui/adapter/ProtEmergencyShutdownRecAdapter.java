/*
 * Shows ProtEmergencyShutdownRecord entries in a RecyclerView, where a null entry becomes a
 * loading row bound to the shared emergency shutdown journal info. The list is kept by reference,
 * by default the static CommonDevice.journals.protEmergencyShutdownRecords, so whoever adds
 * records or a null placeholder to it must then notify this adapter. Each holder tries both
 * binding types and keeps whichever matches its layout. Item rows report clicks with their
 * position to a MyAdapterListener. SetActivAndClick replaces the Activity, listener and device
 * together.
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
import com.dalnomex.altey01mobile.base.model.ProtEmergencyShutdownRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.databinding.ListItemEventBinding;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;

import java.util.List;

public class ProtEmergencyShutdownRecAdapter extends RecyclerView.Adapter<ProtEmergencyShutdownRecAdapter.EmergencyShutdownViewHolder> {

    private LayoutInflater inflater;
    private int layout;
    private List<ProtEmergencyShutdownRecord> records;
    Activity currentActivity;
    public MyAdapterListener onClickListener;
    final int VIEW_TYPE_LOADING = 0;
    final int VIEW_TYPE_ITEM = 1;
    public CommonDevice laurelDevice;



    public class EmergencyShutdownViewHolder extends RecyclerView.ViewHolder{

        ListItemEventBinding binding;
        ListLoadingBinding bindingLoad;

        /**
         * Binding the view as each type: the assignment that doesn't match the layout throws on
         * the cast, is caught, and leaves that field null, which onBindViewHolder checks; a
         * loading row fails before the listener line, so it gets no click handler.
         */
        public EmergencyShutdownViewHolder(View view){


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
     * Adds nothing to EmergencyShutdownViewHolder; it only gives loading rows their own class.
     */
    private class LoadingHolder extends EmergencyShutdownViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }

    /**
     * this(...) runs first and installs a no-op listener, which the given one then replaces.
     */
    public ProtEmergencyShutdownRecAdapter (Activity ac, MyAdapterListener onClickListener)
    {
        this(ac, CommonDevice.journals.protEmergencyShutdownRecords);
        currentActivity = ac;
        this.onClickListener= onClickListener;
    }
    public ProtEmergencyShutdownRecAdapter(Context context, List<ProtEmergencyShutdownRecord> records)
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
     * Stores the device alongside the Activity and listener.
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
    public EmergencyShutdownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item rows use the inflater made from the constructor's context, loading rows the
        // parent's context.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.list_item_event, parent, false);
            return new EmergencyShutdownViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading, parent, false);
            return new LoadingHolder(view);
        }

    }
    @Override
    public void onBindViewHolder(EmergencyShutdownViewHolder holder, final int position) {

        // A null record means the loading row, matching getItemViewType.
        ProtEmergencyShutdownRecord record = records.get(position);

        if(record!=null){

            String reasonStr = "";
            // record.reasons must not be null, or this loop throws.
            for (String s : record.reasons)
            {
                if(!reasonStr.equals(""))
                    s+="\r\n";
                if(!s.equals(""))
                    reasonStr += s;
            }
            if(holder.binding != null) {
                // Numbering is 1-based: position 2 shows "3) " followed by record.text.
                holder.binding.tvReason.setText(String.valueOf(position + 1) +") "+ record.text);
                holder.binding.tvDT.setText(record.date);
                holder.binding.tvT.setText(record.time);
                // Hands the whole record to the layout's data binding variable for any further
                // fields.
                holder.binding.setEvent(records.get(position));
            }

        }
        else{
            if(holder.bindingLoad != null) {
                // The loading row shows the shared emergency shutdown journal info, not data from
                // this list.
                holder.bindingLoad.setJornalInfo(CommonDevice.journals.emergencyShutdownInfo);
            }
        }

    }


    public interface MyAdapterListener {
        void onItemClick(View v, int position);
    }
}
