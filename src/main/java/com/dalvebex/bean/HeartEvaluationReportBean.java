/*
 * Holds an int count, an int code, a string message, a string id and a list of DataDTO records,
 * each field with a plain getter and setter. Unlike CertificateBean and CheckWorkingBean, code
 * here is an int, so comparisons against it are numeric. The nested DataDTO shares its epc field
 * names with the DataDTO in HeartEvaluationTestingBean but gives several of them different types.
 */
package com.dalvebex.bean;

import java.util.List;

public class HeartEvaluationReportBean {

    /**
     * count is stored independently of data, and nothing ties it to data.size(), so the two may
     * differ.
     */
    private int count;
    private int code;
    private String msg;
    private String id;
    /**
     * Null until setData is called. setData keeps the caller's list itself, not a copy.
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
     * Unlike the DataDTO classes in CertificateBean and CheckWorkingBean, this one does not
     * implement Serializable.
     */
    public static class DataDTO {

        private String epcid;
        private String epcpid;
        private String epcrid;
        private String epcname;
        /**
         * epcduration is an int here but a String in HeartEvaluationTestingBean, so values cannot
         * be moved between the two DTOs without converting.
         */
        private int epcduration;
        private String epcfrom;
        private String epcdefinition;
        private String epcresult;
        /**
         * epcstartdate and epcenddate are typed Object and accept any value, while the Testing DTO
         * holds the same names as Strings.
         */
        private Object epcstartdate;
        private Object epcenddate;
        /**
         * uggrade is an int here and defaults to 0 when unset, while the Testing DTO keeps it as a
         * String.
         */
        private int uggrade;
        /**
         * Typed Object, so readers must cast whatever was stored.
         */
        private Object esrcontent;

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

        public int getEpcduration() {
            return epcduration;
        }

        public void setEpcduration(int epcduration) {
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

        public Object getEpcstartdate() {
            return epcstartdate;
        }

        public void setEpcstartdate(Object epcstartdate) {
            this.epcstartdate = epcstartdate;
        }

        public Object getEpcenddate() {
            return epcenddate;
        }

        public void setEpcenddate(Object epcenddate) {
            this.epcenddate = epcenddate;
        }

        public int getUggrade() {
            return uggrade;
        }

        public void setUggrade(int uggrade) {
            this.uggrade = uggrade;
        }

        public Object getEsrcontent() {
            return esrcontent;
        }

        public void setEsrcontent(Object esrcontent) {
            this.esrcontent = esrcontent;
        }
    }
}
