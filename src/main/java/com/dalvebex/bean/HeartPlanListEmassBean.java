package com.dalvebex.bean;

import java.util.List;

/**
 * Whether the user may take the psychological assessment: data[0].emassessment 0 or 1.
 */
public class HeartPlanListEmassBean {

    /** Compared as a number (== 200); a reply with "code":"200" also parses into it. */
    private int code;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private int emassessment;

        public int getEmassessment() {
            return emassessment;
        }

        public void setEmassessment(int emassessment) {
            this.emassessment = emassessment;
        }
    }
}
