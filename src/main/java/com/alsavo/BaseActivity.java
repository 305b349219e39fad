/*
 * Activity base that passes each lifecycle, menu, key, permission and activity-result callback on
 * to an optional listener field. Where both run, the platform's handling comes first. Every
 * dispatch method does nothing while its listener is null. Creation follows a fixed order:
 * register with the application, initBeforeLayout, build the root page and set its view,
 * initViews, initAfterLayout, the layout listener, and last the intent parameter listener. Each
 * overridable hook can therefore count on the earlier steps having run.
 */
package com.alsavo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

public class BaseActivity extends Activity {
    private Menu menu;
    private Page rootPage;
    private LayoutListener layoutListener;
    private StartListener startListener;
    private RestartListener restartListener;
    private StopListener stopListener;
    private PauseListener pauseListener;
    private ResumeListener resumeListener;
    private DestroyListener destroyListener;
    private CreateMenuListener createMenuListener;
    private TitleSelectListener titleSelectListener;
    private HomeListener homeListener;
    private KeyDownListener keyDownListener;
    private IntentParamListener intentParamListener;
    private PermissionResultListener permissionResultListener;
    private ActivityResultListener activityResultListener;

    public BaseActivity() {
        super();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no result intent comes back, the listener gets null rather than an empty wrapper.
        if(data == null) {
            this.dispatchActivityResult(requestCode, resultCode, null);
        }
        else {
            this.dispatchActivityResult(requestCode, resultCode, new ExtraIntent(data));
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is stored here, and onPrepareOptionsMenu stores it again each time the menu is
        // about to show.
        this.menu = menu;
        this.initMenu();
        return super.onCreateOptionsMenu(menu);
    }

    protected void onCreate(Bundle bundle) {
        // The application object must be an AppInitializer, or the registration cast throws and
        // creation fails.
        super.onCreate(bundle);
        ((AppInitializer)this.getApplication()).registerActivity(this);
        this.initBeforeLayout();
        this.rootPage = this.createRootPage();
        // When createRootPage returns null, as the default does, no content view is set here.
        if(this.rootPage != null) {
            this.setContentView(this.rootPage.createView());
        }
        this.initViews();
        this.initAfterLayout();
        if(this.layoutListener != null) {
            this.layoutListener.onLayout();
        }
        // getStringExtra gives null when the extra is absent. The catch also covers exceptions
        // thrown by the listener, so they are printed and creation carries on.
        try {
            String intentParam = this.getIntent().getStringExtra("param");
            if(this.intentParamListener != null) {
                this.intentParamListener.onIntentParam(intentParam);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        ((AppInitializer)this.getApplication()).unregisterActivity(this);
        this.dispatchDestroy();
    }

    protected void onPause() {
        super.onPause();
        this.dispatchPause();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.dispatchPermissionResult(requestCode, permissions, grantResults);
    }

    protected void onRestart() {
        super.onRestart();
        this.dispatchRestart();
    }

    protected void onResume() {
        super.onResume();
        this.dispatchResume();
    }

    protected void onStart() {
        super.onStart();
        this.dispatchStart();
    }

    protected void onStop() {
        super.onStop();
        this.dispatchStop();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When handleKeyDown returns true the key is consumed. Otherwise the platform's default
        // key handling runs.
        return this.handleKeyDown(keyCode) ? true : super.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        CharSequence command = menuItem.getTitle();
        // Items that have a title report that text, so the home item is recognised only when its
        // title is null.
        if(command == null) {
            if(menuItem.getItemId() == android.R.id.home) {
                this.dispatchHomeSelected();
            }
        }
        else {
            this.dispatchMenuItemSelected(command.toString());
        }
        // The platform handler runs whatever was dispatched, and its result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    public void onBackPressed() {
        // Back presses go through handleBackPressed, whose default does the normal back action, so
        // a subclass can override it to take over back.
        this.handleBackPressed();
    }

    /**
     * Empty hook that runs first in onCreate, before the root page exists.
     */
    public void initBeforeLayout() {
    }

    public void initViews() {
    }

    /**
     * The default root page is null, which leaves the content view unset during creation.
     */
    public Page createRootPage() {
        return null;
    }

    public void dispatchStart() {
        if(this.startListener != null) {
            this.startListener.onStart();
        }
    }

    public void dispatchRestart() {
        if(this.restartListener != null) {
            this.restartListener.onRestart();
        }
    }

    public void dispatchStop() {
        if(this.stopListener != null) {
            this.stopListener.onStop();
        }
    }

    public void dispatchPause() {
        if(this.pauseListener != null) {
            this.pauseListener.onPause();
        }
    }

    public void dispatchResume() {
        if(this.resumeListener != null) {
            this.resumeListener.onResume();
        }
    }

    public void dispatchDestroy() {
        if(this.destroyListener != null) {
            this.destroyListener.onDestroy();
        }
    }

    public void handleBackPressed() {
        super.onBackPressed();
    }

    public boolean handleKeyDown(int keycode) {
        Boolean consumed;
        if(this.keyDownListener != null) {
            consumed = this.keyDownListener.onKeyDown(keycode);
        }
        else {
            consumed = null;
        }
        // consumed is null only when no listener is set, and that counts as not consumed.
        // Otherwise the listener's true or false is returned as given.
        return consumed != null? consumed.booleanValue() : false;
    }

    public void initMenu() {
        if(this.createMenuListener != null) {
            this.createMenuListener.onCreateMenu();
        }
    }

    public void dispatchMenuItemSelected(String item) {
        if(this.titleSelectListener != null) {
            this.titleSelectListener.onTitleSelected(item);
        }
    }

    public void dispatchHomeSelected() {
        if(this.homeListener != null) {
            this.homeListener.onHomePressed();
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, ExtraIntent data) {
        if(this.activityResultListener != null) {
            this.activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        this.activityResultListener = listener;
    }

    public void dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if(this.permissionResultListener != null) {
            this.permissionResultListener.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public void setActionBarVisible(boolean visible) {
        ActionBar actionBar = this.getActionBar();
        // Nothing happens when the activity has no action bar.
        if(actionBar != null) {
            if(visible) {
                actionBar.show();
            }
            else {
                actionBar.hide();
            }
        }
    }

    public void showToast(Object str) {
        Toast.makeText(this, Strings.valueOf(str), Toast.LENGTH_SHORT).show();
    }

    public void initAfterLayout() {
    }
}
