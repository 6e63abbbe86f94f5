/*
 * PromotionServer: a stand-in for the studio's promotion server, which can't be had here;
 * serves the app and ad lists from the data files beside it and the short links as redirects.
 *
 *   GET /v1/api/applists  -> {"code":200,"data":<applists.json>}
 *   GET /v1/api/adlists   -> {"code":200,"data":<adlists.json>}
 *   GET /s/<code>         -> 302, Location = links.json[code] (a Play Store URL); unknown -> 404
 *   GET /img/<name>.png   -> a tiny generated PNG
 *   anything else         -> 404
 *
 * "{base}" in the data files is replaced by baseUrl() when served. The data files are looked
 * up in the folder given by -Dpromotion.stub.dir, then in stubs/ under the working directory.
 * Binds 127.0.0.1 only. Run: java stubs/PromotionServer.java [port]   (default 8080)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class PromotionServer {
    private static final Pattern PAIR = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern SHORT_LINK = Pattern.compile("/s/([A-Za-z0-9._-]+)");
    private static final Pattern IMAGE = Pattern.compile("/img/([A-Za-z0-9._-]+)\\.png");

    private final HttpServer server;
    private final Path dir;

    private PromotionServer(HttpServer server, Path dir) {
        this.server = server;
        this.dir = dir;
    }

    public static PromotionServer start(int port) throws IOException {
        Path dir = dataDir();
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        PromotionServer stub = new PromotionServer(http, dir);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PromotionServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(stub.baseUrl());
    }

    private static Path dataDir() throws IOException {
        String property = System.getProperty("promotion.stub.dir");
        Path[] candidates = {property == null ? null : Path.of(property), Path.of("stubs")};
        for (Path candidate : candidates) {
            if (candidate != null && Files.isRegularFile(candidate.resolve("applists.json"))) {
                return candidate;
            }
        }
        throw new IOException("no applists.json in -Dpromotion.stub.dir or ./stubs");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Matcher link = SHORT_LINK.matcher(path);
            String location = link.matches() ? lookup(link.group(1)) : null;
            if (path.equals("/v1/api/applists") || path.equals("/v1/api/adlists")) {
                String data = read(path.substring("/v1/api/".length()) + ".json").strip();
                send(exchange, 200, "application/json; charset=utf-8",
                        bytes("{\"code\":200,\"data\":" + data + "}"));
            } else if (location != null) {
                exchange.getResponseHeaders().set("Location", location);
                exchange.sendResponseHeaders(302, -1);
            } else if (IMAGE.matcher(path).matches()) {
                send(exchange, 200, "image/png", png(path.hashCode()));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", bytes("not found\n"));
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("PromotionServer: " + e);
        }
    }

    private String read(String name) throws IOException {
        String text = Files.readString(dir.resolve(name), StandardCharsets.UTF_8);
        return text.replace("{base}", baseUrl());
    }

    private String lookup(String code) throws IOException {
        Matcher pair = PAIR.matcher(read("links.json"));
        while (pair.find()) {
            if (pair.group(1).equals(code)) {
                return pair.group(2);
            }
        }
        return null;
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] png(int seed) throws IOException {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 16; i++) {
            image.setRGB(i % 4, i / 4, (i % 2 == i / 4 % 2) ? seed & 0xFFFFFF : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
