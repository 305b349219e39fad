/*
 * Page whose view is a TextView, with helpers to set its text and text color; subclasses swap in
 * another view by overriding buildView.
 */
package com.alsavo;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class TextItem extends Page {
    private Context context;
    private AssetManager assets;

    public TextItem(Context context) {
        super(context);
        this.context = context;
        this.assets = context.getResources().getAssets();
    }

    @Override
    public View buildView() {
        return new TextView(getContext());
    }

    public void setText(String value) {
        getTextView().setText(value);
    }

    /**
     * Takes a colour name such as "blue" or a #RRGGBB value for the text.
     */
    public void setColor(String color) {
        // Color.parseColor also accepts #AARRGGBB and throws IllegalArgumentException for an
        // unknown name or a malformed value.
        getTextView().setTextColor(Color.parseColor(color));
    }

    @Override
    public View createView() {
        return getTextView();
    }

    public TextView getTextView() {
        // Reads the view from Page directly; ButtonItem and SwitchItem reach it here through super
        // calls.
        return (TextView)super.createView();
    }
}
