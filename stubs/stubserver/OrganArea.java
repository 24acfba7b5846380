// Part of the stand-in for the app's server (see StubServer): the paths of team, agents and partners.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.ACCOUNT_EXISTED;
import static stubserver.StubServer.NO_DEF_RATE;
import static stubserver.StubServer.money;
import static stubserver.StubServer.need;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;
import static stubserver.StubServer.range;
import static stubserver.StubServer.str;
import static stubserver.StubServer.team;
import static stubserver.StubServer.withMsg;

/**
 * The paths of team, agents and partners, over the accounts' team members of seed.json (and those
 * seed-organ.json adds). A member that is not direct belongs to the organisation of sid parentSid, so
 * the team of a direct agent is everything under it.
 */
final class OrganArea {
    private OrganArea() {
    }

    static void register(StubServer s) {
        JsonObject data = s.loadSeed("seed-organ.json");
        s.seed.getAsJsonObject("dicts").add("dict_agent_order", data.get("dict_agent_order"));
        for (Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
            s.files.put(page.getKey(), page.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("accounts").entrySet()) {
            JsonObject account = s.accounts.get(e.getKey());
            for (Map.Entry<String, JsonElement> field : e.getValue().getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonArray()) {
                    account.getAsJsonArray(field.getKey()).addAll(field.getValue().getAsJsonArray());
                } else {
                    account.add(field.getKey(), field.getValue());
                }
            }
        }
        s.route("/rwzs/api/organ/agentList", (req, acc) -> agentList(s, req, acc));
        s.route("/rwzs/api/organ/accountExist", (req, acc) -> {
            JsonObject body = new JsonObject();
            body.addProperty("isExist", exists(s, need(req, "mobile", "请输入机构账号")));
            return body;
        });
        s.route("/rwzs/api/organ/addOrgan", (req, acc) -> addOrgan(s, req, acc));
        s.route("/rwzs/api/organ/agentDetail", (req, acc) -> {
            JsonObject m = agent(acc, num(req, "id"));
            JsonObject body = new JsonObject();
            StubServer.copy(m, body, "sid", "organName", "mobile");
            body.addProperty("registerTime", str(m, "date"));
            return body;
        });
    }

    /** Refuses (50005) an organisation that has set no default settlement cost for its sub-agents. */
    static void needDefRate(JsonObject account) {
        if (str(account, "defRate").isEmpty()) {
            throw new StubServer.Fail(NO_DEF_RATE, "请先配置下级代理商默认结算成本");
        }
    }

    /** The account's team agent of that sid. */
    private static JsonObject agent(JsonObject account, int sid) {
        for (JsonObject m : team(account, "agent", false)) {
            if (m.get("sid").getAsInt() == sid) {
                return m;
            }
        }
        throw new StubServer.Fail(StubServer.PARAMETER_MIS, "代理商不存在");
    }

    /** Whether the mobile has an account or is an agent in any account's team. */
    private static boolean exists(StubServer s, String mobile) {
        for (JsonObject account : s.accounts.values()) {
            for (JsonObject m : team(account, "agent", false)) {
                if (mobile.equals(str(m, "mobile"))) {
                    return true;
                }
            }
        }
        return s.accounts.containsKey(mobile);
    }

    private static boolean within(String day, LocalDate from, LocalDate to) {
        return !day.isEmpty() && !LocalDate.parse(day).isBefore(from) && !LocalDate.parse(day).isAfter(to);
    }

