/*
 * Decodes setting-change journal records from a Modbus byte buffer into ProtUstRecord objects and
 * stores each one in protParser.protUstRecords at slot nom. ParseLiteUstRecord picks the byte
 * layout from the device type in funcCode and builds only a short summary text. ParseFullUstRecord
 * picks the layout from the journal version in protParser.ustInfo and also builds the detail lines
 * for a record view. Both methods advance a shared cursor in pos[0] and look up setting names,
 * units and divisors in the static DeviceActivity.parser.Settings list. Both push the
 * loaded-record count into the ustLoaded observable, so a caller can read consecutive records from
 * one buffer by passing the same pos array to each call.
 */
package com.dalnomex.altey01mobile.ui.devices;

import android.util.Log;

import androidx.databinding.ObservableInt;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.ProtUstRecord;
import com.dalnomex.altey01mobile.base.model.Setting;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.util.ArrayList;

/**
 * Parser for setting change journal records.
 */
public class ProtUstParser {

    /**
     * Parse short setting-change record from Modbus bytes.
     */
    public static ProtCommonRecord ParseLiteUstRecord(int reg, int funcCode, JournalParser protParser,
            byte[] data, int[] pos, int nom, ObservableInt ustLoaded) {
        // pos is an in/out cursor. Element 0 holds the offset of this record in data on entry and
        // the offset just past it on return.
        int i = pos[0];

        // Both start at zero and are overwritten at once. They serve only the duplicate scan
        // below, and the switch reads the same bytes again into the record.
        long number = 0;
        long time = 0;

        // The 8-byte record number, taken from the start of the record before any branch-specific
        // decoding.
        number = UtilsModbus.GetDDWord2(data, i);

        // Reads the 8 bytes right after the number, which the switch later stores as the
        // timestamp. This uses a different helper from the one the switch uses for those bytes.
        time = Utils.LongintFromData1(data, i + 8, 8);

        // Looks for an already stored record with the same number, and within that one with the
        // same time. A match is only logged: the new record is still parsed and stored at nom
        // below, replacing whatever that slot holds. Null slots are skipped.
        for (ProtUstRecord protRecord : protParser.protUstRecords) {
            if (protRecord != null) {
                if (protRecord.number == number) {
                    Log.d("SPEED", "Дубль номера " + protRecord.number);
                    if (protRecord.timestampms == time) {
                        Log.d("SPEED", "Дубль времени" + protRecord.number);
                    }
                }
            }
        }

        // A fresh record is built on every call, so a record already at slot nom is replaced,
        // never updated. The full parser, by contrast, can reuse a record passed in.
        ProtUstRecord protItem = new ProtUstRecord();

        // funcCode selects the device layout. There is no default branch, so an unknown code reads
        // no bytes, leaves pos[0] where it was and still stores a record at nom that holds only
        // default field values and no text.
        switch (funcCode) {
            case JournalParser.dLutik:
                // nom is the slot index in protUstRecords, not the device's own record number.
                protItem.nom = nom;
                // dLutik layout, 31 bytes in total: number 8, timestamp 8, offset 2, setting id 2,
                // access level 1, source 1, old value 4, new value 4, program 1.
                protItem.number = UtilsModbus.GetDDWord2(data, i);
                i = i + 8;
                protItem.timestamp = UtilsModbus.GetDDWord2(data, i);
                // timestamp and timestampms come from the same 8 bytes with the same helper, so in
                // this parser they always hold equal values.
                protItem.timestampms = UtilsModbus.GetDDWord2(data, i);
                i = i + 8;
                // Read only so the cursor moves past the 2-byte offset field. The value is
                // replaced on the next statement.
                protItem.timeoffset = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;

                // the device offset is replaced by the local time zone
                protItem.timeoffset = SharedViewModel.timeZoneSec;
                // Time and date strings are built from timestampms and the local zone offset with
                // the Mks variants of the conversion helpers.
                protItem.time = UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset);
                protItem.date = UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset);

                // The cast keeps the low 16 bits as a signed value: a word of 0xFFFF becomes -1.
                // This value is compared with Setting.Id below.
                protItem.SettingID = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                // The access level byte is stored raw. The short parser never turns it into text.
                protItem.AccessLevelID = data[i];
                i = i + 1;
                protItem.SourceID = data[i];
                i = i + 1;
                // The old and new values are raw 4-byte integers. They are scaled by the setting's
                // divisor only when the text is built.
                protItem.oldValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.newValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.pr = data[i];
                i = i + 1;

