/*
 * Holds one offline training entry read through Gson, with each field bound by @SerializedName to
 * a JSON key that starts with a capital. Time and Type stay raw Strings, while SignInCount and
 * SignInTime are ints that read 0 when their keys are absent.
 */
package com.dalvebex.bean;

import com.google.gson.annotations.SerializedName;

public class OfflineTrainingBean {

    @SerializedName("PlanId")
    private int planId;
    @SerializedName("Time")
    private String time;
    @SerializedName("Type")
    private String type;
    @SerializedName("SignInCount")
    private int signInCount;
    /**
     * An int even though Time is a String, so the two cannot be compared without converting one.
     */
    @SerializedName("SignInTime")
    private int signInTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(int signInTime) {
        this.signInTime = signInTime;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getSignInCount() {
        return signInCount;
    }

    public void setSignInCount(int signInCount) {
        this.signInCount = signInCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
