/*
 * Shows ProtAOSRecord entries in a RecyclerView, where a null entry becomes a loading row bound to
 * the shared AOS journal info. The list is kept by reference, by default the static
 * CommonDevice.journals.protAOSRecords, so code that adds records or a null placeholder to it must
 * then notify this adapter. Each holder tries both binding types and keeps whichever matches its
 * layout. Item rows report clicks with their position to a MyAdapterListener that SetActivAndClick
 * can replace.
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
import com.dalnomex.altey01mobile.base.model.ProtAOSRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.databinding.ListItemEventBinding;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;

import java.util.List;

public class ProtAOSRecAdapter  extends RecyclerView.Adapter<ProtAOSRecAdapter.AOSViewHolder> {

    private LayoutInflater inflater;
    private int layout;
    private List<ProtAOSRecord> records;
    Activity currentActivity;
    public MyAdapterListener onClickListener;
    final int VIEW_TYPE_LOADING = 0;
    final int VIEW_TYPE_ITEM = 1;
    public CommonDevice laurelDevice;



    public class AOSViewHolder extends RecyclerView.ViewHolder{

        ListItemEventBinding binding;
        ListLoadingBinding bindingLoad;

        /**
         * Binding the view as each type: the assignment that doesn't match the layout throws on
         * the cast, is caught, and leaves that field null, which onBindViewHolder checks; a
         * loading row fails before the listener line, so it gets no click handler.
         */
        public AOSViewHolder(View view){


            super(view);

            try {
                binding = DataBindingUtil.bind(view);
                binding.clItem.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // The listener field is read at click time, so a later SetActivAndClick
                        // applies to existing rows.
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
     * Adds nothing to AOSViewHolder; it only gives loading rows their own class.
     */
    private class LoadingHolder extends AOSViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }

    /**
     * this(...) runs first and installs a no-op listener, which the given one then replaces.
     */
    public ProtAOSRecAdapter (Activity ac, MyAdapterListener onClickListener)
    {
        this(ac, CommonDevice.journals.protAOSRecords);
        currentActivity = ac;
        this.onClickListener= onClickListener;
    }
    public ProtAOSRecAdapter(Context context, List<ProtAOSRecord> records)
    {
        this.records = records;
        inflater = LayoutInflater.from(context);
        // No-op default so clicks are harmless when no listener is given.
        onClickListener= new MyAdapterListener() {

            public void onItemClick(View v, int position) {
            }
        };
    }

    public void SetActivAndClick(Activity currentActivity,MyAdapterListener onClickListener,CommonDevice laurelDevice){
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
    public AOSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item rows use the inflater made from the constructor's context, loading rows the
        // parent's context.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.list_item_event, parent, false);
            return new AOSViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading, parent, false);
            return new LoadingHolder(view);
        }

    }
    @Override
    public void onBindViewHolder(AOSViewHolder holder, final int position) {

        ProtAOSRecord record = records.get(position);

        if(record!=null){

            String reasonStr = "";
            // Joins non-empty reasons with CRLF between them, e.g. {"A", "", "B"} gives "A\r\nB"
            // and {"", "A"} gives "A"; reasons must not be null or the loop throws.
            for (String s : record.reasons)
            {
                if(!reasonStr.equals("") && !s.equals(""))
                    s="\r\n"+s;
                if(!s.equals(""))
                    reasonStr += s;
            }
            if(holder.binding != null) {
                // Numbering is 1-based: position 0 shows "1) " followed by the joined reasons.
                holder.binding.tvReason.setText(String.valueOf(position + 1) +") "+ reasonStr);
                holder.binding.tvDT.setText(record.date);
                holder.binding.tvT.setText(record.time);
                // Hands the whole record to the layout's data binding variable for any further
                // fields.
                holder.binding.setEvent(records.get(position));
            }

        }
        else{
            if(holder.bindingLoad != null) {
                // The loading row shows the shared AOS journal info, not data from this list.
                holder.bindingLoad.setJornalInfo(CommonDevice.journals.aosInfo);
            }
        }

    }


    public interface MyAdapterListener {
        void onItemClick(View v, int position);
    }
}
