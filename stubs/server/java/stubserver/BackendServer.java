// Stands in for the app's backend: a small local HTTP server that serves the promoted-app
// lists, the video list and their images from the data files in stubs/server/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class BackendServer {

    private final HttpServer server;
    private final Path dataDir;
    private final Properties settings;

    private BackendServer(HttpServer server, Path dataDir, Properties settings) {
        this.server = server;
        this.dataDir = dataDir;
        this.settings = settings;
    }

    /** Starts serving dataDir on the given port (0: any free port). */
    public static BackendServer start(int port, Path dataDir, Properties settings) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final BackendServer backend = new BackendServer(http, dataDir, settings);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    backend.handle(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
        return backend;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.equals("/applist") && method.equals("GET")) {
            send(exchange, 200, "application/json", readData("applist.json").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/videolist") && method.equals("POST")) {
            videolist(exchange);
        } else if (path.startsWith("/files/") && method.equals("GET")) {
            String name = path.substring("/files/".length());
            Path file = dataDir.resolve("files").resolve(name).normalize();
            if (name.isEmpty() || !file.startsWith(dataDir.resolve("files").normalize()) || !Files.isRegularFile(file)) {
                error(exchange, 404, "Not found");
                return;
            }
            send(exchange, 200, contentType(name), Files.readAllBytes(file));
        } else {
            error(exchange, 404, "Not found");
        }
    }

    // POST /videolist: the videos of one package, for the app's date-based Basic credentials only
    private void videolist(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy"));
        String credentials = "videostatus" + day + "b" + ":" + settings.getProperty("api.secret") + day + "b";
        String expected = "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
        boolean allowed = expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))
                && settings.getProperty("api.key").equals(form.get("key"))
                && settings.getProperty("api.user").equals(form.get("user"))
                && settings.getProperty("api.appid").equals(form.get("app_id"));
        if (!allowed) {
            error(exchange, 401, "Unauthorized");
            return;
        }
        JsonObject videos = new Gson().fromJson(readData("videos.json"), JsonObject.class);
        String packagename = form.get("packagename");
        JsonArray record = packagename != null && videos.has(packagename)
                ? videos.getAsJsonArray(packagename) : new JsonArray();
        JsonObject reply = new JsonObject();
        reply.add("Record", record);
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    // A data file with "{base}" replaced by this server's url
    private String readData(String name) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        return text.replace("{base}", url());
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", "error");
        body.addProperty("message", message);
        send(exchange, code, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The server's settings (port, the credentials it accepts) from a properties file. */
    public static Properties settings(Path file) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        return settings;
    }

    /** Runs the server with stubs/server/backend.properties until killed. */
    public static void main(String[] args) throws IOException {
        Path props = Paths.get(args.length > 0 ? args[0] : "stubs/server/backend.properties");
        Properties settings = settings(props);
        Path dataDir = props.toAbsolutePath().getParent().resolve("data");
        BackendServer backend = start(Integer.parseInt(settings.getProperty("port", "8089")), dataDir, settings);
        System.out.println("Backend stand-in serving " + dataDir + " at " + backend.url());
    }
}
