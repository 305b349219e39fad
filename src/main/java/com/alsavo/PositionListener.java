/*
 * Callback receiving a position as a left and top pair.
 */
package com.alsavo;

public interface PositionListener {
    public void onPosition(int left, int top);
}
