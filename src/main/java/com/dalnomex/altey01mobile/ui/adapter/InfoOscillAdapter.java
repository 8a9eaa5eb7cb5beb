/*
 * Lists oscillogram entries in a RecyclerView through data binding, and passes clicks on each
 * row's two controls to a MyAdapterListener with the row's adapter position. Items are only
 * appended or cleared. setItems posts notifyDataSetChanged to the UI thread through the stored
 * Activity, so the refresh runs there whatever thread called it. setItemsWithoutNotify and
 * clearItems send no notification and leave that to a later updateItems call. If no Activity was
 * given, setItems adds items without notifying.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.databinding.ItemViewOscillogrammBinding;
import com.dalnomex.altey01mobile.ui.model.OscillInfoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InfoOscillAdapter extends RecyclerView.Adapter<InfoOscillAdapter.OscillInfoViewHolder> {
    private List<OscillInfoModel> oscillInfo = new ArrayList<>();
    Activity currentActivity=null;
    public MyAdapterListener onClickListener;
    public InfoOscillAdapter() {
        // No-op listener so clicks before SetActivAndClick don't reach a null field.
        onClickListener= new MyAdapterListener() {

            public void onDownClick(View v, int position) {

            }
            public void onCancelDownClick(View v, int position) {

            }
        };

    }
    public InfoOscillAdapter(Activity currentActivity,MyAdapterListener onClickListener) {
        this.currentActivity=currentActivity;
        this.onClickListener= onClickListener;

    }

    /**
     * Meant for use after the no-arg constructor; rows already created pick up the new listener,
     * since their click handlers read the field at click time.
     */
    public void SetActivAndClick(Activity currentActivity,MyAdapterListener onClickListener){
        this.currentActivity=currentActivity;
        this.onClickListener= onClickListener;
    }

    @Override
    public OscillInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewOscillogrammBinding binding = ItemViewOscillogrammBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OscillInfoViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(OscillInfoViewHolder holder, final int position) {
        // A null entry binds nothing, so a reused holder keeps its old content; otherwise even
        // positions get grey and odd ones transparent, e.g. position 0 grey, 1 clear.
        if (oscillInfo.get(position)==null){
            return;
        }
        // alternate row background
        holder.binding.getRoot().setBackgroundColor(Color.parseColor((position & 1) == 1 ? "#00000000" : "#4E4E4E"));
        holder.binding.setOscil(oscillInfo.get(position));
    }

    @Override
    public int getItemCount() {
        return oscillInfo.size();
    }


    public OscillInfoModel getItem(int position) {
        return oscillInfo.get(position);
    }


    public void setItems(Collection<OscillInfoModel> aosInfos) {
        // Appends rather than replaces; call clearItems first to reload the whole list.
        oscillInfo.addAll(aosInfos);
        // Notification is posted to the UI thread because RecyclerView must be told of changes
        // there.
        if (currentActivity!=null)
        currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                notifyDataSetChanged();
            }
        });
    }
    /**
     * The caller must call updateItems afterwards on the UI thread, or the RecyclerView keeps
     * using the old count.
     */
    public void setItemsWithoutNotify(Collection<OscillInfoModel> aosInfos) {
        oscillInfo.addAll(aosInfos);
    }

    /**
     * Sends no notification; follow with updateItems.
     */
    public void clearItems() {
        oscillInfo.clear();
    }


    public void updateItems(){

        notifyDataSetChanged();

    }
    class OscillInfoViewHolder extends RecyclerView.ViewHolder {
        public OscillInfoViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // getAdapterPosition is read at click time and is NO_POSITION (-1) if the row is being
            // removed.
            binding.button4.setOnClickListener(new View.OnClickListener(){

                public void onClick(View v){
                    onClickListener.onDownClick(v, getAdapterPosition());
                }
            });
            binding.pbDownOscill.setOnClickListener(new View.OnClickListener(){

                public void onClick(View v){
                    onClickListener.onCancelDownClick(v, getAdapterPosition());
                }
            });
        }

        ItemViewOscillogrammBinding binding;
    }

    /**
     * Gets button4 clicks as onDownClick and pbDownOscill clicks as onCancelDownClick, each with
     * the row position.
     */
    public interface MyAdapterListener {

        void onDownClick(View v, int position);
        void onCancelDownClick(View v, int position);


    }
}
