/*
 * Receives the window's x and y after each handled drag event.
 */
package com.alsavo;

public interface MoveListener {
    public void onMove(int x, int y);
}
