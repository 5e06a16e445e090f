/*
 * Holds a string code and message, two further string fields named cc_photograph and
 * isVehicleThreeCheck, and a single DataDTO record rather than a list. Every member is a plain
 * field with a getter and setter that store and return it unchanged, and nothing validates or
 * converts values. Unset int fields read as 0 and unset reference fields as null, so a caller
 * cannot tell a missing number from a real 0.
 */
package com.dalvebex.bean;

import java.io.Serializable;

public class CheckWorkingBean {

    private String code;
    private String cc_photograph;
    /**
     * Kept as a String despite the is prefix, so a caller testing it must compare text. The getter
     * is getIsVehicleThreeCheck, which gives it the bean property name isVehicleThreeCheck.
     */
    private String isVehicleThreeCheck;
    private String msg;
    /**
     * One record, not a list. When it has never been set the getter returns null, so callers must
     * check before reading its fields.
     */
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCc_photograph() {
        return cc_photograph;
    }

    public void setCc_photograph(String cc_photograph) {
        this.cc_photograph = cc_photograph;
    }

    public String getIsVehicleThreeCheck() {
        return isVehicleThreeCheck;
    }

    public void setIsVehicleThreeCheck(String isVehicleThreeCheck) {
        this.isVehicleThreeCheck = isVehicleThreeCheck;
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

    /**
     * DataDTO implements Serializable while the enclosing class does not, as in CertificateBean,
     * so single records can go through Java serialization but the holder cannot.
     */
    public static class DataDTO implements Serializable {

        /**
         * The int fields in this record (vi_id, vi_ci, vi_affiliate, vi_scan, vi_state, vi_type,
         * vi_personid, vi_enterprise) default to 0, which looks the same as an explicit 0.
         */
        private int vi_id;
        private int vi_ci;
        private int vi_affiliate;
        /**
         * Sits next to the int vi_affiliate, but the class keeps no link between the two, so
         * setting one does not update the other.
         */
        private String vi_affiliate_text;
        private String vi_name;
        private String vi_number;
        private String vi_responsibility;
        private int vi_scan;
        /**
         * vi_adopt is typed Object, so it takes a value of any type and readers must cast it.
         */
        private Object vi_adopt;
        /**
         * vi_picone, vi_pictwo and vi_picthree are three separate Strings rather than a
         * collection, so code handling all three has to call each accessor by name.
         */
        private String vi_picone;
        private String vi_pictwo;
        private String vi_picthree;
        /**
         * Stored as a String, not a number, so arithmetic needs a parse, and the class never
         * performs one.
         */
        private String vi_kilometre;
        private int vi_state;
        private int vi_type;
        private int vi_personid;
        private String vi_person;
        /**
         * Typed Object, like vi_adopt and the three vi_bak fields.
         */
        private Object vi_situation;
        private String vi_locationdi;
        /**
         * vi_date, vi_date_star and vi_date_end are plain Strings with no enforced format, and
         * nothing here checks that vi_date_star comes before vi_date_end.
         */
        private String vi_date;
        private String vi_date_star;
        private String vi_date_end;
        private int vi_enterprise;
        /**
         * The three vi_bak fields are typed Object and, like every field here, only pass through
         * their accessors.
         */
        private Object vi_bak;
        private Object vi_bak1;
        private Object vi_bak2;

        public int getVi_id() {
            return vi_id;
        }

        /**
         * Setters assign the field directly with no range check, so a negative id is stored as
         * given.
         */
        public void setVi_id(int vi_id) {
            this.vi_id = vi_id;
        }

        public int getVi_ci() {
            return vi_ci;
        }

        public void setVi_ci(int vi_ci) {
            this.vi_ci = vi_ci;
        }

        public int getVi_affiliate() {
            return vi_affiliate;
        }

        public void setVi_affiliate(int vi_affiliate) {
            this.vi_affiliate = vi_affiliate;
        }

        public String getVi_affiliate_text() {
            return vi_affiliate_text;
        }

        public void setVi_affiliate_text(String vi_affiliate_text) {
            this.vi_affiliate_text = vi_affiliate_text;
        }

        public String getVi_name() {
            return vi_name;
        }

        public void setVi_name(String vi_name) {
            this.vi_name = vi_name;
        }

        public String getVi_number() {
            return vi_number;
        }

        public void setVi_number(String vi_number) {
            this.vi_number = vi_number;
        }

        public String getVi_responsibility() {
            return vi_responsibility;
        }

        public void setVi_responsibility(String vi_responsibility) {
            this.vi_responsibility = vi_responsibility;
        }

        public int getVi_scan() {
            return vi_scan;
        }

        public void setVi_scan(int vi_scan) {
            this.vi_scan = vi_scan;
        }

        public Object getVi_adopt() {
            return vi_adopt;
        }

        public void setVi_adopt(Object vi_adopt) {
            this.vi_adopt = vi_adopt;
        }

        public String getVi_picone() {
            return vi_picone;
        }

        public void setVi_picone(String vi_picone) {
            this.vi_picone = vi_picone;
        }

        public String getVi_pictwo() {
            return vi_pictwo;
        }

        public void setVi_pictwo(String vi_pictwo) {
            this.vi_pictwo = vi_pictwo;
        }

        public String getVi_picthree() {
            return vi_picthree;
        }

        public void setVi_picthree(String vi_picthree) {
            this.vi_picthree = vi_picthree;
        }

        public String getVi_kilometre() {
            return vi_kilometre;
        }

        public void setVi_kilometre(String vi_kilometre) {
            this.vi_kilometre = vi_kilometre;
        }

        public int getVi_state() {
            return vi_state;
        }

        public void setVi_state(int vi_state) {
            this.vi_state = vi_state;
        }

        public int getVi_type() {
            return vi_type;
        }

        public void setVi_type(int vi_type) {
            this.vi_type = vi_type;
        }

        public int getVi_personid() {
            return vi_personid;
        }

        public void setVi_personid(int vi_personid) {
            this.vi_personid = vi_personid;
        }

        public String getVi_person() {
            return vi_person;
        }

        public void setVi_person(String vi_person) {
            this.vi_person = vi_person;
        }

        public Object getVi_situation() {
            return vi_situation;
        }

        public void setVi_situation(Object vi_situation) {
            this.vi_situation = vi_situation;
        }

        public String getVi_locationdi() {
            return vi_locationdi;
        }

        public void setVi_locationdi(String vi_locationdi) {
            this.vi_locationdi = vi_locationdi;
        }

        public String getVi_date() {
            return vi_date;
        }

        public void setVi_date(String vi_date) {
            this.vi_date = vi_date;
        }

        public String getVi_date_star() {
            return vi_date_star;
        }

        public void setVi_date_star(String vi_date_star) {
            this.vi_date_star = vi_date_star;
        }

        public String getVi_date_end() {
            return vi_date_end;
        }

        public void setVi_date_end(String vi_date_end) {
            this.vi_date_end = vi_date_end;
        }

        public int getVi_enterprise() {
            return vi_enterprise;
        }

        public void setVi_enterprise(int vi_enterprise) {
            this.vi_enterprise = vi_enterprise;
        }

        public Object getVi_bak() {
            return vi_bak;
        }

        public void setVi_bak(Object vi_bak) {
            this.vi_bak = vi_bak;
        }

        public Object getVi_bak1() {
            return vi_bak1;
        }

        public void setVi_bak1(Object vi_bak1) {
            this.vi_bak1 = vi_bak1;
        }

        public Object getVi_bak2() {
            return vi_bak2;
        }

        public void setVi_bak2(Object vi_bak2) {
            this.vi_bak2 = vi_bak2;
        }
    }
}
