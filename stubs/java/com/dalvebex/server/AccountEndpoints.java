// Stand-in for the app's HTTP server: the account area (log in, version check and report), with
// the user look-ups and password/session rules the other areas share.
package com.dalvebex.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Users live in the "users" collection (see {@link Store}). A user logs in with the phone number
 * or the ID-card number; the device id (mi_mac) sent at login is bound to the account, and a
 * request from another device for that account gets code "404" (the app then logs out).
 */
public class AccountEndpoints implements Endpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.on("User/User_Login.asmx/Login", r -> login(store, r));
        server.on("News/News.asmx/CheckVersion", r -> checkVersion(store, r));
        server.on("News/News.asmx/ReportVersion", r -> reportVersion(store, r));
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
