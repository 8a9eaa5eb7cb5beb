/*
 * Two lookup tables keyed by IdPoDevice. The first gives each threshold's name, unit and
 * comparison sign, read by index through three getters. The second lists which IdReadSignIris120
 * measurements each threshold applies to.
 */
package com.dalnomex.altey01mobile.communication.devices;

import java.util.EnumMap;

public class Iris120ReasonForSettings
{

    /**
     * Double-brace initialisation: an anonymous EnumMap subclass fills itself in its instance
     * initialiser. Each array is {name, unit, sign}; the min thresholds use ≤ and the max
     * thresholds use ≥.
     */
    static EnumMap<IdPoDevice, String[]> SettingsReasonSettings        = new EnumMap<IdPoDevice, String[]>(IdPoDevice.class)
    {{
        put(IdPoDevice.PO_MIN_U_OSC,    new String[]{"Umin",    "В",    "≤"});
        put(IdPoDevice.PO_MIN_I_OSC,    new String[]{"Imin",    "А",    "≤"});
        put(IdPoDevice.PO_MAX_U_OSC,    new String[]{"Umax",    "В",    "≥"});
        put(IdPoDevice.PO_MAX_I_OSC,    new String[]{"Imax",    "А",    "≥"});
    }};

    /**
     * PO_COUNT has no entry, so for it, or for null, get returns null and indexing throws
     * NullPointerException.
     */
    static public String GetName(IdPoDevice id)
    {
        return SettingsReasonSettings.get(id)[0];
    }

    static public String GetDimenshion(IdPoDevice id)
    {
        return SettingsReasonSettings.get(id)[1];
    }

    static public String GetZnakPo(IdPoDevice id)
    {
        return SettingsReasonSettings.get(id)[2];
    }

    /**
     * Min and max of the same quantity map to the same pair, e.g. both voltage thresholds map to
     * u1 and u2. get returns the stored array itself, so writing to it changes what every caller
     * sees.
     */
    public static EnumMap<IdPoDevice, IdReadSignIris120[]> MeasureByReason       = new EnumMap<IdPoDevice, IdReadSignIris120[]>(IdPoDevice.class)
    {{
        put(IdPoDevice.PO_MIN_U_OSC,    new IdReadSignIris120[]{IdReadSignIris120.IVA_ID_MEASURE_u1, IdReadSignIris120.IVA_ID_MEASURE_u2});
        put(IdPoDevice.PO_MIN_I_OSC,    new IdReadSignIris120[]{IdReadSignIris120.IVA_ID_MEASURE_i1, IdReadSignIris120.IVA_ID_MEASURE_i2});
        put(IdPoDevice.PO_MAX_U_OSC,    new IdReadSignIris120[]{IdReadSignIris120.IVA_ID_MEASURE_u1, IdReadSignIris120.IVA_ID_MEASURE_u2});
        put(IdPoDevice.PO_MAX_I_OSC,    new IdReadSignIris120[]{IdReadSignIris120.IVA_ID_MEASURE_i1, IdReadSignIris120.IVA_ID_MEASURE_i2});
    }};

    public static void main(String args[])
    {

    }
}
