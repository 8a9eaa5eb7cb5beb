/*
 * Lists the records of CommonDevice.journals.protOMPRecords in a RecyclerView, with one event row
 * for each non-null record and one loading row for each null entry. getItemViewType decides the
 * row kind, onCreateViewHolder inflates list_item_event or list_loading, and onBindViewHolder
 * writes the numbered joined reasons, date and time into the row. A loading row shows
 * CommonDevice.journals.ompInfo instead. Taps on clItem are passed to onClickListener, which is a
 * no-op until the Activity constructor or SetActivAndClick replaces it.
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
import com.dalnomex.altey01mobile.base.model.ProtOMPRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.databinding.ListItemEventBinding;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;

import java.util.List;

public class ProtOMPRecAdapter extends RecyclerView.Adapter<ProtOMPRecAdapter.OMPViewHolder>  {

    /**
     * Row kind codes: getItemViewType returns them and onCreateViewHolder branches on them.
     */
    final int VIEW_TYPE_LOADING = 0;
    final int VIEW_TYPE_ITEM = 1;
    /**
     * Stored by reference; a null entry at any index makes that row a loading row.
     */
    private List<ProtOMPRecord> records;
    private LayoutInflater inflater;
    private int layout;
    Activity currentActivity;
    public CommonDevice laurelDevice;
    @Override
    public OMPViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.list_item_event, parent, false);
            return new OMPViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading, parent, false);
            return new LoadingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(OMPViewHolder holder, int position) {
        ProtOMPRecord item = records.get(position);
        if (item != null) {
            // Non-empty reasons are joined with CRLF and empty ones are dropped: {"", "X", "Y"}
            // gives "X\r\nY", because a separator is added only once reason already holds text.
            String reason="";
            for (String _s:item.reasons) {
                if (!reason.equals("") && !_s.equals(""))
                    _s="\r\n"+_s;
                if (!_s.equals(""))
                    reason+=_s;
            }
            if (holder.binding!=null) {
                // The shown number is 1-based, so position 2 prints "3) ..."; the later
                // get(position-1) undoes the increment.
                holder.binding.tvReason.setText(String.valueOf(++position)+") "+reason);
                holder.binding.tvDT.setText(item.date);
                holder.binding.tvT.setText(item.time);
                holder.binding.setEvent(records.get(position-1));
            }
        }
        else {
            // bindingLoad is set only for holders built from list_loading, so this check keeps an
            // event row from being bound as a loading row.
            if (holder.bindingLoad!=null) {
                holder.bindingLoad.setJornalInfo(CommonDevice.journals.ompInfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Starts with a no-op listener so row taps never call a null onClickListener.
     */
    public ProtOMPRecAdapter(Context context, List<ProtOMPRecord> records) {
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        onClickListener=new MyAdapterListener(){
            @Override
            public void onItemClick(View view, int position) {
            }
        };
    }

    /**
     * Replaces the listener that existing holders call, since their handlers read onClickListener
     * when the tap happens.
     */
    public void SetActivAndClick(Activity act, MyAdapterListener click, CommonDevice device){
        this.laurelDevice=device;
        this.currentActivity=act;
        this.onClickListener=click;
    }


    public interface MyAdapterListener {
        void onItemClick(View view, int position);
    }

    public MyAdapterListener onClickListener;

    public ProtOMPRecAdapter(Activity act, MyAdapterListener click) {
        // Uses the static protOMPRecords list as its data, so it shows whatever that list holds.
        this(act, CommonDevice.journals.protOMPRecords);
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
     * The two tries each attempt one binding class; a mismatch is swallowed and leaves that field
     * null, which is why binding is checked before use.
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
                            // Reads the position when the tap happens, so the value can be
                            // RecyclerView.NO_POSITION (-1) for a row being removed.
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
         * A separate holder type for loading rows, with no behavior of its own.
         */
        private class LoadingHolder extends OMPViewHolder {
            public LoadingHolder(View view) {
                super(view);
            }
        }
    }
