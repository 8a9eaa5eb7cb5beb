/*
 * Holds one device session and keeps its bound fields current. InitDevice reads the identity
 * registers through the MMDevice transport into regDataR and the observable fields, loads the XML
 * base, builds the journal descriptors and starts a background thread. Every 300 ms that thread
 * reads the device clock, the diagnostics and the signalization outputs, and then the measurement
 * page or the journals, as activeModel picks. Three silent passes in a row end the link through
 * deviceCallbacks. InitDeviceOffline takes the type and serial from a folder name instead and
 * parses the folder's newest configuration file. Results go into the lists of
 * BinFcParser.binDevice, the journals object and static DeviceActivity and SharedViewModel state,
 * and list refreshes are posted to the main thread.
 */
package com.dalnomex.altey01mobile.communication.devices;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.BinFcParser;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.XMLBaseParser;
import com.dalnomex.altey01mobile.base.model.AIS;
import com.dalnomex.altey01mobile.base.model.AOS;
import com.dalnomex.altey01mobile.base.model.BIS;
import com.dalnomex.altey01mobile.base.model.BI_BO;
import com.dalnomex.altey01mobile.base.model.BOS;
import com.dalnomex.altey01mobile.base.model.Event;
import com.dalnomex.altey01mobile.base.model.EventDescriptor;
import com.dalnomex.altey01mobile.base.model.JournalInfo;
import com.dalnomex.altey01mobile.base.model.JournalStuctureEvent;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.ProtEmergencyShutdownRecord;
import com.dalnomex.altey01mobile.base.model.ProtEventRecord;
import com.dalnomex.altey01mobile.base.model.ProtMesRecord;
import com.dalnomex.altey01mobile.base.model.ProtOMPRecord;
import com.dalnomex.altey01mobile.base.model.ProtOscRecord;
import com.dalnomex.altey01mobile.base.model.ProtOverheatRecord;
import com.dalnomex.altey01mobile.base.model.ProtSignRecord;
import com.dalnomex.altey01mobile.base.model.ProtUstRecord;
import com.dalnomex.altey01mobile.base.model.Signal;
import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.MMDevice;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;
import com.dalnomex.altey01mobile.ui.devices.ProtDetailFragmentDevice;
import com.dalnomex.altey01mobile.ui.devices.ProtEmergencyShutdownParser;
import com.dalnomex.altey01mobile.ui.devices.ProtEventParser;
import com.dalnomex.altey01mobile.ui.devices.ProtMesParser;
import com.dalnomex.altey01mobile.ui.devices.ProtOMPParser;
import com.dalnomex.altey01mobile.ui.devices.ProtOverheatParser;
import com.dalnomex.altey01mobile.ui.devices.ProtSignParser;
import com.dalnomex.altey01mobile.ui.devices.ProtUstParser;
import com.dalnomex.altey01mobile.ui.dialogs.DialogAuthorizationDevice;
import com.dalnomex.altey01mobile.ui.model.OscillInfoModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The device of a session: its identity read at the start, and a thread that keeps the page the
 * user looks at (activeModel) up to date from the device's registers.
 */
public class MtDevice extends CommonDevice {
    /**
     * These static flags are shared by every instance, so whichever device runs the update last
     * decides them; UpdateOnce and UpdateMeasure set them on each successful pass.
     */
    public static ObservableBoolean bisVisible = new ObservableBoolean(false);
    public static ObservableBoolean bosVisible = new ObservableBoolean(false);
    public static ObservableBoolean signMeasureVisible = new ObservableBoolean(false);
    public static ObservableBoolean diagnMainExpanded = new ObservableBoolean(false);
    public static ObservableBoolean diagnMainVisible = new ObservableBoolean(false);
    public static ObservableBoolean signMainExpanded = new ObservableBoolean(false);
    public static ObservableBoolean signMainVisible = new ObservableBoolean(false);
    /**
     * Set by UpdateMeasure to the first word read from REG_PR_UST.
     */
    public static ObservableInt prUstInt = new ObservableInt(0);
    public static ArrayAdapter<String> mArrayAdapter;
    /** Orders signals by their place in the XML base. */
    public static Comparator<Signal> cmpBaseNom = new Comparator<Signal>() {
        @Override
        public int compare(Signal a, Signal b) {
            // Integer.compare gives the right order even where subtracting the two numbers would
            // overflow.
            return Integer.compare(a.baseNom, b.baseNom);
        }
    };

    /** Times the update thread may find the device silent before the link counts as lost. */
    static final int LOST_AFTER = 3;

    /**
     * Picks the page that UpdateOnce refreshes: MEASURE adds UpdateMeasure and JOURNAL adds
     * UpdateJournals. Any other value refreshes only the clock, diagnostics and signalization. The
     * UI thread writes it and the update thread reads it on its next pass.
     */
    public ActiveModel activeModel = ActiveModel.ACTIVE_MODEL_NOT;
    /**
     * May be null; UpdateOnce and UpdateLoop check it before each call.
     */
    public DeviceActivity.DeviceCallbacks deviceCallbacks;
    public String NickName = "";
    public String externalFilesDir = "";
    public String devDir = "";
    public String devFolderPath = "";
    public String devListFolderPath = "";
    public CharactDevice charactDevice = new CharactDevice();
    /**
     * One observable per register address, so the index is the Modbus address itself: the identity
     * block 0x100..0x11F lands at those indexes. Reg reads from it, and an address of 0x200 or
     * more is out of range.
     */
    public ObservableInt[] regDataR = new ObservableInt[0x200];

    /**
     * Comes from REG_SERIAL online, or from the folder name offline.
     */
    public ObservableLong strSerialNum = new ObservableLong(0);
    public ObservableField<String> device_ru_caps = new ObservableField<>("");
    public ObservableField<String> versionPoBase0105 = new ObservableField<>("");
    public ObservableField<Date> dateProduction = new ObservableField<>();
    public ObservableField<Date> curTime = new ObservableField<>();
    public ObservableInt frameCount = new ObservableInt(0);
    /**
     * Stays true until ApplyIdentity reads bit 0 of REG_ACTIVATION.
     */
    public ObservableBoolean laurelHasActivation = new ObservableBoolean(true);
    /**
     * When true, UpdateMeasure reads analog outputs from the primary block and stores them in
     * valuePr instead of valueSec.
     */
    public ObservableBoolean IsPrimaryMode = new ObservableBoolean(false);

