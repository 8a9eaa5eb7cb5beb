/*
 * Shows the zip archives in the shared view model's directory as a checkable list and lets the
 * user share or delete them. onCreateView scans the directory and wraps each file in a TZipFile.
 * It keeps only entries whose isInit flag is set and hands them to a BoxAdapterZip. The adapter's
 * getBox() list then holds the state that the select-all, delete and share buttons read and
 * change. Tapping a row shares that one file at once, while the buttons act on the checked rows,
 * and all sharing goes through FileProvider content URIs under one fixed authority.
 */
package com.dalnomex.altey01mobile.ui.connect;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.databinding.FragmentZiplistBinding;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.TZipFile;

import java.io.File;
import java.util.ArrayList;

public class ZipListFragment extends Fragment {

    private ConnectViewModel connectViewModel;
    public DeviceViewModel deviceViewModel;
    public MtDevice laurelDevice;
    ListView lvZips;

    ArrayList<TZipFile> zips = new ArrayList<>();

    /**
     * sAdapter is the adapter that the list view and every button handler use; each entry's
     * getBox()/setBox() flag is that row's checked state.
     */
    BoxAdapterZip sAdapter, boxAdapterZip;

    private SharedViewModel sharedViewModel;
    FragmentZiplistBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        String PATH = SharedViewModel.getDir();

        View view = inflater.inflate(R.layout.fragment_ziplist,null);

        File directory = new File(PATH);
        ArrayList<File> files = Utils.listFilesZip(directory);

        // This local list shadows the field of the same name, and the row click listener below
        // captures it, so a clicked position indexes the same list that was passed to the adapter.
        ArrayList<TZipFile> zips = new ArrayList<>();
        String[] vZipsDates = new String[files.size()];
        String[] vZipsTimes = new String[files.size()];
        String[] vZipsSize = new String[files.size()];
        String[] vZipsPath = new String[files.size()];
        String[] vZipsName = new String[files.size()];
        String[] sched = new String[files.size()];


        // i advances only for accepted files, so zips.get(i) is always the entry just added; with
        // five files of which two fail isInit, the arrays end with two null slots.
        int i=0;
        for (File file:files)
        {
            TZipFile zipFile = new TZipFile(file);

            if (!zipFile.isInit) continue;

            zips.add(zipFile);

            vZipsDates[i] = zips.get(i).getDate();
            vZipsTimes[i] = zips.get(i).getTime();
            vZipsSize[i] = zips.get(i).getSize();
            vZipsPath[i] = zips.get(i).getFilePath();
            vZipsName[i] = zips.get(i).getFileName();
            i++;
        }

        sAdapter = new BoxAdapterZip(this.getContext(),zips);

        lvZips = (ListView) view.findViewById(R.id.lvZips);
        lvZips.setAdapter(sAdapter);

