// Stand-in for the mobile ads SDK's native ad.
package nativead;

import android.os.RemoteException;

public final class NativeAd {
    /** The stand-in holds nothing to release; the SDK's call may throw RemoteException. */
    public void destroy() throws RemoteException {
    }
}
