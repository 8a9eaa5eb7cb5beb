/*
 * Shows the files stored for a device as nine checkable lists and lets the user open, share or
 * delete them. Each list holds one category, chosen by the journal-type text found in the file's
 * path. onCreateView scans the directory from SharedViewModel.getDir() and sorts the files into
 * nine TFile lists, each wrapped in its own BoxAdapterFile. It then hides some categories
 * according to CommonDevice.IdDev and wires one item-click listener and three buttons. The buttons
 * share one piece of state, the check flag on each TFile, read through every adapter's getBox().
 * After any change the adapters are notified and each list is re-measured by updateListViewHeight,
 * because every list is sized to its full content.
 */
package com.dalnomex.altey01mobile.ui.connect;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.databinding.FragmentZiplistBinding;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.TFile;
import com.dalnomex.altey01mobile.ui.devices.PdfHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Fragment whose whole behaviour is set up in onCreateView; the other lifecycle overrides do
 * nothing.
 */
public class FileListFragment extends Fragment {
    private ConnectViewModel connectViewModel;
    ListView lvMes;
    ListView lvUst;
    BoxAdapterFile sAdapterMes;
    BoxAdapterFile sAdapterUst;
    /**
     * One list per category, filled once in onCreateView; the item-click listener indexes these
     * lists directly by row position, so each must stay in the order its adapter shows.
     */
    ArrayList<TFile> filesMes = new ArrayList<>();
    ArrayList<TFile> filesUst = new ArrayList<>();
    ArrayList<TFile> filesSign = new ArrayList<>();
    ArrayList<TFile> filesEvent = new ArrayList<>();
    ArrayList<TFile> filesOmp = new ArrayList<>();
    ArrayList<TFile> filesOverheat = new ArrayList<>();
    ArrayList<TFile> filesEmergencyShutdown = new ArrayList<>();
    ArrayList<TFile> filesOsc = new ArrayList<>();
    ArrayList<TFile> filesConfig = new ArrayList<>();
    ListView lvSign;
    ListView lvEvent;
    ListView lvOmp;
    ListView lvOverheat;
    ListView lvEmergencyShutdown;
    ListView lvOsc;
    ListView lvConfig;

    TextView tvMes;
    TextView tvUst;
    TextView tvSign;
    TextView tvEvent;
    TextView tvOmp;
    TextView tvOverheat;
    TextView tvEmergencyShutdown;
    TextView tvOsc;
    TextView tvConfig;

    FragmentZiplistBinding binding;
    BoxAdapterFile boxAdapterZip;

    private SharedViewModel sharedViewModel;

    BoxAdapterFile sAdapterOmp;
    public DeviceViewModel deviceViewModel;

    BoxAdapterFile sAdapterEvent;
    BoxAdapterFile sAdapterOsc;
    BoxAdapterFile sAdapterOverheat;
    BoxAdapterFile sAdapterSign;
    BoxAdapterFile sAdapterEmergenctShutdown;
    BoxAdapterFile sAdapterConfig;
    /**
     * Taken from the activity-scoped provider, so every fragment of the same activity that asks
     * for MtDevice gets this same instance.
     */
    public MtDevice laurelDevice;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Both view models are scoped to the activity rather than the fragment, so state such as
        // the serial number shown below is shared with other screens of that activity.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        laurelDevice = ViewModelProviders.of(getActivity()).get(MtDevice.class);

        final View root = inflater.inflate(R.layout.fragment_filelist, null);

        // The directory comes from a static getter, so it does not depend on the sharedViewModel
        // instance fetched above.
        String path = SharedViewModel.getDir();
        String mydir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString();
        mydir += "/" + getResources().getString(R.string.app_dload_folder);

        // The arrays below are sized to every file found, including files that match no category,
        // so the index i used to fill them can never run past their end.
        ArrayList<File> fs = Utils.listFilesWithSubFolders(new File(path));
        String[] sysName = new String[fs.size()];
        String[] sysPath = new String[fs.size()];
        String[] sysSize = new String[fs.size()];
        // i counts only the files that land in a category, because the unmatched branch skips the
        // increment with continue.
        int i = 0;

