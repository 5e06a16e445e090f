/*
 * Holds one parsed reply: code and message strings plus a single nested data object with two
 * string fields, all plain getters and setters with no checks or logic.
 */
package com.dalvebex.bean;

/**
 * Service period of the enterprise (trial_time). doubleMechanism "0" means the service is active.
 */
public class TrualTImeBean {

    private String code;
    private String msg;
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

    public static class DataDTO {

        /**
         * A String, so the active check against "0" has to use equals; until set, data and these
         * fields are null, so callers check getData() before reading.
         */
        private String doubleMechanism;
        private String train;

        public String getDoubleMechanism() {
            return doubleMechanism;
        }

        public void setDoubleMechanism(String doubleMechanism) {
            this.doubleMechanism = doubleMechanism;
        }

        public String getTrain() {
            return train;
        }

        public void setTrain(String train) {
            this.train = train;
        }
    }
}
