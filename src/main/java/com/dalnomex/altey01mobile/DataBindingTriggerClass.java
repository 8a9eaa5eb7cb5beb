/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalnomex.altey01mobile;

public class DataBindingTriggerClass {
}
