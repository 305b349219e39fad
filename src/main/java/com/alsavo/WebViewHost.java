/*
 * Page holding a WebView under a progress bar. The web view runs JavaScript and gets this
 * package's view client, chrome client and download listener; downloads go to the system's
 * download manager. The listener fields do nothing while unset. Files picked for a page's file
 * chooser come back through the activity's results under request code 5174.
 */
package com.alsavo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WebViewHost extends Page implements ActivityResultListener {
    static ValueCallback<Uri[]> fileCallback;
    ProgressListener progressListener;
    TitleListener titleListener;
    PageStartListener pageStartListener;
    PageFinishListener pageFinishListener;
    ResourceRequestListener resourceRequestListener;
    UrlOverrideListener urlOverrideListener;
    FileDownloadListener downloadListener;
    ProgressBar progressBar;
    View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private WebView webView;

    public WebViewHost(Context context) {
        super(context);
        this.downloadListener = new SystemDownloadListener(context);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setActivityResultListener(this);
        }
        createView();
    }

    @Override
    public View buildView() {
        FrameLayout layout = new FrameLayout(this.context);
        this.webView = new WebView(this.context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new BrowserViewClient(this));
        this.webView.setWebChromeClient(new BrowserChromeClient(this));
        this.webView.setDownloadListener(new DownloadStartListener(this));
        this.progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal);
        layout.addView(this.webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.addView(this.progressBar, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        return layout;
    }

    public WebView getWebView() {
        return this.webView;
    }

    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    /**
     * The activity's content, hidden while a custom view shows over it.
     */
    public View getContentView() {
        return ((Activity) this.context).findViewById(android.R.id.content);
    }

    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        this.customView = view;
        this.customViewCallback = callback;
        getDecorView().addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        getContentView().setVisibility(View.GONE);
    }

    public void hideCustomView() {
        getDecorView().removeView(this.customView);
        this.customViewCallback.onCustomViewHidden();
        this.customView = null;
        this.customViewCallback = null;
    }

    private ViewGroup getDecorView() {
        return (ViewGroup) ((Activity) this.context).getWindow().getDecorView();
    }

    /**
     * Hands the chosen files to the waiting file chooser, or null when it was cancelled.
     */
    public void onActivityResult(int requestCode, int resultCode, ExtraIntent data) {
        if (requestCode == 5174 && fileCallback != null) {
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            fileCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
            fileCallback = null;
        }
    }
}
