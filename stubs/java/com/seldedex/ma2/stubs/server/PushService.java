// Part of the replacement server (StubServer, stubs/): the platform API's push devices, targets, open logs and history.
package com.seldedex.ma2.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The platform API's push service (app: notification/api/*). POST bodies carry the common values
 * (a_pid, ...); answers are {date, device_id, ...}. Kept for the run: devices, open-push log.
 *   /platform/push/register_token: a_push_send_key, a_device_id (absent or unknown = a new device)
 *       -> device_id of the device, which now has that token
 *   /platform/push/register_push_target_key: a_device_id of a registered device, a_send_target_key,
 *       n_send_target_key_type -> the device gets the target "type:key"
 *   /platform/push/register_open_push_message: n_message_id, n_message_sequence, n_split_index, a_lat, a_lon
 *   /platform/push/push_message_list -> items: the messages of push-messages.json, newest first
 * A body that is no JSON object, or lacks a_pid or a field above, answers 400 {date, error_msg, error_code, pid}.
 */
public final class PushService implements Handler {

    /** A device: the pId that registered it, its push token and its push targets ("type:key"). */
    public record Device(String pId, String token, List<String> targets) {
    }

    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<JsonObject> openLog = new ArrayList<>();

    PushService(Path dir) throws IOException {
        for (JsonElement e : JsonParser.parseString(Files.readString(dir.resolve("push-messages.json"),
                StandardCharsets.UTF_8)).getAsJsonArray()) {
            messages.add(e.getAsJsonObject());
        }
        messages.sort(Comparator.comparing((JsonObject m) -> OffsetDateTime.parse(m.get("send_datetime").getAsString())).reversed());
    }

    /** Registered devices by device id. */
    public synchronized Map<String, Device> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** Bodies of the open-push requests, oldest first. */
    public synchronized List<JsonObject> openLog() {
        return new ArrayList<>(openLog);
    }

    @Override
    public synchronized Reply handle(String method, String path, Map<String, String> query, String body) {
        JsonObject req = null;
        try {
            JsonElement e = JsonParser.parseString(body);
            req = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException ignored) {
            // answered below
        }
        String pId = text(req, "a_pid");
        if (pId == null) {
            return AppVersion.error(400, 1001, "リクエストの形式が不正です", null);
        }
        String deviceId = text(req, "a_device_id");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("date", AppVersion.now());
        switch (path.substring("/platform/push/".length())) {
            case "register_token" -> {
                String token = text(req, "a_push_send_key");
                if (token == null) {
                    return AppVersion.error(400, 1001, "a_push_send_key がありません", pId);
                }
                Device old = deviceId == null ? null : devices.get(deviceId);
                if (old == null) {
                    deviceId = "device-" + (devices.size() + 1);
                }
                devices.put(deviceId, new Device(pId, token, old == null ? new ArrayList<>() : old.targets()));
            }
            case "register_push_target_key" -> {
                Device device = deviceId == null ? null : devices.get(deviceId);
                String key = text(req, "a_send_target_key");
                if (device == null || key == null || text(req, "n_send_target_key_type") == null) {
                    return AppVersion.error(400, 1002, "登録されていない端末または送信対象です", pId);
                }
                String target = req.get("n_send_target_key_type").getAsInt() + ":" + key;
                if (!device.targets().contains(target)) {
                    device.targets().add(target);
                }
            }
            case "register_open_push_message" -> {
                if (text(req, "n_message_id") == null) {
                    return AppVersion.error(400, 1001, "n_message_id がありません", pId);
                }
                openLog.add(req);
            }
            case "push_message_list" -> out.put("items", messages);
            default -> {
                return StubServer.notFound(path);
            }
        }
        out.put("device_id", deviceId);
        return Reply.ok(out);
    }

    private static String text(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
