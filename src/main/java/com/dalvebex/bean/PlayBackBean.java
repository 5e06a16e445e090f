/*
 * Holds one response that carries two independent lists, course_data and questions_data, each
 * decoded into its own nested record type. There are no annotations, so with Gson each JSON key
 * must match the Java field name in spelling and case. Nothing in the code links a CourseDataDTO
 * to a QuestionsDataDTO. The accessors only pass values through. Either list is null when its key
 * is absent, and empty when its array is empty.
 */
package com.dalvebex.bean;

import java.util.List;

public class PlayBackBean {

    /**
     * The code is a String, so compare it with equals rather than ==.
     */
    private String code;
    private String msg;
    /**
     * The underscore names are the JSON keys themselves. Renaming a field, for example to
     * courseData, would leave it null after parsing.
     */
    private List<CourseDataDTO> course_data;
    private List<QuestionsDataDTO> questions_data;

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

    public List<CourseDataDTO> getCourse_data() {
        return course_data;
    }

    public void setCourse_data(List<CourseDataDTO> course_data) {
        this.course_data = course_data;
    }

    public List<QuestionsDataDTO> getQuestions_data() {
        return questions_data;
    }

    public void setQuestions_data(List<QuestionsDataDTO> questions_data) {
        this.questions_data = questions_data;
    }

    /**
     * Static so Gson can build each element with the implicit no-argument constructor.
     */
    public static class CourseDataDTO {

        private int tpc_id;
        private int tpc_tp;
        private int tpc_cs;
        private String tpc_cs_name;
        /**
         * Stored as plain text. Nothing checks that it is a well-formed URL, so an empty or
         * malformed value is kept as it arrives.
         */
        private String tpc_url;
        /**
         * Whole JSON numbers only. A decimal value makes Gson fail the parse, and a missing key
         * leaves 0.
         */
        private int tpc_minute;
        /**
         * These two are Strings rather than numbers or booleans, so any test on them is a string
         * comparison.
         */
        private String tpc_new;
        private String tpc_type;

        public int getTpc_id() {
            return tpc_id;
        }

        public void setTpc_id(int tpc_id) {
            this.tpc_id = tpc_id;
        }

        public int getTpc_tp() {
            return tpc_tp;
        }

        public void setTpc_tp(int tpc_tp) {
            this.tpc_tp = tpc_tp;
        }

        public int getTpc_cs() {
            return tpc_cs;
        }

        public void setTpc_cs(int tpc_cs) {
            this.tpc_cs = tpc_cs;
        }

        public String getTpc_cs_name() {
            return tpc_cs_name;
        }

        public void setTpc_cs_name(String tpc_cs_name) {
            this.tpc_cs_name = tpc_cs_name;
        }

        public String getTpc_url() {
            return tpc_url;
        }

        public void setTpc_url(String tpc_url) {
            this.tpc_url = tpc_url;
        }

        public int getTpc_minute() {
            return tpc_minute;
        }

        public void setTpc_minute(int tpc_minute) {
            this.tpc_minute = tpc_minute;
        }

        public String getTpc_new() {
            return tpc_new;
        }

        public void setTpc_new(String tpc_new) {
            this.tpc_new = tpc_new;
        }

        public String getTpc_type() {
            return tpc_type;
        }

        public void setTpc_type(String tpc_type) {
            this.tpc_type = tpc_type;
        }
    }

    /**
     * A separate static record type for the second list, with its own pa_ prefixed keys.
     */
    public static class QuestionsDataDTO {

        /**
         * Primitive ints. Each stays 0 when its key is absent or null, so 0 cannot be told apart
         * from a missing value.
         */
        private int pa_id;
        private int pa_pe;
        private int pa_person;
        private String pa_title;
        private String pa_A;
        private String pa_B;
        private String pa_C;
        private String pa_D;
        /**
         * pa_chose and pa_true are both plain Strings. Nothing here compares them, so any matching
         * between them is done elsewhere.
         */
        private String pa_chose;
        private String pa_true;
        private String pa_count;
        /**
         * Kept as the raw text. No date format is parsed or enforced.
         */
        private String pa_date;
        private int pa_tp;

        public int getPa_id() {
            return pa_id;
        }

        public void setPa_id(int pa_id) {
            this.pa_id = pa_id;
        }

        public int getPa_pe() {
            return pa_pe;
        }

        public void setPa_pe(int pa_pe) {
            this.pa_pe = pa_pe;
        }

        public int getPa_person() {
            return pa_person;
        }

        public void setPa_person(int pa_person) {
            this.pa_person = pa_person;
        }

        public String getPa_title() {
            return pa_title;
        }

        public void setPa_title(String pa_title) {
            this.pa_title = pa_title;
        }

        public String getPa_A() {
            return pa_A;
        }

        public void setPa_A(String pa_A) {
            this.pa_A = pa_A;
        }

        public String getPa_B() {
            return pa_B;
        }

        public void setPa_B(String pa_B) {
            this.pa_B = pa_B;
        }

        public String getPa_C() {
            return pa_C;
        }

        public void setPa_C(String pa_C) {
            this.pa_C = pa_C;
        }

        public String getPa_D() {
            return pa_D;
        }

        public void setPa_D(String pa_D) {
            this.pa_D = pa_D;
        }

        public String getPa_chose() {
            return pa_chose;
        }

        public void setPa_chose(String pa_chose) {
            this.pa_chose = pa_chose;
        }

        public String getPa_true() {
            return pa_true;
        }

        public void setPa_true(String pa_true) {
            this.pa_true = pa_true;
        }

        public String getPa_count() {
            return pa_count;
        }

        public void setPa_count(String pa_count) {
            this.pa_count = pa_count;
        }

        public String getPa_date() {
            return pa_date;
        }

        public void setPa_date(String pa_date) {
            this.pa_date = pa_date;
        }

        public int getPa_tp() {
            return pa_tp;
        }

        public void setPa_tp(int pa_tp) {
            this.pa_tp = pa_tp;
        }
    }
}
