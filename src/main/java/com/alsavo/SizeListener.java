/*
 * Callback receiving two integers, passed as left and right.
 */
package com.alsavo;

public interface SizeListener {
    public void onSize(int left, int right);
}
