/*
 * Builds a form-encoded POST from a map of string fields and sends it through the base class in
 * one static call. The fields are joined in the map's iteration order.
 */
package com.melverio.game.net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A form POST (application/x-www-form-urlencoded) of string fields.
 */
public class DHWebRequest extends AbstractPostRequest {

	private final Map<String, String> _params;

	private DHWebRequest(String url, Map<String, String> params) {
		super(url);
		_params = params;
	}

	/**
	 * Posts params to url and returns the response body.
	 */
	public static String sendRequest(String url, Map<String, String> params) throws IOException {
		// Each call builds a new request object; nothing is kept between calls.
		return new DHWebRequest(url, params).sendRequest();
	}

	@Override
	protected String getContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	@Override
	protected void writeBody(OutputStream out) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Keys and values are encoded separately, so an '&' or '=' inside them cannot split a
		// field; for example, {a: "x y"} becomes a=x+y. A null key or value throws from
		// URLEncoder.
		for (Map.Entry<String, String> e : _params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		out.write(sb.toString().getBytes("UTF-8"));
	}
}