                // These are the fallbacks when no Setting matches the id: a reserve label carrying
                // the id, divisor 1, zero decimals and a one-space unit. The locals are declared
                // in this first case, but the whole switch body is one block, so later cases can
                // see them and must assign them again before use.
                String strSetting = "Резерв " + protItem.SettingID;
                int accuracy = 1;
                String outputFormat = "%.0f";
                String valueOutPut = "";
                String beforeAfterOutPut = "";
                String unit = " ";
                // source 250: a configuration file was applied
                if ((protItem.SourceID & 0xFF) == 250)
                {
                    // For a configuration-file source the summary is only this fixed label. The
                    // decoded setting id and the old and new values are not shown.
                    strSetting = "Файл конфигурации";
                    protItem.text = strSetting;
                }
                else
                {

                    // A linear scan with no break, so if several Settings share the id, the last
                    // one wins. An empty list, or no match, leaves the fallbacks in place.
                    for (Setting item : DeviceActivity.parser.Settings) {
                            if (item.Id == protItem.SettingID) {
                                strSetting = item.ShortName;
                                unit = item.Units;
                                accuracy = item.Divisor;
                            }
                    }
                    // The decimal places come from the divisor. Divisor 100 gives log10 of 2 and
                    // the format %.2f, so a stored 1234 prints as 12.34. Divisor 1 gives %.0f. A
                    // divisor that is not a power of ten is truncated: 50 gives 1.69, so 1 place.
                    int dot = (int) Math.log10(accuracy);
                    outputFormat = "%." + dot + "f";
                    // The summary is the short name, a CRLF, then the scaled old and new values
                    // and the unit.
                    valueOutPut = "с " + String.format(outputFormat, protItem.oldValue / (float) accuracy)
                                + " на " +  String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit;
                    protItem.text = strSetting  + "\r\n" + valueOutPut;
                }
                break;
            // dAltey01 and dLutikPlus share a 34-byte layout. It is the dLutik layout with four
            // access-level bytes in place of one.
            case JournalParser.dAltey01:
            case JournalParser.dLutikPlus:
                protItem.nom = nom;
                protItem.number = UtilsModbus.GetDDWord2(data, i);
                i = i + 8;
                protItem.timestamp = UtilsModbus.GetDDWord2(data, i);
                protItem.timestampms = UtilsModbus.GetDDWord2(data, i);
                i = i + 8;

