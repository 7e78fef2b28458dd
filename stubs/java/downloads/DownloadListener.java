// Stand-in for the downloader library's download listener.
package downloads;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(Exception error);
}
