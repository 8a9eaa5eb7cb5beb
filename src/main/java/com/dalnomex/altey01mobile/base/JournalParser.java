/*
 * Holds the journals read from a device and the helpers that decode them. A cursor in offset moves
 * through a byte array via the BlockRead methods; each copies the next 1, 2, 4, 8 or len bytes and
 * moves the cursor on. toShort, toInt and toLong build values from the bytes in little-endian
 * order. One JournalInfo per journal kind and nine record lists, created empty in the constructor,
 * hold what is parsed. Static lookups turn record codes into Russian display text, and the source
 * and setting lookups search the lists of the shared DeviceActivity.parser, so those lists must be
 * loaded first.
 */
package com.dalnomex.altey01mobile.base;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.base.model.BFDOS;
import com.dalnomex.altey01mobile.base.model.BIS;
import com.dalnomex.altey01mobile.base.model.BI_BO;
import com.dalnomex.altey01mobile.base.model.BOS;
import com.dalnomex.altey01mobile.base.model.BinModel;
import com.dalnomex.altey01mobile.base.model.EventDescriptor;
import com.dalnomex.altey01mobile.base.model.JournalInfo;
import com.dalnomex.altey01mobile.base.model.JournalOscInfo;
import com.dalnomex.altey01mobile.base.model.JournalStuctureEvent;
import com.dalnomex.altey01mobile.base.model.ProtAOSRecord;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.ProtEmergencyShutdownRecord;
import com.dalnomex.altey01mobile.base.model.ProtEventRecord;
import com.dalnomex.altey01mobile.base.model.ProtMesRecord;
import com.dalnomex.altey01mobile.base.model.ProtOMPRecord;
import com.dalnomex.altey01mobile.base.model.ProtOscRecord;
import com.dalnomex.altey01mobile.base.model.ProtOverheatRecord;
import com.dalnomex.altey01mobile.base.model.ProtSignRecord;
import com.dalnomex.altey01mobile.base.model.ProtUstRecord;
import com.dalnomex.altey01mobile.base.model.Setting;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Instance state is the cursor and the per-journal containers; all code-to-text helpers are static
 * and keep no state of their own.
 */
public class JournalParser {

    /**
     * Journal kind numbers 1 to 9, in the same order as the JournalInfo fields below (deventInfo
     * goes with eventInfo, daosInfo with aosInfo).
     */
    public final static int deventInfo                     = 1;
    public final static int dmesInfo                       = 2;
    public final static int dustInfo                       = 3;
    public final static int doscInfo                       = 4;
    public final static int dsignInfo                      = 5;
    public final static int dompInfo                       = 6;
    public final static int doverheatInfo                  = 7;
    public final static int demergencyShutdownInfo         = 8;
    public final static int daosInfo                       = 9;

    /**
     * Device type codes. GetSignSourceBySourceId switches on some of them as devID; any code it
     * does not list, such as dBZP, dGEUM, dLimePlus or dCommon, gets an empty source name there.
     */
    public final static int dCommon                        = 0x0000;
    public final static int dAltey01                       = 0x814A;
    public final static int dAlteyBZP                      = 0x8148;
    public final static int dAlteyUZT                      = 0x8140;
    public final static int dAlteyOZT                      = 0x8141;
    public final static int dAlteyPLK                      = 0x8149;
    public final static int dLutik                         = 0x8147;
    public final static int dLutikPlus                     = 0x814C;
    public final static int dLaurel                        = 0x8150;
    public final static int dBZP                           = 0x6140;
    public final static int dGEUM                          = 0x0100;
    public final static int dLimePlus                      = 0x9140;

    /**
     * One header object per journal kind; the oscillogram journal alone uses the JournalOscInfo
     * type.
     */
    public JournalInfo eventInfo = new JournalInfo();
    public JournalInfo mesInfo = new JournalInfo();
    public JournalInfo ustInfo = new JournalInfo();
    public JournalOscInfo oscInfo = new JournalOscInfo();
    public JournalInfo signInfo = new JournalInfo();
    public JournalInfo ompInfo = new JournalInfo();
    public JournalInfo overheatInfo = new JournalInfo();
    public JournalInfo emergencyShutdownInfo = new JournalInfo();
    public JournalInfo aosInfo = new JournalInfo();

    public JournalStuctureEvent journalStructureEvent = null;
    public JournalStuctureEvent journalStructureEvent1 = null;
    public JournalStuctureEvent journalStructureSign = null;

    public EventDescriptor[] eventDescriptors = null;
    public EventDescriptor[] signDescriptors = null;

