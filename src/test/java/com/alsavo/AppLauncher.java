/*
 * Starts the app as Android would, with Robolectric as the host: the manifest's MyApplication,
 * then MainActivity through the activity controller, on a phone held sideways (the qualifiers in
 * robolectric.properties). It then taps, in order, the views whose labels the property "taps"
 * gives (comma-separated), prints what the screen shows after the start and after each tap, and
 * writes target/screen.png, and target/overlay.png while the overlay shows. Not a test: it
 * asserts nothing.
 *   mvn -q test-compile exec:java -Dtaps="游戏下载,打开悬浮窗"
 */
package com.alsavo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private int toastsSeen;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        report(activity, "start");
        String taps = System.getProperty("taps", "");
        for (String label : taps.split(",")) {
            if (label.trim().isEmpty()) {
                continue;
            }
            Button view = buttons(root, new ArrayList<>()).stream()
                    .filter(button -> label.trim().contentEquals(button.getText())).findFirst().orElse(null);
            if (view == null) {
                System.out.println("\n-- no view shows \"" + label.trim() + "\": skipped");
                continue;
            }
            view.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            report(activity, "tap " + label.trim());
        }
        View decor = activity.getWindow().getDecorView();
        draw(decor, root.getWidth(), root.getHeight(), "target/screen.png");
        View overlay = activity.floatPanel.window.container;
        if (overlay.isShown()) {
            draw(overlay, 0, 0, "target/overlay.png");
        }
    }

    private void report(MainActivity activity, String step) {
        System.out.println("\n-- after " + step);
        List<String> labels = new ArrayList<>();
        for (Button button : buttons(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            labels.add(button.getText().toString());
        }
        System.out.println("buttons: " + String.join(" | ", labels));
        System.out.println("web view: " + activity.webView.getWebView().getUrl());
        List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
        for (; this.toastsSeen < toasts.size(); this.toastsSeen++) {
            Object shadow = Shadow.extract(toasts.get(this.toastsSeen));
            System.out.println("toast: " + ReflectionHelpers.getField(shadow, "text"));
        }
        System.out.println("overlay: " + (activity.floatPanel.window.container.isShown() ? "showing" : "hidden"));
    }

    /**
     * The buttons and switches that show, in the order of the view tree.
     */
    private static List<Button> buttons(View view, List<Button> found) {
        if (view instanceof Button && view.isShown()) {
            found.add((Button) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Draws the view at the given size, or at its own size when that is 0, into a PNG file.
     */
    private static void draw(View view, int width, int height, String file) throws IOException {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(height, height > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nwrote " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
