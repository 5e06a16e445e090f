/*
 * Holds a list reply: a String code, a message and a list of message records. Every method reads
 * or writes one field, and nothing is checked or copied, so a getter returns the same list or
 * object a setter was given. Record fields are mostly ints and Strings, but lm_url and the three
 * lm_bak fields are typed Object, so a caller has to test their value with instanceof and cast it
 * before use.
 */
package com.dalvebex.bean;

import java.util.List;

public class MessageListBean {

    /**
     * A String here, unlike the int code in HiddenQueryLiseBean, so the two replies' codes need
     * different checks.
     */
    private String code;
    private String msg;
    /**
     * Null when no list was set, which is distinct from an empty list, so code looping over
     * getData has to handle both.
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

    /**
     * Static nested class, so each record can be created without an enclosing MessageListBean.
     */
    public static class DataDTO {

        private int lm_id;
        private String lm_title;
        private String lm_content;
        /**
         * Typed Object, so any value or null fits, and getLm_url returns it uncast.
         */
        private Object lm_url;
        private int lm_user;
        private String lm_userName;
        private int lm_affiliate;
        private String lm_affiliateName;
        private int lm_type;
        private int lm_count_type;
        private String lm_date;
        /**
         * An int rather than a boolean, so any integer is accepted and nothing here limits it to
         * two states.
         */
        private int lm_read;
        private int lm_enterprise;
        /**
         * The bak fields are typed Object like lm_url and carry no checks.
         */
        private Object lm_bak;
        private Object lm_bak1;
        private Object lm_bak2;

        public int getLm_id() {
            return lm_id;
        }

        public void setLm_id(int lm_id) {
            this.lm_id = lm_id;
        }

        public String getLm_title() {
            return lm_title;
        }

        public void setLm_title(String lm_title) {
            this.lm_title = lm_title;
        }

        public String getLm_content() {
            return lm_content;
        }

        public void setLm_content(String lm_content) {
            this.lm_content = lm_content;
        }

        public Object getLm_url() {
            return lm_url;
        }

        public void setLm_url(Object lm_url) {
            this.lm_url = lm_url;
        }

        public int getLm_user() {
            return lm_user;
        }

        public void setLm_user(int lm_user) {
            this.lm_user = lm_user;
        }

        public String getLm_userName() {
            return lm_userName;
        }

        public void setLm_userName(String lm_userName) {
            this.lm_userName = lm_userName;
        }

        public int getLm_affiliate() {
            return lm_affiliate;
        }

        public void setLm_affiliate(int lm_affiliate) {
            this.lm_affiliate = lm_affiliate;
        }

        public String getLm_affiliateName() {
            return lm_affiliateName;
        }

        public void setLm_affiliateName(String lm_affiliateName) {
            this.lm_affiliateName = lm_affiliateName;
        }

        public int getLm_type() {
            return lm_type;
        }

        public void setLm_type(int lm_type) {
            this.lm_type = lm_type;
        }

        public int getLm_count_type() {
            return lm_count_type;
        }

        public void setLm_count_type(int lm_count_type) {
            this.lm_count_type = lm_count_type;
        }

        public String getLm_date() {
            return lm_date;
        }

        public void setLm_date(String lm_date) {
            this.lm_date = lm_date;
        }

        public int getLm_read() {
            return lm_read;
        }

        public void setLm_read(int lm_read) {
            this.lm_read = lm_read;
        }

        public int getLm_enterprise() {
            return lm_enterprise;
        }

        public void setLm_enterprise(int lm_enterprise) {
            this.lm_enterprise = lm_enterprise;
        }

        public Object getLm_bak() {
            return lm_bak;
        }

        public void setLm_bak(Object lm_bak) {
            this.lm_bak = lm_bak;
        }

        public Object getLm_bak1() {
            return lm_bak1;
        }

        public void setLm_bak1(Object lm_bak1) {
            this.lm_bak1 = lm_bak1;
        }

        public Object getLm_bak2() {
            return lm_bak2;
        }

        public void setLm_bak2(Object lm_bak2) {
            this.lm_bak2 = lm_bak2;
        }
    }
}
