/*
 * Starts every service that the app's manifest declares.
 */
package com.alsavo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/**
 * Reads this package's own info with GET_SERVICES and sends a start intent naming each listed
 * service class.
 */
public class ServiceStarter {
    public static void start(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            // The array is null when the package declares no services.
            if (services != null) {
                for (ServiceInfo service : services) {
                    // Explicit intent, naming the class within this package.
                    context.startService(new Intent().setClassName(context, service.name));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The error is only printed, and start returns normally.
            e.printStackTrace();
        }
    }
}
