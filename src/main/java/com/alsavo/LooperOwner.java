/*
 * Owns the app's background looper thread, which init starts.
 */
package com.alsavo;

import android.content.Context;

/**
 * The private constructor leaves init the only way in: it stores the context and name, then starts
 * a LooperThread given this owner.
 */
public class LooperOwner {
    final Context context;
    final String name;

    private LooperOwner(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public static LooperOwner init(Context context, String name) {
        LooperOwner owner = new LooperOwner(context, name);
        new LooperThread(owner).start();
        return owner;
    }
}