        // The branches are tested in order and the first substring found in the path decides the
        // category. A path containing two of these substrings therefore goes only to the earlier
        // branch, so reordering the branches can move files between lists.
        for (File f : fs) {
            String filePath = f.getPath();
            TFile tFile;
            // Each matched file is wrapped in one TFile, and that same object is stored in its
            // category list; later the check flag set on it is what share, delete and select-all
            // read.
            if (filePath.contains("Журнал изменений уставок")) {
                tFile = new TFile(f);
                filesUst.add(tFile);
                sysName[i] = tFile.getSize();
                sysPath[i] = tFile.getFilePath();
                sysSize[i] = tFile.getFileName();

            } else if (filePath.contains("Системный журнал")) {
                tFile = new TFile(f);
                filesMes.add(tFile);
                sysName[i] = tFile.getSize();
                sysPath[i] = tFile.getFilePath();
                sysSize[i] = tFile.getFileName();

            } else if (filePath.contains("Журнал съема сигнализации")) {
                tFile = new TFile(f);
                filesSign.add(tFile);
                sysName[i] = tFile.getSize();
                sysPath[i] = tFile.getFilePath();
                sysSize[i] = tFile.getFileName();

            } else if (filePath.contains("Журнал аварийных отключений")) {
                tFile = new TFile(f);
                filesEmergencyShutdown.add(tFile);
                sysName[i] = tFile.getSize();
                sysPath[i] = tFile.getFilePath();
                sysSize[i] = tFile.getFileName();

            }
            else if (filePath.contains("Журнал событий")) {
                // This branch comes after the emergency-shutdown and signalling branches, so a
                // path containing one of those substrings is never put in the event list.
                tFile = new TFile(f);
                filesEvent.add(tFile);
                sysName[i] = tFile.getSize();
                sysPath[i] = tFile.getFilePath();
                sysSize[i] = tFile.getFileName();

            } else if (filePath.contains("Журнал перегрева")) {
                tFile = new TFile(f);
                filesOverheat.add(tFile);
                sysName[i] = tFile.getSize();
                sysPath[i] = tFile.getFilePath();
                sysSize[i] = tFile.getFileName();

            } else if (filePath.contains("Журнал ОМП")) {
                tFile = new TFile(f);
                filesOmp.add(tFile);
                sysName[i] = tFile.getSize();
                sysPath[i] = tFile.getFilePath();
                sysSize[i] = tFile.getFileName();

            } else if (filePath.contains("Осциллограммы")) {
                tFile = new TFile(f);
                filesOsc.add(tFile);
                sysName[i] = tFile.getSize();
                sysPath[i] = tFile.getFilePath();
                sysSize[i] = tFile.getFileName();
            } else if (filePath.contains("Файлы конфигурации")) {
                tFile = new TFile(f);
                filesConfig.add(tFile);
                sysName[i] = tFile.getSize();
                sysPath[i] = tFile.getFilePath();
                sysSize[i] = tFile.getFileName();


            } else {
                // Files whose path contains none of the nine substrings are not shown anywhere,
                // and they leave i unchanged.
                continue;
            }
            // Reached only by the nine matching branches, so after the loop i equals the total
            // number of files placed in lists.
            i++;
        }
        // Each adapter is built over one of the category lists filled above; shareItems,
        // removeItems and selectAllItems reach the files only through these adapters' getBox().
        sAdapterUst = new BoxAdapterFile(getContext(), filesUst);
        sAdapterOmp = new BoxAdapterFile(getContext(), filesOmp);
        sAdapterEmergenctShutdown = new BoxAdapterFile(getContext(), filesEmergencyShutdown);
        sAdapterMes = new BoxAdapterFile(getContext(), filesMes);
        sAdapterEvent = new BoxAdapterFile(getContext(), filesEvent);
        sAdapterOsc = new BoxAdapterFile(getContext(), filesOsc);
        sAdapterSign = new BoxAdapterFile(getContext(), filesSign);
        sAdapterOverheat = new BoxAdapterFile(getContext(), filesOverheat);
        sAdapterConfig = new BoxAdapterFile(getContext(), filesConfig);


        // All nine lists and their nine headers are looked up even for device types that hide some
        // of them, so later code can use every field without null checks.
        lvEmergencyShutdown = (ListView) root.findViewById(R.id.lvEmergencyShutdown);
        lvMes = (ListView) root.findViewById(R.id.lvMes);
        lvOmp = (ListView) root.findViewById(R.id.lvOMP);
        lvOsc = (ListView) root.findViewById(R.id.lvOSC);
        lvSign = (ListView) root.findViewById(R.id.lvSign);
        lvEvent = (ListView) root.findViewById(R.id.lvEvent);
        lvOverheat = (ListView) root.findViewById(R.id.lvOverheat);
        lvUst = (ListView) root.findViewById(R.id.lvUst);
        lvConfig = (ListView) root.findViewById(R.id.lvConfig);

