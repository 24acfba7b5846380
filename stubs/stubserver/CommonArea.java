// Part of the stand-in for the app's server (see StubServer): the area and bank pickers that several job areas share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static stubserver.StubServer.need;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

/**
 * Areas (orgsList) and the bank, bank-region and branch pickers, from seed-common.json. The bank of a
 * card number (queryBank) is looked up by its leading digits with {@link #bankOf}.
 */
final class CommonArea {
    private final JsonObject data;

    private CommonArea(JsonObject data) {
        this.data = data;
    }

    static CommonArea register(StubServer s) {
        CommonArea a = new CommonArea(s.loadSeed("seed-common.json"));
        s.route("/rwzs/api/common/orgsList", (req, acc) ->
                a.byLetter(a.rows("areas", o -> str(o, "parentCode").equals(need(req, "parentCode", "缺少上级区域"))),
                        true));
        s.route("/rwf/hkrt/mer/common/getBankProvince", (req, acc) -> a.regions("province", o -> true));
        s.route("/rwf/hkrt/mer/common/getBankCity", (req, acc) -> {
            String province = need(req, "province", "请选择省份");
            return a.regions("city", o -> str(o, "province").equals(province));
        });
        s.route("/rwf/hkrt/mer/common/getBankArea", (req, acc) -> {
            String city = need(req, "city", "请选择城市");
            return a.regions("area", o -> str(o, "city").equals(city));
        });
        s.route("/rwf/hkrt/mer/common/getBankName", (req, acc) -> {
            JsonArray names = new JsonArray();
            List<JsonObject> banks = a.rows("banks", o -> str(o, "name").contains(str(req, "keyWords")));
            for (JsonElement e : page(banks, num(req, "page"), num(req, "pageSize"))) {
                names.add(str(e.getAsJsonObject(), "name"));
            }
            return names;
        });
        s.route("/rwf/hkrt/mer/common/getBankSubbranch", (req, acc) -> {
            String bank = need(req, "bankName", "请选择开户银行");
            String city = need(req, "city", "请选择开户城市");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : a.rows("branches", o -> str(o, "bank").equals(bank) && str(o, "city").equals(city)
                    && str(o, "name").contains(str(req, "keyWords")))) {
                JsonObject row = new JsonObject();
                row.addProperty("bankSubbranchCode", str(b, "code"));
                row.addProperty("bankSubbranchName", str(b, "name"));
                rows.add(row);
            }
            return page(rows, num(req, "page"), num(req, "pageSize"));
        });
        return a;
    }

    /** The bank whose card numbers start with one of its prefixes, or null. */
    JsonObject bankOf(String cardNo) {
        for (JsonObject b : rows("banks", o -> true)) {
            for (JsonElement bin : b.getAsJsonArray("bin")) {
                if (cardNo.startsWith(bin.getAsString())) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The names from the province down to the area of the code, e.g. "广东省 深圳市 南山区"; empty if unknown. */
    String areaText(String code) {
        List<JsonObject> found = rows("areas", o -> str(o, "code").equals(code));
        if (found.isEmpty()) {
            return "";
        }
        String parent = areaText(str(found.get(0), "parentCode"));
        return parent.isEmpty() ? str(found.get(0), "name") : parent + " " + str(found.get(0), "name");
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** ProvincesBankBean list: the distinct values of the field among the kept bank regions, by initial. */
    private JsonArray regions(String field, Predicate<JsonObject> keep) {
        Map<String, JsonObject> distinct = new TreeMap<>();
        for (JsonObject o : rows("bankRegions", keep)) {
            JsonObject row = new JsonObject();
            row.addProperty("name", str(o, field));
            row.addProperty("initial", initialOf(str(o, field)));
            distinct.put(str(o, field), row);
        }
        return byLetter(new ArrayList<>(distinct.values()), false);
    }

    /** The rows grouped by their initial, as [{letter, list}]; whole rows {code, name} or names only. */
    private JsonArray byLetter(List<JsonObject> rows, boolean whole) {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject o : rows) {
            JsonArray group = groups.computeIfAbsent(str(o, "initial"), k -> new JsonArray());
            if (whole) {
                JsonObject item = new JsonObject();
                item.addProperty("code", str(o, "code"));
                item.addProperty("name", str(o, "name"));
                group.add(item);
            } else {
                group.add(str(o, "name"));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("letter", g.getKey());
            group.add("list", g.getValue());
            out.add(group);
        }
        return out;
    }

    /** The initial of the seed's region names (they all appear in the areas table). */
    private String initialOf(String name) {
        for (JsonObject o : rows("areas", a -> str(a, "name").equals(name))) {
            return str(o, "initial");
        }
        return "#";
    }
}
