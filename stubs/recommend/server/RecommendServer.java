/*
 * Stand-in for the recommendation server and its icon hosts, for runs on this machine: a small
 * HTTP server on loopback that the app reaches as its HTTP proxy (http.proxyHost / http.proxyPort).
 * It answers a request for http://HOST/PATH with the file DATA/HOST/PATH and 404 where there is
 * none; the query is not read. Its data folder holds the recommendation list of
 * www.apps.example and the icons of www.books.example; zz.books.example has none.
 * Run: java -cp target/classes recommend.server.RecommendServer [port] [data folder]
 */
package recommend.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public final class RecommendServer {

	public static final String DATA = "stubs/recommend/server/data";

	private final HttpServer server;

	public RecommendServer(int port, final File data) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> answer(exchange, data));
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static void answer(HttpExchange exchange, File data) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost()
				: exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
		File file = new File(new File(data, host), uri.getPath());
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
		exchange.getResponseHeaders().set("Content-Type",
				file.getName().endsWith(".png") ? "image/png" : "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		RecommendServer server = new RecommendServer(port, new File(args.length > 1 ? args[1] : DATA));
		System.out.println("recommendation stand-in server on localhost:" + server.port());
	}
}