        tvEmergencyShutdown = (TextView) root.findViewById(R.id.tvEmergencyShutdown);
        tvMes = (TextView) root.findViewById(R.id.tvMes);
        tvOmp = (TextView) root.findViewById(R.id.tvOmp);
        tvOsc = (TextView) root.findViewById(R.id.tvOsc);
        tvSign = (TextView) root.findViewById(R.id.tvSign);
        tvEvent = (TextView) root.findViewById(R.id.tvEvent);
        tvOverheat = (TextView) root.findViewById(R.id.tvOverheat);
        tvUst = (TextView) root.findViewById(R.id.tvUst);
        tvConfig = (TextView) root.findViewById(R.id.tvConfig);



        // Visibility depends only on the device type held in CommonDevice.IdDev at the moment the
        // view is created. For dLutik and dLaurel the overheat, emergency-shutdown and OMP lists
        // are hidden, and dLimePlus also hides the signalling list. dAltey01 and dLutikPlus show
        // all of them, and any other value leaves the layout's own visibility.
        switch (CommonDevice.IdDev) {
            case JournalParser.dLutik: {
                // Hidden lists still get adapters, click listeners and height updates below, and
                // their items are still counted and changed by select-all, share and delete.
                lvOverheat.setVisibility(View.GONE);
                lvEmergencyShutdown.setVisibility(View.GONE);
                lvOmp.setVisibility(View.GONE);

                tvOverheat.setVisibility(View.GONE);
                tvEmergencyShutdown.setVisibility(View.GONE);
                tvOmp.setVisibility(View.GONE);

                break;
            }
            case JournalParser.dAltey01: {
                lvOverheat.setVisibility(View.VISIBLE);
                lvEmergencyShutdown.setVisibility(View.VISIBLE);
                lvOmp.setVisibility(View.VISIBLE);

                tvOverheat.setVisibility(View.VISIBLE);
                tvEmergencyShutdown.setVisibility(View.VISIBLE);
                tvOmp.setVisibility(View.VISIBLE);

                break;
            }
            case JournalParser.dLutikPlus: {
                lvOverheat.setVisibility(View.VISIBLE);
                lvEmergencyShutdown.setVisibility(View.VISIBLE);
                lvOmp.setVisibility(View.VISIBLE);

                tvOverheat.setVisibility(View.VISIBLE);
                tvEmergencyShutdown.setVisibility(View.VISIBLE);
                tvOmp.setVisibility(View.VISIBLE);

                break;
            }
            case JournalParser.dLaurel: {
                lvOverheat.setVisibility(View.GONE);
                lvEmergencyShutdown.setVisibility(View.GONE);
                lvOmp.setVisibility(View.GONE);

                tvOverheat.setVisibility(View.GONE);
                tvEmergencyShutdown.setVisibility(View.GONE);
                tvOmp.setVisibility(View.GONE);

                break;
            }
            case JournalParser.dLimePlus: {
                lvOverheat.setVisibility(View.GONE);
                lvEmergencyShutdown.setVisibility(View.GONE);
                lvOmp.setVisibility(View.GONE);
                // Only this device type also hides the signalling list and its header.
                tvSign.setVisibility(View.GONE);
                lvSign.setVisibility(View.GONE);

                tvOverheat.setVisibility(View.GONE);
                tvEmergencyShutdown.setVisibility(View.GONE);
                tvOmp.setVisibility(View.GONE);

                break;
            }
            // An unknown device type changes nothing, so every list keeps whatever visibility the
            // layout file gives it.
            default: {
                break;
            }
        }


        // Only the settings-change list gets a drawing cache and the touch handler below; the
        // other eight lists keep default behaviour.
        lvUst.setDrawingCacheEnabled(true);
        lvUst.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Returning true consumes the event, so move gestures never reach this list's own
        // scrolling. Down and up events still pass through, so row taps reach the item-click
        // listener.
        lvUst.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        // Adapters must be attached before updateListViewHeight runs at the end, because that
        // method returns early when a list has no adapter.
        lvEmergencyShutdown.setAdapter(sAdapterEmergenctShutdown);
        lvMes.setAdapter(sAdapterMes);
        lvOmp.setAdapter(sAdapterOmp);
        lvOsc.setAdapter(sAdapterOsc);
        lvSign.setAdapter(sAdapterSign);
        lvUst.setAdapter(sAdapterUst);
        lvEvent.setAdapter(sAdapterEvent);
        lvOverheat.setAdapter(sAdapterOverheat);
        lvConfig.setAdapter(sAdapterConfig);


