/*
 * Carries one record made of a nullable Long key, four int values and eleven text values, each
 * exposed unchanged through plain getters and setters. DaoSession registers it with
 * QuestionsBeanDao. It also implements Serializable, so instances can be written and read with
 * standard Java object serialization. Neither of its two constructors validates its arguments.
 */
package com.dalvebex.greendao.bean;

import java.io.Serializable;

public class QuestionsBean implements Serializable{
    /**
     * Fixed at 1L, so Java serialization accepts streams written before a later field change:
     * added fields come back with default values and removed ones are ignored. Changing this value
     * makes earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed so it can be null, unlike the int fields.
     */
    private Long pid;
    private int tpq_id;
    private int tpq_tp;
    private int tpq_person;
    private String tpq_title;
    private String tpq_A;
    private String tpq_B;
    private String tpq_C;
    private String tpq_D;
    private String tpq_true;
    private String tpq_count;
    private String questionResult;
    private String pa_date;
    /**
     * A plain int, so a score that was never set reads as 0, the same as a real score of 0.
     */
    private int score;
    private String pa_chose;
    private String userId;

    /**
     * Sixteen positional arguments with long runs of the same type: three ints, then nine Strings,
     * then an int and two Strings. Swapped arguments still compile, so every caller must follow
     * this exact order.
     */
    public QuestionsBean(Long pid, int tpq_id, int tpq_tp, int tpq_person, String tpq_title, String tpq_A, String tpq_B, String tpq_C, String tpq_D, String tpq_true, String tpq_count, String questionResult, String pa_date, int score, String pa_chose, String userId) {
        this.pid = pid;
        this.tpq_id = tpq_id;
        this.tpq_tp = tpq_tp;
        this.tpq_person = tpq_person;
        this.tpq_title = tpq_title;
        this.tpq_A = tpq_A;
        this.tpq_B = tpq_B;
        this.tpq_C = tpq_C;
        this.tpq_D = tpq_D;
        this.tpq_true = tpq_true;
        this.tpq_count = tpq_count;
        this.questionResult = questionResult;
        this.pa_date = pa_date;
        this.score = score;
        this.pa_chose = pa_chose;
        this.userId = userId;
    }

    /**
     * Leaves pid and every String null and every int 0.
     */
    public QuestionsBean() {
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public int getTpq_id() {
        return tpq_id;
    }

    public void setTpq_id(int tpq_id) {
        this.tpq_id = tpq_id;
    }

    public int getTpq_tp() {
        return tpq_tp;
    }

    public void setTpq_tp(int tpq_tp) {
        this.tpq_tp = tpq_tp;
    }

    public int getTpq_person() {
        return tpq_person;
    }

    public void setTpq_person(int tpq_person) {
        this.tpq_person = tpq_person;
    }

    public String getTpq_title() {
        return tpq_title;
    }

    public void setTpq_title(String tpq_title) {
        this.tpq_title = tpq_title;
    }

    public String getTpq_A() {
        return tpq_A;
    }

    public void setTpq_A(String tpq_A) {
        this.tpq_A = tpq_A;
    }

    public String getTpq_B() {
        return tpq_B;
    }

    public void setTpq_B(String tpq_B) {
        this.tpq_B = tpq_B;
    }

    public String getTpq_C() {
        return tpq_C;
    }

    public void setTpq_C(String tpq_C) {
        this.tpq_C = tpq_C;
    }

    public String getTpq_D() {
        return tpq_D;
    }

    public void setTpq_D(String tpq_D) {
        this.tpq_D = tpq_D;
    }

    public String getTpq_true() {
        return tpq_true;
    }

    public void setTpq_true(String tpq_true) {
        this.tpq_true = tpq_true;
    }

    public String getTpq_count() {
        return tpq_count;
    }

    public void setTpq_count(String tpq_count) {
        this.tpq_count = tpq_count;
    }

    public String getQuestionResult() {
        return questionResult;
    }

    public void setQuestionResult(String questionResult) {
        this.questionResult = questionResult;
    }

    public String getPa_date() {
        return pa_date;
    }

    public void setPa_date(String pa_date) {
        this.pa_date = pa_date;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPa_chose() {
        return pa_chose;
    }

    public void setPa_chose(String pa_chose) {
        this.pa_chose = pa_chose;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