        // Tapping a row sends only that file through ACTION_SEND; the URI is built before the
        // existence check, and if the file is gone no chooser opens.
        lvZips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View itemClicked, final int position, long id) {
                Intent intent = new Intent(Intent.ACTION_SEND);

                File file = new File(zips.get(position).getFilePath());
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.dalnomex.altey01mobile.provider", file);

                if (file.exists())
                {
                    intent.setType("application/zip");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Отправка файла...");
                    intent.putExtra(Intent.EXTRA_TEXT, "Отправка файла...");
                    startActivity(Intent.createChooser(intent,"Share File"));
                }
            }
        });

        Button btnZipSelectAll=(Button)view.findViewById(R.id.btnZipSelectAll);
        Button btnZipDel=(Button)view.findViewById(R.id.btnZipDel);
        Button btnZipShare=(Button)view.findViewById(R.id.btnZipShare);

        // One listener serves all three buttons and picks the action from the clicked view's ID.
        View.OnClickListener oclBtnZipFileEvents = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnZipDel:
                        removeItems();
                        break;
                    case R.id.btnZipSelectAll:
                        selectAllItems();
                        break;
                    case R.id.btnZipShare:
                        shareItems();
                        break;
                }
            }
        };

        btnZipDel.setOnClickListener(oclBtnZipFileEvents);
        btnZipSelectAll.setOnClickListener(oclBtnZipFileEvents);
        btnZipShare.setOnClickListener(oclBtnZipFileEvents);

        TextView tvZipsSerial = (TextView)view.findViewById(R.id.tvZipSerial);
        // The serial from the shared view model is shown with a "№" prefix.
        tvZipsSerial.setText("№"+sharedViewModel.getSerial());

        return view;
    }

    /**
     * Counts the checked entries to pick the intent: exactly one gives ACTION_SEND with a single
     * EXTRA_STREAM, more than one gives ACTION_SEND_MULTIPLE with a URI list, and zero returns
     * without opening a chooser. For example, three checked rows yield one intent carrying three
     * URIs.
     */
    private void shareItems() {

        Intent intent;

        int countZips = 0;
        for (TZipFile zip: sAdapter.getBox())
            if (zip.getBox()) countZips++;

        if (countZips == 1){
            intent = new Intent(Intent.ACTION_SEND);

            for (TZipFile zip: sAdapter.getBox()) {
                if (!zip.getBox()) continue;

                File file = new File(zip.getFilePath());

                Uri uri = FileProvider.getUriForFile(getActivity(), "com.dalnomex.altey01mobile.provider", file);

                // In the single case the type and stream are attached only if the file still
                // exists; the multiple branch below adds URIs without that check.
                if (file.exists())
                {
                    intent.setType("application/zip");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
            }
        }
        else if (countZips>1)
        {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);

            intent.setType("application/zip");
            ArrayList<Uri> fileUris = new ArrayList<Uri>();
            Uri fileUri;

            for (TZipFile zip: sAdapter.getBox())
            {
                if (!zip.getBox()) continue;

                File file = new File(zip.getFilePath());
                file = new File(zip.getFilePath());
                fileUri = FileProvider.getUriForFile(getActivity(), "com.dalnomex.altey01mobile.provider", file);
                fileUris.add(fileUri);
            }

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,fileUris);
        }
        else
            return;

        // Subject, text and chooser are shared by both branches, which is why intent is declared
        // before the if.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Отправка файла...");
        intent.putExtra(Intent.EXTRA_TEXT, "Отправка файла...");
        startActivity(Intent.createChooser(intent,"Share File"));
    }

    /**
     * Asks for confirmation before deleting the checked files from storage; the negative button
     * only cancels the dialog.
     */
    private void removeItems() {
        Typeface face = Typeface.SANS_SERIF;
        AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
        adb.setTitle("Удаление файлов");
        adb.setMessage("Вы уверены, что хотите удалить выбранные файлы с телефона?");
        adb.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        adb.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                for (TZipFile zip: sAdapter.getBox()) {
                    if (!zip.getBox()) continue;

                    // A row leaves the adapter only when delete() returns true, so a file that
                    // could not be deleted stays in the list.
                    if (new File(zip.getFilePath()).delete())
                        sAdapter.remove(zip);
                }

                // After deletion, any remaining checked rows are the files that failed to delete;
                // unchecking them keeps them out of the next share or delete.
                for (TZipFile zip: sAdapter.getBox())
                    if (zip.getBox())
                        zip.setBox(false);

                sAdapter.notifyDataSetChanged();
            }
        });

        AlertDialog alert = adb.create();

        // getButton returns null until the dialog has been shown, so the buttons are styled after
        // show(), and the null checks guard that call.
        alert.show();

        Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (buttonNegative != null)
        {
            buttonNegative.setTextColor(Color.BLACK);
            buttonNegative.setTypeface(face);
        }
            Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        if (buttonPositive != null)
        {
            buttonPositive.setTextColor(Color.BLACK);
            buttonPositive.setTypeface(face);
        }

        // The app's targetSdkVersion decides whether the custom background is applied; if the
        // package lookup throws, sdk stays 0 and the background is skipped.
        int sdk = 0;
        try {
            sdk = ((AppCompatActivity)getActivity()).getPackageManager().getPackageInfo(((AppCompatActivity)getActivity()).getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            alert.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.contacts_buttonstyle));
        }
    }

    /**
     * Works as a toggle: if every row is checked, all are cleared, otherwise all are checked. With
     * two of three checked, one press checks all three and the next clears them; on an empty list
     * allBox stays true and nothing changes.
     */
    private void selectAllItems() {
        // нажатие кнопки "Все"
        boolean allBox = true;
        for (TZipFile file : sAdapter.getBox())
            if (!file.getBox())
                allBox = false;

        if (allBox)
            for (TZipFile file : sAdapter.getBox())
                file.setBox(false);
        else
            for (TZipFile file : sAdapter.getBox())
                file.setBox(true);

        // The list is redrawn so the checkboxes show the new flags.
        sAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void OnCreate(){
    }

    /**
     * Does nothing; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

}
