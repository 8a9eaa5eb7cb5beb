/*
 * A ListView that always measures itself with an AT_MOST height instead of the height its parent
 * offers, so it can report the height of all its rows.
 */
package com.dalnomex.altey01mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Растягиваем список на всю высоту содержимого
        int h = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits; with AT_MOST the list measures every row.
        super.onMeasure(widthMeasureSpec, h);
    }
}
