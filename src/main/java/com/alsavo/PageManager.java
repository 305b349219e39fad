/*
 * Keeps pages by id in insertion order and tags each page's view with this manager.
 */
package com.alsavo;

import java.util.LinkedHashMap;

public class PageManager {
   private LinkedHashMap pages;

   public PageManager() {
      super();
      this.pages = new LinkedHashMap();
   }

   public Page getFirstPage() {
      // Returns the page added first; an empty manager throws NoSuchElementException.
      return (Page) this.pages.values().iterator().next();
   }

   public void addPage(String pageId, Page page) {
      this.pages.put(pageId, page);
      page.createView().setTag(this);
   }
}
