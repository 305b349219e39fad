/*
 * Main screen of the app. createRootPage lays out an absolute container holding eight buttons, a
 * web view host and a switch. initViews sets up screen utilities and builds the floating panel
 * from a one-image page. initAfterLayout then gives each button a click action and gives the
 * switch its on and off handlers, the on handler showing the panel. A static field keeps the
 * latest instance.
 */
package com.alsavo;

import adrt.runtime.ADRT;

import android.os.Bundle;

public class MainActivity extends BaseActivity {
    public ButtonItem addonsButton;
    public ButtonItem aboutButton;
    public SwitchItem floatButton;
    public FloatPanel floatPanel;
    public ButtonItem gameDownloadButton;
    public ButtonItem mapCacheButton;
    public ButtonItem modButton;
    public ButtonItem updateButton;
    public ButtonItem wikiBilibiliButton;
    public ButtonItem wikiButton;
    public WebViewHost webView;
    /**
     * Set in the constructor, so it points at the most recently constructed activity.
     */
    public static MainActivity instance; 

    public MainActivity() {
        instance = this;
    }
    
    @Override
    public void initViews() {
        super.initViews();
        showToast("欢迎来到苦力怕我的世界盒子");
        showToast("恭喜！服务器连接正常！");
        // Goes through instance rather than this; the two are the same object unless another
        // MainActivity was constructed since.
        instance.setActionBarVisible(false);
        ScreenUtils.init(this);
        // Creating the FloatPanel builds its FloatWindow, which adds the hidden overlay to the
        // window manager right away.
        floatPanel = new FloatPanel(this);
        PageManager floatPageManager = buildFloatPage();
        // setPages swaps the window's header and body for the float page's view and makes its
        // pages drag the window.
        floatPanel.setPages(floatPageManager);
        floatPanel.setEnabled(true);
    }
    
    public void postFloatBugNotice() {
        // Switching on shows a notice, relabels the switch and shows the panel;
        // SwitchCheckListener reads this field on each change, so setting it now is enough.
        floatButton.setOnListener(new FloatBugNotice(this));
    }

    public void postFloatHide() {
        floatButton.setOffListener(new FloatWindowCloseAction(this));
    }

    public PageManager buildFloatPage() {
        PageManager floatPageManager = new PageManager();
        AbsoluteViewContainer absolutePage = new AbsoluteViewContainer(this);
        // The absolute container is registered before the image item; setPages builds from
        // whatever getFirstPage returns.
        floatPageManager.addPage("maaOTHnZdMmofsoK", absolutePage);
        absolutePage.setBottomMargin(-1);
        absolutePage.setTopMargin(-1);
        ImageItem imageItem = new ImageItem(this);
        floatPageManager.addPage("图片框1", imageItem);
        absolutePage.addView(imageItem);
        imageItem.setLeftMargin(imageItem.scaledHeight(0.8181));
        imageItem.setRightMargin(imageItem.scaledWidth(0.2958));
        imageItem.getImageView().setId(14);
        // The name has neither an http prefix nor a leading slash, so ImageItem loads it from the
        // app's assets.
        imageItem.loadImage("1.jpeg");
        imageItem.setBottomMargin(-2);
        imageItem.setTopMargin(-2);
        return floatPageManager;
    }

    public void bindAddons() {
        addonsButton.setOnClick(new OpenForumAction(this));
    }

    public void bindGameDownload() {
        gameDownloadButton.setOnClick(new OpenDownloadAction(this));
    }

    public void bindMapCache() {
        mapCacheButton.setOnClick(new OpenForumHotAction(this));
    }

    public void bindModButton() {
        modButton.setOnClick(new OpenMcbbsHotAction(this));
    }

    public void bindWiki() {
        wikiButton.setOnClick(new OpenMinecraftWikiAction(this));
    }

    public void bindWikiBilibili() {
        wikiBilibiliButton.setOnClick(new OpenBiligameWikiAction(this));
    }

    public void bindAbout() {
        aboutButton.setOnClick(new OpenAuthorSpaceAction(this));
    }

    public void bindUpdate() {
        updateButton.setOnClick(new UpToDateAction(this));
    }

