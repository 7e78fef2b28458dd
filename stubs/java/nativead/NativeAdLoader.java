// Stand-in for the mobile ads SDK's native ad loader and its builder: a load hands a NativeAd to
// the listener on the main thread.
package nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adrequest.AdRequest;

public final class NativeAdLoader {
    private final NativeAdLoadedListener listener;

    /** A loader with no listener loads nothing. */
    public NativeAdLoader(Context context, NativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd()));
        }
    }

    public static final class Builder {
        private final Context context;
        private NativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAdLoadedListener listener) throws RemoteException {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() throws RemoteException {
            return new NativeAdLoader(context, listener);
        }
    }
}
