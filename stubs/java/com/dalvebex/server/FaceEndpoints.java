// Stand-in for the app's HTTP server: face enrolment, face checks, signatures and the object storage uploads.
package com.dalvebex.server;

import com.google.gson.JsonObject;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user's pictures: users.photo (the enrolled face) and users.write_photo (the handwritten
 * signature) hold paths of files stored on this server. The app first uploads a picture as an
 * object (a PUT under "oss/...", stored by {@link StubServer}; the returned URL serves it back)
 * and then sends its URL here; a picture that was never stored is refused.
 * <ul>
 * <li>updatePhoto (mi_id, mi_mac, photo, write_photo): sets the face and/or the signature; reply
 * url = the full address of the face photo.</li>
 * <li>SaveFaceImageForApprove (mi_id, mi_mac, photo): a changed face that did not match the saved
 * one waits for review in face_approvals (state 0); a newer one replaces a waiting one.</li>
 * <li>face_verification (mi_id, mi_mac, pf_tp, pf_url, pf_type): a passed face check before study
 * (pf_type 0), an exam (1) or offline training sign in/out (2/3) of training plan class pf_tp,
 * kept in face_verifications.</li>
 * <li>FaceVerificationFailureNotify (memberId, failFaceImagePath, location): a failed face check,
 * kept in face_failures.</li>
 * </ul>
 */
public class FaceEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.on("User/User_Login.asmx/updatePhoto", r -> updatePhoto(server, r));
        server.on("User/User_Login.asmx/SaveFaceImageForApprove", r -> saveForApprove(store, r));
        server.on("train/training_plan.asmx/face_verification", r -> faceVerification(store, r));
        server.on("User/User_Login.asmx/FaceVerificationFailureNotify", r -> faceFailure(store, r));
    }

    static JsonObject updatePhoto(StubServer server, StubServer.Request r) {
        Store store = server.store();
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.user(store, r.param("mi_id")) == null
                    ? StubServer.reply("201", "用户不存在") : AccountEndpoints.loggedOut();
        }
        String photo = storedPath(store, r.param("photo"));
        String sign = storedPath(store, r.param("write_photo"));
        if (photo == null || sign == null) {
            return StubServer.reply("201", "图片不存在，请重新上传");
        }
        if (photo.isEmpty() && sign.isEmpty()) {
            return StubServer.reply("201", "请上传图片");
        }
        if (!photo.isEmpty()) {
            user.addProperty("photo", photo);
        }
        if (!sign.isEmpty()) {
            user.addProperty("write_photo", sign);
        }
        JsonObject reply = StubServer.ok("保存成功");
        String face = Store.str(user, "photo");
        reply.addProperty("url", face.isEmpty() || face.startsWith("http") ? face : server.baseUrl() + face);
        return reply;
    }

    static JsonObject saveForApprove(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        String photo = storedPath(store, r.param("photo"));
        if (photo == null || photo.isEmpty()) {
            return StubServer.reply("201", "图片不存在，请重新上传");
        }
        String miId = Store.str(user, "mi_id");
        store.remove("face_approvals", a -> Store.str(a, "mi_id").equals(miId) && Store.num(a, "state") == 0);
        JsonObject row = new JsonObject();
        row.addProperty("mi_id", miId);
        row.addProperty("photo", photo);
        row.addProperty("old_photo", Store.str(user, "photo"));
        row.addProperty("state", 0);
        row.addProperty("create_time", now());
        store.insert("face_approvals", "id", row);
        return StubServer.ok("提交成功，等待审核");
    }

    static JsonObject faceVerification(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(store, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        String url = storedPath(store, r.param("pf_url"));
        if (url == null || url.isEmpty()) {
            return StubServer.reply("201", "人脸照片上传失败，请重新验证");
        }
        if (!r.param("pf_type").matches("[0-3]")) {
            return StubServer.reply("201", "验证类型错误");
        }
        JsonObject row = new JsonObject();
        row.addProperty("mi_id", Store.str(user, "mi_id"));
        row.addProperty("pf_tp", r.param("pf_tp"));
        row.addProperty("pf_url", url);
        row.addProperty("pf_type", r.param("pf_type"));
        row.addProperty("pf_date", now());
        store.insert("face_verifications", "pf_id", row);
        return StubServer.ok("验证成功");
    }

    static JsonObject faceFailure(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.user(store, r.param("memberId"));
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        String path = storedPath(store, r.param("failFaceImagePath"));
        JsonObject row = new JsonObject();
        row.addProperty("mi_id", Store.str(user, "mi_id"));
        row.addProperty("image", path == null ? "" : path);
        row.addProperty("location", r.param("location"));
        row.addProperty("create_time", now());
        store.insert("face_failures", "id", row);
        return StubServer.ok("已记录");
    }

    /**
     * The stored file path a picture address names ("" for an empty address): a full URL is taken
     * by its path. Null when no such file is stored.
     */
    static String storedPath(Store store, String address) {
        String a = address.trim();
        if (a.isEmpty()) {
            return "";
        }
        String path = a;
        if (a.startsWith("http://") || a.startsWith("https://")) {
            try {
                path = URI.create(a).getPath();
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        path = Store.normalize(path);
        return store.file(path) != null ? path : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
