// Stand-in for the quotes web API (not reachable here): a small HTTP server on this machine, on the
// JDK's own com.sun.net.httpserver, serving the categories and quotes of quotes.txt beside it.
//   GET /categories          -> [{cat_id, category_name, category_image}, ...]
//   GET /quotes?cat_id=N     -> [{cid, quote}, ...] of category N
//   GET /images/category.png -> the placeholder image every category points at
// Run from the project root: java quotesapi.QuotesApiServer 8765, or start(port) / stop() in-process.
package quotesapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuotesApiServer {
    // The data file and the image, by path from the project root
    static final Path DIR = Paths.get("stubs", "quotesapi");
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        start(port);
        System.out.println("Quotes API stand-in on http://127.0.0.1:" + port + "/");
    }

    public static synchronized void start(int port) throws IOException {
        String image = "http://127.0.0.1:" + port + "/images/category.png";
        List<String> categories = new ArrayList<>();
        Map<String, List<String>> quotes = new HashMap<>();
        String catId = null;
        for (String line : Files.readAllLines(DIR.resolve("quotes.txt"), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[")) {
                // "[id] name" opens a category
                int end = line.indexOf(']');
                catId = line.substring(1, end).trim();
                categories.add("{\"cat_id\":" + catId + ",\"category_name\":" + str(line.substring(end + 1).trim())
                        + ",\"category_image\":" + str(image) + "}");
                quotes.put(catId, new ArrayList<>());
            } else {
                quotes.get(catId).add("{\"cid\":" + catId + ",\"quote\":" + str(line) + "}");
            }
        }
        byte[] png = Files.readAllBytes(DIR.resolve("category.png"));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/categories", ex -> sendJson(ex, categories));
        server.createContext("/quotes", ex -> {
            String id = "";
            String query = ex.getRequestURI().getQuery();
            if (query != null) {
                for (String param : query.split("&")) {
                    if (param.startsWith("cat_id=")) {
                        id = param.substring("cat_id=".length());
                    }
                }
            }
            sendJson(ex, quotes.getOrDefault(id, new ArrayList<>()));
        });
        server.createContext("/images/category.png", ex -> send(ex, "image/png", png));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void sendJson(HttpExchange ex, List<String> items) throws IOException {
        String json = "[" + String.join(",", items) + "]";
        send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // A JSON string literal
    private static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
