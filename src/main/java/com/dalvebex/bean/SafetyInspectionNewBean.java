package com.dalvebex.bean;

import java.util.List;

/**
 * Risk notice for the driver of a vehicle: the driver's name and the notice lines.
 */
public class SafetyInspectionNewBean {

    /** Compared as a number (== 200); a reply with "code":"200" also parses into it. */
    private int code;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String personName;
        private List<String> infomingContent;

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public List<String> getInfomingContent() {
            return infomingContent;
        }

        public void setInfomingContent(List<String> infomingContent) {
            this.infomingContent = infomingContent;
        }
    }
}
