/*
 * Callback with a single no-argument onClick method and no result.
 */
package com.alsavo;

public interface ClickListener {
    public void onClick();
}
