/*
 * Holds one inspection's check list in three nested levels: the reply, the check items, and the
 * content lines under each item. Top-level text fields carry the context for a later hidden-danger
 * report. Every field at every level is a string, so flags must be compared as text such as "1",
 * never as numbers. Each content line links to its reported danger through hdr_id, which lets a
 * line with check "0" be traced to the danger that waits for confirmation.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * Check items of an inspection for a site or vehicle, grouped by check item, plus the context the
 * hidden-danger report needs (affiliate, sc_id, stcu_type_text, site_car_text). Flags are "0"/"1"
 * text.
 */
public class SafetyInspectionBean {

    /**
     * Text, so success is tested by comparing strings with "200".
     */
    private String code;
    private String msg;
    private String affiliate;
    private String sc_id;
    private String stcu_type_text;
    private String site_car_text;
    /**
     * cc_photograph and del are text. A missing key leaves null, not "0", so compare with
     * "1".equals(value) to avoid a null dereference.
     */
    private String cc_photograph;
    private String del;
    /**
     * Stays null unless the reply fills it, so check it before looping.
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

    public String getAffiliate() {
        return affiliate;
    }

    public void setAffiliate(String affiliate) {
        this.affiliate = affiliate;
    }

    public String getSc_id() {
        return sc_id;
    }

    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
    }

    public String getStcu_type_text() {
        return stcu_type_text;
    }

    public void setStcu_type_text(String stcu_type_text) {
        this.stcu_type_text = stcu_type_text;
    }

    public String getSite_car_text() {
        return site_car_text;
    }

    public void setSite_car_text(String site_car_text) {
        this.site_car_text = site_car_text;
    }

    public String getCc_photograph() {
        return cc_photograph;
    }

    public void setCc_photograph(String cc_photograph) {
        this.cc_photograph = cc_photograph;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * A check item (group) and its contents.
     */
    public static class DataDTO {

        /**
         * Identifies the group; the content lines under it carry their own id.
         */
        private String ci_id;
        private String title;
        private List<ContentDTO> content;

        public String getCi_id() {
            return ci_id;
        }

        public void setCi_id(String ci_id) {
            this.ci_id = ci_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ContentDTO> getContent() {
            return content;
        }

        public void setContent(List<ContentDTO> content) {
            this.content = content;
        }

        /**
         * One content line. check "0" means a danger is reported and not yet confirmed; state "1"
         * means the line failed; hdr_id is the reported danger ("" when none).
         */
        public static class ContentDTO {

            private String id;
            private String title;
            /**
             * A missing key leaves null, which equals neither "0" nor "1". Writing
             * "0".equals(check) makes that case read as not pending.
             */
            private String check;
            private String state;
            /**
             * Check for null before testing isEmpty: an absent key gives null, while no danger
             * gives "".
             */
            private String hdr_id;
            /**
             * Text with no format given here; stays null unless the reply fills it.
             */
            private String consequence;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCheck() {
                return check;
            }

            public void setCheck(String check) {
                this.check = check;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getHdr_id() {
                return hdr_id;
            }

            public void setHdr_id(String hdr_id) {
                this.hdr_id = hdr_id;
            }

            public String getConsequence() {
                return consequence;
            }

            public void setConsequence(String consequence) {
                this.consequence = consequence;
            }
        }
    }
}
