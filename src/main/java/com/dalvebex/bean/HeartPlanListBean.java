/*
 * Holds count, an int code, a message, an id and a list of DataDTO records. Each record carries
 * id, name and date strings, several int fields and three nested lists. Every accessor stores or
 * returns its field unchanged. The nested lists are typed List<?>, so their elements can only be
 * read as Object. Unset ints read as 0 and unset references, including the lists, read as null.
 */
package com.dalvebex.bean;

import java.util.List;

public class HeartPlanListBean {

    /**
     * count is an independent int, not computed from data.
     */
    private int count;
    private String msg;
    private int code;
    private String id;
    /**
     * Kept as the caller's list, not a copy, and null until setData runs.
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

    public static class DataDTO {

        private String epid;
        /**
         * epstartdate and ependdate are Strings with no format or ordering check.
         */
        private String epstartdate;
        private String ependdate;
        private String epname;
        /**
         * epdepartmentid and epdepartmentname are stored independently, so changing the id does
         * not update the name. The same holds for epheadid and epheadname, and for epeid and
         * epename.
         */
        private int epdepartmentid;
        private String epdepartmentname;
        private int epheadid;
        private String epheadname;
        /**
         * epduration is an int here, as in HeartEvaluationReportBean, but a String in
         * HeartEvaluationTestingBean.
         */
        private int epduration;
        /**
         * epstatus and pustatus are separate ints, both 0 when unset, so 0 cannot signal absence.
         * No code here relates one to the other.
         */
        private int epstatus;
        private int pustatus;
        private int eptype;
        private int epeid;
        private String epename;
        private String epfounder;
        /**
         * epfounder and epcreatedate are Strings passed through unchanged, with no format check on
         * the date.
         */
        private String epcreatedate;
        /**
         * With List<?> the compiler lets callers read elements only as Object and add nothing but
         * null, so callers must cast each element to use it.
         */
        private List<?> evaluationplanuserList;
        private List<?> evaluationscorerecordList;
        private List<?> evaluationplancloudList;

        public int getPustatus() {
            return pustatus;
        }

        public void setPustatus(int pustatus) {
            this.pustatus = pustatus;
        }

        public String getEpid() {
            return epid;
        }

        public void setEpid(String epid) {
            this.epid = epid;
        }

        public String getEpstartdate() {
            return epstartdate;
        }

        public void setEpstartdate(String epstartdate) {
            this.epstartdate = epstartdate;
        }

        public String getEpenddate() {
            return ependdate;
        }

        public void setEpenddate(String ependdate) {
            this.ependdate = ependdate;
        }

        public String getEpname() {
            return epname;
        }

        public void setEpname(String epname) {
            this.epname = epname;
        }

        public int getEpdepartmentid() {
            return epdepartmentid;
        }

        public void setEpdepartmentid(int epdepartmentid) {
            this.epdepartmentid = epdepartmentid;
        }

        public String getEpdepartmentname() {
            return epdepartmentname;
        }

        public void setEpdepartmentname(String epdepartmentname) {
            this.epdepartmentname = epdepartmentname;
        }

        public int getEpheadid() {
            return epheadid;
        }

        public void setEpheadid(int epheadid) {
            this.epheadid = epheadid;
        }

        public String getEpheadname() {
            return epheadname;
        }

        public void setEpheadname(String epheadname) {
            this.epheadname = epheadname;
        }

        public int getEpduration() {
            return epduration;
        }

        public void setEpduration(int epduration) {
            this.epduration = epduration;
        }

        public int getEpstatus() {
            return epstatus;
        }

        public void setEpstatus(int epstatus) {
            this.epstatus = epstatus;
        }

        public int getEptype() {
            return eptype;
        }

        public void setEptype(int eptype) {
            this.eptype = eptype;
        }

        public int getEpeid() {
            return epeid;
        }

        public void setEpeid(int epeid) {
            this.epeid = epeid;
        }

        public String getEpename() {
            return epename;
        }

        public void setEpename(String epename) {
            this.epename = epename;
        }

        public String getEpfounder() {
            return epfounder;
        }

        public void setEpfounder(String epfounder) {
            this.epfounder = epfounder;
        }

        public String getEpcreatedate() {
            return epcreatedate;
        }

        public void setEpcreatedate(String epcreatedate) {
            this.epcreatedate = epcreatedate;
        }

        /**
         * Returns null when never set, so callers need a null check before iterating.
         */
        public List<?> getEvaluationplanuserList() {
            return evaluationplanuserList;
        }

        /**
         * Accepts a List of any element type, since List<?> matches them all, and stores that
         * reference itself.
         */
        public void setEvaluationplanuserList(List<?> evaluationplanuserList) {
            this.evaluationplanuserList = evaluationplanuserList;
        }

        public List<?> getEvaluationscorerecordList() {
            return evaluationscorerecordList;
        }

        public void setEvaluationscorerecordList(List<?> evaluationscorerecordList) {
            this.evaluationscorerecordList = evaluationscorerecordList;
        }

        public List<?> getEvaluationplancloudList() {
            return evaluationplancloudList;
        }

        public void setEvaluationplancloudList(List<?> evaluationplancloudList) {
            this.evaluationplancloudList = evaluationplancloudList;
        }
    }
}
