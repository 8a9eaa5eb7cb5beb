/*
 * Backs a filterable list of TDevFolder rows, each showing serial, device name and file count. It
 * keeps two lists: objects is the full set, and publishObjects is what getCount, getItem and
 * getView read. Both start as the same list. The Filter builds a new list of folders whose serial
 * starts with the typed text and, once published, swaps it into publishObjects, so each later
 * filtering pass searches the full set again.
 */
package com.dalnomex.altey01mobile.ui.connect;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.ui.TDevFolder;

import java.util.ArrayList;

public class BoxAdapterFolder extends ArrayAdapter implements Filterable {
    Context ctx;
    LayoutInflater lInflater;

    public ArrayList<TDevFolder> objects;
    ArrayList<TDevFolder> publishObjects;

    CompoundButton.OnCheckedChangeListener myCheckChangeList =new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };
    BoxAdapterFolder(Context context, ArrayList<TDevFolder> units) {
        // The layout id passed to ArrayAdapter is not what rows use. getView inflates
        // zip_listbox_item itself, and getCount and getItem are overridden, so rows never come
        // from ArrayAdapter's own item storage.
        super(context,R.layout.zip_listbox_item);
        ctx = context;
        objects = units;
        publishObjects = units;
        lInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return publishObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return publishObjects.get(position);
    }
    public void update(){
        // Redraws after the caller changes the list in place; it does not reapply any filter.
        notifyDataSetChanged();
    }
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Filter calls this on the UI thread after performFiltering finishes on a worker
                // thread, so the list is swapped and redrawn together.
                publishObjects = (ArrayList<TDevFolder>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<TDevFolder> FilteredArrList = new ArrayList<TDevFolder>();

                // keeps the folders whose serial number starts with the typed text
                constraint = constraint.toString().toLowerCase();
                // Serials are compared as lowercase prefixes: typing "12" keeps serial 1234 but
                // not 5123. An empty text keeps every folder, because every string starts with the
                // empty string.
                for (int i = 0; i < objects.size(); i++) {
                    String serial= String.valueOf(objects.get(i).serial);
                    String data = serial.toLowerCase();
                    if (data.startsWith(constraint.toString()))  {
                        FilteredArrList.add(objects.get(i));
                    }
                }
                // set the Filtered result to return
                results.count = FilteredArrList.size();
                results.values = FilteredArrList;
                Log.e("VALUES", results.values.toString());
                return results;

            }
        };

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.zip_listbox_item, parent, false);
        }

        TDevFolder p = getFolderFile(position);

        TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
        tvDate.setText(p.getSerialString());

        TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
        tvTime.setText(p.devName);

        TextView tvSize = (TextView) view.findViewById(R.id.tvSize);
        tvSize.setText("Файлов: "+ p.count);

        if(position%2==1) {
            View llZip = view.findViewById(R.id.llZip);
            llZip.setBackgroundResource(R.color.colorGrayLight);
        } else {
            // a recycled odd row loses its gray
            view.findViewById(R.id.llZip).setBackgroundResource(0);
        }

        return view;
    }

    TDevFolder getFolderFile(int position) {
        // The position indexes publishObjects, so after filtering, position 0 is the first
        // matching folder, not the first folder of the full list.
        return ((TDevFolder) getItem(position));
    }

}
