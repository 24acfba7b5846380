// Part of the stand-in for the app's server (see StubServer): the paths of the merchant application wizard.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.BUSINESS_FAILURE;
import static stubserver.StubServer.PARAMETER_ERR;
import static stubserver.StubServer.PARAMETER_MIS;
import static stubserver.StubServer.need;
import static stubserver.StubServer.newId;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;
import static stubserver.StubServer.withMsg;

/**
 * The paths of the merchant application wizard: images (kept and served; recognition answers blank
 * fields), the MCC codes of seed-apply.json, and the application, kept step by step as a registration
 * of accounts[].registrations (NO_SUBMIT until it is submitted, then WAIT).
 */
final class ApplyArea {
    /** Fields the app sends RSA-encrypted; kept decrypted. */
    private static final String[] SECRET = {"idCardNo", "bankCardNo", "settleIdCardNo"};
    /** The string fields of req/MerApplyReq; the screens compare them with equals, so never null. */
    private static final String[] FIELDS = {"address", "areaId", "areaValue", "bankArea", "bankBranchCode",
            "bankBranchName", "bankCardNo", "bankCity", "bankName", "bankProvince", "bankUserMobile", "bankUserName",
            "businessLicenseEndTime", "businessLicenseNo", "businessLicenseStartTime", "idCardEndTime", "idCardNo",
            "idCardStartTime", "ldData", "mccCode", "mccValue", "serialNo", "settleIdCardNo", "shopName", "shopType",
            "userMobile", "userName"};
    /** The images step 3 needs, by shop type: {imgType, message}. */
    private static final String[][] MICRO_PICS = {{"3", "请上传门头照片"}, {"4", "请上传店内照片"}, {"5", "请上传收银台照片"}};
    private static final String[][] GENERAL_PICS = {{"3", "请上传身份证人像面照片"}, {"4", "请上传身份证国徽面照片"},
            {"6", "请上传营业执照照片"}};

    private final StubServer s;
    private final JsonArray mcc;
    private final JsonArray areas;

    private ApplyArea(StubServer s) {
        this.s = s;
        mcc = s.loadSeed("seed-apply.json").getAsJsonArray("mcc");
        areas = s.loadSeed("seed-common.json").getAsJsonArray("areas");
    }

    static void register(StubServer s) {
        ApplyArea a = new ApplyArea(s);
        s.route("/rwf/hkrt/common/uploadImg", (req, acc) -> a.image(req));
        s.route("/rwf/hkrt/common/idcardScan", (req, acc) -> blank(a.image(req), "name", "code", "beginDate", "endDate"));
        s.route("/rwf/hkrt/common/licenseScan", (req, acc) -> blank(a.image(req), "socialCreditCode", "name", "address",
                "regBeginDate", "regEndDate"));
        s.route("/rwf/hkrt/common/bankCardScan", (req, acc) -> blank(a.image(req), "cardNo", "bankName"));
        s.route("/rwf/hkrt/mer/common/getMcc", (req, acc) -> a.mcc(req));
        s.route("/rwf/hkrt/mer/apply/merApplyStep", (req, acc) -> a.step(req, acc));
        s.route("/rwf/hkrt/mer/apply/merApply", (req, acc) -> a.submit(req, acc));
        s.route("/rwf/hkrt/mer/apply/merApplyDetail", (req, acc) -> detail(find(acc, num(req, "applyId"))));
    }

