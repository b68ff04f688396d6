// Stand-in CDN: unit packs (units/<unit id>/<md5>/<pack dir>.zip), images and the apk from the data dir,
// with Content-Length and single byte ranges (206) for sliced downloads.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Cdn implements HttpHandler {
    private static final Pattern PACK = Pattern.compile("units/\\d+/\\w+/(\\w+)\\.zip");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final Catalogue catalogue;

    Cdn(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Matcher pack = PACK.matcher(path);
        Path file = catalogue.dir.resolve(path).normalize();
        byte[] data = pack.matches() ? catalogue.packs.get(pack.group(1))
                : file.startsWith(catalogue.dir.normalize()) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        String range = exchange.getRequestHeaders().getFirst("Range");
        System.out.println("cdn: " + exchange.getRequestMethod() + " " + path + (range == null ? "" : " " + range));
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        int from = 0;
        int to = data.length - 1;
        int status = 200;
        Matcher bytes = RANGE.matcher(String.valueOf(range));
        if (bytes.matches()) {
            from = Integer.parseInt(bytes.group(1));
            to = bytes.group(2).isEmpty() ? to : Math.min(to, Integer.parseInt(bytes.group(2)));
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(status, to - from + 1);
        exchange.getResponseBody().write(data, from, to - from + 1);
    }
}
