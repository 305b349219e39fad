/*
 * A container whose content is an AbsoluteLayout. It accepts only Page components and adds each
 * page's view before notifying the page and recording it as a child.
 */
package com.alsavo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

public class AbsoluteViewContainer extends ViewContainer {
   public AbsoluteViewContainer(Context context) {
      super(context);
   }

   public View createView() {
      return this.getLayout();
   }

   public ViewGroup getContainer() {
      return this.getLayout();
   }

   public AbsoluteLayout getLayout() {
      return (AbsoluteLayout) super.getContainer();
   }

   public View buildView() {
      return new AbsoluteLayout(this.getContext());
   }

   public void addComponent(ViewFactory view) {
      // Any component that is not a Page is ignored without notice.
      if(view instanceof Page) {
         Page page = (Page) view;
         this.getLayout().addView(page.createView());
         page.onAttached();
         page.onInit();
         this.addItem(page);
      }
   }
}
