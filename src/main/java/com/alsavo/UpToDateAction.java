/*
 * Click action that always shows the same already-up-to-date toast without checking anything.
 */
package com.alsavo;

class UpToDateAction implements LinkListener {
    final MainActivity activity;

    UpToDateAction(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLink() {
        this.activity.showToast("当前已是最新版本");
    }
}
