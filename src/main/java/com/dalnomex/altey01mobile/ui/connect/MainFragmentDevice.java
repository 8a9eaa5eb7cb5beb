/*
 * Runs the main screen for a connected device by binding the layout to the activity-scoped
 * MtDevice, DeviceViewModel and SharedViewModel, and choosing a header image from
 * CommonDevice.IdDev. All action buttons share one click listener, which opens the manual, the
 * activation dialog, the file archive, project loading, firmware update, time sync, indicator
 * test, journal or measurements. Before it returns the view, onCreateView rebuilds the
 * RecyclerView adapters kept in static fields of DeviceActivity from the parsed binDevice lists
 * and the journal lists, so other fragments can reuse them. GotoJournal and GotoMeasure replace
 * this fragment inside R.id.settings on the back stack. Returning with Back recreates its view,
 * and onCreateView then builds those adapters again. Operation manuals are copied from the APK
 * assets into the app's Downloads folder on first use and opened through a FileProvider URI.
 */
package com.dalnomex.altey01mobile.ui.connect;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.MyApplication;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.FCLoader;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.BIS;
import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.devices.ActiveModel;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.databinding.FragmentMainAltey01Binding;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.adapter.AISRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.AOSRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.BFDOSRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.BIBORecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.BISRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.BOSRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtEventRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtMesRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtUstRecAdapter;
import com.dalnomex.altey01mobile.ui.devices.JournalFragmentAltey01;
import com.dalnomex.altey01mobile.ui.devices.MeasureFragmentAltey01;
import com.dalnomex.altey01mobile.ui.dialogs.ActivationDialogFragment;
import com.dalnomex.altey01mobile.ui.style.ExpandableLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The host activity must be an AppCompatActivity with a support action bar, since onCreateView
 * casts to it to set the title.
 */
public class MainFragmentDevice extends Fragment   {
    /**
     * Static, so every click on the archive button removes and re-adds this same instance, and the
     * manager never holds two registrations of it. It only logs at error level with an empty
     * suffix.
     */
    static final FragmentManager.OnBackStackChangedListener LOG_BACK_STACK = new FragmentManager.OnBackStackChangedListener() {
        public void onBackStackChanged() {
            Log.e("Constraints", "onBackStackChanged: " + "");
        }
    };
    /**
     * Both view models come from the activity's provider, so other fragments of the same activity
     * see the same instances and their state.
     */
    private SharedViewModel sharedViewModel;
    FragmentMainAltey01Binding binding ;
    private DeviceViewModel deviceViewModel;
    /**
     * Activity-scoped device model: it holds the Modbus link (mModbus), register values, serial
     * strings and the archive folder paths that this screen reads and fills in.
     */
    public MtDevice laurelDevice;

