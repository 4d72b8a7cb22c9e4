/*
 * Stand-in for the app's own server (everything under URLConstant.URL_BASE), which can't be had
 * here. A loopback HTTP server: each GET is answered from the JSON file at <data>/<path>.json
 * (the {"code", "msg", "data"} shape the app parses); a path with no file gets 404. Every request
 * is printed, path and query.
 *
 * Run: java stubs/server/AppServer.java <data folder> <port>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppServer {

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args[0]).toAbsolutePath().normalize();
        int port = Integer.parseInt(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("listening on http://127.0.0.1:" + port + "/ with " + data);
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        System.out.println(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        Path file = data.resolve(path.replaceFirst("^/+", "") + ".json").normalize();
        byte[] body;
        int status;
        if ("GET".equals(exchange.getRequestMethod()) && file.startsWith(data) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
            status = 200;
        } else {
            body = ("{\"code\":404,\"msg\":\"no data for " + path + "\"}").getBytes("UTF-8");
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.flush();
    }
}
