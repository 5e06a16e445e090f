/*
 * Holds a result with two String fields, code and msg, plus four lists. The list element types
 * NationalityDTO, CardtypeDTO, DrtypeDTO and CultureDTO are separate nested classes with the same
 * ten fields and accessors. Nothing here converts between the four types or links the lists, and
 * each list is stored and returned as the same reference. None of the classes implements
 * Serializable or Parcelable.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves code, msg and all four lists
 * null until their setters run.
 */
public class RegisterInfoListBean {


    private String code;
    private String msg;
    /**
     * Each list getter returns the stored List itself, so adding or removing elements through it
     * changes what this object holds. A list that was never set comes back null.
     */
    private List<NationalityDTO> nationality;
    private List<CardtypeDTO> cardtype;
    private List<DrtypeDTO> drtype;
    private List<CultureDTO> culture;

    public String getCode() {
        return code;
    }

    /**
     * code is a String, so checks against it need equals rather than ==.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<NationalityDTO> getNationality() {
        return nationality;
    }

    public void setNationality(List<NationalityDTO> nationality) {
        this.nationality = nationality;
    }

    public List<CardtypeDTO> getCardtype() {
        return cardtype;
    }

    public void setCardtype(List<CardtypeDTO> cardtype) {
        this.cardtype = cardtype;
    }

    public List<DrtypeDTO> getDrtype() {
        return drtype;
    }

    public void setDrtype(List<DrtypeDTO> drtype) {
        this.drtype = drtype;
    }

    public List<CultureDTO> getCulture() {
        return culture;
    }

    public void setCulture(List<CultureDTO> culture) {
        this.culture = culture;
    }

    /**
     * The int fields start at 0, and d_name, d_code and the Object fields start at null, so an
     * unset int reads the same as a stored 0.
     */
    public static class NationalityDTO {
        private int d_id;
        private int d_parentid;
        private String d_name;
        private int d_level;
        private int d_sort;
        private int d_issys;
        private String d_code;
        private int d_enterprise_cloud;
        /**
         * d_bak and d_bak1 are typed Object and accept any value, so a reader has to check the
         * runtime type before casting.
         */
        private Object d_bak;
        private Object d_bak1;

        public int getD_id() {
            return d_id;
        }

        public void setD_id(int d_id) {
            this.d_id = d_id;
        }

        public int getD_parentid() {
            return d_parentid;
        }

        /**
         * Stores any int, including 0 or negative values, without checking it against the d_id of
         * any element in the list.
         */
        public void setD_parentid(int d_parentid) {
            this.d_parentid = d_parentid;
        }

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public int getD_level() {
            return d_level;
        }

        public void setD_level(int d_level) {
            this.d_level = d_level;
        }

        public int getD_sort() {
            return d_sort;
        }

        /**
         * Stored as given; nothing in this class orders a list by d_sort, so the lists keep the
         * element order they were set with.
         */
        public void setD_sort(int d_sort) {
            this.d_sort = d_sort;
        }

        public int getD_issys() {
            return d_issys;
        }

        public void setD_issys(int d_issys) {
            this.d_issys = d_issys;
        }

        public String getD_code() {
            return d_code;
        }

        public void setD_code(String d_code) {
            this.d_code = d_code;
        }

        public int getD_enterprise_cloud() {
            return d_enterprise_cloud;
        }

        public void setD_enterprise_cloud(int d_enterprise_cloud) {
            this.d_enterprise_cloud = d_enterprise_cloud;
        }

        public Object getD_bak() {
            return d_bak;
        }

        public void setD_bak(Object d_bak) {
            this.d_bak = d_bak;
        }

        public Object getD_bak1() {
            return d_bak1;
        }

        public void setD_bak1(Object d_bak1) {
            this.d_bak1 = d_bak1;
        }
    }

    /**
     * Has the same fields and accessors as NationalityDTO but is a distinct type. An instance of
     * one cannot be assigned or cast to the other, and a field added to one class does not appear
     * in the rest.
     */
    public static class CardtypeDTO {
        private int d_id;
        private int d_parentid;
        private String d_name;
        private int d_level;
        private int d_sort;
        private int d_issys;
        private String d_code;
        private int d_enterprise_cloud;
        private Object d_bak;
        private Object d_bak1;

        public int getD_id() {
            return d_id;
        }

        public void setD_id(int d_id) {
            this.d_id = d_id;
        }

        public int getD_parentid() {
            return d_parentid;
        }

        public void setD_parentid(int d_parentid) {
            this.d_parentid = d_parentid;
        }

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public int getD_level() {
            return d_level;
        }

        public void setD_level(int d_level) {
            this.d_level = d_level;
        }

