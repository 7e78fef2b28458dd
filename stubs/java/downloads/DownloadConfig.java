// Stand-in for the downloader library's settings.
package downloads;

public final class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    /** Read timeout, ms. */
    public int readTimeout;
    /** Connect timeout, ms. */
    public int connectTimeout;
    /** User agent. */
    public String userAgent;
    /** The HTTP client that opens each download. */
    public HttpClient httpClient;
    /** Where download state would be kept for resuming. */
    public DownloadStore store;
}
