/*
 * Switch-on handler for the main screen: it shows a toast, relabels the float switch and shows the
 * floating panel.
 */
package com.alsavo;

class FloatBugNotice implements OnListener {
    final MainActivity activity;

    FloatBugNotice(final MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onOn() {
        this.activity.showToast("当前悬浮窗还有一些bug，请谅解");
        this.activity.floatButton.setText("关闭悬浮窗");
        this.activity.floatPanel.showPanel();
    }
}
