// Part of the stand-in for the app's server (see StubServer): the paths of the old points mall.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.BUSINESS_FAILURE;
import static stubserver.StubServer.PARAMETER_MIS;
import static stubserver.StubServer.PHONE_ERR;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.money;
import static stubserver.StubServer.need;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;
import static stubserver.StubServer.range;
import static stubserver.StubServer.str;
import static stubserver.StubServer.withMsg;

/**
 * The old points mall of each account, from seed-mall.json: orders by status with their payment, cancel
 * and receipt rules, shipping addresses (one default), the points goods and the points bill; the points
 * balance and the bill's totals are computed from the points records.
 */
final class MallArea {
    /** Order states: unpaid, to ship, shipped, done, closed. */
    private static final int UNPAID = 0;
    private static final int SHIPPED = 2;
    private static final int DONE = 3;
    private static final int CLOSED = -2;

    private final StubServer s;
    private final JsonObject data;

    private MallArea(StubServer s) {
        this.s = s;
        this.data = s.loadSeed("seed-mall.json");
        // An order keeps the address it was placed with, even if the address is changed later.
        for (String mobile : data.getAsJsonObject("accounts").keySet()) {
            JsonObject mall = data.getAsJsonObject("accounts").getAsJsonObject(mobile);
            for (JsonElement e : mall.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                JsonObject address = find(mall.getAsJsonArray("addresses"), "id", str(order, "addressId"));
                JsonObject info = new JsonObject();
                copy(address, info, "receiveName", "mobile", "detailAddress");
                info.addProperty("areaTxt", s.common.areaText(str(address, "areaId")));
                order.add("addressInfo", info);
            }
        }
    }

    static void register(StubServer s) {
        MallArea a = new MallArea(s);
        s.route("/rwzs/api/orders/myOrdersList", (req, acc) -> a.orders(req, acc));
        s.route("/rwzs/api/orders/myOrdersDetail", (req, acc) -> a.detail(a.order(req, acc, "goods")));
        s.route("/rwzs/api/point/myOrdersDetail", (req, acc) -> a.detail(a.order(req, acc, "point")));
        s.route("/rwzs/api/orders/toPayOrder", (req, acc) -> a.toPay(a.order(req, acc, "goods")));
        s.route("/rwzs/api/orders/cancleOrder", (req, acc) -> a.move(a.order(req, acc, null), UNPAID, CLOSED,
                "只能取消待付款的订单", "订单已取消"));
        s.route("/rwzs/api/orders/confirmOrder", (req, acc) -> a.move(a.order(req, acc, null), SHIPPED, DONE,
                "订单尚未发货", "已确认收货"));
        s.route("/rwzs/api/account/addressList", (req, acc) -> a.addresses(acc));
        s.route("/rwzs/api/account/addressDetail", (req, acc) -> a.addressDetail(a.address(req, acc)));
        s.route("/rwzs/api/account/addAddress", (req, acc) -> a.saveAddress(req, acc));
        s.route("/rwzs/api/account/deleteAddress", (req, acc) -> {
            a.mall(acc).getAsJsonArray("addresses").remove(a.address(req, acc));
            return withMsg("地址已删除");
        });
        s.route("/rwzs/api/point/goodsList", (req, acc) -> a.goods(req, acc));
        s.route("/rwzs/api/point/pointBill", (req, acc) -> a.bill(req, acc));
    }

