package com.dalvebex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved session and per-user settings, kept in the SharedPreferences file named by the caller
 * (the app always passes "account"). String values default to "" unless noted.
 */
public class SharedPreferenceutils {

    private static final String KEY_FIRST = "isFirst";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_PHONE = "userPhone";
    private static final String KEY_ENTERPRISE_ID = "enterpriseId";
    private static final String KEY_ENTERPRISE = "enterprise";
    private static final String KEY_AFFILIATE_ID = "affiliateId";
    private static final String KEY_AFFILIATE = "affiliate";
    private static final String KEY_MIM_ID = "mimId";
    private static final String KEY_PHOTO = "photo";
    private static final String KEY_WRITE_PHOTO = "writePhoto";
    private static final String KEY_QUIT = "quit";
    private static final String KEY_BACK_LOGIN = "backLogin";
    private static final String KEY_CID = "cid";
    private static final String KEY_DOUBLE_MECHANISM = "doubleMechanism";
    private static final String KEY_TRAIN = "train";
    private static final String KEY_PSID = "psid";
    private static final String KEY_PLAN_ID = "planId";
    private static final String KEY_TYPE = "type";
    private static final String KEY_SIGN_IN_TIME = "signInTime";
    private static final String KEY_SIGN_IN_COUNT = "signInCount";
    private static final String KEY_TIME = "time";

    private final SharedPreferences sharedPreferences;

    public SharedPreferenceutils(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private String getString(String key, String def) {
        return sharedPreferences.getString(key, def);
    }

    private void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Forgets the logged-in user: removes every value except the first-run flag, so the next start
     * shows the login form without the permission dialog again.
     */
    public void clearLogin() {
        boolean first = getBoolisFirst();
        sharedPreferences.edit().clear().putBoolean(KEY_FIRST, first).apply();
    }

    /** False until the first-run permission dialog has been accepted. */
    public boolean getBoolisFirst() {
        return sharedPreferences.getBoolean(KEY_FIRST, false);
    }

    public void setBoolisFirst(boolean first) {
        sharedPreferences.edit().putBoolean(KEY_FIRST, first).apply();
    }

    /** mi_id of the logged-in user; "" when nobody is logged in. */
    public String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    /** Device id sent as mi_mac. */
    public String getUuId() {
        return getString(KEY_UUID, "");
    }

    public void setUuid(String uuid) {
        putString(KEY_UUID, uuid);
    }

    /** The user's name. */
    public String getUser() {
        return getString(KEY_USER, "");
    }

    public void setUser(String user) {
        putString(KEY_USER, user);
    }

    public String getUserPhone() {
        return getString(KEY_USER_PHONE, "");
    }

    public void setUserPhone(String userPhone) {
        putString(KEY_USER_PHONE, userPhone);
    }

    public String getEnterpriseId() {
        return getString(KEY_ENTERPRISE_ID, "");
    }

    public void setEnterpriseId(String enterpriseId) {
        putString(KEY_ENTERPRISE_ID, enterpriseId);
    }

    public String getEnterprise() {
        return getString(KEY_ENTERPRISE, "");
    }

    public void setEnterprise(String enterprise) {
        putString(KEY_ENTERPRISE, enterprise);
    }

    public String getAffiliateId() {
        return getString(KEY_AFFILIATE_ID, "");
    }

    public void setAffiliateId(String affiliateId) {
        putString(KEY_AFFILIATE_ID, affiliateId);
    }

    public String getAffiliate() {
        return getString(KEY_AFFILIATE, "");
    }

    public void setAffiliate(String affiliate) {
        putString(KEY_AFFILIATE, affiliate);
    }

    /** mim_id; defaults to "0" because callers parse it as a number. */
    public String getMimId() {
        return getString(KEY_MIM_ID, "0");
    }

    public void setMimId(String mimId) {
        putString(KEY_MIM_ID, mimId);
    }

    /** URL of the enrolled face photo; "" when none is enrolled. */
    public String getPhoto() {
        return getString(KEY_PHOTO, "");
    }

    public void setPhoto(String photo) {
        putString(KEY_PHOTO, photo);
    }

    /** URL of the handwritten signature; "" when none is stored. */
    public String getWritePhoto() {
        return getString(KEY_WRITE_PHOTO, "");
    }

    public void setWritePhoto(String writePhoto) {
        putString(KEY_WRITE_PHOTO, writePhoto);
    }

    /** The login reply's quit value; "-1" sends the next start to EntryActivity. */
    public String getQuit() {
        return getString(KEY_QUIT, "");
    }

    public void setQuit(String quit) {
        putString(KEY_QUIT, quit);
    }

    /** True when the user backed out to the login screen; the next start then stays there. */
    public boolean getbackLogin() {
        return sharedPreferences.getBoolean(KEY_BACK_LOGIN, false);
    }

    public void setbackLogin(boolean backLogin) {
        sharedPreferences.edit().putBoolean(KEY_BACK_LOGIN, backLogin).apply();
    }

    /** Push client id already reported to the server. */
    public String getCId() {
        return getString(KEY_CID, "");
    }

    public void setCid(String cid) {
        putString(KEY_CID, cid);
    }

    /**
     * The service-expiry flag from trial_time: "0" means the service is active. It defaults to "1"
     * (expired), so nothing behind the gate opens before the server has said so.
     */
    public String getDoubleMechanism() {
        return getString(KEY_DOUBLE_MECHANISM, "1");
    }

    public void setDoubleMechanism(String doubleMechanism) {
        putString(KEY_DOUBLE_MECHANISM, doubleMechanism);
    }

    public String getTrain() {
        return getString(KEY_TRAIN, "");
    }

    public void setTrain(String train) {
        putString(KEY_TRAIN, train);
    }

    /** ps_id of the current study record. */
    public String getPsid() {
        return getString(KEY_PSID, "");
    }

    public void setPsid(String psid) {
        putString(KEY_PSID, psid);
    }

    /** Offline training: the plan id. */
    public String getPlanId() {
        return getString(KEY_PLAN_ID, "");
    }

    public void setPlanId(String planId) {
        putString(KEY_PLAN_ID, planId);
    }

    /** Offline training: "Admin", "SignIn" or "Quit". */
    public String getType() {
        return getString(KEY_TYPE, "");
    }

    public void setType(String type) {
        putString(KEY_TYPE, type);
    }

    public String getSignInTime() {
        return getString(KEY_SIGN_IN_TIME, "");
    }

    public void setSignInTime(String signInTime) {
        putString(KEY_SIGN_IN_TIME, signInTime);
    }

    public String getSignInCount() {
        return getString(KEY_SIGN_IN_COUNT, "");
    }

    public void setSignInCount(String signInCount) {
        putString(KEY_SIGN_IN_COUNT, signInCount);
    }

    public String getTime() {
        return getString(KEY_TIME, "");
    }

    public void setTime(String time) {
        putString(KEY_TIME, time);
    }
}
