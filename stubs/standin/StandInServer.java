package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the pay SDK's control server and the analytics agent's collector, which this
 * project can't have, on loopback. GET /control serves the settings JSON file that it is given;
 * POST /report counts a start report; POST /event records an event. Each report and event is
 * printed, one JSON a line.
 *
 * <p>Start: {@code java stubs/standin/StandInServer.java PORT SETTINGS_FILE}
 */
public class StandInServer {
    public final AtomicInteger startReports = new AtomicInteger();
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public StandInServer(int port, Path settings) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/control", exchange -> answer(exchange, Files.readAllBytes(settings)));
        server.createContext("/report", exchange -> {
            System.out.println("start report " + startReports.incrementAndGet() + ": " + body(exchange));
            answer(exchange, new byte[0]);
        });
        server.createContext("/event", exchange -> {
            String event = body(exchange);
            events.add(event);
            System.out.println(event);
            answer(exchange, new byte[0]);
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("listening on 127.0.0.1:" + args[0]);
    }
}
