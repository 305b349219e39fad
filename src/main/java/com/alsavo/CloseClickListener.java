/*
 * Close-box click handler that removes the floating window's container from the window manager,
 * taking header and content off screen.
 */
package com.alsavo;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FloatHeader header;
    final FloatWindow window;

    CloseClickListener(final FloatHeader header, final FloatWindow window) {
        super();
        this.header = header;
        this.window = window;
    }

    @Override
    public void onClick(final View v) {
        this.header.window.remove();
    }
}
