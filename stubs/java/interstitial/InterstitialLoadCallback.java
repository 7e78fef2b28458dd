// Stand-in for the mobile ads SDK's interstitial load callback.
package interstitial;

import adrequest.AdLoadError;

public abstract class InterstitialLoadCallback {
    /** Receives the LoadedInterstitial. */
    public abstract void onAdLoaded(Object loadedAd);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
