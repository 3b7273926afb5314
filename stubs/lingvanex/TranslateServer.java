// Stand-in for the Lingvanex translate endpoint (a paid outside service): a small HTTP server on
// loopback that answers the form request LingvanexApi sends (from, to, text, platform) with
// {"result": ...}, translating word by word from the app's CSV dictionary for the target language
// (trimmed, so a text of blanks gets an empty result).
// A request it cannot read gets 400. Start it alone with
//   java -cp target/classes lingvanex.TranslateServer [port] [assets dir]
package lingvanex;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TranslateServer {

    private final HttpServer server;
    private final Map<String, String> toSpanish;
    private final Map<String, String> toEnglish;
    /** How many translate requests were answered. */
    public final AtomicInteger requests = new AtomicInteger();

    public TranslateServer(int port, Path assets) throws IOException {
        toSpanish = load(assets.resolve("to_spanish_dictionary.csv"));
        toEnglish = load(assets.resolve("to_english_dictionary.csv"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give LingvanexApi through the system property lingvanex.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/b1/api/v3/translate";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> load(Path csv) throws IOException {
        Map<String, String> map = new HashMap<>();
        List<String> lines = Files.readAllLines(csv, StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.replace("\"", "").split(",", 2);
            if (cells.length == 2) map.put(cells[0].toLowerCase(), cells[1]);
        }
        return map;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String to = form.getOrDefault("to", "");
        Map<String, String> dictionary = to.startsWith("es") ? toSpanish : to.startsWith("en") ? toEnglish : null;
        if (!"POST".equals(exchange.getRequestMethod()) || dictionary == null || !form.containsKey("text")) {
            send(exchange, 400, "{\"err\":\"bad request\"}");
            return;
        }
        requests.incrementAndGet();
        send(exchange, 200, "{\"err\":null,\"result\":\"" + json(translate(form.get("text"), dictionary).trim()) + "\"}");
    }

    /** Each word found in the dictionary is replaced; punctuation around it and unknown words stay. */
    static String translate(String text, Map<String, String> dictionary) {
        StringBuilder out = new StringBuilder();
        for (String token : text.split("((?<=\\s)|(?=\\s))")) {
            String word = token.replaceAll("^[\\p{Punct}¡¿]+|[\\p{Punct}¡¿]+$", "");
            String translation = word.isEmpty() ? null : dictionary.get(word.toLowerCase());
            out.append(translation == null ? token : token.replace(word, translation));
        }
        return out.toString();
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        TranslateServer server = new TranslateServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                Paths.get(args.length > 1 ? args[1] : "src/main/assets"));
        System.out.println("Translate stand-in at " + server.url());
    }
}
