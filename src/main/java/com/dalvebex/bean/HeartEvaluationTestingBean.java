/*
 * Holds the same envelope fields as HeartEvaluationReportBean (count, code, msg, id and a data
 * list) around a different DataDTO. Every DataDTO field is a String, including ones that are int
 * or Object in the Report DTO, so any numeric use needs parsing by the caller. Nothing validates,
 * trims or converts: each accessor stores or returns its field as is, and unset DataDTO fields
 * read as null.
 */
package com.dalvebex.bean;

import java.util.List;

public class HeartEvaluationTestingBean {

    /**
     * As in the other beans, count is a separate field and is not derived from data, so it can
     * disagree with the list size.
     */
    private int count;
    private String msg;
    private int code;
    private String id;
    /**
     * The setter stores the reference it receives, so a caller that keeps modifying its list
     * changes what getData returns.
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

    /**
     * Twenty String fields and no other state. No equals or hashCode is declared, so two records
     * with the same values still compare by identity.
     */
    public static class DataDTO {

        private String epcid;
        private String epcpid;
        private String epcrid;
        private String epcname;
        /**
         * epcduration is text here. Turning it into the int the Report DTO holds needs a parse,
         * and Integer.parseInt would throw on an empty or non-numeric string.
         */
        private String epcduration;
        private String epcfrom;
        private String epcdefinition;
        private String epcresult;
        /**
         * Start and end dates for both the epc and ug groups are unformatted Strings, and no
         * ordering between start and end is checked.
         */
        private String epcstartdate;
        private String epcenddate;
        /**
         * The ug fields form a second group of ten Strings after the ten epc fields, and the class
         * keeps the two groups side by side with no link between them.
         */
        private String ugid;
        private String uguid;
        private String ugpeid;
        private String ugetrid;
        /**
         * uggrade is a String here but an int in HeartEvaluationReportBean.DataDTO, so a value
         * copied across needs converting.
         */
        private String uggrade;
        private String ugtime;
        /**
         * ugstatus is free text, and the class does not restrict it to any set of values.
         */
        private String ugstatus;
        private String ugstartdate;
        private String ugenddate;
        private String ugimage;

        public String getEpcid() {
            return epcid;
        }

        public void setEpcid(String epcid) {
            this.epcid = epcid;
        }

        public String getEpcpid() {
            return epcpid;
        }

        public void setEpcpid(String epcpid) {
            this.epcpid = epcpid;
        }

        public String getEpcrid() {
            return epcrid;
        }

        public void setEpcrid(String epcrid) {
            this.epcrid = epcrid;
        }

        public String getEpcname() {
            return epcname;
        }

        public void setEpcname(String epcname) {
            this.epcname = epcname;
        }

        public String getEpcduration() {
            return epcduration;
        }

        public void setEpcduration(String epcduration) {
            this.epcduration = epcduration;
        }

        public String getEpcfrom() {
            return epcfrom;
        }

        public void setEpcfrom(String epcfrom) {
            this.epcfrom = epcfrom;
        }

        public String getEpcdefinition() {
            return epcdefinition;
        }

        public void setEpcdefinition(String epcdefinition) {
            this.epcdefinition = epcdefinition;
        }

        public String getEpcresult() {
            return epcresult;
        }

        public void setEpcresult(String epcresult) {
            this.epcresult = epcresult;
        }

        public String getEpcstartdate() {
            return epcstartdate;
        }

        public void setEpcstartdate(String epcstartdate) {
            this.epcstartdate = epcstartdate;
        }

        public String getEpcenddate() {
            return epcenddate;
        }

        public void setEpcenddate(String epcenddate) {
            this.epcenddate = epcenddate;
        }

        public String getUgid() {
            return ugid;
        }

        public void setUgid(String ugid) {
            this.ugid = ugid;
        }

        public String getUguid() {
            return uguid;
        }

        public void setUguid(String uguid) {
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

        public String getUggrade() {
            return uggrade;
        }

        public void setUggrade(String uggrade) {
            this.uggrade = uggrade;
        }

        public String getUgtime() {
            return ugtime;
        }

        public void setUgtime(String ugtime) {
            this.ugtime = ugtime;
        }

        public String getUgstatus() {
            return ugstatus;
        }

        public void setUgstatus(String ugstatus) {
            this.ugstatus = ugstatus;
        }

        public String getUgstartdate() {
            return ugstartdate;
        }

        public void setUgstartdate(String ugstartdate) {
            this.ugstartdate = ugstartdate;
        }

        public String getUgenddate() {
            return ugenddate;
        }

        public void setUgenddate(String ugenddate) {
            this.ugenddate = ugenddate;
        }

        public String getUgimage() {
            return ugimage;
        }

        public void setUgimage(String ugimage) {
            this.ugimage = ugimage;
        }
    }
}