    @Override
    public void initAfterLayout() {
        // Every method called here uses a control field assigned in createRootPage, so that must
        // have run first or a NullPointerException follows.
        postFloatBugNotice();
        postFloatHide();
        bindAddons();
        bindGameDownload();
        bindMapCache();
        bindModButton();
        bindWiki();
        bindWikiBilibili();
        bindAbout();
        bindUpdate();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ADRT.init is called before super.onCreate, so it runs ahead of everything the base
        // onCreate starts.
        ADRT.init(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Page createRootPage() {
        AbsoluteViewContainer mainPage = new AbsoluteViewContainer(this);
        mainPage.setBottomMargin(-1);
        mainPage.setTopMargin(-1);
        // Every control follows one pattern: create it, add it to mainPage, set the left margin
        // from scaledHeight and the right margin from scaledWidth with a fraction, give the inner
        // view an id, set text and color, then set bottom and top margins of -2.
        modButton = new ButtonItem(this);
        mainPage.addView(modButton);
        modButton.setLeftMargin(modButton.scaledHeight(0.0819));
        modButton.setRightMargin(modButton.scaledWidth(0.0199));
        modButton.getButton().setId(1);
        modButton.setText("MOD");
        // setColor goes through Color.parseColor, so these must be names it knows, such as blue,
        // red or green.
        modButton.setColor("blue");
        modButton.setBottomMargin(-2);
        modButton.setTopMargin(-2);
        addonsButton = new ButtonItem(this);
        mainPage.addView(addonsButton);
        addonsButton.setLeftMargin(addonsButton.scaledHeight(0.3486));
        addonsButton.setRightMargin(addonsButton.scaledWidth(0.0192));
        addonsButton.getButton().setId(2);
        addonsButton.setText("addons");
        addonsButton.setColor("blue");
        addonsButton.setBottomMargin(-2);
        addonsButton.setTopMargin(-2);
        mapCacheButton = new ButtonItem(this);
        mainPage.addView(mapCacheButton);
        mapCacheButton.setLeftMargin(mapCacheButton.scaledHeight(0.6347));
        mapCacheButton.setRightMargin(mapCacheButton.scaledWidth(0.0184));
        mapCacheButton.getButton().setId(3);
        mapCacheButton.setText("地图存档");
        mapCacheButton.setColor("blue");
        mapCacheButton.setBottomMargin(-2);
        mapCacheButton.setTopMargin(-2);
        gameDownloadButton = new ButtonItem(this);
        mainPage.addView(gameDownloadButton);
        gameDownloadButton.setLeftMargin(gameDownloadButton.scaledHeight(0.0681));
        gameDownloadButton.setRightMargin(gameDownloadButton.scaledWidth(0.1119));
        gameDownloadButton.getButton().setId(4);
        gameDownloadButton.setText("游戏下载");
        gameDownloadButton.setColor("blue");
        gameDownloadButton.setBottomMargin(-2);
        gameDownloadButton.setTopMargin(-2);
        wikiButton = new ButtonItem(this);
        mainPage.addView(wikiButton);
        wikiButton.setLeftMargin(wikiButton.scaledHeight(0.3403));
        wikiButton.setRightMargin(wikiButton.scaledWidth(0.1134));
        wikiButton.getButton().setId(7);
        wikiButton.setText("WIKI");
        wikiButton.setColor("blue");
        wikiButton.setBottomMargin(-2);
        wikiButton.setTopMargin(-2);
        wikiBilibiliButton = new ButtonItem(this);
        mainPage.addView(wikiBilibiliButton);
        wikiBilibiliButton.setLeftMargin(wikiBilibiliButton.scaledHeight(0.6333));
        wikiBilibiliButton.setRightMargin(wikiBilibiliButton.scaledWidth(0.1134));
        wikiBilibiliButton.getButton().setId(8);
        wikiBilibiliButton.setText("WIKI（B站）");
        wikiBilibiliButton.setColor("blue");
        wikiBilibiliButton.setBottomMargin(-2);
        wikiBilibiliButton.setTopMargin(-2);
        aboutButton = new ButtonItem(this);
        mainPage.addView(aboutButton);
        aboutButton.setLeftMargin(aboutButton.scaledHeight(0.0708));
        aboutButton.setRightMargin(aboutButton.scaledWidth(0.2031));
        aboutButton.getButton().setId(9);
        aboutButton.setText("关于作者");
        aboutButton.setColor("red");
        aboutButton.setBottomMargin(-2);
        aboutButton.setTopMargin(-2);
        updateButton = new ButtonItem(this);
        mainPage.addView(updateButton);
        updateButton.setLeftMargin(updateButton.scaledHeight(0.3472));
        updateButton.setRightMargin(updateButton.scaledWidth(0.2008));
        updateButton.getButton().setId(10);
        updateButton.setText("检测更新");
        updateButton.setColor("blue");
        updateButton.setBottomMargin(-2);
        updateButton.setTopMargin(-2);
        // The web view host follows the same pattern, but with a negative scaledWidth fraction and
        // a top margin of -1 instead of -2.
        webView = new WebViewHost(this);
        mainPage.addView(webView);
        webView.setLeftMargin(webView.scaledHeight(0.0306));
        webView.setRightMargin(webView.scaledWidth(-0.0184));
        webView.getWebView().setId(6);
        webView.setBottomMargin(-2);
        webView.setTopMargin(-1);
        // floatButton is a SwitchItem; its on and off handlers are attached later, in
        // initAfterLayout.
        floatButton = new SwitchItem(this);
        mainPage.addView(floatButton);
        floatButton.setLeftMargin(floatButton.scaledHeight(0.6389));
        floatButton.setRightMargin(floatButton.scaledWidth(0.213));
        floatButton.getSwitch().setId(13);
        floatButton.setText("打开悬浮窗");
        floatButton.setColor("green");
        floatButton.setBottomMargin(-2);
        floatButton.setTopMargin(-2);
        return mainPage;
    }
}
