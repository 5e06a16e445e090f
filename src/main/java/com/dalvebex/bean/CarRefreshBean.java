package com.dalvebex.bean;

/**
 * Reply of the vehicle refresh: ci_del 0 means the vehicle is usable, anything else disabled.
 */
public class CarRefreshBean {

    private String code;
    private String msg;
    private int ci_del;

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

    public int getCi_del() {
        return ci_del;
    }

    public void setCi_del(int ci_del) {
        this.ci_del = ci_del;
    }
}
