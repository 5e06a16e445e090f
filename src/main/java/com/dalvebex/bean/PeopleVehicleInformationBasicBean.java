/*
 * Holds the parsed record of one vehicle: a numeric status code, a message and one data object of
 * display fields. Most fields are text ready to show, such as the type, affiliate, industry and
 * enterprise texts, the vehicle name, number, license, phone and responsible person; in the data
 * object only ci_state is an int.
 */
package com.dalvebex.bean;

/**
 * Basic record of one vehicle (GetCarInformationModel). ci_state 0 or 1.
 */
public class PeopleVehicleInformationBasicBean {

    /** Compared as a number (== 200); a reply with "code":"200" also parses into it. */
    private int code;
    private String msg;
    /**
     * Stays null unless the reply fills it, so check the code for failure before reading any
     * field.
     */
    private DataDTO data;

    /**
     * Holds 0 when the reply carries no code, and 0 does not pass an == 200 check.
     */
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

    /**
     * Returns the held object itself, so setters called on it change this bean.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String ci_typeName;
        private String ci_affiliate_text;
        private String ci_industry_text;
        private String ci_name;
        private String ci_number;
        private String ci_license;
        /**
         * A missing key leaves 0, one of the two valid values, so an absent state cannot be told
         * apart from state 0.
         */
        private int ci_state;
        /**
         * Kept as text, so a leading zero survives where a numeric field would drop it.
         */
        private String ci_phone;
        private String ci_responsibility;
        private String ci_enterprise_text;

        public String getCi_typeName() {
            return ci_typeName;
        }

        public void setCi_typeName(String ci_typeName) {
            this.ci_typeName = ci_typeName;
        }

        public String getCi_affiliate_text() {
            return ci_affiliate_text;
        }

        public void setCi_affiliate_text(String ci_affiliate_text) {
            this.ci_affiliate_text = ci_affiliate_text;
        }

        public String getCi_industry_text() {
            return ci_industry_text;
        }

        public void setCi_industry_text(String ci_industry_text) {
            this.ci_industry_text = ci_industry_text;
        }

        public String getCi_name() {
            return ci_name;
        }

        public void setCi_name(String ci_name) {
            this.ci_name = ci_name;
        }

        public String getCi_number() {
            return ci_number;
        }

        public void setCi_number(String ci_number) {
            this.ci_number = ci_number;
        }

        public String getCi_license() {
            return ci_license;
        }

        public void setCi_license(String ci_license) {
            this.ci_license = ci_license;
        }

        public int getCi_state() {
            return ci_state;
        }

        public void setCi_state(int ci_state) {
            this.ci_state = ci_state;
        }

        public String getCi_phone() {
            return ci_phone;
        }

        public void setCi_phone(String ci_phone) {
            this.ci_phone = ci_phone;
        }

        public String getCi_responsibility() {
            return ci_responsibility;
        }

        public void setCi_responsibility(String ci_responsibility) {
            this.ci_responsibility = ci_responsibility;
        }

        public String getCi_enterprise_text() {
            return ci_enterprise_text;
        }

        public void setCi_enterprise_text(String ci_enterprise_text) {
            this.ci_enterprise_text = ci_enterprise_text;
        }
    }
}
