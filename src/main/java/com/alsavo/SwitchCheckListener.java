/*
 * Check-change handler that turns a switch's new state into a call on its SwitchItem's on or off
 * listener.
 */
package com.alsavo;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SwitchItem switchItem;

    SwitchCheckListener(final SwitchItem switchItem) {
        super();
        this.switchItem = switchItem;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // The listener fields are read on each change, so listeners set after construction apply,
        // and a missing one is skipped.
        if (isChecked) {
            if (this.switchItem.onListener != null) {
                this.switchItem.onListener.onOn();
            }
        } else if (this.switchItem.offListener != null) {
            this.switchItem.offListener.onOff();
        }
    }
}
