/*
 * Stand-in for the store's content server, which can't be had here. A small HTTP server on
 * 127.0.0.1:PORT (the port the string resources index_url, JsonPreSetting, ... name) that
 * serves the files under stubs/server/data/ by request path: GET /json/JsonAll.json gives
 * data/json/JsonAll.json, GET /image/cover_1.png gives data/image/cover_1.png. The query string
 * (version, store, ...) does not pick another file; the one store's data is in that folder.
 *
 * Calls that POST, or whose answer depends on what was posted before, go to a Handler
 * registered for a path prefix in HANDLERS (one line per area). A handler is created anew on
 * every start(), so each run begins with no posted state. A handler answers text, or bytes
 * (e.g. a file posted before) through answerBytes.
 */
package com.seldeto.index.aceracn.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContentServer {
	public static final int PORT = 18080;
	public static final String BASE = "http://127.0.0.1:" + PORT;

	/** Path prefix, handler class: one line per area. */
	static final String[][] HANDLERS = {
		{"/php/Member", "com.seldeto.index.aceracn.stub.MemberHandler"},
		{"/php/Order", "com.seldeto.index.aceracn.stub.OrderHandler"},
		{"/php/VCard", "com.seldeto.index.aceracn.stub.VCardHandler"},
	};

	/** What a handler gets: the method, path, query and form (or posted JSON) values, body as text and as bytes. */
	public static class Request {
		public String method;
		public String path;
		public Map<String, String> params = new LinkedHashMap<String, String>();
		public String body = "";
		public byte[] raw = new byte[0];
		public File data;
	}

	/** Computes the answer to a request; null means "not found" (404 with an empty body). */
	public interface Handler {
		String answer(Request request) throws IOException;

		/** The answer as bytes, by default the text answer in UTF-8; null means "not found". */
		default byte[] answerBytes(Request request) throws IOException {
			String text = answer(request);
			return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
		}
	}

	private static final String KEY = "aceracn.contentserver";

	private final File data;
	private final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();
	private HttpServer server;

	ContentServer(File data) {
		this.data = data;
	}

	/** The data folder: -Dcontentserver.data, else stubs/server/data under the working folder. */
	public static File dataFolder() {
		return new File(System.getProperty("contentserver.data", "stubs/server/data")).getAbsoluteFile();
	}

	/**
	 * Starts a fresh server, stopping one this JVM already runs (also one started from another
	 * class loader, e.g. another Robolectric sandbox). While another process holds the port, it
	 * retries for up to 60 s.
	 */
	public static synchronized ContentServer start() {
		stop();
		ContentServer s = new ContentServer(dataFolder());
		s.open();
		System.getProperties().put(KEY, s.server);
		return s;
	}

	/** Stops the server this JVM runs, if any, and frees the port. */
	public static synchronized void stop() {
		Object other = System.getProperties().remove(KEY);
		if (other instanceof HttpServer)
			((HttpServer) other).stop(0);
	}

	private void open() {
		for (String[] h : HANDLERS) {
			try {
				handlers.put(h[0], (Handler) Class.forName(h[1]).getDeclaredConstructor().newInstance());
			} catch (Exception e) {
				throw new IllegalStateException("handler " + h[1], e);
			}
		}
		long until = System.currentTimeMillis() + 60000;
		while (true) {
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
				break;
			} catch (BindException busy) {
				if (System.currentTimeMillis() > until)
					throw new IllegalStateException("port " + PORT + " stays busy", busy);
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		server.createContext("/", this::serve);
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "content-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			Request request = new Request();
			request.method = exchange.getRequestMethod();
			request.path = exchange.getRequestURI().getPath();
			request.data = data;
			readParams(exchange.getRequestURI().getRawQuery(), request.params);
			request.raw = readAll(exchange.getRequestBody());
			request.body = new String(request.raw, StandardCharsets.UTF_8);
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded"))
				readParams(request.body, request.params);

			byte[] answer = null;
			String contentType = contentType(request.path);
			Handler handler = handlerFor(request.path);
			if (handler != null) {
				answer = handler.answerBytes(request);
			} else {
				File file = new File(data, request.path).getCanonicalFile();
				if (file.getPath().startsWith(data.getCanonicalPath() + File.separator) && file.isFile()) {
					answer = Files.readAllBytes(file.toPath());
				}
			}
			if (answer == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.getResponseHeaders().set("Content-Type", contentType);
				exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	private Handler handlerFor(String path) {
		Handler best = null;
		int length = -1;
		for (Map.Entry<String, Handler> e : handlers.entrySet()) {
			if (path.startsWith(e.getKey()) && e.getKey().length() > length) {
				best = e.getValue();
				length = e.getKey().length();
			}
		}
		return best;
	}

	private static String contentType(String name) {
		String n = name.toLowerCase();
		if (n.endsWith(".png"))
			return "image/png";
		if (n.endsWith(".jpg") || n.endsWith(".jpeg"))
			return "image/jpeg";
		if (n.endsWith(".html"))
			return "text/html; charset=utf-8";
		return "application/json; charset=utf-8";
	}

	static void readParams(String raw, Map<String, String> into) {
		if (raw == null || raw.length() == 0)
			return;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}
}
