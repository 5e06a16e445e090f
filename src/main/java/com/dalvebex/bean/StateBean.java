package com.dalvebex.bean;

/**
 * The common reply shape: every server reply carries code ("200" ok, "404" ends the session) and
 * msg. The other fields are filled only by the endpoints that send them: androidCode (latest app
 * version), count (unfinished dangers of a car), id / ps_id (new record ids), result (a number such
 * as the training milliseconds used today), state, tpp_schedule / tpp_score / tpp_state_date (exam
 * result) and url (an uploaded file).
 */
public class StateBean {

    private String code;
    private String msg;
    private String androidCode;
    private int count;
    private String id;
    private String ps_id;
    private int result;
    private String state;
    private String tpp_schedule;
    private String tpp_score;
    private String tpp_state_date;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAndroidCode() {
        return androidCode;
    }

    public void setAndroidCode(String androidCode) {
        this.androidCode = androidCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPs_id() {
        return ps_id;
    }

    public void setPs_id(String ps_id) {
        this.ps_id = ps_id;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTpp_schedule() {
        return tpp_schedule;
    }

    public void setTpp_schedule(String tpp_schedule) {
        this.tpp_schedule = tpp_schedule;
    }

    public String getTpp_score() {
        return tpp_score;
    }

    public void setTpp_score(String tpp_score) {
        this.tpp_score = tpp_score;
    }

    public String getTpp_state_date() {
        return tpp_state_date;
    }

    public void setTpp_state_date(String tpp_state_date) {
        this.tpp_state_date = tpp_state_date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
