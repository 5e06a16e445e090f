// Stand-in for the app's HTTP server: vehicles, sites, daily and special inspections, clocking on and off, three checks, risk notices.
package com.dalvebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Endpoint groups car/carInformation.asmx (the car list, search, state, enable/disable: the
 * vehicle archive endpoints of that group belong to the records area), commuting/commuting_records.asmx
 * (clocking on and off, three checks, site checks, monthly statistics, departure verification),
 * safetyCheck/securityCheck.asmx (check lists, major-risk notices) and User/User_Login.asmx/WriteLog.
 * <p>
 * Collections (seed: /seed/inspection.json):
 * <ul>
 * <li><b>cars</b>: one row per vehicle, in the field names of CarSwitchOneBean.DataDTO:
 * ci_id (number), ci_number (plate), ci_name (model), ci_type, ci_typeName, ci_affiliate,
 * ci_affiliate_text, ci_industry (1 dangerous goods, 2 general freight, 3 passengers),
 * ci_industry_text, ci_license, ci_state, ci_del (1 = stopped), manual (1 = stopped or started by
 * hand, 0 = by the hidden-danger rules), ci_phone, ci_responsibility (name of the responsible
 * person), ci_enterprise, ci_enterprise_text, ci_creatname, ci_creatdate (yyyy-MM-ddTHH:mm:ss),
 * ci_warrant, ci_province/city/area_id and _text, and archive fields (ci_brand, ci_bodyColor,
 * ci_engineNo, ci_owner, ci_address, ci_usedNature, ci_seatingCapacity, ci_weight,
 * ci_yearCheckDate, ci_yearCheckExpirationDate, ci_carImage). The hidden-danger fields the app
 * reads (HiddenDanger, IsDeadLineExpire, DeadLineDate, AutoHandle, IsEnable,
 * HasUnFinishHiddenDanger) are not stored: they are worked out from "hidden_dangers" on each reply.</li>
 * <li><b>hidden_dangers</b> (filled by the hidden-danger area; only read here): a row belongs to a
 * car by ci_id (or site_car_id with site_car_type "0"; a site by site_car_id with site_car_type
 * "1"), its state (or hdr_state) is 0 reported, 1 rectify by a deadline, 2 rectify out of
 * service, 3 awaiting review; any other state is closed. hdr_id names it, inspectionContent_id ties
 * it to a check-list item, DeadLineDate (or deadline / hdr_deadline) is the deadline of state 1,
 * hdr_createDate (or createDate) the day it was reported.</li>
 * <li><b>sites</b>: si_id, si_name, si_enterprise, si_affiliate, si_affiliate_text, si_address.</li>
 * <li><b>check_types</b>: sc_id, menu ("0" daily, "1" special), stcu_type_text.</li>
 * <li><b>check_items</b>: item_id, type ("0" vehicle, "1" site), menus (array of menus it is used
 * in), title, content [{id, title, consequence}].</li>
 * <li><b>inspection_settings</b>: per enterprise cc_photograph ("0" = at least one photo),
 * isVehicleThreeCheck ("0" off), autoHandle (1 = a car stopped by the rules may still go).
 * <b>verification_settings</b>: dc_enterprise, dc_affiliate (0 = whole enterprise), state ("0" = the
 * departure QR is verified). <b>driver_notices</b>: enterprise, content.</li>
 * <li><b>risk_items</b>: major-risk items in the PascalCase of AdvancedRiskSecurityBean (Id,
 * IndustryId, IndustryName, WarningItem, WarningSituation, IsEnabled) with details [{Id,
 * DetermineCondition, RightChiose, IsEnabled, CreationTime, informings [{Id, SelectionCaseId,
 * SelectionCase, InformingContent, CreationTime}]}].</li>
 * <li><b>commuting</b>: vehicle records in the vi_ names of CheckWorkingBean.DataDTO (vi_id, vi_ci,
 * vi_number, vi_name, vi_responsibility, vi_affiliate, vi_personid, vi_person, vi_kilometre,
 * vi_picone..three, vi_type 0 daily / 1 special, vi_locationdi, vi_enterprise, vi_date_star,
 * vi_date_end = 1970-01-01T00:00:00 while on duty, vi_scan/vi_adopt = departure verification,
 * vi_situation, vi_xlocationdi, vi_xpicone..three) plus three_check (1 for three-check records),
 * stage (1 before departure done, 2 in-drive check done, 3 returned), xcz_date, xcz_locationdi,
 * xcz_picone..three, warningItemId, warningItemUserChiosesJson.</li>
 * <li>Added here: <b>site_checks</b> (si_* of siteconfirmation plus si_id, si_date),
 * <b>verifications</b> (di_* of vehicle_inspection plus di_date), <b>app_logs</b> (WriteLog).</li>
 * </ul>
 * Requests carrying mi_id (or vi_personid / si_personid) act for that account; those carrying only
 * mi_mac act for the account bound to that device. An account bound to another device gets "404".
 */
public class InspectionEndpoints implements Endpoints {

    static final String OPEN_END = "1970-01-01T00:00:00";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final List<String> OPEN_STATES = Arrays.asList("0", "1", "2", "3");

