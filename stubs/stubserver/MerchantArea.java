// Part of the stand-in for the app's server (see StubServer): the paths of merchant registrations and merchant info.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.BANK_ERR;
import static stubserver.StubServer.BIND_ERR;
import static stubserver.StubServer.BUSINESS_FAILURE;
import static stubserver.StubServer.NO_DEF_RATE;
import static stubserver.StubServer.PARAMETER_ERR;
import static stubserver.StubServer.PARAMETER_MIS;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.money;
import static stubserver.StubServer.need;
import static stubserver.StubServer.newId;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ownTerminals;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;
import static stubserver.StubServer.withMsg;

/**
 * The paths of merchant registrations and merchant info. A registration is a record of the account's
 * "registrations" (seed.json); an approved one (SUCCESS) is a merchant with its settlement account
 * ("settle") and rates ("rates"); a terminal of the account is bound to it by its "merchantApplyId".
 * The rate paths answer 50005 while the agent has no default settlement cost (seed-merchant.json).
 */
final class MerchantArea {
    private final StubServer s;
    private final JsonObject data;   // seed-merchant.json
    private final JsonObject banks;  // seed-common.json: bank regions and branches

    private MerchantArea(StubServer s) {
        this.s = s;
        data = s.loadSeed("seed-merchant.json");
        banks = s.loadSeed("seed-common.json");
    }

