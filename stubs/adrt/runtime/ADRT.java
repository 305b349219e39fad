/*
 * Stand-in for the runtime of an on-device IDE's debugger, which no registry serves and which is
 * not rebuilt here: init accepts the context and does nothing, so the app runs without a debugger.
 */
package adrt.runtime;

import android.content.Context;

public class ADRT {
    public static void init(Context context) {
    }
}
