/*
 * Base of every item and container: builds its view once with buildView and hands out that same
 * view afterwards. The margin setters place the view in an AbsoluteLayout: left sets x, right
 * sets y, top sets the height and bottom the width, so -1 and -2 are MATCH_PARENT and
 * WRAP_CONTENT there.
 */
package com.alsavo;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public class Page extends ViewFactory {
    private View view;
    private ViewContainer parent;

    public Page(Context context) {
        super(context);
    }

    /**
     * Subclasses build their own view; the default is the hidden plain view.
     */
    public View buildView() {
        return super.createView();
    }

    @Override
    public View createView() {
        if (this.view == null) {
            this.view = buildView();
        }
        return this.view;
    }

    /**
     * Called by containers once the view is attached.
     */
    public void onAttached() {
    }

    public void onInit() {
    }

    public void setParent(ViewContainer parent) {
        this.parent = parent;
    }

    /**
     * A plain page leaves touches to the drag handling.
     */
    public boolean consumesTouch() {
        return false;
    }

    @Override
    public void setLeftMargin(int margin) {
        AbsoluteLayout.LayoutParams params = getLayoutParams();
        params.x = margin;
        createView().setLayoutParams(params);
    }

    @Override
    public void setRightMargin(int margin) {
        AbsoluteLayout.LayoutParams params = getLayoutParams();
        params.y = margin;
        createView().setLayoutParams(params);
    }

    @Override
    public void setTopMargin(int margin) {
        AbsoluteLayout.LayoutParams params = getLayoutParams();
        params.height = margin;
        createView().setLayoutParams(params);
    }

    @Override
    public void setBottomMargin(int margin) {
        AbsoluteLayout.LayoutParams params = getLayoutParams();
        params.width = margin;
        createView().setLayoutParams(params);
    }

    /**
     * The view's params, made when it has none yet, as before a container or window takes it.
     */
    private AbsoluteLayout.LayoutParams getLayoutParams() {
        View view = createView();
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0));
        }
        return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
    }
}
