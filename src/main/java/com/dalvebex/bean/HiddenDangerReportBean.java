package com.dalvebex.bean;

/**
 * Reply of a hidden-danger report or rectification upload; id is the new record id (hdr_id).
 */
public class HiddenDangerReportBean {

    private String code;
    private String msg;
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
