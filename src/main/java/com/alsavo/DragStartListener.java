/*
 * Receives the window's x and y at the moment a drag begins.
 */
package com.alsavo;

public interface DragStartListener {
    public void onDragStart(int x, int y);
}
