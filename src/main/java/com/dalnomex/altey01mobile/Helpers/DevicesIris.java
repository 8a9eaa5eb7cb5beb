/*
 * Device families; the converter uses each constant's ordinal to pick its analog signal-name list.
 */
package com.dalnomex.altey01mobile.Helpers;

public enum DevicesIris {
    IrisClassic,
    IrisNinja,
    IrisBigBoss
}
