package com.dalvebex.bean;

import java.util.List;

/**
 * Reply of GetRiskInformingContent: the notice lines for the options the user chose.
 */
public class AdvancedRiskSecurityNextBean {

    private String code;
    private String msg;
    /** One notice text per entry, shown in order. */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
