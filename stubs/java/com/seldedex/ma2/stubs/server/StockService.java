// Part of the replacement server (StubServer, stubs/): the stock servers (store stock, nearby stores).
package com.seldedex.ma2.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /stock/api_get_store_zaiko (and api_get_store_zaiko_dry):
 *   {access_key, crp_cd, request_datetime, detail[{str_cd, sku_cd[..]}]}
 *   -> {result{error_code, error_msg, crp_cd, request_datetime, detail[{str_cd, inventory[{sku_cd, zaiko}]}]}}
 * POST /stock/api_get_nearby_store (and api_get_nearby_store_dry):
 *   {access_key, crp_cd, request_datetime, detail[{str_cd, sku_cd}]}
 *   -> {statusCode, body{result}, result} with result.detail[{sku_cd, inventory[{str_cd, str_name,
 *      lati, longi, zaiko}]}]: the other stores, nearest first.
 * error_code "0" on success, "1" with error_msg for a wrong key / company code, an unknown store
 * or a malformed body. Stock counts come from stock.json (missing = "0"), stores from
 * stores.json, the expected key and company code from stock-access.json.
 */
final class StockService implements Handler {

    static final int MAX_NEARBY = 10;

    static final class Store {
        String str_cd;
        String str_name;
        String lati;
        String longi;
    }

    private final Map<String, Store> stores = new LinkedHashMap<>();
    private final Map<String, Map<String, Integer>> stock;
    private final String accessKey;
    private final String companyCode;

    private StockService(List<Store> storeList, Map<String, Map<String, Integer>> stock,
                         String accessKey, String companyCode) {
        for (Store s : storeList) {
            stores.put(s.str_cd, s);
        }
        this.stock = stock;
        this.accessKey = accessKey;
        this.companyCode = companyCode;
    }

    static StockService load(Path dir) throws IOException {
        List<Store> stores = StubServer.GSON.fromJson(
                Files.readString(dir.resolve("stores.json"), StandardCharsets.UTF_8),
                new TypeToken<List<Store>>() { }.getType());
        Map<String, Map<String, Integer>> stock = StubServer.GSON.fromJson(
                Files.readString(dir.resolve("stock.json"), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Map<String, Integer>>>() { }.getType());
        JsonObject access = JsonParser.parseString(
                Files.readString(dir.resolve("stock-access.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        return new StockService(stores, stock, access.get("access_key").getAsString(),
                access.get("crp_cd").getAsString());
    }

    @Override
    public Reply handle(String method, String path, Map<String, String> q, String body) {
        String endpoint = path.substring("/stock/".length());
        boolean zaiko = endpoint.equals("api_get_store_zaiko") || endpoint.equals("api_get_store_zaiko_dry");
        boolean nearby = endpoint.equals("api_get_nearby_store") || endpoint.equals("api_get_nearby_store_dry");
        if (!zaiko && !nearby) {
            return StubServer.notFound(path);
        }
        JsonObject request = null;
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                request = e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // reported below
        }
        String crp = request == null ? "" : text(request, "crp_cd");
        String time = request == null ? "" : text(request, "request_datetime");
        List<Map<String, Object>> details = new ArrayList<>();
        String problem;
        if (!method.equals("POST")) {
            problem = "POST で送信してください";
        } else if (request == null) {
            problem = "リクエストの形式が不正です";
        } else if (!accessKey.equals(text(request, "access_key")) || !companyCode.equals(crp)) {
            problem = "アクセスキーまたは企業コードが不正です";
        } else {
            problem = zaiko ? storeStock(request, details) : nearbyStock(request, details);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("error_code", problem == null ? "0" : "1");
        result.put("error_msg", problem == null ? "" : problem);
        result.put("crp_cd", crp);
        result.put("request_datetime", time);
        result.put("detail", problem == null ? details : new ArrayList<>());
        Map<String, Object> out = new LinkedHashMap<>();
        if (nearby) {
            out.put("statusCode", problem == null ? 200 : 400);
            Map<String, Object> wrapped = new LinkedHashMap<>();
            wrapped.put("result", result);
            out.put("body", wrapped);
        }
        out.put("result", result);
        return Handler.Reply.ok(out);
    }

    /** Stock of the asked skus in each asked store; returns an error message or null. */
    private String storeStock(JsonObject request, List<Map<String, Object>> details) {
        JsonArray asked = array(request, "detail");
        if (asked == null || asked.size() == 0) {
            return "detail が指定されていません";
        }
        for (JsonElement e : asked) {
            if (!e.isJsonObject()) {
                return "detail の形式が不正です";
            }
            String store = text(e.getAsJsonObject(), "str_cd");
            if (!stores.containsKey(store)) {
                return "店舗コードが存在しません: " + store;
            }
            JsonElement skus = e.getAsJsonObject().get("sku_cd");
            List<String> skuList = new ArrayList<>();
            if (skus != null && skus.isJsonArray()) {
                for (JsonElement s : skus.getAsJsonArray()) {
                    skuList.add(s.isJsonPrimitive() ? s.getAsString() : "");
                }
            } else if (skus != null && skus.isJsonPrimitive()) {
                skuList.add(skus.getAsString());
            }
            if (skuList.isEmpty()) {
                return "sku_cd が指定されていません: " + store;
            }
            List<Map<String, Object>> inventory = new ArrayList<>();
            for (String sku : skuList) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("sku_cd", sku);
                line.put("zaiko", count(store, sku));
                inventory.add(line);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("str_cd", store);
            d.put("inventory", inventory);
            details.add(d);
        }
        return null;
    }

    /** For each (store, sku) pair, the other stores nearest first with their stock of the sku. */
    private String nearbyStock(JsonObject request, List<Map<String, Object>> details) {
        JsonArray asked = array(request, "detail");
        if (asked == null || asked.size() == 0) {
            return "detail が指定されていません";
        }
        for (JsonElement e : asked) {
            if (!e.isJsonObject()) {
                return "detail の形式が不正です";
            }
            Store origin = stores.get(text(e.getAsJsonObject(), "str_cd"));
            if (origin == null) {
                return "店舗コードが存在しません: " + text(e.getAsJsonObject(), "str_cd");
            }
            String sku = text(e.getAsJsonObject(), "sku_cd");
            if (sku.isEmpty()) {
                return "sku_cd が指定されていません: " + origin.str_cd;
            }
            List<Store> others = new ArrayList<>();
            for (Store s : stores.values()) {
                if (s != origin) {
                    others.add(s);
                }
            }
            others.sort(Comparator.comparingDouble(s -> distanceKm(origin, s)));
            List<Map<String, Object>> inventory = new ArrayList<>();
            for (Store s : others.subList(0, Math.min(MAX_NEARBY, others.size()))) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("str_cd", s.str_cd);
                line.put("str_name", s.str_name);
                line.put("lati", s.lati);
                line.put("longi", s.longi);
                line.put("zaiko", count(s.str_cd, sku));
                inventory.add(line);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("sku_cd", sku);
            d.put("inventory", inventory);
            details.add(d);
        }
        return null;
    }

    private String count(String store, String sku) {
        Map<String, Integer> m = stock.get(store);
        Integer n = m == null ? null : m.get(sku);
        return String.valueOf(n == null ? 0 : n);
    }

    /** Great-circle distance in km between two stores. */
    static double distanceKm(Store a, Store b) {
        double lat1 = Math.toRadians(Double.parseDouble(a.lati));
        double lat2 = Math.toRadians(Double.parseDouble(b.lati));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(b.longi) - Double.parseDouble(a.longi));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }
}
