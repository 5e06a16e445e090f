/*
 * Holds the parsed enterprise lookup: a text status code and message, the enterprise's own name
 * and id at the top level, and its departments as a list of c_name/c_id pairs. Each entry keeps
 * the name and the id in separate fields, so a picker can show c_name and keep c_id.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * Enterprise lookup by code (enterpriseAffiliate): the enterprise name and id, and its departments
 * under the key "date".
 */
public class EnterpriseBean {

    /**
     * Kept as text, unlike the int code of EnterpriseAffiliateBean, so success is tested by
     * comparing strings.
     */
    private String code;
    private String msg;
    private String name;
    private String id;
    /**
     * Stays null unless the reply fills it.
     */
    private List<DateDTO> date;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<DateDTO> getDate() {
        return date;
    }

    public void setDate(List<DateDTO> date) {
        this.date = date;
    }

    /**
     * One department/fleet of the enterprise.
     */
    public static class DateDTO {

        private String c_name;
        private String c_id;

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }
    }
}
