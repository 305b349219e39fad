package com.alsavo;

import android.view.View;

/**
 * Runs a button's link listener on each click.
 */
class LinkClickListener implements View.OnClickListener {
    final LinkListener listener;

    LinkClickListener(final LinkListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        this.listener.onLink();
    }
}
