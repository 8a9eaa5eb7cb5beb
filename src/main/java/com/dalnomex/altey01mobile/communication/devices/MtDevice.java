package com.dalnomex.altey01mobile.communication.devices;

import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.fragment.app.FragmentManager;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.BinFcParser;
import com.dalnomex.altey01mobile.base.XMLBaseParser;
import com.dalnomex.altey01mobile.base.model.BOS;
import com.dalnomex.altey01mobile.base.model.Signal;
import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.MMDevice;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;
import com.dalnomex.altey01mobile.ui.dialogs.DialogAuthorizationDevice;
import com.dalnomex.altey01mobile.ui.model.OscillInfoModel;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
    public static ObservableBoolean bisVisible = new ObservableBoolean(false);
    public static ObservableBoolean bosVisible = new ObservableBoolean(false);
    public static ObservableBoolean signMeasureVisible = new ObservableBoolean(false);
    public static ObservableBoolean diagnMainExpanded = new ObservableBoolean(false);
    public static ObservableBoolean diagnMainVisible = new ObservableBoolean(false);
    public static ObservableBoolean signMainExpanded = new ObservableBoolean(false);
    public static ObservableBoolean signMainVisible = new ObservableBoolean(false);
    public static ObservableInt prUstInt = new ObservableInt(0);
    public static ArrayAdapter<String> mArrayAdapter;
    /** Orders signals by their place in the XML base. */
    public static Comparator<Signal> cmpBaseNom = new Comparator<Signal>() {
        @Override
        public int compare(Signal a, Signal b) {
            return Integer.compare(a.baseNom, b.baseNom);
        }
    };

    /** Times the update thread may find the device silent before the link counts as lost. */
    static final int LOST_AFTER = 3;

    public ActiveModel activeModel = ActiveModel.ACTIVE_MODEL_NOT;
    public DeviceActivity.TestInterface testInterface;
    public String NickName = "";
    public String pa = "";
    public String devDir = "";
    public String devFolderPath = "";
    public String devListFolderPath = "";
    public CharactDevice charactDevice = new CharactDevice();
    public ObservableInt[] regDataR = new ObservableInt[0x200];

    public ObservableLong strSerialNum = new ObservableLong(0);
    public ObservableField<String> device_ru_caps = new ObservableField<>("");
    public ObservableField<String> versionPoBase0105 = new ObservableField<>("");
    public ObservableField<Date> dateProduction = new ObservableField<>();
    public ObservableField<Date> curTime = new ObservableField<>();
    public ObservableInt frameCount = new ObservableInt(0);
    public ObservableBoolean laurelHasActivation = new ObservableBoolean(true);
    public ObservableBoolean IsPrimaryMode = new ObservableBoolean(false);

    public ObservableField<String> versionFw1 = new ObservableField<>("");
    public ObservableField<String> versionFw2 = new ObservableField<>("");
    public ObservableField<String> versionFwBt = new ObservableField<>("");
    public ObservableField<String> versionFwEth = new ObservableField<>("");
    public ObservableField<String> versionFwSub = new ObservableField<>("");
    public ObservableField<String> versionNameFw1 = new ObservableField<>("ПО процессора 1");
    public ObservableField<String> versionNameFw2 = new ObservableField<>("ПО процессора 2");
    public ObservableField<String> versionNameFwBt = new ObservableField<>("ПО модуля Bluetooth");
    public ObservableField<String> versionNameFwEth = new ObservableField<>("ПО модуля Ethernet");
    public ObservableField<String> versionNameFwSub = new ObservableField<>("ПО модуля Sub 1 GHz");
    public ObservableBoolean versionFw1Vis = new ObservableBoolean(false);
    public ObservableBoolean versionFw2Vis = new ObservableBoolean(false);
    public ObservableBoolean versionFwBtVis = new ObservableBoolean(false);
    public ObservableBoolean versionFwEthVis = new ObservableBoolean(false);
    public ObservableBoolean versionFwSubVis = new ObservableBoolean(false);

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

    public boolean IsStartDown = false;
    public ObservableBoolean IsStartDownOsc = new ObservableBoolean(false);
    public ObservableBoolean IsStopDownOsc = new ObservableBoolean(false);
    public ObservableBoolean IsStopDownAllFiles = new ObservableBoolean(false);
    public OscillInfoModel lastOscill = new OscillInfoModel(0, new Date(), 0, 0, "", "");

    private volatile boolean running;
    private Thread threadUpdate;

    public MtDevice() {
        for (int i = 0; i < regDataR.length; i++)
            regDataR[i] = new ObservableInt(0);
    }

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
            default: return "уровень " + (code & 0xFF);
        }
    }

    /** The device's name in capitals, by its type. */
    static String CapsName(int idDev) {
        switch (idDev) {
            case 0x8147: return "ЛЮТИК";
            case 0x814A: return "АЛТЕЙ-01";
            case 0x814C: return "ЛЮТИК-ПЛЮС";
            case 0x8150: return "LAUREL";
            case 0x9140: return "ЛАЙМ-ПЛЮС";
            default: return "УСТРОЙСТВО";
        }
    }

    /** The folder under which the app keeps each device's files: Downloads/<app folder>/. */
    String DownloadsDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
                + DeviceActivity.appcontext.getString(R.string.app_dload_folder) + "/";
    }

    public void SetMb(MMDevice mb) {
        mModbus = mb;
    }

    /**
     * Reads the device's identity, loads its XML base and starts the update thread.
     */
    public void InitDevice(MMDevice mb) {
        SetMb(mb);
        SharedViewModel.laurelDevice = this;
        devDir = DownloadsDir();
        byte[] identity = mb.GetRegs(MMCommonDevice.REG_IDENTITY, MMCommonDevice.IDENTITY_COUNT);
        if (identity != null && identity.length >= MMCommonDevice.IDENTITY_COUNT * 2)
            ApplyIdentity(identity);
        SetType(IdDev);
        DeviceActivity.parser = new XMLBaseParser(DeviceActivity.appactivity, DeviceActivity.appcontext);
        DeviceActivity.TempDiagnostics.clear();
        DeviceActivity.TempDiagnostics.addAll(DeviceActivity.parser.Diagnostics);
        allDiagncount.set(DeviceActivity.TempDiagnostics.size());
        charactDevice.InitCharactData(this);
        FindMaxVerUpdate((byte) 0, "irisb", false);
        StartThreadUpdate();
    }

    /** Takes the identity registers 0x100..0x11F into regDataR and the fields the page shows. */
    void ApplyIdentity(byte[] identity) {
        for (int i = 0; i < MMCommonDevice.IDENTITY_COUNT; i++)
            regDataR[MMCommonDevice.REG_IDENTITY + i].set(UtilsModbus.GetWord(identity, i * 2));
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
        mModbus.fwSlot = Reg(MMCommonDevice.REG_FW_SLOT);
        frameCount.set(Reg(MMCommonDevice.REG_FRAME_COUNT));
        int monthDay = Reg(MMCommonDevice.REG_PROD_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Reg(MMCommonDevice.REG_PROD_YEAR), monthDay / 100 - 1, monthDay % 100);
        dateProduction.set(calendar.getTime());
        ObservableField<?>[] versions = {versionFw1, versionFw2, versionFwBt, versionFwEth, versionFwSub};
        ObservableBoolean[] visible = {versionFw1Vis, versionFw2Vis, versionFwBtVis, versionFwEthVis, versionFwSubVis};
        for (int i = 0; i < versions.length; i++) {
            int version = Reg(MMCommonDevice.REG_FW1 + i);
            visible[i].set(version != 0);
            ((ObservableField<String>) versions[i]).set("1.0.0." + version);
        }
        laurelHasActivation.set((Reg(MMCommonDevice.REG_ACTIVATION) & 1) != 0);
    }

    int Reg(int addr) {
        return regDataR[addr].get();
    }

    /** Sets the type flags and the device's name after IdDev. */
    void SetType(int idDev) {
        IsAltey01.set(idDev == 0x814A);
        IsLutik.set(idDev == 0x8147);
        IsLutikPlus.set(idDev == 0x814C);
        IsLaurel.set(idDev == 0x8150);
        IsLimePlus.set(idDev == 0x9140);
        IsFormulaVisible.set(idDev == 0x814A || idDev == 0x814C || idDev == 0x9140);
        IsPrimSecVisible.set(idDev == 0x814A || idDev == 0x814C);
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
        devDir = folder.getParent() + "/";
        String name = folder.getName();
        String caps = name.substring(0, Math.max(0, name.indexOf("_№")));
        for (int id : new int[]{0x8147, 0x814A, 0x814C, 0x8150, 0x9140})
            if (CapsName(id).equals(caps)) IdDev = id;
        SetType(IdDev);
        try {
            strSerialNum.set(Long.parseLong(name.substring(name.indexOf('№') + 1)));
        } catch (NumberFormatException e) {
            strSerialNum.set(0);
        }
        regDataR[MMCommonDevice.REG_SERIAL].set((int) strSerialNum.get());
        File[] configs = new File(folder, "Файлы конфигурации").listFiles();
        File newest = null;
        if (configs != null)
            for (File f : configs)
                if (newest == null || f.getName().compareTo(newest.getName()) > 0) newest = f;
        if (newest != null) {
            try {
                DeviceActivity.binFcParser.BinFcParserByBytes(Files.readAllBytes(newest.toPath()), IdDev);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Shows the password dialog unless one is open already. */
    public void ShowDialogAuth(FragmentManager fm) {
        if (IsStartAuth) return;
        new DialogAuthorizationDevice().show(fm, "DialogAuthorizationDevice");
    }

    public void loadMeasureView() {
        activeModel = ActiveModel.ACTIVE_MODEL_MEASURE;
    }

    public String getDateToDateTimeA01(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }

    public String getDateToFromatDate(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }

    public String getDateToFromatTime(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
    }

    void StartThreadUpdate() {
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
        running = false;
        if (threadUpdate != null) threadUpdate.interrupt();
    }

    void UpdateLoop() {
        int silent = 0;
        while (running) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            if (IsPauseThreadUpdate || IsStartAuth || IsStartDown || mModbus == null) continue;
            boolean answered = UpdateOnce();
            silent = answered ? 0 : silent + 1;
            if (silent >= LOST_AFTER && running) {
                running = false;
                if (testInterface != null) testInterface.IsNeedDisconect();
                return;
            }
        }
    }

    /** One pass of the update for the active page; false when the device did not answer. */
    boolean UpdateOnce() {
        words.clear();
        byte[] clock = mModbus.GetRegs(MMCommonDevice.REG_CLOCK, 4);
        if (clock == null) return false;
        long local = UtilsModbus.GetDDWord(clock, 0);
        curTime.set(new Date(local - TimeZone.getDefault().getOffset(local)));
        int activeDiagn = ReadSignals(DeviceActivity.TempDiagnostics);
        int activeSign = ReadSignals(SignalizationOf(BinFcParser.binDevice.fpBOSs, true));
        if (activeDiagn < 0 || activeSign < 0) return false;
        onDiagncount.set(activeDiagn);
        diagnMainVisible.set(activeDiagn > 0);
        signMainVisible.set(activeSign > 0);
        if (testInterface != null) {
            if (activeSign > 0) testInterface.SetAlarmVisible(); else testInterface.SetAlarmInvisible();
            if (activeDiagn > 0) testInterface.SetWarningVisible(); else testInterface.SetWarningInvisible();
        }
        if (activeModel == ActiveModel.ACTIVE_MODEL_MEASURE && !UpdateMeasure(activeSign)) return false;
        RefreshLists();
        return true;
    }

    /** The signalization outputs of the device's type (sign true), or the other outputs. */
    static List<BOS> SignalizationOf(List<BOS> outputs, boolean sign) {
        List<BOS> result = new ArrayList<>();
        for (BOS bos : new ArrayList<>(outputs)) {
            boolean isSign;
            switch (IdDev) {
                case 0x8147: isSign = bos.GroupRef == 17 || bos.GroupRef == 18; break;
                case 0x8150:
                case 0x9140: isSign = bos.GroupRef == 5; break;
                default: isSign = bos.GroupRef == 40 || bos.GroupRef == 41 || bos.GroupRef == 42;
            }
            if (isSign == sign) result.add(bos);
        }
        return result;
    }

    /**
     * The measurement page: analog values (primary ones lie REG_AOS_PRIMARY - REG_AOS_SECONDARY
     * above the secondary ones), the states of the discrete signals and their counts.
     */
    boolean UpdateMeasure(int activeSign) {
        int shift = IsPrimaryMode.get() ? MMCommonDevice.REG_AOS_PRIMARY - MMCommonDevice.REG_AOS_SECONDARY : 0;
        for (com.dalnomex.altey01mobile.base.model.AOS aos : new ArrayList<>(BinFcParser.binDevice.fpAOSs)) {
            float[] value = mModbus.GetFloats(aos.AddrModbus + shift, 1);
            if (value == null) return false;
            aos.value = value[0];
            if (shift == 0) aos.valueSec = value[0]; else aos.valuePr = value[0];
            aos.obsValue.set(value[0]);
        }
        for (com.dalnomex.altey01mobile.base.model.AIS ais : new ArrayList<>(BinFcParser.binDevice.fpAISs)) {
            float[] value = mModbus.GetFloats(ais.AddrModbus, 1);
            if (value == null) return false;
            ais.value = value[0];
        }
        int onBI = ReadSignals(BinFcParser.binDevice.fpBIs);
        int onBO = ReadSignals(BinFcParser.binDevice.fpBOs);
        int onBIS = ReadSignals(BinFcParser.binDevice.fpBISs);
        List<BOS> outputs = SignalizationOf(BinFcParser.binDevice.fpBOSs, false);
        int onBOS = ReadSignals(outputs);
        int onBFDOS = ReadSignals(BinFcParser.binDevice.BFDOSs);
        byte[] program = mModbus.GetRegs(MMCommonDevice.REG_PR_UST, 1);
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
        allSignBOScount.set(BinFcParser.binDevice.fpBOSs.size() - outputs.size());
        prUstInt.set(UtilsModbus.GetWord(program, 0));
        IsPrUstVisible.set(true);
        bisVisible.set(onBIS > 0);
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
        int on = 0;
        for (Signal signal : new ArrayList<>(signals)) {
            Integer word = words.get(signal.AddrModbus);
            if (word == null) {
                byte[] data = mModbus.GetRegs(signal.AddrModbus, 1);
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
        if (signal instanceof BOS) {
            ((BOS) signal).Down = down;
            ((BOS) signal).obsDown.set(down);
        } else if (signal instanceof com.dalnomex.altey01mobile.base.model.BIS) {
            ((com.dalnomex.altey01mobile.base.model.BIS) signal).Down = down;
            ((com.dalnomex.altey01mobile.base.model.BIS) signal).obsDown.set(down);
        } else if (signal instanceof com.dalnomex.altey01mobile.base.model.BI_BO) {
            ((com.dalnomex.altey01mobile.base.model.BI_BO) signal).Down = down;
            ((com.dalnomex.altey01mobile.base.model.BI_BO) signal).obsDown.set(down);
        } else {
            signal.Down = down;
            signal.obsDown.set(down);
        }
    }

    void RefreshLists() {
        if (DeviceActivity.appactivity == null) return;
        DeviceActivity.appactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (DeviceActivity.diagnMainRecAdapter == null) return;
                DeviceActivity.diagnMainRecAdapter.filter(12);
                DeviceActivity.signalizationMainRecAdapter.filterSign(0, IdDev);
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
