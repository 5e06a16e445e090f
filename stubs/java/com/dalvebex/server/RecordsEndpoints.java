// Stand-in for the app's HTTP server: people and vehicle records, certificates, settings and the profile.
package com.dalvebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;

/**
 * Endpoint groups: the qualification certificates of the settings screen (userModel_certificate,
 * add_certificate, update_certificate, delete_certificate), profile editing (userUpdate), the
 * document photos of the personal and vehicle archives (NewGetCertificateImage,
 * NewUploadCertificateImage) and the vehicle archive (car/carInformation.asmx:
 * GetCarInformationModel, GetVehicleInsuranceRecords, GetVehicleMaintenanceRecords,
 * GetVehicleMaintenanceRecord).
 * <p>
 * Collections (seed: /seed/records.json):
 * <ul>
 * <li><b>certificates</b>: pc_id, pc_user (mi_id), iauthority, qcnumber (an ID-card number),
 * cvalidity (yyyy-MM-ddT00:00:00), or_image, or_image_back (paths on this server or full
 * addresses; "" when absent).</li>
 * <li><b>certificate_images</b>: dataId (a mi_id for the person types 0 ID card, 1 driving licence,
 * 2 qualification, 3 other; a ci_id for the vehicle types 4 vehicle photo, 5 vehicle licence,
 * 6 policy, 7 operating permit), certificateImageType, imgPath (one entry per photo slot, "" for
 * an empty slot), updateTime.</li>
 * <li><b>insurance_records</b>: id, carId, insuranceType (0 compulsory, 1 carrier, 2 commercial),
 * insuranceName, insuranceCoverage, startDate, expiryDate, policyNo, policyFile (the policy PDF).</li>
 * <li><b>maintenance_records</b>: the JSON keys of PeopleVehicleInformationRepairBean.DataDTO, in
 * PascalCase (Id, CarId, AffiliateId, ChargePerson, MaintenanceUnit, ServiceTime, ServiceCycle,
 * ServiceItem, NextServiceTime, RepairItem, ChangedPart, Mileage, ...).</li>
 * <li><b>user_profiles</b>: mi_id plus profile fields (mi_bak, mi_bak1) that the seed users lack;
 * joined onto the "users" rows (fields the row already has are kept), so the user model shows them.</li>
 * </ul>
 * Vehicles are the inspection area's "cars"; a user sees the cars and records of his enterprise.
 * Requests carrying mi_id (or pc_user) act for that account, those with only mi_mac for the account
 * bound to that device; an account bound to another device gets "404".
 */
public class RecordsEndpoints implements Endpoints {

    /** Photo slots a document photo reply always has (the app reads up to three). */
    private static final int SLOTS = 3;

    @Override
    public void register(StubServer server) {
        Store s = server.store();
        joinProfiles(s);
        drawFiles(s);
        String user = "User/User_Login.asmx/";
        server.on(user + "userModel_certificate", r -> certificates(s, r));
        server.on(user + "add_certificate", r -> saveCertificate(s, r, false));
        server.on(user + "update_certificate", r -> saveCertificate(s, r, true));
        server.on(user + "delete_certificate", r -> deleteCertificate(s, r));
        server.on(user + "userUpdate", r -> updateUser(s, r));
        server.on(user + "NewGetCertificateImage", r -> documentPhotos(server, r));
        server.on(user + "NewUploadCertificateImage", r -> saveDocumentPhotos(s, r));
        String car = "car/carInformation.asmx/";
        server.on(car + "GetCarInformationModel", r -> carModel(s, r));
        server.on(car + "GetVehicleInsuranceRecords", r -> insurance(server, r));
        server.on(car + "GetVehicleMaintenanceRecords", r -> maintenanceList(s, r));
        server.on(car + "GetVehicleMaintenanceRecord", r -> maintenance(s, r));
    }

    // ---- qualification certificates -------------------------------------------------------------

