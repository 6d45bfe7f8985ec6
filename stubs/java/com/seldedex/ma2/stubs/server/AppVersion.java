// Part of the replacement server (StubServer, stubs/): the platform API's version check.
package com.seldedex.ma2.stubs.server;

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
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST /platform/app/version  {a_app_version, a_pid, ...}
 *   -> {date, pid, update_type}: 1 when a_app_version is below minimum_version (update required),
 *      2 when below latest_version (update available), else 0; versions compare number by number.
 * A missing or malformed version answers 400 {date, error_msg, error_code, pid}.
 * The two versions come from app-version.json.
 */
final class AppVersion implements Handler {

    private final String minimum;
    private final String latest;

    private AppVersion(String minimum, String latest) {
        this.minimum = minimum;
        this.latest = latest;
    }

    static AppVersion load(Path dir) throws IOException {
        JsonObject o = JsonParser.parseString(
                Files.readString(dir.resolve("app-version.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        return new AppVersion(o.get("minimum_version").getAsString(), o.get("latest_version").getAsString());
    }

    @Override
    public Reply handle(String method, String path, Map<String, String> q, String body) {
        if (!path.equals("/platform/app/version")) {
            return StubServer.notFound(path);
        }
        JsonObject request = null;
        try {
            JsonElement e = JsonParser.parseString(body);
            request = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException ignored) {
            // reported below
        }
        String pid = request != null && request.has("a_pid") ? request.get("a_pid").getAsString() : null;
        String version = request != null && request.has("a_app_version") ? request.get("a_app_version").getAsString() : "";
        if (!method.equals("POST") || !version.matches("\\d+(\\.\\d+)*")) {
            return error(400, 1001, "アプリバージョンが不正です: " + version, pid);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("date", now());
        out.put("pid", pid);
        out.put("update_type", compare(version, minimum) < 0 ? 1 : compare(version, latest) < 0 ? 2 : 0);
        return Reply.ok(out);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** Current time as the platform API writes it, e.g. 2026-12-18T10:15:30+09:00. */
    static String now() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** An error answer of the platform API. */
    static Reply error(int status, int code, String message, String pid) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("date", now());
        out.put("error_msg", message);
        out.put("error_code", code);
        out.put("pid", pid);
        return new Reply(status, StubServer.GSON.toJson(out));
    }
}