        public int getD_sort() {
            return d_sort;
        }

        public void setD_sort(int d_sort) {
            this.d_sort = d_sort;
        }

        public int getD_issys() {
            return d_issys;
        }

        public void setD_issys(int d_issys) {
            this.d_issys = d_issys;
        }

        public String getD_code() {
            return d_code;
        }

        public void setD_code(String d_code) {
            this.d_code = d_code;
        }

        public int getD_enterprise_cloud() {
            return d_enterprise_cloud;
        }

        public void setD_enterprise_cloud(int d_enterprise_cloud) {
            this.d_enterprise_cloud = d_enterprise_cloud;
        }

        public Object getD_bak() {
            return d_bak;
        }

        public void setD_bak(Object d_bak) {
            this.d_bak = d_bak;
        }

        public Object getD_bak1() {
            return d_bak1;
        }

        public void setD_bak1(Object d_bak1) {
            this.d_bak1 = d_bak1;
        }
    }

    /**
     * Element type of the drtype list, identical in layout to the other three. A change to the
     * field set has to be repeated in each class if they are to stay alike.
     */
    public static class DrtypeDTO {
        private int d_id;
        private int d_parentid;
        private String d_name;
        private int d_level;
        private int d_sort;
        private int d_issys;
        private String d_code;
        private int d_enterprise_cloud;
        private Object d_bak;
        private Object d_bak1;

        public int getD_id() {
            return d_id;
        }

        public void setD_id(int d_id) {
            this.d_id = d_id;
        }

        public int getD_parentid() {
            return d_parentid;
        }

        public void setD_parentid(int d_parentid) {
            this.d_parentid = d_parentid;
        }

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public int getD_level() {
            return d_level;
        }

        public void setD_level(int d_level) {
            this.d_level = d_level;
        }

        public int getD_sort() {
            return d_sort;
        }

        public void setD_sort(int d_sort) {
            this.d_sort = d_sort;
        }

        public int getD_issys() {
            return d_issys;
        }

        public void setD_issys(int d_issys) {
            this.d_issys = d_issys;
        }

        public String getD_code() {
            return d_code;
        }

        public void setD_code(String d_code) {
            this.d_code = d_code;
        }

        public int getD_enterprise_cloud() {
            return d_enterprise_cloud;
        }

        public void setD_enterprise_cloud(int d_enterprise_cloud) {
            this.d_enterprise_cloud = d_enterprise_cloud;
        }

        public Object getD_bak() {
            return d_bak;
        }

        public void setD_bak(Object d_bak) {
            this.d_bak = d_bak;
        }

        public Object getD_bak1() {
            return d_bak1;
        }

        public void setD_bak1(Object d_bak1) {
            this.d_bak1 = d_bak1;
        }
    }

    /**
     * Fourth copy of the same layout. Every field is per instance and none is static, so values
     * set on one CultureDTO never affect another.
     */
    public static class CultureDTO {
        private int d_id;
        private int d_parentid;
        private String d_name;
        private int d_level;
        private int d_sort;
        private int d_issys;
        private String d_code;
        private int d_enterprise_cloud;
        private Object d_bak;
        private Object d_bak1;

        public int getD_id() {
            return d_id;
        }

        public void setD_id(int d_id) {
            this.d_id = d_id;
        }

        public int getD_parentid() {
            return d_parentid;
        }

        public void setD_parentid(int d_parentid) {
            this.d_parentid = d_parentid;
        }

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public int getD_level() {
            return d_level;
        }

        public void setD_level(int d_level) {
            this.d_level = d_level;
        }

        public int getD_sort() {
            return d_sort;
        }

        public void setD_sort(int d_sort) {
            this.d_sort = d_sort;
        }

        public int getD_issys() {
            return d_issys;
        }

        /**
         * d_issys is a plain int with no fixed set of accepted values in this class, so any int is
         * stored.
         */
        public void setD_issys(int d_issys) {
            this.d_issys = d_issys;
        }

        public String getD_code() {
            return d_code;
        }

        public void setD_code(String d_code) {
            this.d_code = d_code;
        }

        public int getD_enterprise_cloud() {
            return d_enterprise_cloud;
        }

        public void setD_enterprise_cloud(int d_enterprise_cloud) {
            this.d_enterprise_cloud = d_enterprise_cloud;
        }

        public Object getD_bak() {
            return d_bak;
        }

        public void setD_bak(Object d_bak) {
            this.d_bak = d_bak;
        }

        public Object getD_bak1() {
            return d_bak1;
        }

        /**
         * As with the other Object fields, the setter keeps the passed reference without copying
         * it.
         */
        public void setD_bak1(Object d_bak1) {
            this.d_bak1 = d_bak1;
        }
    }
}