    @Override
    public void register(StubServer server) {
        Store s = server.store();
        String car = "car/carInformation.asmx/";
        server.on(car + "carinformation", r -> carList(s, r, null));
        server.on(car + "carSearch", r -> carList(s, r, r.param("ci_number_name").trim()));
        server.on(car + "carstate", r -> switchCar(s, r));
        server.on(car + "bool_hidden_danger", r -> dangerCount(s, r));
        server.on(car + "carRefresh", r -> carRefresh(s, r));
        server.on(car + "car_state_query", r -> carStateQuery(s, r));
        String com = "commuting/commuting_records.asmx/";
        server.on(com + "judgecommuting", r -> judgeCommuting(s, r));
        server.on(com + "whether_verification", r -> verification(s, r));
        server.on(com + "GetPersonTrainingState", r -> personState(s, r));
        server.on(com + "gotowork", r -> clockOn(s, r, false));
        server.on(com + "VehicleToWork", r -> clockOn(s, r, true));
        server.on(com + "VehicleToWorkNew", r -> r.param("workType").equals("1") ? inDrive(s, r) : clockOn(s, r, true));
        server.on(com + "gooffwork", r -> clockOff(s, r, null));
        server.on(com + "GoOffWorkNew", r -> clockOff(s, r, r.param("vi_id")));
        server.on(com + "siteconfirmation", r -> siteCheck(s, r));
        server.on(com + "vehicle_inspection", r -> verify(s, r));
        server.on(com + "GetCarOnThreeCheck", r -> threeCheckStage(s, r));
        server.on(com + "GetVehicleThreeCheckMonthlyStatistic", r -> monthly(s, r));
        server.on("safetyCheck/securityCheck.asmx/checkData", r -> checkData(s, r));
        server.on("safetyCheck/securityCheck.asmx/GetRiskInformeInventory", r -> riskInventory(s, r));
        server.on("safetyCheck/securityCheck.asmx/GetRiskInformingContent", r -> riskContent(s, r));
        server.on("User/User_Login.asmx/WriteLog", r -> writeLog(s, r));
    }

    // ---- cars ------------------------------------------------------------------------------

