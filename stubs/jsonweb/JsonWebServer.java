/*
 * Stand-in for the app's JsonWeb server, which can't be had here. It is no part of the app: the
 * tests and the README's start command run it on 127.0.0.1 at a free port and point the JVM's HTTP
 * proxy setting at it, so the app's posts to UrlUtil.BASE_URL arrive here unchanged. It answers the
 * paths the app posts to from the seed data in seed.json, keeps members in memory, records the mails
 * it would send (it sends none) and serves the images under images/.
 */
package jsonweb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWebServer {

	// UrlUtil's response status codes
	static final int STATUS_SUCCESS = 1, STATUS_REGISTERED = 2, STATUS_UNREGISTERED = 3, STATUS_FAILED = 4;
	private static final String CONTEXT = "/JsonWeb/";

	private final HttpServer server;
	private final JSONArray members, faultcodes, categories, videos;
	/** the addresses of the password mails this server would have sent */
	public final List<String> sentMails = new ArrayList<String>();

	private JsonWebServer(JSONObject seed) throws IOException, JSONException {
		members = seed.getJSONArray("members");
		faultcodes = seed.getJSONArray("faultcodes");
		categories = seed.getJSONArray("categories");
		videos = seed.getJSONArray("videos");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(CONTEXT, this::handle);
	}

	/** Starts a server with fresh seed data on a free port of 127.0.0.1. */
	public static JsonWebServer start() throws IOException, JSONException {
		JsonWebServer stub = new JsonWebServer(new JSONObject(new String(read("seed.json"), StandardCharsets.UTF_8)));
		stub.server.start();
		return stub;
	}

	/** Points the JVM's HTTP proxy setting, which HttpURLConnection follows, at this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(getPort()));
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static byte[] read(String resource) throws IOException {
		InputStream in = JsonWebServer.class.getResourceAsStream(resource);
		if (in == null) {
			return null;
		}
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String name = uri.getPath().substring(CONTEXT.length());
		// a proxied request carries the absolute URL; image addresses are given under the same host
		String base = (uri.getHost() != null ? uri.getScheme() + "://" + uri.getRawAuthority()
				: "http://" + exchange.getRequestHeaders().getFirst("Host")) + CONTEXT;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			if (name.startsWith("images/")) {
				body = read(name);
				type = "image/png";
			} else {
				String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				Object answer = answer(name, text.isEmpty() ? new JSONObject() : new JSONObject(text), base);
				body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (JSONException e) {
			body = null;
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
		}
		exchange.close();
	}

	/** The answer to a post to {@code name}, or null for a path the server does not have. */
	Object answer(String name, JSONObject request, String base) throws JSONException {
		switch (name) {
		case "login":
			return login(request);
		case "register":
			return register(request);
		case "forgotPwd":
			return forgotPwd(request);
		case "alteruserinfo":
			return alterUserInfo(request);
		case "faultcode":
			return faultcode(request);
		case "ReadSecondTitle":
			return readSecondTitle(request, base);
		case "ReadTitle":
			return readTitle(request);
		case "ReadContent":
			return readContent(request);
		case "video":
			return video(base);
		default:
			return null;
		}
	}

	private static JSONObject status(int status) throws JSONException {
		return new JSONObject().put("status", status);
	}

	private JSONObject member(String memberName) throws JSONException {
		for (int i = 0; i < members.length(); i++) {
			if (members.getJSONObject(i).getString("memberName").equals(memberName)) {
				return members.getJSONObject(i);
			}
		}
		return null;
	}

	private JSONObject memberByEmail(String email) throws JSONException {
		for (int i = 0; i < members.length(); i++) {
			if (!email.isEmpty() && members.getJSONObject(i).getString("email").equalsIgnoreCase(email)) {
				return members.getJSONObject(i);
			}
		}
		return null;
	}

	/** the account is a member name or a login email */
	private JSONObject login(JSONObject request) throws JSONException {
		String account = request.optString("username");
		JSONObject member = member(account);
		if (member == null) {
			member = memberByEmail(account);
		}
		if (member == null || !member.getString("password").equals(request.optString("password"))) {
			return status(STATUS_FAILED);
		}
		JSONObject answer = new JSONObject(member.toString());
		answer.remove("password");
		return answer;
	}

	private JSONObject register(JSONObject request) throws JSONException {
		String username = request.optString("username");
		if (member(username) != null) {
			return status(STATUS_REGISTERED);
		}
		JSONObject member = new JSONObject();
		for (String key : new String[] { "serialNumber", "sex", "company", "area", "province", "city",
				"county", "address", "code", "realname", "QQ", "MSN", "tel", "mobilePhone" }) {
			member.put(key, "");
		}
		member.put("memberName", username).put("password", request.optString("password"))
				.put("email", request.optString("email")).put("Authorization", 0);
		members.put(member);
		return status(STATUS_SUCCESS);
	}

	private JSONObject forgotPwd(JSONObject request) throws JSONException {
		String email = request.optString("email");
		if (memberByEmail(email) != null) {
			sentMails.add(email);
			return status(STATUS_SUCCESS);
		}
		return status(STATUS_UNREGISTERED);
	}

	private JSONObject alterUserInfo(JSONObject request) throws JSONException {
		JSONObject member = member(request.optString("username"));
		if (member == null) {
			return status(STATUS_UNREGISTERED);
		}
		for (Iterator<String> keys = request.keys(); keys.hasNext();) {
			String key = keys.next();
			// the account, password and authorization are not changed here
			if (member.has(key) && !key.equals("memberName") && !key.equals("password")
					&& !key.equals("Authorization")) {
				member.put(key, request.getString(key));
			}
		}
		return status(STATUS_SUCCESS);
	}

	private JSONArray faultcode(JSONObject request) throws JSONException {
		String code = request.optString("code").toUpperCase(Locale.ROOT);
		JSONArray answer = new JSONArray();
		for (int i = 0; i < faultcodes.length(); i++) {
			JSONObject row = faultcodes.getJSONObject(i);
			if (row.getString("code").toUpperCase(Locale.ROOT).contains(code)) {
				answer.put(row);
			}
		}
		return answer;
	}

	private JSONObject category(String title) throws JSONException {
		for (int i = 0; i < categories.length(); i++) {
			if (categories.getJSONObject(i).getString("title").equals(title)) {
				return categories.getJSONObject(i);
			}
		}
		return null;
	}

	private JSONArray readSecondTitle(JSONObject request, String base) throws JSONException {
		JSONObject top = category(request.optString("keywords"));
		JSONArray answer = new JSONArray();
		JSONArray children = top == null ? new JSONArray() : top.getJSONArray("children");
		for (int i = 0; i < children.length(); i++) {
			JSONObject child = children.getJSONObject(i);
			answer.put(new JSONObject().put("id", child.getInt("id"))
					.put("path", base + "images/" + child.getString("image"))
					.put("title", child.getString("title")));
		}
		return answer;
	}

	/**
	 * assort 0: the articles under top category Title whose title contains keywords; assort 1: the
	 * articles of the second-level category named Title.
	 */
	private JSONArray readTitle(JSONObject request) throws JSONException {
		String title = request.optString("Title");
		String keywords = request.optString("keywords");
		boolean bySecondTitle = request.optInt("assort") == 1;
		JSONArray answer = new JSONArray();
		for (int i = 0; i < categories.length(); i++) {
			JSONObject top = categories.getJSONObject(i);
			JSONArray children = top.getJSONArray("children");
			for (int j = 0; j < children.length(); j++) {
				JSONObject child = children.getJSONObject(j);
				if (!(bySecondTitle ? child : top).getString("title").equals(title)) {
					continue;
				}
				JSONArray articles = child.getJSONArray("articles");
				for (int k = 0; k < articles.length(); k++) {
					JSONObject article = articles.getJSONObject(k);
					if (bySecondTitle || article.getString("title").contains(keywords)) {
						answer.put(new JSONObject().put("id", article.getInt("id"))
								.put("categoryid", child.getInt("id")).put("title", article.getString("title")));
					}
				}
			}
		}
		return answer;
	}

	private JSONObject readContent(JSONObject request) throws JSONException {
		int id = request.optInt("id", -1);
		for (int i = 0; i < categories.length(); i++) {
			JSONArray children = categories.getJSONObject(i).getJSONArray("children");
			for (int j = 0; j < children.length(); j++) {
				JSONArray articles = children.getJSONObject(j).getJSONArray("articles");
				for (int k = 0; k < articles.length(); k++) {
					if (articles.getJSONObject(k).getInt("id") == id) {
						return new JSONObject().put("content", articles.getJSONObject(k).getString("content"));
					}
				}
			}
		}
		return status(STATUS_FAILED);
	}

	private JSONArray video(String base) throws JSONException {
		JSONArray answer = new JSONArray();
		for (int i = 0; i < videos.length(); i++) {
			JSONObject video = videos.getJSONObject(i);
			answer.put(new JSONObject().put("title", video.getString("title"))
					.put("thumbnails", base + "images/" + video.getString("image"))
					.put("releaseTime", video.getString("releaseTime"))
					.put("website", video.getString("website")));
		}
		return answer;
	}
}
