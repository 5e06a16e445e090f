package com.dalvebex.bean;

/**
 * Reply of the training certificate request: msg carries the certificate image address.
 */
public class TrainingCertificateZhengBean {

    private String code;
    private String msg;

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
}