    /**
     * One list per journal kind, created empty by the constructor, so callers may add records
     * without a null check.
     */
    public ArrayList<ProtEventRecord> protEventRecords = null;

    public ArrayList<ProtMesRecord> protMesRecords = null;

    public ArrayList<ProtUstRecord> protUstRecords = null;

    public ArrayList<ProtSignRecord> protSignRecords = null;

    public ArrayList<ProtOscRecord> protOscRecords = null;

    public ArrayList<ProtEmergencyShutdownRecord> protEmergencyShutdownRecords = null;

    public ArrayList<ProtOMPRecord> protOMPRecords = null;

    public ArrayList<ProtOverheatRecord> protOverheatRecords = null;

    public ArrayList<ProtAOSRecord> protAOSRecords = null;

    /**
     * Static, so a single value is shared by every JournalParser instance rather than held per
     * parser.
     */
    public static ProtCommonRecord allLoadProt;

    /**
     * The BlockRead methods do not read this field; they take their array as a parameter that
     * hides it.
     */
    public byte[] ffile = null;

    public BinModel binDevice = null;

    /**
     * Read cursor shared by all BlockRead methods. Each read starts here and moves it past the
     * bytes consumed, so the order of calls must match the byte layout. It starts at 0 and is
     * never reset here.
     */
    int offset;

    public JournalParser()
    {
        offset = 0;

        // Only the record lists are allocated; the structure and descriptor fields stay null until
        // set elsewhere.
        protEventRecords = new ArrayList<ProtEventRecord>();
        protMesRecords = new ArrayList<ProtMesRecord>();
        protUstRecords = new ArrayList<ProtUstRecord>();
        protSignRecords = new ArrayList<ProtSignRecord>();
        protOscRecords = new ArrayList<ProtOscRecord>();

        protEmergencyShutdownRecords = new ArrayList<ProtEmergencyShutdownRecord>();
        protOMPRecords = new ArrayList<ProtOMPRecord>();
        protOverheatRecords = new ArrayList<ProtOverheatRecord>();
        protAOSRecords = new ArrayList<ProtAOSRecord>();
    }

    /**
     * Maps a LAUREL message code to text. Only code 2 reads MsgData, and it then needs at least
     * one element, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String GetLaurelMsgByMsgData(short MsgCode, long[] MsgData)
    {
        String s = "";
        switch (MsgCode)
        {
            case 0:
                s = "Включение LAUREL";
                break;

            case 1:
                s = "Резерв 0x01";
                break;

            case 2:
                // The first data word picks the storage type: 0 and 1 get specific texts, and any
                // other value gets the generic recovery text.
                int storage = (int)MsgData[0];
                switch (storage)
                {
                    case 0:
                        s = "Восстановление хранилища (MCU FLASH) после сбоя";
                        break;

                    case 1:
                        s = "Восстановление хранилища (NAND FLASH) после сбоя";
                        break;

                    default:
                        s = "Восстановление хранилища после сбоя";
                        break;
                }
                break;

            // Unlisted codes keep their number in the text, e.g. 5 gives "Резерв 5".
            default:
                s = "Резерв " + MsgCode;
                break;
        }

        return s;
    }

    /**
     * Picks a label table by device type, then the label by source id. The four Altey codes share
     * one table, as do dAltey01 and dLutikPlus; only LAUREL has id 5.
     */
    public static String GetSignSourceBySourceId(int devID, short SourceId)
    {
        switch (devID)
        {
            case dAlteyBZP:
            case dAlteyPLK:
            case dAlteyUZT:
            case dAlteyOZT:
                switch (SourceId)
                {
                    case 0:
                        return "Алтей";

                    case 1:
                        return "Пульт";

                    case 2:
                        return "KIWI";

                    case 3:
                        return "АСУ";

                    case 4:
                        return "Двоичный вход";

                    // An unknown id returns "Резерв " with a trailing space and no number, unlike
                    // GetLaurelMsgByMsgData.
                    default:
                        return "Резерв ";
                }

            case dLaurel:
                switch (SourceId)
                {
                    case 0:
                        return "LAUREL";

                    case 1:
                        return "Пульт";

                    case 2:
                        return "KIWI";

                    case 3:
                        return "АСУ";

                    case 4:
                        return "Двоичный вход";

                    case 5:
                        return "Mobile";

                    default:
                        return "Резерв ";
                }

            // The dLutik table matches the dAltey01/dLutikPlus table except for the label of id 0.
            case dLutik:
                switch (SourceId)
                {
                    case 0:
                        return "Лютик";

                    case 1:
                        return "Пульт";

                    case 2:
                        return "KIWI";

                    case 3:
                        return "АСУ";

                    case 4:
                        return "Дискретный вход";

                    default:
                        return "Резерв ";
                }

            case dAltey01:
            case dLutikPlus:
                switch (SourceId)
                {
                    case 0:
                        return "Алтей-01";

                    case 1:
                        return "Пульт";

                    case 2:
                        return "KIWI";

                    case 3:
                        return "АСУ";

                    case 4:
                        return "Дискретный вход";

                    default:
                        return "Резерв ";
                }

            // An unlisted device returns an empty string rather than a reserve label.
            default:
                return "";

        }
    }

