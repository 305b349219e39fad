/*
 * When the overlay switch is turned off, sets the main activity's float button back to its fixed
 * label and hides the floating panel.
 */
package com.alsavo;

class FloatWindowCloseAction implements OffListener {
   final MainActivity activity;

   FloatWindowCloseAction(MainActivity mainActivity) {
      super();
      this.activity = mainActivity;
   }

   public void onOff() {
      this.activity.floatButton.setText("打开悬浮窗");
      this.activity.floatPanel.hidePanel();
   }
}
