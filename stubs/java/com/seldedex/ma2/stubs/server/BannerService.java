// Part of the replacement server (StubServer, stubs/): the platform API's banners and banner action logs.
package com.seldedex.ma2.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The platform API's banner endpoints (app: banner/api/*), on banners.json; requests and answers
 * as in {@link ContentService}.
 *   /platform/banner/category_list -> items[category]
 *   /platform/banner/banner_list: arn_category_id (any of; all when absent) -> items[banner] by sort_no
 *   /platform/banner/set_banner_action_log: banner_view_log_list, kept for actionLogs()
 */
final class BannerService implements Handler {

    private final JsonObject data;
    private final String base;
    final List<JsonObject> actionLogs = Collections.synchronizedList(new ArrayList<>());

    BannerService(Path dir, String baseUrl) throws IOException {
        data = JsonParser.parseString(Files.readString(dir.resolve("banners.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        base = baseUrl + "platform/";
    }

    @Override
    public Reply handle(String method, String path, Map<String, String> query, String body) {
        JsonObject req = ContentService.request(body);
        if (req == null) {
            return ContentService.error(400, 1001, "リクエストの形式が不正です", null);
        }
        Map<String, Object> out = ContentService.answer(req.get("a_pid").getAsString());
        switch (path.substring("/platform/banner/".length())) {
            case "category_list" -> out.put("items", data.get("categories"));
            case "banner_list" -> {
                List<Integer> categories = ContentService.ints(req.get("arn_category_id"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    if (categories == null || !Collections.disjoint(categories, ContentService.ints(b.get("category_ids")))) {
                        b.addProperty("image_url", StubServer.absolute(base, b.get("image_url").getAsString()));
                        if (b.get("web_link").isJsonObject()) {
                            JsonObject web = b.getAsJsonObject("web_link");
                            web.addProperty("link_url", StubServer.absolute(base, web.get("link_url").getAsString()));
                        }
                        list.add(b);
                    }
                }
                list.sort(Comparator.comparingInt(b -> b.get("sort_no").getAsInt()));
                out.put("items", list);
            }
            case "set_banner_action_log" -> {
                for (JsonElement e : req.getAsJsonArray("banner_view_log_list")) {
                    actionLogs.add(e.getAsJsonObject());
                }
            }
            default -> {
                return StubServer.notFound(path);
            }
        }
        return Reply.ok(out);
    }
}
