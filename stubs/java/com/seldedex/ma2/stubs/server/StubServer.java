/*
 * StubServer: a replacement, for local runs and tests, of the servers the app calls and that
 * cannot be reached here: the catalog search, suggest, tag-log and stock servers, and the platform
 * API that the SDK parts call. One HTTP server on 127.0.0.1, one port:
 *
 *   /catalog/   catalog search and category tree   (app BASE_URL)
 *   /suggest/   keyword / category / model-number suggest   (BASE_SUGGESTION_URL)
 *   /taglog/    tag log, recorded for taglogHits()   (BASE_LOG_URL = the root)
 *   /stock/     store stock and nearby stores   (DAISO_ZAIKO_API_URL)
 *   /platform/app/version   version check of the platform API
 *   /platform/shop/   shops: search, list, detail, tags, favourites   (ShopService)
 *   /platform/push/   push devices, targets, open log and history, kept for push()
 *   /platform/stamp/   stamp cards: list, check-in   (StampService)
 *   /platform/content/, /platform/banner/   contents and banners, with their logs
 *   /platform/redirector/<key>   a redirect to the address that redirects.json gives for the key
 *   /platform/pages/, /platform/images/, /images/, /platform/shop/images/   the pages and placeholder images of the data
 *
 * Every answer is computed from the request and the JSON files in the data folder.
 */
package com.seldedex.ma2.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<Map<String, String>> taglog = Collections.synchronizedList(new ArrayList<>());
    private ContentService contents;
    private BannerService banners;
    private PushService push;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with data from -Dstubs.data or ./stubs/data. */
    public static StubServer start(int port) {
        String dir = System.getProperty("stubs.data");
        return start(port, dir != null && !dir.isEmpty() ? Paths.get(dir) : Paths.get("stubs", "data"));
    }

    public static StubServer start(int port, Path dataDir) {
        try {
            CatalogData catalog = CatalogData.load(dataDir);
            StockService stock = StockService.load(dataDir);
            AppVersion appVersion = AppVersion.load(dataDir);
            PushService push = new PushService(dataDir);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool);
            server.push = push;
            server.handle("/catalog", new CatalogSearch(catalog));
            server.handle("/suggest", new Suggest(catalog));
            server.handle("/taglog", server::taglog);
            server.handle("/stock/", stock);
            server.handle("/platform/app/", appVersion);
            server.handle("/platform/stamp/", StampService.load(dataDir, server::baseUrl));
            server.handle("/platform/content/", server.contents = new ContentService(dataDir, server.baseUrl()));
            server.handle("/platform/banner/", server.banners = new BannerService(dataDir, server.baseUrl()));
            server.handle("/platform/shop/", ShopService.load(dataDir, server::baseUrl));
            server.handle("/platform/push/", push);
            http.createContext("/", server::dispatch);
            JsonObject redirects = JsonParser.parseString(Files.readString(dataDir.resolve("redirects.json"))).getAsJsonObject();
            http.createContext("/platform/redirector/", ex -> server.redirect(ex, redirects));
            http.createContext("/platform/pages/", ex -> file(ex, dataDir.resolve("pages"), "text/html; charset=UTF-8"));
            http.createContext("/platform/images/", ex -> file(ex, dataDir.resolve("images"), "image/png"));
            http.createContext("/images/", ex -> file(ex, dataDir.resolve("images"), "image/png"));
            http.createContext("/platform/shop/images/", ex -> file(ex, dataDir.resolve("images/shop"), "image/png"));
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Query parameters of every tag-log request so far, oldest first. */
    public List<Map<String, String>> taglogHits() {
        synchronized (taglog) {
            return new ArrayList<>(taglog);
        }
    }

    /** JSON text of each content view log (content_view_log_list item) received, oldest first. */
    public List<String> contentViewLogs() {
        return json(contents.viewLogs);
    }

    /** JSON text of each banner action log (banner_view_log_list item) received, oldest first. */
    public List<String> bannerActionLogs() {
        return json(banners.actionLogs);
    }

    private static List<String> json(List<?> list) {
        synchronized (list) {
            return list.stream().map(String::valueOf).toList();
        }
    }

    /** The push service with the devices and open-push log of this run. */
    public PushService push() {
        return push;
    }

    public void clearTaglogHits() {
        taglog.clear();
    }

    /**
     * Adds (or replaces) the handler for every path that starts with pathPrefix, e.g.
     * "/platform/". The longest matching prefix wins.
     */
    public void handle(String pathPrefix, Handler handler) {
        synchronized (routes) {
            routes.put(pathPrefix, handler);
        }
    }

    private Handler.Reply taglog(String method, String path, Map<String, String> query, String body) {
        if (!path.equals("/taglog/__ukclr.gif")) {
            return notFound(path);
        }
        taglog.add(Collections.unmodifiableMap(new LinkedHashMap<>(query)));
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("status", "0");
        header.put("QTime", "0");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("recorded", taglog.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("responseHeader", header);
        out.put("response", response);
        return Handler.Reply.ok(out);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Handler.Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Handler handler = null;
            String best = "";
            synchronized (routes) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (path.startsWith(e.getKey()) && e.getKey().length() > best.length()) {
                        best = e.getKey();
                        handler = e.getValue();
                    }
                }
            }
            reply = handler == null ? notFound(path)
                    : handler.handle(ex.getRequestMethod(), path, query, body);
        } catch (Exception e) {
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("error", "internal error: " + e);
            reply = new Handler.Reply(500, GSON.toJson(err));
        }
        send(ex, reply);
    }

    private static void send(HttpExchange ex, Handler.Reply reply) throws IOException {
        send(ex, reply.status(), "application/json; charset=UTF-8", reply.json().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The file that the path names under its context's folder, or 404. */
    private static void file(HttpExchange ex, Path dir, String type) throws IOException {
        String path = ex.getRequestURI().getPath();
        Path file = dir.resolve(path.substring(ex.getHttpContext().getPath().length()));
        if (Files.isRegularFile(file)) {
            send(ex, 200, type, Files.readAllBytes(file));
        } else {
            send(ex, notFound(path));
        }
    }

    /** Forwards a known key to its address (a relative one under /platform/), else 404. */
    private void redirect(HttpExchange ex, JsonObject redirects) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonElement to = redirects.get(path.substring("/platform/redirector/".length()));
        if (to == null) {
            send(ex, notFound(path));
            return;
        }
        ex.getResponseHeaders().set("Location", absolute(baseUrl() + "platform/", to.getAsString()));
        send(ex, 302, "text/plain", new byte[0]);
    }

    /** url itself when it names its scheme (https:, tel:, mailto: ...), else url under base. */
    static String absolute(String base, String url) {
        return URI.create(url).isAbsolute() ? url : base + url;
    }

    static Handler.Reply notFound(String path) {
        Map<String, Object> err = new LinkedHashMap<>();
        err.put("error", "no such endpoint: " + path);
        return new Handler.Reply(404, GSON.toJson(err));
    }

    /** Decodes "a=1&b=x%20y" in order; a repeated name keeps its last value. */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String part : raw.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String name = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Usage: StubServer [port]  (data folder: -Dstubs.data=..., default ./stubs/data) */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
