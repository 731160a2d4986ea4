// Stand-in for the web servers RuneChat talks to: the maker's data server (update data and ban list), served
// from the files of a folder, and the metrics server, which answers each report with OK and prints it.
// It listens on this machine only; RuneChat's i18n/Messages.properties points its URLs here.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class RemoteServer {
    public static final int PORT = 25580;
    /** Each report received: the path after /report/, a space and the body. */
    public static final List<String> reports = new CopyOnWriteArrayList<>();
    /** What a report is answered with. */
    public static volatile String reportAnswer = "OK";
    private static HttpServer http;

    private RemoteServer() {
    }

    /** GET /NAME answers the trimmed text of the file NAME in the folder (404 when missing). */
    public static void start(File folder) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/report/")) {
                String report = path.substring("/report/".length()) + " " + read(exchange.getRequestBody());
                reports.add(report);
                System.out.println("[Metrics stand-in] " + report);
                answer(exchange, 200, reportAnswer);
                return;
            }
            File file = new File(folder, path.substring(1));
            if (file.isFile()) {
                answer(exchange, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
            } else {
                answer(exchange, 404, "Not found");
            }
        });
        http.start();
    }

    public static void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int count; (count = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, count);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