    public ObservableField<String> versionFw1 = new ObservableField<>("");
    public ObservableField<String> versionFw2 = new ObservableField<>("");
    public ObservableField<String> versionFwBt = new ObservableField<>("");
    public ObservableField<String> versionFwEth = new ObservableField<>("");
    public ObservableField<String> versionFwSub = new ObservableField<>("");
    /**
     * Default labels of the five firmware lines. ApplyIdentity pairs them by index with the
     * versionFw* texts, the *Vis flags and registers REG_FW1..REG_FW1+4.
     */
    public ObservableField<String> versionNameFw1 = new ObservableField<>("ПО процессора 1");
    public ObservableField<String> versionNameFw2 = new ObservableField<>("ПО процессора 2");
    public ObservableField<String> versionNameFwBt = new ObservableField<>("ПО модуля Bluetooth");
    public ObservableField<String> versionNameFwEth = new ObservableField<>("ПО модуля Ethernet");
    public ObservableField<String> versionNameFwSub = new ObservableField<>("ПО модуля Sub 1 GHz");
    /**
     * Each flag is set to true only when its version register is nonzero.
     */
    public ObservableBoolean versionFw1Vis = new ObservableBoolean(false);
    public ObservableBoolean versionFw2Vis = new ObservableBoolean(false);
    public ObservableBoolean versionFwBtVis = new ObservableBoolean(false);
    public ObservableBoolean versionFwEthVis = new ObservableBoolean(false);
    public ObservableBoolean versionFwSubVis = new ObservableBoolean(false);

    /**
     * Each "on" count is the number of signals whose bit was set in the last pass, and each "all"
     * count is the size of the list read. The diagnostics total is set once in InitDevice.
     */
    public ObservableInt onBIcount = new ObservableInt(0);
    public ObservableInt allBIcount = new ObservableInt(0);
    public ObservableInt onBOcount = new ObservableInt(0);
    public ObservableInt allBOcount = new ObservableInt(0);
    public ObservableInt onBIScount = new ObservableInt(0);
    public ObservableInt allBIScount = new ObservableInt(0);
    public ObservableInt onBOScount = new ObservableInt(0);
    public ObservableInt allBOScount = new ObservableInt(0);
    public ObservableInt onSignBOScount = new ObservableInt(0);
    public ObservableInt allSignBOScount = new ObservableInt(0);
    public ObservableInt onDiagncount = new ObservableInt(0);
    public ObservableInt allDiagncount = new ObservableInt(0);

    /**
     * While true, UpdateLoop skips its passes; skipped passes do not count toward LOST_AFTER.
     */
    public boolean IsStartDown = false;
    public ObservableBoolean IsStartDownOsc = new ObservableBoolean(false);
    /**
     * Also the cancel flag of LoadRecords: setting it to true stops a journal read after the page
     * in progress. LoadRecords clears it before the read and again after it.
     */
    public ObservableBoolean IsStopDownOsc = new ObservableBoolean(false);
    public ObservableBoolean IsStopDownAllFiles = new ObservableBoolean(false);
    /**
     * Starts as an empty record dated at construction.
     */
    public OscillInfoModel lastOscill = new OscillInfoModel(0, new Date(), 0, 0, "", "");

    /**
     * Volatile so the loop sees the false written by CloseThreadUpdate from another thread.
     */
    private volatile boolean running;
    /**
     * Kept so that CloseThreadUpdate can interrupt the loop's sleep.
     */
    private Thread threadUpdate;

    public MtDevice() {
        // Fills every slot so Reg and the layouts bound to regDataR never meet a null entry.
        for (int i = 0; i < regDataR.length; i++)
            regDataR[i] = new ObservableInt(0);
    }

