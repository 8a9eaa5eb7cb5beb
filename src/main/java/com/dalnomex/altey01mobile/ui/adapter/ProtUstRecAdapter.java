/*
 * Feeds a RecyclerView from a list of ProtUstRecord entries, where a null entry stands for a
 * loading row rather than a record. getItemViewType picks the row kind from that null check, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills either the record's
 * numbered text, date and time, or the loading row's journal info from CommonDevice. Row clicks go
 * to onClickListener, which starts as a no-op; SetActivAndClick replaces it and also stores the
 * activity and device.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.ProtUstRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.databinding.ListItemEventBinding;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;

import java.util.List;

public class ProtUstRecAdapter extends RecyclerView.Adapter<ProtUstRecAdapter.UstViewHolder> {
    public interface MyAdapterListener{
        void onItemClick(View caller, int position);
    }
    public MyAdapterListener onClickListener;
    public CommonDevice laurelDevice;
    Activity currentActivity;
    final int VIEW_TYPE_LOADING = 0;
    final int VIEW_TYPE_ITEM = 1;
    private LayoutInflater inflater;
    private List<ProtUstRecord> records;
    private int layout;
    public ProtUstRecAdapter(Context context, List<ProtUstRecord> records) {
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        // The no-op default means a row clicked before SetActivAndClick runs does not dereference
        // a null listener.
        onClickListener= new MyAdapterListener() {
            @Override public void onItemClick(View caller, int position) { }
        };
    }
    //MyAdapterListener, metod obrabotki niazhatiia na dannuiu stroku RecyclerView
    //CommonDevice laurelDevice, nashe devicestvo s kotorym rabotaem
    public void SetActivAndClick(Activity currentActiv, MyAdapterListener onClick, CommonDevice laurelDevice)
    {
        currentActivity =currentActiv;
        onClickListener=onClick;
        this.laurelDevice=laurelDevice;
    }
    @NonNull
    @Override
    public ProtUstRecAdapter.UstViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Item rows use the inflater captured at construction, and loading rows use one taken from
        // the parent's context. Both are inflated unattached because RecyclerView attaches them
        // itself.
        if(viewType==VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.list_item_event, viewGroup, false);
            return new UstViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_loading, viewGroup, false);
            return new LoadingHolder(view);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // A null slot gives type 0 and anything else gives type 1; onBindViewHolder repeats the
        // same null test to choose which binding to fill.
        return records.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }
    @Override
    public void onBindViewHolder(@NonNull UstViewHolder holder, int position) {
        ProtUstRecord s = records.get(position);
        if(s!=null)
        {
            if(holder.binding!=null) {
                // Numbering is one-based, so the record at position 0 reads "1) " followed by its
                // text.
                holder.binding.tvReason.setText(String.valueOf(position + 1) + ") " + s.text);
                holder.binding.tvDT.setText(s.date);
                holder.binding.tvT.setText(s.time);
            }
        }
        else
        {
            if(holder.bindingLoad!=null) {
                // Loading rows show CommonDevice.journals.ustInfo, which is held statically, not
                // data from the list.
                holder.bindingLoad.setJornalInfo(CommonDevice.journals.ustInfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
    public class UstViewHolder extends RecyclerView.ViewHolder {
        ListItemEventBinding binding;
        ListLoadingBinding bindingLoad;

        /**
         * Both bindings are tried on every view. The assignment that does not match the inflated
         * layout's binding class throws a ClassCastException, which is swallowed and leaves that
         * field null; the null checks in onBindViewHolder rely on this. A loading view fails the
         * first assignment before its click handler is set, so loading rows get no click handler.
         */
        public UstViewHolder(View view){
            super(view);
            try {
                binding=DataBindingUtil.bind(view);
                binding.clItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read when the click happens, so the reported
                        // position follows the row even after items shift.
                        onClickListener.onItemClick(v, getAdapterPosition());
                    }
                });
            }
            catch (Exception e)
            {}
            try
            {
                bindingLoad=DataBindingUtil.bind(view);
            }catch (Exception e)
            {}
        }
    }
    private class LoadingHolder extends UstViewHolder {

        public LoadingHolder(View view){
            super(view);
        }
    }
}
