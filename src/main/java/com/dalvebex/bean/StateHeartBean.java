/*
 * Holds a list-style response made of a count, a message, an integer code, an id string and a list
 * of DataDTO records, each with ug-prefixed fields and a nested list. The fields and accessors
 * only store and return values. Nothing links count to the size of data, so callers cannot assume
 * the two match.
 */
package com.dalvebex.bean;

import java.util.List;

public class StateHeartBean {
    private int count;
    /**
     * Null when the list is absent, so a missing list and an empty one are different states for
     * callers.
     */
    private List<DataDTO> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String msg;
    /**
     * Here code is an int, unlike the String code of the other beans in this package, so a
     * non-numeric value cannot be stored in it.
     */
    private int code;
    private String id;

    public static class DataDTO {

        private String ugid;
        private int uguid;
        private String ugpeid;
        private String ugetrid;
        private int uggrade;
        private int ugtime;
        private int ugstatus;
        private String ugstartdate;
        /**
         * Typed Object while ugstartdate is a String, so the end date's runtime type depends on
         * how it was filled and must be checked before use.
         */
        private Object ugenddate;
        private String ugimage;
        /**
         * The wildcard element type means items can only be read as Object; this class fixes no
         * element type for them.
         */
        private List<?> evaluationplanuserList;

        public String getUgid() {
            return ugid;
        }

        public void setUgid(String ugid) {
            this.ugid = ugid;
        }

        public int getUguid() {
            return uguid;
        }

        public void setUguid(int uguid) {
            this.uguid = uguid;
        }

        public String getUgpeid() {
            return ugpeid;
        }

        public void setUgpeid(String ugpeid) {
            this.ugpeid = ugpeid;
        }

        public String getUgetrid() {
            return ugetrid;
        }

        public void setUgetrid(String ugetrid) {
            this.ugetrid = ugetrid;
        }

        public int getUggrade() {
            return uggrade;
        }

        public void setUggrade(int uggrade) {
            this.uggrade = uggrade;
        }

        public int getUgtime() {
            return ugtime;
        }

        public void setUgtime(int ugtime) {
            this.ugtime = ugtime;
        }

        public int getUgstatus() {
            return ugstatus;
        }

        public void setUgstatus(int ugstatus) {
            this.ugstatus = ugstatus;
        }

        public String getUgstartdate() {
            return ugstartdate;
        }

        public void setUgstartdate(String ugstartdate) {
            this.ugstartdate = ugstartdate;
        }

        public Object getUgenddate() {
            return ugenddate;
        }

        public void setUgenddate(Object ugenddate) {
            this.ugenddate = ugenddate;
        }

        public String getUgimage() {
            return ugimage;
        }

        public void setUgimage(String ugimage) {
            this.ugimage = ugimage;
        }

        public List<?> getEvaluationplanuserList() {
            return evaluationplanuserList;
        }

        public void setEvaluationplanuserList(List<?> evaluationplanuserList) {
            this.evaluationplanuserList = evaluationplanuserList;
        }
    }
}
