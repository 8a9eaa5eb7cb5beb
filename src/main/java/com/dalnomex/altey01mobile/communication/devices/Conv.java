/*
 * Static converters for data binding: text to and from long and Float, with @InverseMethod pairs
 * for two-way binding. It also has decimal formatting helpers and boolean to View visibility
 * mappings.
 */
package com.dalnomex.altey01mobile.communication.devices;

import android.view.View;

import androidx.databinding.InverseMethod;

import java.text.DecimalFormat;

public class Conv {
    @InverseMethod("stringToLong")
    public static String longToString(long value){
        return String.valueOf(value);
    }

    public static long stringToLong(String value){
        // Null, empty or non-numeric text, such as a lone minus while typing, gives 0.
        try {
            return value != null && value.length() > 0 ? Long.parseLong(value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns the value, the pattern and the formatted result joined by two spaces; with "0.00"
     * and 3.14159 in a point-separator locale this gives "3.14159  0.00  3.14".
     */
    public static String customFormat(String pattern, double value ) {
        DecimalFormat myFormatter = new DecimalFormat(pattern);
        return value + "  " + pattern + "  " + myFormatter.format(value);
    }

    public static String formatAuto(double f1) {
        // Always four fraction digits and at least one integer digit: 2.5 becomes "2.5000" and
        // 1.23456 becomes "1.2346", with the decimal separator of the default locale.
        DecimalFormat f = new DecimalFormat("####0.0000");
        return f.format(f1);
    }

    public static String formatPattern(String pattern, double f1) {
        DecimalFormat f = new DecimalFormat(pattern);
        return f.format(f1);
    }

    /**
     * PadLExtHash(3) gives "###"; zero or negative counts give an empty string.
     */
    public static String PadLExtHash(int count){
        String result = "";
        for (int i = 0; i < count; i++)
            result += "#";

        return result;
    }

    @InverseMethod("stringToFloat")
    public static String floatToString(Float value){
        return formatAuto(value);
    }

    public static Float stringToFloat(String value){
        Float tempFloat = 0.0f;
        // Null, empty or non-numeric text gives 0.0. A decimal comma, as floatToString writes it in
        // such locales, is read as a point.
        try {
            tempFloat = value != null && value.length() > 0 ? Float.parseFloat(value.replace(',', '.')) : tempFloat;
        } catch (NumberFormatException e) {
        }
        return tempFloat;
    }

    public static boolean signCharToBool(String sign){
        return sign.equals("+");
    }

    /**
     * An identity that is its own inverse, letting a two-way boolean binding pass through a
     * converter.
     */
    @InverseMethod("boolToBool")
    public static boolean boolToBool(boolean bVal){
        return bVal;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    public static int boolToVis(boolean bVal){
        return bVal ? View.VISIBLE : View.GONE;
    }

    public static int boolToVisInverse(boolean bVal){
        return bVal ? View.GONE : View.VISIBLE;
    }

    /**
     * Same mapping as boolToVisInverse.
     */
    public static int boolToVisInverseTemp(boolean bVal){
        return bVal ? View.GONE : View.VISIBLE;
    }

}
