// Stand-in for the app's HTTP server: the account area (log in, registration with its pick lists,
// enterprise lookup and joining, occupation categories, password reset, version check and report),
// with the user look-ups and password/session rules the other areas share.
package com.dalvebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Users live in the "users" collection (see {@link Store}). A user logs in with the phone number
 * or the ID-card number; the device id (mi_mac) sent at login is bound to the account, and a
 * request from another device for that account gets code "404" (the app then logs out).
 * <p>
 * Area seed /seed/accounts.json: info_lists (the registration pick lists, field list =
 * nationality | cardtype | drtype | culture, entries as RegisterInfoListBean's d_id/d_name...) and
 * apcategories (occupation categories: {id, title, datatwo[{id, title}]}). A user's categories are
 * kept on the user: apcategory = its second-level ids, comma separated, with apcategory_text_one /
 * apcategory_text the first- and second-level titles joined by "、".
 */
public class AccountEndpoints implements Endpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.on("User/User_Login.asmx/Login", r -> login(store, r));
        server.on("News/News.asmx/CheckVersion", r -> checkVersion(store, r));
        server.on("News/News.asmx/ReportVersion", r -> reportVersion(store, r));
        server.on("User/User_Login.asmx/nationality_cardtype_drtype", r -> infoLists(store));
        server.on("User/User_Login.asmx/enterpriseAffiliate", r -> enterprise(store, r));
        server.on("User/User_Login.asmx/register", r -> registerUser(store, r));
        server.on("User/User_Login.asmx/apcategory", r -> apcategories(store));
        server.on("User/User_Login.asmx/userModel_Apcategory", r -> userApcategories(store, r));
        server.on("User/User_Login.asmx/register_apcategory", r -> saveApcategories(store, r));
        server.on("User/User_Login.asmx/entry", r -> entry(store, r));
        server.on("User/User_Login.asmx/resetpassword", r -> resetPassword(store, r));
    }

    /** Params userName (phone or ID-card number), userPwd, mi_mac; reply shape of LoginBean. */
    static JsonObject login(Store store, StubServer.Request r) {
        String name = r.param("userName").trim();
        if (name.isEmpty() || r.param("userPwd").isEmpty()) {
            return StubServer.reply("201", "请输入用户名和密码");
        }
        JsonObject user = userByLoginName(store, name);
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        if (!checkPassword(user, r.param("userPwd"))) {
            return StubServer.reply("201", "密码错误");
        }
        JsonObject reply = StubServer.ok("登录成功");
        reply.addProperty("mi_id", Store.str(user, "mi_id"));
        if (Store.num(user, "mi_enterprise") == 0 || Store.str(user, "quit").equals("-1")) {
            // not (or no longer) in an enterprise: the app sends the user to join one
            reply.addProperty("quit", "-1");
            reply.addProperty("msg", "请先加入企业");
            return reply;
        }
        user.addProperty("mi_mac", r.param("mi_mac"));
        reply.addProperty("quit", "0");
        JsonObject data = new JsonObject();
        for (String f : new String[]{"mi_id", "mi_name", "mi_enterprise", "mi_enterprise_text",
                "mi_affiliate", "mi_affiliate_text", "mim_id", "photo", "write_photo"}) {
            data.addProperty(f, Store.str(user, f));
        }
        data.addProperty("mac", r.param("mi_mac"));
        reply.add("data", data);
        return reply;
    }

    /** Params type (0 Android), version (the app's version code). */
    static JsonObject checkVersion(Store store, StubServer.Request r) {
        JsonObject row = store.find("app_versions", "type", r.param("type").isEmpty() ? "0" : r.param("type"));
        if (row == null) {
            return StubServer.ok("已是最新版本");
        }
        long version;
        try {
            version = Long.parseLong(r.param("version").trim());
        } catch (NumberFormatException e) {
            version = 0;
        }
        JsonObject reply = version < Store.num(row, "minCode")
                ? StubServer.reply("201", "当前版本过低，请下载新版本")
                : StubServer.ok(version < Store.num(row, "androidCode") ? "有新版本可用" : "已是最新版本");
        reply.addProperty("androidCode", Store.str(row, "androidCode"));
        return reply;
    }

    /** Params mi_id, mi_mac, type (0 Android, 1 iPhone), version: kept on the user. */
    static JsonObject reportVersion(Store store, StubServer.Request r) {
        JsonObject user = user(store, r.param("mi_id"));
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        if (!sameDevice(user, r)) {
            return loggedOut();
        }
        user.addProperty(r.param("type").equals("1") ? "mi_number_iphone" : "mi_number_apk", r.param("version"));
        return StubServer.ok("上报成功");
    }

    /** The four pick lists in RegisterInfoListBean's shape (nationality, cardtype, drtype, culture). */
    static JsonObject infoLists(Store store) {
        JsonObject reply = StubServer.ok("查询成功");
        for (String list : new String[]{"nationality", "cardtype", "drtype", "culture"}) {
            List<JsonObject> rows = new ArrayList<>(store.findAll("info_lists", "list", list));
            rows.sort((a, b) -> Long.compare(Store.num(a, "d_sort"), Store.num(b, "d_sort")));
            JsonArray array = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject entry = row.deepCopy();
                entry.remove("list");
                array.add(entry);
            }
            reply.add(list, array);
        }
        return reply;
    }

    /** Param em_username (the enterprise code, any case); reply shape of EnterpriseBean. */
    static JsonObject enterprise(Store store, StubServer.Request r) {
        String code = r.param("em_username").trim();
        if (code.isEmpty()) {
            return StubServer.reply("201", "请输入企业代码");
        }
        JsonObject e = store.find("enterprises", row -> Store.str(row, "code").equalsIgnoreCase(code));
        if (e == null) {
            return StubServer.reply("201", "企业代码不存在");
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.addProperty("name", Store.str(e, "name"));
        reply.addProperty("id", Store.str(e, "id"));
        JsonArray date = new JsonArray();
        for (JsonElement a : affiliates(e)) {
            JsonObject d = new JsonObject();
            d.addProperty("c_id", Store.str(a.getAsJsonObject(), "c_id"));
            d.addProperty("c_name", Store.str(a.getAsJsonObject(), "c_name"));
            date.add(d);
        }
        reply.add("date", date);
        return reply;
    }

    /**
     * Params mi_mac, mi_enterprise, mi_affiliate, mi_name, phone, cardtype, idcard, mi_userpass,
     * nationality, drtype, culture, mi_appid_apk. Stores a new user waiting for the enterprise's
     * review (mi_audit_status 0, no photo or signature yet); reply StateBean with id = its mi_id.
     */
    static JsonObject registerUser(Store store, StubServer.Request r) {
        String name = r.param("mi_name").trim();
        String phone = r.param("phone").trim();
        String idcard = r.param("idcard").trim().toUpperCase(Locale.ROOT);
        String password = r.param("mi_userpass");
        if (name.isEmpty()) {
            return StubServer.reply("201", "请输入姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            return StubServer.reply("201", "请输入正确手机号码");
        }
        if (!idcard.matches("\\d{17}[\\dX]")) {
            return StubServer.reply("201", "身份证号码错误");
        }
        if (password.length() < 6) {
            return StubServer.reply("201", "密码不能少于6位");
        }
        if (userByLoginName(store, phone) != null) {
            return StubServer.reply("201", "该手机号已注册");
        }
        if (userByLoginName(store, idcard) != null) {
            return StubServer.reply("201", "该身份证号已注册");
        }
        JsonObject e = store.find("enterprises", "id", r.param("mi_enterprise"));
        if (e == null) {
            return StubServer.reply("201", "请核验企业代码");
        }
        JsonObject affiliate = affiliate(e, r.param("mi_affiliate"));
        if (affiliate == null) {
            return StubServer.reply("201", "请选择部门/车队");
        }
        JsonObject drtype = infoEntry(store, "drtype", r.param("drtype"));
        if (drtype == null) {
            return StubServer.reply("201", "请选择准驾车型");
        }
        JsonObject culture = infoEntry(store, "culture", r.param("culture"));
        if (culture == null) {
            return StubServer.reply("201", "请选择文化程度");
        }
        JsonObject u = new JsonObject();
        u.addProperty("mim_id", 0);
        u.addProperty("phone", phone);
        u.addProperty("mi_username", phone);
        u.addProperty("idcard", idcard);
        setPassword(u, password);
        u.addProperty("mi_name", name);
        // sex and age from the ID number: the 17th digit is odd for men (0), even for women (1)
        u.addProperty("mi_sex", (idcard.charAt(16) - '0') % 2 == 1 ? 0 : 1);
        u.addProperty("mi_age", age(idcard));
        u.addProperty("nationality", parseLong(r.param("nationality")));
        u.addProperty("cardtype", parseLong(r.param("cardtype")));
        u.addProperty("mi_culture", Store.num(culture, "d_id"));
        u.addProperty("mi_culture_text", Store.str(culture, "d_name"));
        u.addProperty("drtype", Store.num(drtype, "d_id"));
        u.addProperty("drtype_text", Store.str(drtype, "d_name"));
        u.addProperty("license_plate", "");
        u.addProperty("address", "");
        u.addProperty("postcode", "");
        u.addProperty("apcategory", "");
        u.addProperty("apcategory_text_one", "");
        u.addProperty("apcategory_text", "");
        u.addProperty("usertype", 1);
        u.addProperty("inscode", "");
        u.addProperty("inname", "");
        u.addProperty("mi_enterprise", Store.num(e, "id"));
        u.addProperty("mi_enterprise_text", Store.str(e, "name"));
        u.addProperty("mi_affiliate", Store.num(affiliate, "c_id"));
        u.addProperty("mi_affiliate_text", Store.str(affiliate, "c_name"));
        u.addProperty("photo", "");
        u.addProperty("write_photo", "");
        u.addProperty("applydate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        u.addProperty("mi_audit_status", 0);
        u.addProperty("mi_isDel", 0);
        u.addProperty("mi_mac", "");
        u.addProperty("mi_appid_apk", r.param("mi_appid_apk"));
        u.addProperty("mi_number_apk", "");
        store.insert("users", "mi_id", u);
        JsonObject reply = StubServer.ok("注册成功");
        reply.addProperty("id", Store.str(u, "mi_id"));
        return reply;
    }

    /** All occupation categories in ApcategoryBean's shape. */
    static JsonObject apcategories(Store store) {
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", Store.copies(store.list("apcategories")));
        return reply;
    }

    /** Params mi_id, mi_mac; the user's second-level categories as data[{apcategory_two}]. */
    static JsonObject userApcategories(Store store, StubServer.Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) {
            return user(store, r.param("mi_id")) == null ? StubServer.reply("201", "用户不存在") : loggedOut();
        }
        JsonObject reply = StubServer.ok("查询成功");
        JsonArray data = new JsonArray();
        for (String id : Store.str(user, "apcategory").split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject d = new JsonObject();
                d.addProperty("apcategory_two", id.trim());
                data.add(d);
            }
        }
        reply.add("data", data);
        return reply;
    }

    /**
     * Params apcategories (JSON array [{id, title, datatwo[{id, title}]}], the groups with their
     * chosen second-level entries), pa_user (mi_id), mi_mac. Replaces the user's categories; every
     * second-level id must be a known category of its group.
     */
    static JsonObject saveApcategories(Store store, StubServer.Request r) {
        JsonObject user = user(store, r.param("pa_user"));
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        if (!sameDevice(user, r)) {
            return loggedOut();
        }
        JsonArray groups;
        try {
            groups = JsonParser.parseString(r.param("apcategories")).getAsJsonArray();
        } catch (RuntimeException e) {
            return StubServer.reply("201", "请选择从业类别");
        }
        Set<String> ids = new LinkedHashSet<>();
        Set<String> groupTitles = new LinkedHashSet<>();
        List<String> titles = new ArrayList<>();
        for (JsonElement g : groups) {
            JsonObject known = store.find("apcategories", "id", Store.str(g.getAsJsonObject(), "id"));
            JsonElement chosen = g.getAsJsonObject().get("datatwo");
            if (known == null || chosen == null || !chosen.isJsonArray()) {
                return StubServer.reply("201", "从业类别不存在");
            }
            for (JsonElement c : chosen.getAsJsonArray()) {
                String id = Store.str(c.getAsJsonObject(), "id");
                JsonObject entry = null;
                for (JsonElement k : known.getAsJsonArray("datatwo")) {
                    if (Store.str(k.getAsJsonObject(), "id").equals(id)) {
                        entry = k.getAsJsonObject();
                    }
                }
                if (entry == null) {
                    return StubServer.reply("201", "从业类别不存在");
                }
                if (ids.add(id)) {
                    titles.add(Store.str(entry, "title"));
                    groupTitles.add(Store.str(known, "title"));
                }
            }
        }
        if (ids.isEmpty()) {
            return StubServer.reply("201", "请选择从业类别");
        }
        user.addProperty("apcategory", String.join(",", ids));
        user.addProperty("apcategory_text_one", String.join("、", groupTitles));
        user.addProperty("apcategory_text", String.join("、", titles));
        return StubServer.ok("保存成功");
    }

    /**
     * Params mi_id, mi_enterprise, mi_enterprise_text, mi_affiliate, mi_affiliate_text: a user
     * without an enterprise (or who left one) joins it, waiting for the enterprise's review.
     */
    static JsonObject entry(Store store, StubServer.Request r) {
        JsonObject user = user(store, r.param("mi_id"));
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        if (Store.num(user, "mi_enterprise") != 0 && !Store.str(user, "quit").equals("-1")) {
            return StubServer.reply("201", "您已加入企业");
        }
        JsonObject e = store.find("enterprises", "id", r.param("mi_enterprise"));
        if (e == null) {
            return StubServer.reply("201", "请核验企业代码");
        }
        JsonObject affiliate = affiliate(e, r.param("mi_affiliate"));
        if (affiliate == null) {
            return StubServer.reply("201", "请选择部门/车队");
        }
        user.addProperty("mi_enterprise", Store.num(e, "id"));
        user.addProperty("mi_enterprise_text", Store.str(e, "name"));
        user.addProperty("mi_affiliate", Store.num(affiliate, "c_id"));
        user.addProperty("mi_affiliate_text", Store.str(affiliate, "c_name"));
        user.addProperty("mi_audit_status", 0);
        user.addProperty("quit", "0");
        return StubServer.ok("入职成功");
    }

    /** Params idcard, mi_userpass (the new password), mi_mac. */
    static JsonObject resetPassword(Store store, StubServer.Request r) {
        String idcard = r.param("idcard").trim();
        String password = r.param("mi_userpass");
        JsonObject user = idcard.isEmpty() ? null
                : store.find("users", u -> Store.num(u, "mi_isDel") == 0 && Store.str(u, "idcard").equalsIgnoreCase(idcard));
        if (user == null) {
            return StubServer.reply("201", "该身份证号未注册");
        }
        if (password.length() < 6 || password.length() > 20) {
            return StubServer.reply("201", "密码长度为6-20位");
        }
        setPassword(user, password);
        return StubServer.ok("密码重置成功");
    }

    private static JsonArray affiliates(JsonObject enterprise) {
        JsonElement a = enterprise.get("affiliates");
        return a != null && a.isJsonArray() ? a.getAsJsonArray() : new JsonArray();
    }

    /** The department/fleet c_id of the enterprise, or null. */
    private static JsonObject affiliate(JsonObject enterprise, String cId) {
        for (JsonElement a : affiliates(enterprise)) {
            if (Store.str(a.getAsJsonObject(), "c_id").equals(cId.trim())) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject infoEntry(Store store, String list, String dId) {
        return store.find("info_lists", row -> Store.str(row, "list").equals(list) && Store.str(row, "d_id").equals(dId.trim()));
    }

    /** Full years since the birth date in the ID number (digits 7-14, yyyyMMdd). */
    private static int age(String idcard) {
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(idcard.substring(6, 10));
        int monthDay = Integer.parseInt(idcard.substring(10, 14));
        int age = now.get(Calendar.YEAR) - year;
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return Math.max(age, 0);
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The account whose phone or ID-card number (X in any case) is name; deleted ones left out. */
    public static JsonObject userByLoginName(Store store, String name) {
        return store.find("users", u -> Store.num(u, "mi_isDel") == 0
                && (Store.str(u, "phone").equals(name) || Store.str(u, "idcard").equalsIgnoreCase(name)));
    }

    /** The account with this mi_id, or null (also when deleted). */
    public static JsonObject user(Store store, String miId) {
        JsonObject u = store.find("users", "mi_id", miId);
        return u == null || Store.num(u, "mi_isDel") != 0 ? null : u;
    }

    /**
     * The account of mi_id when the request comes from its bound device (a request without mi_mac
     * is taken as from it); null when unknown or bound elsewhere: answer with {@link #loggedOut}.
     */
    public static JsonObject sessionUser(Store store, StubServer.Request r) {
        JsonObject u = user(store, r.param("mi_id"));
        return u != null && sameDevice(u, r) ? u : null;
    }

    /** Code "404": the app clears the session and returns to the login screen. */
    public static JsonObject loggedOut() {
        return StubServer.reply("404", "账号已在其他设备登录，请重新登录");
    }

    public static boolean checkPassword(JsonObject user, String password) {
        return Store.passwordHash(Store.str(user, "mi_Salt"), password).equals(Store.str(user, "mi_userpass"));
    }

    /** Stores password under a new salt. */
    public static void setPassword(JsonObject user, String password) {
        StringBuilder salt = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            salt.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(RANDOM.nextInt(31)));
        }
        user.addProperty("mi_Salt", salt.toString());
        user.addProperty("mi_userpass", Store.passwordHash(salt.toString(), password));
    }

    private static boolean sameDevice(JsonObject user, StubServer.Request r) {
        String mac = r.param("mi_mac");
        String bound = Store.str(user, "mi_mac");
        return mac.isEmpty() || bound.isEmpty() || mac.equals(bound);
    }
}
