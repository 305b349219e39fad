/*
 * Application that adds LooperOwner.init to the init step run during onCreate.
 */
package com.alsavo;

public class MyApplication extends AppInitializer {
    @Override
    public void init() {
        super.init();
        LooperOwner.init(this, "");
    }
}