    static void register(StubServer s) {
        MerchantArea a = new MerchantArea(s);
        s.route("/rwf/hkrt/mer/apply/merListStats", (req, acc) -> a.stats(acc));
        s.route("/rwf/hkrt/mer/apply/merList", (req, acc) -> a.list(req, acc));
        s.route("/rwf/hkrt/mer/apply/merApplyDel", (req, acc) -> a.delete(req, acc));
        s.route("/rwf/hkrt/mer/getShopInfo", (req, acc) -> a.shopInfo(req, acc));
        s.route("/rwf/hkrt/mer/getSettleAccount", (req, acc) -> merchant(acc, str(req, "shopNo")).get("settle"));
        s.route("/rwf/hkrt/mer/upSettleAccount", (req, acc) -> a.upSettle(req, acc));
        s.route("/rwf/hkrt/common/bankCardScan", (req, acc) -> a.scan(req));
        s.route("/rwf/hkrt/mer/settleRate", (req, acc) -> a.rate(req, acc));
        s.route("/rwf/hkrt/mer/upSettleRate", (req, acc) -> a.upRate(req, acc));
        s.route("/rwf/hkrt/mer/termList", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : bound(acc, merchant(acc, str(req, "shopNo")))) {
                JsonObject row = new JsonObject();
                copy(t, row, "serialNo");
                row.addProperty("shopNo", str(req, "shopNo"));
                rows.add(row);
            }
            return page(rows, num(req, "page"), num(req, "pageSize"));
        });
        s.route("/rwf/hkrt/mer/bindTerm", (req, acc) -> a.bind(req, acc));
        s.route("/rwf/hkrt/mer/termDetail", (req, acc) -> a.termDetail(req, acc));
        s.route("/api/terminal/queryTerminalFailReason", (req, acc) -> a.failReason(req, acc));
        s.route("/yclm/mer/unionMerSubmitCard", (req, acc) -> a.submitCard(req, acc));
    }

    /** The account's registrations (an empty list for an account that has none yet). */
    static JsonArray registrations(JsonObject account) {
        if (!account.has("registrations")) {
            account.add("registrations", new JsonArray());
        }
        return account.getAsJsonArray("registrations");
    }

    /** The approved registration (merchant) of the shopNo. */
    static JsonObject merchant(JsonObject account, String shopNo) {
        for (JsonElement e : registrations(account)) {
            JsonObject r = e.getAsJsonObject();
            if (!shopNo.isEmpty() && shopNo.equals(str(r, "shopNo")) && "SUCCESS".equals(str(r, "auditStatus"))) {
                return r;
            }
        }
        throw new StubServer.Fail(PARAMETER_MIS, "商户不存在");
    }

    /** The account's terminals bound to the merchant. */
    private static List<JsonObject> bound(JsonObject account, JsonObject merchant) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "merchantApplyId").equals(str(merchant, "applyId"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** List of StatusBean: each audit status with the number of registrations in it. */
    private Object stats(JsonObject account) {
        JsonArray body = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("statuses")) {
            int n = 0;
            for (JsonElement r : registrations(account)) {
                n += str(e.getAsJsonObject(), "auditStatus").equals(str(r.getAsJsonObject(), "auditStatus")) ? 1 : 0;
            }
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("listSize", n);
            body.add(row);
        }
        return body;
    }

    /** List of MerListBean, newest first, of the status (empty = all) whose name or shopNo has keyWords. */
    private Object list(JsonObject req, JsonObject account) {
        String status = str(req, "status");
        boolean known = status.isEmpty();
        for (JsonElement e : data.getAsJsonArray("statuses")) {
            known |= status.equals(str(e.getAsJsonObject(), "auditStatus"));
        }
        if (!known) {
            throw new StubServer.Fail(PARAMETER_ERR, "审核状态错误");
        }
        String key = str(req, "keyWords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : registrations(account)) {
            JsonObject r = e.getAsJsonObject();
            if ((status.isEmpty() || status.equals(str(r, "auditStatus")))
                    && (str(r, "shopName").contains(key) || str(r, "shopNo").contains(key))) {
                JsonObject row = new JsonObject();
                copy(r, row, "applyId", "shopNo", "shopName", "shopType", "merType", "auditStatus", "auditStatusDes",
                        "auditTime", "remark");
                rows.add(row);
            }
        }
        rows.sort((x, y) -> Integer.compare(y.get("applyId").getAsInt(), x.get("applyId").getAsInt()));
        return page(rows, num(req, "page"), num(req, "pageSize"));
    }

    /** Deletes a registration that was turned down or never submitted. */
    private Object delete(JsonObject req, JsonObject account) {
        int id = num(req, "applyId");
        JsonArray all = registrations(account);
        for (int i = 0; i < all.size(); i++) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (r.get("applyId").getAsInt() == id) {
                if (!"FAIL".equals(str(r, "auditStatus")) && !"NO_SUBMIT".equals(str(r, "auditStatus"))) {
                    throw new StubServer.Fail(BUSINESS_FAILURE, "审核中或已通过的进件不能删除");
                }
                all.remove(i);
                return withMsg("删除成功");
            }
        }
        throw new StubServer.Fail(PARAMETER_MIS, "该进件不存在");
    }

    /** MerInfoBean of the merchant; its agent is the account's user. */
    private Object shopInfo(JsonObject req, JsonObject account) {
        JsonObject m = merchant(account, str(req, "shopNo"));
        JsonObject body = new JsonObject();
        copy(m, body, "shopName", "shopNo", "merType", "aliMerchNo", "wxMerchNo", "userName", "userMobile");
        body.add("createTime", m.get("auditTime"));
        body.add("managerName", account.get("userName"));
        return body;
    }

    /** Changes the merchant's settlement account: card (RSA) of the bank, region, branch, mobile. */
    private Object upSettle(JsonObject req, JsonObject account) {
        JsonObject m = merchant(account, str(req, "shopNo"));
        String cardNo = s.decrypt(need(req, "bankCardNo", "请输入银行卡号"));
        if (!cardNo.matches("\\d{12,19}")) {
            throw new StubServer.Fail(PARAMETER_MIS, "请输入正确的银行卡号");
        }
        String bankName = need(req, "bankName", "请选择开户银行");
        JsonObject bank = s.common.bankOf(cardNo);
        if (bank == null || !bankName.equals(str(bank, "name"))) {
            throw new StubServer.Fail(BANK_ERR, "银行卡号与开户银行不符");
        }
        boolean region = false;
        for (JsonElement e : banks.getAsJsonArray("bankRegions")) {
            JsonObject o = e.getAsJsonObject();
            region |= str(o, "province").equals(str(req, "bankProvince")) && str(o, "city").equals(str(req, "bankCity"))
                    && str(o, "area").equals(str(req, "bankArea"));
        }
        if (!region) {
            throw new StubServer.Fail(PARAMETER_MIS, "请选择开户行省市");
        }
        String code = need(req, "bankBranchCode", "请选择开户支行");
        JsonObject branch = null;
        for (JsonElement e : banks.getAsJsonArray("branches")) {
            JsonObject o = e.getAsJsonObject();
            if (code.equals(str(o, "code")) && bankName.equals(str(o, "bank")) && str(o, "city").equals(str(req, "bankCity"))) {
                branch = o;
            }
        }
        if (branch == null) {
            throw new StubServer.Fail(PARAMETER_MIS, "开户支行与开户银行或城市不符，请重新选择");
        }
        String mobile = need(req, "bankUserMobile", "请输入预留手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.Fail(PARAMETER_MIS, "请输入正确的预留手机号");
        }
        JsonObject settle = m.getAsJsonObject("settle");
        settle.addProperty("bankCardNo", cardNo);
        settle.addProperty("bankName", bankName);
        copy(req, settle, "bankProvince", "bankCity", "bankArea", "bankBranchCode", "bankUserMobile");
        settle.addProperty("bankBranchName", str(branch, "name"));
        settle.addProperty("bankCardPUrl", str(req, "bankCardUrl"));
        return withMsg("结算信息修改成功");
    }

    /** BankRecogBean: keeps the photo (served at its url); no recognition here, so the fields are blank. */
    private Object scan(JsonObject req) {
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(need(req, "imgFile", "请上传银行卡照片"));
        } catch (IllegalArgumentException e) {
            throw new StubServer.Fail(PARAMETER_ERR, "图片格式错误");
        }
        String name = newId() + ".jpg";
        s.files.put(name, img);
        JsonObject body = new JsonObject();
        body.addProperty("url", "{host}/files/" + name);
        body.addProperty("cardNo", "");
        body.addProperty("bankName", "");
        return body;
    }

    /** The agent's default settlement cost; 50005 while it is not set. */
    private JsonObject defaults(JsonObject account) {
        JsonObject rates = data.getAsJsonObject("defaultRates").getAsJsonObject(str(account, "mobile"));
        if (rates == null) {
            throw new StubServer.Fail(NO_DEF_RATE, "商户入驻费率未设置");
        }
        return rates;
    }

    /** RateBean of the merchant. */
    private Object rate(JsonObject req, JsonObject account) {
        JsonObject m = merchant(account, str(req, "shopNo"));
        defaults(account);
        JsonObject body = m.getAsJsonObject("rates").deepCopy();
        copy(m, body, "merType", "shopNo");
        return body;
    }

    /** Changes the merchant's rates, each between the agent's default cost and the highest rate. */
    private Object upRate(JsonObject req, JsonObject account) {
        JsonObject m = merchant(account, str(req, "shopNo"));
        JsonObject min = defaults(account);
        JsonObject max = data.getAsJsonObject("rateMax");
        for (Map.Entry<String, JsonElement> name : data.getAsJsonObject("rateNames").entrySet()) {
            String label = name.getValue().getAsString();
            BigDecimal rate = decimal(need(req, name.getKey(), "请输入" + label), label);
            if (rate.compareTo(new BigDecimal(str(min, name.getKey()))) < 0
                    || rate.compareTo(new BigDecimal(str(max, name.getKey()))) > 0) {
                throw new StubServer.Fail(PARAMETER_MIS,
                        label + "须在" + str(min, name.getKey()) + "%~" + str(max, name.getKey()) + "%之间");
            }
        }
        String fee = str(req, "otherFee");
        if (!fee.isEmpty() && (decimal(fee, "其他费用").signum() < 0
                || decimal(fee, "其他费用").compareTo(new BigDecimal(str(max, "otherFee"))) > 0)) {
            throw new StubServer.Fail(PARAMETER_MIS, "其他费用须在0~" + str(max, "otherFee") + "元之间");
        }
        JsonObject rates = m.getAsJsonObject("rates");
        for (String name : data.getAsJsonObject("rateNames").keySet()) {
            rates.addProperty(name, str(req, name));
        }
        rates.addProperty("otherFee", fee);
        return withMsg("费率修改成功");
    }

    private static BigDecimal decimal(String value, String label) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(PARAMETER_MIS, "请输入正确的" + label);
        }
    }

    /** Binds a terminal the agent holds, and that no merchant has yet, to the merchant. */
    private Object bind(JsonObject req, JsonObject account) {
        String sn = need(req, "serialNo", "请输入SN号");
        JsonObject m = merchant(account, str(req, "shopNo"));
        for (JsonObject t : ownTerminals(account, "")) {
            if (sn.equals(str(t, "serialNo"))) {
                if (t.has("merchantApplyId")) {
                    throw new StubServer.Fail(BIND_ERR, "该设备已绑定商户");
                }
                t.add("merchantApplyId", m.get("applyId"));
                t.addProperty("termNo", String.format("T%07d", s.random.nextInt(10000000)));
                t.addProperty("bindTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                return withMsg("绑定成功");
            }
        }
        throw new StubServer.Fail(PARAMETER_MIS, "该设备不属于您，无法绑定");
    }

    /** The merchant's bound terminal of the serialNo. */
    private static JsonObject boundTerminal(JsonObject account, JsonObject req) {
        String sn = need(req, "serialNo", "缺少设备SN号");
        for (JsonObject t : bound(account, merchant(account, str(req, "shopNo")))) {
            if (sn.equals(str(t, "serialNo"))) {
                return t;
            }
        }
        throw new StubServer.Fail(PARAMETER_MIS, "设备不存在");
    }

    /**
     * MerTerminalDetailBean: the brand of its channel; its model, binding and activation date from its
     * terminal record, its deposit from that record's activity item; its trades.
     */
    private Object termDetail(JsonObject req, JsonObject account) {
        JsonObject t = boundTerminal(account, req);
        JsonObject m = merchant(account, str(req, "shopNo"));
        JsonObject body = data.getAsJsonObject("models").getAsJsonObject(str(t, "channel")).deepCopy();
        copy(m, body, "shopNo", "shopName");
        copy(t, body, "bindTime", "termNo", "serialNo", "model");
        body.addProperty("deposit", str(s.terminals.item(t.get("actItemId").getAsInt()), "depositAmount"));
        boolean active = t.get("active").getAsBoolean();
        body.addProperty("status", active ? "ACTIVE" : "NO_ACTIVE");
        body.addProperty("statusDes", active ? "已激活" : "未激活");
        JsonObject device = data.getAsJsonObject("devices").getAsJsonObject(str(t, "serialNo"));
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : device == null ? new JsonArray() : device.getAsJsonArray("trans")) {
            total = total.add(new BigDecimal(e.getAsString()));
            count++;
        }
        body.addProperty("activeTime", str(t, "activeDate"));
        body.addProperty("reachTime", "");
        body.addProperty("totalTransNum", count);
        body.addProperty("totalTransAmount", money(total));
        return body;
    }

    /** The account's failed union-pay registrations. */
    private JsonArray unionFails(JsonObject account) {
        JsonObject all = data.getAsJsonObject("unionFails");
        if (!all.has(str(account, "mobile"))) {
            all.add(str(account, "mobile"), new JsonArray());
        }
        return all.getAsJsonArray(str(account, "mobile"));
    }

    /** ErrResultBean: why the terminal's union-pay registration failed, and the cards to switch to. */
    private Object failReason(JsonObject req, JsonObject account) {
        JsonObject t = boundTerminal(account, req);
        for (JsonElement e : unionFails(account)) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "serialNo").equals(str(t, "serialNo"))) {
                JsonObject body = new JsonObject();
                copy(f, body, "settleMerNo", "unionMerNo", "status", "msg");
                JsonArray cards = new JsonArray();
                for (JsonElement c : f.getAsJsonArray("cards")) {
                    JsonObject card = c.getAsJsonObject().deepCopy();
                    card.addProperty("ischoose", false);
                    cards.add(card);
                }
                body.add("terminalCardList", cards);
                return body;
            }
        }
        throw new StubServer.Fail(BUSINESS_FAILURE, "该设备暂无失败原因");
    }

    /** Submits the chosen card of a failed registration: it becomes the merchant's settlement card. */
    private Object submitCard(JsonObject req, JsonObject account) {
        String card = need(req, "bankAccount", "请选择结算卡");
        JsonArray fails = unionFails(account);
        for (int i = 0; i < fails.size(); i++) {
            JsonObject f = fails.get(i).getAsJsonObject();
            if (!str(f, "settleMerNo").equals(str(req, "settleMerNo"))) {
                continue;
            }
            for (JsonElement c : f.getAsJsonArray("cards")) {
                if (card.equals(str(c.getAsJsonObject(), "bankAccount"))) {
                    JsonObject settle = merchant(account, str(f, "shopNo")).getAsJsonObject("settle");
                    settle.addProperty("bankCardNo", card);
                    settle.add("bankName", c.getAsJsonObject().get("bankName"));
                    fails.remove(i);
                    return withMsg("结算卡已提交，请等待审核");
                }
            }
            throw new StubServer.Fail(PARAMETER_MIS, "请选择结算卡");
        }
        throw new StubServer.Fail(PARAMETER_MIS, "报备记录不存在");
    }
}
