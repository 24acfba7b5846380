// Part of the stand-in for the app's server (see StubServer): the paths of withdrawal and bank cards.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.BANKCARD_ERR;
import static stubserver.StubServer.BANK_ERR;
import static stubserver.StubServer.BIND_ERR;
import static stubserver.StubServer.BUSINESS_FAILURE;
import static stubserver.StubServer.CODE_ERR;
import static stubserver.StubServer.PARAMETER_ERR;
import static stubserver.StubServer.PARAMETER_MIS;
import static stubserver.StubServer.PHONE_ERR;
import static stubserver.StubServer.PWD_ERR;
import static stubserver.StubServer.TIXIAN_ERR;
import static stubserver.StubServer.canWithdraw;
import static stubserver.StubServer.money;
import static stubserver.StubServer.need;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;
import static stubserver.StubServer.withMsg;

/**
 * The paths of withdrawal and bank cards, from seed-withdraw.json: the fee rule, and per account its
 * bank cards (accounts[].bankCards, newest first) and withdrawals (added to accounts[].withdrawals).
 */
final class WithdrawArea {
    private static final String[] STATUS = {"审核中", "打款中", "提现成功"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private WithdrawArea() {
    }

    static void register(StubServer s) {
        JsonObject data = s.loadSeed("seed-withdraw.json");
        JsonObject rule = data.getAsJsonObject("rule");
        for (JsonObject account : s.accounts.values()) {
            String mobile = str(account, "mobile");
            JsonElement cards = data.getAsJsonObject("cards").get(mobile);
            account.add("bankCards", cards == null ? new JsonArray() : cards.getAsJsonArray());
            JsonElement records = data.getAsJsonObject("withdrawals").get(mobile);
            if (records != null) {
                account.getAsJsonArray("withdrawals").addAll(records.getAsJsonArray());
            }
        }
        s.files.put("wallet.html", str(data, "walletPage").getBytes(StandardCharsets.UTF_8));
        s.files.put(str(rule, "limitPage"), ("<html><body><h3>提现额度</h3><p>单笔提现限额" + str(rule, "limit")
                + "元，超出部分请分多次提现。</p></body></html>").getBytes(StandardCharsets.UTF_8));

        s.route("/rwzs/api/withdraw/info", (req, acc) -> info(rule, acc));
        s.route("/rwzs/api/withdraw/withdrawAmount", (req, acc) -> withdraw(s, rule, req, acc));
        s.route("/rwzs/api/withdraw/withdrawDetail", (req, acc) -> detail(rule, record(acc, num(req, "id")), acc));
        s.route("/rwzs/api/withdraw/withdrawList", (req, acc) -> records(req, acc));
        s.route("/rwzs/api/withdraw/withdrawNotice", (req, acc) -> {
            JsonObject body = new JsonObject();
            body.addProperty("title", "提现须知");
            body.addProperty("content", "<h3>提现须知</h3><p>1. 手续费：提现金额×" + percent(rule) + "%，另加收每笔"
                    + str(rule, "singleFee") + "元，从提现金额中扣除。</p><p>2. 单笔提现限额" + str(rule, "limit")
                    + "元。</p><p>3. 提现申请后" + str(rule, "workDays") + "个工作日内到账。</p>");
            return body;
        });
        s.route("/rwzs/api/bankCard/bankCardList", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : acc.getAsJsonArray("bankCards")) {
                rows.add(cardRow(e.getAsJsonObject()));
            }
            // TixianActivity asks for page 0 (all cards at once), MyBankCardActivity counts from 1.
            return page(rows, Math.max(1, num(req, "page")), num(req, "pageSize"));
        });
        s.route("/rwzs/api/bankCard/queryBank", (req, acc) -> {
            String cardNo = cardNo(s, req);
            JsonObject body = new JsonObject();
            body.addProperty("bankCardNo", cardNo);
            body.addProperty("bankName", str(s.common.bankOf(cardNo), "name"));
            body.addProperty("bankCardType", "借记卡");
            return body;
        });
        s.route("/rwzs/api/bankCard/bankCardVerifyApply", (req, acc) -> {
            String cardNo = cardNo(s, req);
            String mobile = need(req, "mobile", "请输入银行预留手机号码");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Fail(PHONE_ERR, "手机号码格式不正确");
            }
            s.checkCaptcha(req, "captcha");
            acc.addProperty("bindingCardNo", cardNo);
            JsonObject body = withMsg("验证码已发送至" + mobile);
            body.addProperty("captchaId", s.makeSms(mobile, "BindBankCard"));
            return body;
        });
        s.route("/rwzs/api/bankCard/bindBankCard", (req, acc) -> bind(s, req, acc));
        s.route("/rwzs/api/bankCard/unBankCard", (req, acc) -> {
            checkPayPwd(s, req, acc);
            JsonObject card = card(acc, need(req, "id", "请选择银行卡"));
            acc.getAsJsonArray("bankCards").remove(card);
            return withMsg("解绑成功");
        });
    }

    /** TixianBean: what can be withdrawn, the fee rule and the default card (the newest bound). */
    private static Object info(JsonObject rule, JsonObject account) {
        JsonArray cards = account.getAsJsonArray("bankCards");
        JsonObject body = new JsonObject();
        body.addProperty("amount", canWithdraw(account).toPlainString());
        body.addProperty("isHaveCard", cards.size() > 0);
        if (cards.size() > 0) {
            JsonObject card = cardRow(cards.get(0).getAsJsonObject());
            body.addProperty("bankName", str(card, "bankName"));
            body.addProperty("bankCardNo", str(card, "bankCardNo"));
            body.addProperty("bankCardId", str(card, "id"));
        }
        body.addProperty("withdrawFee", str(rule, "rate"));
        body.addProperty("singleFee", str(rule, "singleFee"));
        body.addProperty("withdrawTxt", "手续费：");
        body.addProperty("withdrawTxt1", "提现费率" + percent(rule) + "%，每笔另加收" + str(rule, "singleFee")
                + "元，单笔限额" + str(rule, "limit") + "元");
        body.addProperty("isHavePwd", !str(account, "payPwd").isEmpty());
        return body;
    }

    /** GoTixianBean: checks the payment password, the card and the amount, then records the withdrawal. */
    private static Object withdraw(StubServer s, JsonObject rule, JsonObject req, JsonObject account) {
        checkPayPwd(s, req, account);
        JsonObject card = card(account, need(req, "bankCardId", "请选择到账银行卡"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(need(req, "amount", "请输入提现金额")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(PARAMETER_ERR, "金额格式不对");
        }
        BigDecimal fee = fee(rule, amount);
        if (amount.compareTo(fee) <= 0) {
            throw new StubServer.Fail(BUSINESS_FAILURE, "提现金额需大于手续费" + money(fee) + "元");
        }
        if (amount.compareTo(canWithdraw(account)) > 0) {
            throw new StubServer.Fail(BUSINESS_FAILURE, "提现金额大于余额");
        }
        if (amount.compareTo(new BigDecimal(str(rule, "limit"))) > 0) {
            // The app opens this message as a web address.
            throw new StubServer.Fail(TIXIAN_ERR, "{host}/files/" + str(rule, "limitPage"));
        }
        int id = 0;
        for (JsonElement e : account.getAsJsonArray("withdrawals")) {
            id = Math.max(id, num(e.getAsJsonObject(), "id"));
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject record = new JsonObject();
        record.addProperty("id", id + 1);
        record.addProperty("createTime", now.format(TIME));
        record.addProperty("amount", money(amount));
        record.addProperty("fee", money(fee));
        record.addProperty("status", 0);
        record.addProperty("bankName", str(card, "bankName"));
        String cardNo = str(card, "bankCardNo");
        record.addProperty("bankCardNo", cardNo.substring(cardNo.length() - 4));
        record.addProperty("orderNo", "TX" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", id + 1));
        record.addProperty("remark", "");
        account.getAsJsonArray("withdrawals").add(record);
        JsonObject body = withMsg("提现申请已提交");
        body.addProperty("id", id + 1);
        return body;
    }

    /** TixianRecordBean: the withdrawals of the month queryDate (yyyy-MM), newest first, and their total. */
    private static Object records(JsonObject req, JsonObject account) {
        String month = need(req, "queryDate", "请选择月份");
        LocalDate first;
        try {
            first = LocalDate.parse(month + "-01");
        } catch (DateTimeParseException e) {
            throw new StubServer.Fail(PARAMETER_ERR, "日期格式错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : account.getAsJsonArray("withdrawals")) {
            JsonObject w = e.getAsJsonObject();
            if (!str(w, "createTime").startsWith(month)) {
                continue;
            }
            if (num(w, "status") != -1) {
                total = total.add(new BigDecimal(str(w, "amount")));
            }
            JsonObject row = new JsonObject();
            StubServer.copy(w, row, "id", "bankName", "amount");
            row.add("statusCode", w.get("status"));
            row.addProperty("statusDes", statusDes(num(w, "status")));
            row.addProperty("typeDes", "提现");
            row.addProperty("date", str(w, "createTime").substring(0, 16));
            rows.add(row);
        }
        rows.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonObject totals = new JsonObject();
        totals.addProperty("title", first.format(DateTimeFormatter.ofPattern("yyyy年MM月")));
        totals.addProperty("totalAmount", money(total));
        JsonObject body = new JsonObject();
        body.add("totalResponse", totals);
        body.add("listResponse", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    /** TixianDetailBean of a withdrawal: applied at, paid out by (workDays working days later). */
    private static Object detail(JsonObject rule, JsonObject w, JsonObject account) {
        JsonObject body = new JsonObject();
        StubServer.copy(w, body, "status", "amount", "fee", "bankName", "bankCardNo", "createTime", "orderNo", "remark");
        StubServer.copy(account, body, "myCs");
        LocalDateTime created = LocalDateTime.parse(str(w, "createTime"), TIME);
        body.addProperty("startTime", str(w, "createTime").substring(0, 16));
        LocalDate day = created.toLocalDate();
        for (int left = rule.get("workDays").getAsInt(); left > 0; ) {
            day = day.plusDays(1);
            left -= day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : 1;
        }
        body.addProperty("jobDay", day.toString());
        return body;
    }

    /** NoDataBean: binds the card of the SMS-checked application (flowId) with its bank branch. */
    private static Object bind(StubServer s, JsonObject req, JsonObject account) {
        String cardNo = need(req, "bankCardNo", "请输入银行卡号");
        String bankName = need(req, "bankName", "请选择开户银行");
        need(req, "bankProvince", "请选择开户行省市");
        need(req, "bankCity", "请选择开户行省市");
        need(req, "bankArea", "请选择开户行省市");
        need(req, "bankBranchCode", "请选择开户支行");
        if (!bankName.equals(str(s.common.bankOf(cardNo), "name"))) {
            throw new StubServer.Fail(BANK_ERR, "开户银行与银行卡号不符");
        }
        String[] flow = s.flows.get(str(req, "flowId"));
        if (flow == null || !"BindBankCard".equals(flow[1]) || !cardNo.equals(str(account, "bindingCardNo"))) {
            throw new StubServer.Fail(CODE_ERR, "短信验证码错误");
        }
        for (JsonElement e : account.getAsJsonArray("bankCards")) {
            if (cardNo.equals(str(e.getAsJsonObject(), "bankCardNo"))) {
                throw new StubServer.Fail(BIND_ERR, "该银行卡已绑定");
            }
        }
        s.flows.remove(str(req, "flowId"));
        account.remove("bindingCardNo");
        JsonObject card = new JsonObject();
        card.addProperty("id", StubServer.newId());
        StubServer.copy(req, card, "bankName", "bankCardNo", "bankProvince", "bankCity", "bankArea", "bankBranchCode",
                "bankBranchName");
        JsonArray cards = new JsonArray();
        cards.add(card);
        cards.addAll(account.getAsJsonArray("bankCards"));
        account.add("bankCards", cards);
        return withMsg("银行卡绑定成功");
    }

    /** The card number of the request (spaces left out), which must be of a bank of the seed. */
    private static String cardNo(StubServer s, JsonObject req) {
        String cardNo = need(req, "bankCardNo", "请输入银行卡号").replace(" ", "");
        if (!cardNo.matches("\\d{16,19}")) {
            throw new StubServer.Fail(BANKCARD_ERR, "银行卡号格式不正确");
        }
        if (s.common.bankOf(cardNo) == null) {
            throw new StubServer.Fail(BANK_ERR, "暂不支持该银行的卡");
        }
        return cardNo;
    }

    /** The encrypted payment password of the request must be the account's. */
    private static void checkPayPwd(StubServer s, JsonObject req, JsonObject account) {
        if (str(account, "payPwd").isEmpty()) {
            throw new StubServer.Fail(PARAMETER_MIS, "请先设置支付密码");
        }
        if (!s.decrypt(need(req, "payPwd", "请输入支付密码")).equals(str(account, "payPwd"))) {
            throw new StubServer.Fail(PWD_ERR, "支付密码错误");
        }
    }

    private static JsonObject card(JsonObject account, String id) {
        for (JsonElement e : account.getAsJsonArray("bankCards")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Fail(PARAMETER_MIS, "银行卡不存在");
    }

    /** CardListBean: the card with its number masked but for the last 4 digits. */
    private static JsonObject cardRow(JsonObject card) {
        String no = str(card, "bankCardNo");
        JsonObject row = new JsonObject();
        StubServer.copy(card, row, "id", "bankName");
        row.addProperty("bankCardNo", "**** **** **** " + no.substring(no.length() - 4));
        return row;
    }

    private static JsonObject record(JsonObject account, int id) {
        for (JsonElement e : account.getAsJsonArray("withdrawals")) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Fail(PARAMETER_MIS, "提现记录不存在");
    }

    /** Fee of an amount: amount × rate rounded half up to cents, plus the single fee (as TixianActivity shows it). */
    private static BigDecimal fee(JsonObject rule, BigDecimal amount) {
        return amount.multiply(new BigDecimal(str(rule, "rate"))).setScale(2, RoundingMode.HALF_UP)
                .add(new BigDecimal(str(rule, "singleFee")));
    }

    private static String percent(JsonObject rule) {
        return new BigDecimal(str(rule, "rate")).movePointRight(2).stripTrailingZeros().toPlainString();
    }

    private static String statusDes(int status) {
        return status == -1 ? "提现失败" : STATUS[status];
    }
}
