/*
 * Turns a device's configuration codes into a list of displayable characteristics and a
 * dash-separated designation string. The array holds one ParamCharact for each
 * EnumCharactDeviceIris constant before ECD_COUNT. Each entry exposes its visibility and its short
 * and long names as observables, so bound views refresh when InitCharactData sets them.
 * InitCharactData runs from the seven-argument constructor, or later on a default-built object. It
 * walks the characteristics in a fixed order, labels each entry and appends a segment to the
 * formula, which is published in mFormula at the end.
 */
package com.dalnomex.altey01mobile.communication.devices;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class CharactDeviceIris {
    /**
     * One characteristic; it is a non-static inner class, so each instance is tied to its
     * enclosing CharactDeviceIris.
     */
    public class ParamCharact{
        public EnumCharactDeviceIris Id;
        public ObservableBoolean isVisible = new ObservableBoolean();
        public ObservableField<String> nameShort = new ObservableField<>();
        public ObservableField<String> name = new ObservableField<>();

        public ParamCharact(EnumCharactDeviceIris id){
            this.Id = id;
        }
    }

    /**
     * Slot i holds the constant with ordinal i, which lets the code index by X.ordinal(); every
     * constant used here must come before ECD_COUNT, or the index is out of range.
     */
    public ParamCharact[] Charact = new ParamCharact[EnumCharactDeviceIris.ECD_COUNT.ordinal()];

    public ObservableField<String> mFormula = new ObservableField<>();

    /**
     * Entries start hidden and unlabelled until InitCharactData is called.
     */
    public CharactDeviceIris(){
        for (int i = 0; i < Charact.length; i++){
            Charact[i] = new ParamCharact(EnumCharactDeviceIris.values()[i]);
        }
    }

    public CharactDeviceIris(int reserv, int typeDesktop, int numberU, int numberI, int numberUPit, int RS485, int numberDIDO){
        for (int i = 0; i < Charact.length; i++){
            Charact[i] = new ParamCharact(EnumCharactDeviceIris.values()[i]);
        }

        InitCharactData(reserv, typeDesktop, numberU, numberI, numberUPit, RS485, numberDIDO);
    }

    /**
     * Example: typeDesktop 0, numberU 1, numberI 0, numberUPit 220, RS485 1 and numberDIDO 2 give
     * size 96, 400V, 5A, 220V, RS and 11, so mFormula becomes "ИРИС-МИ-96-400V-5A-220V-RS-11".
     */
    public void InitCharactData(int reserv, int typeDesktop, int numberU, int numberI, int numberUPit, int RS485, int numberDIDO){
        String strFormula = "";

        Charact[EnumCharactDeviceIris.ECD_charact1.ordinal()].isVisible.set(true);
        Charact[EnumCharactDeviceIris.ECD_charact1.ordinal()].name.set("многофункциональный измеритель");
        Charact[EnumCharactDeviceIris.ECD_charact1.ordinal()].nameShort.set("МИ");

        Charact[EnumCharactDeviceIris.ECD_charactSize.ordinal()].isVisible.set(true);

        // A zero size code falls back to 96, which is used both in the labels and in the formula.
        int size = typeDesktop;
        if (size == 0){
            size = 96;
        }

        Charact[EnumCharactDeviceIris.ECD_charactSize.ordinal()].nameShort.set(String.valueOf(size));
        Charact[EnumCharactDeviceIris.ECD_charactSize.ordinal()].name.set("габаритный размер передней панели " + String.valueOf(size) + "x" + String.valueOf(size));

        strFormula = "ИРИС-МИ-" + String.valueOf(size) + "-";

        // Code 1 means 400 V and code 0 means 100 V; any other code leaves nomU at 0, which hides
        // the entry and writes "X-".
        int nomU = 0;
        if (numberU == 1)
            nomU = 400;
        else if (numberU == 0)
            nomU = 100;

        // Hidden first so that a repeated call with an unknown code hides a row shown earlier; its
        // names keep their old text.
        Charact[EnumCharactDeviceIris.ECD_charactNomU.ordinal()].isVisible.set(false);

        if (nomU != 0){
            Charact[EnumCharactDeviceIris.ECD_charactNomU.ordinal()].isVisible.set(true);
            Charact[EnumCharactDeviceIris.ECD_charactNomU.ordinal()].nameShort.set(String.valueOf(nomU) + "V");
            Charact[EnumCharactDeviceIris.ECD_charactNomU.ordinal()].name.set("номинальное измеряемое напряжение");

            strFormula+=String.valueOf(nomU) + "V-";
        }
        else{
            strFormula+="X-";
        }

        // Code 1 gives 1 A and code 0 gives 5 A; any other code gives "X-", as for voltage.
        int nomI = 0;
        if (numberI == 1)
            nomI = 1;
        else if (numberI == 0)
            nomI = 5;

        Charact[EnumCharactDeviceIris.ECD_charactNomI.ordinal()].isVisible.set(false);

        if (nomI != 0){
            Charact[EnumCharactDeviceIris.ECD_charactNomI.ordinal()].isVisible.set(true);
            Charact[EnumCharactDeviceIris.ECD_charactNomI.ordinal()].nameShort.set(String.valueOf(nomI) + "A");
            Charact[EnumCharactDeviceIris.ECD_charactNomI.ordinal()].name.set("номинальный измеряемый ток");

            strFormula+=String.valueOf(nomI) + "A-";
        }
        else{
            strFormula+="X-";
        }

        // The supply voltage is used as given, without a code table, and is always shown.
        Charact[EnumCharactDeviceIris.ECD_charactPower.ordinal()].isVisible.set(true);
        Charact[EnumCharactDeviceIris.ECD_charactPower.ordinal()].name.set("напряжение питания");
        Charact[EnumCharactDeviceIris.ECD_charactPower.ordinal()].nameShort.set(String.valueOf(numberUPit) + "V");

        strFormula+=String.valueOf(numberUPit) + "V-";

        // Only exactly 1 enables RS-485; 0, 2 or negative values hide it.
        if (RS485 == 1){
            Charact[EnumCharactDeviceIris.ECD_charactRs.ordinal()].isVisible.set(true);
            Charact[EnumCharactDeviceIris.ECD_charactRs.ordinal()].name.set("интерфейс RS-485");
            Charact[EnumCharactDeviceIris.ECD_charactRs.ordinal()].nameShort.set("RS");

            strFormula+="RS-";
        }
        else{
            Charact[EnumCharactDeviceIris.ECD_charactRs.ordinal()].isVisible.set(false);

            strFormula+="X-";
        }

        // Any positive count yields the fixed text "11"; this last segment has no trailing dash.
        if (numberDIDO > 0){
            Charact[EnumCharactDeviceIris.ECD_charactDido.ordinal()].isVisible.set(true);
            Charact[EnumCharactDeviceIris.ECD_charactDido.ordinal()].name.set("один дискретный вход и выход");
            Charact[EnumCharactDeviceIris.ECD_charactDido.ordinal()].nameShort.set("11");

            strFormula+="11";
        }
        else{
            Charact[EnumCharactDeviceIris.ECD_charactDido.ordinal()].isVisible.set(false);

            strFormula+="X";
        }

        // Set once at the end so observers see only the finished string, never a partial one.
        mFormula.set(strFormula);

    }
}