    /**
     * Horizontal LinearLayout that inflates one child per item of a plain Adapter and rebuilds all
     * children whenever the adapter reports a data change. It is an inner class, so it can only be
     * created with an instance of this fragment. Every constructor forces HORIZONTAL, whatever
     * orientation is given in XML attributes.
     */
    public class AdapterLinearLayout extends LinearLayout {
        public AdapterLinearLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }
        public AdapterLinearLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(HORIZONTAL);

        }
        public AdapterLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setOrientation(HORIZONTAL);
        }

        /**
         * Passing the adapter already set returns at once, so the observer is not registered on it
         * a second time. A null adapter clears all children through reloadChildViews.
         */
        public void setAdapter(Adapter adapter) {
            if (this.adapter == adapter) return;
            this.adapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(dataSetObserver);
            }
            reloadChildViews();
        }

        /**
         * Unregisters the observer when the view leaves the window, so a detached view is no
         * longer rebuilt on the adapter's data changes.
         */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (adapter != null) {
                adapter.unregisterDataSetObserver(dataSetObserver);
            }
        }

        private Adapter adapter;
        /**
         * Each data change tells this view to rebuild every child from the adapter.
         */
        private DataSetObserver dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                reloadChildViews();
            }
        };

        /**
         * Clears all children and asks the adapter for every position with a null convertView, so
         * no old view is recycled. Positions that return null are skipped. For example, with three
         * items where position 1 returns null, the layout ends with two children.
         */
        private void  reloadChildViews() {
            removeAllViews();
            if (adapter == null) return;
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View view = adapter.getView(i, null, this);
                if (view == null) {
                    continue;
                }
                addView(view);
            }
            requestLayout();
        }
    }

    public BluetoothAdapter bluetooth;
    /**
     * Holds the most recently shown activation dialog. Each click on that button creates a fresh
     * one.
     */
    DialogFragment dialog;

    /**
     * The same request code is used for the request made at view creation and for the one made
     * from the manual button.
     */
    private final static int REQUEST_STORAGE_PERMISSION = 1;

    int countTimeOut = 0;

    short requstNum = 1;
    short addrData = 0x0100;
    short lenData = 64;
    short mFunc = 3;
    short addrDev = 3;

    int mbCount = 0;

    // Blocks repeated handling while a button action is in progress
    boolean flagBt = false;

    /**
     * Order matters here. The view models come first because the title reads
     * laurelDevice.NickName, and the binding is inflated before any findViewById or adapter setup
     * uses its root. The method also replaces all shared static adapters and seeds empty journal
     * lists before returning the root view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d("SPEED","Переключение страницы:  main onCreateView старт");

        deviceViewModel = ViewModelProviders.of(getActivity()).get(DeviceViewModel.class);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        laurelDevice = ViewModelProviders.of(getActivity()).get(MtDevice.class);


        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(laurelDevice.NickName);
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_altey01,container,false);

        // Asked on every view creation. The manual button checks the permission again before
        // copying, so refusing here only affects that later click.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_STORAGE_PERMISSION);

        // An ID that matches none of the five device constants keeps whatever drawable the layout
        // declares for imageView.
        switch (CommonDevice.IdDev)
        {

            case JournalParser.dAltey01 :
                binding.imageView.setImageDrawable(getResources().getDrawable(R.drawable.device_main_top_image_altey01));
                break;
            case JournalParser.dLaurel :
                binding.imageView.setImageDrawable(getResources().getDrawable(R.drawable.device_main_top_image_laurel));
                break;
            case JournalParser.dLutik :
                binding.imageView.setImageDrawable(getResources().getDrawable(R.drawable.device_main_top_image_lutik));
                break;
            case JournalParser.dLutikPlus :
                binding.imageView.setImageDrawable(getResources().getDrawable(R.drawable.device_main_top_image_lutikplus));
                break;
            case JournalParser.dLimePlus :
                binding.imageView.setImageDrawable(getResources().getDrawable(R.drawable.device_main_top_image_limeplus));
                break;
            default:
                break;
        }

        ImageButton btOpenArch = binding.getRoot().findViewById(R.id.bt_open_arch);
        ImageButton btTestIndication = binding.getRoot().findViewById(R.id.bt_testIndication);
        Button btCurrentsPdf1= binding.getRoot().findViewById(R.id.btnCurrentsPdf1);

        ImageButton btSynchTime = binding.getRoot().findViewById(R.id.bt_synchTime);
        Button btMeasure =  binding.getRoot().findViewById(R.id.bt_measure);
        Button btJournal = binding.getRoot().findViewById(R.id.bt_journal);
        LinearLayout btActivation = binding.getRoot().findViewById(R.id.buttonActivate);
        Button btFWUpdate = binding.getRoot().findViewById(R.id.bt_fwupdate);
        Button btGetFc = binding.getRoot().findViewById(R.id.bt_getFC);
        // One listener serves every button and branches on the clicked view's id. Each branch runs
        // synchronously on the main thread.
        View.OnClickListener ocl = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Vibration comes before the flagBt check, so even an ignored tap gives feedback.
                Utils.Vibrate(getContext());
                if (flagBt == true) return;
                flagBt = true;
                // The finally block clears flagBt on every exit path, including the early returns
                // when mModbus is null and any exception thrown by a branch.
                try {
                    switch (v.getId()) {
                        case R.id.btnCurrentsPdf1:

                            String docsFilePath = "";
                            // Picks the asset name of the manual that matches the connected device
                            // ID.
                            switch (CommonDevice.IdDev)
                            {
                                case JournalParser.dAltey01 :
                                    docsFilePath = "Руководство по эксплуатации Алтей-01.pdf";
                                    break;
                                case JournalParser.dLaurel :
                                    docsFilePath = "РУКОВОДСТВО ПО ЭКСПЛУАТАЦИИ LAUREL.pdf";
                                    break;
                                case JournalParser.dLutik :
                                    docsFilePath = "РУКОВОДСТВО ПО ЭКСПЛУАТАЦИИ ЛЮТИК.pdf";
                                    break;
                                case JournalParser.dLutikPlus :
                                    docsFilePath = "РУКОВОДСТВО ПО ЭКСПЛУАТАЦИИ ЛЮТИК-ПЛЮС.pdf";
                                    break;
                                case JournalParser.dLimePlus :
                                    docsFilePath = "РУКОВОДСТВО ПО ЭКСПЛУАТАЦИИ ЛАЙМ-ПЛЮС.pdf";
                                    break;
                                default:
                                    break;
                            }

                            int permissionResult = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                            // Below Android 11 (API R), a missing write permission only triggers
                            // the request, and the manual is not opened on this click, so the user
                            // taps again after granting it. On R and above the copy and open
                            // proceed whatever that legacy permission reports.
                            if ((permissionResult != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R))
                            {
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_STORAGE_PERMISSION);
                            }
                            else
                            {
                                // Target is <Downloads>/<app_dload_folder>/docs/<manual name>.
                                String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()+"/"+getString(R.string.app_dload_folder);

                                File fobj = new File(filepath+"/docs/"+docsFilePath);
                                // Copying happens only when the file is missing, so a manual
                                // already in the folder is reused and never refreshed from the
                                // assets.
                                if (!fobj.exists()) {
                                    //если файл не существует, копируем в папку docs
                                    CopyAssetsbrochure(docsFilePath,"/docs/");
                                }

                                File file = new File(filepath+"/docs/"+docsFilePath);
                                // A manual that could not be copied is not opened.
                                if (!file.exists())
                                    break;
                                // The authority in SharedViewModel.provider must match a
                                // FileProvider declared for this path. Otherwise getUriForFile
                                // throws IllegalArgumentException, which nothing in this click
                                // handler catches.
                                Uri uri = FileProvider.getUriForFile(getContext(), SharedViewModel.provider, file);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(uri);
                                // setFlags replaces any existing flags with the read grant, which
                                // lets the viewer app open the content URI without storage
                                // permission of its own.
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // If no installed app can view the file, the click simply does
                                // nothing.
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // no application to open the PDF: ignored
                                }
                            }
                            break;

                        case R.id.buttonActivate:
                            dialog = new ActivationDialogFragment();
                            dialog.show(getFragmentManager(), "ActivationDialogFragment");
                            break;
                        // With no Modbus link the archive is not opened. The finally block still
                        // clears flagBt.
                        case R.id.bt_open_arch:
                            if (laurelDevice.mModbus == null)
                                return;
                            // The app root folder ends with a slash. It is stored through the
                            // static SharedViewModel.setDir before the instance setDir points at
                            // the device folder further down.
                            String folder_main = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_dload_folder) + "/";
                            SharedViewModel.setDir(folder_main);

                            // Folder paths are built only while devFolderPath has not been set.
                            // Later clicks reuse the stored paths.
                            if (laurelDevice.devFolderPath == "") {
                                String folder_list_devices = "Архив файлов с устройств";
                                String folder_main_device = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_dload_folder);
                                // The serial from register REG_SERIAL is pushed here. It is
                                // replaced just after the if block by strSerialNum, which is set
                                // on every click.
                                sharedViewModel.setSerial(laurelDevice.regDataR[MMCommonDevice.REG_SERIAL].get());
                                Date date = new Date();
                                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd",  Locale.getDefault());
                                String mDatetime = format.format(date);
                                format = new SimpleDateFormat("_HHmmss",  Locale.getDefault());
                                String mTime = format.format(date);

                                laurelDevice.devListFolderPath = folder_main + "/" + folder_list_devices + "/" ;
                                // The device's own folder under devDir, where FCLoader, OscLoader
                                // and PdfHelper save its files. Example with serial 1234:
                                // "<Downloads>/<app folder>/АЛТЕЙ-01_№1234/".
                                laurelDevice.devFolderPath = laurelDevice.devDir + laurelDevice.device_ru_caps.get() + "_№" + laurelDevice.strSerialNum.get() + "/";

                            }
                            sharedViewModel.setSerial((int)laurelDevice.strSerialNum.get());

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                            // The archive list is added on top of this fragment, not swapped for
                            // it. Because the transaction goes on the back stack, Back removes the
                            // list and leaves this screen as it was.
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                                // One listener, however often the archive is opened.
                                fragmentManager.removeOnBackStackChangedListener(LOG_BACK_STACK);
                                fragmentManager.addOnBackStackChangedListener(LOG_BACK_STACK);
                                ft.addToBackStack(null);

                                FileListFragment fileListFragment = new FileListFragment();

                                // The device folder is set before commit, so it is already in
                                // place when the asynchronous transaction attaches the list
                                // fragment.
                                sharedViewModel.setDir(laurelDevice.devFolderPath);
                                ft.add(R.id.settings, fileListFragment, "ziplist_fragment");
                                ft.commit();
                            break;

                        case R.id.bt_getFC:

                            // Project loading gets the device, activity, context and the
                            // device-side path of the project file. Unlike the firmware, clock and
                            // test branches, this one checks neither mModbus nor access here.
                            FCLoader fCLoader = new FCLoader(laurelDevice, getActivity(), getContext(), "/PRJ/project.bin");
                            fCLoader.start();
                            break;
                        case R.id.bt_fwupdate:
                            if (laurelDevice.mModbus == null)
                                return;
                            // The image name is aligned to the slot the device reports. Slot 0
                            // turns "irisb1" into "irisb0", so ".../irisb1_x.enc" becomes
                            // ".../irisb0_x.enc". Slot 1 does the reverse. A path that already
                            // carries the right tag is used unchanged, and replace() swaps every
                            // occurrence of the tag. Any other slot value leaves fileVer as it was
                            // initialised.
                            int fwSlot = laurelDevice.mModbus.fwSlot;
                            String maxVersionVerFileName = SharedViewModel.maxVersionVerFileName;
                            if (maxVersionVerFileName == "")
                                return;
                            String fileVer = "";
                            if (fwSlot == 0) {
                                if (SharedViewModel.maxVersionFilePath.contains("irisb1")) {
                                    fileVer = SharedViewModel.maxVersionFilePath.replace("irisb1", "irisb0");
                                } else {
                                    fileVer = SharedViewModel.maxVersionFilePath;
                                }
                            }
                            if (fwSlot == 1) {
                                if (SharedViewModel.maxVersionFilePath.contains("irisb0")) {
                                    fileVer = SharedViewModel.maxVersionFilePath.replace("irisb0", "irisb1");
                                } else {
                                    fileVer = SharedViewModel.maxVersionFilePath;
                                }
                            }

                            // Access is read through the device's own mModbus here, while the
                            // clock and test branches read it through the application's
                            // globalModbusMMDevice. A null or zero result shows the authorisation
                            // dialog instead of updating.
                            Byte b = laurelDevice.mModbus.GetAccess(CommonDevice.IdDev);
                            if (b == null || b == 0) {
                                laurelDevice.ShowDialogAuth(getFragmentManager());
                            } else {
                                // The pause flag is set before the update thread starts, so it is
                                // already raised when the transfer begins.
                                laurelDevice.IsPauseThreadUpdate = true;
                                laurelDevice.mModbus.UpdateFWStartThread("/u/irisb.enc", fileVer, "irisb", fwSlot);
                            }
                            break;
                        case R.id.bt_journal:
                            GotoJournal();
                            break;
                        case R.id.bt_synchTime:
                            if (laurelDevice.mModbus == null)
                                return;
                            // For this device ID, when RegDataR105 is at least 107, access is
                            // checked; below that the clock is set without it. Either way the
                            // switch is left after a single sync attempt.
                            if (CommonDevice.IdDev == JournalParser.dLaurel)
                            {
                                if (CommonDevice.RegDataR105 >= 107) {
                                    b = ((MyApplication) getActivity().getApplication()).globalModbusMMDevice.GetAccess(CommonDevice.IdDev);
                                    if (b == null || b == 0)
                                        laurelDevice.ShowDialogAuth(getFragmentManager());
                                    else
                                        laurelDevice.mModbus.SynchTime(new Date());
                                } else
                                    laurelDevice.mModbus.SynchTime(new Date());
                                break;
                            }
                            // Every device ID other than the one handled above always goes through
                            // the access check before the clock is set to the phone's current
                            // time.
                            b = ((MyApplication) getActivity().getApplication()).globalModbusMMDevice.GetAccess(CommonDevice.IdDev);
                            if (b == null || b == 0)
                                laurelDevice.ShowDialogAuth(getFragmentManager());
                            else
                                laurelDevice.mModbus.SynchTime(new Date());
                            break;
                        case R.id.bt_measure:
                            GotoMeasure();
                            break;
                        case R.id.bt_testIndication:
                            if (laurelDevice.mModbus == null)
                                return;
                            // Without access the authorisation dialog is shown. Otherwise
                            // SetTestDiods(1) is sent and a long toast confirms the indicator
                            // test.
                            b = ((MyApplication) getActivity().getApplication()).globalModbusMMDevice.GetAccess(CommonDevice.IdDev);
                            if (b == null || b == 0)
                                laurelDevice.ShowDialogAuth(getFragmentManager());
                            else {
                                ((MyApplication) getActivity().getApplication()).globalModbusMMDevice.SetTestDiods(1);
                                Toast.makeText(getActivity().getApplication().getApplicationContext(), "Тест индикации", Toast.LENGTH_LONG).show();
                            }
                            break;
                        default:
                            break;
                    }
                } finally {
                    flagBt = false;
                }
            }
        };


        btActivation.setOnClickListener(ocl);

        btOpenArch.setOnClickListener(ocl);
        btTestIndication.setOnClickListener(ocl);
        btCurrentsPdf1.setOnClickListener(ocl);
        btSynchTime.setOnClickListener(ocl);
        btMeasure.setOnClickListener(ocl);
        btJournal.setOnClickListener(ocl);
        btFWUpdate.setOnClickListener(ocl);
        btGetFc.setOnClickListener(ocl);

        RecyclerView lvSigns=binding.getRoot().findViewById(R.id.lvSigns);
        RecyclerView lvDiagns=binding.getRoot().findViewById(R.id.lvDiagns);

        // Gives the layout's binding expressions the device model, so bound views read its fields
        // directly.
        binding.setLaureldevice(laurelDevice);


        ToggleButton togExpandeble = binding.getRoot().findViewById(R.id.expandeble);
        // Kept in a field because the toggle listener below reads it each time it is clicked.
        expandableLayout = binding.getRoot().findViewById(R.id.layout_expandable);

        // The toggle only flips the section between expanded and collapsed, whatever the button's
        // own checked state says.
        togExpandeble.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableLayout.isExpanded()) {
                    expandableLayout.collapse();
                } else {
                    expandableLayout.expand();
                }
            }
        }));

        // Records on the device model that the main screen is the active one.
        laurelDevice.activeModel=ActiveModel.ACTIVE_MODEL_MAIN;

        // A static list adapter is replaced on every view creation. It starts empty and draws each
        // row's text in white.
        MtDevice.mArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setTextColor(Color.WHITE);
                return view;
            }
        };

        // Every creation of this view replaces all of these static DeviceActivity adapters with
        // new instances over the current binDevice lists. Adapters that other code grabbed earlier
        // remain separate objects.
        DeviceActivity.biRecAdapter = new BIBORecAdapter(getContext(), DeviceActivity.binFcParser.binDevice.fpBIs);
        DeviceActivity.boRecAdapter = new BIBORecAdapter(getContext(), DeviceActivity.binFcParser.binDevice.fpBOs);
        // This unsorted BIS adapter is replaced once the sorted copy below is ready.
        DeviceActivity.bisRecAdapter = new BISRecAdapter(getContext(), DeviceActivity.binFcParser.binDevice.fpBISs);
        DeviceActivity.bosRecAdapter = new BOSRecAdapter(getContext(), DeviceActivity.binFcParser.binDevice.fpBOSs);
        DeviceActivity.aisRecAdapter = new AISRecAdapter(getContext(), DeviceActivity.binFcParser.binDevice.fpAISs);

        // Signalization and diagnostics each get two separate adapter instances over one list. The
        // Main instances end up attached to this screen's RecyclerViews, and the others are left
        // for other screens.
        DeviceActivity.signalizationRecAdapter = new BOSRecAdapter(getContext(), DeviceActivity.binFcParser.binDevice.fpBOSs);
        DeviceActivity.signalizationMainRecAdapter = new BOSRecAdapter(getContext(), DeviceActivity.binFcParser.binDevice.fpBOSs);

        DeviceActivity.diagnRecAdapter = new BOSRecAdapter(getContext(), DeviceActivity.TempDiagnostics);
        DeviceActivity.diagnMainRecAdapter = new BOSRecAdapter(getContext(), DeviceActivity.TempDiagnostics);

        DeviceActivity.aosRecAdapter = new AOSRecAdapter(getContext(), DeviceActivity.binFcParser.binDevice.fpAOSs);

        // A separate list is sorted, so fpBISs keeps its original order. The copy is sized to
        // fpBISs and filled item by item, then ordered by MtDevice.cmpBaseNom.
        DeviceActivity.binFcParser.binDevice.fpBISsSorted = new ArrayList<BIS>(DeviceActivity.binFcParser.binDevice.fpBISs.size());

        for (BIS item : DeviceActivity.binFcParser.binDevice.fpBISs)
        {
            DeviceActivity.binFcParser.binDevice.fpBISsSorted.add(item);
        }

        Collections.sort(DeviceActivity.binFcParser.binDevice.fpBISsSorted, MtDevice.cmpBaseNom);

        DeviceActivity.bisRecAdapter = new BISRecAdapter(getContext(), DeviceActivity.binFcParser.binDevice.fpBISsSorted);

        DeviceActivity.bfdosRecAdapter = new BFDOSRecAdapter(getContext(),DeviceActivity.binFcParser.binDevice.BFDOSs);

        DeviceActivity.eventRecAdapter = new ProtEventRecAdapter(getContext(), CommonDevice.journals.protEventRecords);
        DeviceActivity.mesRecAdapter = new ProtMesRecAdapter(getContext(), CommonDevice.journals.protMesRecords);
        DeviceActivity.ustRecAdapter = new ProtUstRecAdapter(getContext(), CommonDevice.journals.protUstRecords);

        // Each journal list that is still empty gets exactly one null entry. A list that already
        // has records is left alone, and a second creation adds nothing more because the list is
        // no longer empty. Code that reads these lists therefore meets null items.
        if (CommonDevice.journals.protMesRecords.size() == 0)
            CommonDevice.journals.protMesRecords.add(null);
        if (CommonDevice.journals.protUstRecords.size() == 0)
            CommonDevice.journals.protUstRecords.add(null);
        if (CommonDevice.journals.protEventRecords.size() == 0)
            CommonDevice.journals.protEventRecords.add(null);
        if (CommonDevice.journals.protSignRecords.size() == 0)
            CommonDevice.journals.protSignRecords.add(null);
        if (CommonDevice.journals.protOscRecords.size() == 0)
            CommonDevice.journals.protOscRecords.add(null);
        if (CommonDevice.journals.protEmergencyShutdownRecords.size() == 0)
            CommonDevice.journals.protEmergencyShutdownRecords.add(null);
        if (CommonDevice.journals.protOMPRecords.size() == 0)
            CommonDevice.journals.protOMPRecords.add(null);


        //отображение диагностики из active model
        lvDiagns.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off so the list scrolls with its parent rather than on its own.
        // Twenty off-screen item views are kept before rebinding.
        lvDiagns.setNestedScrollingEnabled(false);
        lvDiagns.setItemViewCacheSize(20);
        lvDiagns.setDrawingCacheEnabled(true);
        lvDiagns.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // setHasStableIds must be called before an adapter is attached to any RecyclerView, or
        // RecyclerView throws IllegalStateException. Here it runs on a freshly created adapter
        // that has no observers yet.
        DeviceActivity.diagnMainRecAdapter.setHasStableIds(true);
        DeviceActivity.diagnMainRecAdapter.filter(12);
        // A first adapter is attached, and further down lvDiagns is given diagnMainRecAdapter
        // after filter(12), which is what the user sees.
        lvDiagns.setAdapter(DeviceActivity.diagnRecAdapter);

        //отображение сигналов состояния из active model
        lvSigns.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvSigns.setNestedScrollingEnabled(false);
        lvSigns.setItemViewCacheSize(20);
        lvSigns.setDrawingCacheEnabled(true);
        lvSigns.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        DeviceActivity.signalizationRecAdapter.setHasStableIds(true);
        // filterSign is applied to signalizationRecAdapter, while the RecyclerView gets
        // signalizationMainRecAdapter. That Main instance is filtered with the same arguments
        // before it is attached again further down.
        DeviceActivity.signalizationRecAdapter.filterSign(0, CommonDevice.IdDev);
        lvSigns.setAdapter(DeviceActivity.signalizationMainRecAdapter);


        ToggleButton tbDiagns = binding.getRoot().findViewById(R.id.tbDiagns);

        // Because onClick already runs on the main thread, runOnUiThread executes the Runnable at
        // once. Each click therefore applies filter(12), then filter(0) and a full refresh, so the
        // diagnostics list is left with filter(0) whether the section was just opened or closed.
        tbDiagns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.elDiagns.isExpanded()) {
                    binding.elDiagns.collapse();
                } else {
                    binding.elDiagns.expand();
                }
                if (DeviceActivity.diagnMainRecAdapter != null)
                    DeviceActivity.diagnMainRecAdapter.filter(12);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lvDiagns.setAdapter(DeviceActivity.diagnMainRecAdapter);
                        DeviceActivity.diagnMainRecAdapter.filter(0);
                        DeviceActivity.diagnMainRecAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // This is the state left after view creation: diagnostics filtered with 12 and signals
        // filtered with 0 for the current device ID, each on its Main adapter.
        if (DeviceActivity.diagnMainRecAdapter != null) {
            DeviceActivity.diagnMainRecAdapter.filter(12);
        }

        lvDiagns.setAdapter(DeviceActivity.diagnMainRecAdapter);
        if (DeviceActivity.signalizationMainRecAdapter != null) {
            DeviceActivity.signalizationMainRecAdapter.filterSign(0, CommonDevice.IdDev);
        }
        lvSigns.setAdapter(DeviceActivity.signalizationMainRecAdapter);

        Log.d("SPEED","Переключение страницы: onCreateView конец");

        // The binding root is returned so Android attaches it. binding stays in a field because
        // the diagnostics toggle listener reads elDiagns through it.
        return binding.getRoot();
    }

    //signalize
    CustomListView elvMain1;
    /**
     * Built in onViewCreated from groupData and childData.
     */
    public SimpleExpandableListAdapter adapter;
    ArrayList<ArrayList<Map<String, String>>> childData;
    ArrayList<Map<String, String>> groupData;
    ArrayList<Map<String, String>> childDataItemTrig;
    ArrayList<Map<String, String>> childDataItemDiagn;


    /**
     * Scratch map reused while onViewCreated builds each group entry.
     */
    Map<String, String> m;

    /**
     * Group titles, one map each in onViewCreated, shown in list order.
     */
    String[] groups = new String[] { "Самодиагностика", "Сигнализация"};

    /**
     * Asks for any openable file of any MIME type with ACTION_GET_CONTENT. The data URI is the
     * Downloads path parsed as-is, and the request code is 0. If no app can handle the intent, the
     * ActivityNotFoundException is swallowed and nothing happens.
     */
    private void showFileChooser( String sort) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath().toString();
        Uri myUri = Uri.parse(filepath);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setDataAndType(myUri, "*/*");
        try {
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException ex) {
        }
    }

    ExpandableLayout expandableLayout ;


    /**
     * Builds one map per entry in groups, keyed "groupName" and shown in android.R.id.text1.
     * childData stays empty, so no child rows exist. The adapter is stored in a public field.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        groupData = new ArrayList<Map<String, String>>();
        for (String group : groups) {
            m = new HashMap<String, String>();
            m.put("groupName", group);
            groupData.add(m);
        }
        String[] groupFrom = new String[] { "groupName"};
        int[] groupTo = new int[] { android.R.id.text1};

        childData = new ArrayList<ArrayList<Map<String, String>>>();

        childDataItemDiagn = new ArrayList<Map<String, String>>();

        String[] childFrom = new String[] { "signalName" };
        int[] childTo = new int[] { android.R.id.text1 };

        adapter = new SimpleExpandableListAdapter(getContext(), groupData,
                R.layout.list_group_signalization, groupFrom, groupTo, childData,
                R.layout.list_item_signalization, childFrom, childTo);

        adapter.notifyDataSetChanged();


    }

    /**
     * Copies in 1 KB chunks until read() returns -1. Neither stream is closed here, so closing is
     * left to the caller.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Scans only the root of the APK assets and matches the requested name ignoring case. It
     * creates <Downloads>/<app folder>/docs/ if needed and writes the file under the asset's own
     * spelling. The method returns after the first successful copy. A failed copy is logged and
     * the scan moves on to the remaining names.
     */
    private void CopyAssetsbrochure(String docsFilePath, String dir) {
        AssetManager assetManager = getActivity().getAssets();
        String[] files = null;
        try {
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }

        for(int i=0; i<files.length; i++) {
            if (files[i].equalsIgnoreCase(docsFilePath)) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = assetManager.open(files[i]);
                    String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getString(R.string.app_dload_folder);
                    File file = new File(filepath + "/docs/");
                    if (!file.exists() )
                        // создаем каталог
                        file.mkdirs();

                    out = new FileOutputStream(filepath + "/docs/" + files[i]);
                    copyFile(in, out);
                    // Each stream is set to null after closing, so the finally block does not
                    // close it a second time.
                    in.close();
                    in = null;
                    out.flush();
                    out.close();
                    out = null;
                    return;
                } catch (Exception e) {
                    Log.e("tag", String.valueOf(e));
                } finally {
                    // what an error left open
                    try {
                        if (in != null) in.close();
                        if (out != null) out.close();
                    } catch (IOException e) {
                    }
                }

            }

        }
    }

    /**
     * Replaces this fragment in R.id.settings with enter, exit, pop-enter and pop-exit animations
     * and adds the step to the back stack. Back destroys the journal screen and recreates this
     * fragment's view, so onCreateView runs again and rebuilds the shared adapters.
     */
    void GotoJournal()
    {
        FragmentManager fm=getActivity().getSupportFragmentManager();
        JournalFragmentAltey01 fragment = new JournalFragmentAltey01();
        fm.beginTransaction().setCustomAnimations(R.anim.anim2, R.anim.anim1, R.anim.anim2, R.anim.anim1).replace(R.id.settings, fragment).addToBackStack(null).commit();
    }

    /**
     * Each non-null shared adapter is told its data changed before the measurement fragment is
     * shown, so it redraws from the current lists. The fragment then replaces this one in
     * R.id.settings on the back stack, with the same animations as the journal.
     */
    void GotoMeasure()
    {
        if (DeviceActivity.biRecAdapter != null)
        DeviceActivity.biRecAdapter.notifyDataSetChanged();
        if (DeviceActivity.boRecAdapter != null)
        DeviceActivity.boRecAdapter.notifyDataSetChanged();
        if (DeviceActivity.bisRecAdapter != null)
        DeviceActivity.bisRecAdapter.notifyDataSetChanged();
        if (DeviceActivity.bosRecAdapter != null)
        DeviceActivity.bosRecAdapter.notifyDataSetChanged();
        if (DeviceActivity.signalizationRecAdapter != null)
        DeviceActivity.signalizationRecAdapter.notifyDataSetChanged();
        if (DeviceActivity.signalizationMainRecAdapter != null)
            DeviceActivity.signalizationMainRecAdapter.notifyDataSetChanged();

        if (DeviceActivity.aisRecAdapter != null)
        DeviceActivity.aisRecAdapter.notifyDataSetChanged();
        if (DeviceActivity.aosRecAdapter != null)
            DeviceActivity.aosRecAdapter.notifyDataSetChanged();
        if (DeviceActivity.diagnRecAdapter != null)
        DeviceActivity.bfdosRecAdapter.notifyDataSetChanged();
        if (DeviceActivity.diagnRecAdapter != null)
        DeviceActivity.diagnRecAdapter.notifyDataSetChanged();

        FragmentManager fm=getActivity().getSupportFragmentManager();
        MeasureFragmentAltey01 fragment = new MeasureFragmentAltey01();
        fm.beginTransaction().setCustomAnimations(R.anim.anim2, R.anim.anim1, R.anim.anim2, R.anim.anim1).replace(R.id.settings, fragment).addToBackStack(null).commit();
    }

    /**
     * Only the superclass runs. Adapters and filters are set up in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    void GotoSettings() {}
}