    /**
     * Goes straight to android.util.Log, as imported here, and not to the app's own Log class of
     * the same name.
     */
    public static void Logd(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** The name of an access level as the journals record it. */
    public static String AccessCodeToString(int mbFun, byte code) {
        switch (code) {
            case 0: return "нет доступа";
            case 1: return "пользователь";
            case 2: return "наладчик";
            case 3: return "администратор";
            // Other codes are shown unsigned: a code byte of (byte) 0xFE reads as level 254, not
            // -2.
            default: return "уровень " + (code & 0xFF);
        }
    }

    /** The device's name in capitals, by its type. */
    static String CapsName(int idDev) {
        // InitDeviceOffline matches folder names back against these strings. The generic default
        // matches none of the five type constants, so an unknown type cannot be recovered from its
        // folder name.
        switch (idDev) {
            case JournalParser.dLutik: return "ЛЮТИК";
            case JournalParser.dAltey01: return "АЛТЕЙ-01";
            case JournalParser.dLutikPlus: return "ЛЮТИК-ПЛЮС";
            case JournalParser.dLaurel: return "LAUREL";
            case JournalParser.dLimePlus: return "ЛАЙМ-ПЛЮС";
            default: return "УСТРОЙСТВО";
        }
    }

    /** The folder under which the app keeps each device's files: Downloads/<app folder>/. */
    String DownloadsDir() {
        // Ends with a slash so that a device folder name can be appended directly.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
                + DeviceActivity.appcontext.getString(R.string.app_dload_folder) + "/";
    }

    /**
     * Every read of the session goes through mModbus; while it is null, UpdateLoop skips its
     * passes.
     */
    public void SetMb(MMDevice mb) {
        mModbus = mb;
    }

    /**
     * Reads the device's identity, loads its XML base and starts the update thread.
     */
    public void InitDevice(MMDevice mb) {
        // Must come first: ApplyIdentity writes mModbus.fwSlot, and every later read uses mModbus.
        SetMb(mb);
        // Published so other screens reach this device through SharedViewModel.
        SharedViewModel.laurelDevice = this;
        devDir = DownloadsDir();
        // One request covers registers 0x100..0x11F, which needs 64 bytes. With no reply or a
        // short one, the identity fields keep their previous values and SetType still runs.
        byte[] identity = mb.GetRegs(MMCommonDevice.REG_IDENTITY, MMCommonDevice.IDENTITY_COUNT);
        if (identity != null && identity.length >= MMCommonDevice.IDENTITY_COUNT * 2)
            ApplyIdentity(identity);
        SetType(IdDev);
        // A new base parser replaces the previous session's. Its Diagnostics list is copied into
        // TempDiagnostics, which UpdateOnce reads on every pass.
        DeviceActivity.parser = new XMLBaseParser(DeviceActivity.appactivity, DeviceActivity.appcontext);
        // Clearing first keeps a repeated InitDevice from listing the diagnostics twice.
        DeviceActivity.TempDiagnostics.clear();
        DeviceActivity.TempDiagnostics.addAll(DeviceActivity.parser.Diagnostics);
        allDiagncount.set(DeviceActivity.TempDiagnostics.size());
        charactDevice.InitCharactData(this);
        // Needs the parser and RegDataR105, both set above.
        InitJournalDescriptors();
        FindMaxVerUpdate((byte) 0, "irisb", false);
        // Started last so the first pass sees a fully initialised device.
        StartThreadUpdate();
    }

    /** Takes the identity registers 0x100..0x11F into regDataR and the fields the page shows. */
    void ApplyIdentity(byte[] identity) {
        // Register 0x100 + i is read from bytes i*2 and i*2+1, high byte first.
        for (int i = 0; i < MMCommonDevice.IDENTITY_COUNT; i++)
            regDataR[MMCommonDevice.REG_IDENTITY + i].set(UtilsModbus.GetWord(identity, i * 2));
        // From here on the values come from regDataR, not from the raw reply.
        strSerialNum.set(Reg(MMCommonDevice.REG_SERIAL));
        RegDataR105 = Reg(MMCommonDevice.REG_BASE_VERSION);
        versionPoBase0105.set(String.valueOf(RegDataR105));
        X1 = Reg(MMCommonDevice.REG_X1);
        X2 = Reg(MMCommonDevice.REG_X1 + 1);
        X3 = Reg(MMCommonDevice.REG_X1 + 2);
        X4 = Reg(MMCommonDevice.REG_X1 + 3);
        X5 = Reg(MMCommonDevice.REG_X1 + 4);
        X6 = Reg(MMCommonDevice.REG_X1 + 5);
        X7 = Reg(MMCommonDevice.REG_X1 + 6);
        revision = Reg(MMCommonDevice.REG_REVISION);
        SharedViewModel.VersionPoRev = String.valueOf(revision);
        // The firmware slot goes to the transport, where the firmware update reads it.
        mModbus.fwSlot = Reg(MMCommonDevice.REG_FW_SLOT);
        frameCount.set(Reg(MMCommonDevice.REG_FRAME_COUNT));
        // The register packs month*100 + day: 1225 gives month 12 and day 25.
        int monthDay = Reg(MMCommonDevice.REG_PROD_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time of day, so the date is midnight and not the current time.
        calendar.clear();
        // Calendar months are zero-based, so month 12 is passed as 11.
        calendar.set(Reg(MMCommonDevice.REG_PROD_YEAR), monthDay / 100 - 1, monthDay % 100);
        dateProduction.set(calendar.getTime());
        // ObservableField<?>[] is used because Java does not allow creating an array of
        // ObservableField<String>; the cast below restores the type.
        ObservableField<?>[] versions = {versionFw1, versionFw2, versionFwBt, versionFwEth, versionFwSub};
        ObservableBoolean[] visible = {versionFw1Vis, versionFw2Vis, versionFwBtVis, versionFwEthVis, versionFwSubVis};
        for (int i = 0; i < versions.length; i++) {
            int version = Reg(MMCommonDevice.REG_FW1 + i);
            visible[i].set(version != 0);
            ((ObservableField<String>) versions[i]).set("1.0.0." + version);
        }
        // Only bit 0 of the activation register is used.
        laurelHasActivation.set((Reg(MMCommonDevice.REG_ACTIVATION) & 1) != 0);
    }

    /**
     * addr is a register address from 0 to 0x1FF, used as the regDataR index.
     */
    int Reg(int addr) {
        return regDataR[addr].get();
    }

    /** Sets the type flags and the device's name after IdDev. */
    void SetType(int idDev) {
        // A known type sets exactly one of these five flags; an unknown one clears them all.
        IsAltey01.set(idDev == JournalParser.dAltey01);
        IsLutik.set(idDev == JournalParser.dLutik);
        IsLutikPlus.set(idDev == JournalParser.dLutikPlus);
        IsLaurel.set(idDev == JournalParser.dLaurel);
        IsLimePlus.set(idDev == JournalParser.dLimePlus);
        // Formula views are shown for three types, and primary/secondary views (below) for two.
        IsFormulaVisible.set(idDev == JournalParser.dAltey01 || idDev == JournalParser.dLutikPlus || idDev == JournalParser.dLimePlus);
        IsPrimSecVisible.set(idDev == JournalParser.dAltey01 || idDev == JournalParser.dLutikPlus);
        device_ru_caps.set(CapsName(idDev));
    }

    /**
     * A session on a device folder chosen in the offline list (SharedViewModel.getDir()): its
     * name "<caps>_№<serial>" gives the type and serial, and its newest configuration file, if
     * any, is parsed. No link and no update thread.
     */
    public void InitDeviceOffline() {
        SharedViewModel.laurelDevice = this;
        File folder = new File(SharedViewModel.getDir());
        // The parent folder becomes devDir, with a trailing slash as DownloadsDir has.
        devDir = folder.getParent() + "/";
        String name = folder.getName();
        // The type text is everything before "_№". Without that marker, indexOf gives -1 and max
        // gives 0, so caps is empty, nothing matches and IdDev keeps its value.
        String caps = name.substring(0, Math.max(0, name.indexOf("_№")));
        // CapsName returns distinct names for these five types, so at most one of them matches.
        for (int id : new int[]{JournalParser.dLutik, JournalParser.dAltey01, JournalParser.dLutikPlus, JournalParser.dLaurel, JournalParser.dLimePlus})
            if (CapsName(id).equals(caps)) IdDev = id;
        SetType(IdDev);
        try {
            // The serial is everything after the first '№': "…_№1234" gives 1234. Without the
            // marker, indexOf is -1 and the whole name is parsed and fails. A failed parse sets
            // the serial to 0.
            strSerialNum.set(Long.parseLong(name.substring(name.indexOf('№') + 1)));
        } catch (NumberFormatException e) {
            strSerialNum.set(0);
        }
        // Copied into the REG_SERIAL slot for views that read regDataR. The cast keeps only the
        // low 32 bits of the long.
        regDataR[MMCommonDevice.REG_SERIAL].set((int) strSerialNum.get());
        // listFiles returns null when the folder does not exist; that case, like an empty folder,
        // leaves newest null.
        File[] configs = new File(folder, "Файлы конфигурации").listFiles();
        File newest = null;
        if (configs != null)
            for (File f : configs)
                if (newest == null || f.getName().compareTo(newest.getName()) > 0) newest = f;
        // Without a configuration file the session ends here, with no new parser and no list
        // filled.
        if (newest == null) return;
        // Final so the posted runnable can capture it.
        final byte[] bytes;
        try {
            bytes = Files.readAllBytes(newest.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        DeviceActivity.parser = new XMLBaseParser(DeviceActivity.appactivity, DeviceActivity.appcontext);
        // The page makes its lists when its fragment starts; the file is parsed into them after that.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread: the file is parsed into BinFcParser's lists for IdDev,
                // and the signalization list is refiltered only if its adapter already exists.
                DeviceActivity.binFcParser.BinFcParserByBytes(bytes, IdDev);
                if (DeviceActivity.signalizationMainRecAdapter != null)
                    DeviceActivity.signalizationMainRecAdapter.filterSign(0, IdDev);
            }
        });
    }

    /** Shows the password dialog unless one is open already. */
    public void ShowDialogAuth(FragmentManager fm) {
        // IsStartAuth also pauses the update loop while a password dialog is open.
        if (IsStartAuth) return;
        new DialogAuthorizationDevice().show(fm, "DialogAuthorizationDevice");
    }

    public void loadMeasureView() {
        // Only sets the page. The update thread starts measuring on its next pass, within about
        // 300 ms.
        activeModel = ActiveModel.ACTIVE_MODEL_MEASURE;
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat instances are not thread-safe.
     * A null date gives an empty string.
     */
    public String getDateToDateTimeA01(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }

    public String getDateToFromatDate(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }

    /**
     * HH gives 24-hour time.
     */
    public String getDateToFromatTime(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
    }

    void StartThreadUpdate() {
        // Set before start so the loop's first check already sees true.
        running = true;
        threadUpdate = new Thread(new Runnable() {
            @Override
            public void run() {
                UpdateLoop();
            }
        }, "MtDevice.update");
        threadUpdate.start();
    }

    public void CloseThreadUpdate() {
        // The flag is cleared first. Then the interrupt wakes a sleeping loop, which returns from
        // the InterruptedException. A loop in the middle of a pass exits at its next check of
        // running.
        running = false;
        if (threadUpdate != null) threadUpdate.interrupt();
    }

    void UpdateLoop() {
        // Counts consecutive passes without an answer, and any answer resets it: fail, fail,
        // answer, fail leaves 1. Three failures in a row end the link.
        int silent = 0;
        while (running) {
            try {
                // The 300 ms pause comes before each pass, so even a lost link takes at least
                // three pauses plus request time to detect.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            // Skipped passes neither raise nor reset the silent count.
            if (IsPauseThreadUpdate || IsStartAuth || IsStartDown || mModbus == null) continue;
            boolean answered = UpdateOnce();
            silent = answered ? 0 : silent + 1;
            // Checking running again keeps a CloseThreadUpdate issued during the pass from
            // triggering a disconnect. Clearing it before the callback stops the loop.
            if (silent >= LOST_AFTER && running) {
                running = false;
                if (deviceCallbacks != null) deviceCallbacks.IsNeedDisconect();
                return;
            }
        }
    }

    /** One pass of the update for the active page; false when the device did not answer. */
    boolean UpdateOnce() {
        // Clearing the cache makes each register read fresh on every pass, and at most once within
        // a pass.
        words.clear();
        // A missing clock reply ends the pass as silent before any signal is read.
        byte[] clock = mModbus.GetRegs(MMCommonDevice.REG_CLOCK, 4);
        if (clock == null) return false;
        // The clock holds wall time of the phone's zone, as SynchTime writes it, so the zone
        // offset is subtracted. At UTC+3, a stored 12:00 becomes a Date that shows 12:00 locally.
        long local = UtilsModbus.GetDDWord(clock, 0);
        curTime.set(new Date(local - TimeZone.getDefault().getOffset(local)));
        // Diagnostics and signalization outputs are read on every pass, whatever the page, so the
        // alarm and warning indicators stay current.
        int activeDiagn = ReadSignals(DeviceActivity.TempDiagnostics);
        int activeSign = ReadSignals(SignalizationOf(BinFcParser.binDevice.fpBOSs, true));
        // -1 from either read means a register failed; the counts and indicators are then left
        // unchanged and the pass counts as silent.
        if (activeDiagn < 0 || activeSign < 0) return false;
        onDiagncount.set(activeDiagn);
        diagnMainVisible.set(activeDiagn > 0);
        signMainVisible.set(activeSign > 0);
        if (deviceCallbacks != null) {
            if (activeSign > 0) deviceCallbacks.SetAlarmVisible(); else deviceCallbacks.SetAlarmInvisible();
            if (activeDiagn > 0) deviceCallbacks.SetWarningVisible(); else deviceCallbacks.SetWarningInvisible();
        }
        // Each page's failure also counts the whole pass as silent.
        if (activeModel == ActiveModel.ACTIVE_MODEL_MEASURE && !UpdateMeasure(activeSign)) return false;
        if (activeModel == ActiveModel.ACTIVE_MODEL_JOURNAL && !UpdateJournals()) return false;
        // Runs after every answered pass, whatever the page.
        RefreshLists();
        return true;
    }

    /** The signalization outputs of the device's type (sign true), or the other outputs. */
    static List<BOS> SignalizationOf(List<BOS> outputs, boolean sign) {
        // Iterates a copy so that the loop never walks the live list.
        List<BOS> result = new ArrayList<>();
        for (BOS bos : new ArrayList<>(outputs)) {
            boolean isSign;
            // The group numbers that count as signalization depend on the type: 17 or 18 for
            // dLutik, 5 for dLaurel and dLimePlus, and 40 to 42 for all others.
            switch (IdDev) {
                case JournalParser.dLutik: isSign = bos.GroupRef == 17 || bos.GroupRef == 18; break;
                case JournalParser.dLaurel:
                case JournalParser.dLimePlus: isSign = bos.GroupRef == 5; break;
                default: isSign = bos.GroupRef == 40 || bos.GroupRef == 41 || bos.GroupRef == 42;
            }
            // true and false split the list into two complementary parts, which lets UpdateMeasure
            // get the signalization total by subtraction.
            if (isSign == sign) result.add(bos);
        }
        return result;
    }

    /**
     * The measurement page: analog values (primary ones lie REG_AOS_PRIMARY - REG_AOS_SECONDARY
     * above the secondary ones), the states of the discrete signals and their counts.
     */
    boolean UpdateMeasure(int activeSign) {
        // In primary mode each address is moved up by 0x780 - 0x700 = 0x80 registers, so an output
        // at 0x700 is read at 0x780.
        int shift = IsPrimaryMode.get() ? MMCommonDevice.REG_AOS_PRIMARY - MMCommonDevice.REG_AOS_SECONDARY : 0;
        for (AOS aos : new ArrayList<>(BinFcParser.binDevice.fpAOSs)) {
            // One request per output, each reading one float (two registers).
            float[] value = mModbus.GetFloats(aos.AddrModbus + shift, 1);
            if (value == null) return false;
            aos.value = value[0];
            // Only the field of the current mode is updated; the other keeps its last value.
            if (shift == 0) aos.valueSec = value[0]; else aos.valuePr = value[0];
            aos.obsValue.set(value[0]);
        }
        // Analog inputs are always read at their own address, with no primary shift.
        for (AIS ais : new ArrayList<>(BinFcParser.binDevice.fpAISs)) {
            float[] value = mModbus.GetFloats(ais.AddrModbus, 1);
            if (value == null) return false;
            ais.value = value[0];
        }
        // These reads share the words cache with UpdateOnce, so signals on a register already read
        // cost no request.
        int onBI = ReadSignals(BinFcParser.binDevice.fpBIs);
        int onBO = ReadSignals(BinFcParser.binDevice.fpBOs);
        int onBIS = ReadSignals(BinFcParser.binDevice.fpBISs);
        // Only the non-signalization outputs; the signalization count came from UpdateOnce.
        List<BOS> outputs = SignalizationOf(BinFcParser.binDevice.fpBOSs, false);
        int onBOS = ReadSignals(outputs);
        int onBFDOS = ReadSignals(BinFcParser.binDevice.BFDOSs);
        byte[] program = mModbus.GetRegs(MMCommonDevice.REG_PR_UST, 1);
        // The counts below are published only when every read succeeded. Signal states already set
        // before a failure stay as set.
        if (onBI < 0 || onBO < 0 || onBIS < 0 || onBOS < 0 || onBFDOS < 0 || program == null) return false;
        onBIcount.set(onBI);
        allBIcount.set(BinFcParser.binDevice.fpBIs.size());
        onBOcount.set(onBO);
        allBOcount.set(BinFcParser.binDevice.fpBOs.size());
        onBIScount.set(onBIS);
        allBIScount.set(BinFcParser.binDevice.fpBISs.size());
        onBOScount.set(onBOS);
        allBOScount.set(outputs.size());
        onSignBOScount.set(activeSign);
        // The total minus the other outputs, which equals the number of signalization outputs.
        allSignBOScount.set(BinFcParser.binDevice.fpBOSs.size() - outputs.size());
        // The program number is the first word of its reply.
        prUstInt.set(UtilsModbus.GetWord(program, 0));
        IsPrUstVisible.set(true);
        bisVisible.set(onBIS > 0);
        // Shown whenever outputs exist, whatever their state.
        bosVisible.set(!BinFcParser.binDevice.fpBOSs.isEmpty());
        signMeasureVisible.set(activeSign > 0);
        return true;
    }

    /** Register words read in this pass, by address. */
    private final Map<Integer, Integer> words = new HashMap<>();

    /**
     * Reads the register of each signal and sets its state from its bit; returns how many are
     * on, or -1 when a register could not be read.
     */
    int ReadSignals(List<? extends Signal> signals) {
        // The first signal on a register reads it and caches the word by address, and later
        // signals on the same register reuse it. With word 0x0005, Bit 2 tests 4 and is on, while
        // Bit 1 is off.
        int on = 0;
        for (Signal signal : new ArrayList<>(signals)) {
            Integer word = words.get(signal.AddrModbus);
            if (word == null) {
                byte[] data = mModbus.GetRegs(signal.AddrModbus, 1);
                // Stops at the first failure: earlier signals are already updated and later ones
                // keep their old state.
                if (data == null || data.length < 2) return -1;
                word = UtilsModbus.GetWord(data, 0);
                words.put(signal.AddrModbus, word);
            }
            boolean down = (word & (1 << signal.Bit)) != 0;
            SetDown(signal, down);
            if (down) on++;
        }
        return on;
    }

    /** The signal models keep their state in fields of their own class. */
    static void SetDown(Signal signal, boolean down) {
        // Each branch writes through the subclass type, so if a subclass declares its own Down or
        // obsDown, hiding Signal's, that field is the one set. Other signals use Signal's fields.
        if (signal instanceof BOS) {
            ((BOS) signal).Down = down;
            ((BOS) signal).obsDown.set(down);
        } else if (signal instanceof BIS) {
            ((BIS) signal).Down = down;
            ((BIS) signal).obsDown.set(down);
        } else if (signal instanceof BI_BO) {
            ((BI_BO) signal).Down = down;
            ((BI_BO) signal).obsDown.set(down);
        } else {
            signal.Down = down;
            signal.obsDown.set(down);
        }
    }


    /** Records read from a journal at a time. */
    static final int PAGE = 10;
    /** One oscillogram journal record: number, time, source type, source id, length, size. */
    static final int OSC_RECORD_SIZE = 27;

    /**
     * Parses the record at ofs[0] as list entry nom. ofs is a one-element array so that a parser
     * can move the offset on, as ParseOscRecord does.
     */
    interface LiteParser {
        void Parse(byte[] data, int[] ofs, int nom);
    }

    /**
     * Fills in the full record for nom; a null result leaves LoadFullRecord with nothing to open.
     */
    interface FullParser {
        ProtCommonRecord Parse(ProtCommonRecord record, byte[] data, int[] ofs, int nom);
    }

    /** One of the device's journals: its number in the requests (JournalParser.d*Info), its flags and parsers. */
    static final class JournalSlot {
        final int id;
        /**
         * The list the page shows; after LoadRecords it may end with one null entry.
         */
        final ArrayList<? extends ProtCommonRecord> records;
        final ObservableInt count;
        /**
         * The page sets these flags, and UpdateJournals clears them once it has acted on them.
         */
        final ObservableBoolean reload, loadMore, loadAll;
        final LiteParser lite;
        /**
         * Null for the oscillogram journal, which has no full-record view.
         */
        final FullParser full;

        JournalSlot(int id, ArrayList<? extends ProtCommonRecord> records, ObservableInt count, ObservableBoolean reload,
                    ObservableBoolean loadMore, ObservableBoolean loadAll, LiteParser lite, FullParser full) {
            this.id = id;
            this.records = records;
            this.count = count;
            this.reload = reload;
            this.loadMore = loadMore;
            this.loadAll = loadAll;
            this.lite = lite;
            this.full = full;
        }
    }

    /** The journals of the device's type, in the order the journal page shows them. */
    List<JournalSlot> Journals() {
        // The slots are rebuilt on every call, and so on every journal pass. j is read once, so
        // all of a call's parsers work on the same JournalParser.
        final JournalParser j = journals;
        List<JournalSlot> slots = new ArrayList<>();
        // The event, measurement and settings journals exist for every type.
        slots.add(new JournalSlot(JournalParser.deventInfo, j.protEventRecords, EventCount, flagEventReload, flagEventLoadMore, flagEventLoadAll,
                (data, ofs, nom) -> ProtEventParser.ParseLiteEventRecord(0, IdDev, j, data, ofs, nom, EventCountLoaded),
                (r, data, ofs, nom) -> ProtEventParser.ParseFullEventRecord((ProtEventRecord) r, 0, IdDev, j, data, ofs, nom, EventCountLoaded)));
        // The measurement parsers take the record size from mesInfo, so its header must be loaded
        // first; the reload path in UpdateJournals does that.
        slots.add(new JournalSlot(JournalParser.dmesInfo, j.protMesRecords, MesCount, flagMesReload, flagMesLoadMore, flagMesLoadAll,
                (data, ofs, nom) -> ProtMesParser.ParseLiteMesRecord((int) j.mesInfo.RecordSize, IdDev, j, data, ofs, nom, MesCountLoaded),
                (r, data, ofs, nom) -> ProtMesParser.ParseFullMesRecord((ProtMesRecord) r, (int) j.mesInfo.RecordSize, IdDev, j, data, ofs, nom, MesCountLoaded)));
        slots.add(new JournalSlot(JournalParser.dustInfo, j.protUstRecords, UstCount, flagUstReload, flagUstLoadMore, flagUstLoadAll,
                (data, ofs, nom) -> ProtUstParser.ParseLiteUstRecord(0, IdDev, j, data, ofs, nom, UstCountLoaded),
                (r, data, ofs, nom) -> ProtUstParser.ParseFullUstRecord((ProtUstRecord) r, 0, IdDev, j, data, ofs, nom, UstCountLoaded)));
        // Every type except dLimePlus has a signalization journal.
        if (IdDev != JournalParser.dLimePlus)
            slots.add(new JournalSlot(JournalParser.dsignInfo, j.protSignRecords, SignCount, flagSignReload, flagSignLoadMore, flagSignLoadAll,
                    (data, ofs, nom) -> ProtSignParser.ParseLiteSignRecord(0, IdDev, j, data, ofs, nom, SignCountLoaded),
                    (r, data, ofs, nom) -> ProtSignParser.ParseFullSignRecord((ProtSignRecord) r, 0, IdDev, j, data, ofs, nom, SignCountLoaded)));
        // The oscillogram journal uses ParseOscRecord and has no full parser.
        slots.add(new JournalSlot(JournalParser.doscInfo, j.protOscRecords, OscCount, flagOscReload, flagOscLoadMore, flagOscLoadAll,
                this::ParseOscRecord, null));
        // Three more journals exist only for dAltey01 and dLutikPlus.
        if (IdDev == JournalParser.dAltey01 || IdDev == JournalParser.dLutikPlus) {
            slots.add(new JournalSlot(JournalParser.dompInfo, j.protOMPRecords, OMPCount, flagOMPReload, flagOMPLoadMore, flagOMPLoadAll,
                    (data, ofs, nom) -> ProtOMPParser.ParseLiteOMPRecord(0, IdDev, j, data, ofs, nom, OMPCountLoaded),
                    (r, data, ofs, nom) -> ProtOMPParser.ParseFullOMPRecord((ProtOMPRecord) r, 0, IdDev, j, data, ofs, nom, OMPCountLoaded)));
            slots.add(new JournalSlot(JournalParser.doverheatInfo, j.protOverheatRecords, OverheatCount, flagOverheatReload, flagOverheatLoadMore, flagOverheatLoadAll,
                    (data, ofs, nom) -> ProtOverheatParser.ParseLiteOverheatRecord(0, IdDev, j, data, ofs, nom, OverheatCountLoaded),
                    (r, data, ofs, nom) -> ProtOverheatParser.ParseFullOverheatRecord((ProtOverheatRecord) r, 0, IdDev, j, data, ofs, nom, OverheatCountLoaded)));
            slots.add(new JournalSlot(JournalParser.demergencyShutdownInfo, j.protEmergencyShutdownRecords, EmergencyShutdownCount,
                    flagEmergencyShutdownReload, flagEmergencyShutdownLoadMore, flagEmergencyShutdownLoadAll,
                    (data, ofs, nom) -> ProtEmergencyShutdownParser.ParseLiteEmergencyShutdownRecord(0, IdDev, j, data, ofs, nom, EmergencyShutdownCountLoaded),
                    (r, data, ofs, nom) -> ProtEmergencyShutdownParser.ParseFullEmergencyShutdownRecord((ProtEmergencyShutdownRecord) r, IdDev, 0, j, data, ofs, nom, EmergencyShutdownCountLoaded)));
        }
        return slots;
    }

    /**
     * Names for the bits of the journals' records, from the XML base: the events (eventDescriptors,
     * one bit each up to the record's bit block), the signalization outputs (signDescriptors) and the
     * signals of the event records (journalStructureEvent; its counts come with the journal).
     */
    void InitJournalDescriptors() {
        XMLBaseParser xml = DeviceActivity.parser;
        // The number of event bits: 200 for dLutik, 50 for dLimePlus, and otherwise 388 from base
        // version 106 on or 368 below it. Base version 105 gives 368.
        int bits = IdDev == JournalParser.dLutik ? 200 : IdDev == JournalParser.dLimePlus ? 50 : RegDataR105 >= 106 ? 388 : 368;
        journals.eventDescriptors = new EventDescriptor[bits];
        for (Event event : xml.baseEvents) {
            // Events outside 0..bits-1 are dropped, and bits with no event keep a null descriptor.
            if (event.Id < 0 || event.Id >= bits) continue;
            EventDescriptor descriptor = new EventDescriptor(event.Id, event.ShortName);
            descriptor.EventName = event.ShortName;
            descriptor.EventNameOff = event.ShortNameOff;
            journals.eventDescriptors[event.Id] = descriptor;
        }
        // Indexed by position in the base's signalization outputs, in base order.
        List<BOS> sign = SignalizationOf(xml.baseBOSs, true);
        journals.signDescriptors = new EventDescriptor[sign.size()];
        for (int i = 0; i < sign.size(); i++) {
            journals.signDescriptors[i] = new EventDescriptor(sign.get(i).Id, sign.get(i).ShortName);
            journals.signDescriptors[i].EventName = sign.get(i).ShortName;
        }
        // Starts empty; UpdateJournals replaces it with the structure from the event journal's
        // header.
        journals.journalStructureEvent = new JournalStuctureEvent();
        DescribeEventSignals(journals.journalStructureEvent);
    }

    /**
     * The names come from the XML base, so the same lists are attached again whenever the header
     * supplies a new structure.
     */
    static void DescribeEventSignals(JournalStuctureEvent structure) {
        XMLBaseParser xml = DeviceActivity.parser;
        structure.BIs = Descriptors(xml.baseBIs);
        structure.BOs = Descriptors(xml.baseBOs);
        structure.BISs = Descriptors(xml.baseBISs);
        structure.BOSs = Descriptors(xml.baseBOSs);
        structure.FLOSs = Descriptors(xml.baseFLOSs);
        // Analog descriptors also carry EventLog, FloatPart and Units, which are needed to format
        // their logged values.
        structure.AOSs = new ArrayList<>();
        for (AOS aos : xml.baseAOSs) {
            EventDescriptor descriptor = new EventDescriptor(aos.Id, aos.ShortName);
            descriptor.EventLog = aos.EventLog;
            descriptor.FloatPart = aos.FloatPart;
            descriptor.Units = aos.Units;
            structure.AOSs.add(descriptor);
        }
    }

    static ArrayList<EventDescriptor> Descriptors(List<? extends Signal> signals) {
        ArrayList<EventDescriptor> list = new ArrayList<>();
        for (Signal signal : signals)
            list.add(new EventDescriptor(signal.Id, signal.ShortName));
        return list;
    }

    /** The journal page: each journal's header and first page, more on scroll, all on request, full records on tap. */
    boolean UpdateJournals() {
        // activeModel is checked before each journal, so leaving the page stops between journals,
        // and that pass still counts as answered.
        for (JournalSlot slot : Journals()) {
            if (activeModel != ActiveModel.ACTIVE_MODEL_JOURNAL) return true;
            // A reload reads the header first, because the counts and record sizes used below come
            // from it.
            if (slot.reload.get()) {
                byte[] header = mModbus.JournalHeader(slot.id);
                if (header == null) return false;
                JournalInfo info = InfoOf(slot.id);
                // The header is parsed from byte 0 into the journal's JournalInfo.
                info.Update(header, 0);
                if (slot.id == JournalParser.deventInfo) {
                    // In the event header the signal structure starts at byte 36; names from the
                    // base are attached to it again.
                    journals.journalStructureEvent = new JournalStuctureEvent(header, 36);
                    DescribeEventSignals(journals.journalStructureEvent);
                }
                slot.count.set(CountOf(slot.id));
                slot.records.clear();
                // loadAll takes effect only with reload. Both flags are cleared before the result
                // is checked, so a failed load is not repeated on the next pass unless the page
                // sets them again.
                boolean ok = LoadRecords(slot, 0, slot.loadAll.get() ? CountOf(slot.id) : PAGE);
                slot.reload.set(false);
                slot.loadAll.set(false);
                if (!ok) return false;
            } else if (slot.loadMore.get()) {
                // Continues after the records already held, not counting the trailing null: 10
                // records plus the null give first = 10.
                boolean ok = LoadRecords(slot, JournalParser.GetNotNullCount(slot.records), PAGE);
                slot.loadMore.set(false);
                if (!ok) return false;
            }
            // A journal without a full parser has no tap handling.
            if (slot.full == null) continue;
            // Iterates a copy; the null placeholder is skipped, and only records flagged by a tap
            // are read.
            for (ProtCommonRecord record : new ArrayList<ProtCommonRecord>(slot.records))
                if (record != null && record.flagLoadFullProt && !LoadFullRecord(slot, record)) return false;
        }
        return true;
    }

    /**
     * Any id not listed here maps to the emergency shutdown journal.
     */
    JournalInfo InfoOf(int id) {
        switch (id) {
            case JournalParser.deventInfo: return journals.eventInfo;
            case JournalParser.dmesInfo: return journals.mesInfo;
            case JournalParser.dustInfo: return journals.ustInfo;
            case JournalParser.doscInfo: return journals.oscInfo;
            case JournalParser.dsignInfo: return journals.signInfo;
            case JournalParser.dompInfo: return journals.ompInfo;
            case JournalParser.doverheatInfo: return journals.overheatInfo;
            default: return journals.emergencyShutdownInfo;
        }
    }

    /** The oscillogram journal's header keeps its own count and has no record size. */
    int CountOf(int id) {
        return id == JournalParser.doscInfo ? journals.oscInfo.Count : InfoOf(id).Count;
    }

    /**
     * Oscillogram records have a fixed size of 27 bytes; the others take theirs from the header.
     */
    int RecordSizeOf(int id) {
        return id == JournalParser.doscInfo ? OSC_RECORD_SIZE : (int) InfoOf(id).RecordSize;
    }

    /** Reads count records from index first (0 = newest) a page at a time; tvCancelDown stops it. */
    boolean LoadRecords(JournalSlot slot, int first, int count) {
        // end is clamped to the header's count: with Count 25, first 20 and count 10, end is 25
        // and one request for 5 records is made.
        int size = RecordSizeOf(slot.id);
        int end = Math.min(CountOf(slot.id), first + count);
        // Clears any earlier stop so that it does not cancel this read.
        IsStopDownOsc.set(false);
        // Progress is shown only for reads longer than one page. Loading all of 45 records reads
        // pages of 10, 10, 10, 10 and 5, and shows 30*100/45 = 66 percent after the third page.
        boolean longLoad = end - first > PAGE;
        if (longLoad) {
            SharedViewModel.status = "Загрузка журнала";
            SharedViewModel.progressVis.set(true);
        }
        for (int from = first; from < end && !IsStopDownOsc.get(); from += PAGE) {
            int n = Math.min(PAGE, end - from);
            byte[] data = mModbus.JournalRecords(slot.id, from, n);
            if (longLoad) SharedViewModel.percent.set((from + n - first) * 100 / (end - first));
            // The reply must hold n whole records. On failure the progress bar is hidden and the
            // pass counts as silent.
            if (data == null || data.length < n * size) {
                SharedViewModel.progressVis.set(false);
                return false;
            }
            // The list changes only while its own lock is held. Dropping the null first lets the
            // parsers set or append records at their absolute indexes.
            synchronized (slot.records) {
                slot.records.removeAll(Collections.singleton(null));
                // Record i starts at byte i*size of the reply, and its list index is its absolute
                // index from + i.
                for (int i = 0; i < n; i++)
                    slot.lite.Parse(data, new int[]{i * size}, from + i);
            }
        }
        IsStopDownOsc.set(false);
        if (longLoad) {
            SharedViewModel.progressVis.set(false);
            SharedViewModel.status = "";
        }
        synchronized (slot.records) {
            slot.records.removeAll(Collections.singleton(null));
            // Exactly one null is appended when the device holds more records than are loaded;
            // GetNotNullCount leaves it out when the next page starts.
            if (slot.records.size() < CountOf(slot.id)) slot.records.add(null);
        }
        // The journal's adapter is refreshed on the main thread.
        NotifyJournal(slot.id);
        return true;
    }

    /** Reads a tapped record whole and opens it on the full-record page. */
    boolean LoadFullRecord(final JournalSlot slot, ProtCommonRecord record) {
        // Cleared before the read, so a failed read is not retried on the next pass.
        record.flagLoadFullProt = false;
        // record.nom is the record's absolute index, so exactly that one record is requested.
        byte[] data = mModbus.JournalRecords(slot.id, record.nom, 1);
        if (data == null) return false;
        final ProtCommonRecord full = slot.full.Parse(record, data, new int[]{0}, record.nom);
        // A null result opens nothing, and the pass still counts as answered.
        if (full == null) return true;
        full.allProtText.clear();
        full.allProtText.add(full.detailContent);
        NotifyJournal(slot.id);
        // Without an activity the full record is parsed but no page is opened.
        if (DeviceActivity.appactivity == null) return true;
        DeviceActivity.appactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fragment transaction runs on the main thread. It replaces the settings
                // container and goes on the back stack, so Back returns to the journal.
                DeviceActivity.appfm.beginTransaction()
                        .setCustomAnimations(R.anim.anim2, R.anim.anim1, R.anim.anim2, R.anim.anim1)
                        .replace(R.id.settings, new ProtDetailFragmentDevice(full, IdDev, slot.id))
                        .addToBackStack(null).commit();
            }
        });
        return true;
    }

