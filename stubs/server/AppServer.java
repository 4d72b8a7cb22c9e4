/*
 * Stand-in for the app's own server (everything under URLConstant.URL_BASE), which can't be had
 * here. A loopback HTTP server: each GET is answered from the JSON file at <data>/<path>.json
 * (the {"code", "msg", "data"} shape the app parses); a path with no file gets 404. Every request
 * is printed, path and query.
 *
 * It also stands in for Qiniu's upload service (the pictures the app sends through Qiniu's SDK,
 * whose zone the app's setting laifucun.upload_host points here): a form upload, a multipart POST
 * with the fields token, key (optional) and file, is stored in the upload folder under its key, or
 * else under the SHA-1 of its bytes, and answered with {"key", "hash"}; an upload without a token
 * or a file gets 400 and a JSON error. Each upload is printed, key and size.
 *
 * Run: java stubs/server/AppServer.java <data folder> <port> [upload folder, default a new temporary one]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppServer {

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args[0]).toAbsolutePath().normalize();
        int port = Integer.parseInt(args[1]);
        Path uploads = args.length > 2 ? Paths.get(args[2]).toAbsolutePath().normalize() : Files.createTempDirectory("uploads");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                upload(exchange, uploads);
            } else {
                answer(exchange, data);
            }
        });
        server.start();
        System.out.println("listening on http://127.0.0.1:" + port + "/ with " + data + ", uploads to " + uploads);
    }

    /** Qiniu's form upload: stores the file and answers its key and hash. */
    private static void upload(HttpExchange exchange, Path uploads) throws IOException {
        Map<String, byte[]> fields = multipart(exchange);
        byte[] file = fields.get("file");
        String body;
        int status;
        String hash = file == null ? "" : sha1(file);
        String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : hash;
        Path stored = uploads.resolve(key).normalize();
        if (file == null || !fields.containsKey("token") || !stored.startsWith(uploads) || stored.equals(uploads)) {
            body = "{\"error\":\"" + (file == null ? "file" : fields.containsKey("token") ? "key" : "token") + " not valid\"}";
            status = 400;
        } else {
            Files.createDirectories(stored.getParent());
            Files.write(stored, file);
            body = "{\"key\":\"" + key.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"hash\":\"" + hash + "\"}";
            status = 200;
        }
        System.out.println("POST upload " + (status == 200 ? "key=" + key + " size=" + file.length : "refused: " + body));
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    /** The fields of a multipart/form-data body by name; empty when the body is not multipart. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> fields = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged.
        String all = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (b < 0) {
            return fields;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headEnd < 0 || name < 0 || name > headEnd) {
                continue;
            }
            String value = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return fields;
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
        send(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.flush();
    }
}