    // get oscillogram source by source type and Id
    public static String GetOscSourceBySourceId(int SrcType, short id)
    {
        // The fallback text has no space before "Id", e.g. type 7 and id 3 give "Тип: 7Id: 3". It
        // is returned whenever no lookup below matches.
        String name = "Тип: " + SrcType + "Id: " + id;
        switch(SrcType)
        {
            case 0 :
                // Oscillogram source types are 0 for BIS, 1 for BOS, 2 for fixed texts, 3 for
                // binary inputs and 4 for a bare number. This numbering differs from
                // GetSourceBySourceId. Every lookup reads DeviceActivity.parser, which must be
                // non-null with loaded lists.
                for (BIS bis : DeviceActivity.parser.baseBISs)
                    if (bis.Id == id)
                    {
                        name = bis.ShortName;
                        // This break leaves only the for loop, so the first entry with the id
                        // wins; the break after the loop then leaves the switch.
                        break;
                    }
                break;

            case 1 :
                for (BOS bos : DeviceActivity.parser.baseBOSs)
                    if (bos.Id == id)
                    {
                        name = bos.ShortName;
                        break;
                    }
                break;

            case 2 :
                // Only ids 1 and 2 have fixed texts; any other id keeps the fallback.
                if (id == 1)
                {
                    name = "Пуск из консоли";
                }
                else if (id == 2)
                {
                    name = "Напряжение питания понижено";
                }
                break;

            case 3 :
                // Binary inputs are looked up in baseBIs, and the match gets the "ДВ:" prefix in
                // front of its short name.
                for (BI_BO bo : DeviceActivity.parser.baseBIs)
                    if (bo.Id == id)
                    {
                        name = "ДВ:" + bo.ShortName;
                        break;
                    }
                break;

            // No lookup is done; the id is shown directly, e.g. id 12 gives "ГЛ:12".
            case 4 :
                name = "ГЛ:" + id;
                break;
        }

        return name;
    }

    public static String GetSourceBySourceId(int SrcType, short id)
    {
        // Numbering here is 1 for baseBIs, 2 for baseBOs, 4 for BIS, 5 for BOS and 9 for BFDOS.
        // Types 0, 3 and 6 to 8 always keep this fallback text.
        String name = "Тип: " + SrcType + "Id: " + id;
        switch(SrcType)
        {
            case 4 :
                for (BIS bis : DeviceActivity.parser.baseBISs)
                    if (bis.Id == id)
                    {
                        name = bis.ShortName;
                        break;
                    }
                break;

            case 5 :
                for (BOS bos : DeviceActivity.parser.baseBOSs)
                    if (bos.Id == id)
                    {
                        name = bos.ShortName;
                        break;
                    }
                break;

            case 2 :
                for (BI_BO bo : DeviceActivity.parser.baseBOs)
                    if (bo.Id == id)
                    {
                        name = bo.ShortName;
                        break;
                    }
                break;

            case 1 :
                for (BI_BO bo : DeviceActivity.parser.baseBIs)
                    if (bo.Id == id)
                    {
                        name = bo.ShortName;
                        break;
                    }
                break;

            case 9 :                                                            // BFDOSs = 0x9
                for (BFDOS bfdos : DeviceActivity.parser.baseBFDOSs)
                    if (bfdos.Id == id)
                    {
                        name = bfdos.ShortName;
                        break;
                    }
                break;
        }

        return name;
    }

    // get setting by setting Id
    public static Setting GetSettingById(short Id)
    {
        // Linear search of DeviceActivity.parser.Settings. It returns the first setting with the
        // id, or null when none matches, so callers must check for null.
        Setting setting = null;
        for(Setting _setting : DeviceActivity.parser.Settings)
        {
            if(_setting.Id == Id)
            {
                setting = _setting;
                break;
            }
        }

        return setting;
    }

