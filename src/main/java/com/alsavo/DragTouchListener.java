/*
 * Touch listener that lets a floating panel's views drag the whole window. On down it saves the
 * window position and the finger's raw position, reads the view's own position by reflection and
 * tells the drag-start listener. On move it places the window at its start plus the finger's
 * travel and reports the change. Up and move then report the window position to the move listener.
 */
package com.alsavo;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class DragTouchListener implements View.OnTouchListener {
    private float downRawX;
    private float downRawY;
    private int startX;
    private int startY;
    /**
     * 0 when the layout params have public x and y fields, 1 when they have margin fields instead,
     * 2 when neither is found, which makes moves do nothing.
     */
    private int positionMode;
    private int startWindowX;
    private int startWindowY;
    private int rightMargin;
    private int bottomMargin;
    private FloatPanel owner;
    private Page item;
    final FloatPanel panel;

    public DragTouchListener(final FloatPanel panel, final FloatPanel owner, final Page item) {
        super();
        this.panel = panel;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.startWindowX = this.panel.window.getX();
                this.startWindowY = this.panel.window.getY();
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // Reads the position from x/y fields if present, otherwise from the margins
                try {
                    this.startX = (Integer)layoutParams.getClass().getField("x").get(layoutParams);
                    this.startY = (Integer)layoutParams.getClass().getField("y").get(layoutParams);
                    this.positionMode = 0;
                } catch (NoSuchFieldException | IllegalAccessException noSuchFieldException) {
                    try {
                        this.startX = (Integer)layoutParams.getClass().getField("leftMargin").get(layoutParams);
                        this.startY = (Integer)layoutParams.getClass().getField("topMargin").get(layoutParams);
                        this.rightMargin = (Integer)layoutParams.getClass().getField("rightMargin").get(layoutParams);
                        this.bottomMargin = (Integer)layoutParams.getClass().getField("bottomMargin").get(layoutParams);
                        this.positionMode = 1;
                    } catch (NoSuchFieldException | IllegalAccessException noSuchFieldException2) {
                        this.positionMode = 2;
                    }
                }
                if (this.panel.dragStartListener != null) {
                    this.panel.dragStartListener.onDragStart(this.startWindowX, this.startWindowY);
                }
                // Returning true claims the gesture so that move events follow; for a page whose
                // consumesTouch is true this returns false and the event goes on to the view
                // itself.
                return !this.item.consumesTouch();
            }
            // Up falls through to the move-listener report below without moving the window.
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE: {
                final int deltaX = (int)(event.getRawX() - this.downRawX);
                final int deltaY = (int)(event.getRawY() - this.downRawY);
                // startX is added here and subtracted again below, so the window offset comes down
                // to the finger's travel.
                final int newX = deltaX + this.startX;
                final int newY = deltaY + this.startY;
                try {
                    if (this.panel.enabled) {
                        switch (this.positionMode) {
                            case 0: {
                                // With the window at x 100 and the finger going from raw 50 to 80:
                                // newWindowX = 100 + 30 = 130.
                                final int newWindowX = this.startWindowX + newX - this.startX;
                                final int newWindowY = this.startWindowY + newY - this.startY;
                                this.panel.setLeftMargin(newWindowX);
                                // On FloatPanel, setRightMargin moves the window's y, not a
                                // margin.
                                this.panel.setRightMargin(newWindowY);
                                // FloatPanel passes itself as owner, so in its bindings this
                                // passes whenever a bounds listener is set.
                                if (this.owner != null && this.panel.boundsListener != null) {
                                    this.panel.boundsListener.onBoundsChange(this.startWindowX, this.startWindowY, newWindowX, newWindowY);
                                }
                                break;
                            }
                            case 1: {
                                final int newWindowX = this.startWindowX + newX - this.startX;
                                final int newWindowY = this.startWindowY + newY - this.startY;
                                this.panel.setLeftMargin(newWindowX);
                                this.panel.setRightMargin(newWindowY);
                                if (this.owner != null && this.panel.boundsListener != null) {
                                    this.panel.boundsListener.onBoundsChange(this.startWindowX, this.startWindowY, newWindowX, newWindowY);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                // Other actions, such as cancel, return at once and skip the move-listener report.
                return !this.item.consumesTouch();
        }
        // Reports the position held in the layout params, which is the value just set.
        if (this.panel.moveListener != null) {
            this.panel.moveListener.onMove(this.panel.window.getX(), this.panel.window.getY());
        }
        return !this.item.consumesTouch();
    }
}
