// Stand-in for the web sites the crawlers fetch (used as their HTTP proxy) and for the REST content-extraction service.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class WebStub {
	public static HttpServer start(int port, String dir) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/", x -> {
			URI u = x.getRequestURI();
			String r = x.getRequestHeaders().getFirst("Referer");
			System.out.println(u + (r == null ? "" : " Referer: " + r));
			// Files are served by host and path only; query strings are ignored.
			File f = new File(dir, u.getHost() + u.getPath());
			send(x, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : "not found".getBytes());
		});
		s.createContext("/rest/extract/content", x -> send(x, 200, ("content extraction started: " + x.getRequestURI().getQuery()).getBytes()));
		s.start();
		return s;
	}

	static void send(HttpExchange x, int code, byte[] b) throws IOException {
		x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		x.sendResponseHeaders(code, b.length);
		x.getResponseBody().write(b);
		x.close();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
	}
}
