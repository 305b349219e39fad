/*
 * Exercises page composition, screen-relative sizing and the base activity under Robolectric. The
 * first test registers two pages with a PageManager, nests the button in the container, lays the
 * built view out on a 500 by 500 square and reads the button's bounds. The second widens the
 * shadow display before ScreenUtils.init and checks scaled sizes. The third drives BaseActivity
 * with no listener set.
 */
package com.alsavo;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
    /**
     * Application context from Robolectric, used to build every view and page in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagesComposeAtTheirMargins() {
        AbsoluteViewContainer page = new AbsoluteViewContainer(context);
        ButtonItem button = new ButtonItem(context);
        PageManager pages = new PageManager();
        pages.addPage("main", page);
        pages.addPage("button", button);
        page.addView(button);
        button.setLeftMargin(10);
        button.setRightMargin(20);
        button.setTopMargin(30);
        button.setBottomMargin(40);
        assertSame(page, pages.getFirstPage());
        // Registering the button with the manager is expected to leave the manager in its Button's
        // tag.
        assertSame(pages, button.getButton().getTag());
        View layout = page.createView();
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 500, 500);
        Button view = button.getButton();
        assertSame(layout, view.getParent());
        // The expected bounds show where each margin value lands: setLeftMargin gives left (10),
        // setRightMargin gives top (20), setBottomMargin gives width (40) and setTopMargin gives
        // height (30).
        assertEquals(10, view.getLeft());
        assertEquals(20, view.getTop());
        assertEquals(40, view.getWidth());
        assertEquals(30, view.getHeight());
    }

    @Test
    public void scaledSizesFollowTheScreenLessTheReservedWidth() {
        int appWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The real display is made 80 pixels wider than the app area, so the reserved width is 80.
        // With an app width of 1000 and a real width of 1080, scaledWidth(0.5) must give 500, not
        // 540.
        shadowOf(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).setRealWidth(appWidth + 80);
        Page page = new Page(context);
        ScreenUtils.init(context);
        assertEquals(appWidth / 2, page.scaledWidth(0.5));
        assertEquals(ScreenUtils.getScreenHeight(context) / 4, page.scaledHeight(0.25));
        // Ten density-independent pixels are expected to map to 30 pixels under the test display's
        // density.
        assertEquals(30, page.dpToPx(10));
    }

    @Test
    public void baseActivityPassesOnWithNoListenerSet() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();
        // With no key listener set, onKeyDown must report the event as unhandled, and the result
        // callback must not fail on a null intent.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle so that teardown without a listener is also exercised.
        controller.pause().stop().destroy();
    }
}
