// Stand-in for the mobile ads SDK's start-up call (ads are a service not rebuilt here).
package adinit;

import android.content.Context;

public final class AdsSdk {
    private AdsSdk() {
    }

    /** The stand-in has nothing to start: its loads answer at once. */
    public static void initialize(Context context, InitializationListener listener) {
    }
}
