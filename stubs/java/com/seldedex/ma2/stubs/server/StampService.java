// Part of the replacement server (StubServer, stubs/): the platform API's stamp cards and check-ins.
package com.seldedex.ma2.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stamp cards of the platform API (stamp/api/*), cards from stamp-cards.json (StampCardData fields
 * plus the valid check_in_codes); every request carries a_pid, whose stamps are kept for the run.
 *                                  that started after that time (all without it)
 *   POST /platform/stamp/list      {arn_stamp_id?} -> {date, pid, items}: published cards (those
 *                                  asked) with current_stamp_num, expired_stamp_num, current_lap
 *   POST /platform/stamp/check_in  {n_stamp_id, a_check_in_code} -> {date, pid, items: [the card]}
 * A stamp expires stamp_limit_num days / months / years (stamp_limit_num_type 1 / 2 / 3) after its
 * check-in (stamp_limit_type 1) or after the lap's first check-in (2). A check-in on a complete card
 * starts the next lap when flg_repeat allows one (at most repeat_limit_num laps with
 * flg_repeat_limit). Errors answer 400 / 404 {date, error_msg, error_code, pid}.
 */
final class StampService implements Handler {

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ssXXX");

    /** Stamps of one user on one card. */
    private static final class Stamps {
        int lap = 1;
        int expired;
        final List<OffsetDateTime> times = new ArrayList<>();
    }

    private final JsonArray cards;
    private final Supplier<String> baseUrl;
    private final Map<String, Stamps> stamps = new HashMap<>();

    private StampService(JsonArray cards, Supplier<String> baseUrl) {
        this.cards = cards;
        this.baseUrl = baseUrl;
    }

    static StampService load(Path dir, Supplier<String> baseUrl) throws IOException {
        return new StampService(JsonParser.parseString(
                Files.readString(dir.resolve("stamp-cards.json"), StandardCharsets.UTF_8)).getAsJsonArray(), baseUrl);
    }

    @Override
    public synchronized Reply handle(String method, String path, Map<String, String> q, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String pId = request.get("a_pid").getAsString();
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.ofHours(9));
        List<JsonObject> published = new ArrayList<>();
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            JsonElement end = card.get("publish_end_datetime");
            if (!time(card, "publish_start_datetime").isAfter(now)
                    && (end.isJsonNull() || OffsetDateTime.parse(end.getAsString()).isAfter(now))) {
                published.add(card);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("date", now.format(FORMAT));
        out.put("pid", pId);
        switch (path) {
            case "/platform/stamp/list": {
                JsonElement ids = request.get("arn_stamp_id");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject card : published) {
                    if (ids == null || ids.isJsonNull() || ids.getAsJsonArray().contains(card.get("stamp_id"))) {
                        items.add(answer(card, stamps(pId, card, now)));
                    }
                }
                out.put("items", items);
                return Reply.ok(out);
            }
            case "/platform/stamp/check_in": {
                int id = request.get("n_stamp_id").getAsInt();
                JsonObject card = published.stream().filter(c -> c.get("stamp_id").getAsInt() == id).findFirst().orElse(null);
                if (card == null) {
                    return error(404, 2001, "スタンプカードが見つかりません", out);
                }
                if (!card.getAsJsonArray("check_in_codes").contains(request.get("a_check_in_code"))) {
                    return error(400, 2002, "このQRコードではチェックインできません", out);
                }
                Stamps s = stamps(pId, card, now);
                if (s.times.size() >= card.get("stamp_num").getAsInt()) {
                    JsonElement limit = card.get("repeat_limit_num");
                    if (!card.get("flg_repeat").getAsBoolean() || card.get("flg_repeat_limit").getAsBoolean()
                            && s.lap >= limit.getAsInt()) {
                        return error(400, 2003, "このスタンプカードはコンプリート済みです", out);
                    }
                    s.lap++;
                    s.times.clear();
                }
                s.times.add(now);
                out.put("items", List.of(answer(card, s)));
                return Reply.ok(out);
            }
            default:
                return StubServer.notFound(path);
        }
    }

    /** The user's stamps on the card, the expired ones counted out. */
    private Stamps stamps(String pId, JsonObject card, OffsetDateTime now) {
        Stamps s = stamps.computeIfAbsent(pId + ":" + card.get("stamp_id").getAsInt(), k -> new Stamps());
        if (card.get("flg_stamp_limit").getAsBoolean() && !s.times.isEmpty()) {
            int n = card.get("stamp_limit_num").getAsInt();
            int unit = card.get("stamp_limit_num_type").getAsInt();
            boolean fromFirst = card.get("stamp_limit_type").getAsInt() == 2;
            OffsetDateTime first = s.times.get(0);
            int before = s.times.size();
            s.times.removeIf(t -> {
                OffsetDateTime from = fromFirst ? first : t;
                return !(unit == 1 ? from.plusDays(n) : unit == 2 ? from.plusMonths(n) : from.plusYears(n)).isAfter(now);
            });
            s.expired += before - s.times.size();
        }
        return s;
    }

    /** The card as StampCardData: the user's counts added, image paths made URLs of this server. */
    private JsonObject answer(JsonObject card, Stamps s) {
        JsonObject item = card.deepCopy();
        item.remove("check_in_codes");
        item.addProperty("current_stamp_num", s.times.size());
        item.addProperty("expired_stamp_num", s.expired);
        item.addProperty("current_lap", s.lap);
        absolute(item);
        return item;
    }

    private void absolute(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::absolute);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getKey().endsWith("_image_path") && m.getValue().isJsonPrimitive()) {
                    m.setValue(new JsonPrimitive(baseUrl.get() + m.getValue().getAsString()));
                } else {
                    absolute(m.getValue());
                }
            }
        }
    }

    private static Reply error(int status, int code, String message, Map<String, Object> out) {
        out.put("error_msg", message);
        out.put("error_code", code);
        return new Reply(status, StubServer.GSON.toJson(out));
    }

    private static OffsetDateTime time(JsonObject card, String name) {
        return OffsetDateTime.parse(card.get(name).getAsString());
    }
}
