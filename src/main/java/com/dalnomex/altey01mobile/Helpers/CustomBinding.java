/*
 * Data-binding adapter for the imageFromDrawable attribute: it sets a TextView's background from a
 * drawable and ignores null.
 */
package com.dalnomex.altey01mobile.Helpers;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class CustomBinding {

    @BindingAdapter("imageFromDrawable")
    public static void loadImage(TextView view, Drawable d) {
        if (d != null)
            view.setBackground(d);
    }

}
