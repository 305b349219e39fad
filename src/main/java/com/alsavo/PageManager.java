/*
 * Keeps pages by id in insertion order and tags each page's view with this manager.
 */
package com.alsavo;

import java.util.LinkedHashMap;

public class PageManager {
   private LinkedHashMap views;

   public PageManager() {
      super();
      this.views = new LinkedHashMap();
   }

   public Page getFirstPage() {
      // Returns the page added first; an empty manager throws NoSuchElementException.
      return (Page) this.views.values().iterator().next();
   }

   public void addPage(String pageId, Page page) {
      this.views.put(pageId, page);
      page.createView().setTag(this);
   }
}
