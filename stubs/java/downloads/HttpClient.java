// Stand-in for the downloader library's HTTP client.
package downloads;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {
    public HttpURLConnection connect(String url, DownloadConfig config) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(config.readTimeout);
        connection.setConnectTimeout(config.connectTimeout);
        connection.setRequestProperty("User-Agent", config.userAgent);
        return connection;
    }
}
