// Stand-in for the downloader library's request: run() downloads the URL into dir/name over HTTP,
// reporting progress, completion and errors on the main thread. The fields keep the names their
// callers use.
package downloads;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Future;

public final class DownloadRequest implements Runnable {
    public static final int CANCELLED = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** URL, folder and file name. */
    public final String b;
    public final String c;
    public final String d;
    /** Start, pause and cancel listeners, kept but sent no events; l gets the progress. */
    public ProgressListener n;
    public ProgressListener o;
    public ProgressListener p;
    public ProgressListener l;
    public DownloadListener m;
    /** Id, status, sequence number, and the running download. */
    public int q;
    public volatile int s;
    public int e;
    public Future<?> f;

    public DownloadRequest(Builder builder) {
        this.b = builder.url;
        this.c = builder.dirPath;
        this.d = builder.fileName;
    }

    @Override
    public void run() {
        DownloadConfig config = DownloadConfig.INSTANCE;
        File temp = new File(c, d + ".temp");
        try {
            HttpURLConnection connection = config.httpClient.connect(b, config);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + b);
            }
            long total = connection.getContentLengthLong();
            new File(c).mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    if (s == CANCELLED) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    DownloadProgress progress = new DownloadProgress(done, total);
                    if (total > 0 && l != null) {
                        MAIN.post(() -> l.updateProgress(progress));
                    }
                }
            }
            if (s == CANCELLED) {
                temp.delete();
                return;
            }
            if (!temp.renameTo(new File(c, d))) {
                throw new IOException("cannot write " + d);
            }
            MAIN.post(() -> m.onDownloadComplete());
        } catch (IOException error) {
            temp.delete();
            MAIN.post(() -> m.onError(error));
        } finally {
            DownloadQueue.getInstance().v.remove(q);
        }
    }

    public static final class Builder {
        final String url;
        final String dirPath;
        final String fileName;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }
}
