// Stand-in for the mobile ads SDK's native ad listener.
package nativead;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
