// Part of the replacement server (StubServer, stubs/): the platform API's shops and favourites.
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
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Shop endpoints of the platform API (POST, JSON body with a_pid and the other common values):
 *   shop/list            a_lat, a_lon, n_range (m)[, a_current_lat, a_current_lon, n_limit, n_offset]:
 *                        the shops within the range of the position, nearest first
 *   shop/search          [a_keyword][, arn_tag_id][, arn_prefecture_cd][, a_lat, a_lon][, ar_sort]:
 *                        every word in name or address, every tag, any prefecture; ar_sort
 *                        [{a_sort_key: "latitude", a_sort_type: "asc"|"desc"}] orders by distance
 *   shop/detail          arn_shop_id[, a_lat, a_lon]: those shops in that order
 *   shop/tag/list        the search tags
 *   shop/favorite/list   n_order_type (1 oldest first, 2 newest first): shop_id_list
 *   shop/favorite/set    arn_add_shop_id_list, arn_del_shop_id_list
 *   shop/favorite/migrate  a_install_id: the favourites kept under that id move to a_pid
 * Shops come from shops.json (address, prefecture, tags, images, links) joined with stores.json (name,
 * position) by str_cd; a shop item carries the distance in metres from the position sent and
 * favorite_flg for the sender; relative image and link paths are answered under /platform/. Favourites are kept in memory per pid. Errors answer 400 with
 * {date, error_msg, error_code, pid}.
 */
final class ShopService implements Handler {

    static final int INVALID_REQUEST = 1001;
    static final int UNKNOWN_SHOP = 1002;

    static final class Shop {
        String str_cd;
        int shop_id;
        int prefecture_cd;
        String address;
        String tel;
        String business_hours;
        List<Integer> tag_ids;
        List<String> images;
        List<Link> links;
        transient StockService.Store store;
    }

    static final class Tag {
        int tag_id;
        int parent_tag_id;
        int hierarchy;
        String tag_name;
        int sort_no;
        String alias;
        String image_path;
    }

    static final class Link {
        String url;
        String link_text;
    }

    static final class Data {
        List<Tag> tags;
        List<Shop> shops;
    }

    private final Data data;
    private final Supplier<String> baseUrl;
    private final Map<Integer, Shop> byId = new LinkedHashMap<>();
    private final Map<Integer, Tag> tagById = new HashMap<>();
    private final Map<String, Set<Integer>> favorites = new HashMap<>();

    private ShopService(Data data, Map<String, StockService.Store> stores, Supplier<String> baseUrl) throws IOException {
        this.data = data;
        this.baseUrl = baseUrl;
        for (Tag tag : data.tags) {
            tagById.put(tag.tag_id, tag);
        }
        for (Shop s : data.shops) {
            s.store = stores.get(s.str_cd);
            if (s.store == null) {
                throw new IOException("shops.json: no store " + s.str_cd + " in stores.json");
            }
            byId.put(s.shop_id, s);
        }
    }

    static ShopService load(Path dir, Supplier<String> baseUrl) throws IOException {
        List<StockService.Store> stores = StubServer.GSON.fromJson(
                Files.readString(dir.resolve("stores.json"), StandardCharsets.UTF_8),
                new TypeToken<List<StockService.Store>>() { }.getType());
        Map<String, StockService.Store> byCode = new HashMap<>();
        for (StockService.Store s : stores) {
            byCode.put(s.str_cd, s);
        }
        return new ShopService(StubServer.GSON.fromJson(
                Files.readString(dir.resolve("shops.json"), StandardCharsets.UTF_8), Data.class), byCode, baseUrl);
    }

