/*
 * Holds the parsed banner reply: a text status code and message, and a list of entries that each
 * hold one image address. The code is kept as text, so a success check compares strings.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * Reply of the old banner endpoint: a list of images under the key "date".
 */
public class BannerBean {

    private String code;
    private String msg;
    /**
     * Stays null unless the reply fills it, so check it before looping.
     */
    private List<DateDTO> date;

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

    public List<DateDTO> getDate() {
        return date;
    }

    public void setDate(List<DateDTO> date) {
        this.date = date;
    }

    public static class DateDTO {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
