// Stand-in for the app's HTTP server: the home and mine tabs (trial time, banner, notices, contracts, user model, messages).
package com.dalvebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Collections (seed: stubs/resources/seed/home.json): notices (id, enterprise, title, content,
 * createDate, file[]) and notice_reads (mi_id, notice_id); banner_trainings (id, enterprise,
 * bannerImage, bannerVideo[]); contracts (id, enterprise, title, url) and contract_signs (id,
 * mi_id, write_photo, sign_date); messages (MessageListBean fields); push_messages (cid, payload:
 * the push service's queue per client id, see {@link #push}). Enterprise 0 on a notice or banner
 * means every enterprise. Users (the shared "users" collection): mim_id != 0 marks a
 * responsible person, who is an approver of the other members of the enterprise; a row of
 * "face_approvals" with state 0 for the user is a face photo waiting for approval.
 */
public class HomeEndpoints implements Endpoints {

    /** Messages per page of message / add_message. */
    static final int MESSAGE_PAGE = 10;

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        drawFiles(store);
        server.on("User/User_Login.asmx/UserModel", r -> userModel(store, r));
        server.on("User/User_Login.asmx/trial_time", r -> trialTime(store, r));
        server.on("User/User_Login.asmx/update_mi_appid_apk", r -> updateAppId(store, r));
        server.on("getui/messages", r -> pushMessages(store, r));
        server.on("User/User_Login.asmx/delete_member", r -> deleteMember(store, r));
        server.on("User/User_Login.asmx/GetContractInfo", r -> contractInfo(store, r));
        server.on("User/User_Login.asmx/SetContractInfo", r -> signContract(store, r));
        server.on("News/News.asmx/notice", r -> notices(store, r));
        server.on("News/News.asmx/read_notice", r -> readNotices(store, r));
        server.on("News/News.asmx/Banner", r -> banner(server, r));
        server.on("News/News.asmx/update", r -> latestVersion(store));
        server.on("News/News.asmx/message", r -> messages(store, r, Long.MAX_VALUE));
        server.on("News/News.asmx/add_message", r -> messages(store, r, Store.num(row("lm_id", r.param("lm_id")), "lm_id")));
        server.on("train/training_plan.asmx/GetBannerTrainingInfo", r -> bannerTrainings(server, r));
    }

    /**
     * Params mi_id, mi_mac. Reply of UserModelBean: data = the user's row (every field, with
     * carNumber = license_plate), approval_json = the responsible persons of the enterprise other
     * than the user (mi_name, phone), approval = their names, phone = the first one's phone,
     * HasUnApproveFaceImage "True" unless a face photo of the user waits for approval.
     */
    static JsonObject userModel(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.user(store, r.param("mi_id")) == null
                    ? StubServer.reply("201", "用户不存在") : AccountEndpoints.loggedOut();
        }
        JsonObject data = user.deepCopy();
        if (!data.has("carNumber")) {
            data.addProperty("carNumber", Store.str(user, "license_plate"));
        }
        for (String remark : new String[]{"mi_bak", "mi_bak1"}) {
            if (!data.has(remark)) {
                data.addProperty(remark, "");
            }
        }
        JsonArray approvers = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject u : store.findAll("users", u -> Store.num(u, "mi_isDel") == 0
                && Store.num(u, "mim_id") != 0
                && Store.num(u, "mi_enterprise") == Store.num(user, "mi_enterprise")
                && Store.num(u, "mi_id") != Store.num(user, "mi_id"))) {
            JsonObject a = new JsonObject();
            a.addProperty("mi_id", Store.num(u, "mi_id"));
            a.addProperty("mi_name", Store.str(u, "mi_name"));
            a.addProperty("phone", Store.str(u, "phone"));
            approvers.add(a);
            names.add(Store.str(u, "mi_name"));
        }
        boolean facePending = store.find("face_approvals", f -> Store.str(f, "mi_id").equals(Store.str(user, "mi_id"))
                && Store.num(f, "state") == 0) != null;
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("data", data);
        reply.add("approval_json", approvers);
        reply.addProperty("approval", String.join("、", names));
        reply.addProperty("phone", approvers.size() == 0 ? "" : Store.str(approvers.get(0).getAsJsonObject(), "phone"));
        reply.addProperty("HasUnApproveFaceImage", facePending ? "False" : "True");
        return reply;
    }

    /**
     * Param enterprise_id. The service period of every enterprise has run out: doubleMechanism
     * (inspections and assessment) and train are "1", never "0".
     */
    static JsonObject trialTime(Store store, StubServer.Request r) {
        if (store.find("enterprises", "id", r.param("enterprise_id")) == null) {
            return StubServer.reply("201", "企业不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("doubleMechanism", "1");
        data.addProperty("train", "1");
        JsonObject reply = StubServer.ok("服务已到期");
        reply.add("data", data);
        return reply;
    }

    /** Params mi_id, mi_appid_apk (the push client id), kept on the user. */
    static JsonObject updateAppId(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.user(store, r.param("mi_id"));
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        if (r.param("mi_appid_apk").trim().isEmpty()) {
            return StubServer.reply("201", "推送标识为空");
        }
        user.addProperty("mi_appid_apk", r.param("mi_appid_apk").trim());
        return StubServer.ok("更新成功");
    }

    /** Queues payload for the push client id of user miId (mi_appid_apk), as the push service holds it. */
    static void push(Store store, String miId, JsonObject payload) {
        JsonObject m = new JsonObject();
        m.addProperty("cid", Store.str(AccountEndpoints.user(store, miId), "mi_appid_apk"));
        m.addProperty("payload", payload.toString());
        store.insert("push_messages", null, m);
    }

    /** The push service's side, which the Getui stand-in asks: param cid; data = its queued payloads, taken off the queue. */
    static JsonObject pushMessages(Store store, StubServer.Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject m : store.findAll("push_messages", "cid", r.param("cid"))) {
            data.add(Store.str(m, "payload"));
        }
        store.remove("push_messages", m -> Store.str(m, "cid").equals(r.param("cid")));
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /** Params pc_user (the mi_id), mi_mac: the account is marked deleted and can no longer log in. */
    static JsonObject deleteMember(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.user(store, r.param("pc_user"));
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        if (!Store.str(user, "mi_mac").isEmpty() && !Store.str(user, "mi_mac").equals(r.param("mi_mac"))) {
            return AccountEndpoints.loggedOut();
        }
        user.addProperty("mi_isDel", 1);
        user.addProperty("mi_mac", "");
        return StubServer.ok("注销成功");
    }

    /** Params mi_id, mi_mac. Reply of ContractSigningBean: the enterprise's contracts the user has not signed. */
    static JsonObject contractInfo(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : store.findAll("contracts", c -> Store.num(c, "enterprise") == Store.num(user, "mi_enterprise"))) {
            if (signOf(store, user, Store.str(c, "id")) == null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(c, "id"));
                o.addProperty("title", Store.str(c, "title"));
                o.addProperty("url", Store.str(c, "url"));
                list.add(o);
            }
        }
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("data", list);
        return reply;
    }

    /** Params mi_id, mi_mac, id (contract), write_photo (the signature image): signs it once. */
    static JsonObject signContract(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject contract = store.find("contracts", "id", r.param("id"));
        if (contract == null || Store.num(contract, "enterprise") != Store.num(user, "mi_enterprise")) {
            return StubServer.reply("201", "合同不存在");
        }
        if (r.param("write_photo").trim().isEmpty()) {
            return StubServer.reply("201", "请先完成电子签名");
        }
        if (signOf(store, user, r.param("id")) != null) {
            return StubServer.reply("201", "该合同已签署");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("id", Store.str(contract, "id"));
        sign.addProperty("mi_id", Store.str(user, "mi_id"));
        sign.addProperty("write_photo", r.param("write_photo").trim());
        sign.addProperty("sign_date", now());
        store.insert("contract_signs", null, sign);
        return StubServer.ok("签署成功");
    }

    /** Params mi_id, mi_mac. Reply of NoticeBean: the notices of the user's enterprise not yet read. */
    static JsonObject notices(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject n : store.list("notices")) {
            long enterprise = Store.num(n, "enterprise");
            if ((enterprise == 0 || enterprise == Store.num(user, "mi_enterprise"))
                    && store.find("notice_reads", x -> Store.str(x, "mi_id").equals(Store.str(user, "mi_id"))
                    && Store.str(x, "notice_id").equals(Store.str(n, "id"))) == null) {
                JsonObject o = n.deepCopy();
                o.remove("enterprise");
                o.addProperty("id", Store.str(n, "id"));
                list.add(o);
            }
        }
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("list", list);
        return reply;
    }

    /** Params mi_id, mi_mac, notice_list (ids joined by ","): marks those notices read for the user. */
    static JsonObject readNotices(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        for (String id : r.param("notice_list").split(",")) {
            String noticeId = id.trim();
            if (noticeId.isEmpty() || store.find("notices", "id", noticeId) == null) {
                continue;
            }
            if (store.find("notice_reads", x -> Store.str(x, "mi_id").equals(Store.str(user, "mi_id"))
                    && Store.str(x, "notice_id").equals(noticeId)) == null) {
                JsonObject read = new JsonObject();
                read.addProperty("mi_id", Store.str(user, "mi_id"));
                read.addProperty("notice_id", noticeId);
                read.addProperty("read_date", now());
                store.insert("notice_reads", null, read);
            }
        }
        return StubServer.ok("已读");
    }

    /** Params mi_enterprise (0 = any), top: reply of BannerBean, the banner images as full addresses. */
    static JsonObject banner(StubServer server, StubServer.Request r) {
        long top = Store.num(row("top", r.param("top")), "top");
        JsonArray date = new JsonArray();
        for (JsonObject b : bannersFor(server.store(), Store.num(row("e", r.param("mi_enterprise")), "e"))) {
            if (top > 0 && date.size() >= top) {
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("img_url", address(server, Store.str(b, "bannerImage")));
            date.add(o);
        }
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("date", date);
        return reply;
    }

    /** Reply of StateBean with androidCode, the latest Android version code. */
    static JsonObject latestVersion(Store store) {
        JsonObject row = store.find("app_versions", "type", "0");
        JsonObject reply = StubServer.ok("获取成功");
        reply.addProperty("androidCode", row == null ? "0" : Store.str(row, "androidCode"));
        return reply;
    }

    /**
     * Params mi_id, mi_mac, (add_message) lm_id. Reply of MessageListBean: the newest page of the
     * user's messages older than lm_id, newest first.
     */
    static JsonObject messages(Store store, StubServer.Request r, long before) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        List<JsonObject> mine = store.findAll("messages", m -> Store.num(m, "lm_id") < before && addressedTo(m, user));
        mine.sort((a, b) -> Long.compare(Store.num(b, "lm_id"), Store.num(a, "lm_id")));
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("data", Store.copies(mine.subList(0, Math.min(MESSAGE_PAGE, mine.size()))));
        return reply;
    }

    /**
     * Params mi_id, mi_mac. Reply of BannerHomeBean: the banners of the user's enterprise (and of
     * all), with image and video addresses made full.
     */
    static JsonObject bannerTrainings(StubServer server, StubServer.Request r) {
        Store store = server.store();
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : bannersFor(store, Store.num(user, "mi_enterprise"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(b, "id"));
            o.addProperty("bannerImage", address(server, Store.str(b, "bannerImage")));
            JsonArray videos = new JsonArray();
            if (b.has("bannerVideo") && b.get("bannerVideo").isJsonArray()) {
                for (JsonElement v : b.getAsJsonArray("bannerVideo")) {
                    JsonObject video = new JsonObject();
                    video.addProperty("bannerVideoName", Store.str(v.getAsJsonObject(), "bannerVideoName"));
                    video.addProperty("bannerVideo", address(server, Store.str(v.getAsJsonObject(), "bannerVideo")));
                    videos.add(video);
                }
            }
            o.add("bannerVideo", videos);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("bannerAndVideos", list);
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("data", data);
        return reply;
    }

    private static List<JsonObject> bannersFor(Store store, long enterprise) {
        return store.findAll("banner_trainings", b -> Store.num(b, "enterprise") == 0
                || enterprise == 0 || Store.num(b, "enterprise") == enterprise);
    }

    private static boolean addressedTo(JsonObject m, JsonObject user) {
        long to = Store.num(m, "lm_user");
        if (to != 0) {
            return to == Store.num(user, "mi_id");
        }
        if (Store.num(m, "lm_enterprise") != Store.num(user, "mi_enterprise")) {
            return false;
        }
        long affiliate = Store.num(m, "lm_affiliate");
        return affiliate == 0 || affiliate == Store.num(user, "mi_affiliate");
    }

    private static JsonObject signOf(Store store, JsonObject user, String contractId) {
        return store.find("contract_signs", s -> Store.str(s, "id").equals(contractId)
                && Store.str(s, "mi_id").equals(Store.str(user, "mi_id")));
    }

    /** A path on this server as a full address; full addresses stay as they are. */
    private static String address(StubServer server, String path) {
        if (path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return server.baseUrl() + Store.normalize(path);
    }

    /** A one-field row, so that Store.num reads a parameter as a number. */
    private static JsonObject row(String field, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(field, value);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    /**
     * Draws the files the seed names but does not hold: banner images (PNG), contract and notice
     * attachments (PDF with the title).
     */
    private static void drawFiles(Store store) {
        for (JsonObject b : store.list("banner_trainings")) {
            String image = Store.str(b, "bannerImage");
            if (!image.isEmpty() && !image.startsWith("http") && store.file(image) == null) {
                store.putFile(image, "image/png", bannerPng(Store.num(b, "id")));
            }
        }
        for (JsonObject c : store.list("contracts")) {
            putPdf(store, Store.str(c, "url"), "Contract " + Store.str(c, "id"));
        }
        for (JsonObject n : store.list("notices")) {
            if (n.has("file") && n.get("file").isJsonArray()) {
                for (JsonElement f : n.getAsJsonArray("file")) {
                    putPdf(store, Store.str(f.getAsJsonObject(), "url"), "Notice " + Store.str(n, "id"));
                }
            }
        }
    }

    private static void putPdf(Store store, String path, String title) {
        if (path.endsWith(".pdf") && !path.startsWith("http") && store.file(path) == null) {
            store.putFile(path, "application/pdf", pdf(title));
        }
    }

    /** A one-page PDF showing text (ASCII) in Helvetica. */
    static byte[] pdf(String text) {
        String safe = text.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 24 Tf 72 720 Td (" + safe + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A 640x240 banner: a colour band per id, a road with dashed centre line. */
    static byte[] bannerPng(long seed) {
        int w = 640;
        int h = 240;
        int sky = (int) (0x3070C0 + (seed % 5) * 0x102000);
        return Pictures.draw(w, h, (x, y) -> {
            int c = sky;
            if (y > 140) {
                c = 0x404448;
                if (Math.abs(y - 190) < 3 && (x / 40) % 2 == 0) {
                    c = 0xF0F0F0;
                }
            } else if (y > 120) {
                c = 0x5A8F3C;
            }
            return c;
        });
    }
}
