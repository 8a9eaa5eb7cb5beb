/*
 * Shows the records of CommonDevice.journals' sign list in a RecyclerView, with one event row per
 * non-null record and a loading row for each null entry. getItemViewType picks the row kind,
 * onCreateViewHolder inflates list_item_event or list_loading, and onBindViewHolder writes the
 * numbered text, date and time. A loading row shows CommonDevice.journals.signInfo instead. Taps
 * on clItem go to onClickListener, a no-op until SetActivAndClick supplies a real one.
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
import com.dalnomex.altey01mobile.base.model.ProtSignRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.databinding.ListItemEventBinding;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;

import java.util.List;

public class ProtSignRecAdapter  extends RecyclerView.Adapter<ProtSignRecAdapter.SignViewHolder>  {
    /**
     * Codes that getItemViewType returns and onCreateViewHolder tests; any code other than
     * VIEW_TYPE_ITEM gets the loading layout.
     */
    final int VIEW_TYPE_LOADING = 0;
    final int VIEW_TYPE_ITEM = 1;
    /**
     * The caller's list, held by reference; a null entry becomes a loading row.
     */
    private List<ProtSignRecord> records;
    private LayoutInflater inflater;
    private int layout;
    Activity currentActivity;
    public CommonDevice laurelDevice;
    @Override
    public SignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.list_item_event, parent, false);
            return new  SignViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading, parent, false);
            return new  LoadingHolder(view);
        }
    }

    // A null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        return (records.get(position) == null) ? VIEW_TYPE_LOADING :
                VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(SignViewHolder holder, int position) {
        ProtSignRecord item = records.get(position);
        if (item != null) {
            if (holder.binding!=null) {
                // The shown number is position + 1, so the first record prints "1) " followed by
                // its text.
                holder.binding.tvReason.setText(String.valueOf(++position)+") "+item.text);
                holder.binding.tvDT.setText(item.date);
                holder.binding.tvT.setText(item.time);
            }
        }
        else {
            // bindingLoad is non-null only for holders built from list_loading.
            if (holder.bindingLoad!=null) {
                holder.bindingLoad.setJornalInfo(CommonDevice.journals.signInfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * A no-op listener, so taps before SetActivAndClick reach a listener instead of null.
     */
    public ProtSignRecAdapter(Context context, List<ProtSignRecord> records) {
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        onClickListener=new MyAdapterListener(){
            @Override
            public void onItemClick(View view, int position) {
            }
        };
    }

    /**
     * The new listener also serves holders created earlier, because their handlers read
     * onClickListener on each tap.
     */
    public void SetActivAndClick(Activity act, MyAdapterListener click, CommonDevice device){
        this.currentActivity=act;
        this.onClickListener=click;
        this.laurelDevice=device;

    }


    public interface MyAdapterListener {
        void onItemClick(View view, int position);
    }

    public MyAdapterListener onClickListener;

    /**
     * Each try attempts one binding class; the one that does not match the inflated layout fails
     * quietly and stays null.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {
        ListItemEventBinding binding;
        ListLoadingBinding bindingLoad;
        public SignViewHolder(View view){
            super(view);
            try {
                binding=DataBindingUtil.bind(view);
                binding.clItem .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the position at tap time, which is RecyclerView.NO_POSITION (-1)
                        // if the row is being removed.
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
     * Marks loading rows with their own holder type; it adds no behavior.
     */
    private class LoadingHolder extends SignViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }
}
