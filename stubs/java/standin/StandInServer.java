/*
 * Stand-in for the servers the app talks to (BaseApis.HOST, LandAPI.ROOT_LAND, UQiAPI.ROOT_UQI, the data
 * platform's UdateApis.HOST, the car-style libraries' hosts, the registration and shop hosts, the OCR host...),
 * which can't be had here. One JDK HttpServer on 127.0.0.1 and a free port answers the paths that the app's jobs
 * call, computing each answer from the request and from records kept in memory, seeded from the JSON files in
 * stubs/data/. Starting it sets the system property that points every HTTP client of the app at it
 * (ServerSetting.PROPERTY). Each area adds its paths in its own *Routes class.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    /** The app's own setting (com.valvaria.landgrafpertz.common.retrofit.ServerSetting.PROPERTY). */
    public static final String PROPERTY = "landgrafpertz.server";
    public static final String HEADER_HOST = "X-Original-Host";

    /** One path's answer: a JsonElement or any object (sent as JSON), a byte[] (sent as an image) or a String. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** An answer sent with another HTTP status than 200 (e.g. 401 for a missing or stale token). */
    public static class Status {
        public final int code;
        public final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** What a route sees of a request: the parameters of the query, the form or the multipart text parts. */
    public static class Request {
        public final String method;
        public final String path;
        public final String host;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body = new byte[0];

        Request(String method, String path, String host) {
            this.method = method;
            this.path = path;
            this.host = host;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body read as JSON (for @Body requests). */
        public JsonObject json() {
            return JsonParser.parseString(bodyText()).getAsJsonObject();
        }
    }

    private static StandInServer running;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject data = new JsonObject();
    private HttpServer server;

    /**
     * Starts the server once per JVM (seeded from stubs/data/) and points the app's clients at it.
     */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            StandInServer s = new StandInServer();
            retrofitCallbacksOnMainLooper();
            s.load(new File(System.getProperty("standin.data", "stubs/data")));
            SelectCarRoutes.register(s);
            RegisterRoutes.register(s);
            EpcRoutes.register(s);
            VinRoutes.register(s);
            AppRoutes.register(s);
            GoodsRoutes.register(s);
            OrderRoutes.register(s);
            SellOrderRoutes.register(s);
            ClientRoutes.register(s);
            EnquiryRoutes.register(s);
            VinsearchRoutes.register(s);
            ChatRoutes.register(s);
            LegacyRoutes.register(s);
            s.listen();
            running = s;
        }
        System.setProperty(PROPERTY, running.url());
        return running;
    }

    /**
     * Retrofit chooses its platform once, from java.vm.name: only "Dalvik" makes it deliver the
     * callbacks of Call.enqueue on the main looper, as on a device (else they run on OkHttp's
     * threads and the app's views refuse them). The name is changed only while Retrofit's platform
     * is made, so nothing else sees it.
     */
    private static void retrofitCallbacksOnMainLooper() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, StandInServer.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            // no Retrofit, or no Android classes (the server alone): nothing to set
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * A path ending in "/*" answers every path below it (for path parameters such as /sendSmsCode/{mobile});
     * "path?method=name" answers only the requests of that path whose "method" parameter is that name (servlets
     * that choose their action by it), before a route of the plain path.
     */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The records of one collection; routes change them in place. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A seed value that is not a list (e.g. a settings object). */
    public synchronized JsonElement value(String name) {
        return data.get(name);
    }

    private void load(File folder) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    private void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // a path that starts with "//" (a host's base URL ending in "/" before an absolute path) reads as an
        // authority to java.net.URI: put it back in the path
        String authority = exchange.getRequestURI().getRawAuthority();
        String path = (authority == null ? "" : "//" + authority) + exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path,
                exchange.getRequestHeaders().getFirst(HEADER_HOST));
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(request.bodyText(), request.params);
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(request, type.substring(type.indexOf("boundary=") + 9));
        }
        Route route = routes.get(path + "?method=" + request.param("method"));
        if (route == null) {
            route = routes.get(path);
        }
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if (route == null && key.endsWith("/*") && path.startsWith(key.substring(0, key.length() - 1))) {
                route = e.getValue();
            }
        }
        byte[] out;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        try {
            Object answer = route == null ? null : route.answer(request);
            if (answer instanceof Status) {
                status = ((Status) answer).code;
                answer = ((Status) answer).body;
            }
            if (route == null) {
                status = 404;
                out = ("{\"code\":\"404\",\"msg\":\"no stand-in for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
                contentType = "image/png";
            } else if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = ("{\"code\":\"500\",\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void parseMultipart(Request request, String boundary) {
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=\"")) {
                request.files.put(name, bytes);
            } else {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws Exception {
        System.out.println("stand-in server at " + start().url());
        Thread.currentThread().join();
    }
}