                // As in the dLutik branch, the device offset word is only skipped over here. The
                // next statement sets the local zone instead.
                protItem.timeoffset = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                protItem.timeoffset = SharedViewModel.timeZoneSec;
                protItem.time = UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset);
                protItem.date = UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset);

                protItem.SettingID = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                // The four access levels are stored raw, with no text conversion. The full
                // parser's version 6 branch decodes the same four fields and turns them into text.
                protItem.SCADAAccessLevelID = data[i];
                i = i + 1;
                protItem.KIWIAccessLevelID = data[i];
                i = i + 1;
                protItem.CPAccessLevelID = data[i];
                i = i + 1;
                protItem.btAccessLevelID = data[i];
                i = i + 1;
                protItem.SourceID = data[i];
                i = i + 1;
                protItem.oldValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.newValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.pr = data[i];
                i = i + 1;

                // When control jumps straight to this case, Java treats the locals declared in the
                // dLutik case as unassigned, so each one has to be set again here before use.
                strSetting = "Резерв " + protItem.SettingID;
                accuracy = 1;
                outputFormat = "%.0f";
                valueOutPut = "";
                beforeAfterOutPut = "";
                unit = " ";
                // The mask restores the unsigned byte value. Byte 0xFA is -6 as a Java byte and
                // 250 after & 0xFF, so the comparison only works with the mask.
                if ((protItem.SourceID & 0xFF) == 250)
                {
                    strSetting = "Файл конфигурации";
                    protItem.text = strSetting;
                }
                else
                {

                    for (Setting item : DeviceActivity.parser.Settings) {
                            if (item.Id == protItem.SettingID) {
                                strSetting = item.ShortName;
                                unit = item.Units;
                                accuracy = item.Divisor;
                            }
                    }
                    int dot = (int) Math.log10(accuracy);
                    outputFormat = "%." + dot + "f";
                    // Both values are scaled with the same format. For example, divisor 10 with
                    // old 55 and new 60 gives 5.5 and 6.0.
                    beforeAfterOutPut = String.format(outputFormat, protItem.oldValue / (float) accuracy);
                    valueOutPut = String.format(outputFormat, protItem.newValue / (float) accuracy);

                    // Unlike the dLutik and dLaurel branches, this summary also shows the program
                    // byte in parentheses after the name; pr 2 shows as Пр.2.
                    protItem.text = strSetting + " (Пр." + protItem.pr + ")" + "\r\n"
                            + "с " + beforeAfterOutPut + " на " + valueOutPut + " " + unit;
                }
                break;
            // dLaurel uses the same 31-byte layout as dLutik.
            case JournalParser.dLaurel:
                protItem.nom = nom;
                protItem.number = UtilsModbus.GetDDWord2(data, i);
                i = i + 8;
                protItem.timestamp = UtilsModbus.GetDDWord2(data, i);
                protItem.timestampms = UtilsModbus.GetDDWord2(data, i);
                i = i + 8;
                protItem.timeoffset = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;

                // Only this branch keeps the offset read from the device instead of replacing it
                // with the local zone.
                protItem.time = UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset);
                protItem.date = UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset);

                protItem.SettingID = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                protItem.AccessLevelID = data[i];
                i = i + 1;
                protItem.SourceID = data[i];
                i = i + 1;
                protItem.oldValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.newValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.pr = data[i];
                i = i + 1;

                strSetting = "Резерв " + protItem.SettingID;
                accuracy = 1;
                outputFormat = "%.0f";
                valueOutPut = "";
                beforeAfterOutPut = "";
                unit = " ";
                if ((protItem.SourceID & 0xFF) == 250)
                {
                    strSetting = "Файл конфигурации";
                    protItem.text = strSetting;
                }
                else
                {

                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item.Id == protItem.SettingID) {
                            strSetting = item.ShortName;
                            unit = item.Units;
                            accuracy = item.Divisor;
                        }
                    }
                    int dot = (int) Math.log10(accuracy);
                    outputFormat = "%." + dot + "f";
                    beforeAfterOutPut = String.format(outputFormat, protItem.oldValue / (float) accuracy);
                    valueOutPut = String.format(outputFormat, protItem.newValue / (float) accuracy);

                    // The summary has the same shape as the dLutik one, with no program number.
                    protItem.text = strSetting + "\r\n"
                                    + "с " + beforeAfterOutPut + " на " + valueOutPut + " " + unit;
                }
                break;
            // dLimePlus takes 29 bytes. It has no offset field, so the setting id follows the
            // timestamp directly.
            case JournalParser.dLimePlus:
                protItem.nom = nom;
                protItem.number = UtilsModbus.GetDDWord2(data, i);
                i = i + 8;
                protItem.timestamp = UtilsModbus.GetDDWord2(data, i);
                protItem.timestampms = UtilsModbus.GetDDWord2(data, i);
                i = i + 8;

                // The local zone is the only offset available here. This branch uses the Ms
                // conversion helpers where the other branches use the Mks ones.
                protItem.timeoffset = SharedViewModel.timeZoneSec;
                protItem.time = UtilsModbus.getTimeFromStampMs(protItem.timestampms, protItem.timeoffset);
                protItem.date = UtilsModbus.getDateFromStampMs(protItem.timestampms, protItem.timeoffset);

                protItem.SettingID = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                protItem.AccessLevelID = data[i];
                i = i + 1;
                protItem.SourceID = data[i];
                i = i + 1;
                protItem.oldValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.newValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.pr = data[i];
                i = i + 1;

                strSetting = "Резерв " + protItem.SettingID;
                accuracy = 1;
                outputFormat = "%.0f";
                valueOutPut = "";
                beforeAfterOutPut = "";
                unit = " ";
                if ((protItem.SourceID & 0xFF) == 250)
                {
                    strSetting = "Файл конфигурации";
                    protItem.text = strSetting;
                }
                else
                {

                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item.Id == protItem.SettingID) {
                            strSetting = item.ShortName;
                            unit = item.Units;
                            accuracy = item.Divisor;
                        }
                    }
                    int dot = (int) Math.log10(accuracy);
                    outputFormat = "%." + dot + "f";
                    beforeAfterOutPut = String.format(outputFormat, protItem.oldValue / (float) accuracy);
                    valueOutPut = String.format(outputFormat, protItem.newValue / (float) accuracy);

                    // The summary has no program number, although the program byte was read and
                    // stored in pr.
                    protItem.text = strSetting + "\r\n"
                                    + "с " + beforeAfterOutPut + " на " + valueOutPut + " " + unit;
                }
                break;
        }



        // Stores the record by slot. A slot the list already covers is replaced, and nom equal to
        // the size appends. For a standard list, add at an index beyond the size throws
        // IndexOutOfBoundsException. With size 3: nom 1 replaces, nom 3 appends, nom 5 throws.
        if (protParser.protUstRecords.size() > nom) {
            protParser.protUstRecords.set(nom, protItem);
        } else {
            protParser.protUstRecords.add(nom, protItem);
        }

        // The loaded count is recomputed from the whole list after each store rather than
        // incremented, so replacing a slot that is already filled does not raise it twice.
        protParser.ustInfo.CountLoaded = protParser.GetNotNullCount(protParser.protUstRecords);
        // The same count goes into the observable. ObservableInt notifies bound observers when the
        // value changes.
        ustLoaded.set(protParser.GetNotNullCount(protParser.protUstRecords));
        // The flag is true while the loaded count differs from ustInfo.Count. For example, 40 of
        // 50 gives true and 50 of 50 gives false.
        protParser.ustInfo.notAllLoaded.set(protParser.ustInfo.CountLoaded
                != protParser.ustInfo.Count);

        // The advanced cursor is handed back through pos[0], so the caller can parse the next
        // record from the same buffer.
        pos[0] = i;
        // The returned object is the same one stored in the list, so later changes to it are
        // visible through protUstRecords too.
        return protItem;

    }

    /**
     * Parse full setting-change record from Modbus bytes.
     */
    public static ProtUstRecord ParseFullUstRecord(ProtUstRecord protItem, int reg, int funcCode, JournalParser protParser,
            byte[] data, int[] pos, int nom, ObservableInt ustLoaded)
    {
        // Same cursor contract as the short parser: pos[0] is the start offset on entry and the
        // end offset on return.
        int i = pos[0];

        // Detail lines are collected here and copied into the record only after the version
        // switch. An unknown version therefore leaves the record with an empty detail list.
        ArrayList<StringWithAttr> content = new ArrayList<>();

        // A record passed in as protItem is reused, and its text and detail lists are reset. A null
        // protItem gets a fresh record.
        if (protItem == null) {
            protItem = new ProtUstRecord();
        }
        // shortName stays empty unless the second Settings scan in a branch finds the id. The
        // summaries for versions 3 to 6 start with it, so an unmatched id gives a summary with an
        // empty name while the detail heading shows the reserve label.
        String shortName = "";
        // Text is cleared first, so a reused record carries no stale summary. For an unknown
        // version the text stays empty.
        protItem.text = "";
        protItem.detailContent.clear();
        // allProtText is emptied here and is not filled again in this method.
        protItem.allProtText.clear();


        String strSetting;
        String fullSettingName;
        int accuracy;
        String outputFormat;
        String unit;

        // The layout is picked by the journal version, not by funcCode. funcCode only feeds the
        // access-level strings and the version 5 access block. One record takes 29 bytes for
        // version 3, 31 for versions 4 and 5, 34 for version 6 and 28 for versions 1 and 2. Any
        // other version reads nothing and leaves the cursor in place, but protItem is still stored at
        // nom with empty text and details.
        switch ((int) protParser.ustInfo.version) {
            // Version 3 layout, 29 bytes: number 8, timestamp 8, setting id 2, access level 1,
            // source 1, old value 4, new value 4, program 1.
            case 3:
                protItem.number = UtilsModbus.GetDDWord2(data, i);
                protItem.nom = nom;
                i = i + 8;
                protItem.timestamp = UtilsModbus.GetDDWord2(data, i);
                // timestamp and timestampms read the same 8 bytes through different helpers. The
                // displayed time is built from timestampms.
                protItem.timestampms = Utils.LongintFromData1(data, i, 8);
                i = i + 8;

                // Version 3 has no offset field and timeoffset is never set here. A reused protItem
                // keeps its previous offset, and a new record keeps its initial value.
                protItem.time = UtilsModbus.getTimeFromStampMs(protItem.timestampms, protItem.timeoffset);
                protItem.date = UtilsModbus.getDateFromStampMs(protItem.timestampms, protItem.timeoffset);

                protItem.SettingID = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                protItem.AccessLevelID = data[i];
                // The access byte becomes text through MtDevice.AccessCodeToString with the device
                // type, so the same code can read differently on different devices.
                protItem.strAccessLevelID = MtDevice.AccessCodeToString(funcCode,protItem.AccessLevelID);
                i = i + 1;
                protItem.SourceID = data[i];
                i = i + 1;
                protItem.oldValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.newValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.pr = data[i];
                i = i + 1;

                // The protocol number is shown 1-based: slot nom 0 is displayed as 1.
                content.add(new StringWithAttr("Номер протокола: " + (protItem.nom + 1)));
                // The date and time are recomputed with the same Ms helpers used for the time and
                // date fields, so the detail line matches them.
                content.add(new StringWithAttr("Дата и время: "
                        + UtilsModbus.getDateFromStampMs(protItem.timestampms, protItem.timeoffset)
                        + " " + UtilsModbus.getTimeFromStampMs(protItem.timestampms, protItem.timeoffset)));

                // Empty entries act as blank separator lines. The "bold" attribute is passed for
                // headings and value lines.
                content.add(new StringWithAttr(""));
                content.add(new StringWithAttr("Уровни доступа:", "bold"));
                content.add(new StringWithAttr("Уровень доступа: " + protItem.strAccessLevelID));

                content.add(new StringWithAttr(""));

                // The fallbacks match the short parser's, except the unit starts empty rather than
                // a single space.
                strSetting = "Резерв " + protItem.SettingID;
                fullSettingName = "";
                accuracy = 1;
                outputFormat = "%.0f";
                unit = "";
                // source 250: a configuration file was applied
                if ((protItem.SourceID & 0xFF) == 250)
                {
                    strSetting = "Файл конфигурации";
                    protItem.text = strSetting;
                    // A configuration-file source adds only this heading. No setting name or
                    // values go into the details.
                    content.add(new StringWithAttr("Применение файла конфигурации", "bold"));
                }
                else
                {

                    // The first scan fills the display name and the full name, skipping null
                    // entries. With no match, the full name stays empty and the detail shows "()".
                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item != null)
                        {
                            if (item.Id == protItem.SettingID) {
                                strSetting = item.ShortName;
                                fullSettingName = item.FullName;
                                unit = item.Units;
                                accuracy = item.Divisor;
                            }
                        }
                    }
                    // The second scan fills shortName for the summary. It sets unit and accuracy
                    // again to the same last-match values the first scan gave.
                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item.Id == protItem.SettingID) {
                            shortName = item.ShortName;
                            unit = item.Units;
                            accuracy = item.Divisor;
                        }
                    }
                    // For example, divisor 1000 gives 3 places, so a stored 25000 prints as
                    // 25.000.
                    int dot = (int) Math.log10(accuracy);
                    outputFormat = "%." + dot + "f";

                    content.add(new StringWithAttr("Название уставки: " + strSetting, "bold"));
                    content.add(new StringWithAttr("(" + fullSettingName + ")"));

                    // The old and new values use the same format and unit as the summary, so the
                    // detail and the summary always agree.
                    content.add(new StringWithAttr("Старое значение уставки: "
                            + String.format(outputFormat, protItem.oldValue / (float) accuracy) + " " + unit, "bold"));
                    content.add(new StringWithAttr("Новое значение уставки:  "
                            + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit, "bold"));

                    // The version 3 summary is the short name, the program number in parentheses,
                    // a CRLF, then the old and new values with the unit.
                    protItem.text = shortName + " (Пр." + protItem.pr + ")" + "\r\n"
                            + "с " + String.format(outputFormat, protItem.oldValue / (float) accuracy)
                            + " на " + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit;
                }

                // A rule line closes the detail block. Every known version adds it last, whatever
                // the source.
                content.add(new StringWithAttr("_____________________________________________________"));

                break;

            // Version 4 takes 31 bytes: the version 3 layout plus a 2-byte offset after the
            // timestamp.
            case 4:
                protItem.number = UtilsModbus.GetDDWord2(data, i);
                protItem.nom = nom;
                i = i + 8;
                protItem.timestamp = UtilsModbus.GetDDWord2(data, i);
                protItem.timestampms = Utils.LongintFromData1(data, i, 8);
                i = i + 8;
                protItem.timeoffset = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;


                // the device offset is replaced by the local time zone
                protItem.timeoffset = SharedViewModel.timeZoneSec;
                // From version 4 on, time and date use the Mks helpers, where version 3 uses the
                // Ms ones.
                protItem.time = UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset);
                protItem.date = UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset);


                protItem.SettingID = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                protItem.AccessLevelID = data[i];
                protItem.strAccessLevelID = MtDevice.AccessCodeToString(funcCode,protItem.AccessLevelID);
                i = i + 1;
                protItem.SourceID = data[i];
                i = i + 1;
                protItem.oldValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.newValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.pr = data[i];
                i = i + 1;

                content.add(new StringWithAttr("Номер протокола: " + (protItem.nom + 1)));
                // The detail date and time use the same Mks helpers as the fields above.
                content.add(new StringWithAttr("Дата и время: "
                        + UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset)
                        + " " + UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset)));

                content.add(new StringWithAttr(""));
                content.add(new StringWithAttr("Уровни доступа:", "bold"));
                content.add(new StringWithAttr("Уровень доступа: " + protItem.strAccessLevelID));

                content.add(new StringWithAttr(""));

                strSetting = "Резерв " + protItem.SettingID;
                fullSettingName = "";
                accuracy = 1;
                outputFormat = "%.0f";
                unit = "";
                if ((protItem.SourceID & 0xFF) == 250)
                {
                    strSetting = "Файл конфигурации";
                    protItem.text = strSetting;
                    content.add(new StringWithAttr("Применение файла конфигурации", "bold"));
                }
                else
                {

                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item != null)
                        {
                            if (item.Id == protItem.SettingID) {
                                strSetting = item.ShortName;
                                fullSettingName = item.FullName;
                                unit = item.Units;
                                accuracy = item.Divisor;
                            }
                        }
                    }
                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item.Id == protItem.SettingID) {
                            shortName = item.ShortName;
                            unit = item.Units;
                            accuracy = item.Divisor;
                        }
                    }
                    int dot = (int) Math.log10(accuracy);
                    outputFormat = "%." + dot + "f";

                    content.add(new StringWithAttr("Название уставки: " + strSetting, "bold"));
                    content.add(new StringWithAttr("(" + fullSettingName + ")"));

                    content.add(new StringWithAttr("Старое значение уставки: "
                            + String.format(outputFormat, protItem.oldValue / (float) accuracy) + " " + unit, "bold"));
                    content.add(new StringWithAttr("Новое значение уставки:  "
                            + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit, "bold"));

                    // Only versions 4 and 6 add the program line to the details. Version 5 shows
                    // the program number in neither the details nor the summary.
                    content.add(new StringWithAttr("Программа уставки:" + String.valueOf(protItem.pr), "bold"));

                    protItem.text = shortName + " (Пр." + protItem.pr + ")" + "\r\n"
                            + "с " + String.format(outputFormat, protItem.oldValue / (float) accuracy)
                            + " на " + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit;
                }


                content.add(new StringWithAttr("_____________________________________________________"));

                break;

            // Version 5 has the same 31-byte layout as version 4. It differs only in which access
            // lines appear and in the form of the summary.
            case 5:
                protItem.number = UtilsModbus.GetDDWord2(data, i);
                protItem.nom = nom;
                i = i + 8;
                protItem.timestamp = UtilsModbus.GetDDWord2(data, i);
                protItem.timestampms = Utils.LongintFromData1(data, i, 8);
                i = i + 8;
                protItem.timeoffset = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;


                // As in version 4, the offset word read just above only moves the cursor. The
                // local zone takes its place.
                protItem.timeoffset = SharedViewModel.timeZoneSec;
                protItem.time = UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset);
                protItem.date = UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset);


                protItem.SettingID = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                protItem.AccessLevelID = data[i];
                protItem.strAccessLevelID = MtDevice.AccessCodeToString(funcCode,protItem.AccessLevelID);
                i = i + 1;
                protItem.SourceID = data[i];
                i = i + 1;
                protItem.oldValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.newValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.pr = data[i];
                i = i + 1;

                content.add(new StringWithAttr("Номер протокола: " + (protItem.nom + 1)));
                content.add(new StringWithAttr("Дата и время: "
                        + UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset)
                        + " " + UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset)));

                content.add(new StringWithAttr(""));

                // The access block depends on the device type: none for dLutik, only when
                // RegDataR105 is high enough for dLaurel, and always for any other type.
                // strAccessLevelID is computed in every case, even when it is not shown.
                if (funcCode == JournalParser.dLutik)
                {
                    // no access level lines for this device
                }
                else if (funcCode == JournalParser.dLaurel)
                {
                    // Compares against a static shared value. A value of 106 skips the access
                    // lines and 107 shows them.
                    if (CommonDevice.RegDataR105 >= 107)
                    {
                        content.add(new StringWithAttr("Уровни доступа:", "bold"));
                        content.add(new StringWithAttr("Уровень доступа: " + protItem.strAccessLevelID));
                        content.add(new StringWithAttr(""));
                    }
                }
                else
                {
                    content.add(new StringWithAttr("Уровни доступа:", "bold"));
                    content.add(new StringWithAttr("Уровень доступа: " + protItem.strAccessLevelID));
                    content.add(new StringWithAttr(""));
                }

                strSetting = "Резерв " + protItem.SettingID;
                fullSettingName = "";
                accuracy = 1;
                outputFormat = "%.0f";
                unit = "";
                if ((protItem.SourceID & 0xFF) == 250)
                {
                    strSetting = "Файл конфигурации";
                    protItem.text = strSetting;
                    content.add(new StringWithAttr("Применение файла конфигурации", "bold"));
                }
                else
                {


                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item != null)
                        {
                            if (item.Id == protItem.SettingID) {
                                strSetting = item.ShortName;
                                fullSettingName = item.FullName;
                                unit = item.Units;
                                accuracy = item.Divisor;
                            }
                        }
                    }
                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item.Id == protItem.SettingID) {
                            shortName = item.ShortName;
                            unit = item.Units;
                            accuracy = item.Divisor;
                        }
                    }
                    int dot = (int) Math.log10(accuracy);
                    outputFormat = "%." + dot + "f";

                    content.add(new StringWithAttr("Название уставки: " + strSetting, "bold"));
                    content.add(new StringWithAttr("(" + fullSettingName + ")"));

                    content.add(new StringWithAttr("Старое значение уставки: "
                            + String.format(outputFormat, protItem.oldValue / (float) accuracy) + " " + unit, "bold"));
                    content.add(new StringWithAttr("Новое значение уставки:  "
                            + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit, "bold"));

                    // The version 5 summary leaves out the program number that versions 3, 4 and 6
                    // include.
                    protItem.text = shortName + "\r\n"
                                    + "с " + String.format(outputFormat, protItem.oldValue / (float) accuracy)
                                    + " на " + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit;
                }


                content.add(new StringWithAttr("_____________________________________________________"));

                break;
            // Version 6 takes 34 bytes and carries four access-level bytes in place of one.
            case 6:

                protItem.number = UtilsModbus.GetDDWord2(data, i);
                protItem.nom = nom;
                i = i + 8;
                protItem.timestamp = UtilsModbus.GetDDWord2(data, i);
                protItem.timestampms = Utils.LongintFromData1(data, i, 8);
                i = i + 8;
                protItem.timeoffset = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;

                protItem.timeoffset = SharedViewModel.timeZoneSec;
                protItem.time = UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset);
                protItem.date = UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset);

                protItem.SettingID = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                // The four access bytes come before the source byte, so their order here fixes the
                // offsets of every field after them.
                protItem.SCADAAccessLevelID = data[i];
                i = i + 1;
                protItem.KIWIAccessLevelID = data[i];
                i = i + 1;
                protItem.CPAccessLevelID = data[i];
                i = i + 1;
                protItem.btAccessLevelID = data[i];
                i = i + 1;
                // Each level is converted separately with the device type, as the single level is
                // in the other versions.
                protItem.strSCADAAccessLevelID = MtDevice.AccessCodeToString(funcCode,protItem.SCADAAccessLevelID);
                protItem.strKIWIAccessLevelID = MtDevice.AccessCodeToString(funcCode,protItem.KIWIAccessLevelID);
                protItem.strCPAccessLevelID = MtDevice.AccessCodeToString(funcCode,protItem.CPAccessLevelID);
                protItem.strBtAccessLevelID = MtDevice.AccessCodeToString(funcCode,protItem.btAccessLevelID);

                protItem.SourceID = data[i];
                i = i + 1;
                protItem.oldValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.newValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.pr = data[i];
                i = i + 1;

                content.add(new StringWithAttr("Номер протокола: " + (protItem.nom + 1)));
                content.add(new StringWithAttr("Дата и время: "
                        + UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset)
                        + " " + UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset)));

                content.add(new StringWithAttr(""));
                content.add(new StringWithAttr("Уровни доступа:", "bold"));

                // The label order ties each field to a channel: SCADA to RS-485, KIWI to USB, CP
                // to the control panel and bt to Bluetooth.
                content.add(new StringWithAttr("Уровень доступа через RS-485: " + protItem.strSCADAAccessLevelID));
                content.add(new StringWithAttr("Уровень доступа через USB: " + protItem.strKIWIAccessLevelID));
                content.add(new StringWithAttr("Уровень доступа через пульт: " + protItem.strCPAccessLevelID));
                content.add(new StringWithAttr("Уровень доступа через Bluetooth: " + protItem.strBtAccessLevelID));

                content.add(new StringWithAttr(""));

                strSetting = "Резерв " + protItem.SettingID;
                fullSettingName = "";
                accuracy = 1;
                outputFormat = "%.0f";
                unit = "";
                if ((protItem.SourceID & 0xFF) == 250)
                {
                    strSetting = "Файл конфигурации";
                    protItem.text = strSetting;
                    content.add(new StringWithAttr("Применение файла конфигурации", "bold"));
                }
                else
                {

                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item != null)
                        {
                            if (item.Id == protItem.SettingID) {
                                strSetting = item.ShortName;
                                fullSettingName = item.FullName;
                                unit = item.Units;
                                accuracy = item.Divisor;
                            }
                        }
                    }
                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item.Id == protItem.SettingID) {
                            shortName = item.ShortName;
                            unit = item.Units;
                            accuracy = item.Divisor;
                        }
                    }
                    int dot = (int) Math.log10(accuracy);
                    outputFormat = "%." + dot + "f";

                    content.add(new StringWithAttr("Название уставки: " + strSetting, "bold"));
                    content.add(new StringWithAttr("(" + fullSettingName + ")"));

                    content.add(new StringWithAttr("Старое значение уставки: "
                            + String.format(outputFormat, protItem.oldValue / (float) accuracy) + " " + unit, "bold"));
                    content.add(new StringWithAttr("Новое значение уставки:  "
                            + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit, "bold"));

                    content.add(new StringWithAttr("Программа уставки:" + String.valueOf(protItem.pr), "bold"));

                    // The summary has the same shape as in versions 3 and 4, with the program
                    // number in parentheses.
                    protItem.text = shortName + " (Пр." + protItem.pr + ")" + "\r\n"
                            + "с " + String.format(outputFormat, protItem.oldValue / (float) accuracy)
                            + " на " + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit;
                }


                content.add(new StringWithAttr("_____________________________________________________"));

                break;

            // Versions 1 and 2 take 28 bytes. They have no offset field and no program byte, so
            // the cursor stops after the new value.
            case 1:
            case 2:
                protItem.number = UtilsModbus.GetDDWord2(data, i);
                protItem.nom = nom;
                i = i + 8;
                protItem.timestamp = UtilsModbus.GetDDWord2(data, i);
                protItem.timestampms = Utils.LongintFromData1(data, i, 8);
                i = i + 8;

                // timeoffset is not assigned in this branch either, so whatever the record already
                // holds is used, here with the Mks helpers.
                protItem.time = UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset);
                protItem.date = UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset);

                protItem.SettingID = (short) UtilsModbus.GetWord(data, i);
                i = i + 2;
                protItem.AccessLevelID = data[i];
                protItem.strAccessLevelID = MtDevice.AccessCodeToString(funcCode,protItem.AccessLevelID);
                i = i + 1;
                protItem.SourceID = data[i];
                i = i + 1;
                protItem.oldValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;
                protItem.newValue = UtilsModbus.GetDWordInd(data, i);
                i = i + 4;

                // With no program byte in this layout, pr is set to 0, so a reused record does not
                // keep a program number from an earlier parse.
                protItem.pr = 0;

                content.add(new StringWithAttr("Номер протокола: " + (protItem.nom + 1)));
                content.add(new StringWithAttr("Дата и время: "
                        + UtilsModbus.getDateFromStampMks(protItem.timestampms, protItem.timeoffset)
                        + " " + UtilsModbus.getTimeFromStampMks(protItem.timestampms, protItem.timeoffset)));

                content.add(new StringWithAttr(""));
                content.add(new StringWithAttr("Уровни доступа:", "bold"));
                content.add(new StringWithAttr("Уровень доступа: " + protItem.strAccessLevelID));

                content.add(new StringWithAttr(""));

                strSetting = "Резерв " + protItem.SettingID;
                fullSettingName = "";
                accuracy = 1;
                outputFormat = "%.0f";
                unit = "";

                // Unlike the later versions, the lookup runs before the source check. The reserve
                // label or the setting name and full name are therefore filled even for a
                // configuration-file source.
                for (Setting item : DeviceActivity.parser.Settings) {
                    if (item != null)
                    {
                        if (item.Id == protItem.SettingID) {
                            strSetting = item.ShortName;
                            fullSettingName = item.FullName;
                            unit = item.Units;
                            accuracy = item.Divisor;
                        }
                    }
                }

                // The same masked source test as in the other versions: byte 0xFA, which Java
                // reads as -6, matches 250.
                if ((protItem.SourceID & 0xFF) == 250)
                {
                    protItem.text = "Файл конфигурации";
                    content.add(new StringWithAttr("Применение файла конфигурации", "bold"));
                }
                else
                {

                    for (Setting item : DeviceActivity.parser.Settings) {
                        if (item.Id == protItem.SettingID) {
                            shortName = item.ShortName;
                            unit = item.Units;
                            accuracy = item.Divisor;
                        }
                    }
                    int dot = (int) Math.log10(accuracy);
                    outputFormat = "%." + dot + "f";

                    // This summary, built from shortName and the program number, is replaced a few
                    // statements below.
                    protItem.text = shortName + " (Пр." + protItem.pr + ")" + "\r\n"
                            + "с " + String.format(outputFormat, protItem.oldValue / (float) accuracy)
                            + " на " + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit;
                }

                // for these versions the summary and the setting lines are always written, here and
                // only here
                outputFormat = "%." + (int) Math.log10(accuracy) + "f";
                // Worked through: divisor 10 gives %.1f, so old 1500 and new 1520 print as 150.0
                // and 152.0, followed by the unit.
                protItem.text = strSetting + "\r\n"
                        + "с " + String.format(outputFormat, protItem.oldValue / (float) accuracy)
                        + " на " + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit;

                // These detail lines are added unconditionally. For a configuration-file source
                // they follow that heading line.
                content.add(new StringWithAttr("Название уставки: " + strSetting, "bold"));
                content.add(new StringWithAttr("(" + fullSettingName + ")"));

                content.add(new StringWithAttr("Старое значение уставки: "
                        + String.format(outputFormat, protItem.oldValue / (float) accuracy) + " " + unit, "bold"));
                content.add(new StringWithAttr("Новое значение уставки:  "
                        + String.format(outputFormat, protItem.newValue / (float) accuracy) + " " + unit, "bold"));

                content.add(new StringWithAttr("_____________________________________________________"));

                break;
        }

        // The collected lines go into a fresh list. The list cleared at the start is dropped, not
        // refilled.
        protItem.detailContent = new ArrayList<StringWithAttr>();
        for (StringWithAttr strow : content) {
            protItem.detailContent.add(strow);
        }

        // Uses the same slot rule as the short parser: it replaces, appends when nom equals the
        // size, and a nom beyond the size throws for a standard list.
        if (protParser.protUstRecords.size() > nom) {
            protParser.protUstRecords.set(nom, protItem);
        } else {
            protParser.protUstRecords.add(nom, protItem);
        }

        // Only the observable is updated here. ustInfo.CountLoaded and notAllLoaded are left as
        // they were.
        ustLoaded.set(protParser.GetNotNullCount(protParser.protUstRecords));

        // The detail list is assigned a second fresh copy after the store. The list slot holds
        // this same object, so it sees the final list.
        protItem.detailContent = new ArrayList<StringWithAttr>();
        for (StringWithAttr strow : content) {
            protItem.detailContent.add(strow);
        }
        // The flag is cleared once the record has been parsed in full.
        protItem.flagLoadFullProt = false;
        // Logs the end of each record's parse together with its slot index.
        Log.d("SPEED", "Получение записи журнала сообщений конец " + nom);
        // The cursor points past the record for the known versions. For an unknown version it
        // stays at the start offset.
        pos[0] = i;
        // Returns the record that was passed in, or the new one, and that same object now sits in
        // protUstRecords at nom.
        return protItem;
    }
}
