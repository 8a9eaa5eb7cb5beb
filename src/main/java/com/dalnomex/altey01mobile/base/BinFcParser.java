package com.dalnomex.altey01mobile.base;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.base.model.AIS;
import com.dalnomex.altey01mobile.base.model.AOS;
import com.dalnomex.altey01mobile.base.model.BFDOS;
import com.dalnomex.altey01mobile.base.model.BIS;
import com.dalnomex.altey01mobile.base.model.BI_BO;
import com.dalnomex.altey01mobile.base.model.BOS;
import com.dalnomex.altey01mobile.base.model.BinModel;
import com.dalnomex.altey01mobile.base.model.Binding;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.ui.adapter.BISRecAdapter;

import java.io.UnsupportedEncodingException;
import java.util.Collections;

public class BinFcParser {
    int offset = 0;
    public static BinModel binDevice = new BinModel();
    public byte[] ffile;

    public BinFcParser(byte[] ffile, int DeviceType) {
        this.ffile = ffile;
    }

    public void BinFcParserByBytes(byte[] ffile, int DeviceType) {
        this.ffile = ffile;
        offset = 0;
        int indexOfButton = 0;
        if (ffile == null) return;

        try {
            //title
            binDevice.title.structfpversion = BlockRead_int_4(ffile);
            binDevice.title.timestamp = BlockRead_int_8(ffile);
            binDevice.title.offsetconfigdev = BlockRead_int_4(ffile);
            binDevice.title.sizeconfigdev = BlockRead_int_4(ffile);
            if ((DeviceType == JournalParser.dAltey01) || (DeviceType == JournalParser.dLutikPlus) || (DeviceType == JournalParser.dLimePlus)) binDevice.title.crc32configdev = BlockRead_int_4(ffile);
            if ((DeviceType != JournalParser.dAltey01) && (DeviceType != JournalParser.dLutikPlus) && (DeviceType != JournalParser.dLimePlus)) {
                binDevice.title.offsetkernel = BlockRead_int_4(ffile);
                binDevice.title.sizekernel = BlockRead_int_4(ffile);
            }
            binDevice.title.offsetbfsw = BlockRead_int_4(ffile);
            binDevice.title.sizebfsw = BlockRead_int_4(ffile);
            if ((DeviceType == JournalParser.dAltey01) || (DeviceType == JournalParser.dLutikPlus) || (DeviceType == JournalParser.dLimePlus)) binDevice.title.crc32bfsw = BlockRead_int_4(ffile);
            binDevice.title.offsetafsw = BlockRead_int_4(ffile);
            binDevice.title.sizeafsw = BlockRead_int_4(ffile);
            if ((DeviceType == JournalParser.dAltey01) || (DeviceType == JournalParser.dLutikPlus) || (DeviceType == JournalParser.dLimePlus)) binDevice.title.crc32afsw = BlockRead_int_4(ffile);
            binDevice.title.kiwiname = BlockRead_bytes(ffile, 100);
            binDevice.title.kiwiversion = BlockRead_bytes(ffile, 20);
            binDevice.title.projectname = BlockRead_bytes(ffile, 100);
            if ((DeviceType == JournalParser.dAltey01) || (DeviceType == JournalParser.dLutikPlus) || (DeviceType == JournalParser.dLimePlus)) binDevice.title.crc32title = BlockRead_int_4(ffile);

            //configdev
            offset = binDevice.title.offsetconfigdev;
            binDevice.configDev.structversion = BlockRead_int_4(ffile);
            switch (DeviceType) {
                case JournalParser.dLutik:
                case JournalParser.dLaurel:
                    binDevice.configDev.devseries = BlockRead_int_1(ffile);
                    binDevice.configDev.devtype = BlockRead_int_1(ffile);
                    binDevice.configDev.voltpower = BlockRead_int_1(ffile);
                    binDevice.configDev.nervon = BlockRead_int_1(ffile);
                    binDevice.configDev.DeviceName = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.Organization = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.ObjectName = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.ProtectionType = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.Comment = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.FabricName = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.DeviceSerial = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.CodeProject = BlockRead_bytes(ffile, 100);
                    break;
                case JournalParser.dAltey01:
                case JournalParser.dLutikPlus:
                    binDevice.configDev.devseries = BlockRead_int_1(ffile);
                    binDevice.configDev.DeviceName = BlockRead_bytes(ffile, 50);
                    binDevice.configDev.Organization = BlockRead_bytes(ffile, 50);
                    binDevice.configDev.ObjectName = BlockRead_bytes(ffile, 50);
                    binDevice.configDev.ProtectionType = BlockRead_bytes(ffile, 50);
                    binDevice.configDev.Comment = BlockRead_bytes(ffile, 50);
                    binDevice.configDev.FabricName = BlockRead_bytes(ffile, 50);
                    binDevice.configDev.DeviceSerial = BlockRead_bytes(ffile, 50);
                    binDevice.configDev.CodeProject = BlockRead_bytes(ffile, 50);
                    break;
                case JournalParser.dLimePlus:
                    binDevice.configDev.devseries = BlockRead_int_1(ffile);
                    binDevice.configDev.devtype = BlockRead_int_1(ffile);
                    binDevice.configDev.voltpower = BlockRead_int_1(ffile);
                    binDevice.configDev.devAmperStart = BlockRead_int_1(ffile);
                    binDevice.configDev.devFastReley = BlockRead_int_1(ffile);
                    binDevice.configDev.devVODCount = BlockRead_int_1(ffile);
                    binDevice.configDev.devSecretModul = BlockRead_int_1(ffile);
                    binDevice.configDev.extbibotype = BlockRead_int_1(ffile);
                    binDevice.configDev.DeviceName = BlockRead_bytes(ffile, 200);
                    binDevice.configDev.Organization = BlockRead_bytes(ffile, 200);
                    binDevice.configDev.ObjectName = BlockRead_bytes(ffile, 200);
                    binDevice.configDev.ProtectionType = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.Comment = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.FabricName = BlockRead_bytes(ffile, 200);
                    binDevice.configDev.DeviceSerial = BlockRead_bytes(ffile, 100);
                    binDevice.configDev.CodeProject = BlockRead_bytes(ffile, 100);
                    break;
            }

            offset = binDevice.title.offsetkernel;
            offset = binDevice.title.offsetbfsw;

            //bfsw
            binDevice.bfsw.structversion = BlockRead_int_4(ffile);
            switch (DeviceType) {
                case JournalParser.dLutik:
                    binDevice.bfsw.offsetGroup = 0;
                    binDevice.bfsw.offsetSetting = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBI = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBO = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBIS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBFDOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetAIS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetAOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetLed = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetOsc = 0;
                    binDevice.bfsw.offsetEventLog = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetUserSign = 0;
                    binDevice.bfsw.offsetUserBtns = 0;
                    break;
                case JournalParser.dAltey01:
                case JournalParser.dLutikPlus:
                    binDevice.bfsw.offsetGroup = 0;
                    binDevice.bfsw.offsetSetting = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBI = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBO = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBIS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBFDOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetAIS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetAOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetLed = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetOsc = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetEventLog = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetUserSign = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetUserBtns = BlockRead_int_4(ffile);
                    break;
                case JournalParser.dLaurel:
                    binDevice.bfsw.offsetGroup = 0;
                    binDevice.bfsw.offsetSetting = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBI = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBO = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBIS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBFDOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetAIS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetAOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetLed = 0;
                    binDevice.bfsw.offsetOsc = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetEventLog = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetUserSign = 0;
                    binDevice.bfsw.offsetUserBtns = 0;
                    break;
                case JournalParser.dLimePlus:
                    binDevice.bfsw.offsetGroup = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetSetting = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBI = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBO = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBIS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetBFDOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetAIS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetAOS = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetLed = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetOsc = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetEventLog = BlockRead_int_4(ffile);
                    binDevice.bfsw.offsetUserSign = 0;
                    binDevice.bfsw.offsetUserBtns = 0;
                    break;
            }

            //BFSW Section
            //Settings
            offset = binDevice.title.offsetbfsw + binDevice.bfsw.offsetSetting;

            binDevice.BFSWSection.SettingsSection.count = BlockRead_int_2(ffile);
            binDevice.BFSWSection.SettingsSection.Settings = new BinModel.TSetting[binDevice.BFSWSection.SettingsSection.count];

            for (int i = 0; i < binDevice.BFSWSection.SettingsSection.count; i++) {
                BinModel.TSetting settings = new BinModel.TSetting();
                binDevice.BFSWSection.SettingsSection.Settings[i] = settings;
                switch (DeviceType) {
                    case JournalParser.dLutik:
                    case JournalParser.dLaurel:
                        settings.ID = BlockRead_int_2(ffile);
                        settings.Use = BlockRead_int_1(ffile);
                        settings.ProgramCount = BlockRead_int_1(ffile);
                        settings.CodeUnits = BlockRead_int_1(ffile);
                        settings.Multiply = BlockRead_int_4(ffile);
                        settings.Divisor = BlockRead_int_4(ffile);
                        settings.MinValue = BlockRead_int_4(ffile);
                        settings.MaxValue = BlockRead_int_4(ffile);
                        settings.ValueStep = BlockRead_int_4(ffile);
                        for (int j = 0; j < 2; j++)
                            settings.Values[j] = BlockRead_int_4(ffile);
                        break;
                    case JournalParser.dAltey01:
                    case JournalParser.dLutikPlus:
                        settings.ID = BlockRead_int_2(ffile);
                        settings.Use = BlockRead_int_1(ffile);
                        settings.ProgramCount = BlockRead_int_1(ffile);
                        settings.CodeUnits = BlockRead_int_1(ffile);
                        settings.Multiply = BlockRead_int_4(ffile);
                        settings.Divisor = BlockRead_int_4(ffile);
                        settings.MinValue = BlockRead_int_4(ffile);
                        settings.MaxValue = BlockRead_int_4(ffile);
                        settings.ValueStep = BlockRead_int_4(ffile);
                        for (int j = 0; j < 4; j++)
                            settings.Values[j] = BlockRead_int_4(ffile);
                        break;
                    case JournalParser.dLimePlus:
                        settings.ID = BlockRead_int_2(ffile);
                        settings.GroupRef = BlockRead_int_2(ffile);
                        settings.Use = BlockRead_int_1(ffile);
                        settings.Values[0] = BlockRead_int_4(ffile);
                        break;
                }
            }

            binDevice.fpBIs.clear();
            binDevice.fpBOs.clear();
            binDevice.fpBOSs.clear();
            binDevice.fpBISs.clear();
            binDevice.BFDOSs.clear();
            binDevice.fpAISs.clear();
            binDevice.fpAOSs.clear();
            binDevice.fpFLOSs.clear();

            //BI(ds)
            offset = binDevice.title.offsetbfsw + binDevice.bfsw.offsetBI;

            binDevice.BFSWSection.BISection.count = BlockRead_int_2(ffile);
            binDevice.BFSWSection.BISection.BIs = new BI_BO[binDevice.BFSWSection.BISection.count];

            int SizeBIEntryType = 0;
            switch (DeviceType) {
                case JournalParser.dLutik:
                case JournalParser.dLaurel:
                case JournalParser.dAltey01:
                case JournalParser.dLutikPlus:
                    SizeBIEntryType = 5;
                    break;
                case JournalParser.dLimePlus:
                    SizeBIEntryType = 7;
                    break;
            }

            for (int i = 0; i < binDevice.BFSWSection.BISection.count; i++) {
                binDevice.BFSWSection.BISection.BIs[i] = new BI_BO();
                switch (DeviceType) {
                    case JournalParser.dLutik:
                    case JournalParser.dLaurel:
                    case JournalParser.dAltey01:
                    case JournalParser.dLutikPlus:
                        binDevice.BFSWSection.BISection.BIs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BISection.BIs[i].Number = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BISection.BIs[i].Use = BlockRead_int_1(ffile);
                        break;
                    case JournalParser.dLimePlus:
                        binDevice.BFSWSection.BISection.BIs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BISection.BIs[i].UnitAddress = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BISection.BIs[i].Number = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BISection.BIs[i].Use = BlockRead_int_1(ffile);
                        break;
                }

                if (DeviceActivity.parser.baseBIs != null && DeviceActivity.parser.baseBIs.size() > binDevice.BFSWSection.BISection.BIs[i].Id) {
                    BI_BO baseBI = DeviceActivity.parser.baseBIs.get(binDevice.BFSWSection.BISection.BIs[i].Id);
                    if (baseBI != null) {
                        binDevice.BFSWSection.BISection.BIs[i].ShortName = baseBI.ShortName;
                        binDevice.BFSWSection.BISection.BIs[i].FullName = baseBI.FullName;
                        binDevice.BFSWSection.BISection.BIs[i].Cleat = baseBI.Cleat;
                        binDevice.BFSWSection.BISection.BIs[i].Contact = baseBI.Contact;
                        binDevice.BFSWSection.BISection.BIs[i].AddrModbus = baseBI.AddrModbus;
                        binDevice.BFSWSection.BISection.BIs[i].Bit = baseBI.Bit;
                    }
                }
            }

            // the entries are followed by their names as null-separated UTF-8 strings
            int fpLength = binDevice.bfsw.offsetBO - binDevice.bfsw.offsetBI -
                    (binDevice.BFSWSection.BISection.count * SizeBIEntryType) - 2;

            if (fpLength > 0) {
                binDevice.BFSWSection.BISection.ShortName = BlockRead_bytes(ffile, fpLength);
                byte[] fp = binDevice.BFSWSection.BISection.ShortName;
                byte[] byteresult = new byte[fpLength];
                System.arraycopy(fp, 0, byteresult, 0, fpLength);
                offset += fpLength;

                try {
                    String allShortNamesStr = new String(byteresult, "UTF-8")
                            .replace("" + '\u0000', "\r\n");
                    String[] allShortNames = allShortNamesStr.split("\r\n");
                    indexOfButton = 0;
                    for (String fpStr : allShortNames) {
                        if (indexOfButton < binDevice.BFSWSection.BISection.BIs.length) {
                            binDevice.BFSWSection.BISection.BIs[indexOfButton].ShortName = fpStr;
                            binDevice.BFSWSection.BISection.BIs[indexOfButton].FullName = fpStr;
                            indexOfButton++;
                        } else break;
                    }
                } catch (UnsupportedEncodingException e) {
                }
            }

            for (BI_BO fp : binDevice.BFSWSection.BISection.BIs) {
                if (fp != null)
                    if (fp.Use > 0) {
                        binDevice.fpBIs.add(fp);
                    }
            }

            //BO(ds)
            offset = binDevice.title.offsetbfsw + binDevice.bfsw.offsetBO;

            binDevice.BFSWSection.BOSection.count = BlockRead_int_2(ffile);
            binDevice.BFSWSection.BOSection.BOs = new BI_BO[binDevice.BFSWSection.BOSection.count];

            for (int i = 0; i < binDevice.BFSWSection.BOSection.count; i++) {
                binDevice.BFSWSection.BOSection.BOs[i] = new BI_BO();
                switch (DeviceType) {
                    case JournalParser.dLutik:
                    case JournalParser.dLaurel:
                        binDevice.BFSWSection.BOSection.BOs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].Number = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].Use = BlockRead_int_1(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].BindingCount = BlockRead_int_1(ffile);

                        binDevice.BFSWSection.BOSection.BOs[i].Bindings = new Binding[16];
                        for (int j = 0; j < 16; j++) {
                            binDevice.BFSWSection.BOSection.BOs[i].Bindings[j] = new Binding();
                            Binding b0 = binDevice.BFSWSection.BOSection.BOs[i].Bindings[j];

                            b0.SourceRef = BlockRead_int_2(ffile);
                            b0.SourceType = BlockRead_int_1(ffile);
                            b0.SourceValue = BlockRead_int_1(ffile);
                        }

                        // a second block follows and overwrites the first one
                        binDevice.BFSWSection.BOSection.BOs[i].Use = BlockRead_int_1(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].BindingCount = BlockRead_int_1(ffile);
                        for (int j = 0; j < 16; j++) {
                            binDevice.BFSWSection.BOSection.BOs[i].Bindings[j] = new Binding();
                            Binding b0 = binDevice.BFSWSection.BOSection.BOs[i].Bindings[j];

                            b0.SourceRef = BlockRead_int_2(ffile);
                            b0.SourceType = BlockRead_int_1(ffile);
                            b0.SourceValue = BlockRead_int_1(ffile);
                        }
                        break;
                    case JournalParser.dAltey01:
                    case JournalParser.dLutikPlus:
                        binDevice.BFSWSection.BOSection.BOs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].Number = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].Use = BlockRead_int_1(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].BindingCount = BlockRead_int_1(ffile);

