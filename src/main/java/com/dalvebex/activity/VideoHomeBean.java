package com.dalvebex.activity;

/**
 * Progress of the user in a banner video series (GetBannerTrainingPersonSchedule): trainingSchedule
 * is the index of the current video, duration the position in it (ms, as text, may be empty),
 * trainingSum the number of videos finished. VideoCourseBannerActivity names it without an import.
 */
public class VideoHomeBean {

    private String code;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private int trainingSchedule;
        private String duration;
        private int trainingSum;

        public int getTrainingSchedule() {
            return trainingSchedule;
        }

        public void setTrainingSchedule(int trainingSchedule) {
            this.trainingSchedule = trainingSchedule;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getTrainingSum() {
            return trainingSum;
        }

        public void setTrainingSum(int trainingSum) {
            this.trainingSum = trainingSum;
        }
    }
}
