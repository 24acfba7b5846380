// Part of the stand-in for the app's server (see StubServer): the paths of messages and notices.
package stubserver;

import static stubserver.StubServer.PARAMETER_ERR;
import static stubserver.StubServer.PARAMETER_MIS;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.need;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The paths of messages and notices. Each account holds its messages in "notices" (from
 * seed-message.json, keyed by mobile), each of type news or notice with its own read flag; the
 * home badge (StubServer.hasNewMessage) reads the same flags.
 */
final class MessageArea {

    private MessageArea() {
    }

    static void register(StubServer s) {
        JsonObject seed = s.loadSeed("seed-message.json");
        for (JsonObject account : s.accounts.values()) {
            JsonArray notices = seed.getAsJsonArray(str(account, "mobile"));
            account.add("notices", notices == null ? new JsonArray() : notices);
        }
        // The H5 pages the home page links to ({host}/files/NAME).
        JsonObject pages = seed.getAsJsonObject("pages");
        for (String name : pages.keySet()) {
            s.files.put(name, str(pages, name).getBytes(StandardCharsets.UTF_8));
        }
        s.route("/rwzs/api/message/myNotices", (req, account) -> list(req, account));
        s.route("/rwzs/api/message/noticeNewsDetail", (req, account) -> detail(s, req, account));
    }

    private static String type(JsonObject req) {
        String type = need(req, "type", "缺少消息类型");
        if (!"news".equals(type) && !"notice".equals(type)) {
            throw new StubServer.Fail(PARAMETER_ERR, "消息类型错误");
        }
        return type;
    }

    /** List of NoticesBean of the type, newest first, one page. */
    private static Object list(JsonObject req, JsonObject account) {
        String type = type(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("notices")) {
            JsonObject m = e.getAsJsonObject();
            if (type.equals(str(m, "type"))) {
                JsonObject row = new JsonObject();
                copy(m, row, "id", "title", "summary", "date", "read");
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        return StubServer.page(rows, num(req, "page"), num(req, "pageSize"));
    }

    /** MesBean of the message (or of an ad of the seed, type ad) with the id; a message is read from now on. */
    private static Object detail(StubServer s, JsonObject req, JsonObject account) {
        String type = need(req, "type", "缺少消息类型");
        int id = num(req, "id");
        JsonArray all = "ad".equals(type) ? s.seed.getAsJsonArray("ads") : account.getAsJsonArray("notices");
        for (JsonElement e : all) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "id") == id && ("ad".equals(type) || type.equals(str(m, "type")))) {
                if (m.has("read")) {
                    m.addProperty("read", true);
                }
                JsonObject body = new JsonObject();
                copy(m, body, "title", "content");
                return body;
            }
        }
        throw new StubServer.Fail(PARAMETER_MIS, "消息不存在");
    }
}
