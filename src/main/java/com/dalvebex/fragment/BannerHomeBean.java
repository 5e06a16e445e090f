/*
 * Holds one reply of the home banner request as plain getters and setters. A code and a message
 * sit at the top, then data wrapping a list of banners. Each banner has an id, an image string and
 * its own list of videos, and each video is a name and a string. Nothing here validates or copies:
 * every getter returns the stored reference, which stays null until it is set.
 */
package com.dalvebex.fragment;

import java.util.List;

/**
 * Home banners with their video series (GetBannerTrainingInfo). HomeFragment names it without an
 * import, so it lives in this package.
 */
public class BannerHomeBean {

    private String code;
    private String msg;
    /**
     * Null when the reply carried no data object, so callers reach the banners through two null
     * checks: getData() and then getBannerAndVideos().
     */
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

        private List<BannerAndVideosDTO> bannerAndVideos;

        public List<BannerAndVideosDTO> getBannerAndVideos() {
            return bannerAndVideos;
        }

        public void setBannerAndVideos(List<BannerAndVideosDTO> bannerAndVideos) {
            this.bannerAndVideos = bannerAndVideos;
        }

        /**
         * One banner: its image and the videos it opens.
         */
        public static class BannerAndVideosDTO {

            private String id;
            private String bannerImage;
            /**
             * Has the same name as the String field of BannerVideoDTO but is a list: this one
             * holds every video of the banner, while the inner field holds one value of a single
             * video.
             */
            private List<BannerVideoDTO> bannerVideo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBannerImage() {
                return bannerImage;
            }

            public void setBannerImage(String bannerImage) {
                this.bannerImage = bannerImage;
            }

            public List<BannerVideoDTO> getBannerVideo() {
                return bannerVideo;
            }

            public void setBannerVideo(List<BannerVideoDTO> bannerVideo) {
                this.bannerVideo = bannerVideo;
            }

            public static class BannerVideoDTO {

                private String bannerVideoName;
                private String bannerVideo;

                public String getBannerVideoName() {
                    return bannerVideoName;
                }

                public void setBannerVideoName(String bannerVideoName) {
                    this.bannerVideoName = bannerVideoName;
                }

                public String getBannerVideo() {
                    return bannerVideo;
                }

                public void setBannerVideo(String bannerVideo) {
                    this.bannerVideo = bannerVideo;
                }
            }
        }
    }
}
