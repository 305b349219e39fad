/*
 * HTTP callback for ImageItem: once the response has loaded, the full body bytes go to
 * setImageBytes, and progress and chunk events are ignored.
 */
package com.alsavo;

class ImageLoadResultHandler implements HttpCallback {
    final ImageItem imageItem;

    ImageLoadResultHandler(final ImageItem imageItem) {
        super();
        this.imageItem = imageItem;
    }

    @Override
    public void onLoaded(final String url, final String fileName, final byte[] body, final String mimeType) {
        this.imageItem.setImageBytes(body);
    }

    @Override
    public void onProgress(int percent) {}

    @Override
    public void onChunk(final String url, final String fileName, final byte[] chunk) {}
}
