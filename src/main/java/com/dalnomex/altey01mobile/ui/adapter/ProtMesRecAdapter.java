/*
 * Shows the records of CommonDevice.journals.protMesRecords in a RecyclerView, with one event row
 * for each non-null record and one loading row for each null entry. getItemViewType picks the row
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row from
 * the same records list. That list must not change between these calls unless the adapter is
 * notified. Taps on a row's clItem go to onClickListener, which starts as a no-op and is replaced
 * by the Activity constructor or by SetActivAndClick.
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
import com.dalnomex.altey01mobile.base.model.ProtMesRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.databinding.ListItemEventBinding;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;

import java.util.List;

public class ProtMesRecAdapter extends RecyclerView.Adapter<ProtMesRecAdapter.MesViewHolder> {
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; any code other than
     * VIEW_TYPE_ITEM gets the loading layout.
     */
    final int VIEW_TYPE_LOADING = 0;
    final int VIEW_TYPE_ITEM = 1;
    /**
     * Held by reference, not copied, so the caller's later edits show here once the adapter is
     * notified.
     */
    private List<ProtMesRecord> records;
    private LayoutInflater inflater;
    private int layout;
    Activity currentActivity;
    public CommonDevice laurelDevice;

    @Override
    public MesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.list_item_event, parent, false);
            return new MesViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading, parent, false);
            return new LoadingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(MesViewHolder holder, int position) {
        ProtMesRecord item = records.get(position);
        if (item != null) {
            // Joins the non-empty reasons with CRLF and adds a separator only between two
            // non-empty parts: reasons {"A", "", "B"} give "A\r\nB", and an empty array gives "".
            String reason = "";
            for (String _s : item.reasons) {
                if (!reason.equals("") && !_s.equals(""))
                    _s = "\r\n" + _s;
                if (!_s.equals(""))
                    reason += _s;
            }
            if (holder.binding!=null) {
                // ++position turns the 0-based position into the 1-based number shown, so position
                // 0 prints "1) ...", and get(position-1) then reads that same record again.
                holder.binding.tvReason.setText(String.valueOf(++position) + ") " + reason);
                holder.binding.tvDT.setText(item.date);
                holder.binding.tvT.setText(item.time);
                holder.binding.setEvent(records.get(position-1));
            }
        }
        else {
            // Only a holder inflated from the loading layout has bindingLoad set.
            if (holder.bindingLoad!=null) {
                holder.bindingLoad.setJornalInfo(CommonDevice.journals.mesInfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The no-op listener lets clicks that come before SetActivAndClick reach a listener instead of
     * null.
     */
    public ProtMesRecAdapter(Context context, List<ProtMesRecord> records) {
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        onClickListener = new MyAdapterListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        };
    }

    /**
     * Holders made earlier also pick up the new listener, because their click handlers read
     * onClickListener when the click happens.
     */
    public void SetActivAndClick(Activity act, MyAdapterListener click, CommonDevice device) {
        currentActivity = act;
        onClickListener = click;
        laurelDevice = device;
    }

    public interface MyAdapterListener {
        void onItemClick(View view, int position);
    }

    public MyAdapterListener onClickListener;

    /**
     * Shares the static journal list, so data loaded into it appears here after the caller
     * notifies the adapter.
     */
    public ProtMesRecAdapter(Activity act, MyAdapterListener click) {
        this(act, CommonDevice.journals.protMesRecords);
        this.currentActivity = act;
        this.onClickListener = click;
    }

    // A null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        return (records.get(position) == null) ? VIEW_TYPE_LOADING:
                VIEW_TYPE_ITEM;
    }

    /**
     * Each try attempts one binding type and swallows its failure, so the field that does not
     * match the inflated layout stays null; onBindViewHolder checks for this.
     */
    public class MesViewHolder extends RecyclerView.ViewHolder {
        ListItemEventBinding binding;
        ListLoadingBinding bindingLoad;

        public MesViewHolder(View view) {
            super(view);
            try {
                binding = DataBindingUtil.bind(view);
                binding.clItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, so the listener gets the row's
                        // current position, or RecyclerView.NO_POSITION (-1) while the row is
                        // being removed.
                        onClickListener.onItemClick(view, getAdapterPosition());
                    }
                });
            } catch (Exception e) {

            }
            try {
                bindingLoad = DataBindingUtil.bind(view);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Gives loading rows their own holder type; it adds no behavior to MesViewHolder.
     */
    private class LoadingHolder extends MesViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }
}
