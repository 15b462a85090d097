/*
 * Stand-in for com.rd.utils.DensityUtils of the PageIndicatorView library (com.rd), which no
 * registry here serves. Only the member the app calls (HighlightManager): pxToDp.
 */
package com.rd.utils;

import android.content.res.Resources;

public class DensityUtils {

    /** Pixels to density-independent pixels, by the system display density, truncated. */
    public static int pxToDp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }
}
