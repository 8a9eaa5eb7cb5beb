/*
 * Parses and holds the metadata of one oscillogram record: start time, duration, size,
 * start-reason code and record number, all read from a fixed-size block of a device reply. It also
 * turns a start-reason code into display text. There is one static EnumMap of labels per reason
 * enum. The static getters first resolve an integer code to an enum constant and then read its
 * label. Some getters resolve by ordinal and others by the enum's levelCode search. The long forms
 * add a "start reason" prefix, and manual start gets its own phrase. Only the byte constructor
 * fills fields from raw data.
 */
package com.dalnomex.altey01mobile.communication.Param;

import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;

import java.util.Date;
import java.util.EnumMap;
import java.util.TimeZone;

public class OscillInformations {

    /**
     * Set by the two non-default constructors; stays null when the byte constructor gets too short
     * an array.
     */
    public Date dateTimeFile;
    public long durationOsc;
    public long sizeFile;
    /**
     * Raw code from the single byte at offset+16; pass it to a GetReason* method for text.
     */
    public int reason;
    public int oscNum;
    /**
     * Device family given to the byte constructor; the other constructors leave it null.
     */
    TypeDeviceIris typeDeviceIris;

    /**
     * Bytes required after offset before the byte constructor parses anything; the fields it reads
     * lie in record bytes 0 through 18.
     */
    public static int CountByteOscillograms = 21;

    /**
     * Leaves every field at its default: zero numbers and null references.
     */
    public OscillInformations() {
    }


    /**
     * The int arguments are widened to long; reason, oscNum and typeDeviceIris keep their
     * defaults.
     */
    public OscillInformations(int sizeOsc, int duration, Date date) {
        sizeFile = sizeOsc;
        durationOsc = duration;
        dateTimeFile = date;
    }

    /**
     * If data is shorter than offset + 21, nothing is parsed and no exception is raised, so the
     * fields keep their defaults. For example, offset 21 needs data.length of at least 42.
     */
    public OscillInformations(byte[] data, int offset, TypeDeviceIris deviceIris) {
        typeDeviceIris = deviceIris;

        // 0-8 время пуска + 8-12 длительность осцилограммы + 12-16 размер + 16 код пуска + 17,18 - номер осцилограммы
        if (data.length >= CountByteOscillograms + offset) {
            // The 8-byte value is used as epoch milliseconds for Date.
            long time = Utils.LongintFromData1(data, offset, 8);
            // Subtracts the default zone's offset at that instant, so the stored value, read as
            // local wall-clock time, becomes the matching instant. At UTC+3 the shift is
            // 10,800,000 ms.
            dateTimeFile = new Date(time - TimeZone.getDefault().getOffset(time));

            durationOsc = UtilsModbus.GetDWordInd(data, offset + 8);
            sizeFile = UtilsModbus.GetDWordInd(data, offset + 12);
            // One byte only, so the code fits 0..255, which covers the Iris120 discrete-input
            // codes 0x80..0x8e.
            reason = UtilsModbus.getUnsignedInt(data[offset + 16]);
            // Two-byte record number taken from bytes 17 and 18 of the record.
            oscNum = UtilsModbus.GetWord(data, offset + 17);
        }

    }

    /**
     * Short labels for all 8 ReasonPuskOsc constants, read by GetReasonShortStr.
     */
    public static EnumMap<ReasonPuskOsc, String> ReasonList = new EnumMap<ReasonPuskOsc, String>(ReasonPuskOsc.class){
        {
            put(ReasonPuskOsc.REASON_manual_start, "Manual");
            put(ReasonPuskOsc.REASON_max_i, "Imax");
            put(ReasonPuskOsc.REASON_min_i, "Imin");
            put(ReasonPuskOsc.REASON_max_3i0, "3I0max");
            put(ReasonPuskOsc.REASON_max_u, "Umax");
            put(ReasonPuskOsc.REASON_min_u, "Umin");
            put(ReasonPuskOsc.REASON_max_3u0, "3U0max");
            put(ReasonPuskOsc.REASON_do,"DI");
        }

    };

