// Stand-in for the downloader library's progress listener.
package downloads;

public interface ProgressListener {
    void updateProgress(DownloadProgress progress);
}
