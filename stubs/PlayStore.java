// Stand-in for the Play Store.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;

public class PlayStore {
    public static String start(Map<String, String> versions) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store/apps/details", exchange -> {
            // Uses the first query value as app id; the Play Store reads id by name.
            String version = versions.get(exchange.getRequestURI().getQuery().split("[=&]")[1]);
            byte[] page = ("<p class=hAyfc>" + "<span class=htlgb>".repeat(8) + version).getBytes();
            exchange.sendResponseHeaders(version == null ? 404 : 200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