    /** InsTeamBean: the direct agents, each with what its team gained from startTime to endTime, by orderType. */
    private static Object agentList(StubServer s, JsonObject req, JsonObject account) {
        LocalDate[] range = range(req);
        LocalDate from = range[0];
        LocalDate to = range[1];
        String order = str(req, "orderType");
        if (!order.isEmpty() && s.dictEntry("dict_agent_order", order) == null) {
            throw new StubServer.Fail(StubServer.PARAMETER_ERR, "排序方式错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject agent : team(account, "agent", true)) {
            Set<String> sids = new HashSet<>();
            sids.add(str(agent, "sid"));
            for (int size = 0; size != sids.size(); ) {
                size = sids.size();
                for (JsonObject m : team(account, "agent", false)) {
                    if (sids.contains(str(m, "parentSid"))) {
                        sids.add(str(m, "sid"));
                    }
                }
            }
            int agents = 0;
            int mers = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement e : account.getAsJsonArray("team")) {
                JsonObject m = e.getAsJsonObject();
                if (sids.contains(str(m, "sid")) && m.has("trans")) {
                    // The partner trades of the team's agents (TransArea's aff trades).
                    amount = amount.add(new BigDecimal(str(StubServer.merRow(m, from, to), "transAmount")));
                }
                if (sids.contains(str(m, "parentSid"))) {
                    boolean isNew = within(str(m, "date"), from, to);
                    if ("agent".equals(str(m, "kind"))) {
                        agents += isNew ? 1 : 0;
                    } else {
                        mers += isNew ? 1 : 0;
                    }
                }
            }
            int machines = 0;
            for (JsonElement e : account.getAsJsonArray("terminals")) {
                JsonObject t = e.getAsJsonObject();
                machines += sids.contains(str(t, "organSid")) && within(str(t, "allotDate"), from, to) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            StubServer.copy(agent, row, "sid", "organName", "organNum", "mobile");
            row.addProperty("newAgentNum", agents);
            row.addProperty("newMerNum", mers);
            row.addProperty("newMachinesNum", machines);
            row.addProperty("transAmount", money(amount));
            row.addProperty("agentSettingUrl", "{host}/files/agentSetting.html?sid=" + str(agent, "sid"));
            rows.add(row);
        }
        if (!order.isEmpty()) {
            rows.sort((a, b) -> new BigDecimal(str(b, order)).compareTo(new BigDecimal(str(a, order))));
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalNum", rows.size());
        body.add("agentLists", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    /**
     * NoDataBean: a new partner organisation under parentOrganId (the own one or a sub-organisation),
     * for the mobile of a validated AddOrgan SMS flow, with the RSA-encrypted password.
     */
    private static Object addOrgan(StubServer s, JsonObject req, JsonObject account) {
        needDefRate(account);
        String[] flow = s.flows.get(str(req, "flowId"));
        if (flow == null || !"AddOrgan".equals(flow[1])) {
            throw new StubServer.Fail(StubServer.CODE_ERR, "短信验证码错误");
        }
        String name = need(req, "organName", "请输入机构名称");
        int parent = num(req, "parentOrganId");
        boolean direct = parent == account.get("organSid").getAsInt();
        if (!direct) {
            agent(account, parent);
        }
        String password = s.decrypt(need(req, "newPwd", "请输入机构账号密码"));
        if (!password.equals(s.decrypt(need(req, "newPwdAgain", "请再次输入机构账号密码")))) {
            throw new StubServer.Fail(StubServer.PARAMETER_MIS, "两次密码不一致");
        }
        if (password.length() < 6) {
            throw new StubServer.Fail(StubServer.PSD_SHORT, "密码长度最少6位");
        }
        if (exists(s, flow[0])) {
            throw new StubServer.Fail(ACCOUNT_EXISTED, "账号已存在");
        }
        s.flows.remove(str(req, "flowId"));
        int sid = 0;
        for (JsonObject a : s.accounts.values()) {
            sid = Math.max(sid, a.get("organSid").getAsInt());
            for (JsonObject m : team(a, "agent", false)) {
                sid = Math.max(sid, m.get("sid").getAsInt());
            }
        }
        sid++;
        JsonObject m = new JsonObject();
        m.addProperty("name", name);
        m.addProperty("mobile", flow[0]);
        m.addProperty("kind", "agent");
        m.addProperty("direct", direct);
        m.addProperty("date", LocalDate.now().toString());
        if (!direct) {
            m.addProperty("parentSid", parent);
        }
        m.addProperty("sid", sid);
        m.addProperty("organName", name);
        m.addProperty("organNum", "ORG" + sid);
        StubServer.copy(req, m, "address", "areaId", "email");
        m.addProperty("password", password);
        account.getAsJsonArray("team").add(m);
        return withMsg("新增伙伴成功");
    }
}