    /** Params mi_id, mi_mac. CertificateBean: the user's certificates in data. */
    static JsonObject certificates(Store s, StubServer.Request r) {
        JsonObject user = account(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        List<JsonObject> rows = s.findAll("certificates", "pc_user", Store.str(user, "mi_id"));
        rows.sort((a, b) -> Long.compare(Store.num(a, "pc_id"), Store.num(b, "pc_id")));
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", Store.copies(rows));
        return reply;
    }

    /**
     * Params pc_user, mi_mac, iauthority, qcnumber, cvalidity (yyyy-MM-dd), or_image, or_image_back,
     * and for an update pc_id. The number must be a valid ID-card number, the date not past, the
     * front photo given; an uploaded photo must be stored; one authority issues a number once.
     */
    static JsonObject saveCertificate(Store s, StubServer.Request r, boolean update) {
        JsonObject user = account(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject row = null;
        if (update) {
            row = s.find("certificates", c -> Store.str(c, "pc_id").equals(r.param("pc_id").trim())
                    && Store.str(c, "pc_user").equals(Store.str(user, "mi_id")));
            if (row == null) {
                return StubServer.reply("201", "证件不存在");
            }
        }
        String authority = r.param("iauthority").trim();
        String number = r.param("qcnumber").trim().toUpperCase();
        if (authority.isEmpty()) {
            return StubServer.reply("201", "请输入发证机关");
        }
        if (!idCard(number)) {
            return StubServer.reply("201", "证件号码错误");
        }
        LocalDate validity;
        try {
            String d = r.param("cvalidity").trim();
            validity = LocalDate.parse(d.length() > 10 ? d.substring(0, 10) : d);
        } catch (DateTimeParseException e) {
            return StubServer.reply("201", "请选择证件有效期");
        }
        if (validity.isBefore(LocalDate.now())) {
            return StubServer.reply("201", "证件已过有效期");
        }
        String front = r.param("or_image").trim();
        String back = r.param("or_image_back").trim();
        if (front.isEmpty()) {
            return StubServer.reply("201", "请上传证件正面照");
        }
        if (!uploaded(s, front) || !uploaded(s, back)) {
            return StubServer.reply("201", "证件照片上传失败，请重新上传");
        }
        final JsonObject self = row;
        if (s.find("certificates", c -> c != self && Store.str(c, "pc_user").equals(Store.str(user, "mi_id"))
                && Store.str(c, "qcnumber").equalsIgnoreCase(number) && Store.str(c, "iauthority").equals(authority)) != null) {
            return StubServer.reply("201", "该证件已添加");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("pc_id", s.nextId("certificates", "pc_id"));
            row.addProperty("pc_user", Store.num(user, "mi_id"));
            s.insert("certificates", "pc_id", row);
        }
        row.addProperty("iauthority", authority);
        row.addProperty("qcnumber", number);
        row.addProperty("cvalidity", validity + "T00:00:00");
        row.addProperty("or_image", front);
        row.addProperty("or_image_back", back);
        JsonObject reply = StubServer.ok(update ? "修改成功" : "添加成功");
        reply.addProperty("id", Store.str(row, "pc_id"));
        return reply;
    }

    /** Params pc_id, mi_mac: the certificate of the device's account is removed. */
    static JsonObject deleteCertificate(Store s, StubServer.Request r) {
        JsonObject user = account(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        int n = s.remove("certificates", c -> Store.str(c, "pc_id").equals(r.param("pc_id").trim())
                && Store.str(c, "pc_user").equals(Store.str(user, "mi_id")));
        return n == 0 ? StubServer.reply("201", "证件不存在") : StubServer.ok("删除成功");
    }

    // ---- profile ----------------------------------------------------------------------------

    /**
     * Params mi_id, mi_mac, mi_name, phone, mi_userpass ("" keeps the password), nationality,
     * drtype, culture, address, postcode. The phone must be free, a new password 6-20 letters and
     * digits, the licence class and education entries of the pick lists.
     */
    static JsonObject updateUser(Store s, StubServer.Request r) {
        JsonObject user = account(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        String name = r.param("mi_name").trim();
        String phone = r.param("phone").trim();
        String password = r.param("mi_userpass");
        if (name.isEmpty()) {
            return StubServer.reply("201", "请输入姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            return StubServer.reply("201", "请输入正确手机号码");
        }
        JsonObject holder = AccountEndpoints.userByLoginName(s, phone);
        if (holder != null && holder != user) {
            return StubServer.reply("201", "该手机号已注册");
        }
        if (!password.isEmpty() && !(password.matches("[A-Za-z0-9]{6,20}")
                && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*"))) {
            return StubServer.reply("201", "请输入6位以上包含数字、字母的密码");
        }
        JsonObject drtype = infoEntry(s, "drtype", r.param("drtype"));
        if (drtype == null) {
            return StubServer.reply("201", "请选择准驾车型");
        }
        JsonObject culture = infoEntry(s, "culture", r.param("culture"));
        if (culture == null) {
            return StubServer.reply("201", "请选择文化程度");
        }
        JsonObject nationality = infoEntry(s, "nationality", r.param("nationality"));
        user.addProperty("mi_name", name);
        user.addProperty("phone", phone);
        user.addProperty("mi_username", phone);
        if (!password.isEmpty()) {
            AccountEndpoints.setPassword(user, password);
        }
        if (nationality != null) {
            user.addProperty("nationality", Store.num(nationality, "d_id"));
        }
        user.addProperty("drtype", Store.num(drtype, "d_id"));
        user.addProperty("drtype_text", Store.str(drtype, "d_name"));
        user.addProperty("mi_culture", Store.num(culture, "d_id"));
        user.addProperty("mi_culture_text", Store.str(culture, "d_name"));
        user.addProperty("address", r.param("address").trim());
        user.addProperty("postcode", r.param("postcode").trim());
        return StubServer.ok("修改成功");
    }

    // ---- document photos of the archives ------------------------------------------------------

    /**
     * Params mi_id, mi_mac, dataId, certificateImageType. ZhaoPianBean: data = the photo slots as
     * full addresses (null for an empty slot, at least three entries); msg "当前无证件图片" when
     * the type has no photo.
     */
    static JsonObject documentPhotos(StubServer server, StubServer.Request r) {
        Store s = server.store();
        JsonObject user = account(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject refused = documentOwner(s, user, r.param("dataId").trim(), r.param("certificateImageType").trim());
        if (refused != null) {
            return refused;
        }
        JsonObject row = documentRow(s, r.param("dataId").trim(), r.param("certificateImageType").trim());
        JsonArray stored = row == null ? new JsonArray() : row.getAsJsonArray("imgPath");
        JsonArray data = new JsonArray();
        boolean any = false;
        for (int i = 0; i < Math.max(SLOTS, stored.size()); i++) {
            String path = i < stored.size() && !stored.get(i).isJsonNull() ? stored.get(i).getAsString() : "";
            if (path.isEmpty()) {
                data.add(JsonNull.INSTANCE);
            } else {
                data.add(address(server, path));
                any = true;
            }
        }
        JsonObject reply = StubServer.ok(any ? "查询成功" : "当前无证件图片");
        reply.add("data", data);
        return reply;
    }

    /**
     * JSON body {mi_id, mi_mac, dataId, certificateImageType, imgPath[]}: each non-empty entry
     * replaces the photo of its slot (it must be an uploaded file); an empty entry leaves the slot
     * as stored (the app has no way to remove one photo). Refused when the type would have none.
     */
    static JsonObject saveDocumentPhotos(Store s, StubServer.Request r) {
        JsonObject user = account(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        String dataId = r.param("dataId").trim();
        String type = r.param("certificateImageType").trim();
        JsonObject refused = documentOwner(s, user, dataId, type);
        if (refused != null) {
            return refused;
        }
        JsonArray given;
        try {
            given = JsonParser.parseString(r.param("imgPath")).getAsJsonArray();
        } catch (RuntimeException e) {
            return StubServer.reply("201", "请拍摄证件照片");
        }
        for (JsonElement e : given) {
            if (!e.isJsonNull() && !uploaded(s, e.getAsString().trim())) {
                return StubServer.reply("201", "证件照片上传失败，请重新上传");
            }
        }
        JsonObject row = documentRow(s, dataId, type);
        JsonArray slots = row == null ? new JsonArray() : row.getAsJsonArray("imgPath").deepCopy();
        for (int i = 0; i < given.size(); i++) {
            String path = given.get(i).isJsonNull() ? "" : given.get(i).getAsString().trim();
            while (slots.size() <= i) {
                slots.add("");
            }
            if (!path.isEmpty()) {
                slots.set(i, new JsonPrimitive(path));
            }
        }
        boolean any = false;
        for (JsonElement e : slots) {
            any |= !e.isJsonNull() && !e.getAsString().isEmpty();
        }
        if (!any) {
            return StubServer.reply("201", "请拍摄证件照片");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("dataId", Long.parseLong(dataId));
            row.addProperty("certificateImageType", Integer.parseInt(type));
            s.insert("certificate_images", null, row);
        }
        row.add("imgPath", slots);
        row.addProperty("updateTime", LocalDateTime.now().withNano(0).toString());
        return StubServer.ok("保存成功");
    }

    /** Null when the user may see the documents of dataId of this type, else the refusal. */
    private static JsonObject documentOwner(Store s, JsonObject user, String dataId, String type) {
        if (!type.matches("[0-7]")) {
            return StubServer.reply("201", "请选择证件类型");
        }
        if (Integer.parseInt(type) < 4) {
            return dataId.equals(Store.str(user, "mi_id")) ? null : StubServer.reply("201", "无权查看该证件");
        }
        JsonObject car = s.find("cars", "ci_id", dataId);
        if (car == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        return ownCar(user, car) ? null : StubServer.reply("201", "无权查看该车辆");
    }

    private static JsonObject documentRow(Store s, String dataId, String type) {
        return s.find("certificate_images", x -> Store.str(x, "dataId").equals(dataId)
                && Store.str(x, "certificateImageType").equals(type));
    }

    // ---- vehicle archive --------------------------------------------------------------------

    /** Params mi_mac, carId. PeopleVehicleInformationBasicBean: the car, ci_state 1 while it is out. */
    static JsonObject carModel(Store s, StubServer.Request r) {
        JsonObject user = account(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject car = s.find("cars", "ci_id", r.param("carId").trim());
        if (car == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        if (!ownCar(user, car)) {
            return StubServer.reply("201", "无权查看该车辆");
        }
        JsonObject data = car.deepCopy();
        data.addProperty("ci_state", InspectionEndpoints.openRecordOfCar(s, Store.str(car, "ci_id")) == null ? 0 : 1);
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * Params mi_mac, carId. PeopleVehicleInformationPolicyBean: the car's insurance records by
     * type, each with policyFile = the full address of its policy PDF.
     */
    static JsonObject insurance(StubServer server, StubServer.Request r) {
        Store s = server.store();
        JsonObject refused = carRefusal(s, r, r.param("carId").trim());
        if (refused != null) {
            return refused;
        }
        List<JsonObject> rows = s.findAll("insurance_records", "carId", r.param("carId").trim());
        rows.sort((a, b) -> Long.compare(Store.num(a, "insuranceType"), Store.num(b, "insuranceType")));
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject o = row.deepCopy();
            o.addProperty("policyFile", address(server, Store.str(row, "policyFile")));
            data.add(o);
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /** Params mi_mac, carId. PeopleVehicleInformationRepairBean: the car's records, latest first. */
    static JsonObject maintenanceList(Store s, StubServer.Request r) {
        JsonObject refused = carRefusal(s, r, r.param("carId").trim());
        if (refused != null) {
            return refused;
        }
        List<JsonObject> rows = s.findAll("maintenance_records", "CarId", r.param("carId").trim());
        rows.sort((a, b) -> Store.str(b, "ServiceTime").compareTo(Store.str(a, "ServiceTime")));
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", Store.copies(rows));
        return reply;
    }

    /** Params mi_mac, maintenanceId. PeopleVehicleInformationRepairDetailedBean. */
    static JsonObject maintenance(Store s, StubServer.Request r) {
        JsonObject row = s.find("maintenance_records", "Id", r.param("maintenanceId").trim());
        if (row == null) {
            return account(s, r) == null ? AccountEndpoints.loggedOut() : StubServer.reply("201", "维修记录不存在");
        }
        JsonObject refused = carRefusal(s, r, Store.str(row, "CarId"));
        if (refused != null) {
            return refused;
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", row.deepCopy());
        return reply;
    }

    /** Null when the requesting account may see the car ciId, else the refusal. */
    private static JsonObject carRefusal(Store s, StubServer.Request r, String ciId) {
        JsonObject user = account(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject car = s.find("cars", "ci_id", ciId);
        if (car == null) {
            return StubServer.reply("201", "车辆不存在");
        }
        return ownCar(user, car) ? null : StubServer.reply("201", "无权查看该车辆");
    }

    private static boolean ownCar(JsonObject user, JsonObject car) {
        return Store.num(car, "ci_enterprise") == Store.num(user, "mi_enterprise");
    }

    // ---- shared -----------------------------------------------------------------------------

    /**
     * The account of mi_id (or pc_user), else the one bound to mi_mac; null when unknown or when
     * the request comes from another device than the one the account is bound to.
     */
    private static JsonObject account(Store s, StubServer.Request r) {
        String id = r.param("mi_id").isEmpty() ? r.param("pc_user") : r.param("mi_id");
        String mac = r.param("mi_mac");
        JsonObject u = !id.isEmpty() ? AccountEndpoints.user(s, id.trim())
                : mac.isEmpty() ? null : s.find("users", x -> mac.equals(Store.str(x, "mi_mac")) && Store.num(x, "mi_isDel") == 0);
        if (u == null) {
            return null;
        }
        String bound = Store.str(u, "mi_mac");
        return mac.isEmpty() || bound.isEmpty() || mac.equals(bound) ? u : null;
    }

    /** An address of this server's object storage (".../oss/...") must name a stored file. */
    private static boolean uploaded(Store s, String url) {
        int at = url.indexOf("/oss/");
        return !(url.startsWith("http") && at >= 0 && s.file(url.substring(at + 1)) == null);
    }

    private static JsonObject infoEntry(Store s, String list, String dId) {
        return s.find("info_lists", x -> Store.str(x, "list").equals(list) && Store.str(x, "d_id").equals(dId.trim()));
    }

    /** 18 characters: 17 digits, the ISO 7064 check character, a real birth date. */
    static boolean idCard(String number) {
        if (!number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        if (number.charAt(17) != "10X98765432".charAt(sum % 11)) {
            return false;
        }
        try {
            LocalDate birth = LocalDate.parse(number.substring(6, 10) + "-" + number.substring(10, 12) + "-" + number.substring(12, 14));
            return !birth.isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** A path on this server as a full address; full addresses stay as they are. */
    private static String address(StubServer server, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + Store.normalize(path);
    }

    /** Adds the user_profiles fields to the user rows that lack them. */
    private static void joinProfiles(Store s) {
        for (JsonObject profile : s.list("user_profiles")) {
            JsonObject user = s.find("users", "mi_id", Store.str(profile, "mi_id"));
            if (user == null) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
                if (!user.has(e.getKey())) {
                    user.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
    }

    /** Draws the pictures (PNG) and policy documents (PDF) the seed names but does not hold. */
    private static void drawFiles(Store s) {
        long n = 0;
        for (JsonObject c : s.list("certificates")) {
            putPicture(s, Store.str(c, "or_image"), ++n);
            putPicture(s, Store.str(c, "or_image_back"), ++n);
        }
        for (JsonObject d : s.list("certificate_images")) {
            for (JsonElement e : d.getAsJsonArray("imgPath")) {
                putPicture(s, e.isJsonNull() ? "" : e.getAsString(), ++n);
            }
        }
        for (JsonObject p : s.list("insurance_records")) {
            String path = Store.str(p, "policyFile");
            if (path.endsWith(".pdf") && !path.startsWith("http") && s.file(path) == null) {
                s.putFile(path, "application/pdf", HomeEndpoints.pdf("Policy " + Store.str(p, "policyNo")));
            }
        }
    }

    private static void putPicture(Store s, String path, long seed) {
        if (!path.isEmpty() && !path.startsWith("http") && s.file(path) == null) {
            s.putFile(path, "image/png", HomeEndpoints.bannerPng(seed));
        }
    }
}
