/*
 * Stand-in for the prayer-times calendar API server (and for the image host the online data names),
 * because neither can be reached here. A small HTTP server on the loopback address:
 *   GET /v1/calendar?latitude=&longitude=&method=&school=&month=&year=[&timezonestring=]
 *       one month of days computed by MonthCalendar; a request it can't answer gets HTTP 400.
 *   GET /images/<file>   a file from the images folder (stubs/images), for Glide.
 * Start it with CalendarServer.start(0) (any free port) and point AppConstants.CALENDAR_API_BASE_URL
 * and FirebaseFirestore.stubBaseUrl at baseUrl(); or run main with an optional port.
 */
package stubs.calendar;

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
import java.time.DateTimeException;
import java.util.HashMap;
import java.util.Map;

public final class CalendarServer {

    /** Folder the /images/ files are served from; relative to the working directory. */
    public static volatile String imagesDir = System.getProperty("stubs.images", "stubs/images");

    private final HttpServer server;

    private CalendarServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on 127.0.0.1 at the given port, 0 for any free one. */
    public static CalendarServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/calendar", CalendarServer::calendar);
        server.createContext("/images/", CalendarServer::image);
        server.start();
        return new CalendarServer(server);
    }

    /** For example http://127.0.0.1:41234, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CalendarServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private static void calendar(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            send(exchange, 405, "text/plain; charset=utf-8", "GET only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body;
        int status = 200;
        try {
            body = MonthCalendar.monthJson(query(exchange.getRequestURI().getRawQuery()));
        } catch (IllegalArgumentException | DateTimeException e) {
            status = 400;
            body = "{\"code\":400,\"status\":\"Bad Request\",\"data\":\""
                    + String.valueOf(e.getMessage()).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        }
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        Path dir = Paths.get(imagesDir).toAbsolutePath().normalize();
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        Path file = dir.resolve(name).normalize();
        if (!exchange.getRequestMethod().equals("GET") || !file.startsWith(dir) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