    //get units by units code
    public static String UnitsCodeToUnits(byte units)
    {
        // Codes 0 to 59 map to unit symbols. Code 0 gives "-" but code 1 gives an empty string.
        // Any other value, including negative bytes (unsigned 128 to 255), also ends at the empty
        // string below.
        switch(units)
        {
            case 0 :
                return "-";
            case 1 :
                return "";
            case 2 :
                return "о.е.";
            case 3 :
                return "%";
            case 4 :
                return "мВ";
            case 5 :
                return "В";
            case 6 :
                return "кВ";
            case 7 :
                return "МВ";
            case 8 :
                return "мА";
            case 9 :
                return "А";
            case 10 :
                return "кА";
            case 11 :
                return "МА";
            case 12 :
                return "мГц";
            case 13 :
                return "Гц";
            case 14 :
                return "кГц";
            case 15 :
                return "МГц";
            case 16 :
                return "мГц/с";
            case 17 :
                return "Гц/с";
            case 18 :
                return "кГц/с";
            case 19 :
                return "МГц/с";
            case 20 :
                return "мкс";
            case 21 :
                return "мс";
            case 22 :
                return "с";
            case 23 :
                return "мин";
            case 24 :
                return "ВА";
            case 25 :
                return "кВА";
            case 26 :
                return "МВА";
            case 27 :
                return "Ом";
            case 28 :
                return "кОм";
            case 29 :
                return "МОм";
            case 30 :
                return "°";
            case 31 :
                return "м";
            case 32 :
                return "км";
            case 33 :
                return "Ом/м";
            case 34 :
                return "Ом/км";
            case 35 :
                return "Вт*ч";
            case 36 :
                return "кВт*ч";
            case 37 :
                return "МВт*ч";
            case 38 :
                return "вар*ч";
            case 39 :
                return "квар*ч";
            case 40 :
                return "Мвар*ч";
            case 41 :
                return "Вт";
            case 42 :
                return "кВт";
            case 43 :
                return "МВт";
            case 44 :
                return "вар";
            case 45 :
                return "квар";
            case 46 :
                return "Мвар";
            case 47 :
                return "ВА*ч";
            case 48 :
                return "кВА*ч";
            case 49 :
                return "МВА*ч";
            case 50 :
                return "В/яч";
            case 51 :
                return "А·ч";
            case 52 :
                return "мВ/°C/эл";
            case 53 :
                return "В/°C/эл";
            case 54 :
                return "А/с";
            case 55 :
                return "об/м";
            case 56 :
                return "ч";
            case 57 :
                return "°C";
            case 58 :
                return "В/с";
            case 59 :
                return "мм";
        }

        return "";
    }

    // Common parameters block
    // local db uint8
    public byte BlockRead_int_1(byte[] ffile)
    {
        // offset++ is evaluated as an argument, so the cursor moves even if System.arraycopy
        // throws at the end of the array.
        byte rd[] = new byte[1];
        System.arraycopy(ffile, offset++, rd, 0, 1);
        return toByte(rd);
    }

    // local db uint16
    public short BlockRead_int_2(byte[] ffile)
    {
        // Reads two bytes little-endian into a signed short; bytes 0xFF, 0xFF give -1, not 65535.
        // A read past the end throws IndexOutOfBoundsException before offset changes.
        byte rd[] = new byte[2];
        System.arraycopy(ffile, offset, rd, 0, 2);
        offset += 2;
        return toShort(rd);
    }

    // local db uint32
    public int BlockRead_int_4(byte[] ffile)
    {
        // Little-endian like BlockRead_int_2, so bytes 0x01, 0x00, 0x00, 0x00 give 1. Values above
        // 0x7FFFFFFF come back negative.
        byte rd[] = new byte[4];
        System.arraycopy(ffile, offset, rd, 0, 4);
        offset += 4;
        return toInt(rd);
    }

    // local db int64
    public long BlockRead_int_8(byte[] ffile)
    {
        // Eight bytes, least significant first, via toLong; the cursor moves only after the copy
        // succeeds.
        byte rd[] = new byte[8];
        System.arraycopy(ffile, offset, rd, 0, 8);
        offset += 8;
        return toLong(rd);
    }

    // local db bytes
    public byte[] BlockRead_bytes(byte[] ffile, int len)
    {
        // Returns a fresh copy of len bytes; len 0 gives an empty array and leaves offset
        // unchanged, and a negative len throws.
        byte rd[] = new byte[len];
        System.arraycopy(ffile, offset, rd, 0, len);
        offset += len;
        return rd;
    }

