// Part of the stand-in for the app's server (see StubServer): the paths of terminal statistics, search, detail, policy and interval transfers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.PARAMETER_MIS;
import static stubserver.StubServer.chartLine;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.money;
import static stubserver.StubServer.need;
import static stubserver.StubServer.num;
import static stubserver.StubServer.organs;
import static stubserver.StubServer.ownTerminals;
import static stubserver.StubServer.page;
import static stubserver.StubServer.range;
import static stubserver.StubServer.str;
import static stubserver.StubServer.withMsg;

/**
 * The paths of terminal statistics, search, detail, policy and interval transfers, from the account's
 * terminals (seed.json: serialNo, channel, active, organSid, model, actItemId, activeDaysAgo, reached) and
 * the activity items of seed-terminal.json. The account's own terminals are those its organisation holds,
 * its partners' those its sub-organisations hold; an activation earns the return of the terminal's item.
 */
final class TerminalArea {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    private static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final StubServer s;
    private final JsonArray items;

    private TerminalArea(StubServer s) {
        this.s = s;
        this.items = s.loadSeed("seed-terminal.json").getAsJsonArray("activityItems");
    }

    static TerminalArea register(StubServer s) {
        TerminalArea a = new TerminalArea(s);
        // An activation date relative to the start, so that the current month always holds some.
        for (JsonObject account : s.accounts.values()) {
            for (JsonElement e : account.getAsJsonArray("terminals")) {
                JsonObject t = e.getAsJsonObject();
                if (t.has("activeDaysAgo")) {
                    t.addProperty("activeDate", LocalDate.now().minusDays(t.get("activeDaysAgo").getAsInt()).toString());
                }
            }
        }
        s.route("/rwzs/api/terminal/queryInfo", a::info);
        s.route("/rwzs/api/terminal/queryList", a::dayList);
        s.route("/rwzs/api/terminal/queryDayActiveList", a::partnerDay);
        s.route("/rwzs/api/terminal/queryTerminalList", a::search);
        s.route("/rwzs/api/terminal/queryTerminalActDetail", a::detail);
        s.route("/rwzs/api/terminal/queryTerminalActivityItem", a::canUse);
        s.route("/rwzs/api/terminal/updateTerminalActivityItem", a::changeItem);
        s.route("/rwzs/api/terminal/queryTransferNum", a::transferNum);
        s.route("/rwzs/api/terminal/terminalIntervalTransfer", a::intervalTransfer);
        s.route("/rwzs/api/terminal/terminalIntervalCallback", a::intervalCallback);
        return a;
    }

    /** The sub-organisation holding the terminal, or null when the account's own organisation does. */
    private static JsonObject partner(JsonObject account, JsonObject t) {
        for (JsonObject o : organs(account, false)) {
            if (str(o, "sid").equals(str(t, "organSid"))) {
                return o;
            }
        }
        return null;
    }

