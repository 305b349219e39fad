package com.alsavo;

/**
 * Invoked on touch-down with the window's x and y as its two arguments.
 */
public interface ResizeListener {
    public void onResize(int width, int height);
}
