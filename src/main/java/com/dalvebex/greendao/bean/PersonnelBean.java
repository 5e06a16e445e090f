/*
 * Holds one personnel record in memory: a nullable Long key and six text values, each stored and
 * returned unchanged through plain getters and setters with no checks. PersonnelBeanDao builds
 * instances with the seven-argument constructor when reading rows, and it reads the getters back
 * when binding statements.
 */
package com.dalvebex.greendao.bean;

public class PersonnelBean {
    /**
     * Null until the row is stored or set by hand. PersonnelBeanDao.hasKey treats null as having
     * no key, and updateKeyAfterInsert fills it in from the new row id.
     */
    private Long pid;
    private String userId;//用户id
    private String username;//用户名
    private String pa_time;//答题时间
    private String pa_starts;//答题状态
    /**
     * Kept as text, so it is written to a TEXT column, and any numeric use needs the caller to
     * parse it.
     */
    private String fraction;//考试分数（刷题分）
    private String identities;//身份

    /**
     * Argument order matches the cursor columns 0 to 6 that PersonnelBeanDao.readEntity passes in.
     * Reordering these parameters would silently swap the values read from the database.
     */
    public PersonnelBean(Long pid, String userId, String username, String pa_time, String pa_starts, String fraction, String identities) {
        this.pid = pid;
        this.userId = userId;
        this.username = username;
        this.pa_time = pa_time;
        this.pa_starts = pa_starts;
        this.fraction = fraction;
        this.identities = identities;
    }

    /**
     * Leaves every field null, including pid, so the entity starts out without a key.
     */
    public PersonnelBean() {
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPa_time() {
        return pa_time;
    }

    public void setPa_time(String pa_time) {
        this.pa_time = pa_time;
    }

    public String getPa_starts() {
        return pa_starts;
    }

    public void setPa_starts(String pa_starts) {
        this.pa_starts = pa_starts;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public String getIdentities() {
        return identities;
    }

    public void setIdentities(String identities) {
        this.identities = identities;
    }
}
