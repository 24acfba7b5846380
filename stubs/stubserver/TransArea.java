// Part of the stand-in for the app's server (see StubServer): the paths of transactions and income.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.chartLine;
import static stubserver.StubServer.date;
import static stubserver.StubServer.money;
import static stubserver.StubServer.need;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;
import static stubserver.StubServer.range;
import static stubserver.StubServer.str;

/**
 * The paths of transactions and income, from the trades of the account's team (seed.json
 * accounts[].team[].trans): a direct merchant's trades are direct ones, an agent's are partner (aff)
 * ones; each has its day (daysAgo), channel, amount and the account's benefit. The incomes other than
 * the benefits of trades (returns, activity rewards) are accounts[].incomes.
 */
final class TransArea {
    private static final String[] INCOMES = {"benefitAmount", "returnAmount", "activityAmount"};

    private TransArea() {
    }

    static void register(StubServer s) {
        s.route("/rwzs/api/trans/queryInfo", (req, acc) -> info(s, req, acc));
        s.route("/rwzs/api/trans/queryByTypeList", (req, acc) -> byType(s, req, acc));
        s.route("/rwzs/api/trans/queryDayQueryList", (req, acc) -> byName(s, req, acc));
        s.route("/rwzs/api/trans/incomeDetail", (req, acc) -> incomeDetail(req, acc));
    }

