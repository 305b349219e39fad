/*
 * Application base offering two hooks: initBaseContext runs just after the base context is
 * attached, and init runs in onCreate before ServiceStarter.start, so setup done in init is in
 * place when the service starts. It also keeps a list of registered activities.
 */
package com.alsavo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppInitializer extends Application {
    private List activities;

    public AppInitializer() {
        activities = new ArrayList();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        ServiceStarter.start(this);
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        initBaseContext();
    }

    public void init() {}

    /**
     * Activities are added when created and removed when destroyed.
     */
    public void registerActivity(final Activity activity) {
        this.activities.add(activity);
    }

    public void unregisterActivity(final Activity activity) {
        this.activities.remove(activity);
    }

    public void initBaseContext() {

    }
}
