/*
 * Callback receiving four edge coordinates: left, top, right and bottom.
 */
package com.alsavo;

public interface BoundsListener {
    public void onBounds(int left, int top, int right, int bottom);
}