    /** The benefit of all the account's trades. */
    static BigDecimal benefit(JsonObject account) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject t : trades(account, null, LocalDate.MIN, LocalDate.MAX, "")) {
            total = total.add(new BigDecimal(str(t, "benefit")));
        }
        return total;
    }

    /**
     * The trades of the type (direct / aff, null for both) on the days from..to of the channel (empty for
     * all), each with its day, type and name (the merchant's, or the partner organisation's).
     */
    private static List<JsonObject> trades(JsonObject account, String type, LocalDate from, LocalDate to,
                                           String channel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("team")) {
            JsonObject m = e.getAsJsonObject();
            String kind = "agent".equals(str(m, "kind")) ? "aff" : "direct";
            if (!m.has("trans") || type != null && !type.equals(kind)) {
                continue;
            }
            for (JsonElement te : m.getAsJsonArray("trans")) {
                JsonObject t = te.getAsJsonObject().deepCopy();
                LocalDate day = LocalDate.now().minusDays(t.get("daysAgo").getAsInt());
                if (!day.isBefore(from) && !day.isAfter(to) && (channel.isEmpty() || channel.equals(str(t, "channel")))) {
                    t.addProperty("day", day.toString());
                    t.addProperty("type", kind);
                    t.addProperty("name", str(m, "aff".equals(kind) ? "organName" : "name"));
                    out.add(t);
                }
            }
        }
        return out;
    }

    /** The queryType of the request: direct or aff (partner). */
    private static String type(JsonObject req) {
        String type = need(req, "queryType", "缺少查询类型");
        if (!"direct".equals(type) && !"aff".equals(type)) {
            throw new StubServer.Fail(StubServer.PARAMETER_ERR, "查询类型错误");
        }
        return type;
    }

    /** Rows of the trades by the value of field (as the row's field name): transAmount and transNum. */
    private static List<JsonObject> group(List<JsonObject> trades, String field, String name) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject t : trades) {
            JsonObject row = rows.computeIfAbsent(str(t, field), key -> {
                JsonObject r = new JsonObject();
                r.addProperty(name, key);
                r.addProperty("transAmount", "0.00");
                r.addProperty("transNum", 0);
                return r;
            });
            row.addProperty("transAmount", money(new BigDecimal(str(row, "transAmount")).add(new BigDecimal(str(t, "amount")))));
            row.addProperty("transNum", row.get("transNum").getAsInt() + 1);
        }
        return new ArrayList<>(rows.values());
    }

    private static String total(List<JsonObject> trades) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject t : trades) {
            total = total.add(new BigDecimal(str(t, "amount")));
        }
        return money(total);
    }

    /**
     * TransBean: the trades of startTime..endTime of the channel: the benefit, the direct and partner
     * amounts, and one line of the amount on each day of the range (point i on the start day + i), with
     * no points when there is no trade.
     */
    private static Object info(StubServer s, JsonObject req, JsonObject account) {
        LocalDate[] range = range(req);
        List<JsonObject> trades = trades(account, null, range[0], range[1], s.channel(req, "channelName"));
        BigDecimal benefit = BigDecimal.ZERO;
        Map<String, BigDecimal> perDay = new HashMap<>();
        List<JsonObject> direct = new ArrayList<>();
        List<JsonObject> aff = new ArrayList<>();
        for (JsonObject t : trades) {
            benefit = benefit.add(new BigDecimal(str(t, "benefit")));
            perDay.merge(str(t, "day"), new BigDecimal(str(t, "amount")), BigDecimal::add);
            ("direct".equals(str(t, "type")) ? direct : aff).add(t);
        }
        // A range without trades has a line without points.
        LocalDate last = trades.isEmpty() ? range[0].minusDays(1) : range[1];
        JsonArray lines = new JsonArray();
        lines.add(chartLine(range[0], last, BigDecimal.ZERO, day -> perDay.getOrDefault(day.toString(), BigDecimal.ZERO)));
        JsonObject body = new JsonObject();
        body.addProperty("totalBenefitAmount", money(benefit));
        body.addProperty("directTransAmount", total(direct));
        body.addProperty("affTransAmount", total(aff));
        body.addProperty("totalTransNum", trades.size());
        body.add("transQueryLines", lines);
        return body;
    }

    /**
     * TranDirQueryBean: the direct or partner trades of startTime..endTime of the channel, their amount,
     * and one page of the days with trades (newest first, dated as "2024年03月05日").
     */
    private static Object byType(StubServer s, JsonObject req, JsonObject account) {
        String type = type(req);
        LocalDate[] range = range(req);
        List<JsonObject> trades = trades(account, type, range[0], range[1], s.channel(req, "channelName"));
        List<JsonObject> rows = group(trades, "day", "date");
        rows.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        for (JsonObject row : rows) {
            row.addProperty("date", LocalDate.parse(str(row, "date")).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
        }
        JsonObject body = new JsonObject();
        body.addProperty("transAmount", total(trades));
        body.add("transTypeQueryLists", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    /**
     * DirDetailBean: the direct or partner trades of the day time of the channel, their amount, and one
     * page of them by merchant or partner organisation (largest amount first).
     */
    private static Object byName(StubServer s, JsonObject req, JsonObject account) {
        String type = type(req);
        LocalDate day = date(req, "time");
        List<JsonObject> trades = trades(account, type, day, day, s.channel(req, "channelName"));
        List<JsonObject> rows = group(trades, "name", "name");
        rows.sort((a, b) -> new BigDecimal(str(b, "transAmount")).compareTo(new BigDecimal(str(a, "transAmount"))));
        JsonObject body = new JsonObject();
        body.addProperty("transAmount", total(trades));
        body.add("transTypeDayQueryLists", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    /**
     * EarningDetailBean: the incomes of startTime..endTime (benefits of trades, returns, activity
     * rewards) in all and one page of them per day with incomes (newest first).
     */
    private static Object incomeDetail(JsonObject req, JsonObject account) {
        LocalDate[] range = range(req);
        Map<String, BigDecimal[]> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject t : trades(account, null, range[0], range[1], "")) {
            add(days, str(t, "day"), 0, str(t, "benefit"));
        }
        for (JsonElement e : account.getAsJsonArray("incomes")) {
            JsonObject income = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(str(income, "date"));
            int kind = "return".equals(str(income, "kind")) ? 1 : "activity".equals(str(income, "kind")) ? 2 : -1;
            if (kind >= 0 && !day.isBefore(range[0]) && !day.isAfter(range[1])) {
                add(days, day.toString(), kind, str(income, "amount"));
            }
        }
        BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("date", day.getKey());
            fill(row, day.getValue());
            rows.add(row);
            for (int i = 0; i < totals.length; i++) {
                totals[i] = totals[i].add(day.getValue()[i]);
            }
        }
        JsonObject body = new JsonObject();
        fill(body, totals);
        body.add("incomeDetailLists", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    private static void add(Map<String, BigDecimal[]> days, String day, int kind, String amount) {
        BigDecimal[] sums = days.computeIfAbsent(day, d -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
        sums[kind] = sums[kind].add(new BigDecimal(amount));
    }

    /** The three incomes and their total, as the fields of EarningDetailBean and its rows. */
    private static void fill(JsonObject o, BigDecimal[] sums) {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < INCOMES.length; i++) {
            o.addProperty(INCOMES[i], money(sums[i]));
            total = total.add(sums[i]);
        }
        o.addProperty("totalAmount", money(total));
    }
}
