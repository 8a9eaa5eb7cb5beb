/*
 * Backs a ListView of checkable TZipFile rows showing each archive's date, time and size over
 * alternating backgrounds. A shared checkbox listener writes each box's state into the TZipFile at
 * the position held in its tag. The selections therefore live on the items, which getBox hands
 * back in a new list.
 */
package com.dalnomex.altey01mobile.ui.connect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.ui.TZipFile;

import java.util.ArrayList;

public class BoxAdapterZip extends BaseAdapter {
    Context ctx;
    LayoutInflater lInflater;

    ArrayList<TZipFile> objects;

    BoxAdapterZip(Context context, ArrayList<TZipFile> units) {
        ctx = context;
        objects = units;
        lInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions and shift when remove drops an earlier item.
        return i;
    }

    public void remove(TZipFile file)
    {
        // Removes the first TZipFile equal to the argument from the list the adapter displays.
        objects.remove(file);
    }

    ArrayList<TZipFile> getBox() {
        // A new list with the same TZipFile objects: the caller can change which items it holds
        // without touching the adapter, while box flags stay shared.
        ArrayList<TZipFile> box = new ArrayList<TZipFile>();
        for (TZipFile p : objects) {
            box.add(p);
        }
        return box;
    }

    // cклик по чекбоксу
    CompoundButton.OnCheckedChangeListener myCheckChangeList =new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Looks the item up by the position getView stored in the tag, so the state goes to
            // the archive currently shown in that recycled row.
            getZipFile((Integer) buttonView.getTag()).setBox(isChecked);
        }
    };
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.zip_listbox_item_check, parent, false);
        }

        TZipFile p = getZipFile(position);

        TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
        tvDate.setText(p.getDate());

        TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
        tvTime.setText(p.getTime());

        TextView tvSize = (TextView) view.findViewById(R.id.tvSize);
        tvSize.setText(p.getSize());

        if(position%2==1) {
            View llZip = view.findViewById(R.id.llZip);
            llZip.setBackgroundResource(R.color.colorGrayLight);
        } else {
            // a recycled odd row loses its gray
            view.findViewById(R.id.llZip).setBackgroundResource(0);
        }

        CheckBox cbBox = (CheckBox) view.findViewById(R.id.cbBox);
        // The tag is set before setChecked so that, if restoring the state on a reused box fires
        // the listener, it writes this row's flag to this row's archive rather than to the row
        // shown before.
        cbBox.setOnCheckedChangeListener(myCheckChangeList);
        cbBox.setTag(position);
        cbBox.setChecked(p.getBox());
        return view;
    }

    TZipFile getZipFile(int position) {
        return ((TZipFile) getItem(position));
    }


}
