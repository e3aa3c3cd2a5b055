// Stand-in for the Play Store, which can't be had here.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;

public class PlayStore {
    public static String start(Map<String, String> versions) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store/apps/details", exchange -> {
            String version = versions.get(exchange.getRequestURI().getQuery().split("[=&]")[1]);
            String row = "<p class=hAyfc><span class=htlgb><span class=htlgb>";
            if (version == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] page = ((row + "-").repeat(3) + row + version).getBytes();
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
