/*
 * Holds a Gson-parsed response with a code, a message and a list of records whose keys mostly
 * carry a ci_ prefix. No field has @SerializedName, so each JSON key must match the Java field
 * name exactly, underscores included. Several fields are typed Object, so their runtime type
 * depends on the JSON value received.
 */
package com.dalvebex.bean;

import java.util.List;

public class CarSwitchBean {

    private String code;
    private String msg;
    /**
     * This is a list rather than a single object; it stays null, not empty, when the data key is
     * missing, so iterate only after a null check.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Primitive int fields read as 0 when their key is absent or null in the JSON, which
         * cannot be told apart from a real 0.
         */
        private int ci_id;
        private int ci_affiliate;
        /**
         * ci_affiliate_text sits beside the numeric ci_affiliate; both are filled on their own,
         * and nothing here keeps them in step.
         */
        private String ci_affiliate_text;
        private int ci_industry;
        private String ci_name;
        private String ci_number;
        private String ci_license;
        private int ci_del;
        private String ci_phone;
        /**
         * Typed Object, so a default Gson picks the type from the JSON value: null stays null,
         * text becomes String, numbers become Double, objects become LinkedTreeMap and arrays
         * become ArrayList. Casts made by callers must match.
         */
        private Object ci_responsibility;
        /**
         * hiddenDangerType and manual lack the ci_ prefix, so their JSON keys are exactly these
         * names.
         */
        private int hiddenDangerType;
        private int manual;
        private int ci_enterprise;
        private Object ci_creatname;
        /**
         * ci_creatdate is the raw date text from the response; no conversion happens here.
         */
        private String ci_creatdate;
        /**
         * The three ci_bak fields follow the same Object rules as ci_responsibility, so each may
         * hold a different type in a different record.
         */
        private Object ci_bak;
        private Object ci_bak1;
        private Object ci_bak2;

        public int getCi_id() {
            return ci_id;
        }

        public void setCi_id(int ci_id) {
            this.ci_id = ci_id;
        }

        public int getCi_affiliate() {
            return ci_affiliate;
        }

        public void setCi_affiliate(int ci_affiliate) {
            this.ci_affiliate = ci_affiliate;
        }

        public String getCi_affiliate_text() {
            return ci_affiliate_text;
        }

        public void setCi_affiliate_text(String ci_affiliate_text) {
            this.ci_affiliate_text = ci_affiliate_text;
        }

        public int getCi_industry() {
            return ci_industry;
        }

        public void setCi_industry(int ci_industry) {
            this.ci_industry = ci_industry;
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

        public int getCi_del() {
            return ci_del;
        }

        public void setCi_del(int ci_del) {
            this.ci_del = ci_del;
        }

        public String getCi_phone() {
            return ci_phone;
        }

        public void setCi_phone(String ci_phone) {
            this.ci_phone = ci_phone;
        }

        public Object getCi_responsibility() {
            return ci_responsibility;
        }

        public void setCi_responsibility(Object ci_responsibility) {
            this.ci_responsibility = ci_responsibility;
        }

        public int getHiddenDangerType() {
            return hiddenDangerType;
        }

        public void setHiddenDangerType(int hiddenDangerType) {
            this.hiddenDangerType = hiddenDangerType;
        }

        public int getManual() {
            return manual;
        }

        public void setManual(int manual) {
            this.manual = manual;
        }

        public int getCi_enterprise() {
            return ci_enterprise;
        }

        public void setCi_enterprise(int ci_enterprise) {
            this.ci_enterprise = ci_enterprise;
        }

        public Object getCi_creatname() {
            return ci_creatname;
        }

        public void setCi_creatname(Object ci_creatname) {
            this.ci_creatname = ci_creatname;
        }

        public String getCi_creatdate() {
            return ci_creatdate;
        }

        public void setCi_creatdate(String ci_creatdate) {
            this.ci_creatdate = ci_creatdate;
        }

        public Object getCi_bak() {
            return ci_bak;
        }

        public void setCi_bak(Object ci_bak) {
            this.ci_bak = ci_bak;
        }

        public Object getCi_bak1() {
            return ci_bak1;
        }

        public void setCi_bak1(Object ci_bak1) {
            this.ci_bak1 = ci_bak1;
        }

        public Object getCi_bak2() {
            return ci_bak2;
        }

        public void setCi_bak2(Object ci_bak2) {
            this.ci_bak2 = ci_bak2;
        }
    }
}