    /** The terminals the account or its sub-organisations hold, of the channel (empty = all). */
    private static List<JsonObject> allTerminals(JsonObject account, String channel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            boolean held = str(t, "organSid").equals(str(account, "organSid")) || partner(account, t) != null;
            if (held && (channel.isEmpty() || channel.equals(str(t, "channel")))) {
                out.add(t);
            }
        }
        return out;
    }

    JsonObject item(int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("actItemId").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no activity item " + id);
    }

    private BigDecimal returnOf(JsonObject t) {
        return new BigDecimal(str(item(t.get("actItemId").getAsInt()), "returnAmount"));
    }

    private String channelName(String code) {
        return code.isEmpty() ? "全部" : str(s.dictEntry("dict_channel", code), "codeDesc");
    }

    /** The activated terminals of the channel, own ones or partners' (direct false), activated from..to. */
    private static List<JsonObject> activated(JsonObject account, String channel, boolean direct,
                                              LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : allTerminals(account, channel)) {
            if (t.has("activeDate") && (partner(account, t) == null) == direct) {
                LocalDate day = LocalDate.parse(str(t, "activeDate"));
                if (!day.isBefore(from) && !day.isAfter(to)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    private BigDecimal returns(List<JsonObject> terminals) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject t : terminals) {
            total = total.add(returnOf(t));
        }
        return total;
    }

    /** TerminlBean: own and partners' activations startTime..endTime of the channel, their returns, and one point a day. */
    private Object info(JsonObject req, JsonObject account) {
        LocalDate[] range = range(req);
        String channel = s.channel(req, "channelName");
        List<JsonObject> direct = activated(account, channel, true, range[0], range[1]);
        List<JsonObject> aff = activated(account, channel, false, range[0], range[1]);
        JsonArray lines = new JsonArray();
        lines.add(chartLine(range[0], range[1], BigDecimal.ZERO, day -> BigDecimal.valueOf(
                activated(account, channel, true, day, day).size() + activated(account, channel, false, day, day).size())));
        JsonObject body = new JsonObject();
        body.addProperty("directActiveNum", direct.size());
        body.addProperty("directReturnAmount", money(returns(direct)));
        body.addProperty("affActiveNum", aff.size());
        body.addProperty("affActiveAmount", money(returns(aff)));
        body.addProperty("totalActiveNum", direct.size() + aff.size());
        body.addProperty("totalReturnAmount", money(returns(direct).add(returns(aff))));
        body.add("terminalData", lines);
        return body;
    }

    /** TerminalSubBean: the own (type direct) or partners' (aff) activations of the range, one row a day, newest first. */
    private Object dayList(JsonObject req, JsonObject account) {
        LocalDate[] range = range(req);
        String channel = s.channel(req, "channelName");
        String type = need(req, "type", "缺少类型");
        if (!type.equals("direct") && !type.equals("aff")) {
            throw new StubServer.Fail(PARAMETER_MIS, "类型错误");
        }
        List<JsonObject> all = activated(account, channel, type.equals("direct"), range[0], range[1]);
        TreeMap<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject t : all) {
            days.computeIfAbsent(str(t, "activeDate"), k -> new ArrayList<>()).add(t);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> day : days.descendingMap().entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("date", LocalDate.parse(day.getKey()).format(DAY));
            row.addProperty("activeNum", day.getValue().size());
            row.addProperty("channelName", channelName(channel));
            row.addProperty("returnAmount", money(returns(day.getValue())));
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("directActiveNum", all.size());
        body.addProperty("directReturnAmount", money(returns(all)));
        body.add("terminalActiveLists", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    /** DateListBean: the partners' activations of the day (yyyy-M-d or yyyy年MM月dd日), one row a partner. */
    private Object partnerDay(JsonObject req, JsonObject account) {
        String text = need(req, "date", "请选择日期");
        LocalDate day;
        try {
            day = text.contains("年") ? LocalDate.parse(text, DAY) : LocalDate.parse(text, DASHED);
        } catch (DateTimeParseException e) {
            throw new StubServer.Fail(StubServer.PARAMETER_ERR, "日期格式错误");
        }
        String channel = s.channel(req, "channelName");
        List<JsonObject> all = activated(account, channel, false, day, day);
        Map<String, List<JsonObject>> byOrgan = new LinkedHashMap<>();
        for (JsonObject t : all) {
            byOrgan.computeIfAbsent(str(partner(account, t), "organNum"), k -> new ArrayList<>()).add(t);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> organ : byOrgan.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("organNum", organ.getKey());
            row.addProperty("activeNum", organ.getValue().size());
            row.addProperty("channelName", channelName(channel));
            row.addProperty("returnAmount", money(returns(organ.getValue())));
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("activeNum", all.size());
        body.addProperty("returnAmount", money(returns(all)));
        body.add("terminalDayActiveList", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    /** Status code of dict_terminal_manager_status. */
    private static String status(JsonObject t) {
        if (!t.get("active").getAsBoolean()) {
            return "UNACTIVE";
        }
        return t.has("reached") && t.get("reached").getAsBoolean() ? "REACH" : "ACTIVE";
    }

    private String statusName(JsonObject t) {
        return str(s.dictEntry("dict_terminal_manager_status", status(t)), "codeDesc");
    }

    /** List of QueryBean: the terminals held of the status, channel and serialNo containing keyWords, one page. */
    private Object search(JsonObject req, JsonObject account) {
        String status = str(req, "activeStatus");
        if (!status.isEmpty() && s.dictEntry("dict_terminal_manager_status", status) == null) {
            throw new StubServer.Fail(PARAMETER_MIS, "设备状态不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : allTerminals(account, s.channel(req, "channelName"))) {
            if ((status.isEmpty() || status.equals(status(t))) && str(t, "serialNo").contains(str(req, "keyWords"))) {
                JsonObject row = new JsonObject();
                copy(t, row, "serialNo", "model");
                row.addProperty("activityName", str(item(t.get("actItemId").getAsInt()), "activityName"));
                row.addProperty("activeStatus", statusName(t));
                rows.add(row);
            }
        }
        return page(rows, num(req, "page"), num(req, "pageSize"));
    }

    /** The held terminal of the request's serialNo. */
    private static JsonObject terminal(JsonObject req, JsonObject account) {
        String sn = need(req, "serialNo", "请输入设备编号");
        for (JsonObject t : allTerminals(account, "")) {
            if (str(t, "serialNo").equals(sn)) {
                return t;
            }
        }
        throw new StubServer.Fail(PARAMETER_MIS, "设备不存在");
    }

    private static void row(JsonArray rows, String key, String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("kName", name);
        row.addProperty("vDes", value);
        rows.add(row);
    }

    /** List of TerminalQueryDetailBean: the terminal's fields; activeItemId (no name) is its activity item. */
    private Object detail(JsonObject req, JsonObject account) {
        JsonObject t = terminal(req, account);
        JsonObject item = item(t.get("actItemId").getAsInt());
        JsonObject holder = partner(account, t);
        JsonArray rows = new JsonArray();
        row(rows, "serialNo", "设备SN", str(t, "serialNo"));
        row(rows, "model", "设备型号", str(t, "model"));
        row(rows, "channelName", "渠道", channelName(str(t, "channel")));
        row(rows, "organName", "所属机构", holder == null ? str(account, "organName") : str(holder, "organName"));
        row(rows, "activeStatus", "设备状态", statusName(t));
        row(rows, "activeDate", "激活日期", t.has("activeDate") ? str(t, "activeDate") : "-");
        row(rows, "activityName", "活动名称", str(item, "activityName"));
        row(rows, "depositAmount", "押金", "￥" + str(item, "depositAmount"));
        row(rows, "activeItemId", null, str(item, "actItemId"));
        return rows;
    }

    /** List of TerminalCanUseActivityBean: the items of the terminal's channel; an activated one keeps its own. */
    private Object canUse(JsonObject req, JsonObject account) {
        JsonObject t = terminal(req, account);
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            boolean own = i.get("actItemId").getAsInt() == t.get("actItemId").getAsInt();
            if (str(i, "channel").equals(str(t, "channel")) && (own || !t.get("active").getAsBoolean())) {
                JsonObject row = new JsonObject();
                copy(i, row, "actItemId", "depositAmount");
                out.add(row);
            }
        }
        return out;
    }

    /** NoDataBean: gives a terminal not yet activated another item of its channel. */
    private Object changeItem(JsonObject req, JsonObject account) {
        JsonObject t = terminal(req, account);
        int id = num(req, "actItemId");
        JsonObject chosen = null;
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("actItemId").getAsInt() == id && str(i, "channel").equals(str(t, "channel"))) {
                chosen = i;
            }
        }
        if (chosen == null) {
            throw new StubServer.Fail(PARAMETER_MIS, "请选择活动");
        }
        if (t.get("active").getAsBoolean() && id != t.get("actItemId").getAsInt()) {
            throw new StubServer.Fail(PARAMETER_MIS, "设备已激活，不能修改活动");
        }
        t.addProperty("actItemId", id);
        return withMsg("修改成功");
    }

    /** The SN range startPosSn..endPosSn of the request, both given, end not before start. */
    private static String[] snRange(JsonObject req) {
        String start = need(req, "startPosSn", "请输入起始编号");
        String end = need(req, "endPosSn", "请输入结束编号");
        if (end.compareTo(start) < 0) {
            throw new StubServer.Fail(PARAMETER_MIS, "结束编号不能小于起始编号");
        }
        return new String[]{start, end};
    }

    private static boolean within(JsonObject t, String[] range) {
        String sn = str(t, "serialNo");
        return sn.compareTo(range[0]) >= 0 && sn.compareTo(range[1]) <= 0;
    }

    /** Count (a string) of the held terminals of the channel, with serialNo in the range if one is given. */
    private Object transferNum(JsonObject req, JsonObject account) {
        boolean all = str(req, "startPosSn").isEmpty() && str(req, "endPosSn").isEmpty();
        String[] range = all ? null : snRange(req);
        int count = 0;
        for (JsonObject t : ownTerminals(account, s.channel(req, "channelName"))) {
            count += all || within(t, range) ? 1 : 0;
        }
        return String.valueOf(count);
    }

    private static void log(JsonObject account, JsonObject t, JsonObject organ, String type) {
        JsonObject log = new JsonObject();
        copy(t, log, "serialNo", "channel");
        log.addProperty("operationName", str(organ, "organName"));
        log.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        log.addProperty("type", type);
        account.getAsJsonArray("transferLogs").add(log);
    }

    /** NoDataBean: moves the held terminals with serialNo in the range to the sub-organisation organId. */
    private Object intervalTransfer(JsonObject req, JsonObject account) {
        String[] range = snRange(req);
        if (num(req, "organId") == account.get("organSid").getAsInt()) {
            throw new StubServer.Fail(PARAMETER_MIS, "不能划拨给本机构");
        }
        JsonObject organ = null;
        for (JsonObject o : organs(account, false)) {
            organ = o.get("sid").getAsInt() == num(req, "organId") ? o : organ;
        }
        if (organ == null) {
            throw new StubServer.Fail(PARAMETER_MIS, "请选择划拨机构");
        }
        List<JsonObject> moved = new ArrayList<>();
        for (JsonObject t : ownTerminals(account, "")) {
            if (within(t, range)) {
                moved.add(t);
            }
        }
        if (moved.isEmpty()) {
            throw new StubServer.Fail(PARAMETER_MIS, "该区间内没有可划拨的设备");
        }
        for (JsonObject t : moved) {
            t.add("organSid", organ.get("sid"));
            log(account, t, organ, "区间划拨");
        }
        return withMsg("划拨成功");
    }

    /** NoDataBean: brings the sub-organisations' terminals with serialNo in the range back to the account. */
    private Object intervalCallback(JsonObject req, JsonObject account) {
        String[] range = snRange(req);
        int count = 0;
        for (JsonObject t : allTerminals(account, "")) {
            JsonObject organ = partner(account, t);
            if (organ != null && within(t, range)) {
                t.add("organSid", account.get("organSid"));
                log(account, t, organ, "区间回调");
                count++;
            }
        }
        if (count == 0) {
            throw new StubServer.Fail(PARAMETER_MIS, "该区间内没有可回调的设备");
        }
        return withMsg("回调成功，共" + count + "台");
    }
}