                        binDevice.BFSWSection.BOSection.BOs[i].Bindings = new Binding[16];
                        for (int j = 0; j < 16; j++) {
                            binDevice.BFSWSection.BOSection.BOs[i].Bindings[j] = new Binding();
                            Binding b0 = binDevice.BFSWSection.BOSection.BOs[i].Bindings[j];

                            b0.SourceRef = BlockRead_int_2(ffile);
                            b0.SourceType = BlockRead_int_1(ffile);
                            b0.SourceValue = BlockRead_int_1(ffile);
                        }
                        break;
                    case JournalParser.dLimePlus:
                        binDevice.BFSWSection.BOSection.BOs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].UnitAddress = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].Number = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].Use = BlockRead_int_1(ffile);
                        binDevice.BFSWSection.BOSection.BOs[i].BindingCount = BlockRead_int_1(ffile);

                        binDevice.BFSWSection.BOSection.BOs[i].Bindings = new Binding[16];
                        for (int j = 0; j < 16; j++) {
                            binDevice.BFSWSection.BOSection.BOs[i].Bindings[j] = new Binding();
                            Binding b0 = binDevice.BFSWSection.BOSection.BOs[i].Bindings[j];

                            b0.SourceRef = BlockRead_int_2(ffile);
                            b0.SourceType = BlockRead_int_1(ffile);
                            b0.SourceValue = BlockRead_int_1(ffile);
                        }
                        break;
                }

                for (BI_BO tfp : DeviceActivity.parser.baseBOs)
                    if (tfp.Id == binDevice.BFSWSection.BOSection.BOs[i].Id) {
                        binDevice.BFSWSection.BOSection.BOs[i].ShortName = tfp.ShortName;
                        binDevice.BFSWSection.BOSection.BOs[i].FullName = tfp.FullName;
                        binDevice.BFSWSection.BOSection.BOs[i].Cleat = tfp.Cleat;
                        binDevice.BFSWSection.BOSection.BOs[i].Contact = tfp.Contact;
                        binDevice.BFSWSection.BOSection.BOs[i].AddrModbus = tfp.AddrModbus;
                        binDevice.BFSWSection.BOSection.BOs[i].Bit = tfp.Bit;
                    }
            }

            switch (DeviceType) {
                case JournalParser.dLutik:
                case JournalParser.dLaurel:
                    fpLength = binDevice.bfsw.offsetBIS - binDevice.bfsw.offsetBO -
                            (binDevice.BFSWSection.BOSection.count * 134) - 2;
                    break;
                case JournalParser.dAltey01:
                case JournalParser.dLutikPlus:
                case JournalParser.dLimePlus:
                    fpLength = binDevice.bfsw.offsetBIS - binDevice.bfsw.offsetBO -
                            (binDevice.BFSWSection.BOSection.count * 70) - 2;
                    break;
            }

            if (fpLength > 0) {
                binDevice.BFSWSection.BOSection.ShortName = BlockRead_bytes(ffile, fpLength);
                byte[] fp = binDevice.BFSWSection.BOSection.ShortName;
                byte[] byteresult = new byte[fpLength];
                System.arraycopy(fp, 0, byteresult, 0, fpLength);
                offset += fpLength;

                try {
                    String fpStr = new String(byteresult, "UTF-8")
                            .replace("" + '\u0000', "\r\n");
                    String[] allShortNames = fpStr.split("\r\n");
                    indexOfButton = 0;
                    for (String fpStr1 : allShortNames) {
                        if (indexOfButton < binDevice.BFSWSection.BOSection.BOs.length) {
                            binDevice.BFSWSection.BOSection.BOs[indexOfButton].ShortName = fpStr1;
                            binDevice.BFSWSection.BOSection.BOs[indexOfButton].FullName = fpStr1;
                            indexOfButton++;
                        } else break;
                    }
                } catch (UnsupportedEncodingException e) {
                }
            }

            for (BI_BO fp : binDevice.BFSWSection.BOSection.BOs) {
                if (fp.Use > 0) {
                    binDevice.fpBOs.add(fp);
                }
            }

            //BIS(ds)
            offset = binDevice.title.offsetbfsw + binDevice.bfsw.offsetBIS;

            binDevice.BFSWSection.BISSection.count = BlockRead_int_2(ffile);
            binDevice.BFSWSection.BISSection.BISs = new BIS[binDevice.BFSWSection.BISSection.count];

            for (int i = 0; i < binDevice.BFSWSection.BISSection.count; i++) {
                binDevice.BFSWSection.BISSection.BISs[i] = new BIS();

                switch (DeviceType) {
                    case JournalParser.dLutik:
                        binDevice.BFSWSection.BISSection.BISs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BISSection.BISs[i].Use = BlockRead_int_1(ffile);
                        binDevice.BFSWSection.BISSection.BISs[i].BindingCount = BlockRead_int_1(ffile);

                        binDevice.BFSWSection.BISSection.BISs[i].Bindings = new Binding[16];
                        for (int j = 0; j < 16; j++) {
                            binDevice.BFSWSection.BISSection.BISs[i].Bindings[j] = new Binding();
                            Binding b0 = binDevice.BFSWSection.BISSection.BISs[i].Bindings[j];

                            b0.SourceRef = BlockRead_int_2(ffile);
                            b0.SourceType = BlockRead_int_1(ffile);
                            b0.SourceValue = BlockRead_int_1(ffile);
                        }

                        // a second block follows and overwrites the first one
                        binDevice.BFSWSection.BISSection.BISs[i].Use = BlockRead_int_1(ffile);
                        binDevice.BFSWSection.BISSection.BISs[i].BindingCount = BlockRead_int_1(ffile);
                        for (int j = 0; j < 16; j++) {
                            binDevice.BFSWSection.BISSection.BISs[i].Bindings[j] = new Binding();
                            Binding b0 = binDevice.BFSWSection.BISSection.BISs[i].Bindings[j];

                            b0.SourceRef = BlockRead_int_2(ffile);
                            b0.SourceType = BlockRead_int_1(ffile);
                            b0.SourceValue = BlockRead_int_1(ffile);
                        }
                        break;
                    case JournalParser.dLaurel:
                        binDevice.BFSWSection.BISSection.BISs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BISSection.BISs[i].Use = BlockRead_int_1(ffile);
                        binDevice.BFSWSection.BISSection.BISs[i].BindingCount = BlockRead_int_1(ffile);

                        binDevice.BFSWSection.BISSection.BISs[i].Bindings = new Binding[16];
                        for (int j = 0; j < 4; j++) {
                            binDevice.BFSWSection.BISSection.BISs[i].Bindings[j] = new Binding();
                            Binding b0 = binDevice.BFSWSection.BISSection.BISs[i].Bindings[j];

                            b0.SourceRef = BlockRead_int_2(ffile);
                            b0.SourceType = BlockRead_int_1(ffile);
                            b0.SourceValue = BlockRead_int_1(ffile);
                        }

                        // a second block follows and overwrites the first one
                        binDevice.BFSWSection.BISSection.BISs[i].Use = BlockRead_int_1(ffile);
                        binDevice.BFSWSection.BISSection.BISs[i].BindingCount = BlockRead_int_1(ffile);
                        for (int j = 0; j < 4; j++) {
                            binDevice.BFSWSection.BISSection.BISs[i].Bindings[j] = new Binding();
                            Binding b0 = binDevice.BFSWSection.BISSection.BISs[i].Bindings[j];

                            b0.SourceRef = BlockRead_int_2(ffile);
                            b0.SourceType = BlockRead_int_1(ffile);
                            b0.SourceValue = BlockRead_int_1(ffile);
                        }
                        break;
                    case JournalParser.dAltey01:
                    case JournalParser.dLutikPlus:
                        binDevice.BFSWSection.BISSection.BISs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BISSection.BISs[i].Use = BlockRead_int_1(ffile);
                        binDevice.BFSWSection.BISSection.BISs[i].T = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BISSection.BISs[i].BindingCount = BlockRead_int_1(ffile);

                        binDevice.BFSWSection.BISSection.BISs[i].Bindings = new Binding[16];
                        for (int j = 0; j < 16; j++) {
                            binDevice.BFSWSection.BISSection.BISs[i].Bindings[j] = new Binding();
                            Binding b0 = binDevice.BFSWSection.BISSection.BISs[i].Bindings[j];

                            b0.SourceRef = BlockRead_int_2(ffile);
                            b0.SourceType = BlockRead_int_1(ffile);
                            b0.SourceValue = BlockRead_int_1(ffile);
                        }
                        break;
                    case JournalParser.dLimePlus:
                        switch (binDevice.bfsw.structversion) {
                            case 1:
                                binDevice.BFSWSection.BISSection.BISs[i].Id = BlockRead_int_2(ffile);
                                binDevice.BFSWSection.BISSection.BISs[i].Use = BlockRead_int_1(ffile);
                                binDevice.BFSWSection.BISSection.BISs[i].BindingCount = BlockRead_int_1(ffile);

                                binDevice.BFSWSection.BISSection.BISs[i].Bindings = new Binding[16];
                                for (int j = 0; j < 16; j++) {
                                    binDevice.BFSWSection.BISSection.BISs[i].Bindings[j] = new Binding();
                                    Binding b0 = binDevice.BFSWSection.BISSection.BISs[i].Bindings[j];

                                    b0.SourceRef = BlockRead_int_2(ffile);
                                    b0.SourceType = BlockRead_int_1(ffile);
                                    b0.SourceValue = BlockRead_int_1(ffile);
                                }
                                break;
                            case 2:
                                binDevice.BFSWSection.BISSection.BISs[i].Id = BlockRead_int_2(ffile);
                                binDevice.BFSWSection.BISSection.BISs[i].Use = BlockRead_int_1(ffile);
                                binDevice.BFSWSection.BISSection.BISs[i].T = BlockRead_int_2(ffile);
                                binDevice.BFSWSection.BISSection.BISs[i].BindingCount = BlockRead_int_1(ffile);

                                binDevice.BFSWSection.BISSection.BISs[i].Bindings = new Binding[16];
                                for (int j = 0; j < 16; j++) {
                                    binDevice.BFSWSection.BISSection.BISs[i].Bindings[j] = new Binding();
                                    Binding b0 = binDevice.BFSWSection.BISSection.BISs[i].Bindings[j];

                                    b0.SourceRef = BlockRead_int_2(ffile);
                                    b0.SourceType = BlockRead_int_1(ffile);
                                    b0.SourceValue = BlockRead_int_1(ffile);
                                }
                                break;
                        }
                        break;
                }

                for (BIS tfp : DeviceActivity.parser.baseBISs) {
                    if (tfp.Id == binDevice.BFSWSection.BISSection.BISs[i].Id) {
                        binDevice.BFSWSection.BISSection.BISs[i].ShortName = tfp.ShortName;
                        binDevice.BFSWSection.BISSection.BISs[i].FullName = tfp.FullName;
                        binDevice.BFSWSection.BISSection.BISs[i].AddrModbus = tfp.AddrModbus;
                        binDevice.BFSWSection.BISSection.BISs[i].Bit = tfp.Bit;
                        binDevice.BFSWSection.BISSection.BISs[i].baseNom = tfp.baseNom;
                        binDevice.BFSWSection.BISSection.BISs[i].BIIn = tfp.BIIn;
                        binDevice.BFSWSection.BISSection.BISs[i].CANIn = tfp.CANIn;
                    }
                }
            }

            for (BIS fp : binDevice.BFSWSection.BISSection.BISs) {
                if ((fp.Use > 0) && ((fp.BIIn.equals("+") || fp.CANIn.equals("+"))))  binDevice.fpBISs.add(fp);
            }

            DeviceActivity.bisRecAdapter = new BISRecAdapter(DeviceActivity.appcontext, binDevice.fpBISs);
            DeviceActivity.bisRecAdapter.filter(0);

            //BOS(ds)
            offset = binDevice.title.offsetbfsw + binDevice.bfsw.offsetBOS;

            binDevice.BFSWSection.BOSSection.count = BlockRead_int_2(ffile);
            binDevice.BFSWSection.BOSSection.BOSs = new BOS[binDevice.BFSWSection.BOSSection.count];

            for (int i = 0; i < binDevice.BFSWSection.BOSSection.count; i++) {
                binDevice.BFSWSection.BOSSection.BOSs[i] = new BOS();
                switch (DeviceType) {
                    case JournalParser.dLutik:
                    case JournalParser.dLaurel:
                    case JournalParser.dAltey01:
                    case JournalParser.dLutikPlus:
                        binDevice.BFSWSection.BOSSection.BOSs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSSection.BOSs[i].Use = BlockRead_int_1(ffile);
                        break;
                    case JournalParser.dLimePlus:
                        binDevice.BFSWSection.BOSSection.BOSs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSSection.BOSs[i].GroupRef = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BOSSection.BOSs[i].N = BlockRead_int_4(ffile);
                        binDevice.BFSWSection.BOSSection.BOSs[i].Use = BlockRead_int_1(ffile);
                        break;
                }

                for (BOS bos : DeviceActivity.parser.baseBOSs) {
                    if (bos.Id == binDevice.BFSWSection.BOSSection.BOSs[i].Id) {
                        binDevice.BFSWSection.BOSSection.BOSs[i].ShortName = bos.ShortName;
                        binDevice.BFSWSection.BOSSection.BOSs[i].FullName = bos.FullName;
                        binDevice.BFSWSection.BOSSection.BOSs[i].AddrModbus = bos.AddrModbus;
                        binDevice.BFSWSection.BOSSection.BOSs[i].Bit = bos.Bit;
                        binDevice.BFSWSection.BOSSection.BOSs[i].SystemInvisible = bos.SystemInvisible;
                        binDevice.BFSWSection.BOSSection.BOSs[i].GroupRef = bos.GroupRef;
                    }
                }
            }

            for (BOS fp : binDevice.BFSWSection.BOSSection.BOSs) {
                if (fp.Use > 0) {
                    binDevice.fpBOSs.add(fp);
                }
            }

            DeviceActivity.bosRecAdapter.filterWithoutSign(12);
            DeviceActivity.signalizationRecAdapter.filterSign(0, DeviceType);
            //BFDOS(ds)
            offset = binDevice.title.offsetbfsw + binDevice.bfsw.offsetBFDOS;

            binDevice.BFSWSection.BFDOSSection.count = BlockRead_int_2(ffile);
            binDevice.BFSWSection.BFDOSSection.BFDOSs = new BFDOS[binDevice.BFSWSection.BFDOSSection.count];

            for (int i = 0; i < binDevice.BFSWSection.BFDOSSection.count; i++) {
                binDevice.BFSWSection.BFDOSSection.BFDOSs[i] = new BFDOS();
                switch (DeviceType) {
                    case JournalParser.dLutik:
                    case JournalParser.dLaurel:
                    case JournalParser.dAltey01:
                    case JournalParser.dLutikPlus:
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].Use = BlockRead_int_1(ffile);
                        break;
                    case JournalParser.dLimePlus:
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].Id = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].GroupRef = BlockRead_int_2(ffile);
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].N = BlockRead_int_4(ffile);
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].Use = BlockRead_int_1(ffile);
                        break;
                }

                for (BFDOS fp : DeviceActivity.parser.baseBFDOSs) {
                    if (fp.Id == binDevice.BFSWSection.BFDOSSection.BFDOSs[i].Id) {
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].ShortName = fp.ShortName;
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].FullName = fp.FullName;
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].AddrModbus = fp.AddrModbus;
                        binDevice.BFSWSection.BFDOSSection.BFDOSs[i].Bit = fp.Bit;
                    }
                }
            }

            for (BFDOS fp : binDevice.BFSWSection.BFDOSSection.BFDOSs) {
                if (fp.Use > 0) {
                    binDevice.BFDOSs.add(fp);
                }
            }

            //AIS(s)
            offset = binDevice.title.offsetbfsw + binDevice.bfsw.offsetAIS;

            binDevice.BFSWSection.AISSection.count = BlockRead_int_2(ffile);
            binDevice.BFSWSection.AISSection.AISs = new AIS[binDevice.BFSWSection.AISSection.count];

            for (int i = 0; i < binDevice.BFSWSection.AISSection.count; i++) {
                binDevice.BFSWSection.AISSection.AISs[i] = new AIS();
                binDevice.BFSWSection.AISSection.AISs[i].Id = BlockRead_int_2(ffile);
                binDevice.BFSWSection.AISSection.AISs[i].Use = BlockRead_int_1(ffile);
                binDevice.BFSWSection.AISSection.AISs[i].CodeUnit = BlockRead_int_1(ffile);
                binDevice.BFSWSection.AISSection.AISs[i].Units = UnitsCodeToUnits(binDevice.BFSWSection.AISSection.AISs[i].CodeUnit);
                binDevice.BFSWSection.AISSection.AISs[i].BindingSourceRef = BlockRead_int_2(ffile);
                binDevice.BFSWSection.AISSection.AISs[i].BindingSourceType = BlockRead_int_1(ffile);
                binDevice.BFSWSection.AISSection.AISs[i].BindingSourceValue = BlockRead_int_1(ffile);

                for (AIS ais : DeviceActivity.parser.baseAISs) {
                    if (ais.Id == binDevice.BFSWSection.AISSection.AISs[i].Id) {
                        binDevice.BFSWSection.AISSection.AISs[i].ShortName = ais.ShortName;
                        binDevice.BFSWSection.AISSection.AISs[i].FullName = ais.FullName;
                        binDevice.BFSWSection.AISSection.AISs[i].AddrModbus = ais.AddrModbus;
                        binDevice.BFSWSection.AISSection.AISs[i].WordCount = ais.WordCount;
                    }
                }
            }

            for (AIS fp : binDevice.BFSWSection.AISSection.AISs) {
                if (fp.Use > 0) binDevice.fpAISs.add(fp);
            }

            //AOS(s)
            offset = binDevice.title.offsetbfsw + binDevice.bfsw.offsetAOS;

            binDevice.BFSWSection.AOSSection.count = BlockRead_int_2(ffile);
            binDevice.BFSWSection.AOSSection.AOSs = new AOS[binDevice.BFSWSection.AOSSection.count];

            for (int i = 0; i < binDevice.BFSWSection.AOSSection.count; i++) {
                binDevice.BFSWSection.AOSSection.AOSs[i] = new AOS();
                binDevice.BFSWSection.AOSSection.AOSs[i].Id = BlockRead_int_2(ffile);
                binDevice.BFSWSection.AOSSection.AOSs[i].Use = BlockRead_int_1(ffile);
                binDevice.BFSWSection.AOSSection.AOSs[i].CodeUnit = BlockRead_int_1(ffile);
                binDevice.BFSWSection.AOSSection.AOSs[i].Units = UnitsCodeToUnits(binDevice.BFSWSection.AOSSection.AOSs[i].CodeUnit);

                for (AOS aos : DeviceActivity.parser.baseAOSs) {
                    if (aos.Id == binDevice.BFSWSection.AOSSection.AOSs[i].Id) {
                        binDevice.BFSWSection.AOSSection.AOSs[i].ShortName = aos.ShortName;
                        binDevice.BFSWSection.AOSSection.AOSs[i].FullName = aos.FullName;
                        binDevice.BFSWSection.AOSSection.AOSs[i].AddrModbus = aos.AddrModbus;
                        binDevice.BFSWSection.AOSSection.AOSs[i].WordCount = aos.WordCount;
                        binDevice.BFSWSection.AOSSection.AOSs[i].ADC = aos.ADC;
                        binDevice.BFSWSection.AOSSection.AOSs[i].FloatPart = aos.FloatPart;
                        binDevice.BFSWSection.AOSSection.AOSs[i].KTT = aos.KTT;
                        binDevice.BFSWSection.AOSSection.AOSs[i].KIWI = aos.KIWI;
                        binDevice.BFSWSection.AOSSection.AOSs[i].baseNom = aos.baseNom;
                        binDevice.BFSWSection.AOSSection.AOSs[i].Lim = aos.Lim;
                    }
                }
            }

            binDevice.fpAOSs.clear();
            for (AOS fp : binDevice.BFSWSection.AOSSection.AOSs) {
                if ((fp.Use > 0) &
                        fp.KIWI.equals("+") &
                        !fp.Lim.contains("Debug=0")) {
                    binDevice.fpAOSs.add(fp);
                }
            }

            Collections.sort(binDevice.fpAOSs, MtDevice.cmpBaseNom);
            if(binDevice.BFSWSection != null) {
                int buffughhh = binDevice.fpAOSs.size() + binDevice.BFSWSection.AOSSection.count;
            }
            DeviceActivity.aosRecAdapter.filter(12);
            DeviceActivity.aosRecAdapter.notifyDataSetChanged();

            //AFSW

            offset = binDevice.title.offsetafsw;

            // the first word is skipped, each of the next two gives the size of a block to skip
            BlockRead_int_4(ffile);
            int OffsetFLOS = BlockRead_int_4(ffile);
            offset += OffsetFLOS;
            int OffsetTypePointS = BlockRead_int_4(ffile);
            offset += OffsetTypePointS;

            binDevice.AFSWSection.FLOSSection.count = BlockRead_int_2(ffile);
            binDevice.AFSWSection.FLOSSection.FLOSs = new BOS[binDevice.AFSWSection.FLOSSection.count];
            for (int i = 0; i < binDevice.AFSWSection.FLOSSection.count; i++) {
                binDevice.AFSWSection.FLOSSection.FLOSs[i] = new BOS();
                switch (DeviceType) {
                    case JournalParser.dLutik:
                    case JournalParser.dLaurel:
                    case JournalParser.dAltey01:
                    case JournalParser.dLutikPlus:
                        binDevice.AFSWSection.FLOSSection.FLOSs[i].Id = BlockRead_int_2(ffile);
                        binDevice.AFSWSection.FLOSSection.FLOSs[i].N = BlockRead_int_4(ffile);
                        binDevice.AFSWSection.FLOSSection.FLOSs[i].ShortName = "Гибкая логика " + (i + 1);
                        break;
                    case JournalParser.dLimePlus:
                        binDevice.AFSWSection.FLOSSection.FLOSs[i].Id = BlockRead_int_2(ffile);
                        binDevice.AFSWSection.FLOSSection.FLOSs[i].N = BlockRead_int_4(ffile);
                        break;
                }
                binDevice.fpFLOSs.add(binDevice.AFSWSection.FLOSSection.FLOSs[i]);
                DeviceActivity.parser.baseFLOSs.add(binDevice.AFSWSection.FLOSSection.FLOSs[i]);
            }

            fpLength = binDevice.title.sizeafsw - 4 - 4 - OffsetFLOS - 4 - OffsetTypePointS - 2 - (binDevice.AFSWSection.FLOSSection.count) * 6;
            if (fpLength > 0) {
                binDevice.AFSWSection.FLOSSection.ShortName = BlockRead_bytes(ffile, fpLength);
                byte[] fp = binDevice.AFSWSection.FLOSSection.ShortName;
                byte[] byteresult = new byte[fpLength];
                System.arraycopy(fp, 0, byteresult, 0, fpLength);
                offset += fpLength;

                try {
                    String fpStr = new String(byteresult, "UTF-8")
                            .replace("" + '\u0000', "\r\n");
                    String[] allShortNames = fpStr.split("\r\n");
                    indexOfButton = 0;
                    for (String fpStr1 : allShortNames) {
                        binDevice.AFSWSection.FLOSSection.FLOSs[indexOfButton].ShortName = fpStr1;
                        binDevice.AFSWSection.FLOSSection.FLOSs[indexOfButton].FullName = fpStr1;
                        indexOfButton++;
                    }
                } catch (UnsupportedEncodingException e) {
                }
            }
        } catch (Exception e) {
            // A file that does not parse leaves no half-filled or earlier signal lists behind.
            e.printStackTrace();
            binDevice.fpBIs.clear();
            binDevice.fpBOs.clear();
            binDevice.fpBOSs.clear();
            binDevice.fpBISs.clear();
            binDevice.BFDOSs.clear();
            binDevice.fpAISs.clear();
            binDevice.fpAOSs.clear();
            binDevice.fpFLOSs.clear();
        }
    }

    public String UnitsCodeToUnits(byte CodeUnit) {
        String retUnit = "";
        switch (CodeUnit) {
            case 0:
                retUnit = "-";
                break;
            case 1:
                retUnit = "";
                break;
            case 2:
                retUnit = "о.е.";
                break;
            case 3:
                retUnit = "%";
                break;
            case 4:
                retUnit = "мВ";
                break;
            case 5:
                retUnit = "В";
                break;
            case 6:
                retUnit = "кВ";
                break;
            case 7:
                retUnit = "МВ";
                break;
            case 8:
                retUnit = "мА";
                break;
            case 9:
                retUnit = "А";
                break;
            case 10:
                retUnit = "кА";
                break;
            case 11:
                retUnit = "МА";
                break;
            case 12:
                retUnit = "мГц";
                break;
            case 13:
                retUnit = "Гц";
                break;
            case 14:
                retUnit = "кГц";
                break;
            case 15:
                retUnit = "МГц";
                break;
            case 16:
                retUnit = "мГц/с";
                break;
            case 17:
                retUnit = "Гц/с";
                break;
            case 18:
                retUnit = "кГц/с";
                break;
            case 19:
                retUnit = "МГц/с";
                break;
            case 20:
                retUnit = "мкс";
                break;
            case 21:
                retUnit = "мс";
                break;
            case 22:
                retUnit = "с";
                break;
            case 23:
                retUnit = "мин";
                break;
            case 24:
                retUnit = "ВА";
                break;
            case 25:
                retUnit = "кВА";
                break;
            case 26:
                retUnit = "МВА";
                break;
            case 27:
                retUnit = "Ом";
                break;
            case 28:
                retUnit = "кОм";
                break;
            case 29:
                retUnit = "МОм";
                break;
            case 30:
                retUnit = "°";
                break;
            case 31:
                retUnit = "м";
                break;
            case 32:
                retUnit = "км";
                break;
            case 33:
                retUnit = "Ом/м";
                break;
            case 34:
                retUnit = "Ом/км";
                break;
            case 35:
                retUnit = "Вт*ч";
                break;
            case 36:
                retUnit = "кВт*ч";
                break;
            case 37:
                retUnit = "МВт*ч";
                break;
            case 38:
                retUnit = "вар*ч";
                break;
            case 39:
                retUnit = "квар*ч";
                break;
            case 40:
                retUnit = "Мвар*ч";
                break;
            case 41:
                retUnit = "Вт";
                break;
            case 42:
                retUnit = "кВт";
                break;
            case 43:
                retUnit = "МВт";
                break;
            case 44:
                retUnit = "вар";
                break;
            case 45:
                retUnit = "квар";
                break;
            case 46:
                retUnit = "Мвар";
                break;
            case 47:
                retUnit = "ВА*ч";
                break;
            case 48:
                retUnit = "кВА*ч";
                break;
            case 49:
                retUnit = "МВА*ч";
                break;
            case 50:
                retUnit = "В/яч";
                break;
            case 51:
                retUnit = "А·ч";
                break;
            case 52:
                retUnit = "мВ/°C/эл";
                break;
            case 53:
                retUnit = "В/°C/эл";
                break;
            case 54:
                retUnit = "А/с";
                break;
            case 55:
                retUnit = "об/м";
                break;
            case 56:
                retUnit = "ч";
                break;
            case 57:
                retUnit = "°C";
                break;
            case 58:
                retUnit = "В/с";
                break;
            case 59:
                retUnit = "мм";
                break;
        }
        return retUnit;
    }


    public byte[] BlockRead_bytes(byte[] data, int size) {
        int start = offset;
        offset += size;
        byte[] result = new byte[size];
        System.arraycopy(data, start, result, 0, size);
        return result;
    }

    public byte BlockRead_int_1(byte[] arrayByte) {
        int start = offset++;
        byte[] resultTemp = new byte[1];
        System.arraycopy(arrayByte, start, resultTemp, 0, 1);
        return toByte(resultTemp);
    }

    public short BlockRead_int_2(byte[] data) {
        int start = offset;
        offset += 2;
        byte[] result = new byte[2];
        System.arraycopy(data, start, result, 0, 2);
        return toShort(result);
    }

    public int BlockRead_int_4(byte[] data) {
        int start = offset;
        offset += 4;
        byte[] result = new byte[4];
        System.arraycopy(data, start, result, 0, 4);
        return toInt(result);
    }

    public long BlockRead_int_8(byte[] data) {
        int start = offset;
        offset += 8;
        byte[] result = new byte[8];
        System.arraycopy(data, start, result, 0, 8);
        return toLong(result);
    }

    public static byte toByte(byte[] b) {
        if (b.length < 1)
            return 0;
        byte ret = 0;
        for (int s = b.length - 1; 0 <= s; --s)
            ret = (byte) (b[s] & 0xFF);

        return ret;
    }

    // little-endian
    public static short toShort(byte[] b) {
        if (b.length < 2) return 0;
        short low, high;
        low = (short) (b[0] & 0x00ff);
        high = (short) (((short) (b[1] & 0x00ff)) << 8);

        return (short) (low + high);
    }

    // little-endian
    public static int toInt(byte[] b) {
        if (b.length < 4) return 0;

        int ret = 0;
        for (int i = 0, s = b.length - 1; 0 <= s; ++i, --s)
            ret = ((ret << 8) + (b[s] & 0xFF));

        return ret;
    }

    // little-endian
    public static long toLong(byte[] b) {
        if (b.length < 8) return 0;

        long ret = 0;
        for (int i = 0, s = b.length - 1; 0 <= s; ++i, --s) {
            ret = ((ret << 8) + (b[s] & 0xFF));
        }
        return ret;
    }

}
