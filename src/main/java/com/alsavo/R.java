package com.alsavo;

public final class R {
    public R() {
    }

    /**
     * Generated resource id holder for drawables.
     */
    public static final class drawable {
        public static final int icon = 2130771968;

        public drawable() {
        }
    }

    /**
     * Generated resource id holder for strings.
     */
    public static final class string {
        public static final int app_name = 2130837504;

        public string() {
        }
    }

    /**
     * Generated resource id holder for styles.
     */
    public static final class style {
        public static final int AppTheme = 2130903040;

        public style() {
        }
    }
}
