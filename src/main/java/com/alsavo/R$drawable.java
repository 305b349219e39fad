package com.alsavo;

/**
 * Generated resource id holder for drawables.
 */
public final class R$drawable {
    public static final int icon = 2130771968;

    public R$drawable() {
    }
}
