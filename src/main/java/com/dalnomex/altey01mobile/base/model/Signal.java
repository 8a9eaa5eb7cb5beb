package com.dalnomex.altey01mobile.base.model;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/**
 * Base for settings and records. Subclasses may hide Down and obsDown with their own fields, as
 * Setting does.
 */
public class Signal extends ViewModel {
    // общий класс для каждой сущности.
    // полное имя строится как bti_fullname_NNNN
    // где NNNN - номер минилибы (с нуля!!!), например, ufunc
    // биты начинаются с нуля !!!

    //***********************************************************************
    public boolean SystemInvisible = false; // сделано обзательно для исключения сигналов, у которых начинется shortname на SYS - связанных непосредственно с системными
    public int Id = 0; // индекс, с которыми записаны сигналы в битстринги bindings (с 1-го до последнего)
    public String ShortName = "";
    public int AddrModbus = 0;
    public int Bit = 0;
    public byte Use = 0;
    public short T = 0;
    public int baseNom = 0; // номер базовой программы (можно использовать для разруливания окраски уставок)
    public String FullName = "";
    public String Lim = "";
    public boolean DebugComtrade = false;
    public byte CodeUnit = 0;
    public byte BindingSourceValue = 0;
    public byte BindingSourceType = 0;
    public short BindingSourceRef = 0;
    //----------------------------------------------------------------
    // юзаем как bool (включен/выключен) - для любого типа данных
    public boolean Down = false;
    /**
     * Separate from Down. Writing Down does not notify bound views, so set both to keep them in
     * step.
     */
    public ObservableBoolean obsDown = new ObservableBoolean(false);
    //----------------------------------------------------------------
    public String Units = "";

}