    /**
     * Has a label for each of the 21 ReasonPuskOscNewVershion constants. Keys are enum constants,
     * so put order does not matter, and iteration follows declaration order.
     */
    public static EnumMap<ReasonPuskOscNewVershion, String> ReasonListNew = new EnumMap<ReasonPuskOscNewVershion, String>(ReasonPuskOscNewVershion.class){
        {
            put(ReasonPuskOscNewVershion.REASON_manual_start, "Manual");
            put(ReasonPuskOscNewVershion.REASON_max_i, "Imax");
            put(ReasonPuskOscNewVershion.REASON_min_i, "Imin");
            put(ReasonPuskOscNewVershion.REASON_max_3i0, "3I0max");
            put(ReasonPuskOscNewVershion.REASON_max_u, "Umax");
            put(ReasonPuskOscNewVershion.REASON_min_u, "Umin");
            put(ReasonPuskOscNewVershion.REASON_max_3u0, "3U0max");
            put(ReasonPuskOscNewVershion.REASON_I2max, "I2max");
            put(ReasonPuskOscNewVershion.REASON_DImax, "DImax");
            put(ReasonPuskOscNewVershion.REASON_U2max, "U2max");
            put(ReasonPuskOscNewVershion.REASON_Pmax, "Pmax");
            put(ReasonPuskOscNewVershion.REASON_Pmin, "Pmin");
            put(ReasonPuskOscNewVershion.REASON_Qmax, "Qmax");
            put(ReasonPuskOscNewVershion.REASON_Qmin, "Qmin");
            put(ReasonPuskOscNewVershion.REASON_Smax, "Smax");
            put(ReasonPuskOscNewVershion.REASON_Smin, "Smin");
            put(ReasonPuskOscNewVershion.REASON_DCosmin, "DCosmin");
            put(ReasonPuskOscNewVershion.REASON_DI2max, "DI2max");
            put(ReasonPuskOscNewVershion.REASON_D3I0max, "D3I0max");
            put(ReasonPuskOscNewVershion.REASON_DUmax, "DUmax");
            put(ReasonPuskOscNewVershion.REASON_do,"DI");
        }

    };

    /**
     * Labels for the 6 Ninja constants; iteration follows enum declaration order, not put order.
     */
    public static EnumMap<ReasonPuskOscNinja, String> ReasonShortListNinja = new EnumMap<ReasonPuskOscNinja, String>(ReasonPuskOscNinja.class){
        {
            put(ReasonPuskOscNinja.REASON_manual_start, "Manual");
            put(ReasonPuskOscNinja.REASON_MAX_I_OSC, "Imax");
            put(ReasonPuskOscNinja.REASON_MAX_U_OSC, "Umax");
            put(ReasonPuskOscNinja.REASON_MIN_I_OSC, "Imin");
            put(ReasonPuskOscNinja.REASON_MIN_U_OSC, "Umin");
            put(ReasonPuskOscNinja.REASON_do,"DO");
        }
    };


    /**
     * Values already hold the full Russian phrase with its prefix, so the Iris120 getters add no
     * prefix. Each of the 35 constants has an entry.
     */
    public static EnumMap<ReasonPuskOscIris120, String> ReasonListIris120 = new EnumMap<ReasonPuskOscIris120, String>(ReasonPuskOscIris120.class){
        {
            put(ReasonPuskOscIris120.REASON_manual_start, "Причина: Ручной пуск ");
            put(ReasonPuskOscIris120.REASON_max_i, "Причина пуска: Imax ");
            put(ReasonPuskOscIris120.REASON_min_i, "Причина пуска: Imin ");
            put(ReasonPuskOscIris120.REASON_max_3i0, "Причина пуска: 3I0max ");
            put(ReasonPuskOscIris120.REASON_max_u, "Причина пуска: Umax ");
            put(ReasonPuskOscIris120.REASON_min_u, "Причина пуска: Umin ");
            put(ReasonPuskOscIris120.REASON_max_3u0, "Причина пуска: 3U0max");
            put(ReasonPuskOscIris120.REASON_I2max, "Причина пуска: I2max");
            put(ReasonPuskOscIris120.REASON_DImax, "Причина пуска: DImax");
            put(ReasonPuskOscIris120.REASON_U2max, "Причина пуска: U2max");
            put(ReasonPuskOscIris120.REASON_Pmax, "Причина пуска: Pmax");
            put(ReasonPuskOscIris120.REASON_Pmin, "Причина пуска: Pmin");
            put(ReasonPuskOscIris120.REASON_Qmax, "Причина пуска: Qmax");
            put(ReasonPuskOscIris120.REASON_Qmin, "Причина пуска: Qmin");
            put(ReasonPuskOscIris120.REASON_Smax, "Причина пуска: Smax");
            put(ReasonPuskOscIris120.REASON_Smin, "Причина пуска: Smin");
            put(ReasonPuskOscIris120.REASON_DCosmin, "Причина пуска: DCosmin");
            put(ReasonPuskOscIris120.REASON_DI2max, "Причина пуска: DI2max");
            put(ReasonPuskOscIris120.REASON_D3I0max, "Причина пуска: D3I0max");
            put(ReasonPuskOscIris120.REASON_DUmax, "Причина пуска: DUmax");
            put(ReasonPuskOscIris120.REASON_do, "Причина пуска: Дискретный вход");
            put(ReasonPuskOscIris120.REASON_do1, "Причина пуска: Дискретный вход рюкзака № 1");
            put(ReasonPuskOscIris120.REASON_do2, "Причина пуска: Дискретный вход рюкзака № 2");
            put(ReasonPuskOscIris120.REASON_do3, "Причина пуска: Дискретный вход рюкзака № 3");
            put(ReasonPuskOscIris120.REASON_do4, "Причина пуска: Дискретный вход рюкзака № 4");
            put(ReasonPuskOscIris120.REASON_do5, "Причина пуска: Дискретный вход рюкзака № 5");
            put(ReasonPuskOscIris120.REASON_do6, "Причина пуска: Дискретный вход рюкзака № 6");
            put(ReasonPuskOscIris120.REASON_do7, "Причина пуска: Дискретный вход рюкзака № 7");
            put(ReasonPuskOscIris120.REASON_do8, "Причина пуска: Дискретный вход рюкзака № 8");
            put(ReasonPuskOscIris120.REASON_do9, "Причина пуска: Дискретный вход рюкзака № 9");
            put(ReasonPuskOscIris120.REASON_do10,"Причина пуска: Дискретный вход рюкзака № 10");
            put(ReasonPuskOscIris120.REASON_do11, "Причина пуска: Дискретный вход рюкзака № 11");
            put(ReasonPuskOscIris120.REASON_do12, "Причина пуска: Дискретный вход рюкзака № 12");
            put(ReasonPuskOscIris120.REASON_do13, "Причина пуска: Дискретный вход рюкзака № 13");
            put(ReasonPuskOscIris120.REASON_do14, "Причина пуска: Дискретный вход рюкзака № 14");
        }

    };