    @Override
    public synchronized Reply handle(String method, String path, Map<String, String> q, String body) {
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(INVALID_REQUEST, "リクエストの形式が不正です", null);
        }
        String pid = text(req, "a_pid");
        if (!method.equals("POST") || pid == null) {
            return error(INVALID_REQUEST, "a_pid が指定されていません", pid);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("date", now());
        out.put("pid", pid);
        Set<Integer> mine = favorites.computeIfAbsent(pid, k -> new LinkedHashSet<>());
        switch (path.substring("/platform/".length())) {
            case "shop/list": {
                Double lat = number(req, "a_lat");
                Double lon = number(req, "a_lon");
                Double range = number(req, "n_range");
                if (lat == null || lon == null || range == null) {
                    return error(INVALID_REQUEST, "a_lat, a_lon, n_range を指定してください", pid);
                }
                Double curLat = number(req, "a_current_lat");
                Double curLon = number(req, "a_current_lon");
                StockService.Store from = curLat != null && curLon != null ? at(curLat, curLon) : at(lat, lon);
                List<Shop> hits = new ArrayList<>();
                for (Shop s : byId.values()) {
                    if (meters(at(lat, lon), s) <= range) {
                        hits.add(s);
                    }
                }
                hits.sort(Comparator.comparingDouble(s -> meters(from, s)));
                Double offset = number(req, "n_offset");
                Double limit = number(req, "n_limit");
                int start = Math.min(hits.size(), offset == null ? 0 : offset.intValue());
                int end = limit == null ? hits.size() : Math.min(hits.size(), start + limit.intValue());
                out.put("items", items(hits.subList(start, end), from, mine));
                break;
            }
            case "shop/search": {
                StockService.Store from = position(req);
                List<String> words = new ArrayList<>();
                for (String w : CatalogData.norm(text(req, "a_keyword")).trim().split("\\s+")) {
                    if (!w.isEmpty()) {
                        words.add(w);
                    }
                }
                List<Integer> tags = ints(req, "arn_tag_id");
                List<Integer> prefectures = ints(req, "arn_prefecture_cd");
                List<Shop> hits = new ArrayList<>();
                for (Shop s : byId.values()) {
                    String text = CatalogData.norm(s.store.str_name + "\n" + s.address);
                    if (words.stream().allMatch(text::contains) && s.tag_ids.containsAll(tags)
                            && (prefectures.isEmpty() || prefectures.contains(s.prefecture_cd))) {
                        hits.add(s);
                    }
                }
                JsonArray sorts = req.has("ar_sort") && req.get("ar_sort").isJsonArray()
                        ? req.getAsJsonArray("ar_sort") : new JsonArray();
                for (JsonElement e : sorts) {
                    JsonObject sort = e.getAsJsonObject();
                    if ("latitude".equals(text(sort, "a_sort_key")) && from != null) {
                        Comparator<Shop> byDistance = Comparator.comparingDouble(s -> meters(from, s));
                        hits.sort("desc".equals(text(sort, "a_sort_type")) ? byDistance.reversed() : byDistance);
                    }
                }
                out.put("items", items(hits, from, mine));
                break;
            }
            case "shop/detail": {
                List<Shop> shops = new ArrayList<>();
                for (int id : ints(req, "arn_shop_id")) {
                    if (!byId.containsKey(id)) {
                        return error(UNKNOWN_SHOP, "店舗が存在しません: " + id, pid);
                    }
                    shops.add(byId.get(id));
                }
                out.put("items", items(shops, position(req), mine));
                break;
            }
            case "shop/tag/list":
                out.put("items", data.tags);
                break;
            case "shop/favorite/list": {
                List<Integer> ids = new ArrayList<>(mine);
                if (Double.valueOf(2).equals(number(req, "n_order_type"))) {
                    java.util.Collections.reverse(ids);
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (int id : ids) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("shop_id", id);
                    item.put("shop_type", "shop");
                    item.put("client_shop_cd", byId.get(id).str_cd);
                    list.add(item);
                }
                out.put("shop_id_list", list);
                break;
            }
            case "shop/favorite/set": {
                List<Integer> add = ints(req, "arn_add_shop_id_list");
                List<Integer> del = ints(req, "arn_del_shop_id_list");
                for (int id : add) {
                    if (!byId.containsKey(id)) {
                        return error(UNKNOWN_SHOP, "店舗が存在しません: " + id, pid);
                    }
                }
                mine.addAll(add);
                mine.removeAll(del);
                break;
            }
            case "shop/favorite/migrate": {
                String installId = text(req, "a_install_id");
                Set<Integer> old = pid.equals(installId) ? null : favorites.remove(installId);
                if (old != null) {
                    mine.addAll(old);
                }
                break;
            }
            default:
                return StubServer.notFound(path);
        }
        return Reply.ok(out);
    }

    private List<Map<String, Object>> items(List<Shop> shops, StockService.Store from, Set<Integer> mine) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop s : shops) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("shop_id", s.shop_id);
            item.put("shop_name", s.store.str_name);
            item.put("client_shop_cd", s.str_cd);
            item.put("address", s.address);
            item.put("prefecture_cd", s.prefecture_cd);
            item.put("tel", s.tel);
            item.put("business_hours", s.business_hours);
            item.put("lat", s.store.lati);
            item.put("lon", s.store.longi);
            item.put("distance", from == null ? null : Math.round(meters(from, s)));
            item.put("favorite_flg", mine.contains(s.shop_id) ? 1 : 0);
            List<Map<String, Object>> images = new ArrayList<>();
            for (String image : s.images) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("image_path", StubServer.absolute(baseUrl.get() + "platform/", image));
                i.put("sort_no", images.size() + 1);
                images.add(i);
            }
            item.put("images", images);
            List<Map<String, Object>> links = new ArrayList<>();
            for (Link link : s.links == null ? List.<Link>of() : s.links) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("url", StubServer.absolute(baseUrl.get() + "platform/", link.url));
                l.put("link_text", link.link_text);
                l.put("sort_no", links.size() + 1);
                links.add(l);
            }
            item.put("links", links);
            List<Tag> tags = new ArrayList<>();
            for (int id : s.tag_ids) {
                tags.add(tagById.get(id));
            }
            item.put("tags", tags);
            list.add(item);
        }
        return list;
    }

    private static StockService.Store position(JsonObject req) {
        Double lat = number(req, "a_lat");
        Double lon = number(req, "a_lon");
        return lat == null || lon == null ? null : at(lat, lon);
    }

    private static StockService.Store at(double lat, double lon) {
        StockService.Store s = new StockService.Store();
        s.lati = String.valueOf(lat);
        s.longi = String.valueOf(lon);
        return s;
    }

    private static double meters(StockService.Store from, Shop s) {
        return StockService.distanceKm(from, s.store) * 1000;
    }

    private static Reply error(int code, String message, String pid) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("date", now());
        out.put("error_msg", message);
        out.put("error_code", code);
        out.put("pid", pid);
        return new Reply(400, StubServer.GSON.toJson(out));
    }

    private static String now() {
        return OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** A number sent as a number or as a string ("35.6590"); null when absent or not a number. */
    private static Double number(JsonObject o, String name) {
        try {
            String t = text(o, name);
            return t == null ? null : Double.valueOf(t);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<Integer> ints(JsonObject o, String name) {
        List<Integer> list = new ArrayList<>();
        JsonElement e = o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                list.add(i.getAsInt());
            }
        }
        return list;
    }
}
