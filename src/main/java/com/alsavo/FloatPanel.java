/*
 * Floating panel that hosts a page tree in a FloatWindow overlay. setPages takes the page from
 * getFirstPage and wires a DragTouchListener onto it and its nested pages, so touching them drags
 * the window. It then installs the page's view as the window content. The margin setters are
 * redirected to window position and height, and DragTouchListener reads the enabled flag and
 * listeners held here.
 */
package com.alsavo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class FloatPanel extends ViewFactory {
    boolean enabled;
    DragStartListener dragStartListener;
    MoveListener moveListener;
    BoundsChangeListener boundsListener;
    FloatWindow window;

    public FloatPanel(Context context) {
        super(context);
        this.enabled = true;
        this.window = new FloatWindow(this, context);
    }

    private void bindTouch(Page page) {
        View view = page.createView();
        // Adapter views such as lists get no drag listener, and their child pages are not visited
        // either.
        if (!(view instanceof AdapterView)) {
            DragTouchListener listener = new DragTouchListener(this, this, page);
            view.setOnTouchListener(listener);
            view.setTag(listener);
            if (page instanceof ViewContainer) {
                ViewContainer container = (ViewContainer)page;
                for (int i = 0; i < container.getChildCount(); ++i) {
                    try {
                        if (container.getChild(i) != null) {
                            bindTouch(container.getChild(i));
                        }
                    } catch (IllegalArgumentException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void bindTouchChildren(View view) {
        if (!(view instanceof AdapterView)) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i <= group.getChildCount(); ++i) {
                    try {
                        if (group.getChildAt(i) != null) {
                            bindTouchChildren(group.getChildAt(i));
                        }
                    } catch (IllegalArgumentException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPages(PageManager pages) {
        Page homePage = pages.getFirstPage();
        View view = homePage.createView();
        bindTouch(homePage);
        bindTouchChildren(view);
        // setContent clears the window container, so this view replaces the header and body that
        // FloatWindow built.
        window.setContent(view);
    }

    /**
     * setLeftMargin sets the window's x and setRightMargin sets its y; DragTouchListener moves the
     * window through these two.
     */
    @Override
    public void setLeftMargin(int value) {
        window.setX(value);
    }

    @Override
    public void setRightMargin(int value) {
        window.setY(value);
    }

    /**
     * Top and bottom margin setters both write the window height, so whichever is called last
     * wins.
     */
    @Override
    public void setTopMargin(int value) {
        window.setHeight(value);
    }

    @Override
    public void setBottomMargin(int value) {
        window.setHeight(value);
    }

    public void showPanel() {
        window.show();
    }

    public void hidePanel() {
        window.hide();
    }
}