        // Journals open as PDF; oscillograms and configuration files are shared as zip
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            // parent is compared by reference with each list field to find which category was
            // tapped. Every list registered below matches exactly one branch, so file is always
            // set before it is used. Only the osc and config branches leave needPdf false; the
            // other seven mark the file to be opened as a PDF.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // s keeps the path string so the PDF branch can pass it straight to PdfHelper;
                // intent is filled only when the file is sent as a zip.
                String s = "";
                Intent intent = new Intent(Intent.ACTION_SEND);
                File file = null;
                boolean needPdf = false;

                // position indexes the category list directly. Example: tapping the third row of
                // lvUst gives position 2 and opens filesUst.get(2).
                if (parent == lvUst) {
                    TFile tFile = filesUst.get(position);
                    s = tFile.getFilePath();
                    file = new File(s);
                    needPdf = true;
                }

                if (parent == lvEvent) {
                    TFile tFile = filesEvent.get(position);
                    s = tFile.getFilePath();
                    file = new File(s);
                    needPdf = true;
                }
                if (parent == lvEmergencyShutdown) {
                    TFile tFile = filesEmergencyShutdown.get(position);
                    s = tFile.getFilePath();
                    file = new File(s);
                    needPdf = true;
                }

                if (parent == lvMes) {
                    TFile tFile = filesMes.get(position);
                    s = tFile.getFilePath();
                    file = new File(s);
                    needPdf = true;
                }

                if (parent == lvOmp) {
                    TFile tFile = filesOmp.get(position);
                    s = tFile.getFilePath();
                    file = new File(s);
                    needPdf = true;
                }
                if (parent == lvOverheat) {
                    TFile tFile = filesOverheat.get(position);
                    s = tFile.getFilePath();
                    file = new File(s);
                    needPdf = true;
                }
                if (parent == lvSign) {
                    TFile tFile = filesSign.get(position);
                    s = tFile.getFilePath();
                    file = new File(s);
                    needPdf = true;
                }
                // Oscillograms and configuration files skip the PDF flag, so they fall through to
                // the zip share path below.
                if (parent == lvOsc) {
                    TFile tFile = filesOsc.get(position);
                    s = tFile.getFilePath();
                    file = new File(s);
                }
                if (parent == lvConfig) {
                    TFile tFile = filesConfig.get(position);
                    s = tFile.getFilePath();
                    file = new File(s);
                }

                // The authority string must match the FileProvider declared for the app, and the
                // file must lie under one of that provider's configured paths, otherwise
                // FileProvider throws. The URI is built before the exists check, so it is built
                // even for a file that has since disappeared.
                Uri uri = FileProvider.getUriForFile(getActivity(),
                        "com.dalnomex.altey01mobile.provider", file);

