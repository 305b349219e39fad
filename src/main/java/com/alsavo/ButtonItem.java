/*
 * Text item whose view is a platform Button: buildView makes it, and createView, getButton and
 * getTextView all hand back that one view.
 */
package com.alsavo;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ButtonItem extends TextItem {
    public ButtonItem(Context context) {
        super(context);
    }

    @Override
    public View buildView() {
        return new Button(getContext());
    }

    @Override
    public View createView() {
        return getButton();
    }

    public Button getButton() {
        // Calls super.getTextView on purpose, because this class's own getTextView returns
        // getButton and a plain call would recurse.
        return (Button)super.getTextView();
    }

    /**
     * A click on the button runs the listener.
     */
    public void setOnClick(LinkListener listener) {
        getButton().setOnClickListener(new LinkClickListener(listener));
    }

    @Override
    public TextView getTextView() {
        return getButton();
    }
}
