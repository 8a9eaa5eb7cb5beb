/*
 * Turns a raw float reading into display text. calc_auto_params scales a value into kilo or mega
 * and picks decimal places. get_meas_params chooses between that automatic scaling and units
 * forced by the caller, then formats the number with a unit suffix. MeasShowData is the record
 * both methods fill; get_meas_params creates a new one on each call, so calls share no state.
 */
package com.dalnomex.altey01mobile.communication.devices;

public class ConverterMeasure {

    public static class MeasShowData
    {
        public Dimension k;
        public float val;
        public long dp;
        public boolean isAdcHi;
        public boolean isNotValid;

        MeasShowData() {}
    }

    /**
     * Divides by 1e6 or 1e3 once the magnitude reaches that power, then picks decimals from the
     * scaled value, giving negatives one place fewer. For example, 1500 becomes 1.5 kilo with 3
     * decimals, -2500000 becomes -2.5 mega with 2, and -500 stays unscaled with 0. NaN fails every
     * comparison, so it stays K_ONE with 0 decimals.
     */
    public static float calc_auto_params(float f, MeasShowData measShowData) {
        if (Math.abs(f)>=1e6f) {
            f=f/1e6f;
            measShowData.k=Dimension.K_MEGA;
        } else if (Math.abs(f)>=1e3f) {
            f=f/1e3f;
            measShowData.k=Dimension.K_KILO;
        } else {
            measShowData.k=Dimension.K_ONE;
        }

        if (0.0f <= f && f < 10.0f) {
            measShowData.dp = 3;
        } else if ((10.0f <= f && f < 100.0f) || (-10.0f < f && f < 0.0f)) {
            measShowData.dp = 2;
        } else if ((100.0f <= f && f < 1000.0f) || (-100.0f < f && f <= -10.0f)) {
            measShowData.dp = 1;
        } else {
            measShowData.dp = 0;
        }
        return f;
    }

    public static String get_meas_params(Meas id, float valRaw) {
        return get_meas_params(id, valRaw, true, false, false, 0,0);
    }

    public static String get_meas_params(Meas id, float valRaw, boolean auto, boolean isAutoK, boolean hasDpField, long meas_mode, long dpNear) {
        MeasShowData measShowData = new MeasShowData();

        switch (id)
        {

            case IVA_ID_MEASURE_ia_av                : measShowData.dp = 3; break;
            case IVA_ID_MEASURE_ic_av                : measShowData.dp = 3; break;
            case IVA_ID_MEASURE_uab_av:
            case IVA_ID_MEASURE_ubc_av:
                if (meas_mode == 1)
                {
                    measShowData.dp = 2;
                } else
                {
                    measShowData.dp = 1;
                }
                break;
            case IVA_ID_MEASURE_3u0_av               : measShowData.dp = 1; break;
            case IVA_ID_MEASURE_f_av                 : measShowData.dp = 2; break;
            case IVA_ID_MEASURE_cosFi_av             : measShowData.dp = 3; break;
            default: break;

        }

        if (auto)
        {
            //автоматически подбираем единицы
            measShowData.val = calc_auto_params(valRaw, measShowData);
        }
        else
        {
            //принудительно выставляем единицы
            measShowData.val = valRaw;
            // Forced mode starts from unscaled units and the caller's decimals; the branches below
            // may rescale the value, but dp stays dpNear on every path.
            measShowData.dp = dpNear;
            measShowData.k = Dimension.K_ONE;

            // hasDpField takes priority over isAutoK. Capitalised S, P and Q _av ids are forced to
            // mega, so 2500000 shows as 2.5. Other ids get automatic kilo or mega scaling but keep
            // dpNear decimals.
            if (hasDpField)
            {
                switch (id)
                {
                    case IVA_ID_MEASURE_S_av:
                    case IVA_ID_MEASURE_P_av:
                    case IVA_ID_MEASURE_Q_av:
                    measShowData.k = Dimension.K_MEGA;
                    measShowData.val /= 1e6f;
                    break;

                    default:
                    measShowData.val = calc_auto_params(valRaw, measShowData);
                    measShowData.dp = dpNear;
                    break;
                }
            }
            else if (isAutoK)
            {
                // Reached only without hasDpField; the listed ids always show in kilo, e.g. 230
                // becomes 0.23, and other ids stay unscaled.
                switch (id)
                {
                    case IVA_ID_MEASURE_Ia_av:
                    case IVA_ID_MEASURE_Ic_av:
                    case IVA_ID_MEASURE_Uab_av:
                    case IVA_ID_MEASURE_Ubc_av:
                    case IVA_ID_MEASURE_3U0_av:

                    case IVA_ID_MEASURE_S_av:
                    case IVA_ID_MEASURE_P_av:
                    case IVA_ID_MEASURE_Q_av:

                    measShowData.k = Dimension.K_KILO;
                    measShowData.val /= 1000f;
                    break;

                    default:
                    break;
                }
            }


        }

        String sdp = "";
        String sk = "";

        // For example, dp 2 builds "%.2f"; String.format uses the default locale, so the decimal
        // separator may be a comma.
        sdp = "%." + String.valueOf(measShowData.dp) + "f";
        sk = (measShowData.k == Dimension.K_KILO) ? " к" : "";
        sk = (measShowData.k == Dimension.K_MEGA) ? " М" : sk;

        // A space always separates number and suffix, so 1.5 kilo with 3 decimals yields "1.500",
        // a space, then " к", and unscaled values end in one space.
        return String.format(sdp, measShowData.val) + " " + sk;

    }
}
