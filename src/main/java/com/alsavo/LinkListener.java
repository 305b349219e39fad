/*
 * No-argument callback that ButtonItem.setOnClick attaches to a button's clicks.
 */
package com.alsavo;

public interface LinkListener {
    public void onLink();
}
