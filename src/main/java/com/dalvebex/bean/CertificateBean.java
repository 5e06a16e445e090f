/*
 * Holds a string status code and message together with a list of DateDTO records, each a set of
 * plain fields read and written through matching getters and setters. No method checks, converts
 * or derives anything, so every value comes back exactly as last set. Unset fields stay at their
 * Java defaults: null for references and 0 for the two int fields.
 */
package com.dalvebex.bean;

import java.io.Serializable;
import java.util.List;

public class CertificateBean {

    private String code;
    private String msg;
    /**
     * The accessors below expose this list under the bean property name date, not data, so
     * anything that maps by getter and setter names sees date while anything that maps by field
     * names sees data.
     */
    private List<DateDTO> data;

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

    public List<DateDTO> getDate() {
        return data;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getDate.
     */
    public void setDate(List<DateDTO> date) {
        this.data = date;
    }

    /**
     * Only this nested type implements Serializable, and the enclosing class does not, so Java
     * serialization accepts a single record but not the holder.
     */
    public static class DateDTO implements Serializable {

        private int pc_id;
        private int pc_user;
        private String iauthority;
        private String qcnumber;
        private String cvalidity;
        private String or_image;
        private String or_image_back;
        /**
         * pc_bak, pc_bak1 and pc_bak2 are typed Object, so they accept a value of any type and
         * callers must cast what they read back.
         */
        private Object pc_bak;
        private Object pc_bak1;
        private Object pc_bak2;

        public int getPc_id() {
            return pc_id;
        }

        public void setPc_id(int pc_id) {
            this.pc_id = pc_id;
        }

        public int getPc_user() {
            return pc_user;
        }

        public void setPc_user(int pc_user) {
            this.pc_user = pc_user;
        }

        public String getIauthority() {
            return iauthority;
        }

        public void setIauthority(String iauthority) {
            this.iauthority = iauthority;
        }

        public String getQcnumber() {
            return qcnumber;
        }

        public void setQcnumber(String qcnumber) {
            this.qcnumber = qcnumber;
        }

        public String getCvalidity() {
            return cvalidity;
        }

        public void setCvalidity(String cvalidity) {
            this.cvalidity = cvalidity;
        }

        public String getOr_image() {
            return or_image;
        }

        public void setOr_image(String or_image) {
            this.or_image = or_image;
        }

        public String getOr_image_back() {
            return or_image_back;
        }

        public void setOr_image_back(String or_image_back) {
            this.or_image_back = or_image_back;
        }

        public Object getPc_bak() {
            return pc_bak;
        }

        public void setPc_bak(Object pc_bak) {
            this.pc_bak = pc_bak;
        }

        public Object getPc_bak1() {
            return pc_bak1;
        }

        public void setPc_bak1(Object pc_bak1) {
            this.pc_bak1 = pc_bak1;
        }

        public Object getPc_bak2() {
            return pc_bak2;
        }

        public void setPc_bak2(Object pc_bak2) {
            this.pc_bak2 = pc_bak2;
        }
    }
}
