package com.dalnomex.altey01mobile.ui.style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;

/**
 * A container that shows its content when expanded and hides it when collapsed. It starts
 * collapsed.
 */
public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        setVisibility(View.VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(View.GONE);
    }

    /** Binding adapter: expands or collapses the layout after the bound flag. */
    @BindingAdapter("expanded")
    public static void setImageUrl(ExpandableLayout layout, boolean expanded) {
        if (expanded) layout.expand();
        else layout.collapse();
    }
}
