package com.dalnomex.altey01mobile.base.model;

import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;

import java.util.ArrayList;

public class JournalStuctureEvent extends Signal {
    /**TEJournalInfo = packed record // Информация об журнале событий
     *NBI: LongWord;          // количество БИ
     *NBO: LongWord;          // количество диагностических сигналов
     *NBIS: LongWord;         // количество выходов
     *NBOS: LongWord;
     *NFLOS: LongWord;
     *NAOS: LongWord;
     *NACCU: LongWord;
     *end;
     * */
public int NBI  = 0;        // количество БИ
/**
 * The counts and the lists below are separate fields. The lists stay null until assigned, so NBI
 * need not match BIs.size().
 */
public int NBO = 0;         // количество диагностических сигналов
public int NBIS = 0;        // количество выходов
public int NBOS = 0;
public int NFLOS = 0;
public int NAOS = 0;
public int NACCU = 0;

public ArrayList<EventDescriptor> BIs = null;
public ArrayList<EventDescriptor> BOs = null;
public ArrayList<EventDescriptor> BISs = null;
public ArrayList<EventDescriptor> BOSs = null;
public ArrayList<EventDescriptor> FLOSs = null;
public ArrayList<EventDescriptor> AOSs = null;
/**
 * A fixed array, unlike the lists above, so its length is fixed when it is assigned.
 */
public EventDescriptor[] ACCUs = null;

public JournalStuctureEvent() {
}

public JournalStuctureEvent(byte[] data, int startIndex) {
    if (data.length < startIndex + 7 * 4) return;
    NBI = (int) UtilsModbus.GetDWordInd(data, startIndex);
    NBO = (int) UtilsModbus.GetDWordInd(data, startIndex + 4);
    NBIS = (int) UtilsModbus.GetDWordInd(data, startIndex + 8);
    NBOS = (int) UtilsModbus.GetDWordInd(data, startIndex + 12);
    NFLOS = (int) UtilsModbus.GetDWordInd(data, startIndex + 16);
    NAOS = (int) UtilsModbus.GetDWordInd(data, startIndex + 20);
    NACCU = (int) UtilsModbus.GetDWordInd(data, startIndex + 24);
}

}
