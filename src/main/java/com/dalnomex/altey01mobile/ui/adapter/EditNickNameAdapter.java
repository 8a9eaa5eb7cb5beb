/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.dalnomex.altey01mobile.ui.adapter;

public class EditNickNameAdapter {
}
