/*
 * Holds a login reply: a status code, a message and a nested data object, plus mi_id and quit at
 * the top level. Every field, code included, is a String, so testing a status means comparing text
 * with equals rather than numbers with ==, and an absent value reads as null rather than 0.
 * Accessors only store and return references, with no checks or shared state.
 */
package com.dalvebex.bean;

public class LoginBean {

    private String code;
    private DataDTO data;
    private String msg;

    /**
     * mi_id exists both here and inside DataDTO as separate fields, so setting one does not change
     * the other and the two may differ.
     */
    private String mi_id;

    private String quit;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMi_id() {
        return mi_id;
    }

    public void setMi_id(String mi_id) {
        this.mi_id = mi_id;
    }

    public String getQuit() {
        return quit;
    }

    public void setQuit(String quit) {
        this.quit = quit;
    }

    /**
     * Static nested class, so it can be created without an outer LoginBean; getData returns null
     * until one is set or parsed in.
     */
    public static class DataDTO {

        private String mi_id;
        private String mi_name;
        private String mi_enterprise;
        private String mi_enterprise_text;
        private String mi_affiliate;
        private String mi_affiliate_text;
        private String mim_id;
        /**
         * photo and write_photo are plain Strings; this class neither decodes nor loads what they
         * hold.
         */
        private String photo;
        private String write_photo;
        /**
         * Kept as text with no format check.
         */
        private String mac;

        public String getMi_id() {
            return mi_id;
        }

        public void setMi_id(String mi_id) {
            this.mi_id = mi_id;
        }

        public String getMi_name() {
            return mi_name;
        }

        public void setMi_name(String mi_name) {
            this.mi_name = mi_name;
        }

        public String getMi_enterprise() {
            return mi_enterprise;
        }

        public void setMi_enterprise(String mi_enterprise) {
            this.mi_enterprise = mi_enterprise;
        }

        public String getMi_enterprise_text() {
            return mi_enterprise_text;
        }

        public void setMi_enterprise_text(String mi_enterprise_text) {
            this.mi_enterprise_text = mi_enterprise_text;
        }

        public String getMi_affiliate() {
            return mi_affiliate;
        }

        public void setMi_affiliate(String mi_affiliate) {
            this.mi_affiliate = mi_affiliate;
        }

        public String getMi_affiliate_text() {
            return mi_affiliate_text;
        }

        public void setMi_affiliate_text(String mi_affiliate_text) {
            this.mi_affiliate_text = mi_affiliate_text;
        }

        public String getMim_id() {
            return mim_id;
        }

        public void setMim_id(String mim_id) {
            this.mim_id = mim_id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getWrite_photo() {
            return write_photo;
        }

        public void setWrite_photo(String write_photo) {
            this.write_photo = write_photo;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}
