/*
 * Title-bar view that drags the floating window: touch down records the finger and the view's
 * screen corner, and each move shifts the window by the finger's travel through the window
 * manager.
 */
package com.alsavo;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

class DragHandleView extends TextView {
    private int downRawX;
    private int downRawY;
    private int startX;
    private int startY;
    private int statusBarTop;
    private int currentRawY;
    private int currentRawX;
    final FloatWindow window;

    public DragHandleView(final FloatWindow window, final Context context) {
        super(context);
        this.downRawX = 0;
        this.downRawY = 0;
        this.startX = 0;
        this.startY = 0;
        this.statusBarTop = 0;
        this.window = window;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final Rect frame = new Rect();
        this.getWindowVisibleDisplayFrame(frame);
        // Re-read on every event and subtracted from y below.
        this.statusBarTop = frame.top;
        this.currentRawY = (int)event.getRawY();
        this.currentRawX = (int)event.getRawX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw minus view-relative coordinates gives the view's on-screen corner; raw x 200
            // with event x 50 puts startX at 150.
            this.startY = this.currentRawY - (int)event.getY();
            this.startX = this.currentRawX - (int)event.getX();
            this.downRawY = this.currentRawY;
            this.downRawX = this.currentRawX;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // x and y count from the top-left corner.
            this.window.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            this.window.layoutParams.x = this.startX + (this.currentRawX - this.downRawX);
            // With startY 400, a finger moved 60 down and statusBarTop 24: y = 400 + 60 - 24 + 3 =
            // 439.
            this.window.layoutParams.y = this.startY + (this.currentRawY - this.downRawY) - this.statusBarTop + 3;
            this.window.windowManager.updateViewLayout(this.window.container, this.window.layoutParams);
        }
        // Claiming every event, down included, keeps the move events coming to this view.
        return true;
    }
}
