/*
 * Opens an HttpURLConnection to _url, sets the timeouts, the method and the subclass's content
 * type, and lets the subclass stream the body. It then reads the whole response into memory.
 * Subclasses supply getContentType and writeBody. The base class owns the connection and
 * disconnects it in every case, even when writing or reading throws.
 */
package com.melverio.game.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HTTP POST whose body a subclass writes. Runs on the caller's thread, so call it off the UI
 * thread.
 */
public abstract class AbstractPostRequest {

	/** Connect and read timeout in ms, the same as ArenaManager's downloads. */
	private static final int TIMEOUT = 8000;

	protected String _url;

	public AbstractPostRequest(String url) {
		_url = url;
	}

	protected abstract String getContentType();

	protected abstract void writeBody(OutputStream out) throws IOException;

	/**
	 * Posts the body and returns the response body as UTF-8 text.
	 */
	public String sendRequest() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(_url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// The headers must be set before getOutputStream, which opens the connection and sends
			// them.
			conn.setRequestProperty("Content-Type", getContentType());
			OutputStream out = conn.getOutputStream();
			writeBody(out);
			out.close();
			// HttpURLConnection throws an IOException here for error statuses, so a 4xx or 5xx
			// reply surfaces as an exception rather than as a body.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads until end of stream in 4096-byte chunks; an empty reply yields an empty
			// string.
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
