package com.dalvebex.bean;

import java.util.List;

/**
 * Certificate image addresses of one type for a person or vehicle (GetCertificateImage).
 */
public class ZhaoPianBean {

    /** Compared as a number (== 200); a reply with "code":"200" also parses into it. */
    private int code;
    private String msg;
    /** Image addresses by slot; a slot without an image is null. */
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
