/*
 * Screen size in pixels, read from the display's real metrics, and the width the system keeps
 * beside the app's window, which init records (0 before init).
 */
package com.alsavo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    private static int reservedWidth;

    public static void init(Context context) {
        reservedWidth = getScreenWidth(context) - context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    public static int getReservedWidth(Context context) {
        return reservedWidth;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
