/*
 * Holds a nullable Long key, a user id, three long values, a text video id, a text read marker and
 * a boolean flag, each exposed unchanged through getters and setters. DaoSession registers it with
 * VideoNewBeanDao. The defaults set in the field declarations only survive the no-argument
 * constructor.
 */
package com.dalvebex.greendao.bean;

public class VideoNewBean {
    private Long pid;
    private String user_id;
    private long tpc_tp = 0;//知识分类id
    private long updateProgress = 0;//视频播放进度
    private String currentVideoId = "";//当前视频id
    private long currentVideoDuration = 0;//当前视频总时长
    /**
     * Stored as text rather than a boolean and starts as an empty string. Nothing checks its
     * value, so callers decide what string counts as read.
     */
    private String isread = "";//是否已经看过
    /**
     * A primitive boolean, so it defaults to false and can never be null. Its getter is named
     * getPlaying rather than isPlaying.
     */
    private boolean playing;//是否已经开始看过

    public Long getPid() {
        return pid;
    }

    /**
     * Replaces every initializer default, so a null String argument leaves that field null rather
     * than empty.
     */
    public VideoNewBean(Long pid, String user_id, long tpc_tp, long updateProgress, String currentVideoId, long currentVideoDuration, String isread, boolean playing) {
        this.pid = pid;
        this.user_id = user_id;
        this.tpc_tp = tpc_tp;
        this.updateProgress = updateProgress;
        this.currentVideoId = currentVideoId;
        this.currentVideoDuration = currentVideoDuration;
        this.isread = isread;
        this.playing = playing;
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
        return this.tpc_tp;
    }

    public void setTpc_tp(long tpc_tp) {
        this.tpc_tp = tpc_tp;
    }

    public long getUpdateProgress() {
        return this.updateProgress;
    }

    public void setUpdateProgress(long updateProgress) {
        this.updateProgress = updateProgress;
    }

    public String getCurrentVideoId() {
        return this.currentVideoId;
    }

    public void setCurrentVideoId(String currentVideoId) {
        this.currentVideoId = currentVideoId;
    }

    public long getCurrentVideoDuration() {
        return this.currentVideoDuration;
    }

    public void setCurrentVideoDuration(long currentVideoDuration) {
        this.currentVideoDuration = currentVideoDuration;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public boolean getPlaying() {
        return this.playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Keeps the defaults: 0 for the three longs, empty strings for currentVideoId and isread,
     * false for playing, and null for pid and user_id.
     */
    public VideoNewBean() {
    }
}
