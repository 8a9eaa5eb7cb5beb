/*
 * Declares two view-click callbacks, onDownClick and onCancelDownClick, with no row position.
 */
package com.dalnomex.altey01mobile.ui.adapter;

import android.view.View;

public interface OscilClickHandler {
    void onDownClick(View v);
    void onCancelDownClick(View v);
}
