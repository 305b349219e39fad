/*
 * Base for views built from a context: the default view is a hidden plain view, and sizes come
 * from screen size or density.
 */
package com.alsavo;

import android.content.Context;
import android.view.View;

public class ViewFactory {
    public Context context;

    public ViewFactory(Context context) {
        super();
        this.context = context;
    }

    public View createView() {
        View view;
        // With no context no view can be made, so null is returned.
        if(this.context != null) {
            view = new View(this.context);
            view.setVisibility(View.GONE);
        }
        else {
            view = null;
        }
        return view;
    }

    public void setTopMargin(int margin) {
    }

    public void setBottomMargin(int margin) {
    }

    public void setLeftMargin(int margin) {
    }

    public void setRightMargin(int margin) {
    }

    public int scaledWidth(double ratio) {
        // The reserved width is taken off first: width 1080, reserved 80 and ratio 0.5 give 500.
        return (int)((ScreenUtils.getScreenWidth(this.context) - ScreenUtils.getReservedWidth(this.context)) * ratio);
    }

    public int scaledHeight(double ratio) {
        return (int)(ScreenUtils.getScreenHeight(this.context) * ratio);
    }

    public Context getContext() {
        return this.context;
    }

    public int dpToPx(int dip) {
        // Adding 0.5 rounds non-negative values: 10 dp at density 2.625 gives 26.75, truncated to
        // 26.
        return (int)(dip * this.context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
