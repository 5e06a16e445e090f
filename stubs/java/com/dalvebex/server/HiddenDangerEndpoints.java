// Stand-in for the app's HTTP server: hidden dangers: reports, rectifications, confirmation and approval.
package com.dalvebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Collection "hidden_dangers", one row per reported danger, fields named as the app's beans
 * (HiddenDangerRectificationBean.DataDTO, RectificationListBean.DataDTO):
 * <ul>
 * <li>hdr_id (number), hdr_enterprise, hdr_createUserId / hdr_createUser, hdr_affiliateId /
 * hdr_affiliate (reporter and his department), hdr_createDate ("yyyy-MM-dd HH:mm:ss");</li>
 * <li>site_car_id, site_car_text, site_car_type (0 vehicle, 1 site) and <b>ci_id</b>: the vehicle
 * (cars.ci_id) when site_car_type is 0, else 0; hdr_frequency (the inspection menu),
 * securityCheck_id/_text, checkItems_id/_text, inspectionContent_id/_text: the check item;</li>
 * <li><b>hdr_state</b>: 0 reported (awaiting confirmation), 1 confirmed (awaiting rectification),
 * 2 rectified (awaiting review), 3 closed. Open = 0, 1 or 2: a car's hidden-danger count is the
 * number of its rows with ci_id = car and hdr_state &lt; 3;</li>
 * <li>the report: hdr_count (text), hdr_audio, hdr_picone/two/three (URLs or server paths),
 * hdr_description (the check item's description);</li>
 * <li>the confirmation: hdr_level / hdr_level_text (hidden_levels.d_id / d_name), hdr_period (the
 * deadline "yyyy-MM-dd HH:mm:ss", "" before confirmation), htr_way (0 rectify by the deadline, 1
 * out of service until rectified), ascription_affiliateId / ascription_affiliate (department in
 * charge), person_id / person_name (person in charge), confirm_person, confirm_content,
 * confirm_date;</li>
 * <li>the rectification: htr_createUserId / htr_createUser, htr_affiliateId / htr_affiliate,
 * htr_createDate, htr_count, htr_audio, htr_picone/two/three;</li>
 * <li>the review: review_person / review_person_text, review_date;</li>
 * <li>kept in step for the inspection area (InspectionEndpoints reads "state" before hdr_state):
 * <b>state</b>, the code the app shows per danger (HiddenQueryLiseBean.HiddenDanger): 0 reported,
 * 1 rectify by the deadline, 2 out of service, 3 awaiting review, 4 closed; and <b>DeadLineDate</b>
 * (= hdr_period while state is 1 or 2, else "").</li>
 * </ul>
 * Collection "hidden_levels": the danger levels offered on confirmation (d_id, d_name, d_sort...).
 * Seed: /seed/hidden.json (its own enterprise 2595 with three users, levels, some dangers).
 */
public class HiddenDangerEndpoints implements Endpoints {

    static final String DANGERS = "hidden_dangers";
    static final String LEVELS = "hidden_levels";
    private static final String BASE = "hidden_danger_report/hidden_danger.asmx/";

    private static final String[] INT_FIELDS = {"hdr_id", "hdr_enterprise", "hdr_createUserId", "hdr_affiliateId",
            "ascription_affiliateId", "site_car_id", "site_car_type", "hdr_frequency", "securityCheck_id",
            "checkItems_id", "inspectionContent_id", "hdr_state", "htr_createUserId", "htr_affiliateId", "hdr_level",
            "review_person", "htr_way", "person_id", "ci_id"};
    private static final String[] TEXT_FIELDS = {"hdr_createUser", "hdr_affiliate", "ascription_affiliate",
            "hdr_createDate", "site_car_text", "securityCheck_text", "checkItems_text", "inspectionContent_text",
            "hdr_audio", "hdr_picone", "hdr_pictwo", "hdr_picthree", "hdr_count", "hdr_description",
            "htr_createUser", "htr_affiliate", "htr_createDate", "htr_audio", "htr_picone", "htr_pictwo",
            "htr_picthree", "htr_count", "htr_description", "hdr_level_text", "hdr_period", "review_person_text",
            "review_date", "confirm_person", "confirm_content", "confirm_date", "person_name", "hdr_bak",
            "hdr_bak1", "hdr_bak2"};

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        for (JsonObject row : store.list(DANGERS)) {
            sync(row);
        }
        drawFiles(store);
        server.on(BASE + "hidden_report", r -> report(store, r));
        server.on(BASE + "GetHiddenDangerList", r -> openList(store, r));
        server.on(BASE + "hidden_review", r -> review(store, r));
        server.on(BASE + "hidden_reportInformation", r -> detail(store, r));
        server.on(BASE + "hidden_rectificationInformation", r -> rectificationList(store, r));
        server.on(BASE + "hidden_rectificationUpdate", r -> rectify(store, r));
        server.on(BASE + "hidden_approval", r -> approvalList(store, r));
        server.on(BASE + "hidden_review_new", r -> confirm(store, r));
        server.on("User/User_Login.asmx/GetEnterpriseAffiliate", r -> affiliates(store, r));
        server.on("User/User_Login.asmx/GetAffiliateUsers", r -> affiliateUsers(store, r));
    }

    /** hidden_report: a new danger (state 0) on a check item; reply HiddenDangerReportBean {code,msg,id}. */
    static JsonObject report(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        if (r.param("hdr_count").trim().isEmpty() && r.param("hdr_audio").isEmpty()) {
            return StubServer.reply("201", "文字说明和录音至少有一个");
        }
        if (pictures(r, "hdr_") == 0) {
            return StubServer.reply("201", "至少上传一张现场照片");
        }
        if (number(r.param("site_car_id")) == 0) {
            return StubServer.reply("201", "请先扫描车辆或场站二维码");
        }
        JsonObject row = new JsonObject();
        long enterprise = number(r.param("hdr_enterprise"));
        row.addProperty("hdr_enterprise", enterprise != 0 ? enterprise : Store.num(user, "mi_enterprise"));
        row.addProperty("hdr_createUserId", Store.num(user, "mi_id"));
        row.addProperty("hdr_createUser", Store.str(user, "mi_name"));
        long affiliate = number(r.param("hdr_affiliateId"));
        if (affiliate == 0) {
            affiliate = Store.num(user, "mi_affiliate");
        }
        row.addProperty("hdr_affiliateId", affiliate);
        row.addProperty("hdr_affiliate", affiliateName(store, Store.num(row, "hdr_enterprise"), affiliate));
        row.addProperty("hdr_createDate", format(new Date()));
        for (String f : new String[]{"site_car_id", "site_car_type", "securityCheck_id", "checkItems_id",
                "inspectionContent_id"}) {
            row.addProperty(f, number(r.param(f)));
        }
        row.addProperty("hdr_frequency", number(r.param("hdr_frequency")));
        row.addProperty("ci_id", Store.num(row, "site_car_type") == 0 ? Store.num(row, "site_car_id") : 0);
        for (String f : new String[]{"site_car_text", "securityCheck_text", "checkItems_text",
                "inspectionContent_text", "hdr_audio", "hdr_picone", "hdr_pictwo", "hdr_picthree"}) {
            row.addProperty(f, r.param(f));
        }
        row.addProperty("hdr_count", r.param("hdr_count").trim());
        row.addProperty("hdr_description", r.param("htr_description"));
        row.addProperty("hdr_state", 0);
        row.addProperty("hdr_period", "");
        sync(row);
        store.insert(DANGERS, "hdr_id", row);
        JsonObject reply = StubServer.ok("");
        reply.addProperty("id", Store.str(row, "hdr_id"));
        return reply;
    }

    /**
     * GetHiddenDangerList: the open dangers of one vehicle or site (siteCarId, siteCarType) in the
     * user's enterprise, oldest first; reply HiddenQueryLiseBean (int code, PascalCase data).
     */
    static JsonObject openList(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        String id = r.param("siteCarId");
        String type = r.param("siteCarType").isEmpty() ? "0" : r.param("siteCarType");
        JsonArray data = new JsonArray();
        for (JsonObject row : store.findAll(DANGERS, d -> Store.str(d, "site_car_id").equals(id)
                && Store.str(d, "site_car_type").equals(type) && Store.num(d, "hdr_state") < 3
                && Store.num(d, "hdr_enterprise") == Store.num(user, "mi_enterprise"))) {
            JsonObject o = new JsonObject();
            o.addProperty("HiddenDangerId", Store.num(row, "hdr_id"));
            // 0 awaiting approval, 1 rectify by the deadline, 2 out of service, 3 awaiting review
            o.addProperty("HiddenDanger", code(row));
            o.addProperty("ReportAffiliateId", Store.num(row, "hdr_affiliateId"));
            o.addProperty("ReportAffiliateName", Store.str(row, "hdr_affiliate"));
            o.addProperty("ReportPersonId", Store.num(row, "hdr_createUserId"));
            o.addProperty("ReportPersonName", Store.str(row, "hdr_createUser"));
            o.addProperty("PersonId", Store.num(row, "person_id"));
            o.addProperty("PersonName", Store.str(row, "person_name"));
            if (!Store.str(row, "hdr_period").isEmpty()) {
                o.addProperty("DeadLineDate", Store.str(row, "hdr_period"));
            }
            o.addProperty("IsDeadLineExpire", expired(row));
            o.add("HiddenDangerReportModel", bean(row));
            JsonObject car = Store.num(row, "ci_id") == 0 ? null : store.find("cars", "ci_id", Store.str(row, "ci_id"));
            o.addProperty("Manual", Store.num(car, "manual"));
            o.addProperty("CI_DEL", Store.num(car, "ci_del"));
            data.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "查询成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * hidden_review: hdr_state "3" closes an open danger (the review passed, or the item was
     * found in order on a later inspection); "1" confirms a reported one with hdr_level and
     * hdr_period in days. Reply HiddenDangerApprovalBean {code,msg}.
     */
    static JsonObject review(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject row = danger(store, user, r.param("hdr_id"));
        if (row == null) {
            return StubServer.reply("201", "隐患不存在");
        }
        long state = Store.num(row, "hdr_state");
        if (state == 3) {
            return StubServer.reply("201", "该隐患已复查完成");
        }
        if (r.param("hdr_state").equals("3")) {
            row.addProperty("hdr_state", 3);
            row.addProperty("review_person", Store.num(user, "mi_id"));
            row.addProperty("review_person_text", Store.str(user, "mi_name"));
            row.addProperty("review_date", format(new Date()));
            sync(row);
            return StubServer.ok("复查成功");
        }
        if (r.param("hdr_state").equals("1") && state == 0) {
            return confirmRow(store, user, row, r, Store.num(user, "mi_affiliate"), Store.num(row, "hdr_createUserId"));
        }
        return StubServer.reply("201", "隐患状态不允许此操作");
    }

    /** hidden_review_new: confirms a reported danger (state 0) and assigns it. */
    static JsonObject confirm(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject row = danger(store, user, r.param("hdr_id"));
        if (row == null) {
            return StubServer.reply("201", "隐患不存在");
        }
        if (Store.num(row, "hdr_state") != 0) {
            return StubServer.reply("201", "该隐患已审核");
        }
        return confirmRow(store, user, row, r, number(r.param("affiiliateId")), number(r.param("personId")));
    }

    private static JsonObject confirmRow(Store store, JsonObject user, JsonObject row, StubServer.Request r,
                                         long affiliate, long personId) {
        long days = number(r.param("hdr_period"));
        if (days <= 0) {
            return StubServer.reply("201", "请输入隐患期限");
        }
        JsonObject level = store.find(LEVELS, "d_id", r.param("hdr_level"));
        if (level == null) {
            return StubServer.reply("201", "请选择隐患等级");
        }
        long enterprise = Store.num(row, "hdr_enterprise");
        String department = affiliateName(store, enterprise, affiliate);
        if (affiliate != 0 && department.isEmpty()) {
            return StubServer.reply("201", "部门/车队不存在");
        }
        JsonObject person = AccountEndpoints.user(store, String.valueOf(personId));
        if (person == null || Store.num(person, "mi_enterprise") != enterprise) {
            return StubServer.reply("201", "请选择整改负责人");
        }
        Calendar deadline = Calendar.getInstance();
        deadline.add(Calendar.DAY_OF_MONTH, (int) days);
        row.addProperty("hdr_state", 1);
        row.addProperty("hdr_level", Store.num(level, "d_id"));
        row.addProperty("hdr_level_text", Store.str(level, "d_name"));
        row.addProperty("hdr_period", format(deadline.getTime()));
        row.addProperty("htr_way", r.param("htr_way").equals("1") ? 1 : 0);
        row.addProperty("ascription_affiliateId", affiliate);
        row.addProperty("ascription_affiliate", department);
        row.addProperty("person_id", personId);
        row.addProperty("person_name", Store.str(person, "mi_name"));
        row.addProperty("confirm_person", Store.str(user, "mi_name"));
        row.addProperty("confirm_content", r.param("confirm_content"));
        row.addProperty("confirm_date", format(new Date()));
        sync(row);
        return StubServer.ok("审核成功");
    }

    /** hidden_reportInformation: one danger with the levels; reply HiddenDangerRectificationBean. */
    static JsonObject detail(Store store, StubServer.Request r) {
        JsonObject user = userByMac(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject row = danger(store, user, r.param("hdr_id"));
        if (row == null) {
            return StubServer.reply("201", "隐患不存在");
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", bean(row));
        List<JsonObject> levels = new ArrayList<>(store.findAll(LEVELS, l -> Store.num(l, "d_enterprise_cloud") == 0
                || Store.num(l, "d_enterprise_cloud") == Store.num(row, "hdr_enterprise")));
        levels.sort((a, b) -> Long.compare(Store.num(a, "d_sort"), Store.num(b, "d_sort")));
        reply.add("level", Store.copies(levels));
        return reply;
    }

    /**
     * hidden_rectificationInformation: the dangers of one site or vehicle (site_car_id, type) of
     * the enterprise that await rectification (1) or review (2); reply RectificationListBean.
     */
    static JsonObject rectificationList(Store store, StubServer.Request r) {
        JsonObject user = userByMac(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        String id = r.param("site_car_id");
        String type = r.param("type").isEmpty() ? "0" : r.param("type");
        long enterprise = Store.num(user, "mi_enterprise");
        JsonArray data = new JsonArray();
        for (JsonObject row : store.findAll(DANGERS, d -> Store.str(d, "site_car_id").equals(id)
                && Store.str(d, "site_car_type").equals(type) && Store.num(d, "hdr_enterprise") == enterprise
                && (Store.num(d, "hdr_state") == 1 || Store.num(d, "hdr_state") == 2))) {
            data.add(bean(row));
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * hidden_rectificationUpdate: the rectification evidence of a confirmed danger (state 1, or 2
     * to amend it before the review); the danger then awaits review. Reply {code,msg,id}.
     */
    static JsonObject rectify(Store store, StubServer.Request r) {
        JsonObject user = userByMac(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject row = danger(store, user, r.param("hdr_id"));
        if (row == null) {
            return StubServer.reply("201", "隐患不存在");
        }
        long state = Store.num(row, "hdr_state");
        if (state == 0) {
            return StubServer.reply("201", "隐患尚未审核，不能整改");
        }
        if (state == 3) {
            return StubServer.reply("201", "该隐患已整改完成");
        }
        if (r.param("htr_count").trim().isEmpty() && r.param("htr_audio").isEmpty()) {
            return StubServer.reply("201", "文字说明和录音至少有一个");
        }
        if (pictures(r, "htr_") == 0) {
            return StubServer.reply("201", "至少上传一张现场照片");
        }
        long userId = number(r.param("htr_createUserId"));
        row.addProperty("htr_createUserId", userId != 0 ? userId : Store.num(user, "mi_id"));
        row.addProperty("htr_createUser", r.param("htr_createUser").isEmpty() ? Store.str(user, "mi_name") : r.param("htr_createUser"));
        row.addProperty("htr_affiliateId", number(r.param("htr_affiliateId")));
        row.addProperty("htr_affiliate", r.param("htr_affiliate"));
        row.addProperty("htr_createDate", format(new Date()));
        for (String f : new String[]{"htr_audio", "htr_picone", "htr_pictwo", "htr_picthree"}) {
            row.addProperty(f, r.param(f));
        }
        row.addProperty("htr_count", r.param("htr_count").trim());
        row.addProperty("hdr_state", 2);
        sync(row);
        JsonObject reply = StubServer.ok("");
        reply.addProperty("id", Store.str(row, "hdr_id"));
        return reply;
    }

    /** hidden_approval: the enterprise's open dangers, newest first; reply HiddenDangerApprovalBean. */
    static JsonObject approvalList(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        long enterprise = Store.num(user, "mi_enterprise");
        List<JsonObject> rows = store.findAll(DANGERS, d -> Store.num(d, "hdr_enterprise") == enterprise
                && Store.num(d, "hdr_state") < 3);
        rows.sort((a, b) -> Long.compare(Store.num(b, "hdr_id"), Store.num(a, "hdr_id")));
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(bean(row));
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /** GetEnterpriseAffiliate: the departments of the user's enterprise (EnterpriseAffiliateBean). */
    static JsonObject affiliates(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonArray data = new JsonArray();
        JsonObject enterprise = store.find("enterprises", "id", Store.str(user, "mi_enterprise"));
        if (enterprise != null && enterprise.has("affiliates")) {
            for (JsonElement e : enterprise.getAsJsonArray("affiliates")) {
                data.add(pair(Store.str(e.getAsJsonObject(), "c_id"), Store.str(e.getAsJsonObject(), "c_name")));
            }
        }
        return intReply(data);
    }

    /** GetAffiliateUsers: the people of one department of the user's enterprise. */
    static JsonObject affiliateUsers(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonArray data = new JsonArray();
        for (JsonObject u : store.findAll("users", u -> Store.num(u, "mi_isDel") == 0
                && Store.num(u, "mi_enterprise") == Store.num(user, "mi_enterprise")
                && Store.str(u, "mi_affiliate").equals(r.param("affiliateId")))) {
            data.add(pair(Store.str(u, "mi_id"), Store.str(u, "mi_name")));
        }
        return intReply(data);
    }

    private static JsonObject intReply(JsonArray data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "查询成功");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject pair(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** The danger hdr_id of the user's enterprise, or null. */
    private static JsonObject danger(Store store, JsonObject user, String hdrId) {
        JsonObject row = store.find(DANGERS, "hdr_id", hdrId.trim());
        return row != null && Store.num(row, "hdr_enterprise") == Store.num(user, "mi_enterprise") ? row : null;
    }

    /** The account bound to the request's device id (mi_mac), for the endpoints sent without mi_id. */
    private static JsonObject userByMac(Store store, StubServer.Request r) {
        String mac = r.param("mi_mac");
        return mac.isEmpty() ? null : store.find("users", u -> mac.equals(Store.str(u, "mi_mac"))
                && Store.num(u, "mi_isDel") == 0);
    }

    /** A row in the beans' shape: every field present, numbers as numbers, texts "" when unset. */
    static JsonObject bean(JsonObject row) {
        JsonObject o = new JsonObject();
        for (String f : INT_FIELDS) {
            o.addProperty(f, Store.num(row, f));
        }
        for (String f : TEXT_FIELDS) {
            o.addProperty(f, Store.str(row, f));
        }
        return o;
    }

    /** HiddenDanger's code: 0 reported, 1 by the deadline, 2 out of service, 3 awaiting review, 4 closed. */
    private static long code(JsonObject row) {
        long state = Store.num(row, "hdr_state");
        return state == 0 ? 0 : state == 1 ? 1 + Store.num(row, "htr_way") : state == 2 ? 3 : 4;
    }

    /** Sets the derived fields "state" and "DeadLineDate" from hdr_state, htr_way and hdr_period. */
    private static void sync(JsonObject row) {
        long code = code(row);
        row.addProperty("state", code);
        row.addProperty("DeadLineDate", code == 1 || code == 2 ? Store.str(row, "hdr_period") : "");
    }

    private static boolean expired(JsonObject row) {
        String period = Store.str(row, "hdr_period");
        if (Store.num(row, "hdr_state") != 1 || period.isEmpty()) {
            return false;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(period).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private static int pictures(StubServer.Request r, String prefix) {
        int n = 0;
        for (String f : new String[]{"picone", "pictwo", "picthree"}) {
            if (!r.param(prefix + f).trim().isEmpty()) {
                n++;
            }
        }
        return n;
    }

    private static String affiliateName(Store store, long enterpriseId, long affiliateId) {
        JsonObject enterprise = store.find("enterprises", "id", String.valueOf(enterpriseId));
        if (enterprise != null && enterprise.has("affiliates")) {
            for (JsonElement e : enterprise.getAsJsonArray("affiliates")) {
                if (Store.num(e.getAsJsonObject(), "c_id") == affiliateId) {
                    return Store.str(e.getAsJsonObject(), "c_name");
                }
            }
        }
        return "";
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** Draws the seed dangers' pictures and voice notes that the store does not hold yet. */
    private static void drawFiles(Store store) {
        for (JsonObject row : store.list(DANGERS)) {
            for (String f : new String[]{"hdr_picone", "hdr_pictwo", "hdr_picthree", "htr_picone", "htr_pictwo", "htr_picthree"}) {
                String path = Store.str(row, f);
                if (!path.isEmpty() && !path.startsWith("http") && store.file(path) == null) {
                    store.putFile(path, "image/png", photo(Store.num(row, "hdr_id") + f.hashCode(), f.startsWith("htr")));
                }
            }
            for (String f : new String[]{"hdr_audio", "htr_audio"}) {
                String path = Store.str(row, f);
                if (!path.isEmpty() && !path.startsWith("http") && store.file(path) == null) {
                    store.putFile(path, "audio/wav", silence());
                }
            }
        }
    }

    /** A 320x240 site photo: a wall, and a red warning sign (before) or a green tick (after). */
    static byte[] photo(long seed, boolean after) {
        int w = 320;
        int h = 240;
        int wall = 0x8A9199 + (int) (Math.abs(seed) % 6) * 0x050505;
        return Pictures.draw(w, h, (x, y) -> {
            int c = y > 180 ? 0x4A4038 : wall;
            int dx = x - 160;
            int dy = y - 100;
            if (after) {
                boolean down = dx >= -40 && dx <= -10 && Math.abs((dx + 40) - dy) < 6;
                boolean up = dx >= -10 && dx <= 50 && Math.abs((dx + 10) + (dy - 30)) < 6;
                if (down || up) {
                    c = 0x2E9E4A;
                }
            } else if (dy > -60 && dy < 40 && Math.abs(dx) * 100 < (dy + 60) * 60) {
                c = Math.abs(dx) < 5 && dy > -30 && dy < 20 ? 0x202020 : 0xD83A2E;
            }
            return c;
        });
    }

    /** One second of silence as 8 kHz 16-bit mono WAV. */
    static byte[] silence() {
        int samples = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeLe(out, 36 + samples * 2, 4);
        writeAscii(out, "WAVEfmt ");
        writeLe(out, 16, 4);
        writeLe(out, 1, 2);
        writeLe(out, 1, 2);
        writeLe(out, 8000, 4);
        writeLe(out, 16000, 4);
        writeLe(out, 2, 2);
        writeLe(out, 16, 2);
        writeAscii(out, "data");
        writeLe(out, samples * 2, 4);
        out.write(new byte[samples * 2], 0, samples * 2);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    private static void writeLe(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i) & 0xff);
        }
    }
}
