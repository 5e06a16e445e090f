package com.dalvebex.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Description: 视频出错检测
 */
@Entity
public class VideoErrorBean {

    @Id(autoincrement = true)
    private Long pid;

    private String mi_id;
    private String tpp_tp;
    private Long tpp_complete_minute;
    // 时间的表 总数据
    private String tpp_schedule;
    // 当前的设备信息
    private String ps_ip;
    // 当前播放位置
    private String ps_location;
    private String ps_current_video_id;
    // 播放时长
    private Long ps_current_duration;
    // 播放结束
    private String end;


    @Generated(hash = 51070557)
    public VideoErrorBean(Long pid, String mi_id, String tpp_tp,
                          Long tpp_complete_minute, String tpp_schedule, String ps_ip,
                          String ps_location, String ps_current_video_id,
                          Long ps_current_duration, String end) {
        this.pid = pid;
        this.mi_id = mi_id;
        this.tpp_tp = tpp_tp;
        this.tpp_complete_minute = tpp_complete_minute;
        this.tpp_schedule = tpp_schedule;
        this.ps_ip = ps_ip;
        this.ps_location = ps_location;
        this.ps_current_video_id = ps_current_video_id;
        this.ps_current_duration = ps_current_duration;
        this.end = end;
    }

    @Generated(hash = 1680706958)
    public VideoErrorBean() {
    }


    public Long getPid() {
        return this.pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getMi_id() {
        return this.mi_id;
    }

    public void setMi_id(String mi_id) {
        this.mi_id = mi_id;
    }

    public String getTpp_tp() {
        return this.tpp_tp;
    }

    public void setTpp_tp(String tpp_tp) {
        this.tpp_tp = tpp_tp;
    }

    public Long getTpp_complete_minute() {
        return this.tpp_complete_minute;
    }

    public void setTpp_complete_minute(Long tpp_complete_minute) {
        this.tpp_complete_minute = tpp_complete_minute;
    }

    public String getTpp_schedule() {
        return this.tpp_schedule;
    }

    public void setTpp_schedule(String tpp_schedule) {
        this.tpp_schedule = tpp_schedule;
    }

    public String getPs_ip() {
        return this.ps_ip;
    }

    public void setPs_ip(String ps_ip) {
        this.ps_ip = ps_ip;
    }

    public String getPs_location() {
        return this.ps_location;
    }

    public void setPs_location(String ps_location) {
        this.ps_location = ps_location;
    }

    public String getPs_current_video_id() {
        return this.ps_current_video_id;
    }

    public void setPs_current_video_id(String ps_current_video_id) {
        this.ps_current_video_id = ps_current_video_id;
    }

    public Long getPs_current_duration() {
        return this.ps_current_duration;
    }

    public void setPs_current_duration(Long ps_current_duration) {
        this.ps_current_duration = ps_current_duration;
    }

    public String getEnd() {
        return this.end;
    }

    public void setEnd(String end) {
        this.end = end;
    }


}
