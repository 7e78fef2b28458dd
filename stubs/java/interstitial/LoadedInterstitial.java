// Stand-in for the mobile ads SDK's interstitial ad: a load succeeds and a show runs the content
// callback, each answered on the main thread as the SDK does. No ad is fetched or drawn.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdLoadError;
import adrequest.AdRequest;
import fullscreen.FullScreenCallback;

public final class LoadedInterstitial {
    /** Set by a test to make loads, or shows, fail. */
    public static boolean failLoads;
    public static boolean failShows;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FullScreenCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        MAIN.post(() -> {
            if (failLoads) {
                callback.onAdFailedToLoad(new AdLoadError());
            } else {
                callback.onAdLoaded(new LoadedInterstitial());
            }
        });
    }

    public void setContentCallback(FullScreenCallback callback) {
        contentCallback = callback;
    }

    /** Shows the ad: shown, impression, then dismissed at once. */
    public void show(Activity activity) {
        MAIN.post(() -> {
            FullScreenCallback callback = contentCallback;
            if (callback == null) {
                return;
            }
            if (failShows) {
                callback.onShowFailed();
                return;
            }
            callback.onShown();
            callback.onImpression();
            callback.onDismissed();
        });
    }
}
