package com.dalnomex.altey01mobile.halpers.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Decoders of device data and the texts of its time stamps. Register values (GetWord, GetDWord,
 * GetFloat, GetDDWord) are big-endian, as Modbus sends registers; records of the device's memory
 * (GetDWordInd, GetDword, GetDDWord2, GetFloat1) are little-endian. Time stamps count micro- (Mks)
 * or milliseconds (Ms) from 1970 on the device's clock; the offset, in seconds, is added.
 */
public class UtilsModbus {

    private static long bigEndian(byte[] data, int start, int count) {
        long value = 0;
        for (int i = 0; i < count; i++)
            value = (value << 8) | (data[start + i] & 0xFF);
        return value;
    }

    public static int GetWord(byte[] data, int start) {
        return (int) bigEndian(data, start, 2);
    }

    public static long GetDWord(byte[] data, int start) {
        return bigEndian(data, start, 4);
    }

    public static long GetDDWord(byte[] data, int start) {
        return bigEndian(data, start, 8);
    }

    public static float GetFloat(byte[] data, int start) {
        return Float.intBitsToFloat((int) bigEndian(data, start, 4));
    }

    public static long GetDWordInd(byte[] data, int start) {
        return Utils.LongintFromData1(data, start, 4);
    }

    /** A little-endian 16-bit word, as the 2-byte fields of the device's records are kept. */
    public static long GetDword(byte[] data, int start) {
        return Utils.LongintFromData1(data, start, 2);
    }

    public static long GetDDWord2(byte[] data, int start) {
        return Utils.LongintFromData1(data, start, 8);
    }

    public static float GetFloat1(byte[] data, int start) {
        return Float.intBitsToFloat((int) Utils.LongintFromData1(data, start, 4));
    }

    public static int getUnsignedInt(byte b) {
        return b & 0xFF;
    }

    private static String format(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static String getTimeFromStampMks(long stamp, short offsetSec) {
        return format("HH:mm:ss.SSS", stamp / 1000 + offsetSec * 1000L);
    }

    public static String getDateFromStampMks(long stamp, short offsetSec) {
        return format("dd.MM.yyyy", stamp / 1000 + offsetSec * 1000L);
    }

    public static String getTimeFromStampMs(long stamp, short offsetSec) {
        return format("HH:mm:ss.SSS", stamp + offsetSec * 1000L);
    }

    public static String getDateFromStampMs(long stamp, short offsetSec) {
        return format("dd.MM.yyyy", stamp + offsetSec * 1000L);
    }

    public static String getDateTimeFromStampMs(long stamp) {
        return format("dd.MM.yyyy HH:mm:ss.SSS", stamp);
    }

    /** File-name stamp of a configuration file; its date counts seconds from 1970. */
    public static String getDateTimeFromStampFC(long stamp) {
        return format("yyyyMMdd_HHmmss", stamp * 1000L);
    }

    public static String getDateTimeFromStampUnderlineMks(long stamp) {
        return format("yyyyMMdd_HHmmss", stamp / 1000);
    }

    public static String getDateTimeFromStampUnderlineMs(long stamp) {
        return format("yyyyMMdd_HHmmss", stamp);
    }

    public static String getDateTimeFromStampUnderlineMksLikeKiwi(long stamp) {
        return format("yyyy-MM-dd_HH-mm-ss", stamp / 1000);
    }

    public static String getDateTimeFromStampUnderlineMsLikeKiwi(long stamp) {
        return format("yyyy-MM-dd_HH-mm-ss", stamp);
    }
}
