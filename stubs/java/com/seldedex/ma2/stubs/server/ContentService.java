// Part of the replacement server (StubServer, stubs/): the platform API's contents, favourites and view logs.
package com.seldedex.ma2.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The platform API's content endpoints (app: content/api/*), on contents.json. POST bodies carry
 * the common a_pid; every answer is {date, pid, ...}, an error {date, error_msg, error_code, pid}.
 *   /platform/content/category_list -> items[category]
 *   /platform/content/{common,private,favorite_shop}_content_list: arn_content_id, zh_keyword
 *     (title or text), arn_category_id (any of), ara_sort[{a_sort_key, a_sort_type}], n_offset,
 *     n_limit -> items[content] of that content_type (1, 2, 3)
 *   /platform/content/common_content_count: [a_last_check_datetime] -> count of the published common
 *     contents whose publish start is after it (all of them without one)
 *   /platform/content/favorite_content_list -> content_id_list[{content_id, content_type}] of the pid
 *   /platform/content/set_favorite_content: ara_add_content_list, ara_del_content_list [{content_id, content_type}]
 *   /platform/content/set_content_view_log: content_view_log_list, kept for viewLogs()
 * Relative image and link URLs in the data are answered under this server's /platform/.
 */
final class ContentService implements Handler {

    private static final Map<String, String> SORT_FIELDS = Map.of(
            "release_datetime", "publish_start_datetime",
            "close_datetime", "publish_end_datetime",
            "sort_no", "sort_no");

    private final JsonObject data;
    private final String base;
    private final Map<String, Map<String, JsonObject>> favorites = new LinkedHashMap<>();
    final List<JsonObject> viewLogs = Collections.synchronizedList(new ArrayList<>());

    ContentService(Path dir, String baseUrl) throws IOException {
        data = JsonParser.parseString(Files.readString(dir.resolve("contents.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        base = baseUrl + "platform/";
    }

    @Override
    public Reply handle(String method, String path, Map<String, String> query, String body) {
        JsonObject req = request(body);
        if (req == null) {
            return error(400, 1001, "リクエストの形式が不正です", null);
        }
        String pid = req.get("a_pid").getAsString();
        Map<String, Object> out = answer(pid);
        switch (path.substring("/platform/content/".length())) {
            case "category_list" -> out.put("items", data.get("categories"));
            case "common_content_list" -> out.put("items", contents(req, 1));
            case "common_content_count" -> out.put("count", count(text(req, "a_last_check_datetime")));
            case "private_content_list" -> out.put("items", contents(req, 2));
            case "favorite_shop_content_list" -> out.put("items", contents(req, 3));
            case "favorite_content_list" -> {
                synchronized (favorites) {
                    out.put("content_id_list", new ArrayList<>(favorites.getOrDefault(pid, Map.of()).values()));
                }
            }
            case "set_favorite_content" -> {
                synchronized (favorites) {
                    Map<String, JsonObject> mine = favorites.computeIfAbsent(pid, k -> new LinkedHashMap<>());
                    for (JsonElement e : list(req, "ara_add_content_list")) {
                        mine.put(e.toString(), e.getAsJsonObject());
                    }
                    for (JsonElement e : list(req, "ara_del_content_list")) {
                        mine.remove(e.toString());
                    }
                }
            }
            case "set_content_view_log" -> {
                for (JsonElement e : req.getAsJsonArray("content_view_log_list")) {
                    viewLogs.add(e.getAsJsonObject());
                }
            }
            default -> {
                return StubServer.notFound(path);
            }
        }
        return Reply.ok(out);
    }

    private List<JsonObject> contents(JsonObject req, int type) {
        List<Integer> ids = ints(req.get("arn_content_id"));
        List<Integer> categories = ints(req.get("arn_category_id"));
        String keyword = req.has("zh_keyword") ? req.get("zh_keyword").getAsString() : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("content_type").getAsInt() != type
                    || ids != null && !ids.contains(c.get("content_id").getAsInt())
                    || categories != null && Collections.disjoint(categories, ints(c.get("category_ids")))
                    || keyword != null && !(text(c, "content_title") + "\n" + text(c, "content_text")).contains(keyword)) {
                continue;
            }
            c = c.deepCopy();
            for (JsonElement image : c.getAsJsonArray("content_images")) {
                resolve(image.getAsJsonObject(), "image_url");
            }
            resolve(c, "link_url");
            list.add(c);
        }
        if (req.has("ara_sort")) {
            Comparator<JsonObject> order = null;
            for (JsonElement s : req.getAsJsonArray("ara_sort")) {
                String field = SORT_FIELDS.get(s.getAsJsonObject().get("a_sort_key").getAsString());
                // null (no close datetime) sorts last; ISO datetimes with one offset sort as text
                Comparator<JsonObject> one = Comparator.comparing(c -> sortValue(c, field),
                        Comparator.nullsLast(Comparator.naturalOrder()));
                if ("desc".equals(s.getAsJsonObject().get("a_sort_type").getAsString())) {
                    one = one.reversed();
                }
                order = order == null ? one : order.thenComparing(one);
            }
            if (order != null) {
                list.sort(order);
            }
        }
        int offset = req.has("n_offset") ? req.get("n_offset").getAsInt() : 0;
        int limit = req.has("n_limit") ? req.get("n_limit").getAsInt() : list.size();
        return list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
    }

    private long count(String lastCheck) {
        OffsetDateTime now = OffsetDateTime.now();
        OffsetDateTime since = lastCheck == null ? null : OffsetDateTime.parse(lastCheck);
        long n = 0;
        for (JsonElement e : data.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            OffsetDateTime start = OffsetDateTime.parse(text(c, "publish_start_datetime"));
            String end = text(c, "publish_end_datetime");
            if (c.get("content_type").getAsInt() == 1 && !start.isAfter(now)
                    && (end == null || OffsetDateTime.parse(end).isAfter(now)) && (since == null || start.isAfter(since))) {
                n++;
            }
        }
        return n;
    }

    private static String sortValue(JsonObject c, String field) {
        JsonElement e = c.get(field);
        return e == null || e.isJsonNull() ? null
                : e.getAsJsonPrimitive().isNumber() ? String.format("%09d", e.getAsInt()) : e.getAsString();
    }

    private void resolve(JsonObject o, String field) {
        String url = text(o, field);
        if (url != null) {
            o.addProperty(field, StubServer.absolute(base, url));
        }
    }

    /** The JSON object of a POST body that names its a_pid, else null. */
    static JsonObject request(String body) {
        try {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            return req.has("a_pid") && !req.get("a_pid").isJsonNull() ? req : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Map<String, Object> answer(String pid) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("date", OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        out.put("pid", pid);
        return out;
    }

    static Reply error(int status, int code, String message, String pid) {
        Map<String, Object> out = answer(pid);
        out.put("error_msg", message);
        out.put("error_code", code);
        return new Reply(status, StubServer.GSON.toJson(out));
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonArray list(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    static List<Integer> ints(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (JsonElement i : e.getAsJsonArray()) {
            list.add(i.getAsInt());
        }
        return list;
    }
}
