/*
 * Carries four text values for a video banner through plain getters and setters, with no checks or
 * conversion. Even duration is a String, so arithmetic on it needs parsing by the caller, and any
 * value never set stays null.
 */
package com.dalvebex.bean;

public class VideoCoursBannerBean {

    private String bannerVideo;
    private String duration;
    private String bannername;
    private String play;

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getBannername() {
        return bannername;
    }

    public void setBannername(String bannername) {
        this.bannername = bannername;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getBannerVideo() {
        return bannerVideo;
    }

    public void setBannerVideo(String bannerVideo) {
        this.bannerVideo = bannerVideo;
    }
}
