/*
 * Page that shows an image in an ImageView loaded from one of three sources: an HTTP request whose
 * bytes arrive through ImageLoadResultHandler, a file on disk, or an asset bundled with the app.
 */
package com.alsavo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

public class ImageItem extends Page {
    /**
     * Maps the integer codes 0 to 6 to the platform's ImageView scale types.
     */
    private static SparseArray scaleTypes;
    private Context context;
    static {
        scaleTypes = new SparseArray();
        scaleTypes.put(0, ImageView.ScaleType.CENTER);
        scaleTypes.put(1, ImageView.ScaleType.CENTER_CROP);
        scaleTypes.put(2, ImageView.ScaleType.CENTER_INSIDE);
        scaleTypes.put(3, ImageView.ScaleType.FIT_CENTER);
        scaleTypes.put(4, ImageView.ScaleType.FIT_END);
        scaleTypes.put(5, ImageView.ScaleType.FIT_XY);
        scaleTypes.put(6, ImageView.ScaleType.MATRIX);
    }
    public ImageItem(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View buildView() {
        return new ImageView(getContext());
    }

    // Loads from a URL, an absolute file path, or else from the app's assets
    public void loadImage(String source) {
        // The prefix check also catches https addresses; the image is set when
        // ImageLoadResultHandler passes the body to setImageBytes.
        if (source.startsWith("http")) {
            HttpClientUtils.request(source, new ImageLoadResultHandler(this));
        } else if (source.startsWith("/")) {
            ImageView view = getImageView();
            // decodeFile returns null when the file is missing or cannot be decoded, which leaves
            // the view with no image.
            view.setImageBitmap(BitmapFactory.decodeFile(source));
        } else {
            try {
                // Any other string is an asset path; MainActivity passes 1.jpeg, which lands here.
                InputStream inputStream = this.context.getAssets().open(source);
                ImageView view = getImageView();
                Drawable drawable = Drawable.createFromStream(inputStream, source);
                view.setImageDrawable(drawable);
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setImageBytes(byte[] bytes) {
        ImageView view = getImageView();
        // Decodes the whole array. A null array throws at bytes.length, and bytes that cannot be
        // decoded give a null bitmap, which clears the image.
        view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    @Override
    public View createView() {
        return getImageView();
    }

    public ImageView getImageView() {
        return (ImageView)super.createView();
    }
}
