/*
 * Two shared lists of unit labels. Arrays.asList makes them fixed-size, so add or remove throws,
 * though set works; main does nothing.
 */
package com.dalnomex.altey01mobile.communication.devices;

import java.util.Arrays;
import java.util.List;

public class Iris120Measure {
    public static List<String> listValDimU1 = Arrays.asList("В","А");
    public static List<String> listValDimI1 = Arrays.asList("А","В","–");

    public static void main(String args[]) {
    }
}
