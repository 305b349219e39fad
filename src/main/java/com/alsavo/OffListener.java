/*
 * No-argument callback that SwitchCheckListener runs when its switch is turned off.
 */
package com.alsavo;

public interface OffListener {
    public void onOff();
}
