/*
 * Turns the raw bytes of a device's message journal into ProtMesRecord objects and places them at
 * their slot index in journalParser.protMesRecords. ParseFullMesRecord and ParseLiteMesRecord each
 * read one record starting at the cursor k[0], pick a byte layout by the journal code, and on a
 * handled code write the advanced cursor back into k[0], so a caller can walk a buffer record by
 * record. For dLutik and dLaurel the message is not stored as text bytes; GetLuticMsgByMsgData or
 * GetLaurelMsgByMsgData builds it from a numeric id and three data words, and getSingleValue reads
 * the float-valued ones. Both parsers share the journal's record list, mesInfo.RecordSize (which
 * bounds the text field), the phone's time zone from SharedViewModel and, for input and relay
 * messages, the names in BinFcParser.binDevice. After storing a record they set the observable
 * countRead to the number of non-null slots.
 */
package com.dalnomex.altey01mobile.ui.devices;

import android.util.Log;

import androidx.databinding.ObservableInt;

import com.dalnomex.altey01mobile.base.BinFcParser;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.ProtMesRecord;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.util.ArrayList;

/**
 * Holds only static methods and declares no fields; all state it reads or changes lives in the
 * JournalParser passed in and in static fields of SharedViewModel and BinFcParser.
 */
public class ProtMesParser {

