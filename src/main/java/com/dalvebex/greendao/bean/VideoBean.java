/*
 * Holds a user id, two long identifiers, display text, time figures and two int flags as plain
 * fields behind getters and setters that do no checking. DaoSession registers it with
 * VideoBeanDao. The long and int fields start at 0 and four of the five text fields start as empty
 * strings, but these starting values only hold for the no-argument constructor. The full
 * constructor overwrites each one with whatever the caller passes.
 */
package com.dalvebex.greendao.bean;

public class VideoBean {
    /**
     * Has no initializer, so it stays null until a constructor argument or setPid assigns it.
     */
    private Long pid;
    /**
     * Unlike the text fields below, it starts as null rather than an empty string, so callers that
     * compare it must handle null.
     */
    private String user_id;
    private long tpc_tp = 0;//知识分类id
    private long tpc_cs = 0;//视频id
    private String tpccsname = "";//视频名称
    private String tpc_url = "";//视频地址
    private long tpc_minute = 0;//视频时长
    private String tpc_new = "";//视频图标
    private String tpc_type = "";//视频分类
    private long currentVideoDuration = 0;//当前视频已播放时长
    /**
     * Starts at 0 and changes only through the full constructor or setCompletiontime. No unit or
     * range is enforced here.
     */
    private long completiontime = 0;
    /**
     * Any int is accepted; nothing in this class limits it to particular values, and it starts at
     * 0.
     */
    private int read;//是否已看完
    /**
     * The setter and the constructor accept any int, so nothing here holds it to the documented 0
     * or 1.
     */
    private int playing;//是否已经开始看过 1：已开始  0：未开始

    /**
     * Keeps the initializer defaults: 0 for the long and int fields, empty strings for tpccsname,
     * tpc_url, tpc_new and tpc_type, and null for pid and user_id.
     */
    public VideoBean() {
    }

    /**
     * Field initializers run before this body, so every default is replaced. Passing null for a
     * text argument leaves that field null instead of an empty string.
     */
    public VideoBean(Long pid, String user_id, long tpc_tp, long tpc_cs, String tpccsname, String tpc_url, long tpc_minute, String tpc_new, String tpc_type, long currentVideoDuration, long completiontime, int read, int playing) {
        this.pid = pid;
        this.user_id = user_id;
        this.tpc_tp = tpc_tp;
        this.tpc_cs = tpc_cs;
        this.tpccsname = tpccsname;
        this.tpc_url = tpc_url;
        this.tpc_minute = tpc_minute;
        this.tpc_new = tpc_new;
        this.tpc_type = tpc_type;
        this.currentVideoDuration = currentVideoDuration;
        this.completiontime = completiontime;
        this.read = read;
        this.playing = playing;
    }

    public Long getPid() {
        return this.pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getTpc_tp() {
        return tpc_tp;
    }

    public void setTpc_tp(long tpc_tp) {
        this.tpc_tp = tpc_tp;
    }

    public long getTpc_cs() {
        return tpc_cs;
    }

    public void setTpc_cs(long tpc_cs) {
        this.tpc_cs = tpc_cs;
    }

    public String getTpccsname() {
        return tpccsname;
    }

    public void setTpccsname(String tpccsname) {
        this.tpccsname = tpccsname;
    }

    public String getTpc_url() {
        return tpc_url;
    }

    public void setTpc_url(String tpc_url) {
        this.tpc_url = tpc_url;
    }

    public long getTpc_minute() {
        return tpc_minute;
    }

    public void setTpc_minute(long tpc_minute) {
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

    public long getCurrentVideoDuration() {
        return currentVideoDuration;
    }

    public void setCurrentVideoDuration(long currentVideoDuration) {
        this.currentVideoDuration = currentVideoDuration;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getPlaying() {
        return this.playing;
    }

    public void setPlaying(int playing) {
        this.playing = playing;
    }

    public long getCompletiontime() {
        return this.completiontime;
    }

    public void setCompletiontime(long completiontime) {
        this.completiontime = completiontime;
    }
}
