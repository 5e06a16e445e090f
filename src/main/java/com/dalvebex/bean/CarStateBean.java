/*
 * Holds the parsed vehicle-state reply: a text status code and message, plus one data object of
 * five int flags that are read before an inspection starts. All five flags are plain ints, so a
 * missing key leaves 0 rather than null.
 */
package com.dalvebex.bean;

/**
 * Vehicle state before an inspection. Flags are ints: hiddenDanger 1 = has a danger, -1 = none;
 * isDeadLineExpire/autoHandle/isEnable/hasUnFinishHiddenDanger are 0 or 1.
 */
public class CarStateBean {

    private String code;
    private String msg;
    /**
     * Stays null unless the reply fills it, so check it before reading any flag.
     */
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
         * The default 0 is neither 1 nor -1, so a reply without this key fits neither the danger
         * case nor the none case. Test for 1 rather than for anything but -1.
         */
        private int hiddenDanger;
        private int isDeadLineExpire;
        private int autoHandle;
        /**
         * A missing key also reads as 0 here, the same as an explicit 0.
         */
        private int isEnable;
        private int hasUnFinishHiddenDanger;

        public int getHiddenDanger() {
            return hiddenDanger;
        }

        public void setHiddenDanger(int hiddenDanger) {
            this.hiddenDanger = hiddenDanger;
        }

        public int getIsDeadLineExpire() {
            return isDeadLineExpire;
        }

        public void setIsDeadLineExpire(int isDeadLineExpire) {
            this.isDeadLineExpire = isDeadLineExpire;
        }

        public int getAutoHandle() {
            return autoHandle;
        }

        public void setAutoHandle(int autoHandle) {
            this.autoHandle = autoHandle;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public int getHasUnFinishHiddenDanger() {
            return hasUnFinishHiddenDanger;
        }

        public void setHasUnFinishHiddenDanger(int hasUnFinishHiddenDanger) {
            this.hasUnFinishHiddenDanger = hasUnFinishHiddenDanger;
        }
    }
}
