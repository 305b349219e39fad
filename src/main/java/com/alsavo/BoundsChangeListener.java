/*
 * Receives the position a drag started from and the position it has reached.
 */
package com.alsavo;

public interface BoundsChangeListener {
    public void onBoundsChange(int leftWindow, int topWindow, int leftNow, int topNow);
}
