package com.alsavo;

/**
 * Generated resource id holder for styles.
 */
public final class R$style {
    public static final int AppTheme = 2130903040;

    public R$style() {
    }
}
