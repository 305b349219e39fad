/*
 * No-argument callback that SwitchCheckListener runs when its switch is turned on.
 */
package com.alsavo;

public interface OnListener {
	public void onOn();
}