    /**
     * The loop runs from the last byte down and overwrites temp each time, so the result is always
     * b[0]; an empty array gives 0.
     */
    public static byte toByte(byte[] b) {
        if(b.length < 1) return 0;
        byte temp = 0;
        for(int i = b.length - 1; i >= 0; i--) {
            temp = (byte)(b[i] & 0xFF);
        }
        return temp;
    }

    /**
     * Builds the value from the highest index down, shifting left 8 each step. For {0x34, 0x12}
     * the first step gives 0x12, then (0x12 << 8) + 0x34 = 0x1234. Arrays shorter than 2 give 0;
     * in longer arrays the higher bytes are shifted out of the short.
     */
    public static short toShort(byte[] b) {
        if(b.length < 2) return 0;
        short temp = 0;
        for(int i = b.length - 1; i >= 0; i--) {
            temp = (short)((temp << 8) + (b[i] & 0x00FF));
        }
        return temp;
    }

    /**
     * Same little-endian assembly as toShort over four or more bytes; fewer than 4 give 0, and
     * only the last four steps survive in the int.
     */
    public static int toInt(byte[] b) {
        if(b.length < 4) return 0;
        int temp = 0;
        for(int i = b.length - 1; i >= 0; i--) {
            temp = (temp << 8) + (b[i] & 0x00FF);
        }
        return temp;
    }

    /**
     * Same little-endian assembly into a long; arrays shorter than 8 give 0.
     */
    public static long toLong(byte[] b) {
        if(b.length < 8) return 0;
        long temp = 0;
        for(int i = b.length - 1; i >= 0; i--) {
            temp = (temp << 8) + (b[i] & 0x00FF);
        }
        return temp;
    }

    /**
     * Counts the non-null elements, e.g. [a, null, b] gives 2. An empty list gives 0, and a null
     * list throws NullPointerException on iterator().
     */
    public static <T> int GetNotNullCount(ArrayList<T> records)
    {
        int cnt = 0;
        // подсчитаем кол-во записей
        Iterator<T> recordIterator;

        recordIterator = records.iterator();
        while (recordIterator.hasNext())
        {
            T record = recordIterator.next();
            if (record != null)
            {
                cnt += 1;
            }
            else
            {
                // Each null element adds a pause of about 1 ms, so the run time grows with the
                // number of nulls. An interrupt is only printed; the loop goes on and the
                // interrupt flag stays cleared.
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return cnt;
    }

    /**
     * Codes 0 to 11 name the protection that caused the shutdown.
     */
    public static String CauseEmergencyShutdownToStr(byte code)
    {
        String s = "";
        switch (code)
        {
            case 0:
                s = "ТО 1";
                break;

            case 1:
                s = "ТО 2";
                break;

            case 2:
                s = "МТЗ 1";
                break;

            case 3:
                s = "МТЗ 2";
                break;

            case 4:
                s = "ЗП 1";
                break;

            case 5:
                s = "ЗП 2";
                break;

            case 6:
                s = "ЛЗШ";
                break;

            case 7:
                s = "ЗОФ";
                break;

            case 8:
                s = "ОЗЗ 1";
                break;

            case 9:
                s = "ОЗЗ 2";
                break;

            case 10:
                s = "ОЗЗ 3";
                break;

            case 11:
                s = "ЗДЗ";
                break;

            // The byte is printed signed, so 0xF0 gives "Код -16".
            default:
                s = "Код " + code;
                break;
        }

        return s;
    }

    /**
     * Codes 1 to 4 name the damaged phases; 0 and every other value give " - ".
     */
    public static String DamagedPhasesEmergencyShutdownToStr(byte code)
    {
        String s = "";
        switch (code)
        {
            case 1:
                s = "AB";
                break;

            case 2:
                s = "BC";
                break;

            case 3:
                s = "CA";
                break;

            case 4:
                s = "ABC";
                break;

            default:
                s = " - ";
                break;
        }

        return s;
    }

    /**
     * Codes 0 to 2 describe the shutdown outcome.
     */
    public static String ResultEmergencyShutdownToStr(byte code)
    {
        String s = "";
        switch (code)
        {
            case 0:
                s = "Срабатывание УРОВ";
                break;

            case 1:
                s = "Успешное отключение";
                break;

            case 2:
                s = "Неуспешное отключение";
                break;

            // As in CauseEmergencyShutdownToStr, unknown codes are shown as signed numbers after
            // "Код ".
            default:
                s = "Код " + code;
                break;
        }

        return s;
    }
}
