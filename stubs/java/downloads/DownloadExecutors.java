// Stand-in for the downloader library's executors.
package downloads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadExecutors {
    public static final ExecutorService DOWNLOADS = Executors.newFixedThreadPool(2);

    private DownloadExecutors() {
    }
}
