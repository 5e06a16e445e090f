/*
 * Holds a response with a String code, a message and a list of per-car records. Each DataDTO field
 * carries a Gson SerializedName annotation that binds an upper-case JSON key such as CARID or ISXJ
 * to it. The keys must therefore match those strings exactly, while the Java names can change.
 * Each record holds a CARID int, CARNUMBER and DAYINMONTH strings, five boolean flags and two
 * integer counts, with no logic between them.
 */
package com.dalvebex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreeInspectionRecordsBean {

    private String code;
    private String msg;
    /**
     * Null when no data key is present, so callers that iterate it must check for null first.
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

    public static class DataDTO {

        @SerializedName("CARID")
        private int cARID;
        @SerializedName("CARNUMBER")
        private String cARNUMBER;
        @SerializedName("DAYINMONTH")
        private String dAYINMONTH;
        /**
         * The five boolean flags default to false when their key is missing, so an absent key
         * reads the same as an explicit false.
         */
        @SerializedName("ISXJ")
        private boolean iSXJ;
        @SerializedName("ISPC")
        private boolean iSPC;
        @SerializedName("CCQOVER")
        private boolean cCQOVER;
        @SerializedName("XCZOVER")
        private boolean xCZOVER;
        @SerializedName("SCZOVER")
        private boolean sCZOVER;
        /**
         * YHSL and YHOVERSL are ints that default to 0. A fractional number in the JSON makes
         * parsing fail instead of being truncated.
         */
        @SerializedName("YHSL")
        private int yHSL;
        @SerializedName("YHOVERSL")
        private int yHOVERSL;
        @SerializedName("INSPECTIONPERSON")
        private String iNSPECTIONPERSON;

        public String getINSPECTIONPERSON() {
            return iNSPECTIONPERSON;
        }

        public void setINSPECTIONPERSON(String iNSPECTIONPERSON) {
            this.iNSPECTIONPERSON = iNSPECTIONPERSON;
        }

        public int getCARID() {
            return cARID;
        }

        public void setCARID(int cARID) {
            this.cARID = cARID;
        }

        public String getCARNUMBER() {
            return cARNUMBER;
        }

        public void setCARNUMBER(String cARNUMBER) {
            this.cARNUMBER = cARNUMBER;
        }

        public String getDAYINMONTH() {
            return dAYINMONTH;
        }

        public void setDAYINMONTH(String dAYINMONTH) {
            this.dAYINMONTH = dAYINMONTH;
        }

        /**
         * Boolean getters use the is prefix, giving names like isISXJ. Tools that derive
         * properties from accessors see a property named ISXJ.
         */
        public boolean isISXJ() {
            return iSXJ;
        }

        public void setISXJ(boolean iSXJ) {
            this.iSXJ = iSXJ;
        }

        public boolean isISPC() {
            return iSPC;
        }

        public void setISPC(boolean iSPC) {
            this.iSPC = iSPC;
        }

        public boolean isCCQOVER() {
            return cCQOVER;
        }

        public void setCCQOVER(boolean cCQOVER) {
            this.cCQOVER = cCQOVER;
        }

        public boolean isXCZOVER() {
            return xCZOVER;
        }

        public void setXCZOVER(boolean xCZOVER) {
            this.xCZOVER = xCZOVER;
        }

        public boolean isSCZOVER() {
            return sCZOVER;
        }

        public void setSCZOVER(boolean sCZOVER) {
            this.sCZOVER = sCZOVER;
        }

        public int getYHSL() {
            return yHSL;
        }

        public void setYHSL(int yHSL) {
            this.yHSL = yHSL;
        }

        public int getYHOVERSL() {
            return yHOVERSL;
        }

        public void setYHOVERSL(int yHOVERSL) {
            this.yHOVERSL = yHOVERSL;
        }
    }
}
