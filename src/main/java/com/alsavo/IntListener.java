/*
 * Callback that receives a single integer value and returns nothing.
 */
package com.alsavo;

public interface IntListener {
	public void onValue(int value);
}