    /** An oscillogram journal record; its time counts milliseconds, as the file names take it, except on 0x8147 and 0x8150. */
    void ParseOscRecord(byte[] data, int[] ofs, int nom) {
        // Layout from at: number (8 bytes), time at 8 (8 bytes), source type at 16, source id at
        // 17 (two bytes, since the next field starts at 19), length at 19 and size at 23 (4 bytes
        // each). That totals 27 bytes, which is OSC_RECORD_SIZE.
        int at = ofs[0];
        ProtOscRecord record = new ProtOscRecord();
        record.nom = nom;
        record.number = UtilsModbus.GetDDWord2(data, at);
        record.timestamp = record.timestampms = UtilsModbus.GetDDWord2(data, at + 8);
        record.SourceTypeID = data[at + 16];
        record.SourceID = (short) UtilsModbus.GetDword(data, at + 17);
        record.Length = (int) UtilsModbus.GetDWordInd(data, at + 19);
        record.Size = (int) UtilsModbus.GetDWordInd(data, at + 23);
        // The time zone offset in seconds is taken from SharedViewModel for the date and time
        // conversion below.
        record.timeoffset = SharedViewModel.timeZoneSec;
        // For dLutik and dLaurel the stamp is converted as microseconds, and for every other type
        // as milliseconds.
        boolean mks = IdDev == JournalParser.dLutik || IdDev == JournalParser.dLaurel;
        record.date = mks ? UtilsModbus.getDateFromStampMks(record.timestampms, record.timeoffset)
                : UtilsModbus.getDateFromStampMs(record.timestampms, record.timeoffset);
        record.time = mks ? UtilsModbus.getTimeFromStampMks(record.timestampms, record.timeoffset)
                : UtilsModbus.getTimeFromStampMs(record.timestampms, record.timeoffset);
        record.text = JournalParser.GetOscSourceBySourceId(record.SourceTypeID, record.SourceID);
        // The record replaces entry nom when the list reaches that far, and is appended otherwise:
        // with 10 entries, nom 10 is appended.
        if (journals.protOscRecords.size() > nom) journals.protOscRecords.set(nom, record);
        else journals.protOscRecords.add(record);
        // The loaded count leaves out null placeholders.
        journals.oscInfo.CountLoaded = JournalParser.GetNotNullCount(journals.protOscRecords);
        OscCountLoaded.set(journals.oscInfo.CountLoaded);
        // Moves the offset past this record. LoadRecords passes a fresh array for each record, so
        // it ignores the new value.
        ofs[0] = at + OSC_RECORD_SIZE;
    }

