package com.dalnomex.altey01mobile.base.model;

import androidx.databinding.ObservableBoolean;

/**
 * TBI = packed record // Дискретные входы
 * UnitAddress: Integer; // адрес блока ввода вывода (0 - центральный, 1 и выше - * дополнительные)
 * Number: Word; // порядковый номер в группе
 * Cleat: SoftString; // условие очистки сигнала
 * ReadOnly: Softstring; // условие невозможности сброса
 * BindingCount: Byte;
 * Bindings: array [0...TBISection.HotBindingsCount() - 1 ] of TBinding;
 * Contact: Integer;  // 0 - normal closed; 1 - normal opened
 * Down: Boolean;  // может быть только у п. входов
 * end;
 * <p>
 * ''BI_BlinkShortNames''  : begin Result := FHidden; end;
 * ''BI_BO_BlinkShortNames'': begin Result := FNotInSetDefault; end;
 * ''BO_BlinkShortNames''  : begin Result := FRegistersLocal; end;
 */

public class BI_BO extends Signal {
    /**
     * Shared by discrete inputs and outputs (fpBIs and fpBOs in BinModel). UnitAddress 0 is the
     * central unit; 1 and up are additional units.
     */
    public int UnitAddress = 0;
    public int Number = 0;
    public String Cleat = "";
    public String ReadOnly = "";

    /**
     * A signed byte: counts above 127 read negative unless masked with & 0xFF.
     */
    public byte BindingCount = 0;
    public Binding[] Bindings = null;
    public int Contact = 0;

    public boolean Down = false;
    public ObservableBoolean obsDown = new ObservableBoolean(false);

    public BI_BO() {
    }

    /**
     * Id, AddrModbus, ShortName and FullName are inherited from Signal. ReadOnly, Bindings and
     * Down keep their defaults.
     */
    public BI_BO(int UnitAdr, int Numb, int ID, int AddsMb, String shName, String fullName, String cleat, int contact) {
        UnitAddress = UnitAdr;
        Number = Numb;
        Id = ID;
        AddrModbus = AddsMb;
        ShortName = shName;
        FullName = fullName;
        Cleat = cleat;
        Contact = contact;
    }
}
