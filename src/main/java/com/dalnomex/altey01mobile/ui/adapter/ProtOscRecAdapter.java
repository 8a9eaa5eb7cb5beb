/*
 * Shows the records of CommonDevice.journals.protOscRecords in a RecyclerView, with one row per
 * non-null record and a loading row for each null entry. getItemViewType selects the row kind,
 * onCreateViewHolder inflates ListItemOscBinding or ListLoadingBinding, and onBindViewHolder
 * writes the numbered text, date and time and hands the record to the binding. Each item row wires
 * three controls to a three-method MyAdapterListener: button4 to onDownClick, clItem to
 * onItemClick, and pbDownOscill to onCancelDownClick. The listener starts as a no-op and is
 * replaced by the Activity constructor or by SetActivAndClick.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.base.model.ProtOscRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.databinding.ListItemOscBinding;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;

import java.util.List;

public class ProtOscRecAdapter extends RecyclerView.Adapter<ProtOscRecAdapter.OscillInfoViewHolder>  {
    /**
     * Codes that getItemViewType returns and onCreateViewHolder tests; any code other than
     * VIEW_TYPE_ITEM gives the loading layout.
     */
    final int VIEW_TYPE_LOADING = 0;
    final int VIEW_TYPE_ITEM = 1;
    /**
     * The caller's list, kept by reference; a null entry marks a loading row.
     */
    private List<ProtOscRecord> records;
    private LayoutInflater inflater;
    private int layout;
    Activity currentActivity;
    @Override
    public OscillInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            ListItemOscBinding binding;
            // Uses the generated inflate method with the parent's context, so the stored inflater
            // is not needed here.
            binding = ListItemOscBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OscillInfoViewHolder(binding.getRoot());
        } else {
            ListLoadingBinding bindingLoad;
            bindingLoad = ListLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LoadingHolder(bindingLoad.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(OscillInfoViewHolder holder, int position) {
        ProtOscRecord item = records.get(position);
        if (item != null) {
                // Prints a 1-based number, so position 0 shows "1) " plus the record's text;
                // get(position - 1) then reads the same record again for setOscil.
                holder.binding.tvReason.setText(String.valueOf(++position)+") "+item.text);
                holder.binding.tvDT.setText(item.date);
                holder.binding.tvT.setText(item.time);
                holder.binding.setOscil(records.get(position - 1));
        }
        else {
            // Only a holder inflated from the loading layout has bindingLoad set.
            if (holder.bindingLoad!=null) {
                holder.bindingLoad.setJornalInfo(CommonDevice.journals.oscInfo);
            }

        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * All three callbacks start as no-ops, so taps made before a real listener is set do nothing
     * instead of hitting null.
     */
    public ProtOscRecAdapter(Context context, List<ProtOscRecord> records) {
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        this.currentActivity=null;
        onClickListener=new MyAdapterListener(){
            @Override
            public void onDownClick(View view, int position) {
            }

            @Override
            public void onCancelDownClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        };
    }

    /**
     * Holders that already exist use the new listener, because each handler reads onClickListener
     * when the tap happens.
     */
    public void SetActivAndClick(Activity act,MyAdapterListener click){
        this.currentActivity=act;
        this.onClickListener=click;
    }


    public interface MyAdapterListener {
        void onDownClick(View view, int position);
        void onCancelDownClick(View view, int position);
        void onItemClick(View view, int position);
    }

    public MyAdapterListener onClickListener;

    public ProtOscRecAdapter(Activity act, MyAdapterListener click) {
        // Shares the static protOscRecords list, so the rows follow that list once the adapter is
        // notified.
        this(act, CommonDevice.journals.protOscRecords);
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
     * Each try attempts one binding class and swallows its failure, so only the field that matches
     * the inflated layout ends up set.
     */
    class OscillInfoViewHolder extends RecyclerView.ViewHolder {
        ListItemOscBinding binding;
        ListLoadingBinding bindingLoad;
            public OscillInfoViewHolder(View view){
                super(view);
                try {
                    binding=(DataBindingUtil.bind(view));

                    binding.button4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is taken when the tap happens; it is
                            // RecyclerView.NO_POSITION (-1) if the row is being removed.
                            onClickListener.onDownClick(view,getAdapterPosition());
                        }
                    });
                    binding.clItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickListener.onItemClick(view,getAdapterPosition());
                        }
                    });
                    binding.pbDownOscill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The progress bar itself receives the tap and reports it as
                            // onCancelDownClick for this row.
                            onClickListener.onCancelDownClick(view,getAdapterPosition());
                        }
                    });
                }catch (Exception e){

                }
                try {
                    bindingLoad=(DataBindingUtil.bind(view));

                    }catch (Exception e){

                     }

            }
        }

        /**
         * A separate holder type for loading rows; it adds nothing to OscillInfoViewHolder.
         */
        private class LoadingHolder extends OscillInfoViewHolder {
            public LoadingHolder(View view) {
                super(view);
            }
        }
    }
