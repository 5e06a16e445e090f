// Stand-in for the app's HTTP server: offline training sign in and sign out.
package com.dalvebex.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * On-site training attendance (offline/ioffline.asmx/*), sent by OfflineTrainingTipsActivity after
 * the code of a session was scanned (OfflineTrainingActivity). Seed: stubs/resources/seed/offline.json.
 * <p>
 * A session is a row of the training area's training_plans with tp_class 1 (on site), open until
 * its tp_end. offline_admin_checks holds the administrator's checks on site (tp_id, mim_id, mi_id,
 * check_time, lat, long, location, ip); offline_attendance one row per person, session and round
 * (tp_id, mi_id, round = the code's SignInCount, sign_in_time/lat/long/location/ip and the same
 * sign_out_* fields, sign_out_time "" while signed in).
 * <p>
 * Rules: only a responsible person (users.mim_id = m_id) of the session's enterprise can check it;
 * people sign in only to a session of their own enterprise that an administrator has checked; the
 * code's Time plus SignInTime minutes is when it expires (SignInTime 0: it does not); a round is
 * signed in once and signed out once, and signing out needs the sign in of that round. Every record
 * needs the position (lat/long numbers). Replies are StateBean's {code, msg}.
 */
public class OfflineEndpoints implements Endpoints {

    private static final String O = "offline/ioffline.asmx/";
    private static final String[] TIME_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm"};

    @Override
    public void register(StubServer server) {
        Store s = server.store();
        server.on(O + "AdminCheck", r -> adminCheck(s, r));
        server.on(O + "SignIn", r -> signIn(s, r));
        server.on(O + "SignOut", r -> signOut(s, r));
    }

    /** Params tp_id, ip, m_id (the administrator's mim_id), long, lat, location. */
    static JsonObject adminCheck(Store s, StubServer.Request r) {
        JsonObject plan = session(s, r.param("tp_id"));
        if (plan == null) {
            return StubServer.reply("201", "未找到该线下培训");
        }
        JsonObject admin = r.param("m_id").matches("0*") ? null
                : s.find("users", u -> Store.str(u, "mim_id").equals(r.param("m_id")) && Store.num(u, "mi_isDel") == 0);
        if (admin == null || Store.num(admin, "mi_enterprise") != Store.num(plan, "tp_enterprise")) {
            return StubServer.reply("201", "您不是本次培训的管理员，无权验证");
        }
        if (!hasPosition(r)) {
            return StubServer.reply("201", "未获取到位置信息，请重新扫码");
        }
        if (s.find("offline_admin_checks", c -> Store.str(c, "tp_id").equals(Store.str(plan, "tp_id"))
                && Store.str(c, "mim_id").equals(r.param("m_id"))) != null) {
            return StubServer.ok("您已完成本次培训的管理员验证");
        }
        JsonObject row = new JsonObject();
        row.addProperty("tp_id", Store.num(plan, "tp_id"));
        row.addProperty("mim_id", Store.num(admin, "mim_id"));
        row.addProperty("mi_id", Store.num(admin, "mi_id"));
        row.addProperty("check_time", format(new Date()));
        row.addProperty("lat", r.param("lat"));
        row.addProperty("long", r.param("long"));
        row.addProperty("location", r.param("location"));
        row.addProperty("ip", r.param("ip"));
        s.insert("offline_admin_checks", "id", row);
        return StubServer.ok("管理员验证成功，" + Store.str(plan, "tp_name") + "已开始签到");
    }

    /** Params tp_id, ip, m_id (mi_id), enterpriseId, SignInTime, SignInCount, Time, long, lat, location. */
    static JsonObject signIn(Store s, StubServer.Request r) {
        Object checked = check(s, r);
        if (checked instanceof JsonObject) {
            return (JsonObject) checked;
        }
        String[] key = (String[]) checked;
        if (attendance(s, key) != null) {
            return StubServer.reply("201", "您已签到，请勿重复签到");
        }
        JsonObject row = new JsonObject();
        row.addProperty("tp_id", Long.parseLong(key[0]));
        row.addProperty("mi_id", Long.parseLong(key[1]));
        row.addProperty("round", Long.parseLong(key[2]));
        record(row, "sign_in_", r);
        row.addProperty("sign_out_time", "");
        s.insert("offline_attendance", "id", row);
        return StubServer.ok("签到成功");
    }

    /** The same params as SignIn. */
    static JsonObject signOut(Store s, StubServer.Request r) {
        Object checked = check(s, r);
        if (checked instanceof JsonObject) {
            return (JsonObject) checked;
        }
        JsonObject row = attendance(s, (String[]) checked);
        if (row == null) {
            return StubServer.reply("201", "您尚未签到，不能签退");
        }
        if (!Store.str(row, "sign_out_time").isEmpty()) {
            return StubServer.reply("201", "您已签退，请勿重复签退");
        }
        record(row, "sign_out_", r);
        return StubServer.ok("签退成功");
    }

    /**
     * The checks SignIn and SignOut share: a refusal reply, or the key {tp_id, mi_id, round} of the
     * attendance row.
     */
    private static Object check(Store s, StubServer.Request r) {
        JsonObject plan = session(s, r.param("tp_id"));
        if (plan == null) {
            return StubServer.reply("201", "未找到该线下培训");
        }
        JsonObject user = AccountEndpoints.user(s, r.param("m_id"));
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        if (Store.num(user, "mi_enterprise") != Store.num(plan, "tp_enterprise")
                || !r.param("enterpriseId").equals(Store.str(user, "mi_enterprise"))) {
            return StubServer.reply("201", "您不是本次培训企业的人员");
        }
        if (end(plan).before(new Date())) {
            return StubServer.reply("201", "本次培训已结束");
        }
        Date time = parse(r.param("Time"));
        long round = parseLong(r.param("SignInCount"));
        long minutes = parseLong(r.param("SignInTime"));
        if (time == null || round < 1 || minutes < 0) {
            return StubServer.reply("201", "二维码无效，请扫描培训现场的签到二维码");
        }
        if (minutes > 0 && time.getTime() + minutes * 60_000L < System.currentTimeMillis()) {
            return StubServer.reply("201", "二维码已过期，请重新扫码");
        }
        if (s.find("offline_admin_checks", "tp_id", Store.str(plan, "tp_id")) == null) {
            return StubServer.reply("201", "培训管理员尚未验证，暂不能签到签退");
        }
        if (!hasPosition(r)) {
            return StubServer.reply("201", "未获取到位置信息，请重新扫码");
        }
        return new String[]{Store.str(plan, "tp_id"), Store.str(user, "mi_id"), String.valueOf(round)};
    }

    /** An on-site plan (tp_class 1) by id, or null. */
    private static JsonObject session(Store s, String tpId) {
        JsonObject plan = s.find("training_plans", "tp_id", tpId.trim());
        return plan != null && Store.num(plan, "tp_class") == 1 ? plan : null;
    }

    private static JsonObject attendance(Store s, String[] key) {
        return s.find("offline_attendance", a -> Store.str(a, "tp_id").equals(key[0])
                && Store.str(a, "mi_id").equals(key[1]) && Store.str(a, "round").equals(key[2]));
    }

    private static void record(JsonObject row, String prefix, StubServer.Request r) {
        row.addProperty(prefix + "time", format(new Date()));
        row.addProperty(prefix + "lat", r.param("lat"));
        row.addProperty(prefix + "long", r.param("long"));
        row.addProperty(prefix + "location", r.param("location"));
        row.addProperty(prefix + "ip", r.param("ip"));
    }

    private static boolean hasPosition(StubServer.Request r) {
        try {
            Double.parseDouble(r.param("lat"));
            Double.parseDouble(r.param("long"));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The end of the plan's deadline: tp_supplement for tp_type 1, else tp_end (open when unreadable). */
    private static Date end(JsonObject plan) {
        Date end = parse(Store.str(plan, Store.num(plan, "tp_type") == 1 ? "tp_supplement" : "tp_end"));
        return end != null ? end : new Date(Long.MAX_VALUE);
    }

    private static Date parse(String text) {
        for (String pattern : TIME_FORMATS) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
            f.setLenient(false);
            try {
                return f.parse(text.trim());
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
    }
}
