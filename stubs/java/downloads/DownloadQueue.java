// Stand-in for the downloader library's queue; the fields keep the names their callers use.
package downloads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadQueue {
    private static final DownloadQueue INSTANCE = new DownloadQueue();

    /** Running downloads by id. */
    public final Map<Integer, DownloadRequest> v = new ConcurrentHashMap<>();
    /** Last sequence number handed out. */
    public final AtomicInteger w = new AtomicInteger();

    public static DownloadQueue getInstance() {
        return INSTANCE;
    }

    /** Stops the download with this id, if it runs, and drops its partial file. */
    public static void cancel(int id) {
        DownloadRequest request = INSTANCE.v.remove(id);
        if (request != null) {
            request.s = DownloadRequest.CANCELLED;
        }
    }
}
