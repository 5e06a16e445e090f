/*
 * Holds one parsed reply: code and message strings plus a list of video entries, each a plain
 * holder of ids, names, addresses, lengths, a watched position and a watched flag; nothing here
 * checks or converts values.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * The videos of a training plan (courseListNew). Numbers are ids and lengths; duration is the
 * watched position in milliseconds; state 1 means the video has been watched.
 */
public class VideoCourseBean {

    private String code;
    private String msg;
    /**
     * Null until set, so callers check it before looping over the entries.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * The numeric fields are primitives, so an entry that was never filled in reads 0 rather
         * than null.
         */
        private long tpc_tp;
        private long tpc_cs;
        private String tpc_cs_name;
        /**
         * Address kept as given; nothing here makes it absolute.
         */
        private String tpc_url;
        private long tpc_minute;
        private String tpc_new;
        private String tpc_type;
        /**
         * In milliseconds, so a value of 90000 is a position one and a half minutes into the
         * video.
         */
        private long duration;
        /**
         * An entry never given a state keeps the int default 0, which is not the watched value 1.
         */
        private int state;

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

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