    // разбор полной записи журнала сообщений
    public static ProtMesRecord ParseFullMesRecord(
            ProtMesRecord protMesRecord,
            int ProtMesRecordSize,
            int ProtNvmemFlashCode,
            JournalParser journalParser,
            byte[] data,
            int[] k,
            int aFullNumber,
            ObservableInt countRead
    ) {

        // Parses one full message record. The one-element array k is an in/out cursor: reading
        // starts at k[0] and, for a handled journal code, k[0] receives the offset just past the
        // bytes consumed. protMesRecord may be null, in which case a new record is made; otherwise
        // the passed object is cleared, refilled, placed into the list and returned. For an
        // unknown ProtNvmemFlashCode the method returns null and leaves k[0], the list and
        // countRead untouched, but a non-null record passed in has already been cleared by then.
        int i = k[0];
        if ( protMesRecord == null ) {
            protMesRecord = new ProtMesRecord();
        }

        // Clearing first means a record reused for a second read keeps no reasons or detail lines
        // from the earlier parse; without it, each reload would add another copy of the message to
        // reasons.
        protMesRecord.reasons.clear();
        protMesRecord.text = "";
        protMesRecord.detailContent.clear();
        protMesRecord.allProtText.clear();

        // Each branch reads its own byte layout; the offsets in the trailing comments count from
        // k[0], the start of the record. dLutikPlus and dAltey01 read the same layout and differ
        // only in statement order, dLutik and dLaurel share one branch, and dLimePlus has the
        // shortest header. Keep the first two in step when editing either one.
        switch (ProtNvmemFlashCode) {
            case JournalParser.dLutikPlus: {
                // number comes from the record bytes, while nom keeps the caller's slot index
                // aFullNumber; nom is what the detail text shows and where the record is stored,
                // so the two values can differ.
                protMesRecord.number = UtilsModbus.GetDDWord2(data, i); // Offset: 0    Node: FullProtNumber
                protMesRecord.nom = aFullNumber;
                // Steps over the 8 bytes that start at offset 0, so i now points at the timestamp
                // at offset 8.
                i = i + 6 +2;

                // timestamp and timestampms read the same 8 bytes through two different helpers;
                // only timestampms feeds the date, time and detail text below.
                protMesRecord.timestamp = UtilsModbus.GetDDWord2(data, i); // Offset: 8     Node: TimeStamp: UINT64; // 8

                protMesRecord.timestampms = Utils.LongintFromData1(data, i, 8);
                i = i + 8;
                // i stays at offset 16 after this read; the access-level bytes below are addressed
                // as i+2 to i+5, which puts them at offsets 18 to 21 and passes over the two
                // offset bytes.
                protMesRecord.timeoffset = (short) UtilsModbus.GetWord(data, i); // Offset: 16 Node: timeoffset : smallint; // 2
                // определяем таймуфсет по времени мобильного устройства
                protMesRecord.timeoffset = SharedViewModel.timeZoneSec;
                // Both strings depend on timeoffset, so they must be computed after it is
                // assigned; moving them above the assignment would format with the value read from
                // the data instead.
                protMesRecord.time = UtilsModbus.getTimeFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset);
                protMesRecord.date = UtilsModbus.getDateFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset);

                protMesRecord.SCADAAccessLevelID = data[i + 2]; // Offset: 18 Node: SCADAAccessLevelID : Byte; // 1
                protMesRecord.KIWIAccessLevelID = data[i + 3]; // Offset: 19 Node: KIWIAccessLevelID : Byte; // 1
                protMesRecord.CPAccessLevelID = data[i + 4];  // Offset: 20 Node: CPAccessLevelID : Byte; // 1
                // Each level byte is turned into display text together with the journal code;
                // these strings are used only in the detail lines built below.
                protMesRecord.strSCADAAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.SCADAAccessLevelID);
                protMesRecord.strKIWIAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.KIWIAccessLevelID);
                protMesRecord.strCPAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.CPAccessLevelID);
                protMesRecord.BTAccessLevelID = data[i + 5]; // Offset: 21 Node: BTAccessLevelID : Byte; // 1
                protMesRecord.strBtAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.BTAccessLevelID);

                // Moves i past the two offset bytes and the four level bytes, to offset 22, where
                // the message text starts.
                i += 6;

                // Текстовое сообщение
                int len = (int) journalParser.mesInfo.RecordSize - 31; // сколько должно прочитать
                // len starts as the most bytes the text may take, RecordSize minus 31, and the
                // loop cuts it at the first zero byte so the terminator and any padding are left
                // out. Example: with RecordSize 96 the limit is 65; bytes 'A', 'B', 0 give len 2
                // and the text "AB". If no zero byte appears, all 65 bytes are kept.
                for (int j = 0; j < len; j++) {
                    if (data[i + j] == 0) {
                        len = j;
                        break;
                    }
                }
                // A RecordSize below 31 makes len negative, the loop does not run, and this
                // allocation throws NegativeArraySizeException; exactly 31 gives an empty text. A
                // buffer shorter than i plus len makes the scan or the copy throw
                // ArrayIndexOutOfBoundsException.
                byte[] effectiveData = new byte[len];
                System.arraycopy(data, i, effectiveData, 0, len);
                // i advances by the trimmed length, not by the full limit, so k[0] ends right
                // after the last text byte; a zero terminator and any bytes after it are not
                // stepped over.
                i += len;
                try {
                    // Every Java platform must support UTF-8, so the catch below is not expected
                    // to run; if it did, text would stay empty and reasons would get no entry.
                    protMesRecord.text = new String(effectiveData, "UTF-8");
                    protMesRecord.reasons.add(protMesRecord.text);
                } catch (java.io.UnsupportedEncodingException e) {
                    // ошибка кодировки игнорируется
                }

                // Collects the detail view in display order: number, date and time, a blank line,
                // a bold access-level header with four channel lines, a bold message header, the
                // text, and a closing rule. The "bold" argument is a display attribute carried by
                // StringWithAttr.
                ArrayList<StringWithAttr> detailData1 = new ArrayList<StringWithAttr>();
                // Shows nom plus one, so slot 0 is displayed as protocol 1 and slot 9 as protocol
                // 10.
                detailData1.add(new StringWithAttr("Номер протокола: " + (protMesRecord.nom+1)));
                // Recomputed with the same arguments as the date and time fields above, so it
                // yields the same strings.
                detailData1.add(new StringWithAttr("Дата и время: " + UtilsModbus.getDateFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset) + " " + UtilsModbus.getTimeFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset)));
                detailData1.add(new StringWithAttr(""));

                detailData1.add(new StringWithAttr("Уровни доступа:", "bold"));
                detailData1.add(new StringWithAttr("Уровень доступа через RS-485: " + protMesRecord.strSCADAAccessLevelID));
                detailData1.add(new StringWithAttr("Уровень доступа через USB: " + protMesRecord.strKIWIAccessLevelID));
                detailData1.add(new StringWithAttr("Уровень доступа через пульт: " + protMesRecord.strCPAccessLevelID));
                detailData1.add(new StringWithAttr("Уровень доступа через Bluetooth: " + protMesRecord.strBtAccessLevelID));
                detailData1.add(new StringWithAttr("Сообщение: ", "bold"));
                detailData1.add(new StringWithAttr(protMesRecord.text));
                detailData1.add(new StringWithAttr("_____________________________________________________"));

                // detailContent gets a new list filled from detailData1 instead of sharing
                // detailData1 itself.
                protMesRecord.detailContent = new ArrayList<>();
                for (StringWithAttr b : detailData1) {
                    protMesRecord.detailContent.add(b);
                }

                // Stores the record at slot aFullNumber: set replaces an existing slot, and add is
                // reached only when aFullNumber is at least size. List.add(index, element) accepts
                // an index no greater than size, so with 5 records slot 5 is appended, but slot 7
                // throws IndexOutOfBoundsException. Callers therefore fill slots in order or size
                // the list beforehand, for example with nulls.
                if (journalParser.protMesRecords.size() > aFullNumber)
                    journalParser.protMesRecords.set(aFullNumber, protMesRecord);
                else
                    journalParser.protMesRecords.add(aFullNumber, protMesRecord); // обновляем запись журнала
                // Counts non-null slots rather than size, so null placeholders are not reported as
                // read; because countRead is an ObservableInt, views bound to it are notified of
                // the new value.
                countRead.set(journalParser.GetNotNullCount(journalParser.protMesRecords));

                // detailContent is replaced once more by a fresh list holding the same detailData1
                // entries; the list slot holds this same object, so the stored record sees the new
                // list too.
                protMesRecord.detailContent = new ArrayList<>();
                for (StringWithAttr b : detailData1) {
                    protMesRecord.detailContent.add(b);
                }
                // Reached only for a handled journal code; the default branch returns before any
                // of this runs, so the flag keeps its earlier value there.
                protMesRecord.flagLoadFullProt = false;
                Log.d("SPEED", "Получение записи журнала сообщений конец " + aFullNumber);
                // Hands the cursor back through the shared array. Example: a record starting at 0
                // with a 10-byte text leaves k[0] at 32, the 22 header bytes plus 10.
                k[0] = i;
                return protMesRecord;
            }

            // Same byte layout and steps as the dLutikPlus branch; here the Bluetooth level byte
            // is read alongside the other three before any of them is converted to text.
            case JournalParser.dAltey01: {
                protMesRecord.number = UtilsModbus.GetDDWord2(data, i); // Offset: 0    Node: FullProtNumber
                protMesRecord.nom = aFullNumber;
                // 2 + 6 is the same 8-byte step as in the branch above, leaving i on the timestamp
                // at offset 8.
                i = i + 2 +6;

                protMesRecord.timestamp = UtilsModbus.GetDDWord2(data, i); // Offset: 8     Node: TimeStamp: UINT64; // 8

                protMesRecord.timestampms = Utils.LongintFromData1(data, i, 8);
                i = i + 8;
                protMesRecord.timeoffset = (short) UtilsModbus.GetWord(data, i); // Offset: 16 Node: timeoffset : smallint; // 2
                // определяем таймуфсет по времени мобильного устройства
                protMesRecord.timeoffset = SharedViewModel.timeZoneSec;
                // As above, time and date must follow the timeoffset assignment because both are
                // formatted with it.
                protMesRecord.time = UtilsModbus.getTimeFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset);
                protMesRecord.date = UtilsModbus.getDateFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset);

                protMesRecord.SCADAAccessLevelID = data[i + 2]; // Offset: 18 Node: SCADAAccessLevelID : Byte; // 1
                protMesRecord.KIWIAccessLevelID = data[i + 3]; // Offset: 19 Node: KIWIAccessLevelID : Byte; // 1
                protMesRecord.CPAccessLevelID = data[i + 4];  // Offset: 20 Node: CPAccessLevelID : Byte; // 1
                protMesRecord.BTAccessLevelID = data[i + 5];  // Offset: 21 Node: BTAccessLevelID : Byte; // 1
                protMesRecord.strSCADAAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.SCADAAccessLevelID);
                protMesRecord.strKIWIAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.KIWIAccessLevelID);
                protMesRecord.strCPAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.CPAccessLevelID);
                protMesRecord.strBtAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.BTAccessLevelID);

                // The same six-byte step as in dLutikPlus puts i at offset 22, the start of the
                // text.
                i += 6;

                // Текстовое сообщение
                int len = (int) journalParser.mesInfo.RecordSize - 31; // сколько должно прочитать
                // Same limit of RecordSize minus 31 and the same cut at the first zero byte as the
                // dLutikPlus branch.
                for (int j = 0; j < len; j++) {
                    if (data[i + j] == 0) {
                        len = j;
                        break;
                    }
                }
                // The same failure cases apply: a negative len throws here, and a short buffer
                // throws in the scan or the copy.
                byte[] effectiveData = new byte[len];
                System.arraycopy(data, i, effectiveData, 0, len);
                i += len;

                try {
                    protMesRecord.text = new String(effectiveData, "UTF-8");
                    protMesRecord.reasons.add(protMesRecord.text);
                } catch (java.io.UnsupportedEncodingException e) {
                    // ошибка кодировки игнорируется
                }

                // Identical in content and order to detailData1, so both device types show the
                // same detail layout.
                ArrayList<StringWithAttr> detailData2 = new ArrayList<StringWithAttr>();
                detailData2.add(new StringWithAttr("Номер протокола: " + (protMesRecord.nom+1)));
                detailData2.add(new StringWithAttr("Дата и время: " + UtilsModbus.getDateFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset) + " " + UtilsModbus.getTimeFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset)));
                detailData2.add(new StringWithAttr(""));

                detailData2.add(new StringWithAttr("Уровни доступа:", "bold"));
                detailData2.add(new StringWithAttr("Уровень доступа через RS-485: " + protMesRecord.strSCADAAccessLevelID));
                detailData2.add(new StringWithAttr("Уровень доступа через USB: " + protMesRecord.strKIWIAccessLevelID));
                detailData2.add(new StringWithAttr("Уровень доступа через пульт: " + protMesRecord.strCPAccessLevelID));
                detailData2.add(new StringWithAttr("Уровень доступа через Bluetooth: " + protMesRecord.strBtAccessLevelID));
                detailData2.add(new StringWithAttr("Сообщение: ", "bold"));
                detailData2.add(new StringWithAttr(protMesRecord.text));
                detailData2.add(new StringWithAttr("_____________________________________________________"));

                protMesRecord.detailContent = new ArrayList<>();
                for (StringWithAttr b : detailData2) {
                    protMesRecord.detailContent.add(b);
                }

                // Same slot rule as above: replace when the slot exists, otherwise insert at
                // aFullNumber, which must not exceed the list size.
                if (journalParser.protMesRecords.size() > aFullNumber)
                    journalParser.protMesRecords.set(aFullNumber, protMesRecord);
                else
                    journalParser.protMesRecords.add(aFullNumber, protMesRecord); // обновляем запись журнала
                // countRead reflects the non-null slot count after the store, so it rises only
                // when a null or new slot is filled.
                countRead.set(journalParser.GetNotNullCount(journalParser.protMesRecords));

                protMesRecord.detailContent = new ArrayList<>();
                for (StringWithAttr b : detailData2) {
                    protMesRecord.detailContent.add(b);
                }
                protMesRecord.flagLoadFullProt = false;
                Log.d("SPEED", "Получение записи журнала сообщений конец " + aFullNumber);
                // For a record at 0 with a 40-byte text, k[0] becomes 62.
                k[0] = i;
                return protMesRecord;
            }

            // dLutik and dLaurel records hold no text bytes: a message id and three 32-bit data
            // words follow the header and are turned into text by the device-specific decoder
            // chosen below. The header matches the dLutikPlus layout up to offset 21, except that
            // no Bluetooth level byte is read.
            case JournalParser.dLutik: // Лютик
            case JournalParser.dLaurel: { // LAUREL
                protMesRecord.number = UtilsModbus.GetDDWord2(data, i); // Offset: 0    Node: FullProtNumber
                protMesRecord.nom = aFullNumber;
                i = i + 6 +2;

                // Here timestamp is read with the same helper as timestampms, while the other
                // branches read timestamp with GetDDWord2.
                protMesRecord.timestamp = Utils.LongintFromData1(data, i, 8); // Offset: 8     Node: TimeStamp: UINT64; // 8

                protMesRecord.timestampms = Utils.LongintFromData1(data, i, 8);
                i = i + 8;
                protMesRecord.timeoffset = (short) UtilsModbus.GetWord(data, i); // Offset: 16 Node: timeoffset : smallint; // 2

                // определяем таймуфсет по времени мобильного устройства
                protMesRecord.timeoffset = SharedViewModel.timeZoneSec;
                // Formatting again follows the timeoffset assignment, for the same ordering reason
                // as in the other branches.
                protMesRecord.time = UtilsModbus.getTimeFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset);
                protMesRecord.date = UtilsModbus.getDateFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset);

                protMesRecord.SCADAAccessLevelID = data[i + 2]; // Offset: 18 Node: SCADAAccessLevelID : Byte; // 1
                protMesRecord.KIWIAccessLevelID = data[i + 3]; // Offset: 19 Node: KIWIAccessLevelID : Byte; // 1
                protMesRecord.CPAccessLevelID  = data[i + 4];  // Offset: 20 Node: CPAccessLevelID : Byte; // 1
                protMesRecord.strSCADAAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.SCADAAccessLevelID);
                protMesRecord.strKIWIAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.KIWIAccessLevelID);
                protMesRecord.strCPAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.CPAccessLevelID);
                // MsgId is a 16-bit word cast to short, so stored ids above 32767 become negative
                // and fall to the default case of both decoders.
                protMesRecord.MsgId = (short) UtilsModbus.GetWord(data, i + 5); // Offset: 21 Node: MsgId : word; // 2
                // The three data words sit four bytes apart at offsets 23, 27 and 31; what each
                // one means depends on MsgId, as the decoders show.
                protMesRecord.MsgData[0] = UtilsModbus.GetDWordInd(data, i + 7); // Offset: 23 Node: MsgData : longword; // 4
                protMesRecord.MsgData[1] = UtilsModbus.GetDWordInd(data, i + 11);
                protMesRecord.MsgData[2] = UtilsModbus.GetDWordInd(data, i + 15);

                // 2 + 3 + 2 + 3 * 4 is 19 bytes: the two offset bytes, three level bytes, the
                // two-byte id and the three data words, moving i from 16 to 35.
                i += 2 + 3 + 2 + 3 * 4;

                // Only one of the two checks can match, because this case is reached only for
                // these two codes. Each decoder also writes text itself and returns that same
                // string, so the assignment does not change it.
                if (ProtNvmemFlashCode == JournalParser.dLutik)
                    protMesRecord.text = GetLuticMsgByMsgData(protMesRecord);
                if (ProtNvmemFlashCode == JournalParser.dLaurel)
                    protMesRecord.text = GetLaurelMsgByMsgData(protMesRecord);

                // Unlike the text-byte branches, reasons gets an entry even when the decoder
                // produced an empty string, for example id 33 with an unlisted data value.
                protMesRecord.reasons.add(protMesRecord.text);

                // This detail view has no access-level block, although the level strings are still
                // computed above and kept on the record.
                ArrayList<StringWithAttr> detailData3 = new ArrayList<StringWithAttr>();
                detailData3.add(new StringWithAttr("Номер протокола: " + (protMesRecord.nom+1)));
                detailData3.add(new StringWithAttr("Дата и время: " + UtilsModbus.getDateFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset) + " " + UtilsModbus.getTimeFromStampMks(protMesRecord.timestampms, protMesRecord.timeoffset)));
                detailData3.add(new StringWithAttr(""));
                detailData3.add(new StringWithAttr("Сообщение: ", "bold"));
                detailData3.add(new StringWithAttr(protMesRecord.text));
                detailData3.add(new StringWithAttr("_____________________________________________________"));

                // A new list is filled from detailData3, as in the other branches.
                protMesRecord.detailContent = new ArrayList<>();
                for (StringWithAttr b : detailData3) {
                    protMesRecord.detailContent.add(b);
                }

                // Same store rule: replace an existing slot, or insert at aFullNumber when it is
                // not past the end.
                if (journalParser.protMesRecords.size() > aFullNumber)
                    journalParser.protMesRecords.set(aFullNumber, protMesRecord);
                else
                    journalParser.protMesRecords.add(aFullNumber, protMesRecord); // обновляем запись журнала
                countRead.set(journalParser.GetNotNullCount(journalParser.protMesRecords));

                protMesRecord.detailContent = new ArrayList<>();
                for (StringWithAttr b : detailData3) {
                    protMesRecord.detailContent.add(b);
                }
                protMesRecord.flagLoadFullProt = false;
                Log.d("SPEED", "Получение записи журнала сообщений конец " + aFullNumber);
                // For a record at 0 this leaves k[0] at 35, since no variable-length text follows
                // the fixed fields.
                k[0] = i;
                return protMesRecord;
            }

            // The dLimePlus layout has no time-offset word and no Bluetooth level: three level
            // bytes follow the timestamp directly at offsets 16 to 18, and the text starts at 19.
            // Date and time are formatted with the Ms helpers instead of the Mks ones used by
            // every other branch.
            case JournalParser.dLimePlus: {
                protMesRecord.number = UtilsModbus.GetDDWord2(data, i); // Offset: 0    Node: FullProtNumber
                protMesRecord.nom = aFullNumber;
                i = i + 6 + 2;

                protMesRecord.timestamp = UtilsModbus.GetDDWord2(data, i); // Offset: 8     Node: TimeStamp: UINT64; // 8

                protMesRecord.timestampms = Utils.LongintFromData1(data, i, 8);
                i = i + 8;
                // определяем таймуфсет по времени мобильного устройства
                protMesRecord.timeoffset = SharedViewModel.timeZoneSec;
                protMesRecord.time = UtilsModbus.getTimeFromStampMs(protMesRecord.timestampms, protMesRecord.timeoffset);
                protMesRecord.date = UtilsModbus.getDateFromStampMs(protMesRecord.timestampms, protMesRecord.timeoffset);

                // Levels are read at i+0 to i+2 here, not i+2 to i+4, because no offset word sits
                // between the timestamp and the levels.
                protMesRecord.SCADAAccessLevelID = data[i]; // Offset: 16 Node: SCADAAccessLevelID : Byte; // 1
                protMesRecord.KIWIAccessLevelID = data[i + 1]; // Offset: 17 Node: KIWIAccessLevelID : Byte; // 1
                protMesRecord.CPAccessLevelID = data[i + 2];  // Offset: 18 Node: CPAccessLevelID : Byte; // 1

                // Three level bytes move i to offset 19, where the text begins.
                i += 3;

                protMesRecord.strSCADAAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.SCADAAccessLevelID);
                protMesRecord.strKIWIAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.KIWIAccessLevelID);
                protMesRecord.strCPAccessLevelID = MtDevice.AccessCodeToString(ProtNvmemFlashCode, protMesRecord.CPAccessLevelID);

                // Текстовое сообщение
                int len = (int) journalParser.mesInfo.RecordSize - 30; // сколько должно прочитать
                // Here the limit is RecordSize minus 30. Example: RecordSize 64 allows up to 34
                // text bytes starting at offset 19, cut earlier at the first zero byte.
                for (int j = 0; j < len; j++) {
                    if (data[i + j] == 0) {
                        len = j;
                        break;
                    }
                }
                // A RecordSize below 30 gives a negative len and this allocation throws
                // NegativeArraySizeException; exactly 30 gives an empty text.
                byte[] effectiveData = new byte[len];
                System.arraycopy(data, i, effectiveData, 0, len);
                i += len;

                try {
                    protMesRecord.text = new String(effectiveData, "UTF-8");
                    protMesRecord.reasons.add(protMesRecord.text);
                } catch (java.io.UnsupportedEncodingException e) {
                    // ошибка кодировки игнорируется
                }

                // The detail view lists only number, date and time, and message, with no
                // access-level lines.
                ArrayList<StringWithAttr> detailData4 = new ArrayList<StringWithAttr>();
                detailData4.add(new StringWithAttr("Номер протокола: " + (protMesRecord.nom+1)));
                // Uses the Ms helpers too, matching the time and date fields of this branch.
                detailData4.add(new StringWithAttr("Дата и время: " + UtilsModbus.getDateFromStampMs(protMesRecord.timestampms, protMesRecord.timeoffset) + " " + UtilsModbus.getTimeFromStampMs(protMesRecord.timestampms, protMesRecord.timeoffset)));
                detailData4.add(new StringWithAttr(""));
                detailData4.add(new StringWithAttr("Сообщение: ", "bold"));
                detailData4.add(new StringWithAttr(protMesRecord.text));
                detailData4.add(new StringWithAttr("_____________________________________________________"));

                protMesRecord.detailContent = new ArrayList<>();
                for (StringWithAttr b : detailData4) {
                    protMesRecord.detailContent.add(b);
                }

                if (journalParser.protMesRecords.size() > aFullNumber)
                    journalParser.protMesRecords.set(aFullNumber, protMesRecord);
                else
                    journalParser.protMesRecords.add(aFullNumber, protMesRecord); // обновляем запись журнала
                countRead.set(journalParser.GetNotNullCount(journalParser.protMesRecords));

                protMesRecord.detailContent = new ArrayList<>();
                for (StringWithAttr b : detailData4) {
                    protMesRecord.detailContent.add(b);
                }
                protMesRecord.flagLoadFullProt = false;
                Log.d("SPEED", "Получение записи журнала сообщений конец " + aFullNumber);
                // For a record at 0 with a 20-byte text, k[0] becomes 39 (19 plus 20).
                k[0] = i;
                return protMesRecord;
            }

            default:
                // Callers must check for null; the record passed in has been cleared, but nothing
                // was read, stored or counted.
                return null; // неизвестный код журнала
        }
    }

    // Функция получения сообщения люти из прошивки мк
    public static String GetLuticMsgByMsgData(ProtMesRecord protMesRecord) {
        // Builds the display text for a dLutik message from MsgId and MsgData, writing it into
        // protMesRecord.text and returning the same string; of the record it reads MsgId, MsgData
        // and text and changes only text. Ids with no case, such as 10, 11, 19, 20, 24, 31, 32, 35
        // and 47, fall to the default. Inner switches use MsgData[0] cast to int, and where an
        // inner switch has no default, an unlisted value adds nothing, so only the fixed parts
        // remain.
        switch (protMesRecord.MsgId) {
            case 0: { // Включение Лютик
                protMesRecord.text = "Включение Лютик";
                break;
            }

            case 1: { // Режим питания
                protMesRecord.text = "Режим питания ";
                // MsgData[0] picks the power source: 0 gives "от сети", 1 gives "от USB", and any
                // other value leaves just "Режим питания " with its trailing space.
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "от сети";
                        break;
                    case 1:
                        protMesRecord.text += "от USB";
                        break;
                }
                break;
            }

            case 2: { // Восстановление хранилища
                protMesRecord.text = "Восстановление хранилища ";
                // The prefix ends with a space and each suffix begins with one, so the result has
                // a doubled space, e.g. "Восстановление хранилища  (MCU FLASH) после сбоя"; an
                // unlisted value gives "Восстановление хранилища после сбоя".
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += " (MCU FLASH) ";
                        break;
                    case 1:
                        protMesRecord.text += " (NAND  FLASH) ";
                        break;
                }
                protMesRecord.text += "после сбоя";
                break;
            }

            case 3: { // состояние НЕРВ
                // MsgData[1] decides the form: when it is 32 the prefix is dropped and " в НЕРВ"
                // is appended, and any other value keeps "НЕРВ - " and appends the source as five
                // digits. Example: MsgData {1, 7} gives "НЕРВ - «Пуск ЗДЗ по I» от [00007]", while
                // {1, 32} gives "«Пуск ЗДЗ по I» в НЕРВ".
                if ((int)protMesRecord.MsgData[1] == 32)
                    protMesRecord.text = "";
                else
                    protMesRecord.text = "НЕРВ - ";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "«УРОВ сраб.»";
                        break;
                    case 1:
                        protMesRecord.text += "«Пуск ЗДЗ по I»";
                        break;
                    case 2:
                        protMesRecord.text += "«ЛЗШ датчик»";
                        break;
                    case 3:
                        protMesRecord.text += "«АВР на вкл. СВ»";
                        break;
                    case 4:
                        protMesRecord.text += "«ВНР на откл. СВ»";
                        break;
                }
                if ((int)protMesRecord.MsgData[1] == 32) // смена состояния НЕРВ
                    protMesRecord.text += " в НЕРВ";
                if ((int)protMesRecord.MsgData[1] != 32)
                    protMesRecord.text += " от [" + String.format("%05d", (int)protMesRecord.MsgData[1] ) + "]";
                break;
            }

            case 4: { // Готовность
                protMesRecord.text = "Лютик готов";
                break;
            }

            case 5: { // USB кабель подключен
                protMesRecord.text = "USB кабель подключен ";
                break;
            }

            case 6: { // USB кабель отключен
                protMesRecord.text = "USB кабель отключен ";
                break;
            }

            case 7: { // Сбой тактового генератора
                protMesRecord.text = "Сбой тактового генератора";
                break;
            }

            case 8: { // Уровень доступа
                protMesRecord.text = "Уровень доступа ";
                // Levels 0 to 4 have names; any other value leaves a doubled space, "Уровень
                // доступа  активирован".
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "«полный доступ»";
                        break;
                    case 1:
                        protMesRecord.text += "«наладчик РЗА»";
                        break;
                    case 2:
                        protMesRecord.text += "«инженер РЗА»";
                        break;
                    case 3:
                        protMesRecord.text += "«оперативный персонал»";
                        break;
                    case 4:
                        protMesRecord.text += "«только чтение»";
                        break;
                }
                protMesRecord.text += " активирован";
                break;
            }


            case 9: { // Уровень доступа
                protMesRecord.text = "Уровень доступа ";
                // Same level table as id 8; only the final word differs.
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "«полный доступ»";
                        break;
                    case 1:
                        protMesRecord.text += "«наладчик РЗА»";
                        break;
                    case 2:
                        protMesRecord.text += "«инженер РЗА»";
                        break;
                    case 3:
                        protMesRecord.text += "«оперативный персонал»";
                        break;
                    case 4:
                        protMesRecord.text += "«только чтение»";
                        break;
                }
                protMesRecord.text += " деактивирован";
                break;
            }


            case 12: { // Изменение уставок из KIWI
                protMesRecord.text = "Изменение уставок из KIWI ";
                break;
            }

            case 13: { // Изменение уставок из АСУ
                protMesRecord.text = "Изменение уставок из АСУ ";
                break;
            }


            case 14: { // Неверное напряжение питания
                // MsgData[0] holds the bit pattern of a float: getSingleValue turns it back into a
                // number and %.3f prints three decimals. Example: 0x40400000 is 3.0 and prints as
                // 3.000, or 3,000 where the default locale uses a decimal comma, because
                // String.format is given no Locale here.
                protMesRecord.text = "Неверное напряжение питания " + String.format("%.3f", getSingleValue(new int[]{(int)protMesRecord.MsgData[0]})) + " В";
                break;
            }

            case 15: { // Неисправность Люти
                // The fault code is printed as a raw decimal number with no lookup table.
                protMesRecord.text = "Неисправность Лютик " + "(код " + protMesRecord.MsgData[0] + ")";
                break;
            }

            case 16: { // Ошибка записи уставок
                protMesRecord.text = "Ошибка записи уставок " + "(код " + protMesRecord.MsgData[0] + ")";
                break;
            }


            case 17: { // НЕРВ - Неисправность
                // The code appears in the prefix and is then named; 0 and values above 8 fall to
                // the inner default. Example: MsgData[0] = 3 gives "НЕРВ - Неисправность (код 3)
                // потеря устройства в сети".
                protMesRecord.text = "НЕРВ - Неисправность " + "(код " + protMesRecord.MsgData[0] + ") ";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 1:
                        protMesRecord.text += "неизвестное устройство в сети";
                        break;
                    case 2:
                        protMesRecord.text += "несконфигурированное устройство в сети";
                        break;
                    case 3:
                        protMesRecord.text += "потеря устройства в сети";
                        break;
                    case 4:
                        protMesRecord.text += "в сети отсутствуют все подписчики типа ВВ (Ввод)";
                        break;
                    case 5:
                        protMesRecord.text += "в сети отсутствуют все издатели";
                        break;
                    case 6:
                        protMesRecord.text += "нарушение обмена в сети";
                        break;
                    case 7:
                        protMesRecord.text += "отсутствует конфигурация";
                        break;
                    case 8:
                        protMesRecord.text += "резерв в сети";
                        break;
                    default:
                        protMesRecord.text += "Резерв код " + protMesRecord.MsgData[0];
                        break;
                }
                break;
            }

            case 18: { // Напряжение питания понижено
                protMesRecord.text = "Напряжение питания понижено";
                break;
            }


            case 21: { // Кнопка ВКЛ нажата
                protMesRecord.text = "Кнопка ВКЛ нажата";
                break;
            }
            case 22: { // Кнопка ВЫКЛ нажата
                protMesRecord.text = "Кнопка ВЫКЛ нажата";
                break;
            }
            case 23: { // Кнопка СБРОС нажата
                protMesRecord.text = "Кнопка СБРОС нажата";
                break;
            }

            case 25: { // Нерв - Опробование
                // The prefix is always kept and, unlike id 3, no " в НЕРВ" suffix is added when
                // MsgData[1] is 32; the source is appended only for other values.
                protMesRecord.text = "НЕРВ - ОПРОБОВАНИЕ ";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "«УРОВ сраб.»";
                        break;
                    case 1:
                        protMesRecord.text += "«Пуск ЗДЗ по I»";
                        break;
                    case 2:
                        protMesRecord.text += "«ЛЗШ датчик»";
                        break;
                    case 3:
                        protMesRecord.text += "«АВР на вкл. СВ»";
                        break;
                    case 4:
                        protMesRecord.text += "«ВНР на откл. СВ»";
                        break;
                    default:
                        break;
                }
                if ((int)protMesRecord.MsgData[1] != 32)
                    protMesRecord.text += " от [" + String.format("%05d", (int)protMesRecord.MsgData[1]) + "]";
                break;
            }

            case 26: { // ФК НЕРВ - Старт
                protMesRecord.text = "НЕРВ - ФК старт";
                break;
            }

            case 27: { // ФК НЕРВ - Стоп
                // Zero selects the success text, which then always shows [00000]; any other value
                // selects the failure text with the code padded to five digits, e.g. 42 gives "код
                // 00042".
                if (protMesRecord.MsgData[0] == 0)
                    protMesRecord.text = "НЕРВ - ФК стоп (УСПЕШНЫЙ)[" + String.format("%05d", protMesRecord.MsgData[0]) + "]";
                else
                    protMesRecord.text = "НЕРВ - ФК стоп (НЕУСПЕШНЫЙ) код " + String.format("%05d", protMesRecord.MsgData[0]);
                break;
            }

            case 28: { // ФК НЕРВ - Нет Ответа
                protMesRecord.text = "НЕРВ - Отсутствие подтверждения входа в ФК  " + "[" + String.format("%05d", protMesRecord.MsgData[0]) + "]";
                break;
            }

            case 29: { // ФК НЕРВ - Вне конфигурации
                protMesRecord.text = "НЕРВ - Устройство вне конфигурации " + "[" + String.format("%05d", protMesRecord.MsgData[0]) + "]";
                break;
            }

            case 30: { // ФК НЕРВ - Остановка диагностики
                protMesRecord.text = "НЕРВ - Остановка диагностики " + "[" + String.format("%05d", protMesRecord.MsgData[0]) + "]";
                break;
            }


            case 33: { // Дата/время изменено
                // Only 0 and 1 produce text; any other value leaves text empty, and
                // ParseFullMesRecord and ParseLiteMesRecord still add that empty string to
                // reasons.
                protMesRecord.text = "";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "Дата/время изменено (пользователем по сети НЕРВ)";
                        break;
                    case 1:
                        protMesRecord.text += "Дата/время изменено (пользователем)";
                        break;
                    default:
                        break;
                }
                break;
            }
            case 34: { // Ошибка CRC NAND
                protMesRecord.text = "Ошибка CRC NAND";
                break;
            }
            case 36: { // Ошибка CRC NVMEM
                protMesRecord.text = "Ошибка CRC NVMEM";
                break;
            }
            case 37: { // Перезапуск
                // The restart code is shown as a raw number with no names.
                protMesRecord.text = "Перезапуск (код перезапуска - " + protMesRecord.MsgData[0] + ")";
                break;
            }
            case 38: { // Постоянная составляющая канала №
                // Channel number and threshold are printed as raw integers with no float
                // conversion, unlike ids 14 and 39.
                protMesRecord.text = "Постоянная составляющая канала №" + protMesRecord.MsgData[0] + " выше " + protMesRecord.MsgData[1];
                break;
            }
            case 39: { // Опорное напряжение АЦП
                // Three float words: MsgData[0] is the reported voltage, and MsgData[1] and
                // MsgData[2] are the bounds shown as [min..max]. Example: bits 0x3F800000,
                // 0x3F000000 and 0x3FC00000 give 1.000 outside [0.500..1.500], with commas in a
                // locale that uses them.
                protMesRecord.text = "Опорное напряжение АЦП1 " + String.format("%.3f", getSingleValue(new int[]{(int)protMesRecord.MsgData[0]})) + " вне допустимых пределов ";
                double min = getSingleValue(new int[]{(int)protMesRecord.MsgData[1]});
                protMesRecord.text += "[" +String.format("%.3f", min) + "..";
                double max = getSingleValue(new int[]{(int)protMesRecord.MsgData[2]});
                protMesRecord.text += String.format("%.3f", max) + "]";
                break;
            }
            case 40: { // Ресурс блинкера
                // Both words are printed raw; the blinker number is not shifted to one-based,
                // unlike the inputs and relays below.
                protMesRecord.text = "Ресурс блинкера " + protMesRecord.MsgData[0] + " исчерпан (" + protMesRecord.MsgData[1] + " переключений)";
                break;
            }
            case 41: { // Неисправность датчика температуры
                protMesRecord.text = "Неисправность датчика температуры";
                break;
            }

            case 42: { // Ошибка CRC при инициализации региона
                protMesRecord.text = "Ошибка CRC при инициализации региона " + protMesRecord.MsgData[0] + " NVMEM";
                break;
            }
            case 43: { // Неисправность аналогового входа
                protMesRecord.text = "Неисправность аналогового входа №" + protMesRecord.MsgData[0] + " (соотношения точных/грубых каналов неверные)";
                break;
            }
            case 44: { // Неисправность ионистра
                protMesRecord.text = "Неисправность ионистра - ";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "снижение емкости";
                        break;
                    case 1:
                        protMesRecord.text += "обрыв цепи заряда или его отсутствие";
                        break;
                    default:
                        break;
                }
                break;
            }
            case 45: { // Время восстановлено
                // The code is printed before its name, so an unlisted code still shows, for
                // example as "Время восстановлено (код-9) " with a trailing space.
                protMesRecord.text = "Время восстановлено (код-" + protMesRecord.MsgData[0] + ") ";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "RTC";
                        break;
                    case 1:
                        protMesRecord.text += "Дата производства";
                        break;
                    case 2:
                        protMesRecord.text += "Дата микропрограммы";
                        break;
                    case 3:
                        protMesRecord.text += "Энергонезависимая память";
                        break;
                    case 4:
                        protMesRecord.text += "Журналы";
                        break;
                    case 5:
                        protMesRecord.text += "Копия энрегонезав.памяти в NAND";
                        break;
                    case 6:
                        protMesRecord.text += "Времся зашитое в ПО";
                        break;
                    default:
                        break;
                }
                break;
            }

            case 46: { // Оперативные действия и события конфигурации
                protMesRecord.text = "";
                // Starts empty and appends one action name; the inner default replaces the whole
                // text with a reserved-code message instead.
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "Оперативное включение из АСУ";
                        break;
                    case 1:
                        protMesRecord.text += "Оперативное включение из KIWI";
                        break;
                    case 2:
                        protMesRecord.text += "Оперативное отключение из АСУ";
                        break;
                    case 3:
                        protMesRecord.text += "Оперативное отключение из KIWI";
                        break;
                    case 4:
                        protMesRecord.text += "Съем сигнализации из АСУ";
                        break;
                    case 5:
                        protMesRecord.text += "Съем сигнализации из KIWI";
                        break;
                    case 6:
                        protMesRecord.text += "Режим функционального контроля включен";
                        break;
                    case 7:
                        protMesRecord.text += "Режим функционального контроля выключен";
                        break;
                    case 8:
                        protMesRecord.text += "НЕРВ - Режим конфигурирования включен";
                        break;
                    case 9:
                        protMesRecord.text += "НЕРВ - Режим конфигурирования выключен";
                        break;

                    case 10:
                        protMesRecord.text += "ФК Лютик обновлен";
                        break;
                    case 11:
                        protMesRecord.text += "ФК Лютик - ошибка обновления";
                        break;
                    case 12:
                        protMesRecord.text += "НЕРВ - конфигурация обновлена";
                        break;
                    case 13:
                        protMesRecord.text += "НЕРВ - временная конфигурация обновлена";
                        break;
                    case 14:
                        protMesRecord.text += "НЕРВ - сброс конфигурации";
                        break;
                    case 15:
                        protMesRecord.text += "НЕРВ - отмена обновления конфигурации";
                        break;
                    case 16:
                        protMesRecord.text += "НЕРВ - ошибка обновления конфигурации";
                        break;
                    default:
                        protMesRecord.text = "Зарезервировано, код " + protMesRecord.MsgData[0];
                        break;
                }
                break;
            }

            case 48: { // Срабатывание дискретного входа №
                // The name comes from BinFcParser.binDevice.fpBIs at index MsgData[0], while the
                // number shown is one-based: MsgData[0] = 0 prints "№1" with the first input's
                // ShortName. binDevice must be loaded and the list long enough, otherwise the
                // lookup throws NullPointerException or IndexOutOfBoundsException and the whole
                // parse stops.
                protMesRecord.text = "Срабатывание дискретного входа №" + (protMesRecord.MsgData[0] + 1) + " «" + BinFcParser.binDevice.fpBIs.get((int)protMesRecord.MsgData[0]).ShortName + "» ";
                break;
            }
            case 49: { // Возврат дискретного входа №
                protMesRecord.text = "Возврат дискретного входа №" + (protMesRecord.MsgData[0] + 1) + " «" + BinFcParser.binDevice.fpBIs.get((int)protMesRecord.MsgData[0]).ShortName + "» ";
                break;
            }
            case 50: { // Срабатывание реле №
                // Relay names come from fpBOs in the same way, so the same preconditions on
                // binDevice apply.
                protMesRecord.text = "Срабатывание реле №" + (protMesRecord.MsgData[0] + 1) + " «" + BinFcParser.binDevice.fpBOs.get((int)protMesRecord.MsgData[0]).ShortName + "» ";
                break;
            }
            case 51: { // Возврат реле №
                protMesRecord.text = "Возврат реле №" + (protMesRecord.MsgData[0] + 1) + " «" + BinFcParser.binDevice.fpBOs.get((int)protMesRecord.MsgData[0]).ShortName + "» ";
                break;
            }

            case 52: { // Обновлено ПО устройства
                protMesRecord.text = "Обновлено ПО устройства";
                break;
            }

            case 53: { // Сброс настроек входов/выходов на заводские значения
                protMesRecord.text = "Сброс настроек входов/выходов на заводские значения";
                break;
            }

            case 54: { // Сброс настроек алгоритмов на заводские значения
                protMesRecord.text = "Сброс настроек алгоритмов на заводские значения";
                break;
            }

            case 55: { // Сброс коэффициентов калибровки на заводские значения
                protMesRecord.text = "Сброс коэффициентов калибровки на заводские значения";
                break;
            }

            case 56: { // Сброс настроек сети НЕРВ на заводские значения
                protMesRecord.text = "Сброс настроек сети НЕРВ на заводские значения";
                break;
            }


            default: { // Зарезервировано [краткий код]
                // Unknown ids are shown as a signed short, so a stored word 0xFFFF appears as
                // "Зарезервировано [-1]".
                protMesRecord.text = "Зарезервировано [" + protMesRecord.MsgId + "]";
                break;
            }
        }
        // Returns the same string just stored in protMesRecord.text.
        return protMesRecord.text;
    }

    /**
     * Reinterprets the first int of the array as the raw IEEE 754 bits of a float; nothing is
     * scaled or rounded. Example: 0x41200000 gives 10.0f. Elements after the first are ignored, a
     * null array throws NullPointerException at the length check, and bit patterns for NaN or
     * infinity come back as those values, which %.3f prints as NaN or Infinity.
     */
    public static float getSingleValue(int[] array) {
        // Проверка на пустоту массива
        if (array.length < 1) {
            throw new IllegalArgumentException("Массив должен содержать хотя бы один элемент.");
        }

        // Извлекаем целочисленное значение из массива
        int intValue = array[0]; // Первый элемент массива содержит нужное значение

        // Вычисляем значение типа float из 32-битного целочисленного представления
        return Float.intBitsToFloat(intValue);
    }


    // Функция получения сообщения Laurel из прошивки мк
    public static String GetLaurelMsgByMsgData(ProtMesRecord protMesRecord ) {
        // Builds text for dLaurel messages in the same way as GetLuticMsgByMsgData, writing text
        // and returning it, but with its own ids and tables. Of the ids the Lutik decoder names,
        // 1, 5, 6, 14, 22, 25 to 28, 34, 38, 40, 41, 43 and 53 to 56 have no case here and show as
        // reserved, while 19 exists only here.
        switch (protMesRecord.MsgId) {
            case 0: { // Включение LAUREL
                protMesRecord.text = "Включение LAUREL";
                break;
            }

            case 2: { // Восстановление хранилища
                protMesRecord.text = "Восстановление хранилища ";
                // Same doubled-space result as in the Lutik decoder, e.g. "Восстановление
                // хранилища  (NAND  FLASH) после сбоя".
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += " (MCU FLASH) ";
                        break;
                    case 1:
                        protMesRecord.text += " (NAND  FLASH) ";
                        break;
                }
                protMesRecord.text += "после сбоя";
                break;
            }

            case 3: { // состояние НЕРВ
                // The rule differs from the Lutik decoder: any MsgData[1] of 10 or more drops the
                // prefix and adds " в НЕРВ", and anything below 10, negatives included, keeps the
                // prefix and appends the source. Example: {2, 3} gives "НЕРВ - «Работа» от
                // [00003]", and {2, 12} gives "«Работа» в НЕРВ".
                if ((int)protMesRecord.MsgData[1] >= 10)
                    protMesRecord.text = "";
                else
                    protMesRecord.text = "НЕРВ - ";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "«Лидер»";
                        break;
                    case 1:
                        protMesRecord.text += "«Готовность»";
                        break;
                    case 2:
                        protMesRecord.text += "«Работа»";
                        break;
                    case 3:
                        protMesRecord.text += "«Смена группы»";
                        break;
                    case 4:
                        protMesRecord.text += "«Нет питания»";
                        break;
                    case 5:
                        protMesRecord.text += "«Смена группы неиспр.»";
                        break;
                    case 6:
                        protMesRecord.text += "«Подзаряд»";
                        break;
                    // States 7, 8 and 9 all produce the same text, so they cannot be told apart in
                    // the output.
                    case 7:
                        protMesRecord.text += "«Режим заряда изменен»";
                        break;
                    case 8:
                        protMesRecord.text += "«Режим заряда изменен»";
                        break;
                    case 9:
                        protMesRecord.text += "«Режим заряда изменен»";
                        break;
                }
                if ((int)protMesRecord.MsgData[1] >= 10) // смена состояния НЕРВ
                    protMesRecord.text += " в НЕРВ";
                if ((int)protMesRecord.MsgData[1] < 10)
                    protMesRecord.text += " от [" + String.format("%05d", (int)protMesRecord.MsgData[1]) + "]";
                break;
            }

            case 4: { // Готовность
                protMesRecord.text = "LAUREL готов";
                break;
            }

            case 7: { // Сбой тактового генератора
                protMesRecord.text = "Сбой тактового генератора";
                break;
            }

            case 8: { // Уровень доступа
                protMesRecord.text = "Уровень доступа ";
                // The Laurel table has eight names, 0 to 7, in an order unlike the Lutik table;
                // for example, 3 here is «наладчик РЗА», which is 1 there.
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "«нет доступа»";
                        break;
                    case 1:
                        protMesRecord.text += "«сервисный»";
                        break;
                    case 2:
                        protMesRecord.text += "«инженер РЗА»";
                        break;
                    case 3:
                        protMesRecord.text += "«наладчик РЗА»";
                        break;
                    case 4:
                        protMesRecord.text += "«оперативный персонал»";
                        break;
                    case 5:
                        protMesRecord.text += "«управление из АСУ»";
                        break;
                    case 6:
                        protMesRecord.text += "«настройка из АСУ»";
                        break;
                    case 7:
                        protMesRecord.text += "«просмотр»";
                        break;
                    default:
                        // An unknown level replaces the "Уровень доступа " prefix, so the final
                        // text is "0x", then the value in hex, then " активирован".
                        protMesRecord.text = "0x" + Long.toHexString(protMesRecord.MsgData[0]);
                        break;
                }
                protMesRecord.text += " активирован";
                break;
            }


            case 9: { // Уровень доступа
                protMesRecord.text = "Уровень доступа ";
                // Same table and hex fallback as id 8, ending in " деактивирован"; for example,
                // 255 gives "0xff деактивирован".
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "«нет доступа»";
                        break;
                    case 1:
                        protMesRecord.text += "«сервисный»";
                        break;
                    case 2:
                        protMesRecord.text += "«инженер РЗА»";
                        break;
                    case 3:
                        protMesRecord.text += "«наладчик РЗА»";
                        break;
                    case 4:
                        protMesRecord.text += "«оперативный персонал»";
                        break;
                    case 5:
                        protMesRecord.text += "«управление из АСУ»";
                        break;
                    case 6:
                        protMesRecord.text += "«настройка из АСУ»";
                        break;
                    case 7:
                        protMesRecord.text += "«просмотр»";
                        break;
                    default:
                        protMesRecord.text = "0x" + Long.toHexString(protMesRecord.MsgData[0]);
                        break;
                }
                protMesRecord.text += " деактивирован";
                break;
            }


            case 12: { // Изменение уставок из KIWI
                protMesRecord.text = "Изменение уставок из KIWI ";
                break;
            }

            case 13: { // Изменение уставок из АСУ
                protMesRecord.text = "Изменение уставок из АСУ ";
                break;
            }

            case 15: { // Неисправность LAUREL
                // The fault code is printed raw, as in the Lutik decoder.
                protMesRecord.text = "Неисправность LAUREL (код " + protMesRecord.MsgData[0] + ")";
                break;
            }

            case 16: { // Ошибка записи уставок
                protMesRecord.text = "Ошибка записи уставок " + "(код " + protMesRecord.MsgData[0] + ")";
                break;
            }

            case 17: { // НЕРВ - Неисправность
                protMesRecord.text = "НЕРВ - Неисправность " + "(код " + protMesRecord.MsgData[0] + ") ";
                // Codes 4 and 5 have no name here, unlike in the Lutik decoder, and fall to the
                // reserved text; code 9 is named only here.
                switch ((int)protMesRecord.MsgData[0]) {
                    case 1:
                        protMesRecord.text += "неизвестное устройство в сети";
                        break;
                    case 2:
                        protMesRecord.text += "несконфигурированное устройство в сети";
                        break;
                    case 3:
                        protMesRecord.text += "потеря устройства в сети";
                        break;
                    case 6:
                        protMesRecord.text += "нарушение обмена в сети";
                        break;
                    case 7:
                        protMesRecord.text += "отсутствует конфигурация";
                        break;
                    case 8:
                        protMesRecord.text += "резерв в сети";
                        break;
                    case 9:
                        protMesRecord.text += "отказ";
                        break;
                    default:
                        protMesRecord.text += "Резерв код " + protMesRecord.MsgData[0];
                        break;
                }
                break;
            }

            case 18: { // Напряжение питания
                // Fixed text; MsgData is not shown for this id.
                protMesRecord.text = "Напряжение питания 5 В";
                break;
            }


            case 19: { // Активация устройства
                protMesRecord.text = "";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "Выполнена заводская активация устройства";
                        break;
                    case 1:
                        protMesRecord.text += "Выполнена активация устройства";
                        break;
                    case 2:
                        protMesRecord.text += "Выполнен сброс активации устройства";
                        break;
                    default:
                        // An unknown activation code replaces the text with "0x" followed by the
                        // value in hex.
                        protMesRecord.text = "0x" + Long.toHexString(protMesRecord.MsgData[0]);
                        break;
                }
                break;
            }
            case 21: { // Кнопка Bluetooth нажата
                protMesRecord.text = "Кнопка Bluetooth нажата";
                break;
            }
            case 23: { // Кнопка СБРОС нажата
                protMesRecord.text = "Кнопка СБРОС нажата";
                break;
            }

            case 29: { // ФК НЕРВ - Вне конфигурации
                protMesRecord.text = "НЕРВ - Устройство вне конфигурации " + "[" + String.format("%05d", protMesRecord.MsgData[0]) + "]";
                break;
            }
            case 30: { // ФК НЕРВ - Остановка диагностики
                protMesRecord.text = "НЕРВ - Остановка диагностики " + "[" + String.format("%05d", protMesRecord.MsgData[0]) + "]";
                break;
            }

            case 33: { // Дата/время изменено
                protMesRecord.text = "";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "Дата/время изменено (пользователем по сети НЕРВ)";
                        break;
                    case 1:
                        protMesRecord.text += "Дата/время изменено (пользователем)";
                        break;
                    default:
                        break;
                }
                break;
            }
            case 36: { // Ошибка CRC NVMEM
                protMesRecord.text = "Ошибка CRC NVMEM";
                break;
            }
            case 37: { // Перезапуск
                protMesRecord.text = "Перезапуск (код перезапуска - " + protMesRecord.MsgData[0] + ")";
                break;
            }

            case 39: { // Опорное напряжение АЦП
                // Same three-float layout as Lutik id 39; the upper bound is formatted inline
                // rather than through a local, with the same result.
                protMesRecord.text = "Опорное напряжение АЦП1 " + String.format("%.3f", getSingleValue(new int[]{(int)protMesRecord.MsgData[0]})) + " вне допустимых пределов ";
                double min = getSingleValue(new int[]{(int)protMesRecord.MsgData[1]});
                protMesRecord.text += "[" +String.format("%.3f", min) + "..";
                protMesRecord.text += String.format("%.3f", getSingleValue(new int[]{(int)protMesRecord.MsgData[2]})) + "]";
                break;
            }

            case 42: { // Ошибка CRC при инициализации региона
                protMesRecord.text = "Ошибка CRC при инициализации региона " + protMesRecord.MsgData[0] + " NVMEM";
                break;
            }
            case 44: { // Неисправность ионистра
                protMesRecord.text = "Неисправность ионистра - ";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "снижение емкости";
                        break;
                    case 1:
                        protMesRecord.text += "обрыв цепи заряда или его отсутствие";
                        break;
                    default:
                        break;
                }
                break;
            }
            case 45: { // Время восстановлено
                // As in the Lutik decoder, the code is printed before its name, so unlisted codes
                // still show their number.
                protMesRecord.text = "Время восстановлено (код-" + protMesRecord.MsgData[0] + ") ";
                switch ((int)protMesRecord.MsgData[0]) {
                    case 0:
                        protMesRecord.text += "RTC";
                        break;
                    case 1:
                        protMesRecord.text += "Дата производства";
                        break;
                    case 2:
                        protMesRecord.text += "Дата микропрограммы";
                        break;
                    case 3:
                        protMesRecord.text += "Энергонезависимая память";
                        break;
                    case 4:
                        protMesRecord.text += "Журналы";
                        break;
                    case 5:
                        protMesRecord.text += "Копия энрегонезав.памяти в NAND";
                        break;
                    case 6:
                        protMesRecord.text += "Времся зашитое в ПО";
                        break;
                    default:
                        break;
                }
                break;
            }

            case 46: { // Оперативные действия и события конфигурации
                protMesRecord.text = "";
                // Codes 0 to 3 have no case here and produce "Зарезервировано, код N"; codes 17 to
                // 40 are named only in this decoder.
                switch ((int)protMesRecord.MsgData[0]) {

                    case 4:
                        protMesRecord.text += "Съем сигнализации из АСУ";
                        break;
                    case 5:
                        protMesRecord.text += "Съем сигнализации из KIWI";
                        break;
                    case 6:
                        protMesRecord.text += "Режим функционального контроля включен";
                        break;
                    case 7:
                        protMesRecord.text += "Режим функционального контроля выключен";
                        break;
                    case 8:
                        protMesRecord.text += "НЕРВ - Режим конфигурирования включен";
                        break;
                    case 9:
                        protMesRecord.text += "НЕРВ - Режим конфигурирования выключен";
                        break;

                    case 10:
                        protMesRecord.text += "ФК LAUREL обновлен";
                        break;
                    case 11:
                        protMesRecord.text += "ФК LAUREL - ошибка обновления";
                        break;
                    case 12:
                        protMesRecord.text += "НЕРВ - конфигурация обновлена";
                        break;
                    case 13:
                        protMesRecord.text += "НЕРВ - временная конфигурация обновлена";
                        break;
                    case 14:
                        protMesRecord.text += "НЕРВ - сброс конфигурации";
                        break;
                    case 15:
                        protMesRecord.text += "НЕРВ - отмена обновления конфигурации";
                        break;
                    case 16:
                        protMesRecord.text += "НЕРВ - ошибка обновления конфигурации";
                        break;

                    case 17:
                        protMesRecord.text += "Пуск осциллографа АСУ";
                        break;
                    case 18:
                        protMesRecord.text += "Пуск осциллографа KIWI";
                        break;
                    case 19:
                        protMesRecord.text += "ВЗ пуск АСУ";
                        break;
                    case 20:
                        protMesRecord.text += "ВЗ пуск KIWI";
                        break;
                    case 21:
                        protMesRecord.text += "ВЗ стоп АСУ";
                        break;
                    case 22:
                        protMesRecord.text += "ВЗ стоп KIWI";
                        break;
                    case 23:
                        protMesRecord.text += "Тест АБ пуск АСУ";
                        break;
                    case 24:
                        protMesRecord.text += "Тест АБ пуск KIWI";
                        break;
                    case 25:
                        protMesRecord.text += "Тест АБ стоп АСУ";
                        break;
                    case 26:
                        protMesRecord.text += "Тест АБ стоп KIWI";
                        break;
                    case 27:
                        protMesRecord.text += "Тест цепей АСУ";
                        break;
                    case 28:
                        protMesRecord.text += "Тест цепей KIWI";
                        break;
                    case 29:
                        protMesRecord.text += "Останов выдачи мощности АСУ";
                        break;
                    case 30:
                        protMesRecord.text += "Останов выдачи мощности KIWI";
                        break;
                    case 31:
                        protMesRecord.text += "Пуск выдачи мощности АСУ";
                        break;
                    case 32:
                        protMesRecord.text += "Пуск выдачи мощности KIWI";
                        break;
                    case 33:
                        protMesRecord.text += "Параллельный режим АСУ";
                        break;
                    case 34:
                        protMesRecord.text += "Параллельный режим KIWI";
                        break;
                    case 35:
                        protMesRecord.text += "Параллельный режим стоп АСУ";
                        break;
                    case 36:
                        protMesRecord.text += "Параллельный режим стоп KIWI";
                        break;
                    case 37:
                        protMesRecord.text += "Bluetooth АСУ";
                        break;
                    case 38:
                        protMesRecord.text += "Bluetooth KIWI";
                        break;
                    case 39:
                        protMesRecord.text += "Съем сигнализации Mobile";
                        break;
                    case 40:
                        protMesRecord.text += "Пуск осциллографа Mobile";
                        break;
                    default:
                        protMesRecord.text = "Зарезервировано, код " + protMesRecord.MsgData[0];
                        break;
                }

                break;
            }

            case 48: { // Срабатывание дискретного входа №
                // Same lookup as in the Lutik decoder: a one-based number and a ShortName from
                // BinFcParser.binDevice, with the same need for that list to be loaded and long
                // enough.
                protMesRecord.text = "Срабатывание дискретного входа №" + (protMesRecord.MsgData[0] + 1) + " «" + BinFcParser.binDevice.fpBIs.get((int)protMesRecord.MsgData[0]).ShortName + "» ";
                break;
            }
            case 49: { // Возврат дискретного входа №
                protMesRecord.text = "Возврат дискретного входа №" + (protMesRecord.MsgData[0] + 1) + " «" + BinFcParser.binDevice.fpBIs.get((int)protMesRecord.MsgData[0]).ShortName + "» ";
                break;
            }
            case 50: { // Срабатывание реле №
                protMesRecord.text = "Срабатывание реле №" + (protMesRecord.MsgData[0] + 1) + " «" + BinFcParser.binDevice.fpBOs.get((int)protMesRecord.MsgData[0]).ShortName + "» ";
                break;
            }
            case 51: { // Возврат реле №
                protMesRecord.text = "Возврат реле №" + (protMesRecord.MsgData[0] + 1) + " «" + BinFcParser.binDevice.fpBOs.get((int)protMesRecord.MsgData[0]).ShortName + "» ";
                break;
            }

            case 52: { // Обновлено ПО устройства
                protMesRecord.text = "Обновлено ПО устройства";
                break;
            }

            default: { // Зарезервировано [краткий код]
                // Same signed-short display of unknown ids as the Lutik decoder.
                protMesRecord.text = "Зарезервировано [" + protMesRecord.MsgId + "]";
                break;
            }
        }
        return protMesRecord.text;
    }

    // краткий разбор записи журнала сообщений
    public static ProtCommonRecord ParseLiteMesRecord(
            int ProtMesRecordSize,
            int ProtNvmemFlashCode,
            JournalParser journalParser,
            byte[] data,
            int[] k,
            int aFullNumber,
            ObservableInt countRead
    ) {
        // Parses the short form of a message record: it fills the header fields, access levels and
        // reasons, builds no detail lines, and always creates a new record. Unlike the full parse,
        // an unknown journal code still stores an empty record at slot aFullNumber and leaves k[0]
        // unchanged. It also refreshes mesInfo.CountLoaded and the notAllLoaded flag, which the
        // full parse does not touch.
        int i = k[0];

        // These two values are read only for the duplicate scan below: the number at offset 0 and
        // timestampms at offset 8.
        long fullNumberLong = UtilsModbus.GetDDWord2(data, i);
        long timestampms = Utils.LongintFromData1(data, i + 4 + 4, 8);
        // поиск дублей по номеру и времени
        for (ProtMesRecord elTemp : journalParser.protMesRecords)
        {
            // The scan only writes log lines, one when a stored record has the same number and
            // another when its time matches too; nothing is skipped, and the record is parsed and
            // stored below regardless. Null slots are passed over.
            if (elTemp != null)
            {
            if (elTemp.number == fullNumberLong) {
                Log.d("SPEED", "Дубль номера " + elTemp.number);
                if (elTemp.timestampms == timestampms) {
                    Log.d("SPEED", "Дубль времени" + elTemp.number);
                }
            }
            }
        }

        // A new record on every call, so whatever held the slot is replaced rather than refilled.
        ProtMesRecord record2 = new ProtMesRecord();
        // выбор разбора по коду журнала
        switch (ProtNvmemFlashCode) {
            // Lite dLimePlus layout: number at 0, timestamp at 8, three level bytes at 16 to 18,
            // and text from 19; no offset word is read.
            case JournalParser.dLimePlus: {
                record2.nom = aFullNumber;
                record2.number = UtilsModbus.GetDDWord2(data, i);
                record2.timestamp = UtilsModbus.GetDDWord2(data, i + 8);
                // timestampms comes from GetDDWord2 here, the helper the full parse uses for
                // timestamp, not from LongintFromData1.
                record2.timestampms = UtilsModbus.GetDDWord2(data, i + 8);
                record2.timeoffset = SharedViewModel.timeZoneSec;

                record2.time = UtilsModbus.getTimeFromStampMs(record2.timestampms, record2.timeoffset);
                record2.date = UtilsModbus.getDateFromStampMs(record2.timestampms, record2.timeoffset);
                // 8 + 8 moves i to offset 16, the first level byte.
                i += 8 + 8;
                record2.SCADAAccessLevelID = data[i + 0];
                record2.KIWIAccessLevelID = data[i + 1];
                record2.CPAccessLevelID = data[i + 2];
                i += 3;

                // Текстовое сообщение
                int len = (int) journalParser.mesInfo.RecordSize - 20; // сколько должно прочитать
                // The limit here is RecordSize minus 20, so with RecordSize 64 up to 44 bytes are
                // scanned from offset 19; the same zero-byte cut applies, and the same
                // negative-size and short-buffer failures as in the full parse.
                for (int j = 0; j < len; j++) {
                    if (data[i + j] == 0) {
                        len = j;
                        break;
                    }
                }
                byte[] effectiveData = new byte[len];
                System.arraycopy(data, i, effectiveData, 0, len);
                i += len;

                try {
                    // Only reasons gets the message; text and detailContent stay as a new
                    // ProtMesRecord leaves them.
                    String message = new String(effectiveData, "UTF-8");
                    record2.reasons.add(message);
                }
                catch (java.io.UnsupportedEncodingException e) {
                    // ошибка кодировки игнорируется
                }
                break;
            }

            // dAltey01 and dLutikPlus share one lite branch using the full-parse layout: number at
            // 0, timestamp at 8, offset word at 16, four levels at 18 to 21, and text from 22.
            case JournalParser.dAltey01:
            case JournalParser.dLutikPlus: {
                record2.nom = aFullNumber;
                record2.number = UtilsModbus.GetDDWord2(data, i);
                record2.timestamp = UtilsModbus.GetDDWord2(data, i + 6 + 2);
                record2.timestampms = UtilsModbus.GetDDWord2(data, i + 6 + 2);
                record2.timeoffset = (short) UtilsModbus.GetWord(data, i + 16);
                record2.timeoffset = SharedViewModel.timeZoneSec;

                record2.time = UtilsModbus.getTimeFromStampMks(record2.timestampms, record2.timeoffset);
                record2.date = UtilsModbus.getDateFromStampMks(record2.timestampms, record2.timeoffset);
                // 8 + 6 + 2 + 2 is 18, so i moves from the record start to the first level byte.
                i += 8 + 6 + 2 + 2;
                record2.SCADAAccessLevelID = data[i + 0];
                record2.KIWIAccessLevelID = data[i + 1];
                record2.CPAccessLevelID = data[i + 2];

                record2.BTAccessLevelID = data[i + 3];
                // The four level bytes bring i to offset 22, where the text begins.
                i += 4;

                // Текстовое сообщение: the rest of the record after its 22 header bytes
                int len = (int) journalParser.mesInfo.RecordSize - 22; // сколько должно прочитать
                for (int j = 0; j < len; j++) {
                    if (data[i + j] == 0) {
                        len = j;
                        break;
                    }
                }
                byte[] effectiveData = new byte[len];
                System.arraycopy(data, i, effectiveData, 0, len);
                i += len;
                try {
                    String message = new String(effectiveData, "UTF-8");
                    record2.reasons.add(message);
                } catch (java.io.UnsupportedEncodingException e) {
                    // ошибка кодировки игнорируется
                }

                break;
            }

            // Same fixed-field layout as the full dLutik/dLaurel branch, and the same decoders set
            // text from MsgId and MsgData; i ends at offset 35.
            case JournalParser.dLutik: // Лютик
            case JournalParser.dLaurel: { // LAUREL
                record2.nom = aFullNumber;
                record2.number = UtilsModbus.GetDDWord2(data, i);
                i = i + 6 + 2;
                record2.timestamp = UtilsModbus.GetDDWord2(data, i );
                record2.timestampms = UtilsModbus.GetDDWord2(data, i);
                i = i + 8;
                // As in the full parse, the offset word is read at 16 and then replaced by the
                // phone's zone; i stays at 16, so the levels are read from i+2.
                record2.timeoffset = (short) UtilsModbus.GetWord(data, i);
                record2.timeoffset = SharedViewModel.timeZoneSec;

                record2.time = UtilsModbus.getTimeFromStampMks(record2.timestampms, record2.timeoffset);
                record2.date = UtilsModbus.getDateFromStampMks(record2.timestampms, record2.timeoffset);

                record2.SCADAAccessLevelID = data[i + 2];            // Offset: 18 SCADAAccessLevelID : Byte
                record2.KIWIAccessLevelID = data[i + 3];             // Offset: 19 KIWIAccessLevelID : Byte
                record2.CPAccessLevelID = data[i + 4];               // Offset: 20 CPAccessLevelID : Byte

                record2.MsgId = (short)UtilsModbus.GetWord(data, i + 5); // Offset: 21 MsgId : word
                record2.MsgData[0] = UtilsModbus.GetDWordInd(data, i + 7);
                record2.MsgData[1] = UtilsModbus.GetDWordInd(data, i + 11);
                record2.MsgData[2] = UtilsModbus.GetDWordInd(data, i + 15);

                i += 2 + 3 + 2 + 3 * 4;

                // text is set only in this branch of the lite parse; for the other codes a lite
                // record carries its message only in reasons.
                if (ProtNvmemFlashCode == JournalParser.dLutik)
                {
                    record2.text = GetLuticMsgByMsgData(record2);
                }
                if (ProtNvmemFlashCode == JournalParser.dLaurel)
                {
                    record2.text = GetLaurelMsgByMsgData(record2);
                }

                record2.reasons.add(record2.text);
                break;
            }

            // An unknown code leaves record2 empty, yet it is still stored below and counted as
            // loaded; i stays at k[0].
            default: {
                break;
            }
        }

        // Same slot rule as the full parse: set replaces, add at an index equal to size appends,
        // and an index beyond size throws IndexOutOfBoundsException.
        if (journalParser.protMesRecords.size() > aFullNumber)
            journalParser.protMesRecords.set(aFullNumber, record2);
        else
            journalParser.protMesRecords.add(aFullNumber, record2); // обновляем запись журнала протокола

        // Counts non-null slots, so a lite record filling a null placeholder raises CountLoaded,
        // while one replacing an existing record leaves it unchanged.
        journalParser.mesInfo.CountLoaded = journalParser.GetNotNullCount(journalParser.protMesRecords);
        countRead.set(journalParser.GetNotNullCount(journalParser.protMesRecords));
        // notAllLoaded is true whenever CountLoaded differs from mesInfo.Count; with Count 100 and
        // 40 loaded it is true, and it turns false at exactly 100.
        journalParser.mesInfo.notAllLoaded.set(!(journalParser.mesInfo.CountLoaded == journalParser.mesInfo.Count));

        // Returns the cursor; for the dLutik/dLaurel layout, a record at 0 leaves k[0] at 35.
        k[0] = i;
        return record2;
    }


}
