/*
 * Page whose view is a ViewGroup and which keeps its own list of child pages; FloatPanel walks
 * this list to reach nested pages.
 */
package com.alsavo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewContainer extends Page {
    private Context context;
    private List children;

    public ViewContainer(Context context) {
        super(context);
        this.children = new ArrayList();
        this.context = context;
    }

    public int getChildCount() {
        return this.children.size();
    }

    public void addView(ViewFactory page) {
        // Factories that are not Pages are ignored. A Page has its view added to the group, is
        // told it is attached, gets this as its parent and is recorded, in that order.
        if (page instanceof Page) {
            Page item = (Page)page;
            ViewGroup container = getContainer();
            container.addView(item.createView());
            item.onAttached();
            item.setParent(this);
            this.children.add(item);
        }
    }

    public Page getChild(int index) {
        return (Page)this.children.get(index);
    }

    public void addItem(Page page) {
        // Records the page without adding its view to the group, so getChildCount can exceed the
        // group's real child count.
        page.setParent(this);
        this.children.add(page);
    }

    @Override
    public View createView() {
        return getContainer();
    }

    public ViewGroup getContainer() {
        return (ViewGroup)super.createView();
    }
}
