/*
 * Declares an empty class with no fields or methods.
 */
package com.dalnomex.altey01mobile.base;

public class JournalLoader {
}