    /** UrlBean: keeps the Base64 image imgFile and answers its address on this server. */
    private JsonObject image(JsonObject req) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(need(req, "imgFile", "请选择图片"));
        } catch (IllegalArgumentException e) {
            throw new StubServer.Fail(PARAMETER_ERR, "图片格式错误");
        }
        String name = newId() + ".jpg";
        s.files.put(name, bytes);
        JsonObject body = new JsonObject();
        body.addProperty("url", "{host}/files/" + name);
        return body;
    }

    /** No recognition service stands behind this server: the recognised fields are blank. */
    private static JsonObject blank(JsonObject body, String... fields) {
        for (String field : fields) {
            body.addProperty(field, "");
        }
        return body;
    }

    /** List of MccBean whose code or name contains keyWords, one page. */
    private Object mcc(JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : mcc) {
            JsonObject m = e.getAsJsonObject();
            if ((str(m, "mccCode") + str(m, "mccValue")).contains(str(req, "keyWords"))) {
                rows.add(m);
            }
        }
        return page(rows, num(req, "page"), num(req, "pageSize"));
    }

    /** SidBean: checks the fields of the step (1-4) and keeps the application; step 1 without sid makes it. */
    private Object step(JsonObject req, JsonObject account) {
        int step = num(req, "step");
        if (step < 1 || step > 4) {
            throw new StubServer.Fail(PARAMETER_ERR, "非法参数");
        }
        JsonObject app = step == 1 && num(req, "sid") == 0 ? null : editable(find(account, num(req, "sid")));
        if (app != null && num(app, "step") < step - 1) {
            throw new StubServer.Fail(PARAMETER_MIS, "请先完成上一步");
        }
        JsonObject kept = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (!e.getKey().equals("step") && !e.getKey().equals("sid")) {
                kept.add(e.getKey(), e.getValue());
            }
        }
        for (String field : SECRET) {
            if (!str(kept, field).isEmpty()) {
                kept.addProperty(field, s.decrypt(str(kept, field)));
            }
        }
        JsonArray pics = kept.has("picList") ? kept.getAsJsonArray("picList") : new JsonArray();
        for (JsonElement e : pics) {
            String url = str(e.getAsJsonObject(), "imgUrl");
            int at = url.lastIndexOf("/files/");
            if (at < 0 || !s.files.containsKey(url.substring(at + "/files/".length()))) {
                throw new StubServer.Fail(PARAMETER_MIS, "图片已失效，请重新上传");
            }
            e.getAsJsonObject().addProperty("imgUrl", "{host}" + url.substring(at));
        }
        if (step == 1) {
            checkShop(kept);
        } else if (step == 2) {
            check(str(kept, "bankCardNo").matches("\\d{12,19}"), "银行卡号格式不正确");
            need(kept, "bankName", "请选择开户银行");
            need(kept, "bankProvince", "请选择开户行省市");
            need(kept, "bankBranchCode", "请选择开户支行");
            check(str(kept, "bankUserMobile").matches("1\\d{10}"), "银行预留手机号格式不正确");
            check(has(pics, "2"), "请上传银行卡照片");
        } else if (step == 3) {
            for (String[] pic : "MICRO".equals(str(app, "shopType")) ? MICRO_PICS : GENERAL_PICS) {
                check(has(pics, pic[0]), pic[1]);
            }
        } else {
            checkTerminal(account, app, need(kept, "serialNo", "请输入SN码"));
        }
        if (app == null) {
            app = new JsonObject();
            int id = 0;
            for (JsonObject r : registrations(account)) {
                id = Math.max(id, num(r, "applyId"));
            }
            app.addProperty("applyId", id + 1);
            app.addProperty("shopNo", "");
            app.addProperty("merType", "POS");
            app.addProperty("auditStatus", "NO_SUBMIT");
            app.addProperty("auditStatusDes", "未提交");
            app.addProperty("remark", "");
            app.addProperty("step", 0);
            MerchantArea.registrations(account).add(app);
        }
        for (Map.Entry<String, JsonElement> e : kept.entrySet()) {
            app.add(e.getKey(), e.getValue());
        }
        app.addProperty("step", Math.max(step, num(app, "step")));
        app.addProperty("auditTime", now());
        JsonObject body = new JsonObject();
        body.add("sid", app.get("applyId"));
        return body;
    }

    /** Step 1: the person, the shop, its MCC code and area; a business also its licence. */
    private void checkShop(JsonObject app) {
        String type = str(app, "shopType");
        if (!type.equals("MICRO") && !type.equals("GENERAL")) {
            throw new StubServer.Fail(PARAMETER_ERR, "非法参数");
        }
        need(app, "userName", "请输入姓名");
        check(need(app, "idCardNo", "请输入身份证号").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
        need(app, "idCardStartTime", "请选择证件有效期");
        need(app, "idCardEndTime", "请选择证件有效期");
        check(str(app, "userMobile").matches("1\\d{10}"), "请输入正确的手机号");
        need(app, "shopName", "请输入商户名称");
        if (type.equals("GENERAL")) {
            need(app, "businessLicenseNo", "请输入营业执照号");
            need(app, "businessLicenseStartTime", "请选择营业执照有效期");
            need(app, "businessLicenseEndTime", "请选择营业执照有效期");
        }
        String mccValue = null;
        for (JsonElement e : mcc) {
            if (str(e.getAsJsonObject(), "mccCode").equals(str(app, "mccCode"))) {
                mccValue = str(e.getAsJsonObject(), "mccValue");
            }
        }
        check(mccValue != null, "请选择MCC码");
        String area = areaName(str(app, "areaId"));
        check(area != null, "请选择所属地区");
        need(app, "address", "请输入经营地址");
        app.addProperty("mccValue", mccValue);
        app.addProperty("areaValue", area);
    }

    /** Step 4: the SN is one of the agent's own terminals and no other registration has it. */
    private static void checkTerminal(JsonObject account, JsonObject app, String sn) {
        boolean own = false;
        for (JsonObject t : StubServer.ownTerminals(account, "")) {
            own |= str(t, "serialNo").equals(sn);
        }
        check(own, "设备" + sn + "不存在或不属于您");
        for (JsonObject r : registrations(account)) {
            check(r == app || !str(r, "serialNo").equals(sn) || str(r, "auditStatus").equals("FAIL"),
                    "设备" + sn + "已被其他商户使用");
        }
    }

    /** "Province city area" of the area code (as the area pickers show it), or null if there is none. */
    private String areaName(String code) {
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (!code.isEmpty() && str(a, "code").equals(code)) {
                String parent = areaName(str(a, "parentCode"));
                return parent == null ? str(a, "name") : parent + " " + str(a, "name");
            }
        }
        return null;
    }

    /** Basebean: submits a fully kept application for review. */
    private Object submit(JsonObject req, JsonObject account) {
        JsonObject app = editable(find(account, num(req, "sid")));
        check(num(app, "step") >= 4, "请先完善进件信息");
        app.addProperty("auditStatus", "WAIT");
        app.addProperty("auditStatusDes", "审核中");
        app.addProperty("auditTime", now());
        app.addProperty("remark", "");
        return withMsg("提交成功");
    }

    /** MerApplyReq: what the steps kept. */
    private static Object detail(JsonObject app) {
        JsonObject body = new JsonObject();
        for (String field : FIELDS) {
            body.addProperty(field, str(app, field));
        }
        body.add("sid", app.get("applyId"));
        body.add("step", app.get("step"));
        body.add("picList", app.has("picList") ? app.get("picList") : new JsonArray());
        return body;
    }

    private static List<JsonObject> registrations(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : MerchantArea.registrations(account)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject find(JsonObject account, int applyId) {
        for (JsonObject r : registrations(account)) {
            if (num(r, "applyId") == applyId) {
                return r;
            }
        }
        throw new StubServer.Fail(PARAMETER_MIS, "进件信息不存在");
    }

    /** Only an application not yet submitted, or one refused, may change. */
    private static JsonObject editable(JsonObject app) {
        String status = str(app, "auditStatus");
        if (!status.equals("NO_SUBMIT") && !status.equals("FAIL")) {
            throw new StubServer.Fail(BUSINESS_FAILURE, "该进件已提交，不可修改");
        }
        return app;
    }

    private static boolean has(JsonArray pics, String imgType) {
        for (JsonElement e : pics) {
            if (str(e.getAsJsonObject(), "imgType").equals(imgType)) {
                return true;
            }
        }
        return false;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new StubServer.Fail(PARAMETER_MIS, msg);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
