package com.alsavo;

/**
 * Generated resource id holder for strings.
 */
public final class R$string {
    public static final int app_name = 2130837504;

    public R$string() {
    }
}