    /**
     * Adapters are notified on the main thread. A null adapter, for a page not yet built, is
     * skipped.
     */
    void NotifyJournal(final int id) {
        if (DeviceActivity.appactivity == null) return;
        DeviceActivity.appactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RecyclerView.Adapter<?> adapter;
                // Any id not listed here maps to the emergency shutdown adapter.
                switch (id) {
                    case JournalParser.deventInfo: adapter = DeviceActivity.eventRecAdapter; break;
                    case JournalParser.dmesInfo: adapter = DeviceActivity.mesRecAdapter; break;
                    case JournalParser.dustInfo: adapter = DeviceActivity.ustRecAdapter; break;
                    case JournalParser.doscInfo: adapter = DeviceActivity.oscRecAdapter; break;
                    case JournalParser.dsignInfo: adapter = DeviceActivity.signRecAdapter; break;
                    case JournalParser.dompInfo: adapter = DeviceActivity.ompRecAdapter; break;
                    case JournalParser.doverheatInfo: adapter = DeviceActivity.overheatRecAdapter; break;
                    default: adapter = DeviceActivity.emergencyShutdownRecAdapter;
                }
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }

    void RefreshLists() {
        if (DeviceActivity.appactivity == null) return;
        DeviceActivity.appactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Until the main diagnostics adapter exists, the whole refresh is skipped,
                // including the signalization list.
                if (DeviceActivity.diagnMainRecAdapter == null) return;
                DeviceActivity.diagnMainRecAdapter.filter(12);
                DeviceActivity.signalizationMainRecAdapter.filterSign(0, IdDev);
                // activeModel is read when the runnable runs on the main thread, so the
                // measurement lists are refreshed only while that page is active.
                if (activeModel != ActiveModel.ACTIVE_MODEL_MEASURE) return;
                DeviceActivity.diagnRecAdapter.filter(12);
                DeviceActivity.signalizationRecAdapter.filterSign(0, IdDev);
                DeviceActivity.bisRecAdapter.filter(12);
                DeviceActivity.bosRecAdapter.filterWithoutSign(12);
                DeviceActivity.aosRecAdapter.notifyDataSetChanged();
                DeviceActivity.aisRecAdapter.notifyDataSetChanged();
                DeviceActivity.biRecAdapter.notifyDataSetChanged();
                DeviceActivity.boRecAdapter.notifyDataSetChanged();
                DeviceActivity.bfdosRecAdapter.notifyDataSetChanged();
            }
        });
    }
}
