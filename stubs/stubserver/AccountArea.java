// Part of the stand-in for the app's server (see StubServer): the paths of the Me tab, account, passwords and settings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static stubserver.StubServer.CODE_ERR;
import static stubserver.StubServer.NO_REAL_NAME;
import static stubserver.StubServer.PARAMETER_ERR;
import static stubserver.StubServer.PARAMETER_MIS;
import static stubserver.StubServer.PSD_SHORT;
import static stubserver.StubServer.PWD_ERR;
import static stubserver.StubServer.need;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;
import static stubserver.StubServer.withMsg;

/**
 * The paths of the Me tab, account, passwords and settings: the login password change, the payment
 * password (RSA-encrypted by the app, 6 digits) and its recovery by name, ID number and SMS, and the
 * suggestions.
 */
final class AccountArea {
    private AccountArea() {
    }

    static void register(StubServer s) {
        s.route("/rwzs/api/account/editPwd", (req, acc) -> {
            String old = need(req, "oldPassword", "请输入原密码");
            String password = need(req, "password", "请输入新密码");
            if (!old.equals(str(acc, "password"))) {
                throw new StubServer.Fail(PWD_ERR, "原密码错误");
            }
            if (!password.equals(str(req, "confirmPassword"))) {
                throw new StubServer.Fail(PARAMETER_MIS, "两次输入的新密码不一致");
            }
            if (password.length() < 6) {
                throw new StubServer.Fail(PSD_SHORT, "密码长度最少6位");
            }
            acc.addProperty("password", password);
            return withMsg("密码修改成功");
        });
        s.route("/rwzs/api/account/checkPayPwd", (req, acc) -> {
            checkPayPwd(acc, s.decrypt(need(req, "payPwd", "请输入支付密码")));
            return withMsg("支付密码正确");
        });
        s.route("/rwzs/api/account/resetPayPwd", (req, acc) -> resetPayPwd(s, req, acc));
        s.route("/rwzs/api/account/checkIdentity", (req, acc) -> {
            checkIdentity(s, req, acc);
            return withMsg("身份验证成功");
        });
        s.route("/rwzs/api/common/sendSmsCodeLogin", (req, acc) -> {
            String type = need(req, "type", "缺少验证码类型");
            s.checkCaptcha(req, "captcha");
            JsonObject body = withMsg("短信验证码已发送");
            body.addProperty("captchaId", s.makeSms(str(acc, "mobile"), type));
            return body;
        });
        s.route("/rwzs/api/common/saveSuggest", (req, acc) -> {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("content", need(req, "content", "请输入投诉与建议内容"));
            suggestion.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            if (!acc.has("suggestions")) {
                acc.add("suggestions", new JsonArray());
            }
            acc.getAsJsonArray("suggestions").add(suggestion);
            return withMsg("提交成功，感谢您的反馈");
        });
    }

    /** Refuses a payment password (plain text) that is not the account's. */
    private static void checkPayPwd(JsonObject account, String payPwd) {
        if (str(account, "payPwd").isEmpty()) {
            throw new StubServer.Fail(PARAMETER_MIS, "请先设置支付密码");
        }
        if (!payPwd.equals(str(account, "payPwd"))) {
            throw new StubServer.Fail(PWD_ERR, "支付密码错误");
        }
    }

    /** Refuses a realName and (encrypted) idCardNo that are not the verified account's. */
    private static void checkIdentity(StubServer s, JsonObject req, JsonObject account) {
        String name = need(req, "realName", "请输入姓名");
        String idCard = s.decrypt(need(req, "idCardNo", "请输入身份证号"));
        if (!account.get("isRealAuth").getAsBoolean()) {
            throw new StubServer.Fail(NO_REAL_NAME, "请先完成实名认证");
        }
        if (!name.equals(str(account, "userName")) || !idCard.equalsIgnoreCase(str(account, "idCard"))) {
            throw new StubServer.Fail(PARAMETER_MIS, "姓名或身份证号不正确");
        }
    }

    /**
     * Sets the payment password: type 0 when there is none, 1 with the old one (payPwd), 2 with the
     * flowId of a validated ResetPayPassword SMS code of the account and its name and ID number.
     */
    private static Object resetPayPwd(StubServer s, JsonObject req, JsonObject account) {
        int type = num(req, "type");
        String flowId = str(req, "flowId");
        if (type == 0) {
            if (!str(account, "payPwd").isEmpty()) {
                throw new StubServer.Fail(PARAMETER_MIS, "已设置支付密码");
            }
        } else if (type == 1) {
            checkPayPwd(account, s.decrypt(need(req, "payPwd", "请输入原支付密码")));
        } else if (type == 2) {
            String[] flow = s.flows.get(flowId);
            if (flow == null || !"ResetPayPassword".equals(flow[1]) || !flow[0].equals(str(account, "mobile"))) {
                throw new StubServer.Fail(CODE_ERR, "短信验证码错误");
            }
            checkIdentity(s, req, account);
        } else {
            throw new StubServer.Fail(PARAMETER_ERR, "非法参数");
        }
        String payPwd = s.decrypt(need(req, "newPayPwd", "请输入新支付密码"));
        if (!payPwd.equals(s.decrypt(need(req, "newPayPwdAgain", "请再次输入新支付密码")))) {
            throw new StubServer.Fail(PARAMETER_MIS, "两次密码输入不一致");
        }
        if (!payPwd.matches("\\d{6}")) {
            throw new StubServer.Fail(PARAMETER_MIS, "支付密码须为6位数字");
        }
        s.flows.remove(flowId);
        account.addProperty("payPwd", payPwd);
        return withMsg(type == 0 ? "支付密码设置成功" : "支付密码修改成功");
    }
}
