/*
 * Holds a vehicle's insurance list: a numeric status code, a message and one entry per policy.
 * Each entry has a name, coverage, expiry and type; the type is an int code and the expiry is kept
 * as raw text.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * Insurance records of a vehicle. insuranceType 0 交强险, 1 承运人, 2 商业险; expiryDate is an ISO date-time
 * (the part before "T" is shown).
 */
public class PeopleVehicleInformationPolicyBean {

    /** Compared as a number (== 200); a reply with "code":"200" also parses into it. */
    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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

        private String insuranceName;
        private String insuranceCoverage;
        /**
         * An example of the cut: text of the form yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd. This
         * field is null when the key is absent, so check it before splitting.
         */
        private String expiryDate;
        /**
         * A missing key leaves 0, which reads as the first type, so an absent type cannot be told
         * apart from it.
         */
        private int insuranceType;

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public String getInsuranceCoverage() {
            return insuranceCoverage;
        }

        public void setInsuranceCoverage(String insuranceCoverage) {
            this.insuranceCoverage = insuranceCoverage;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public int getInsuranceType() {
            return insuranceType;
        }

        public void setInsuranceType(int insuranceType) {
            this.insuranceType = insuranceType;
        }
    }
}
