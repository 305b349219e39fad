/*
 * Horizontal header bar for the floating window: a single-line drag handle stretched across the
 * width, and a fixed square X box that closes the window on click.
 */
package com.alsavo;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

class FloatHeader extends LinearLayout {
    private TextView title;
    final FloatWindow window;

    public FloatHeader(final FloatWindow window, final Context context) {
        super(context);
        this.window = window;
        this.title = new DragHandleView(window, context);
        this.title.setSingleLine(true);
        final TextView closeBox = new TextView(context);
        closeBox.setText("X");
        closeBox.setGravity(Gravity.CENTER);
        final GradientDrawable background = new GradientDrawable();
        background.setColor(1140850943);
        background.setCornerRadius(4.0f);
        // The 2 px border takes the theme text color that FloatWindow reads.
        background.setStroke(2, window.textColor);
        // Alpha runs from 0 to 255, so 136 makes the box roughly half opaque.
        background.setAlpha(136);
        closeBox.setBackgroundDrawable(background);
        closeBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        closeBox.setOnClickListener(new CloseClickListener(this, window));
        // Weight 1 lets the title take the width the fixed 24 dp box leaves.
        this.addView(this.title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, window.dpToPx(24.0f), 1.0f));
        this.addView(closeBox, new LinearLayout.LayoutParams(window.dpToPx(24.0f), window.dpToPx(24.0f)));
    }
}
