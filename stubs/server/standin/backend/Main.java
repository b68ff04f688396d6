// Stand-in for the app's backend servers (users service, stats service, CDN): one HTTP server that the
// app reaches as its HTTP proxy (-Dhttp.proxyHost/-Dhttp.proxyPort), dispatching on the Host header.
package standin.backend;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Main {
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    /** Starts the servers on the loopback port; stop them with stop(0). Data: -Dstandin.data, else stubs/server/data. */
    public static HttpServer start(int port) throws IOException {
        Catalogue catalogue = new Catalogue(Paths.get(System.getProperty("standin.data", "stubs/server/data")));
        Map<String, HttpHandler> hosts = Map.of(
                "users.service.example", new Users(catalogue),
                "stats.service.example", new Stats(),
                Catalogue.CDN_HOST, new Cdn(catalogue));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host");
            HttpHandler handler = hosts.get(host == null ? exchange.getRequestURI().getHost() : host.replaceFirst(":\\d+$", ""));
            try {
                if (handler == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    handler.handle(exchange);
                }
            } catch (Exception e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        System.out.println("stand-in backend listening on 127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
