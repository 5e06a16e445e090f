/*
 * Holds a decoded response whose data is a list of records with tpp_ prefixed Integer and String
 * fields. The numeric fields are boxed Integers rather than ints, so an absent or null key leaves
 * the field null instead of 0. Callers can therefore tell a missing value from zero, but must
 * check for null before unboxing. There are no annotations, so each field name serves as the JSON
 * key directly. The accessors only pass values through.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * 考试
 */
public class QuestionsKSBean {

    /**
     * The code is a String, so compare it with equals rather than ==.
     */
    private String code;
    private String msg;
    /**
     * This is null when the key is absent, and an empty list for [].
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
     * Static nested class, so Gson can build each element without an enclosing instance.
     */
    public static class DataDTO {

        /**
         * This may be null. Unboxing a null, as in int id = getTpp_id(), throws a
         * NullPointerException.
         */
        private Integer tpp_id;
        private Integer tpp_tp;
        /**
         * Arrives as a single String, not a JSON array. If the server sends an array under this
         * key, Gson fails the parse, and any items inside the text must be split out by the
         * caller.
         */
        private String tpp_questions_list;
        private Integer tpp_score;
        private Integer tpp_person;
        private String tpp_person_text;
        private String tpp_card;
        /**
         * tpp_minute is an Integer but tpp_complete_minute is a String. Comparing the two needs
         * parsing the String first, which fails on empty or non-numeric text.
         */
        private Integer tpp_minute;
        private String tpp_complete_minute;
        private Integer tpp_type;
        private Integer tpp_affiliate;
        private String tpp_affiliate_text;
        /**
         * tpp_state and tpp_state_true are separate values. Nothing here derives one from the
         * other, so they can disagree.
         */
        private Integer tpp_state;
        private String tpp_training_type;
        private Integer tpp_schedule;
        private Integer tpp_state_true;
        private String tpp_curriculum_text;

        /**
         * Returns a boxed Integer, so compare values with equals. The == operator compares
         * references and only matches reliably for cached values from -128 to 127; two separate
         * Integer objects holding 1000 compare false.
         */
        public Integer getTpp_id() {
            return tpp_id;
        }

        public void setTpp_id(Integer tpp_id) {
            this.tpp_id = tpp_id;
        }

        public Integer getTpp_tp() {
            return tpp_tp;
        }

        public void setTpp_tp(Integer tpp_tp) {
            this.tpp_tp = tpp_tp;
        }

        public String getTpp_questions_list() {
            return tpp_questions_list;
        }

        public void setTpp_questions_list(String tpp_questions_list) {
            this.tpp_questions_list = tpp_questions_list;
        }

        public Integer getTpp_score() {
            return tpp_score;
        }

        public void setTpp_score(Integer tpp_score) {
            this.tpp_score = tpp_score;
        }

        public Integer getTpp_person() {
            return tpp_person;
        }

        public void setTpp_person(Integer tpp_person) {
            this.tpp_person = tpp_person;
        }

        public String getTpp_person_text() {
            return tpp_person_text;
        }

        public void setTpp_person_text(String tpp_person_text) {
            this.tpp_person_text = tpp_person_text;
        }

        public String getTpp_card() {
            return tpp_card;
        }

        public void setTpp_card(String tpp_card) {
            this.tpp_card = tpp_card;
        }

        public Integer getTpp_minute() {
            return tpp_minute;
        }

        public void setTpp_minute(Integer tpp_minute) {
            this.tpp_minute = tpp_minute;
        }

        public String getTpp_complete_minute() {
            return tpp_complete_minute;
        }

        public void setTpp_complete_minute(String tpp_complete_minute) {
            this.tpp_complete_minute = tpp_complete_minute;
        }

        public Integer getTpp_type() {
            return tpp_type;
        }

        public void setTpp_type(Integer tpp_type) {
            this.tpp_type = tpp_type;
        }

        public Integer getTpp_affiliate() {
            return tpp_affiliate;
        }

        public void setTpp_affiliate(Integer tpp_affiliate) {
            this.tpp_affiliate = tpp_affiliate;
        }

        public String getTpp_affiliate_text() {
            return tpp_affiliate_text;
        }

        public void setTpp_affiliate_text(String tpp_affiliate_text) {
            this.tpp_affiliate_text = tpp_affiliate_text;
        }

        public Integer getTpp_state() {
            return tpp_state;
        }

        public void setTpp_state(Integer tpp_state) {
            this.tpp_state = tpp_state;
        }

        public String getTpp_training_type() {
            return tpp_training_type;
        }

        public void setTpp_training_type(String tpp_training_type) {
            this.tpp_training_type = tpp_training_type;
        }

        public Integer getTpp_schedule() {
            return tpp_schedule;
        }

        public void setTpp_schedule(Integer tpp_schedule) {
            this.tpp_schedule = tpp_schedule;
        }

        /**
         * This may be null independently of tpp_state, so check each one before unboxing.
         */
        public Integer getTpp_state_true() {
            return tpp_state_true;
        }

        public void setTpp_state_true(Integer tpp_state_true) {
            this.tpp_state_true = tpp_state_true;
        }

        public String getTpp_curriculum_text() {
            return tpp_curriculum_text;
        }

        public void setTpp_curriculum_text(String tpp_curriculum_text) {
            this.tpp_curriculum_text = tpp_curriculum_text;
        }
    }
}
