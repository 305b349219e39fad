/*
 * Overlay window for the floating panel. The constructor adds a vertical container, with a
 * FloatHeader above a body frame, to the window manager at once but leaves it hidden. show and
 * hide only toggle its visibility, and remove detaches it. Position and height live in the shared
 * layoutParams, which DragHandleView and the setters here change and then push with
 * updateViewLayout.
 */
package com.alsavo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class FloatWindow {
    private Context context;
    private FloatHeader header;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    LinearLayout container;
    private FrameLayout body;
    int textColor;
    final FloatPanel panel;
    private int backgroundColor;
    private DisplayMetrics displayMetrics;
    private int screenWidth;
    private int screenHeight;
    private int flags;
    private int focusableFlags;

    public FloatWindow(FloatPanel panel, Context context) {
        this.panel = panel;
        this.focusableFlags = 327968;
        this.flags = 327944;
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.screenWidth = screenWidth();
        this.screenHeight = screenHeight();
        initWindow(context);
    }

    private void initWindow(Context context) {
        this.windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.flags = this.flags;
        // Overlay window type depends on the platform version
        this.layoutParams.type = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : ((Build.VERSION.SDK_INT == Build.VERSION_CODES.M) ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        // Both set to WRAP_CONTENT, so the window sizes to its content until setHeight fixes a
        // height.
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.container = new LinearLayout(context);
        // Header above body.
        this.container.setOrientation(LinearLayout.VERTICAL);
        final TypedArray value = context.getTheme().obtainStyledAttributes(new int[] { android.R.attr.colorBackground, android.R.attr.textColorPrimary });
        // Theme background and primary text colors, with the given constant as the fallback when
        // an attribute is absent.
        this.backgroundColor = value.getColor(0, 16711935);
        this.textColor = value.getColor(1, 16711935);
        value.recycle();
        this.windowManager.addView(this.container, this.layoutParams);
        // The panel stays hidden until show().
        this.container.setVisibility(View.GONE);
        // FloatHeader reads textColor, so it is built only after the colors above are set.
        this.header = new FloatHeader(this, context);
        this.body = new FrameLayout(context);
        this.container.addView(this.header);
        this.container.addView(this.body);
    }

    private int screenWidth() {
        return this.context.getResources().getDisplayMetrics().widthPixels;
    }

    private int screenHeight() {
        return this.context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Replaces WRAP_CONTENT with a fixed pixel height. Each setter pushes the params with
     * updateViewLayout, which needs the container still attached, so calling one after remove()
     * throws.
     */
    public void setHeight(int height) {
        this.layoutParams.height = height;
        this.windowManager.updateViewLayout(this.container, this.layoutParams);
    }

    public void setX(int x) {
        this.layoutParams.x = x;
        this.windowManager.updateViewLayout(this.container, this.layoutParams);
    }

    /**
     * Reads back the last value stored in layoutParams, not a measured on-screen position.
     */
    public int getX(){
        return this.layoutParams.x;
    }

    public void setY(int y) {
        this.layoutParams.y = y;
        this.windowManager.updateViewLayout(this.container, this.layoutParams);
    }

    public int getY(){
        return this.layoutParams.y;
    }

    /**
     * E.g. 24 dp at density 2.0 gives 48 px.
     */
    int dpToPx(float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.displayMetrics);
    }

    public void setContent(View v) {
        // Every existing child is removed, header and body included, so afterwards the container
        // holds only v.
        this.container.removeAllViews();
        this.container.addView(v);
    }

    public void show() {
        this.container.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.container.setVisibility(View.GONE);
    }

    public void remove() {
        // Nothing here adds the container back, so after this show only changes the visibility of
        // a detached view.
        this.windowManager.removeView(this.container);
    }
}
