/*
 * Stand-in for the remote web API that Constant.URL names, which this project can't have.
 * GET /webApi?packagurl=NAME answers the JSON array stored in stubs/config/NAME.json, or 404.
 * Run from the project's root: java stubs/ConfigServer.java PORT
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/webApi", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String name = query != null && query.startsWith("packagurl=") ? query.substring(10) : "";
            Path file = Path.of("stubs", "config", name + ".json");
            if (name.isEmpty() || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.out.println("ConfigServer on http://localhost:" + args[0] + "/webApi?packagurl=");
    }
}
