package com.bribetix.photoeditor.hdwallpapers.util;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;

/**
 * Text view whose text shrinks to fit its bounds, starting from the size given to setTextSize.
 * The support library's uniform auto-size does the fitting.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public AutoResizeTextView(Context context) {
        super(context);
    }

    /**
     * Fits the text with sizes from 1 sp up to the given one. Auto-size needs a range, so the top
     * is at least 2 sp.
     */
    @Override
    public void setTextSize(float size) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, Math.max(2, (int) size), 1,
                TypedValue.COMPLEX_UNIT_SP);
    }
}
