package com.dalvebex.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Description: 视频播放Bean,用于保存视频播放进度
 * <p>
 * com.dalvebex.greendao.bean.VideoProgressBean
 */
@Entity
public class VideoProgressBean {
    @Id(autoincrement = true)
    private Long pid;
    private String user_id;
    private String url;//视频播放的URL
    private Long videoProgress;//视频播放进度
    private boolean verification;//是否校验过可以播放
    private int videoListIndex;//视频播放列表的第几位
    private boolean read;//视频是否阅读

    @Generated(hash = 1713323163)
    public VideoProgressBean(Long pid, String user_id, String url, Long videoProgress, boolean verification, int videoListIndex, boolean read) {
        this.pid = pid;
        this.user_id = user_id;
        this.url = url;
        this.videoProgress = videoProgress;
        this.verification = verification;
        this.videoListIndex = videoListIndex;
        this.read = read;
    }

    @Generated(hash = 888704547)
    public VideoProgressBean() {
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

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getVideoProgress() {
        return this.videoProgress;
    }

    public void setVideoProgress(Long videoProgress) {
        this.videoProgress = videoProgress;
    }

    public boolean getVerification() {
        return this.verification;
    }

    public void setVerification(boolean verification) {
        this.verification = verification;
    }

    public int getVideoListIndex() {
        return this.videoListIndex;
    }

    public void setVideoListIndex(int videoListIndex) {
        this.videoListIndex = videoListIndex;
    }

    public boolean getRead() {
        return this.read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

   
}
