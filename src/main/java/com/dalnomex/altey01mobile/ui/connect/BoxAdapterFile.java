/*
 * Backs a ListView of checkable TFile rows, drawing each row's type label, name, size and striped
 * background from the TFile at that position. Checking a box writes the new state back into that
 * TFile through one shared listener. The listener finds the item by the position stored in the
 * box's tag, so getBox and the caller see the selections on the file objects themselves.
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
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.ui.TFile;

import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class BoxAdapterFile extends BaseAdapter {
    Context ctx;
    LayoutInflater lInflater;
    ArrayList<TFile> objects;

    BoxAdapterFile(Context context, ArrayList<TFile> units) {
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
        // Ids are just positions, so they change when remove shifts the list.
        return i;
    }
    public  void remove(TFile file)
    {
        // Removes the first TFile equal to the argument from the same list the adapter displays.
        objects.remove(file);
    }
    ArrayList<TFile> getBox() {
        // Returns a new list holding the same TFile objects. Adding to or removing from it leaves
        // the adapter untouched, while box flags set on those files are shared.
        ArrayList<TFile> box = new ArrayList<TFile>();
        for (TFile p : objects) {
                box.add(p);
        }
        return box;
    }
    // cклик по чекбоксу
    CompoundButton.OnCheckedChangeListener myCheckChangeList =new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag holds the row position set in getView, so the check state lands on the file
            // currently shown in that row.
            getFile((Integer) buttonView.getTag()).setBox(isChecked);
        }
    };
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.file_listbox_item_check, parent, false);
        }

        TFile p = getFile(position);
        // The type label comes from the folder name in the path. Paths containing "Осциллограммы"
        // show CFF, those containing "Файлы конфигурации" show BIN, and every other path shows
        // PDF.
        if(p.getFilePath().contains("Осциллограммы"))
        {
            TextView tvDate = view.findViewById(R.id.tvDate);
            tvDate.setText("CFF");
        }
        else if(p.getFilePath().contains("Файлы конфигурации"))
        {
            TextView tvDate = view.findViewById(R.id.tvDate);
            tvDate.setText("BIN");
        }
        else
        {
            TextView tvDate = view.findViewById(R.id.tvDate);
            tvDate.setText("PDF");
        }
        if(p.getFilePath().contains("Файлы конфигурации"))
        {
            // Configuration files are shown without their extension, so "name.bin" becomes "name";
            // other files keep the full filename.
            String dateString=FilenameUtils.removeExtension(p.filename);
            if(CommonDevice.IdDev==221)
            {
            }
            TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvTime.setText(dateString);
        }
        else
        {
            TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvTime.setText(p.filename);
        }

        TextView tvSize = (TextView) view.findViewById(R.id.tvSize);
        tvSize.setText(p.getSize());

        // Odd positions get the gray background, even ones none.
        if(position%2==1) {
            View llZip = view.findViewById(R.id.llZip);
            llZip.setBackgroundResource(R.color.colorGrayLight);
        } else {
            // a recycled odd row loses its gray
            view.findViewById(R.id.llZip).setBackgroundResource(0);
        }
        CheckBox cbBox = (CheckBox) view.findViewById(R.id.cbBox);
        // The tag is set before setChecked because setChecked on a recycled box can fire the
        // listener. The listener must then update this row's file rather than the one the view
        // showed before, and the value it writes back is the file's own flag.
        cbBox.setOnCheckedChangeListener(myCheckChangeList);
        cbBox.setTag(position);
        cbBox.setChecked(p.getBox());
        return view;
    }
    TFile getFile(int position) {
        return ((TFile) getItem(position));
    }
}
