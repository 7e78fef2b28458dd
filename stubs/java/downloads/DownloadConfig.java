// Stand-in for the downloader library's settings; the fields keep the names their callers use.
package downloads;

public final class DownloadConfig {
    public static final DownloadConfig f = new DownloadConfig();

    /** Read timeout, ms. */
    public int a;
    /** Connect timeout, ms. */
    public int b;
    /** User agent. */
    public String c;
    /** The HTTP client that opens each download. */
    public HttpClient d;
    /** Where download state would be kept for resuming. */
    public DownloadStore e;
}
