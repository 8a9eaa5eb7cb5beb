/*
 * Builds the list of stored device folders and turns a tap on one of them into a DeviceActivity
 * session. onCreateView scans the app's download folder once and fills two parallel lists in the
 * same order: the parsed TDevFolder entries and their File paths. The adapter shows the first
 * list. The click handler maps the tapped entry back to its path through that shared order. The
 * chosen path goes into SharedViewModel's static folder field before the activity starts, and the
 * intent carries an empty Mac extra.
 */
package com.dalnomex.altey01mobile.ui.connect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.databinding.FragmentOfflineDevListBinding;
import com.dalnomex.altey01mobile.ui.TDevFolder;

import java.io.File;
import java.util.ArrayList;

/**
 * The devices whose files the app has stored, one folder "<caps>_№<serial>" each under
 * Downloads/<app folder>/; a tap opens an offline session on the folder.
 */
public class OfflineDevListFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOfflineDevListBinding binding = FragmentOfflineDevListBinding.inflate(inflater, container, false);
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getString(R.string.app_dload_folder));
        final ArrayList<TDevFolder> folders = new ArrayList<>();
        final ArrayList<File> paths = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, so an app that has
        // stored nothing shows an empty list instead of crashing.
        File[] list = root.listFiles();
        if (list != null)
            for (File dir : list) {
                // Only folders whose name contains "_№" are parsed; plain files and any other
                // folders are skipped without building a TDevFolder.
                if (!dir.isDirectory() || !dir.getName().contains("_№")) continue;
                // A folder joins both lists only if the TDevFolder constructor returns; if it
                // throws a RuntimeException, neither list grows, so the two lists keep the same
                // indexes.
                try {
                    folders.add(new TDevFolder(dir));
                    paths.add(dir);
                } catch (RuntimeException e) {
                    // not a device folder
                }
            }
        final BoxAdapterFolder adapter = new BoxAdapterFolder(getContext(), folders);
        binding.lvOfflineDevList.setAdapter(adapter);
        binding.lvOfflineDevList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TDevFolder folder = adapter.getFolderFile(position);
                // indexOf finds the first entry equal to the tapped one, and the same index in
                // paths names its folder; this holds only because both lists were filled in step.
                File dir = paths.get(folders.indexOf(folder));
                // The folder path travels through SharedViewModel's static field, not the intent;
                // only the device name, the folder name and an empty Mac go as extras.
                SharedViewModel.setDir(dir.getPath());
                Intent intent = new Intent(getActivity(), DeviceActivity.class);
                intent.putExtra("deviceBluetoothName", folder.devName);
                intent.putExtra("NickName", dir.getName());
                intent.putExtra("Mac", "");
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }
}
