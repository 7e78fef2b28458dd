// Stand-in for the mobile ads SDK's full-screen content callback.
package fullscreen;

public abstract class FullScreenCallback {
    public void onShown() {
    }

    public void onShowFailed() {
    }

    public void onDismissed() {
    }

    public void onImpression() {
    }
}
