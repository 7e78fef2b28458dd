// Stand-in for the mobile ads SDK's log.
package adlogging;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
