// Stand-in for the app store's in-app update service: it answers that no update is there, unless a
// test's own call says otherwise; an update flow opens the app's store page.
package results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import tasks.Task;

public final class UpdateManager {
    private static int updateAvailability = TaskResult.UPDATE_NOT_AVAILABLE;

    /** For tests only. */
    public static void setUpdateAvailability(int availability) {
        updateAvailability = availability;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager();
    }

    public Task getAppUpdateInfo() {
        return new Task(new TaskResult(updateAvailability));
    }

    public void startUpdateFlowForResult(TaskResult info, Activity activity, int requestCode) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivityForResult(store, requestCode);
    }
}
