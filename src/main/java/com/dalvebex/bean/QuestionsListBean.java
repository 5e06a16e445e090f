/*
 * Holds the training-plan list: a text status code and message, plus one entry per plan. Each
 * entry mixes plan settings (the tp_ fields) with the user's own progress (the tpp_ fields).
 * Deadlines come as text in two fields, and tp_type decides which one applies. Progress flags and
 * counters are ints, except the time spent, which is text.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * The training plans of the user (URL_SCHEDULELIST) with the user's progress in each.
 */
public class QuestionsListBean {

    /**
     * Kept as text, so success is tested by comparing strings with "200".
     */
    private String code;
    private String msg;
    /**
     * Stays null unless the reply fills it.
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
     * tp_type 1 uses tp_supplement as deadline, others tp_end; tp_class 0 online, 1 on site;
     * tpp_schedule 1 = study done; tpp_state_true 1 = exam passed; tpp_complete_minute is
     * milliseconds as text.
     */
    public static class DataDTO {

        private int tp_id;
        private String tp_name;
        private int tp_type;
        /**
         * Read only when tp_type is 1; for any other tp_type the deadline is tp_end instead.
         */
        private String tp_supplement;
        private String tp_end;
        private int tp_class;
        /**
         * A missing key leaves 0, so an absent schedule reads the same as study not done.
         */
        private int tpp_schedule;
        /**
         * Only 1 means passed; 0, which a missing key also gives, reads as not passed.
         */
        private int tpp_state_true;
        /**
         * Parse this before use; for example "1800000" is 1800000 / 60000 = 30 minutes. It is null
         * when absent, so the parsing must allow for that.
         */
        private String tpp_complete_minute;
        private int tp_verification;
        private int tp_minute;

        public int getTp_id() {
            return tp_id;
        }

        public void setTp_id(int tp_id) {
            this.tp_id = tp_id;
        }

        public String getTp_name() {
            return tp_name;
        }

        public void setTp_name(String tp_name) {
            this.tp_name = tp_name;
        }

        public int getTp_type() {
            return tp_type;
        }

        public void setTp_type(int tp_type) {
            this.tp_type = tp_type;
        }

        public String getTp_supplement() {
            return tp_supplement;
        }

        public void setTp_supplement(String tp_supplement) {
            this.tp_supplement = tp_supplement;
        }

        public String getTp_end() {
            return tp_end;
        }

        public void setTp_end(String tp_end) {
            this.tp_end = tp_end;
        }

        public int getTp_class() {
            return tp_class;
        }

        public void setTp_class(int tp_class) {
            this.tp_class = tp_class;
        }

        public int getTpp_schedule() {
            return tpp_schedule;
        }

        public void setTpp_schedule(int tpp_schedule) {
            this.tpp_schedule = tpp_schedule;
        }

        public int getTpp_state_true() {
            return tpp_state_true;
        }

        public void setTpp_state_true(int tpp_state_true) {
            this.tpp_state_true = tpp_state_true;
        }

        public String getTpp_complete_minute() {
            return tpp_complete_minute;
        }

        public void setTpp_complete_minute(String tpp_complete_minute) {
            this.tpp_complete_minute = tpp_complete_minute;
        }

        public int getTp_verification() {
            return tp_verification;
        }

        public void setTp_verification(int tp_verification) {
            this.tp_verification = tp_verification;
        }

        public int getTp_minute() {
            return tp_minute;
        }

        public void setTp_minute(int tp_minute) {
            this.tp_minute = tp_minute;
        }
    }
}
