/*
 * Holds the vehicle list for the enterprise archive: a numeric status code, a message and one
 * entry per vehicle. Each entry keeps its id as text, plus the number, the responsible person and
 * the name.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * The vehicles of the user's enterprise for the vehicle archive list; ci_id opens one record.
 */
public class PeopleVehicleInformationCarBean {

    /** Compared as a number (== 200); a reply with "code":"200" also parses into it. */
    private int code;
    private String msg;
    /**
     * Stays null unless the reply fills it, so check for both null and empty before showing rows.
     */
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

        /**
         * Text here, while ids in other beans such as tp_id are ints, so keep it a string when
         * passing it on.
         */
        private String ci_id;
        private String ci_number;
        private String ci_responsibility;
        private String ci_name;

        public String getCi_id() {
            return ci_id;
        }

        public void setCi_id(String ci_id) {
            this.ci_id = ci_id;
        }

        public String getCi_number() {
            return ci_number;
        }

        public void setCi_number(String ci_number) {
            this.ci_number = ci_number;
        }

        public String getCi_responsibility() {
            return ci_responsibility;
        }

        public void setCi_responsibility(String ci_responsibility) {
            this.ci_responsibility = ci_responsibility;
        }

        public String getCi_name() {
            return ci_name;
        }

        public void setCi_name(String ci_name) {
            this.ci_name = ci_name;
        }
    }
}
