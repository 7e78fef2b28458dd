// Stand-in for the downloader library's store of partial downloads: it keeps none, so each
// download starts over.
package downloads;

public final class DownloadStore {
}
