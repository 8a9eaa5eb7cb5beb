/*
 * Single-method callback for reacting to a back press.
 */
package com.dalnomex.altey01mobile;

public interface OnBackPressedListener {
    void onBackPressed();
}
