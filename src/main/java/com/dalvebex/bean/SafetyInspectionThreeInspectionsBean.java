/*
 * Maps a JSON response envelope of code, msg and data into plain objects. The outer class holds a
 * string code and message, DataDTO holds an integer Status and one Entity record, and EntityDTO
 * carries that record's vi_ fields. The Gson SerializedName annotations on DataDTO bind the
 * capitalised keys Status and Entity to lower-case fields, and every other field is matched by its
 * exact Java name. The classes only store values: no accessor validates or converts what it is
 * given, so callers see exactly what the parser or a setter put there.
 */
package com.dalvebex.bean;

import com.google.gson.annotations.SerializedName;

public class SafetyInspectionThreeInspectionsBean {

    /**
     * Kept as a String, so a numeric code in the JSON is read as its text form, and comparing it
     * with a number needs parsing first.
     */
    private String code;
    /**
     * Null when the response has no data key or its value is null, so callers must check it before
     * calling getData().getEntity().
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Declared after the accessors but still an ordinary field; its position in the class has no
     * effect on how it is read or written.
     */
    private String msg;

    /**
     * Payload wrapper. status is a primitive, so a missing Status key leaves it at 0 rather than
     * null, and an absent value cannot be told apart from a real 0.
     */
    public static class DataDTO {

        /**
         * The annotation string decides which JSON key is read, so the Java field can be renamed
         * freely but changing the string changes the key.
         */
        @SerializedName("Status")
        private int status;
        /**
         * Entity is bound to a single object, not a list, so a JSON array under this key makes
         * Gson fail with an expected-object error.
         */
        @SerializedName("Entity")
        private EntityDTO entity;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public EntityDTO getEntity() {
            return entity;
        }

        public void setEntity(EntityDTO entity) {
            this.entity = entity;
        }

        /**
         * These fields carry no annotation, so each JSON key must equal the field name exactly,
         * underscores and case included. Renaming a field silently leaves it at its default.
         */
        public static class EntityDTO {
            /**
             * When a key is missing, int fields stay 0 and String or Object fields stay null, and
             * the parser does not report either case.
             */
            private int vi_id;
            private int vi_ci;
            private int vi_industry;
            private int vi_affiliate;
            private String vi_affiliate_text;
            private String vi_name;
            private String vi_number;
            private String vi_responsibility;
            private int vi_scan;
            private int vi_adopt;
            /**
             * Typed Object, so the runtime class depends on the JSON value. With Gson a string
             * arrives as String, a number as Double, an object as a map and an array as a list, so
             * code reading it must check the type before casting.
             */
            private Object vi_picone;
            /**
             * Unlike vi_picone and vi_picthree this one is a String, so an object or array value
             * here makes parsing fail instead of being kept as a generic Object.
             */
            private String vi_pictwo;
            private Object vi_picthree;
            private Object vi_xpicone;
            private Object vi_xpictwo;
            private Object vi_xpicthree;
            /**
             * Held as text, so any arithmetic on it must parse it first, and a non-numeric value
             * is stored unchanged.
             */
            private String vi_kilometre;
            private int vi_state;
            private int vi_type;
            private int vi_personid;
            private String vi_person;
            private Object vi_situation;
            private String vi_locationdi;
            private Object vi_xlocationdi;
            /**
             * vi_date, vi_date_star and vi_date_end are raw strings. No date parsing and no
             * start-before-end check happens in this class.
             */
            private String vi_date;
            private String vi_date_star;
            private String vi_date_end;
            private int vi_enterprise;
            /**
             * Province, city and area each come as an id plus a text field that are set
             * independently, and nothing keeps each pair consistent.
             */
            private int vi_province_id;
            private String vi_province_text;
            private int vi_city_id;
            private String vi_city_text;
            private int vi_area_id;
            private String vi_area_text;
            /**
             * vi_bak, vi_bak1 and vi_bak2 follow the same Object typing rule as the picture
             * fields, so their runtime type also varies with the input.
             */
            private Object vi_bak;
            private Object vi_bak1;
            private Object vi_bak2;

            public int getVi_id() {
                return vi_id;
            }

            public void setVi_id(int vi_id) {
                this.vi_id = vi_id;
            }

            public int getVi_ci() {
                return vi_ci;
            }

            public void setVi_ci(int vi_ci) {
                this.vi_ci = vi_ci;
            }

            public int getVi_industry() {
                return vi_industry;
            }

            public void setVi_industry(int vi_industry) {
                this.vi_industry = vi_industry;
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

            public int getVi_adopt() {
                return vi_adopt;
            }

            public void setVi_adopt(int vi_adopt) {
                this.vi_adopt = vi_adopt;
            }

            public Object getVi_picone() {
                return vi_picone;
            }

            /**
             * Accepts any Object, so a setter call can store a type the parser would never
             * produce, and readers that cast the value must allow for both.
             */
            public void setVi_picone(Object vi_picone) {
                this.vi_picone = vi_picone;
            }

            public String getVi_pictwo() {
                return vi_pictwo;
            }

            public void setVi_pictwo(String vi_pictwo) {
                this.vi_pictwo = vi_pictwo;
            }

            public Object getVi_picthree() {
                return vi_picthree;
            }

            public void setVi_picthree(Object vi_picthree) {
                this.vi_picthree = vi_picthree;
            }

            public Object getVi_xpicone() {
                return vi_xpicone;
            }

            public void setVi_xpicone(Object vi_xpicone) {
                this.vi_xpicone = vi_xpicone;
            }

            public Object getVi_xpictwo() {
                return vi_xpictwo;
            }

            public void setVi_xpictwo(Object vi_xpictwo) {
                this.vi_xpictwo = vi_xpictwo;
            }

            public Object getVi_xpicthree() {
                return vi_xpicthree;
            }

            public void setVi_xpicthree(Object vi_xpicthree) {
                this.vi_xpicthree = vi_xpicthree;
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

            public Object getVi_xlocationdi() {
                return vi_xlocationdi;
            }

            public void setVi_xlocationdi(Object vi_xlocationdi) {
                this.vi_xlocationdi = vi_xlocationdi;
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

            public int getVi_province_id() {
                return vi_province_id;
            }

            public void setVi_province_id(int vi_province_id) {
                this.vi_province_id = vi_province_id;
            }

            public String getVi_province_text() {
                return vi_province_text;
            }

            public void setVi_province_text(String vi_province_text) {
                this.vi_province_text = vi_province_text;
            }

            public int getVi_city_id() {
                return vi_city_id;
            }

            public void setVi_city_id(int vi_city_id) {
                this.vi_city_id = vi_city_id;
            }

            public String getVi_city_text() {
                return vi_city_text;
            }

            public void setVi_city_text(String vi_city_text) {
                this.vi_city_text = vi_city_text;
            }

            public int getVi_area_id() {
                return vi_area_id;
            }

            public void setVi_area_id(int vi_area_id) {
                this.vi_area_id = vi_area_id;
            }

            public String getVi_area_text() {
                return vi_area_text;
            }

            public void setVi_area_text(String vi_area_text) {
                this.vi_area_text = vi_area_text;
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
}
