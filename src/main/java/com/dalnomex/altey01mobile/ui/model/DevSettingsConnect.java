/*
 * Holds one device connection entry, made of a BLE name, a display name and a MAC address, each
 * replaceable through its setter. Instances compare by value, so two entries with the same three
 * strings are equal in lists or hash sets.
 */
package com.dalnomex.altey01mobile.ui.model;

import java.util.Objects;

public class DevSettingsConnect {
    private String bleName_;
    private String name_;
    private String macAddr_;

    /**
     * Leaves the MAC address null until SetMacAddr is called. equals treats null as matching only
     * another null.
     */
    public DevSettingsConnect(String bleName, String name) {
        bleName_ = bleName;
        name_ = name;

    }
    public DevSettingsConnect(String bleName, String name,String macAddr) {
        bleName_ = bleName;
        name_ = name;
        macAddr_=macAddr;

    }
    public void SetBleName(String bleName) {
        bleName_ = bleName;
    }
    public void SetName(String name) {
        name_ = name;
    }
    public void SetMacAddr(String macAddr) {
        macAddr_ = macAddr;
    }
    public String GetBleName() {
        return bleName_;
    }

    public String GetName() {
        return name_;
    }
    public String GetMacAddr() {
        return macAddr_;
    }

    /**
     * Compares all three fields by value; any of them may be null, as the MAC address is after the
     * two-argument constructor. hashCode uses the same three fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DevSettingsConnect that = (DevSettingsConnect) o;
        return Objects.equals(GetBleName(), that.GetBleName()) && Objects.equals(GetName(), that.GetName()) && Objects.equals(GetMacAddr(), that.GetMacAddr());
    }

    @Override
    public int hashCode() {
        return Objects.hash(GetBleName(), GetName(), GetMacAddr());
    }
}
