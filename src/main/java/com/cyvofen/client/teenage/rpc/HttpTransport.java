/*
 * Carries Thrift requests over HTTP POST. write collects request bytes in memory. flush sends them
 * in one request with the cookie and any extra headers, then keeps the response body as the stream
 * that read serves. close releases that stream. The buffer is emptied before connecting, so each
 * flush sends only what was written since the previous one.
 */
package com.cyvofen.client.teenage.rpc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import android.support.v4.util.ArrayMap;

import com.microsoft.thrifty.transport.Transport;

public class HttpTransport extends Transport {

    /**
     * With this false, the Compress-Type header is always plain and the request body is sent as
     * written.
     */
    private final static boolean COMPRESSION_ENABLED = false;
    private final static int BUFFER_SIZE = 256;

    private String url = null;
    private final ByteArrayOutputStream requestBuffer = new ByteArrayOutputStream();

    private InputStream responseStream = null;

    /**
     * Values are in milliseconds, as HttpURLConnection expects; both setters take effect on the
     * next flush.
     */
    private int connectTimeout = 5000;
    private int readTimeout = 10000;

    private CookieSource cookieSource = null;
    private Map<String, String> headers = null;

    /**
     * Creates a transport that POSTs the buffered request to the given URL
     * with content type "application/x-thrift".
     *
     * @param url
     *            The URL to which requests will be sent
     */
    public HttpTransport(String url){
        this.url = url;
    }

    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    public void setCookieSource(CookieSource source) {
        this.cookieSource = source;
    }

    /**
     * Replaces the whole map; later addHeader calls write into the map passed here.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void addHeader(String name, String value) {
        if (headers == null) {
            headers = new ArrayMap<String, String>();
        }
        headers.put(name, value);
    }

    @Override
    public void close() {
        if(this.responseStream != null) {
            try {
                this.responseStream.close();
            } catch (IOException ioe) { /* ignore */ }
            this.responseStream = null;
        }
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        // read only works after a successful flush.
        if (responseStream == null) {
            throw new IOException("Response buffer is empty, no request.");
        }
        try {
            int ret = responseStream.read(buf, off, len);
            // End of stream is reported as an error instead of -1, so a caller asking for more
            // bytes than the response holds fails.
            if (ret == -1) {
                throw new IOException("No more data available.");
            }
            return ret;
        } catch (IOException iox) {
            throw iox;
        }
    }

    @Override
    public void write(byte[] buf, int off, int len) {
        requestBuffer.write(buf, off, len);
    }

    @Override
    public void flush() throws IOException {
        // A cookie source is required; without one nothing is sent and the buffered request stays
        // in place.
        if (cookieSource == null) {
            throw new IOException("Coookie missed");
        }
        final String cookie = cookieSource.buildCookie();

        byte[] data = requestBuffer.toByteArray();
        // Reset before connecting, so a failed request is not sent again by the next flush.
        requestBuffer.reset();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-thrift");
            connection.setRequestProperty("Accept", "application/x-thrift");
            connection.setRequestProperty("User-Agent", "Java/THttpClient");

            // The server may gzip the response; that is undone below by checking Content-Encoding.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            if (!COMPRESSION_ENABLED) {
                connection.setRequestProperty("Compress-Type", "plain");
            } else {
                connection.setRequestProperty("Compress-Type", "gzip");
            }

            // Extra headers are applied after the cookie and the fixed properties, so an entry
            // with the same name replaces them.
            connection.setRequestProperty(CookieSource.COOKIE_HEADER, cookie);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            connection.setDoOutput(true);
            connection.connect();

            if (!COMPRESSION_ENABLED) {
                connection.getOutputStream().write(data);
            } else {
                connection.getOutputStream().write(null);
            }

            int responseCode = connection.getResponseCode();
            // Any status other than 200 counts as failure, even other 2xx codes.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP Response code: " + responseCode);
            }

            String encoding = connection.getHeaderField("Content-Encoding");
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                responseStream = new GZIPInputStream(connection.getInputStream());
            } else {
                responseStream = connection.getInputStream();
            }
        } catch (Throwable ex) {
            // Every failure, including the status error above, is rethrown wrapped in an
            // IOException after disconnecting. On success the connection stays open because
            // responseStream reads from it.
            if (connection != null) {
                connection.disconnect();
            }
            throw new IOException(ex);
        }
    }

}
