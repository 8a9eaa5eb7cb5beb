/*
 * Unit multiplier for a displayed value: none, kilo (divided by 1e3) or mega (divided by 1e6).
 */
package com.dalnomex.altey01mobile.communication.devices;

enum  Dimension
{
    K_ONE,
    K_KILO,
    K_MEGA,
};