    /** Params mi_mac, ci_enterprise, ci_affiliate (mim_id); search: ci_number_name. CarSwitchOneBean. */
    static JsonObject carList(Store s, StubServer.Request r, String search) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        if (!r.param("ci_enterprise").equals(Store.str(user, "mi_enterprise"))) {
            return StubServer.reply("201", "无权查看该企业车辆");
        }
        String key = search == null ? "" : search.toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonObject car : s.list("cars")) {
            if (Store.str(car, "ci_enterprise").equals(r.param("ci_enterprise"))
                    && Store.str(car, "ci_affiliate").equals(r.param("ci_affiliate"))
                    && (key.isEmpty() || Store.str(car, "ci_number").toLowerCase(Locale.ROOT).contains(key)
                    || Store.str(car, "ci_name").toLowerCase(Locale.ROOT).contains(key))) {
                JsonObject row = carView(s, car);
                row.addProperty("SEQ", data.size() + 1);
                data.add(row);
            }
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /** Params mi_mac, ci_id, ci_del ("0" start, "1" stop), manual ("1" by hand). CarSwitchBean. */
    static JsonObject switchCar(Store s, StubServer.Request r) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject car = s.find("cars", "ci_id", r.param("ci_id"));
        if (car == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        if (!Store.str(car, "ci_enterprise").equals(Store.str(user, "mi_enterprise"))) {
            return StubServer.reply("201", "无权操作该车辆");
        }
        String del = r.param("ci_del");
        if (!del.equals("0") && !del.equals("1")) {
            return StubServer.reply("201", "参数错误");
        }
        if (r.param("manual").equals("1") && Store.num(user, "mim_id") == 0) {
            return StubServer.reply("201", "您不是责任人！");
        }
        List<JsonObject> dangers = openDangers(s, "0", Store.str(car, "ci_id"));
        if (del.equals("0") && dangerCode(dangers).equals("2")) {
            return StubServer.reply("201", "车辆存在停运整改隐患，不能启用");
        }
        if (del.equals("0") && expired(dangers)) {
            return StubServer.reply("201", "隐患整改已超期，不能启用");
        }
        if (del.equals("1") && openRecordOfCar(s, Store.str(car, "ci_id")) != null) {
            return StubServer.reply("201", "车辆正在出车中，不能停用");
        }
        car.addProperty("ci_del", Integer.parseInt(del));
        car.addProperty("manual", r.param("manual").equals("1") ? 1 : 0);
        JsonObject reply = StubServer.ok(del.equals("0") ? "车辆启用成功" : "车辆停用成功");
        JsonArray data = new JsonArray();
        data.add(carView(s, car));
        reply.add("data", data);
        return reply;
    }

    /** Params mi_mac, ci_id: StateBean.count = the car's open hidden dangers. */
    static JsonObject dangerCount(Store s, StubServer.Request r) {
        if (deviceUser(s, r) == null) {
            return AccountEndpoints.loggedOut();
        }
        if (s.find("cars", "ci_id", r.param("ci_id")) == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.addProperty("count", openDangers(s, "0", r.param("ci_id")).size());
        return reply;
    }

    /** Params mi_mac, ci_id: CarRefreshBean.ci_del = 0 when the car may go out now, else 1. */
    static JsonObject carRefresh(Store s, StubServer.Request r) {
        if (deviceUser(s, r) == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject car = s.find("cars", "ci_id", r.param("ci_id"));
        if (car == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        JsonObject reply = StubServer.ok("刷新成功");
        reply.addProperty("ci_del", usable(s, car) ? 0 : 1);
        return reply;
    }

    /** Param ci_id: CarStateBean. */
    static JsonObject carStateQuery(Store s, StubServer.Request r) {
        JsonObject car = s.find("cars", "ci_id", r.param("ci_id"));
        if (car == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        List<JsonObject> dangers = openDangers(s, "0", Store.str(car, "ci_id"));
        JsonObject data = new JsonObject();
        data.addProperty("hiddenDanger", Integer.parseInt(dangerCode(dangers)));
        data.addProperty("isDeadLineExpire", expired(dangers) ? 1 : 0);
        data.addProperty("autoHandle", autoHandle(s, car));
        data.addProperty("isEnable", Store.num(car, "ci_del") == 0 ? 1 : 0);
        data.addProperty("hasUnFinishHiddenDanger", dangers.isEmpty() ? 0 : 1);
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /** The car row with the hidden-danger fields the list beans read. */
    private static JsonObject carView(Store s, JsonObject car) {
        JsonObject row = car.deepCopy();
        List<JsonObject> dangers = openDangers(s, "0", Store.str(car, "ci_id"));
        row.addProperty("HiddenDanger", dangerCode(dangers));
        row.addProperty("IsDeadLineExpire", expired(dangers) ? 1 : 0);
        row.addProperty("DeadLineDate", deadline(dangers));
        row.addProperty("AutoHandle", autoHandle(s, car));
        row.addProperty("IsEnable", Store.num(car, "ci_del") == 0 ? 1 : 0);
        row.addProperty("HasUnFinishHiddenDanger", dangers.isEmpty() ? 0 : 1);
        return row;
    }

    // ---- hidden dangers (read only) ------------------------------------------------------------

    /** Open hidden dangers of a car (type "0") or site (type "1"). */
    static List<JsonObject> openDangers(Store s, String type, String id) {
        return s.findAll("hidden_dangers", d -> OPEN_STATES.contains(dangerState(d)) && isOf(d, type, id));
    }

    private static boolean isOf(JsonObject d, String type, String id) {
        if (type.equals("0") && d.has("ci_id") && !Store.str(d, "ci_id").isEmpty()) {
            return Store.str(d, "ci_id").equals(id);
        }
        String t = Store.str(d, "site_car_type");
        return (t.isEmpty() ? "0" : t).equals(type) && Store.str(d, "site_car_id").equals(id);
    }

    private static String dangerState(JsonObject d) {
        String st = Store.str(d, "state");
        return st.isEmpty() ? Store.str(d, "hdr_state") : st;
    }

    /** The car's danger code: the most binding open state (2, 0, 3, then 1), "-1" for none. */
    static String dangerCode(List<JsonObject> dangers) {
        for (String code : new String[]{"2", "0", "3", "1"}) {
            for (JsonObject d : dangers) {
                if (dangerState(d).equals(code)) {
                    return code;
                }
            }
        }
        return "-1";
    }

    private static String deadline(List<JsonObject> dangers) {
        for (JsonObject d : dangers) {
            for (String f : new String[]{"DeadLineDate", "deadline", "hdr_deadline"}) {
                if (dangerState(d).equals("1") && !Store.str(d, f).isEmpty()) {
                    return Store.str(d, f);
                }
            }
        }
        return "";
    }

    /** A danger to be rectified by a deadline (state 1) whose deadline day has passed. */
    static boolean expired(List<JsonObject> dangers) {
        for (JsonObject d : dangers) {
            if (!dangerState(d).equals("1")) {
                continue;
            }
            if (Store.num(d, "IsDeadLineExpire") == 1) {
                return true;
            }
            LocalDate day = day(deadline(java.util.Collections.singletonList(d)));
            if (day != null && day.isBefore(LocalDate.now())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the car may go out now, by the same rules the check screens apply to CarStateBean:
     * no danger or one to rectify by a deadline not yet passed, and the car started (or the
     * enterprise lets the rules handle it).
     */
    static boolean usable(Store s, JsonObject car) {
        List<JsonObject> dangers = openDangers(s, "0", Store.str(car, "ci_id"));
        String code = dangerCode(dangers);
        boolean stopped = autoHandle(s, car) == 0 && Store.num(car, "ci_del") != 0;
        if (code.equals("1")) {
            return !expired(dangers) && !stopped;
        }
        return code.equals("-1") && !stopped;
    }

    // ---- settings and users ----------------------------------------------------------------------

    private static JsonObject settings(Store s, String enterprise) {
        JsonObject row = s.find("inspection_settings", "enterprise", enterprise);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("cc_photograph", "1");
            row.addProperty("isVehicleThreeCheck", "0");
            row.addProperty("autoHandle", 0);
        }
        return row;
    }

    private static long autoHandle(Store s, JsonObject car) {
        return Store.num(settings(s, Store.str(car, "ci_enterprise")), "autoHandle");
    }

    /**
     * The account a request acts for: mi_id (or vi_personid, si_personid) when sent, else the
     * account bound to mi_mac; null when unknown or bound to another device.
     */
    static JsonObject deviceUser(Store s, StubServer.Request r) {
        String id = r.param("mi_id");
        for (String f : new String[]{"vi_personid", "si_personid"}) {
            id = id.isEmpty() ? r.param(f) : id;
        }
        String mac = r.param("mi_mac");
        JsonObject u = !id.isEmpty() ? AccountEndpoints.user(s, id)
                : mac.isEmpty() ? null : s.find("users", x -> mac.equals(Store.str(x, "mi_mac")) && Store.num(x, "mi_isDel") == 0);
        if (u == null) {
            return null;
        }
        String bound = Store.str(u, "mi_mac");
        return mac.isEmpty() || bound.isEmpty() || mac.equals(bound) ? u : null;
    }

    // ---- commuting ----------------------------------------------------------------------------

    /** Params mi_mac, mi_id, mi_enterprise: the settings and the account's latest daily record. */
    static JsonObject judgeCommuting(Store s, StubServer.Request r) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject set = settings(s, Store.str(user, "mi_enterprise"));
        JsonObject reply = StubServer.ok("查询成功");
        reply.addProperty("cc_photograph", Store.str(set, "cc_photograph"));
        reply.addProperty("isVehicleThreeCheck", Store.str(set, "isVehicleThreeCheck"));
        JsonObject latest = openRecordOf(s, Store.str(user, "mi_id"));
        for (JsonObject rec : s.findAll("commuting", "vi_personid", Store.str(user, "mi_id"))) {
            if (latest == null || (!isOpen(latest) && Store.num(rec, "vi_type") == 0
                    && Store.str(rec, "vi_date_star").compareTo(Store.str(latest, "vi_date_star")) >= 0)) {
                latest = Store.num(rec, "vi_type") == 0 ? rec : latest;
            }
        }
        if (latest != null) {
            reply.add("data", latest.deepCopy());
        }
        return reply;
    }

    /** Params mi_mac, dc_enterprise, dc_affiliate: StateBean.state "0" when the departure QR is checked. */
    static JsonObject verification(Store s, StubServer.Request r) {
        if (deviceUser(s, r) == null) {
            return AccountEndpoints.loggedOut();
        }
        String state = "1";
        for (JsonObject row : s.findAll("verification_settings", "dc_enterprise", r.param("dc_enterprise"))) {
            if (Store.num(row, "dc_affiliate") == 0 || Store.str(row, "dc_affiliate").equals(r.param("dc_affiliate"))) {
                state = Store.str(row, "state");
            }
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.addProperty("state", state);
        return reply;
    }

    /** Params mi_id, mi_mac, enterpriseId: SafetyInspectionNewBean (int code). */
    static JsonObject personState(Store s, StubServer.Request r) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject reply = new JsonObject();
        if (!Store.str(user, "mi_enterprise").equals(r.param("enterpriseId"))) {
            reply.addProperty("code", 201);
            reply.addProperty("msg", "人员不属于该企业，不能进行安全检查");
            return reply;
        }
        if (user.has("mi_audit_status") && Store.num(user, "mi_audit_status") != 1) {
            reply.addProperty("code", 201);
            reply.addProperty("msg", "人员信息未审核通过，不能进行安全检查");
            return reply;
        }
        JsonArray notices = new JsonArray();
        for (JsonObject n : s.findAll("driver_notices", "enterprise", r.param("enterpriseId"))) {
            notices.add(Store.str(n, "content"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("personName", Store.str(user, "mi_name"));
        data.add("infomingContent", notices);
        reply.addProperty("code", 200);
        reply.addProperty("msg", "查询成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * gotowork / VehicleToWork / VehicleToWorkNew (workType "0"): params mi_mac, vi_personid,
     * vi_person, vi_ci, vi_affiliate(_text), vi_kilometre, vi_picone..three, vi_type (menu: "0"
     * clock on, "1" special inspection), vi_locationdi, vi_enterprise (+ warningItemId,
     * warningItemUserChiosesJson). CheckWorkingBean with the new record.
     */
    static JsonObject clockOn(Store s, StubServer.Request r, boolean withRisk) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject car = s.find("cars", "ci_id", r.param("vi_ci"));
        if (car == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        if (!Store.str(car, "ci_enterprise").equals(Store.str(user, "mi_enterprise"))) {
            return StubServer.reply("201", "该车辆不属于本企业");
        }
        boolean special = r.param("vi_type").equals("1");
        String km = r.param("vi_kilometre").trim();
        if ((special && km.isEmpty()) || (!km.isEmpty() && !isNumber(km))) {
            return StubServer.reply("201", km.isEmpty() ? "请输入公里数" : "请输入正确公里数");
        }
        if (r.param("vi_locationdi").isEmpty()) {
            return StubServer.reply("201", "定位失败，请重新打卡");
        }
        JsonObject photoRefusal = photos(s, Store.str(user, "mi_enterprise"), r, "vi_pic");
        if (photoRefusal != null) {
            return photoRefusal;
        }
        String choices = r.param("warningItemUserChiosesJson");
        if (withRisk && !choices.isEmpty() && !isArray(choices)) {
            return StubServer.reply("201", "风险告知内容格式错误");
        }
        if (!special) {
            JsonObject busy = openRecordOfCar(s, Store.str(car, "ci_id"));
            if (busy != null) {
                return StubServer.reply("201", "该车辆已由" + Store.str(busy, "vi_person") + "出车打卡，请先收车");
            }
            JsonObject mine = openRecordOf(s, Store.str(user, "mi_id"));
            if (mine != null) {
                return StubServer.reply("201", "您已驾驶" + Store.str(mine, "vi_number") + "出车打卡，请先收车打卡");
            }
            if (!usable(s, car)) {
                return StubServer.reply("201", "车辆存在未整改隐患或已停用，禁止出车");
            }
        }
        String now = LocalDateTime.now().format(TIME);
        JsonObject rec = new JsonObject();
        rec.addProperty("vi_id", s.nextId("commuting", "vi_id"));
        rec.addProperty("vi_ci", Store.num(car, "ci_id"));
        rec.addProperty("vi_number", Store.str(car, "ci_number"));
        rec.addProperty("vi_name", Store.str(car, "ci_name"));
        rec.addProperty("vi_responsibility", Store.str(car, "ci_responsibility"));
        rec.addProperty("vi_industry", Store.num(car, "ci_industry"));
        rec.addProperty("vi_affiliate", Store.num(car, "ci_affiliate"));
        rec.addProperty("vi_affiliate_text", Store.str(car, "ci_affiliate_text"));
        rec.addProperty("vi_personid", Store.num(user, "mi_id"));
        rec.addProperty("vi_person", Store.str(user, "mi_name"));
        rec.addProperty("vi_kilometre", km);
        for (String n : new String[]{"one", "two", "three"}) {
            rec.addProperty("vi_pic" + n, r.param("vi_pic" + n));
        }
        rec.addProperty("vi_type", special ? 1 : 0);
        rec.addProperty("vi_locationdi", r.param("vi_locationdi"));
        rec.addProperty("vi_enterprise", Store.num(car, "ci_enterprise"));
        rec.addProperty("vi_date", now);
        rec.addProperty("vi_date_star", now);
        rec.addProperty("vi_date_end", special ? now : OPEN_END);
        rec.addProperty("vi_scan", 0);
        rec.add("vi_adopt", null);
        rec.addProperty("vi_state", 0);
        rec.add("vi_situation", null);
        rec.addProperty("three_check", r.path.toLowerCase(Locale.ROOT).endsWith("vehicletoworknew") ? 1 : 0);
        rec.addProperty("stage", special ? 3 : 1);
        if (withRisk) {
            rec.addProperty("warningItemId", r.param("warningItemId"));
            rec.addProperty("warningItemUserChiosesJson", choices);
        }
        s.insert("commuting", "vi_id", rec);
        JsonObject reply = StubServer.ok(special ? "例检完成" : "上班成功");
        reply.add("data", rec.deepCopy());
        return reply;
    }

    /** VehicleToWorkNew with workType "1" and vi_id: the in-drive check of an open three-check record. */
    static JsonObject inDrive(Store s, StubServer.Request r) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject rec = s.find("commuting", "vi_id", r.param("vi_id"));
        if (rec == null || !Store.str(rec, "vi_ci").equals(r.param("vi_ci"))) {
            return StubServer.reply("201", "未找到该车辆的出车记录");
        }
        if (!isOpen(rec)) {
            return StubServer.reply("201", "该车辆已收车");
        }
        if (Store.num(rec, "stage") != 1) {
            return StubServer.reply("201", "行车中检查已完成");
        }
        if (r.param("vi_locationdi").isEmpty()) {
            return StubServer.reply("201", "定位失败，请重新打卡");
        }
        JsonObject photoRefusal = photos(s, Store.str(rec, "vi_enterprise"), r, "vi_pic");
        if (photoRefusal != null) {
            return photoRefusal;
        }
        rec.addProperty("stage", 2);
        rec.addProperty("xcz_date", LocalDateTime.now().format(TIME));
        rec.addProperty("xcz_locationdi", r.param("vi_locationdi"));
        for (String n : new String[]{"one", "two", "three"}) {
            rec.addProperty("xcz_pic" + n, r.param("vi_pic" + n));
        }
        JsonObject reply = StubServer.ok("行车成功");
        reply.add("data", rec.deepCopy());
        return reply;
    }

    /**
     * gooffwork (params mi_mac, mi_id, vi_situation, vi_xlocationdi, vi_xpicone..three: the
     * account's open daily record) and GoOffWorkNew (the same plus vi_id).
     */
    static JsonObject clockOff(Store s, StubServer.Request r, String viId) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject rec = viId == null ? openRecordOf(s, Store.str(user, "mi_id")) : s.find("commuting", "vi_id", viId);
        if (rec == null) {
            return StubServer.reply("201", viId == null ? "您还未出车打卡" : "未找到出车记录");
        }
        if (!isOpen(rec)) {
            return StubServer.reply("201", "该车辆已收车");
        }
        if (!Store.str(rec, "vi_personid").equals(Store.str(user, "mi_id"))) {
            return StubServer.reply("201", "只能由出车驾驶员收车打卡");
        }
        if (r.param("vi_xlocationdi").isEmpty()) {
            return StubServer.reply("201", "定位失败，请重新下班");
        }
        rec.addProperty("vi_date_end", LocalDateTime.now().format(TIME));
        rec.addProperty("vi_situation", r.param("vi_situation"));
        rec.addProperty("vi_xlocationdi", r.param("vi_xlocationdi"));
        for (String n : new String[]{"one", "two", "three"}) {
            rec.addProperty("vi_xpic" + n, r.param("vi_xpic" + n));
        }
        rec.addProperty("stage", 3);
        JsonObject reply = StubServer.ok("下班成功");
        reply.add("data", rec.deepCopy());
        return reply;
    }

    /** Params mi_mac, si_personid, si_person, si_sm (site id), si_affiliate(_text), si_picone..three, si_type, si_situation, si_locationdi, si_enterprise. */
    static JsonObject siteCheck(Store s, StubServer.Request r) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject site = s.find("sites", "si_id", r.param("si_sm"));
        if (site == null) {
            return StubServer.reply("201", "站点不存在");
        }
        if (!Store.str(site, "si_enterprise").equals(Store.str(user, "mi_enterprise"))) {
            return StubServer.reply("201", "该站点不属于本企业");
        }
        if (r.param("si_situation").trim().isEmpty()) {
            return StubServer.reply("201", "请输入情况报备");
        }
        if (r.param("si_locationdi").isEmpty()) {
            return StubServer.reply("201", "定位失败，请重新提交");
        }
        JsonObject photoRefusal = photos(s, Store.str(user, "mi_enterprise"), r, "si_pic");
        if (photoRefusal != null) {
            return photoRefusal;
        }
        JsonObject row = new JsonObject();
        for (String f : new String[]{"si_sm", "si_person", "si_affiliate_text", "si_picone", "si_pictwo",
                "si_picthree", "si_situation", "si_locationdi"}) {
            row.addProperty(f, r.param(f));
        }
        row.addProperty("si_personid", Store.num(user, "mi_id"));
        row.addProperty("si_name", Store.str(site, "si_name"));
        row.addProperty("si_affiliate", Store.num(site, "si_affiliate"));
        row.addProperty("si_type", r.param("si_type"));
        row.addProperty("si_enterprise", Store.num(site, "si_enterprise"));
        row.addProperty("si_date", LocalDateTime.now().format(TIME));
        s.insert("site_checks", "si_check_id", row);
        return StubServer.ok("例检完成");
    }

    /**
     * CheckOutActivity's departure verification: params vi_id, di_result ("1" pass, "0" refuse),
     * di_situation, di_* . The verdict is pushed to the record's driver.
     */
    static JsonObject verify(Store s, StubServer.Request r) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject rec = s.find("commuting", "vi_id", r.param("vi_id"));
        if (rec == null || !isOpen(rec)) {
            return StubServer.reply("201", "未找到出车记录");
        }
        if (Store.num(rec, "vi_scan") == 1) {
            return StubServer.reply("201", "该车辆已核验");
        }
        boolean pass = r.param("di_result").equals("1");
        if (!pass && r.param("di_situation").trim().isEmpty()) {
            return StubServer.reply("201", "请填写不通过原因");
        }
        rec.addProperty("vi_scan", 1);
        rec.addProperty("vi_adopt", pass ? 1.0 : 0.0);
        if (!pass) {
            rec.addProperty("vi_situation", r.param("di_situation"));
        }
        JsonObject row = new JsonObject();
        for (String f : new String[]{"vi_id", "di_number", "di_driver_id", "di_driver", "di_result", "di_situation",
                "di_person_id", "di_person_liable", "di_pic", "dc_enterprise"}) {
            row.addProperty(f, r.param(f));
        }
        row.addProperty("di_date", LocalDateTime.now().format(TIME));
        s.insert("verifications", "di_id", row);
        // the driver's app hears the verdict through the push service (its QR screen shows it)
        JsonObject verdict = new JsonObject();
        verdict.addProperty("type", "vehicle_inspection");
        verdict.addProperty("di_result", pass ? "1" : "0");
        HomeEndpoints.push(s, Store.str(rec, "vi_personid"), verdict);
        return StubServer.ok("核验成功");
    }

    /** Params mi_mac, enterpriseId, carId: SafetyInspectionThreeInspectionsBean {Status, Entity}. */
    static JsonObject threeCheckStage(Store s, StubServer.Request r) {
        if (deviceUser(s, r) == null) {
            return AccountEndpoints.loggedOut();
        }
        if (Store.str(settings(s, r.param("enterpriseId")), "isVehicleThreeCheck").equals("0")) {
            return StubServer.reply("201", "企业未开启车辆三检");
        }
        JsonObject car = s.find("cars", "ci_id", r.param("carId"));
        if (car == null || !Store.str(car, "ci_enterprise").equals(r.param("enterpriseId"))) {
            return StubServer.reply("201", "车辆不存在");
        }
        JsonObject rec = openRecordOfCar(s, Store.str(car, "ci_id"));
        JsonObject data = new JsonObject();
        data.addProperty("Status", rec == null ? 0 : Math.min(2, Math.max(1, Store.num(rec, "stage"))));
        data.add("Entity", rec == null ? new JsonObject() : rec.deepCopy());
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /** Params mi_mac, yearMonth (yyyy-MM), carId: one ThreeInspectionRecordsBean row per day, up to today. */
    static JsonObject monthly(Store s, StubServer.Request r) {
        if (deviceUser(s, r) == null) {
            return AccountEndpoints.loggedOut();
        }
        YearMonth month;
        try {
            month = YearMonth.parse(r.param("yearMonth"));
        } catch (DateTimeParseException e) {
            return StubServer.reply("201", "日期格式错误");
        }
        JsonObject car = s.find("cars", "ci_id", r.param("carId"));
        if (car == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        String ciId = Store.str(car, "ci_id");
        List<JsonObject> recs = s.findAll("commuting", "vi_ci", ciId);
        List<JsonObject> dangers = s.findAll("hidden_dangers", d -> isOf(d, "0", ciId));
        LocalDate from = month.atDay(1);
        LocalDate created = day(Store.str(car, "ci_creatdate"));
        if (created != null && created.isAfter(from)) {
            from = created;
        }
        LocalDate to = month.atEndOfMonth().isBefore(LocalDate.now()) ? month.atEndOfMonth() : LocalDate.now();
        String driver = Store.str(car, "ci_responsibility");
        for (JsonObject rec : recs) {
            LocalDate d = day(Store.str(rec, "vi_date_star"));
            if (d != null && !d.isBefore(month.atDay(1)) && !d.isAfter(month.atEndOfMonth())) {
                driver = Store.str(rec, "vi_person");
            }
        }
        JsonArray data = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            boolean xj = false, pc = false, ccq = false, xcz = false, scz = false;
            for (JsonObject rec : recs) {
                boolean started = d.equals(day(Store.str(rec, "vi_date_star")));
                xj |= started && Store.num(rec, "vi_type") == 0;
                pc |= started && Store.num(rec, "vi_type") == 1;
                boolean three = Store.num(rec, "three_check") == 1;
                ccq |= three && started;
                xcz |= three && d.equals(day(Store.str(rec, "xcz_date")));
                scz |= three && !isOpen(rec) && d.equals(day(Store.str(rec, "vi_date_end")));
            }
            int found = 0, closed = 0;
            for (JsonObject dg : dangers) {
                String created2 = Store.str(dg, "hdr_createDate").isEmpty() ? Store.str(dg, "createDate") : Store.str(dg, "hdr_createDate");
                if (d.equals(day(created2))) {
                    found++;
                    closed += OPEN_STATES.contains(dangerState(dg)) ? 0 : 1;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("CARID", Store.num(car, "ci_id"));
            row.addProperty("CARNUMBER", Store.str(car, "ci_number"));
            row.addProperty("DAYINMONTH", d + " 00:00:00");
            row.addProperty("ISXJ", xj);
            row.addProperty("ISPC", pc);
            row.addProperty("CCQOVER", ccq);
            row.addProperty("XCZOVER", xcz);
            row.addProperty("SCZOVER", scz);
            row.addProperty("YHSL", found);
            row.addProperty("YHOVERSL", closed);
            row.addProperty("INSPECTIONPERSON", driver);
            data.add(row);
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    // ---- check lists and risk notices -----------------------------------------------------------

    /** Params id, type ("0" car, "1" site), menu, mi_mac, mi_enterprise: SafetyInspectionBean. */
    static JsonObject checkData(Store s, StubServer.Request r) {
        if (deviceUser(s, r) == null) {
            return AccountEndpoints.loggedOut();
        }
        String type = r.param("type");
        JsonObject target = type.equals("0") ? s.find("cars", "ci_id", r.param("id"))
                : type.equals("1") ? s.find("sites", "si_id", r.param("id")) : null;
        if (target == null) {
            return StubServer.reply("201", "二维码无效，未找到检查对象");
        }
        String p = type.equals("0") ? "ci_" : "si_";
        if (!Store.str(target, p + "enterprise").equals(r.param("mi_enterprise"))) {
            return StubServer.reply("201", "该二维码不属于本企业");
        }
        JsonObject checkType = s.find("check_types", "menu", r.param("menu"));
        if (checkType == null) {
            return StubServer.reply("201", "未配置该检查类型");
        }
        List<JsonObject> dangers = openDangers(s, type, r.param("id"));
        JsonArray data = new JsonArray();
        for (JsonObject item : s.findAll("check_items", "type", type)) {
            if (!Store.str(item, "menus").contains("\"" + r.param("menu") + "\"")) {
                continue;
            }
            JsonArray content = new JsonArray();
            for (JsonElement e : item.getAsJsonArray("content")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonObject d = null;
                for (JsonObject x : dangers) {
                    d = d == null && Store.str(x, "inspectionContent_id").equals(Store.str(c, "id")) ? x : d;
                }
                c.addProperty("check", d == null ? "0" : "1");
                c.addProperty("state", d == null ? "0" : dangerState(d));
                c.addProperty("hdr_id", d == null ? "" : Store.str(d, "hdr_id"));
                content.add(c);
            }
            JsonObject group = new JsonObject();
            group.addProperty("ci_id", Store.str(item, "item_id"));
            group.addProperty("title", Store.str(item, "title"));
            group.add("content", content);
            data.add(group);
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.addProperty("site_car_text", Store.str(target, type.equals("0") ? "ci_number" : "si_name"));
        reply.addProperty("affiliate", Store.str(target, p + "affiliate"));
        reply.addProperty("sc_id", Store.str(checkType, "sc_id"));
        reply.addProperty("stcu_type_text", Store.str(checkType, "stcu_type_text"));
        reply.addProperty("cc_photograph", Store.str(settings(s, r.param("mi_enterprise")), "cc_photograph"));
        reply.addProperty("del", type.equals("0") && !usable(s, target) ? "1" : "0");
        reply.add("data", data);
        return reply;
    }

    /** Params mi_mac, CarId: AdvancedRiskSecurityBean (the enabled risk items of the car's industry). */
    static JsonObject riskInventory(Store s, StubServer.Request r) {
        if (deviceUser(s, r) == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject car = s.find("cars", "ci_id", r.param("CarId"));
        if (car == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        JsonArray items = new JsonArray();
        JsonArray details = new JsonArray();
        for (JsonObject item : s.findAll("risk_items", "IndustryId", Store.str(car, "ci_industry"))) {
            if (!Store.str(item, "IsEnabled").equals("true")) {
                continue;
            }
            JsonObject head = item.deepCopy();
            head.remove("details");
            items.add(head);
            for (JsonElement e : item.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                if (!Store.str(d, "IsEnabled").equals("true")) {
                    continue;
                }
                d.addProperty("WarningId", Store.num(item, "Id"));
                JsonArray informings = new JsonArray();
                for (JsonElement i : d.getAsJsonArray("informings")) {
                    JsonObject inf = i.getAsJsonObject().deepCopy();
                    inf.addProperty("WarningItemDetailId", Store.num(d, "Id"));
                    informings.add(inf);
                }
                d.remove("informings");
                d.add("IndustryWarningItemDetailInformings", informings);
                details.add(d);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("HasRiskInforme", items.size() > 0);
        data.add("IndustryWarningItems", items);
        data.add("IndustryWarningItemDetails", details);
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /** Params mi_mac, warningItemUserChiosesJson [{WarningDetailId, UserChiose}]: the notices for those answers. */
    static JsonObject riskContent(Store s, StubServer.Request r) {
        if (deviceUser(s, r) == null) {
            return AccountEndpoints.loggedOut();
        }
        if (!isArray(r.param("warningItemUserChiosesJson"))) {
            return StubServer.reply("201", "风险告知内容格式错误");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.param("warningItemUserChiosesJson")).getAsJsonArray()) {
            JsonObject choice = e.getAsJsonObject();
            String informing = null;
            for (JsonObject item : s.list("risk_items")) {
                for (JsonElement de : item.getAsJsonArray("details")) {
                    JsonObject d = de.getAsJsonObject();
                    if (!Store.str(d, "Id").equals(Store.str(choice, "WarningDetailId"))) {
                        continue;
                    }
                    for (JsonElement ie : d.getAsJsonArray("informings")) {
                        if (Store.str(ie.getAsJsonObject(), "SelectionCaseId").equals(Store.str(choice, "UserChiose"))) {
                            informing = Store.str(ie.getAsJsonObject(), "InformingContent");
                        }
                    }
                }
            }
            if (informing == null) {
                return StubServer.reply("201", "风险告知项不存在");
            }
            data.add(informing);
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /** Params mi_mac, mi_id, mi_name, platform, equipmentModel, coreVersion, logType, appVersion, logContent. */
    static JsonObject writeLog(Store s, StubServer.Request r) {
        JsonObject user = deviceUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject row = new JsonObject();
        for (String f : new String[]{"mi_id", "mi_name", "platform", "equipmentModel", "systemVersion",
                "coreVersion", "logType", "appVersion", "logContent"}) {
            row.addProperty(f, r.param(f));
        }
        row.addProperty("date", LocalDateTime.now().format(TIME));
        s.insert("app_logs", "log_id", row);
        return StubServer.ok("记录成功");
    }

    // ---- helpers ----------------------------------------------------------------------------------

    static boolean isOpen(JsonObject rec) {
        return Store.str(rec, "vi_date_end").startsWith("1970-01-01");
    }

    /** The account's open daily record (clocked on, not yet off), or null. */
    static JsonObject openRecordOf(Store s, String miId) {
        return s.find("commuting", x -> Store.str(x, "vi_personid").equals(miId) && Store.num(x, "vi_type") == 0 && isOpen(x));
    }

    static JsonObject openRecordOfCar(Store s, String ciId) {
        return s.find("commuting", x -> Store.str(x, "vi_ci").equals(ciId) && Store.num(x, "vi_type") == 0 && isOpen(x));
    }

    /**
     * The photo rule of the enterprise: with cc_photograph "0" at least one of prefix+one/two/three
     * must be given; every picture given must be a file the storage holds. Null when it passes.
     */
    private static JsonObject photos(Store s, String enterprise, StubServer.Request r, String prefix) {
        int given = 0;
        for (String n : new String[]{"one", "two", "three"}) {
            String url = r.param(prefix + n);
            if (url.isEmpty()) {
                continue;
            }
            given++;
            int at = url.indexOf("/oss/");
            if (url.startsWith("http") && at >= 0 && s.file(url.substring(at + 1)) == null) {
                return StubServer.reply("201", "现场照片上传失败，请重新上传");
            }
        }
        if (given == 0 && Store.str(settings(s, enterprise), "cc_photograph").equals("0")) {
            return StubServer.reply("201", "至少上传一张现场照片");
        }
        return null;
    }

    private static boolean isNumber(String text) {
        try {
            return Double.parseDouble(text) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean isArray(String text) {
        try {
            return JsonParser.parseString(text).isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The day of a "yyyy-MM-dd[THH:mm:ss]" or "yyyy-MM-dd HH:mm:ss" value, null when it has none. */
    static LocalDate day(String text) {
        if (text == null || text.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(text.substring(0, 10).replace('/', '-'));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
