// Stand-in for the Play services task API's task: its result reaches each success listener on
// the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Task addOnSuccessListener(SuccessListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
