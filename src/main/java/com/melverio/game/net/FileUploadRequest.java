/*
 * Writes a multipart body: one part per string field, then the byte array as a part with a fixed
 * filename, then the closing boundary. The Content-Type header carries the same boundary, so the
 * header and the body must stay in step.
 */
package com.melverio.game.net;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * A multipart/form-data POST of string fields plus one file part named "file" holding data.
 */
public class FileUploadRequest extends AbstractPostRequest {

	/**
	 * This text must not occur in any field value or in the data, or the body would be split
	 * there.
	 */
	private static final String BOUNDARY = "----DinosaurFormBoundary7MA4YWxk";

	private final byte[] _data;

	private final Map<String, String> _params;

	public FileUploadRequest(String url, byte[] data, Map<String, String> params) {
		super(url);
		_data = data;
		_params = params;
	}

	@Override
	protected String getContentType() {
		return "multipart/form-data; boundary=" + BOUNDARY;
	}

	@Override
	protected void writeBody(OutputStream out) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : _params.entrySet()) {
			// Names and values are written as given, without escaping, so they must not contain a
			// quote or a CRLF.
			sb.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"")
					.append(e.getKey()).append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
		}
		sb.append("--").append(BOUNDARY)
				.append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"report\"\r\n")
				.append("Content-Type: application/octet-stream\r\n\r\n");
		out.write(sb.toString().getBytes("UTF-8"));
		// The data goes in as raw bytes. The CRLF that starts the closing line ends the file part.
		out.write(_data);
		out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
	}
}
