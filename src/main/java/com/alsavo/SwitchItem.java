/*
 * Button item whose view is a Switch. It registers one SwitchCheckListener when built and stores
 * the on and off listeners that this check listener calls.
 */
package com.alsavo;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

public class SwitchItem extends ButtonItem {
    OnListener onListener;
    OffListener offListener;

    public SwitchItem(Context context) {
        super(context);
        getSwitch().setOnCheckedChangeListener(new SwitchCheckListener(this));
    }

    @Override
    public View buildView() {
        return new Switch(getContext());
    }

    public void setOnListener(OnListener listener) {
        this.onListener = listener;
    }

    public void setOffListener(OffListener listener) {
        this.offListener = listener;
    }

    @Override
    public View createView() {
        return getSwitch();
    }

    @Override
    public Button getButton() {
        return getSwitch();
    }

    @Override
    public TextView getTextView() {
        return getSwitch();
    }

    public Switch getSwitch() {
        // Goes through super.getButton so that ButtonItem's version, and then TextItem's, reach
        // the base view; calling the overridden getters here would loop back to getSwitch.
        return (Switch)super.getButton();
    }
}
