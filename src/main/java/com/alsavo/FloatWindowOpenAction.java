/*
 * When performed, sets the main activity's float button to a fixed label and shows the floating
 * panel.
 */
package com.alsavo;

class FloatWindowOpenAction implements FloatWindowListener {
   final MainActivity activity;

   FloatWindowOpenAction(MainActivity mainActivity) {
      super();
      this.activity = mainActivity;
   }

   public void perform() {
      this.activity.floatButton.setText("打开悬浮窗");
      this.activity.floatPanel.show();
   }
}