                // A file deleted outside the app is ignored silently, with no PDF and no chooser.
                if (file.exists()) {
                    if (!needPdf) {
                        intent.setType("application/zip");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Отправка файла...");
                        intent.putExtra(Intent.EXTRA_TEXT, "Отправка файла...");
                        startActivity(Intent.createChooser(intent, "Отправка файла..."));
                    } else {
                        // Only the path is handed over; the PDF is produced or opened entirely
                        // inside PdfHelper.openPDF.
                        PdfHelper.openPDF(getActivity(), s);
                    }
                }
            }
        };


        // One listener serves all nine lists, which is why it has to tell the lists apart through
        // the parent argument.
        lvUst.setOnItemClickListener(listener);
        lvMes.setOnItemClickListener(listener);
        lvEvent.setOnItemClickListener(listener);
        lvOverheat.setOnItemClickListener(listener);
        lvOmp.setOnItemClickListener(listener);
        lvOsc.setOnItemClickListener(listener);
        lvSign.setOnItemClickListener(listener);
        lvEmergencyShutdown.setOnItemClickListener(listener);

        lvConfig.setOnItemClickListener(listener);

        // The three buttons share one click listener that dispatches on the view id.
        Button btnDel = (Button) root.findViewById(R.id.btnZipDel);
        Button btnSelectAll = (Button) root.findViewById(R.id.btnZipSelectAll);
        Button btnShare = (Button) root.findViewById(R.id.btnZipShare);

        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case calls a method that walks all nine adapters, so the buttons always act
                // on every category, including hidden ones.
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

        btnDel.setOnClickListener(listener1);
        btnSelectAll.setOnClickListener(listener1);
        btnShare.setOnClickListener(listener1);


        TextView tvZipSerial = (TextView) root.findViewById(R.id.tvZipSerial);

        // The serial number is read once when the view is created and is not refreshed later.
        tvZipSerial.setText("№" + sharedViewModel.getSerial());
        // Every list is sized to its full content so that all rows show without the list
        // scrolling; this is repeated after any change to items or check flags.
        updateListViewHeight(lvMes);
        updateListViewHeight(lvUst);
        updateListViewHeight(lvSign);
        updateListViewHeight(lvEvent);
        updateListViewHeight(lvEmergencyShutdown);
        updateListViewHeight(lvOverheat);
        updateListViewHeight(lvOsc);
        updateListViewHeight(lvOmp);
        updateListViewHeight(lvConfig);

        return root;
    }


    /**
     * Fills a single-file ACTION_SEND intent with a zip type and the file's content URI. The
     * intent is changed only when the file still exists; otherwise it is left without a type or
     * stream and the caller still launches it.
     */
    void SendSingle(TFile file, Intent intent) {
        String s = file.getFilePath();
        File f = new File(s);
        Uri uri = FileProvider.getUriForFile(getActivity(),
                "com.dalnomex.altey01mobile.provider", f);
        // The URI is created before this check, so a path outside the provider's configured paths
        // throws even when the file is missing.
        if (f.exists()) {

            intent.setType("application/zip");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
    }

    /**
     * Shares every checked file across all nine adapters, choosing the intent by how many are
     * checked. With none checked it returns without doing anything. With one it uses ACTION_SEND
     * through SendSingle, and with more it uses ACTION_SEND_MULTIPLE with a list of URIs. Example:
     * two checked journal files and one checked oscillogram give num = 3, and the URI list holds
     * the two journal URIs before the oscillogram.
     */
    private void shareItems() {
        int num = 0;
        // The first pass only counts checked files, because the count decides between the single
        // and the multiple send intent.
        for (TFile f : sAdapterMes.getBox()) if (f.getBox()) num++;
        for (TFile f : sAdapterUst.getBox()) if (f.getBox()) num++;
        for (TFile f : sAdapterSign.getBox()) if (f.getBox()) num++;
        for (TFile f : sAdapterEvent.getBox()) if (f.getBox()) num++;
        for (TFile f : sAdapterEmergenctShutdown.getBox()) if (f.getBox()) num++;
        for (TFile f : sAdapterOverheat.getBox()) if (f.getBox()) num++;
        for (TFile f : sAdapterOmp.getBox()) if (f.getBox()) num++;
        for (TFile f : sAdapterOsc.getBox()) if (f.getBox()) num++;
        for (TFile f : sAdapterConfig.getBox()) if (f.getBox()) num++;


        Intent shareIntent;
        // With exactly one checked file, only one of the loops below finds it, so SendSingle runs
        // once and sets one stream.
        if (num == 1) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            for (TFile f : sAdapterUst.getBox()) if (f.getBox()) SendSingle(f, shareIntent);
            for (TFile f : sAdapterConfig.getBox()) if (f.getBox()) SendSingle(f, shareIntent);
            for (TFile f : sAdapterOmp.getBox()) if (f.getBox()) SendSingle(f, shareIntent);
            for (TFile f : sAdapterEmergenctShutdown.getBox())
                if (f.getBox()) SendSingle(f, shareIntent);
            for (TFile f : sAdapterMes.getBox()) if (f.getBox()) SendSingle(f, shareIntent);
            for (TFile f : sAdapterEvent.getBox()) if (f.getBox()) SendSingle(f, shareIntent);
            for (TFile f : sAdapterSign.getBox()) if (f.getBox()) SendSingle(f, shareIntent);
            for (TFile f : sAdapterOverheat.getBox()) if (f.getBox()) SendSingle(f, shareIntent);
            for (TFile f : sAdapterOsc.getBox()) if (f.getBox()) SendSingle(f, shareIntent);
        } else if (num > 1) {

            // The MIME type is fixed to zip for every file, whatever its category.
            shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("application/zip");
            ArrayList<Uri> uris = new ArrayList<Uri>();
            // URIs are added in adapter order, from the system journal through to the
            // configuration files, which decides their order in the shared list.
            for (TFile file : sAdapterMes.getBox()) {
                if (file.getBox()) {
                    String s = file.getFilePath();
                    File f = new File(s);
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "com.dalnomex.altey01mobile.provider", f);
                    uris.add(uri);
                }

            }
            for (TFile file : sAdapterUst.getBox()) {
                if (file.getBox()) {
                    String s = file.getFilePath();
                    File f = new File(s);
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "com.dalnomex.altey01mobile.provider", f);
                    uris.add(uri);
                }
            }

            for (TFile file : sAdapterSign.getBox()) {
                if (file.getBox()) {
                    String s = file.getFilePath();
                    File f = new File(s);
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "com.dalnomex.altey01mobile.provider", f);
                    uris.add(uri);
                }
            }

            for (TFile file : sAdapterEvent.getBox()) {
                if (file.getBox()) {
                    String s = file.getFilePath();
                    File f = new File(s);
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "com.dalnomex.altey01mobile.provider", f);
                    uris.add(uri);
                }
            }

            for (TFile file : sAdapterEmergenctShutdown.getBox()) {
                if (file.getBox()) {
                    String s = file.getFilePath();
                    File f = new File(s);
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "com.dalnomex.altey01mobile.provider", f);
                    uris.add(uri);
                }
            }

            for (TFile file : sAdapterOverheat.getBox()) {
                if (file.getBox()) {
                    String s = file.getFilePath();
                    File f = new File(s);
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "com.dalnomex.altey01mobile.provider", f);
                    uris.add(uri);
                }
            }

            for (TFile file : sAdapterOmp.getBox()) {
                if (file.getBox()) {
                    String s = file.getFilePath();
                    File f = new File(s);
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "com.dalnomex.altey01mobile.provider", f);
                    uris.add(uri);
                }
            }

            for (TFile file : sAdapterOsc.getBox()) {
                if (file.getBox()) {
                    String s = file.getFilePath();
                    File f = new File(s);
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "com.dalnomex.altey01mobile.provider", f);
                    uris.add(uri);
                }
            }

            for (TFile file : sAdapterConfig.getBox()) {
                if (file.getBox()) {
                    String s = file.getFilePath();
                    File f = new File(s);
                    Uri uri = FileProvider.getUriForFile(getActivity(),
                            "com.dalnomex.altey01mobile.provider", f);
                    uris.add(uri);
                }
            }

            // The URI list is attached as a parcelable list, the form ACTION_SEND_MULTIPLE expects
            // for EXTRA_STREAM.
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            // Zero checked files ends here, before any subject or chooser is set up.
            return;
        }
        // Subject, text and chooser title are shared by the single and multiple paths.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Отправка файла...");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Отправка файла...");

        startActivity(Intent.createChooser(shareIntent, "Отправка файла..."));

    }


    /**
     * Asks for confirmation and then deletes every checked file from storage. A file leaves its
     * adapter only when File.delete() returns true. Afterwards all check flags are cleared, the
     * adapters are notified and every list is re-measured.
     */
    private void removeItems() {

        Typeface newFont = Typeface.SANS_SERIF;

        // Nothing is deleted until the positive button is pressed; the negative button just
        // cancels the dialog.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext());
        builder.setTitle("Удаление файлов");
        builder.setMessage("Вы уверены, что хотите удалить выбранные файлы с телефона?");
        builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // The delete, uncheck, notify and re-measure steps all run inside this callback, so they
        // happen only after the user confirms.
        builder.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Files whose delete() returns false stay in their adapter still checked, and the
                // unchecking loops that follow clear them, so a failed deletion leaves the file
                // listed and unselected.
                for (TFile f : sAdapterMes.getBox()) {
                    if (f.getBox()) {
                        File file = new File(f.getFilePath());
                        // Removing through the adapter rather than the category list keeps the
                        // adapter's rows matched to what remains on storage.
                        if (file.delete()) sAdapterMes.remove(f);
                    }
                }

                for (TFile f : sAdapterUst.getBox()) {
                    if (f.getBox()) {
                        File file = new File(f.getFilePath());
                        if (file.delete()) sAdapterUst.remove(f);
                    }
                }

                for (TFile f : sAdapterSign.getBox()) {
                    if (f.getBox()) {
                        File file = new File(f.getFilePath());
                        if (file.delete()) sAdapterSign.remove(f);
                    }
                }

                for (TFile f : sAdapterEvent.getBox()) {
                    if (f.getBox()) {
                        File file = new File(f.getFilePath());
                        if (file.delete()) sAdapterEvent.remove(f);
                    }
                }

                for (TFile f : sAdapterEmergenctShutdown.getBox()) {
                    if (f.getBox()) {
                        File file = new File(f.getFilePath());
                        if (file.delete()) sAdapterEmergenctShutdown.remove(f);
                    }
                }

                for (TFile f : sAdapterOverheat.getBox()) {
                    if (f.getBox()) {
                        File file = new File(f.getFilePath());
                        if (file.delete()) sAdapterOverheat.remove(f);
                    }
                }

                for (TFile f : sAdapterOmp.getBox()) {
                    if (f.getBox()) {
                        File file = new File(f.getFilePath());
                        if (file.delete()) sAdapterOmp.remove(f);
                    }
                }

                for (TFile f : sAdapterOsc.getBox()) {
                    if (f.getBox()) {
                        File file = new File(f.getFilePath());
                        if (file.delete()) sAdapterOsc.remove(f);
                    }
                }

                for (TFile f : sAdapterConfig.getBox()) {
                    if (f.getBox()) {
                        File file = new File(f.getFilePath());
                        if (file.delete()) sAdapterConfig.remove(f);
                    }
                }

                //очистим CheckBox
                for (TFile f : sAdapterMes.getBox())
                    if (f.getBox()) f.setBox(false);
                for (TFile f : sAdapterUst.getBox())
                    if (f.getBox()) f.setBox(false);
                for (TFile f : sAdapterSign.getBox())
                    if (f.getBox()) f.setBox(false);
                for (TFile f : sAdapterEvent.getBox())
                    if (f.getBox()) f.setBox(false);
                for (TFile f : sAdapterEmergenctShutdown.getBox())
                    if (f.getBox()) f.setBox(false);
                for (TFile f : sAdapterOverheat.getBox())
                    if (f.getBox()) f.setBox(false);
                for (TFile f : sAdapterOmp.getBox())
                    if (f.getBox()) f.setBox(false);
                for (TFile f : sAdapterOsc.getBox())
                    if (f.getBox()) f.setBox(false);

                for (TFile f : sAdapterConfig.getBox())
                    if (f.getBox()) f.setBox(false);

                // The adapters are notified only after both the removals and the unchecking are
                // done, so each list redraws once with its final rows and flags.
                sAdapterMes.notifyDataSetChanged();
                sAdapterUst.notifyDataSetChanged();
                sAdapterSign.notifyDataSetChanged();
                sAdapterEvent.notifyDataSetChanged();
                sAdapterEmergenctShutdown.notifyDataSetChanged();
                sAdapterOverheat.notifyDataSetChanged();
                sAdapterOmp.notifyDataSetChanged();
                sAdapterOsc.notifyDataSetChanged();
                sAdapterConfig.notifyDataSetChanged();

                // Lists shrink after deletions, so their heights are recomputed; an emptied list
                // drops to the fixed empty height.
                updateListViewHeight(lvMes);
                updateListViewHeight(lvUst);
                updateListViewHeight(lvSign);
                updateListViewHeight(lvEvent);
                updateListViewHeight(lvEmergencyShutdown);
                updateListViewHeight(lvOverheat);
                updateListViewHeight(lvOsc);
                updateListViewHeight(lvOmp);

                updateListViewHeight(lvConfig);

            }
        });
        // The buttons are styled after show(), because AlertDialog creates its buttons only then;
        // the null checks cover the case where a button is absent.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (nbutton != null) {
            nbutton.setTextColor(Color.BLACK);
            nbutton.setTypeface(newFont);
        }
        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (pbutton != null) {
            pbutton.setTextColor(Color.BLACK);
            pbutton.setTypeface(newFont);
        }
        // Reads the app's targetSdkVersion from its own package info. If the lookup fails, sdk
        // stays 0 and the custom background below is not applied.
        int sdk = 0;
        try {
            sdk = ((AppCompatActivity) getActivity()).getPackageManager().
                    getPackageInfo(((AppCompatActivity) getActivity()).getPackageName(), 0).
                    applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // From target 21 upward the dialog window gets the custom drawable as its background.
        if (sdk >= 21)
            alertDialog.getWindow().
                    setBackgroundDrawable(getResources().getDrawable(R.drawable.contacts_buttonstyle));
    }

    /**
     * Toggles selection across all nine adapters. If every item is already checked it unchecks
     * them all; otherwise it checks them all. Example: 5 items with 4 checked gives allSelected
     * false, so all 5 become checked, and a second press unchecks all 5. With no items at all
     * allSelected stays true and the clearing branch changes nothing.
     */
    private void selectAllItems() {
        boolean allSelected = true;

        // Any single unchecked item in any adapter, hidden lists included, is enough to make the
        // press select everything.
        for (TFile f : sAdapterMes.getBox()) if (!f.getBox()) allSelected = false;
        for (TFile f : sAdapterUst.getBox()) if (!f.getBox()) allSelected = false;
        for (TFile f : sAdapterSign.getBox()) if (!f.getBox()) allSelected = false;
        for (TFile f : sAdapterEvent.getBox()) if (!f.getBox()) allSelected = false;
        for (TFile f : sAdapterEmergenctShutdown.getBox()) if (!f.getBox()) allSelected = false;
        for (TFile f : sAdapterOverheat.getBox()) if (!f.getBox()) allSelected = false;
        for (TFile f : sAdapterOmp.getBox()) if (!f.getBox()) allSelected = false;
        for (TFile f : sAdapterOsc.getBox()) if (!f.getBox()) allSelected = false;

        for (TFile f : sAdapterConfig.getBox()) if (!f.getBox()) allSelected = false;


        // Items in lists hidden for the current device type are checked and unchecked too, so they
        // take part in later share and delete actions.
        if (allSelected) {
            //очистим CheckBox
            for (TFile f : sAdapterMes.getBox()) f.setBox(false);
            for (TFile f : sAdapterUst.getBox()) f.setBox(false);
            for (TFile f : sAdapterSign.getBox()) f.setBox(false);
            for (TFile f : sAdapterEvent.getBox()) f.setBox(false);
            for (TFile f : sAdapterEmergenctShutdown.getBox()) f.setBox(false);
            for (TFile f : sAdapterOverheat.getBox()) f.setBox(false);
            for (TFile f : sAdapterOmp.getBox()) f.setBox(false);
            for (TFile f : sAdapterOsc.getBox()) f.setBox(false);
            for (TFile f : sAdapterConfig.getBox()) f.setBox(false);

        } else {
            for (TFile f : sAdapterMes.getBox()) f.setBox(true);
            for (TFile f : sAdapterUst.getBox()) f.setBox(true);
            for (TFile f : sAdapterSign.getBox()) f.setBox(true);
            for (TFile f : sAdapterEvent.getBox()) f.setBox(true);
            for (TFile f : sAdapterEmergenctShutdown.getBox()) f.setBox(true);
            for (TFile f : sAdapterOverheat.getBox()) f.setBox(true);
            for (TFile f : sAdapterOmp.getBox()) f.setBox(true);
            for (TFile f : sAdapterOsc.getBox()) f.setBox(true);
            for (TFile f : sAdapterConfig.getBox()) f.setBox(true);
        }
        // Check flags live on the TFile objects, so the adapters must be notified to redraw their
        // check boxes.
        sAdapterMes.notifyDataSetChanged();
        sAdapterUst.notifyDataSetChanged();
        sAdapterSign.notifyDataSetChanged();
        sAdapterEvent.notifyDataSetChanged();
        sAdapterEmergenctShutdown.notifyDataSetChanged();
        sAdapterOverheat.notifyDataSetChanged();
        sAdapterOmp.notifyDataSetChanged();
        sAdapterOsc.notifyDataSetChanged();

        sAdapterConfig.notifyDataSetChanged();

        updateListViewHeight(lvMes);
        updateListViewHeight(lvUst);
        updateListViewHeight(lvSign);
        updateListViewHeight(lvEvent);
        updateListViewHeight(lvEmergencyShutdown);
        updateListViewHeight(lvOverheat);
        updateListViewHeight(lvOsc);
        updateListViewHeight(lvOmp);
        updateListViewHeight(lvConfig);

    }

    /**
     * Sets a list's height to the sum of its rows so the whole list shows at once. It does nothing
     * when the list or its adapter is null, which is why adapters are attached before the first
     * call. Example: three rows measuring 60 px each with a 2 px divider give 40 + 180 + 6 = 226
     * px.
     */
    public static void updateListViewHeight(ListView myListView) {
        if (myListView == null) return;
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        // 40 px is a fixed extra added on top of the rows; an empty list instead gets a fixed 100
        // px so that it still takes up some room.
        int totalHeight = 40;
        int count = myListAdapter.getCount();
        // When count is 0 the loop and the divider term add nothing, so an empty list ends up at
        // exactly 100 px.
        if (count == 0) totalHeight = 100;
        // Each row is built fresh with a null convertView, so this pass creates one throwaway view
        // for every item.
        for (int size = 0; size < count; size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height without limit from the list's width or height.
            listItem.measure(0, 0);
            listItem.getMeasuredHeight();
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // One divider height is added per item, which is one more divider than appear between the
        // rows themselves.
        totalHeight += myListView.getDividerHeight() * count;
        // The height is written into the list's existing layout params, so those params must
        // already exist, which holds once the list is part of the inflated layout.
        params.height = totalHeight;
        myListView.setLayoutParams(params);
    }


    /**
     * Does nothing beyond the superclass call, so the lists are not rebuilt when the fragment
     * resumes; files added or removed elsewhere show only after the view is created again.
     */
    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Left empty; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }


    /**
     * Has no body, and with its capitalised name and no Bundle parameter it does not match
     * Fragment.onCreate, so the lifecycle never calls it.
     */
    public void OnCreate() {
    }

}