    /** The mall records of the account (empty lists for an account the seed has none of). */
    private JsonObject mall(JsonObject account) {
        JsonObject all = data.getAsJsonObject("accounts");
        String mobile = str(account, "mobile");
        if (!all.has(mobile)) {
            JsonObject empty = new JsonObject();
            empty.add("orders", new JsonArray());
            empty.add("addresses", new JsonArray());
            empty.add("points", new JsonArray());
            all.add(mobile, empty);
        }
        return all.getAsJsonObject(mobile);
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    /** The order of the request's orderNo, of the order type asked for (null = any). */
    private JsonObject order(JsonObject req, JsonObject account, String type) {
        JsonObject order = find(mall(account).getAsJsonArray("orders"), "orderNo", need(req, "orderNo", "缺少订单号"));
        if (order == null || type != null && !type.equals(str(order, "orderType"))) {
            throw new StubServer.Fail(PARAMETER_MIS, "订单不存在");
        }
        return order;
    }

    /** A money amount for goods orders, a whole number of points for point orders. */
    private static String amount(JsonObject order, BigDecimal value) {
        return "point".equals(str(order, "orderType")) ? value.toBigInteger().toString() : money(value);
    }

    /** The price times the quantity of one line of goods. */
    private static BigDecimal lineTotal(JsonObject line) {
        return new BigDecimal(str(line, "price")).multiply(new BigDecimal(num(line, "quantity")));
    }

    /** The sum of the order's lines. */
    private static BigDecimal total(JsonObject order) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement g : order.getAsJsonArray("goodsList")) {
            total = total.add(lineTotal(g.getAsJsonObject()));
        }
        return total;
    }

    /** MyOrderListBean: the orders of the status (empty = all), newest first, one page. */
    private Object orders(JsonObject req, JsonObject account) {
        String status = str(req, "status");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : mall(account).getAsJsonArray("orders")) {
            if (status.isEmpty() || status.equals(str(e.getAsJsonObject(), "statusCode"))) {
                orders.add(e.getAsJsonObject());
            }
        }
        orders.sort((x, y) -> num(x, "addDaysAgo") - num(y, "addDaysAgo"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            JsonObject row = new JsonObject();
            copy(order, row, "orderNo", "orderType", "statusCode");
            JsonArray goods = new JsonArray();
            int quantity = 0;
            for (JsonElement g : order.getAsJsonArray("goodsList")) {
                JsonObject line = g.getAsJsonObject().deepCopy();
                line.addProperty("totalAmount", amount(order, lineTotal(line)));
                goods.add(line);
                quantity += num(line, "quantity");
            }
            row.addProperty("totalAmount", amount(order, total(order)));
            row.addProperty("quantity", quantity);
            row.add("goodsList", goods);
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("list", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    /** OrderDetailBean of the order. */
    private Object detail(JsonObject order) {
        JsonObject body = new JsonObject();
        copy(order, body, "orderNo", "statusCode", "addressInfo", "goodsList");
        body.addProperty("totalAmount", amount(order, total(order)));
        body.addProperty("addTime", day(num(order, "addDaysAgo")));
        body.addProperty("payTime", order.has("payDaysAgo") ? day(num(order, "payDaysAgo")) : "");
        return body;
    }

    /** SubOrderBean: the cashier form of an unpaid order, posted to the cashier address on this host. */
    private Object toPay(JsonObject order) {
        if (num(order, "statusCode") != UNPAID) {
            throw new StubServer.Fail(BUSINESS_FAILURE, "订单状态不可支付");
        }
        JsonObject body = new JsonObject();
        body.addProperty("formText", "<form name=\"punchout_form\" method=\"post\" action=\"{host}/cashier/gateway.do?out_trade_no="
                + str(order, "orderNo") + "&total_amount=" + amount(order, total(order))
                + "\"></form><script>document.forms[0].submit();</script>");
        return body;
    }

    /** Moves the order from one state to the next, or refuses. */
    private Object move(JsonObject order, int from, int to, String refused, String done) {
        if (num(order, "statusCode") != from) {
            throw new StubServer.Fail(BUSINESS_FAILURE, refused);
        }
        order.addProperty("statusCode", to);
        return withMsg(done);
    }

    /** AddressListBean: the addresses, the default first. */
    private Object addresses(JsonObject account) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : mall(account).getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = listRow(a);
            if (a.get("isDefault").getAsBoolean()) {
                rows.add(0, row);
            } else {
                rows.add(row);
            }
        }
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject body = new JsonObject();
        body.add("list", list);
        return body;
    }

    /** AddressListBean.ListBean of an address. */
    private JsonObject listRow(JsonObject a) {
        JsonObject row = new JsonObject();
        copy(a, row, "id", "receiveName", "mobile");
        row.addProperty("content", s.common.areaText(str(a, "areaId")) + " " + str(a, "detailAddress"));
        row.add("default", a.get("isDefault"));
        return row;
    }

    private JsonObject address(JsonObject req, JsonObject account) {
        JsonObject a = find(mall(account).getAsJsonArray("addresses"), "id", String.valueOf(num(req, "id")));
        if (a == null) {
            throw new StubServer.Fail(PARAMETER_MIS, "地址不存在");
        }
        return a;
    }

    private Object addressDetail(JsonObject a) {
        JsonObject body = a.deepCopy();
        body.addProperty("areaText", s.common.areaText(str(a, "areaId")));
        return body;
    }

    /** Adds (id 0) or changes an address; a default one makes the others not default. */
    private Object saveAddress(JsonObject req, JsonObject account) {
        String name = need(req, "receiveName", "请输入收件人名字");
        String mobile = need(req, "mobile", "请输入收件人电话");
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.Fail(PHONE_ERR, "手机号码错误");
        }
        String areaId = str(req, "areaId");
        if (s.common.areaText(areaId).isEmpty()) {
            throw new StubServer.Fail(PARAMETER_MIS, "请选择所在地区");
        }
        String detail = need(req, "detailAddress", "请输入详细地址");
        JsonArray all = mall(account).getAsJsonArray("addresses");
        JsonObject a;
        if (num(req, "id") == 0) {
            int id = 0;
            for (JsonElement e : all) {
                id = Math.max(id, num(e.getAsJsonObject(), "id"));
            }
            a = new JsonObject();
            a.addProperty("id", id + 1);
            all.add(a);
        } else {
            a = address(req, account);
        }
        boolean isDefault = "true".equals(str(req, "isDefault")) || all.size() == 1;
        if (isDefault) {
            for (JsonElement e : all) {
                e.getAsJsonObject().addProperty("isDefault", false);
            }
        }
        a.addProperty("receiveName", name);
        a.addProperty("mobile", mobile);
        a.addProperty("postCode", str(req, "postCode"));
        a.addProperty("areaId", areaId);
        a.addProperty("detailAddress", detail);
        a.addProperty("isDefault", isDefault);
        JsonObject body = listRow(a);
        body.addProperty("msg", "保存成功");
        return body;
    }

    /** The points records of the account whose channel is the one asked for (empty = all). */
    private List<JsonObject> points(JsonObject account, String channel) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : mall(account).getAsJsonArray("points")) {
            if (channel.isEmpty() || channel.equals(str(e.getAsJsonObject(), "channel"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** GoodsListBean: the goods of the channel, one page, and the account's points balance. */
    private Object goods(JsonObject req, JsonObject account) {
        String channel = s.channel(req, "channelName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (channel.isEmpty() || channel.equals(str(e.getAsJsonObject(), "channel"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        int balance = 0;
        for (JsonObject p : points(account, "")) {
            balance += p.get("changeType").getAsBoolean() ? num(p, "point") : -num(p, "point");
        }
        JsonObject body = new JsonObject();
        body.addProperty("point", balance);
        body.add("list", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    /** IntegralBillBean: the points records of the channel from startTime to endTime, newest first, with the totals. */
    private Object bill(JsonObject req, JsonObject account) {
        LocalDate[] range = range(req);
        LocalDate from = range[0];
        LocalDate to = range[1];
        int income = 0;
        int expend = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : points(account, s.channel(req, "channelName"))) {
            LocalDate day = LocalDate.now().minusDays(num(p, "daysAgo"));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                JsonObject row = new JsonObject();
                copy(p, row, "remark", "changeType", "point");
                row.addProperty("addTime", day.toString());
                rows.add(row);
                income += p.get("changeType").getAsBoolean() ? num(p, "point") : 0;
                expend += p.get("changeType").getAsBoolean() ? 0 : num(p, "point");
            }
        }
        rows.sort((x, y) -> str(y, "addTime").compareTo(str(x, "addTime")));
        JsonObject body = new JsonObject();
        body.addProperty("income", income);
        body.addProperty("expend", expend);
        body.add("pointListList", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }
}
