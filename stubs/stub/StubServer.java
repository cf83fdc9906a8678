// Stand-in, on localhost:8765, for the theme backend and for the weather service that weatherlib calls (through the
// JVM's http.proxyHost/Port), answered from the data files in stubs/. Run alone: java stubs/stub/StubServer.java
package stub;

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * Answers every request on localhost:8765, starting the server once: a path with a matching
 * stubs/<path>.json file gets that file, /find lists cities.csv rows by name match or by nearness
 * to lat/lon (up to cnt), and /weather builds a row's record, in Fahrenheit for imperial units;
 * anything else gets 404, or 400 for an empty q.
 */
public class StubServer implements HttpHandler {
	static HttpServer server;

	public static void main(String[] args) throws IOException { start(); }
	public static void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
			server.createContext("/", new StubServer());
			server.start();
		}
	}
	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), q = param(ex, "q"), body = null;
		File file = new File("stubs" + path + ".json");
		if (file.exists()) {
			body = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		} else if (path.endsWith("/find") && !"".equals(q)) {
			body = "{\"list\":[" + find(ex, q) + "]}";
		} else if (path.endsWith("/weather")) {
			body = weather(param(ex, "id"), "imperial".equals(param(ex, "units")));
		}
		byte[] bytes = String.valueOf(body).getBytes("UTF-8");
		ex.sendResponseHeaders(body != null ? 200 : "".equals(q) ? 400 : 404, body != null ? bytes.length : -1);
		ex.getResponseBody().write(body != null ? bytes : new byte[0]);
		ex.close();
	}
	static String param(HttpExchange ex, String name) throws IOException {
		for (String pair : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
			if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
		}
		return null;
	}
	static String city(String[] c) {
		return "{\"id\":" + c[0] + ",\"name\":\"" + c[1] + "\",\"sys\":{\"country\":\"" + c[2] + "\"},\"coord\":{\"lat\":"
				+ c[3] + ",\"lon\":" + c[4] + "}";
	}
	// rows of cities.csv: id, name, country, lat, lon, Celsius, description
	static String find(HttpExchange ex, String q) throws IOException {
		TreeMap<Double, String> found = new TreeMap<Double, String>();
		for (String line : Files.readAllLines(Paths.get("stubs/cities.csv"))) {
			String[] c = line.split(",");
			if (q == null) {
				found.put(Math.hypot(Double.parseDouble(c[3]) - Double.parseDouble(param(ex, "lat")),
						Double.parseDouble(c[4]) - Double.parseDouble(param(ex, "lon"))), city(c) + "}");
			} else if (c[1].toLowerCase().contains(q.toLowerCase())) {
				found.put((double) found.size(), city(c) + "}");
			}
		}
		List<String> list = new ArrayList<String>(found.values());
		return String.join(",", q != null ? list : list.subList(0, Math.min(list.size(), Integer.parseInt(param(ex, "cnt")))));
	}
	static String weather(String id, boolean imperial) throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs/cities.csv"))) {
			String[] c = line.split(",");
			double t = Double.parseDouble(c[5]) * (imperial ? 1.8 : 1) + (imperial ? 32 : 0);
			if (c[0].equals(id)) return city(c) + ",\"weather\":[{\"description\":\"" + c[6] + "\"}],\"main\":{\"temp\":" + t
					+ "},\"wind\":{},\"clouds\":{}}";
		}
		return null;
	}
}