    /**
     * The index is taken as an ordinal. For example, 4 gives REASON_max_u and "Umax", and any
     * value outside 0..7 throws ArrayIndexOutOfBoundsException.
     */
    public static String GetReasonShortStr(int index)
    {
        return ReasonList.get(ReasonPuskOsc.values()[index]);
    }

    /**
     * Index 0 returns the manual-start phrase; others prepend the prefix, so 1 gives "Причина
     * пуска: Imax". The same 0..7 range applies.
     */
    public static String GetReasonStr(int index)
    {
        switch(ReasonPuskOsc.values()[index])
        {
            case REASON_manual_start: return "Причина: Ручной пуск ";

            default: return "Причина пуска: " + GetReasonShortStr(index);
        }
    }

    /**
     * Resolves by levelCode, so 0x35 gives "DI". Any unknown code falls back to manual start and
     * "Manual" instead of throwing.
     */
    public static String GetReasonShortStrNew(int index)
    {
        return ReasonListNew.get(ReasonPuskOscNewVershion.getValueByIndex(index));
    }

    /**
     * Returns the full stored phrase; for example, 0x83 gives the backpack discrete input № 3
     * text. Unknown codes give the manual-start phrase.
     */
    public static String GetReasonShortIris120(int index)
    {
        return ReasonListIris120.get(ReasonPuskOscIris120.getValueByIndex(index));
    }

    /**
     * Manual start, and every unknown code that falls back to it, returns the same phrase as the
     * map's manual entry.
     */
    public static String GetReasonStrIris120(int index)
    {
        switch(ReasonPuskOscIris120.getValueByIndex(index))
        {
            case REASON_manual_start: return "Причина: Ручной пуск ";

            default: return GetReasonShortIris120(index);
        }
    }

    /**
     * For example, 7 gives "Причина пуска: I2max" and 0x35 gives "Причина пуска: DI"; unmatched
     * codes give the manual-start phrase.
     */
    public static String GetReasonStrNew(int index)
    {
        switch(ReasonPuskOscNewVershion.getValueByIndex(index))
        {
            case REASON_manual_start: return "Причина: Ручной пуск ";

            default: return "Причина пуска: " + GetReasonShortStrNew(index);
        }
    }

    /**
     * The index is an ordinal in 0..5; for example, 5 gives "DO", and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String GetReasonShortStrNinja(int index)
    {
        return ReasonShortListNinja.get(ReasonPuskOscNinja.values()[index]);
    }

    /**
     * Index 0 yields the manual-start phrase. Indices 1 to 5 take the prefix plus the Ninja label,
     * so 4 gives "Причина пуска: Imax", and larger indices throw.
     */
    public static String GetReasonStrNinja(int index)
    {
        switch(ReasonPuskOscNewVershion.values()[index])
        {
            case REASON_manual_start: return "Причина: Ручной пуск ";

            default: return "Причина пуска: " + GetReasonShortStrNinja(index);
        }
    }

    /**
     * Display text slots; no code in this class assigns them, so they start null.
     */
    public String reasonStr;
    public String reasonStrShort;
}
