/*
 * Sends one JSON object as a UTF-8 POST body. It returns the reply body as a string when the
 * status is 200 and null for any other status. Connection and I/O failures propagate to the caller
 * as IOException, and the finally block disconnects in every case.
 */
package com.jalrario.wuyou.android.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpUtil {

	/**
	 * In milliseconds, applied to both connecting and reading, so each phase may take up to 10
	 * seconds.
	 */
	private static final int TIMEOUT = 10000;

	/**
	 * 以POST方式提交JSON
	 * 
	 * @return 响应码为200时返回响应内容，否则返回null
	 */
	public static String postRequest(String url, JSONObject obj) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(obj.toString().getBytes("UTF-8"));
			out.close();
			// Checked only after the body is written, because getResponseCode completes the
			// request and waits for the reply.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads until read returns -1 at end of stream, appending only the n bytes actually
			// read each time.
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
