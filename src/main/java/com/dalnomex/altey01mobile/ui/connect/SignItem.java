package com.dalnomex.altey01mobile.ui.connect;

/**
 * One entry of the signal text tables: the register that holds the signal, its bit and the text
 * shown for it.
 */
public class SignItem {
    public int register;
    public int bit;
    public String text;

    public SignItem(int register, int bit, String text) {
        this.register = register;
        this.bit = bit;
        this.text = text;
    }
}
