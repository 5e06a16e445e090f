package com.dalvebex.bean;

/**
 * One video quality choice (高清/标清/流畅) in the player drawer, built on the device.
 */
public class VideoCheckBean {

    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
