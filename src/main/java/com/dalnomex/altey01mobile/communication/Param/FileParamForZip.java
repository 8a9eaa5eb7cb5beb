/*
 * Declares an empty type with no fields or methods.
 */
package com.dalnomex.altey01mobile.communication.Param;

public class FileParamForZip {
}
