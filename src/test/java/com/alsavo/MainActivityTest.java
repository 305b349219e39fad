/*
 * Starts MainActivity through Robolectric's activity controller for each test and drives it only
 * through views found by fixed numeric ids. The tests check the button labels and welcome toasts
 * at launch, and the address that link buttons load into the web view. They check the update
 * button's toast and the overlay switch showing and then hiding the floating panel. They also
 * check that dragging the overlay image moves its window by the finger's travel. One test drives
 * the lifecycle by hand to count starts and to see the activity leave the application's private
 * activities list when it is destroyed.
 */
package com.alsavo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and shown before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a Button.
     */
    private String label(int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void appStartsWithItsApplicationAndShowsTheMainScreen() {
        assertTrue(activity.getApplication() instanceof MyApplication);
        // Reads the application's private field by reflection, since the list of live activities
        // has no getter.
        List<?> activities = ReflectionHelpers.getField(activity.getApplication(), "activities");
        assertTrue(activities.contains(activity));
        String[] labels = { "MOD", "addons", "地图存档", "游戏下载", "WIKI", "WIKI（B站）", "关于作者", "检测更新", "打开悬浮窗" };
        // Each id pairs with the label at the same index. Only these nine ids are checked.
        int[] ids = { 1, 2, 3, 4, 7, 8, 9, 10, 13 };
        for (int i = 0; i < ids.length; i++) {
            assertEquals(labels[i], label(ids[i]));
            assertTrue(activity.findViewById(ids[i]).isShown());
        }
        assertTrue(ShadowToast.showedToast("欢迎来到苦力怕我的世界盒子"));
        assertTrue(ShadowToast.showedToast("恭喜！服务器连接正常！"));
    }

    @Test
    public void returningToTheScreenStartsItOnceAndClosingItLetsTheAppDropIt() {
        // A second controller of its own, because the one made in start() is not kept and this
        // test must drive the lifecycle steps itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity shown = controller.get();
        // A one-element array lets the anonymous callback change a count, since it may only
        // capture effectively final locals.
        int[] starts = { 0 };
        // The callbacks are registered after setup, so the first start is missed. Only the start
        // from restart is counted, which gives 1.
        shown.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity started) { if (started == shown) starts[0]++; }
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
        controller.pause().stop().restart().resume();
        assertEquals(1, starts[0]);
        // Only destroy should take the activity out of the application's list. The stop earlier in
        // the test must leave it in.
        controller.pause().stop().destroy();
        List<?> activities = ReflectionHelpers.getField(shown.getApplication(), "activities");
        assertFalse(activities.contains(shown));
    }

    @Test
    public void linkButtonsLoadTheirAddressIntoTheWebView() {
        // Id 4 is a link button, and clicking it loads its address at once, which getUrl reports.
        activity.findViewById(4).performClick();
        assertEquals("https://klpbbs.com/xz/", activity.webView.getWebView().getUrl());
        // Id 9 loads its address and also shows a toast, which the assertion after the next one
        // checks.
        activity.findViewById(9).performClick();
        assertEquals("https://space.example/creator?from=search", activity.webView.getWebView().getUrl());
        assertEquals("人之初，性本善，不给三连头扭断。你给我三连了吗？", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateButtonSaysTheAppIsUpToDate() {
        activity.findViewById(10).performClick();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchShowsThenHidesTheOverlay() {
        // The overlay's container is created with the panel but not shown until the switch is
        // turned on.
        View overlay = activity.floatPanel.window.container;
        assertFalse(overlay.isShown());
        // The first click turns the switch on and relabels it. The second click runs the off path,
        // which restores the fixed label and hides the panel.
        activity.findViewById(13).performClick();
        assertEquals("关闭悬浮窗", label(13));
        assertEquals("当前悬浮窗还有一些bug，请谅解", ShadowToast.getTextOfLatestToast());
        assertTrue(overlay.isShown());
        activity.findViewById(13).performClick();
        assertEquals("打开悬浮窗", label(13));
        assertFalse(overlay.isShown());
    }

    @Test
    public void dragOnTheOverlayImageMovesTheWindowByTheFingersTravel() {
        // Shows the panel directly, so the test does not depend on the switch.
        activity.floatPanel.showPanel();
        FloatWindow window = activity.floatPanel.window;
        int x = window.getX();
        int y = window.getY();
        // Id 14 is the image inside the overlay that takes the drag.
        View image = window.container.findViewById(14);
        long now = SystemClock.uptimeMillis();
        // The finger goes down at (100, 100) and moves to (130, 150), a travel of 30 and 50, which
        // the window must match.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 130, 150, 0));
        assertEquals(x + 30, window.getX());
        assertEquals(y + 50, window.getY());
    }
}
