// Stands in for the app's API server (no such server is reachable here): the HTTP side and its calls.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's API (the Retrofit ApiService) on a loopback port, over its own state, which starts fresh with each
 * server. Answers are envelopes {"code":0,"message":"","data":...}: 400 bad parameter, 401 not signed in
 * (token header), 403 not allowed, 404 unknown id. Files are served under /media/ and /files/.
 * Start it with {@link #start(int)} (tests, the launcher) or ServerMain; stop it with {@link #stop()}.
 */
public final class ApiServer {

    public static final int DEFAULT_PORT = 8686;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static volatile ApiServer current;

    /** A failure answered in the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A part of a multipart body. */
    record Part(String fileName, String contentType, byte[] bytes) {}

    private interface Call {
        Object answer(Request request);
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Media media;
    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Dubbing dubbing;
    private final Recognition recognition;
    private final Map<String, Call> calls = new HashMap<>();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        media = new Media(baseUrl());
        catalogue = new Catalogue(media);
        accounts = new Accounts(media, catalogue);
        dubbing = new Dubbing(media, catalogue, accounts);
        recognition = new Recognition(media, catalogue);
        route();
        server.createContext("/api/", this::api);
        server.createContext("/media/", media::serve);
        server.createContext("/files/", media::serve);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server with fresh state on a loopback port (0 = any free one); makeVip reaches the latest started. */
    public static synchronized ApiServer start(int port) throws IOException {
        current = new ApiServer(port);
        return current;
    }

    /** Starts a server on the port of the system property api.port (8686 when unset). */
    public static ApiServer start() throws IOException {
        return start(Integer.getInteger("api.port", DEFAULT_PORT));
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (current == this) current = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /**
     * For tests only (no HTTP call reaches it): marks the user's latest unpaid VIP order paid (an order for the
     * first package when there is none), which makes the user a member until the package's days have passed.
     */
    public static void makeVip(long userId) {
        ApiServer server = current;
        if (server == null) throw new IllegalStateException("the API stand-in is not running");
        synchronized (server) {
            server.accounts.makeVip(userId);
        }
    }

    private void route() {
        get("api/user/info", request -> accounts.bean(request.user()));
        post("api/user/login", request -> accounts.bean(accounts.login(request.text("account"))));
        get("api/dubber/recommend", request -> catalogue.recommendDubbers());
        get("api/dubber/detail", request -> catalogue.dubberDetail(request.integer("id"), request.collected()));
        get("api/dubber/category", request -> {
            int shuffle = request.integer("needShuffle");
            if (shuffle != 0 && shuffle != 1) throw new ApiError(400, "参数错误：needShuffle");
            return catalogue.categoryBeans("dubber", shuffle == 1);
        });
        get("api/dubber/list", request -> catalogue.dubbers(request.integer("categoryId"), request.page()));
        get("api/dubber/collect/list", request -> catalogue.collectedDubbers(request.user().collected, request.page()));
        post("api/dubber/collect", request -> accounts.toggleCollect(request.user(), request.integer("dubberId")));
        get("api/dubber/collect/status", request -> accounts.collectStatus(request.user(), request.integer("dubberId")));
        get("api/dubber/video/list", request ->
                catalogue.dubberVideos(request.integer("categoryId"), request.page(), request.collected()));
        post("api/dubbing/create", request -> dubbing.create(request.user(), request.json()));
        post("api/dubbing/submit", request -> dubbing.submit(request.user(), request.text("taskId"), request.text("format")));
        get("api/dubbing/query", request -> dubbing.query(request.user(), request.text("taskId")));
        get("api/dubbing/history", request -> dubbing.history(request.user(), request.page()));
        for (String kind : List.of("template", "bgm", "copywriting")) {
            get("api/" + kind + "/category", request -> catalogue.categoryBeans(kind, false));
        }
        get("api/template/list", request -> catalogue.templates(request.integer("categoryId"), request.page()));
        get("api/bgm/list", request -> catalogue.bgmList(request.integer("categoryId"), request.page()));
        get("api/copywriting/list", request -> catalogue.copywritings(request.integer("categoryId"), request.page()));
        get("api/material/parse", request -> {
            Catalogue.Material material = catalogue.material(request.text("link"));
            if (material == null) throw new ApiError(404, "无法解析该链接");
            return material.bean;
        });
        get("api/material/batch", request -> catalogue.moreVideo(request.text("url"), request.text("cursor")));
        post("api/recognition/submit", request -> recognition.submit(request.optionalUser(), request.text("url"),
                request.text("media"), request.text("taskType")));
        post("api/recognition/upload", request ->
                recognition.upload(request.optionalUser(), request.text("taskType"), request.part("file")));
        get("api/recognition/query", request -> recognition.query(request.text("taskId")));
        get("api/recognition/history", request -> recognition.history(request.user(), request.page()));
        get("api/project/list", request -> catalogue.projects());
        get("api/vip/packages", request -> catalogue.vipPackages());
        post("api/vip/pay", request -> accounts.payOrder(request.user(), request.integer("packageId"),
                request.text("payType")));
        get("api/vip/purchases", request -> accounts.purchases(request.user(), request.text("userId")));
    }

    private void get(String path, Call call) {
        calls.put("GET /" + path, call);
    }

    private void post(String path, Call call) {
        calls.put("POST /" + path, call);
    }

    private void api(HttpExchange exchange) throws IOException {
        try {
            Call call = calls.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            if (call == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, Object> envelope;
            try {
                Request request = new Request(exchange);
                Object data;
                synchronized (this) {
                    data = call.answer(request);
                }
                envelope = map("code", 0, "message", "", "data", data);
            } catch (ApiError e) {
                envelope = map("code", e.code, "message", e.getMessage());
            }
            byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** A page (from 1) of a list: {data, page, pageSize, total}; 20 a page, or the system property api.pageSize. */
    static Map<String, Object> page(List<?> all, int page) {
        int size = Integer.getInteger("api.pageSize", 20);
        int from = (int) Math.min(all.size(), (page - 1L) * size);
        return map("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "page", page,
                "pageSize", size, "total", all.size());
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A request's parameters (query and form), token user, JSON or multipart body. */
    private final class Request {
        private final HttpExchange exchange;
        private final Map<String, String> params = new HashMap<>();
        private final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            body = exchange.getRequestBody().readAllBytes();
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                params.put(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }

        String text(String name) {
            String value = params.get(name);
            if (value == null) throw new ApiError(400, "缺少参数：" + name);
            return value;
        }

        int integer(String name) {
            try {
                return Integer.parseInt(text(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误：" + name);
            }
        }

        int page() {
            int page = integer("page");
            if (page < 1) throw new ApiError(400, "参数错误：page");
            return page;
        }

        Accounts.User optionalUser() {
            return accounts.byToken(exchange.getRequestHeaders().getFirst("token"));
        }

        Accounts.User user() {
            Accounts.User user = optionalUser();
            if (user == null) throw new ApiError(401, "请先登录");
            return user;
        }

        /** The dubbers the token's user collected (none without a user). */
        Set<Integer> collected() {
            Accounts.User user = optionalUser();
            return user == null ? Set.of() : user.collected;
        }

        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) return element.getAsJsonObject();
            } catch (JsonParseException e) {
                // answered below
            }
            throw new ApiError(400, "请求内容不是JSON对象");
        }

        /** The multipart part of that name, or null. */
        Part part(String name) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (!boundary.find()) return null;
            byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] data = new byte[body.length + 2];
            data[0] = '\r';
            data[1] = '\n';
            System.arraycopy(body, 0, data, 2, body.length);
            byte[] blank = {'\r', '\n', '\r', '\n'};
            for (int at = find(data, delimiter, 0); at >= 0; ) {
                int start = at + delimiter.length;
                int next = find(data, delimiter, start);
                int headersEnd = find(data, blank, start);
                if (next < 0 || headersEnd < 0 || headersEnd > next) return null;
                String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
                if (headers.contains("name=\"" + name + "\"")) {
                    Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                    Matcher contentType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    return new Part(fileName.find() ? fileName.group(1) : null,
                            contentType.find() ? contentType.group(1).trim() : null,
                            Arrays.copyOfRange(data, headersEnd + blank.length, next));
                }
                at = next;
            }
            return null;
        }
    }

    private static int find(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
