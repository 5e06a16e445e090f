/*
 * Holds a parsed reply made of an int status code, a message and a list of records, where each
 * record can nest one report model object. The record fields are bound through Gson
 * @SerializedName keys that start with capitals, while the outer and innermost classes use their
 * Java field names as keys. Every method reads or writes a single field, so there is no call order
 * to keep and no state beyond the object graph. Getters hand back stored references, and setters
 * replace them without copying or checking.
 */
package com.dalvebex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nothing in this class checks code against any value, so a reply carrying an error code still
 * exposes whatever msg and data it held, with data possibly null.
 */
public class HiddenQueryLiseBean {

    /**
     * Under Gson this int reads as 0 when the key is absent, and a code sent as text that is not a
     * whole number aborts the whole parse with an exception.
     */
    private int code;
    /**
     * Null when the reply has no msg key; otherwise it is kept exactly as received.
     */
    private String msg;
    /**
     * Null when the reply lacks a data key but an empty list when data is an empty array, so code
     * looping over getData has to handle both.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Hands out the stored list itself, so adding or removing items through the result changes
     * this bean.
     */
    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference with no copy or null check, so later edits to that list
     * show through getData.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One record from data, declared static so it can be built without an enclosing
     * HiddenQueryLiseBean, which Gson needs in order to create list elements on its own.
     */
    public static class DataDTO {

        @SerializedName("HiddenDangerId")
        private int hiddenDangerId;
        /**
         * Bound to a different key from HiddenDangerId; the two ints are filled independently and
         * nothing here keeps them related.
         */
        @SerializedName("HiddenDanger")
        private int hiddenDanger;
        /**
         * The id and name pairs below, such as ReportAffiliateId with ReportAffiliateName, come
         * from separate keys, so one can be present while the other stays at its default.
         */
        @SerializedName("ReportAffiliateId")
        private int reportAffiliateId;
        @SerializedName("ReportAffiliateName")
        private String reportAffiliateName;
        @SerializedName("ReportPersonId")
        private int reportPersonId;
        @SerializedName("ReportPersonName")
        private String reportPersonName;
        @SerializedName("PersonId")
        private int personId;
        @SerializedName("PersonName")
        private String personName;
        /**
         * Kept as raw text with no parsing or format check, so any date layout the server sends
         * passes through unchanged, and ordering by deadline needs parsing elsewhere.
         */
        @SerializedName("DeadLineDate")
        private String deadLineDate;
        /**
         * Bound by the annotation alone: Gson sets fields directly and does not use
         * isIsDeadLineExpire or its setter, so renaming those accessors leaves parsing unchanged.
         * An absent key reads as false.
         */
        @SerializedName("IsDeadLineExpire")
        private boolean isDeadLineExpire;
        /**
         * Null when the record carries no HiddenDangerReportModel object, so a chain such as
         * getHiddenDangerReportModel().getHdr_id() throws NullPointerException in that case.
         */
        @SerializedName("HiddenDangerReportModel")
        private HiddenDangerReportModelDTO hiddenDangerReportModel;
        @SerializedName("Manual")
        private int manual;
        /**
         * Bound to key CI_DEL; the accessors getCI_DEL and setCI_DEL follow the key's spelling
         * rather than the field's lower-case first letter.
         */
        @SerializedName("CI_DEL")
        private int cI_DEL;

        public int getHiddenDangerId() {
            return hiddenDangerId;
        }

        public void setHiddenDangerId(int hiddenDangerId) {
            this.hiddenDangerId = hiddenDangerId;
        }

        public int getHiddenDanger() {
            return hiddenDanger;
        }

        public void setHiddenDanger(int hiddenDanger) {
            this.hiddenDanger = hiddenDanger;
        }

        public int getReportAffiliateId() {
            return reportAffiliateId;
        }

        public void setReportAffiliateId(int reportAffiliateId) {
            this.reportAffiliateId = reportAffiliateId;
        }

        public String getReportAffiliateName() {
            return reportAffiliateName;
        }

        public void setReportAffiliateName(String reportAffiliateName) {
            this.reportAffiliateName = reportAffiliateName;
        }

        public int getReportPersonId() {
            return reportPersonId;
        }

        public void setReportPersonId(int reportPersonId) {
            this.reportPersonId = reportPersonId;
        }

        public String getReportPersonName() {
            return reportPersonName;
        }

        public void setReportPersonName(String reportPersonName) {
            this.reportPersonName = reportPersonName;
        }

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getDeadLineDate() {
            return deadLineDate;
        }

        public void setDeadLineDate(String deadLineDate) {
            this.deadLineDate = deadLineDate;
        }

        /**
         * The name has a doubled is prefix because the field name already begins with is and the
         * boolean accessor pattern adds another.
         */
        public boolean isIsDeadLineExpire() {
            return isDeadLineExpire;
        }

        public void setIsDeadLineExpire(boolean isDeadLineExpire) {
            this.isDeadLineExpire = isDeadLineExpire;
        }

        /**
         * Returns the nested object itself, so setters called on the result change this record.
         */
        public HiddenDangerReportModelDTO getHiddenDangerReportModel() {
            return hiddenDangerReportModel;
        }

        public void setHiddenDangerReportModel(HiddenDangerReportModelDTO hiddenDangerReportModel) {
            this.hiddenDangerReportModel = hiddenDangerReportModel;
        }

        public int getManual() {
            return manual;
        }

        public void setManual(int manual) {
            this.manual = manual;
        }

        public int getCI_DEL() {
            return cI_DEL;
        }

        public void setCI_DEL(int cI_DEL) {
            this.cI_DEL = cI_DEL;
        }

        public static class HiddenDangerReportModelDTO {

            /**
             * The ints here take whole numbers only; a number with a non-zero fractional part or a
             * non-numeric value for any of them makes Gson reject the whole reply, not just this
             * object.
             */
            private int hdr_id;
            private int hdr_enterprise;
            /**
             * Most ids come paired with a text field, such as hdr_createUserId with
             * hdr_createUser. Each half is filled on its own and nothing keeps them consistent.
             */
            private int hdr_createUserId;
            private String hdr_createUser;
            private int hdr_affiliateId;
            private String hdr_affiliate;
            private int ascription_affiliateId;
            private String ascription_affiliate;
            /**
             * Dates in this class are Strings, so their format is whatever the reply holds and
             * nothing here parses or checks it.
             */
            private String hdr_createDate;
            /**
             * site_car_id, site_car_text and site_car_type are three independent fields, and the
             * int type is not checked against any set of values.
             */
            private int site_car_id;
            private String site_car_text;
            private int site_car_type;
            private int hdr_frequency;
            private int securityCheck_id;
            private String securityCheck_text;
            private int checkItems_id;
            private String checkItems_text;
            private int inspectionContent_id;
            private String inspectionContent_text;
            /**
             * Any int is accepted; no range or set of allowed states is enforced in this class.
             */
            private int hdr_state;
            /**
             * The audio field and the three picture fields are plain Strings; this class neither
             * loads nor validates what they refer to.
             */
            private String hdr_audio;
            private String hdr_picone;
            private String hdr_pictwo;
            private String hdr_picthree;
            /**
             * This is a String despite its name, so summing or comparing counts needs parsing
             * first, and a non-numeric value would fail at that point rather than during
             * deserialization.
             */
            private String hdr_count;
            /**
             * The htr_ fields repeat the creator, affiliate, date, audio, picture and count shape
             * of the hdr_ fields above but are stored separately, so setting one group leaves the
             * other untouched.
             */
            private int htr_createUserId;
            private String htr_createUser;
            private int htr_affiliateId;
            private String htr_affiliate;
            private String htr_createDate;
            private String htr_audio;
            private String htr_picone;
            private String htr_pictwo;
            private String htr_picthree;
            private String htr_count;
            /**
             * hdr_level is an int while hdr_level_text and hdr_period are Strings, and each is
             * filled from its own key.
             */
            private int hdr_level;
            private String hdr_level_text;
            private String hdr_period;
            /**
             * Stored as an int, whereas confirm_person below is a String, so the two person fields
             * cannot be compared without converting one of them.
             */
            private int review_person;
            private String review_person_text;
            private String review_date;
            private String hdr_description;
            private int hdr_province_id;
            private String hdr_province_text;
            private int hdr_city_id;
            private String hdr_city_text;
            private int hdr_area_id;
            private String hdr_area_text;
            private int hdr_industry;
            private String hdr_industry_text;
            /**
             * The three bak fields are Strings with no checks, and they stay null when their keys
             * are absent.
             */
            private String hdr_bak;
            private String hdr_bak1;
            private String hdr_bak2;

            /**
             * A String holding whatever the reply sends; compare review_person, which is an int.
             */
            private String confirm_person;

            private String confirm_content;
            private String confirm_date;

            /**
             * Every accessor in this class reads or writes exactly one field with no side effects,
             * so they may be called in any order.
             */
            public int getHdr_id() {
                return hdr_id;
            }

            public void setHdr_id(int hdr_id) {
                this.hdr_id = hdr_id;
            }

            public int getHdr_enterprise() {
                return hdr_enterprise;
            }

            public void setHdr_enterprise(int hdr_enterprise) {
                this.hdr_enterprise = hdr_enterprise;
            }

            public int getHdr_createUserId() {
                return hdr_createUserId;
            }

            public void setHdr_createUserId(int hdr_createUserId) {
                this.hdr_createUserId = hdr_createUserId;
            }

            public String getHdr_createUser() {
                return hdr_createUser;
            }

            public void setHdr_createUser(String hdr_createUser) {
                this.hdr_createUser = hdr_createUser;
            }

            public int getHdr_affiliateId() {
                return hdr_affiliateId;
            }

            public void setHdr_affiliateId(int hdr_affiliateId) {
                this.hdr_affiliateId = hdr_affiliateId;
            }

            public String getHdr_affiliate() {
                return hdr_affiliate;
            }

            public void setHdr_affiliate(String hdr_affiliate) {
                this.hdr_affiliate = hdr_affiliate;
            }

            public int getAscription_affiliateId() {
                return ascription_affiliateId;
            }

            public void setAscription_affiliateId(int ascription_affiliateId) {
                this.ascription_affiliateId = ascription_affiliateId;
            }

            public String getAscription_affiliate() {
                return ascription_affiliate;
            }

            public void setAscription_affiliate(String ascription_affiliate) {
                this.ascription_affiliate = ascription_affiliate;
            }

            public String getHdr_createDate() {
                return hdr_createDate;
            }

            public void setHdr_createDate(String hdr_createDate) {
                this.hdr_createDate = hdr_createDate;
            }

            public int getSite_car_id() {
                return site_car_id;
            }

            public void setSite_car_id(int site_car_id) {
                this.site_car_id = site_car_id;
            }

            public String getSite_car_text() {
                return site_car_text;
            }

            public void setSite_car_text(String site_car_text) {
                this.site_car_text = site_car_text;
            }

            public int getSite_car_type() {
                return site_car_type;
            }

            public void setSite_car_type(int site_car_type) {
                this.site_car_type = site_car_type;
            }

            public int getHdr_frequency() {
                return hdr_frequency;
            }

            public void setHdr_frequency(int hdr_frequency) {
                this.hdr_frequency = hdr_frequency;
            }

            public int getSecurityCheck_id() {
                return securityCheck_id;
            }

            public void setSecurityCheck_id(int securityCheck_id) {
                this.securityCheck_id = securityCheck_id;
            }

            public String getSecurityCheck_text() {
                return securityCheck_text;
            }

            public void setSecurityCheck_text(String securityCheck_text) {
                this.securityCheck_text = securityCheck_text;
            }

            public int getCheckItems_id() {
                return checkItems_id;
            }

            public void setCheckItems_id(int checkItems_id) {
                this.checkItems_id = checkItems_id;
            }

            public String getCheckItems_text() {
                return checkItems_text;
            }

            public void setCheckItems_text(String checkItems_text) {
                this.checkItems_text = checkItems_text;
            }

            public int getInspectionContent_id() {
                return inspectionContent_id;
            }

            public void setInspectionContent_id(int inspectionContent_id) {
                this.inspectionContent_id = inspectionContent_id;
            }

            public String getInspectionContent_text() {
                return inspectionContent_text;
            }

            public void setInspectionContent_text(String inspectionContent_text) {
                this.inspectionContent_text = inspectionContent_text;
            }

            public int getHdr_state() {
                return hdr_state;
            }

            public void setHdr_state(int hdr_state) {
                this.hdr_state = hdr_state;
            }

            public String getHdr_audio() {
                return hdr_audio;
            }

            public void setHdr_audio(String hdr_audio) {
                this.hdr_audio = hdr_audio;
            }

            public String getHdr_picone() {
                return hdr_picone;
            }

            public void setHdr_picone(String hdr_picone) {
                this.hdr_picone = hdr_picone;
            }

            public String getHdr_pictwo() {
                return hdr_pictwo;
            }

            public void setHdr_pictwo(String hdr_pictwo) {
                this.hdr_pictwo = hdr_pictwo;
            }

            public String getHdr_picthree() {
                return hdr_picthree;
            }

            public void setHdr_picthree(String hdr_picthree) {
                this.hdr_picthree = hdr_picthree;
            }

            /**
             * Returns the count as text, so callers needing a number must parse it and handle a
             * null or non-numeric value themselves.
             */
            public String getHdr_count() {
                return hdr_count;
            }

            public void setHdr_count(String hdr_count) {
                this.hdr_count = hdr_count;
            }

            public int getHtr_createUserId() {
                return htr_createUserId;
            }

            public void setHtr_createUserId(int htr_createUserId) {
                this.htr_createUserId = htr_createUserId;
            }

            public String getHtr_createUser() {
                return htr_createUser;
            }

            public void setHtr_createUser(String htr_createUser) {
                this.htr_createUser = htr_createUser;
            }

            public int getHtr_affiliateId() {
                return htr_affiliateId;
            }

            public void setHtr_affiliateId(int htr_affiliateId) {
                this.htr_affiliateId = htr_affiliateId;
            }

            public String getHtr_affiliate() {
                return htr_affiliate;
            }

            public void setHtr_affiliate(String htr_affiliate) {
                this.htr_affiliate = htr_affiliate;
            }

            public String getHtr_createDate() {
                return htr_createDate;
            }

            public void setHtr_createDate(String htr_createDate) {
                this.htr_createDate = htr_createDate;
            }

            public String getHtr_audio() {
                return htr_audio;
            }

            public void setHtr_audio(String htr_audio) {
                this.htr_audio = htr_audio;
            }

            public String getHtr_picone() {
                return htr_picone;
            }

            public void setHtr_picone(String htr_picone) {
                this.htr_picone = htr_picone;
            }

            public String getHtr_pictwo() {
                return htr_pictwo;
            }

            public void setHtr_pictwo(String htr_pictwo) {
                this.htr_pictwo = htr_pictwo;
            }

            public String getHtr_picthree() {
                return htr_picthree;
            }

            public void setHtr_picthree(String htr_picthree) {
                this.htr_picthree = htr_picthree;
            }

            public String getHtr_count() {
                return htr_count;
            }

            public void setHtr_count(String htr_count) {
                this.htr_count = htr_count;
            }

            /**
             * Accessors from here onward do not follow the field declaration order, so find a
             * field's getter and setter by name rather than by position.
             */
            public String getHdr_level_text() {
                return hdr_level_text;
            }

            public void setHdr_level_text(String hdr_level_text) {
                this.hdr_level_text = hdr_level_text;
            }

            public String getReview_person_text() {
                return review_person_text;
            }

            public void setReview_person_text(String review_person_text) {
                this.review_person_text = review_person_text;
            }

            public String getReview_date() {
                return review_date;
            }

            public void setReview_date(String review_date) {
                this.review_date = review_date;
            }

            /**
             * Returns 0 both when the reply sent 0 and when the key was missing, since an int
             * cannot be null.
             */
            public int getReview_person() {
                return review_person;
            }

            public void setReview_person(int review_person) {
                this.review_person = review_person;
            }

            public int getHdr_level() {
                return hdr_level;
            }

            public void setHdr_level(int hdr_level) {
                this.hdr_level = hdr_level;
            }

            public String getHdr_period() {
                return hdr_period;
            }

            public void setHdr_period(String hdr_period) {
                this.hdr_period = hdr_period;
            }

            /**
             * Returns null when the reply has no confirm_person key, unlike the int review_person,
             * which falls back to 0.
             */
            public String getConfirm_person() {
                return confirm_person;
            }

            public void setConfirm_person(String confirm_person) {
                this.confirm_person = confirm_person;
            }

            public String getConfirm_content() {
                return confirm_content;
            }

            public void setConfirm_content(String confirm_content) {
                this.confirm_content = confirm_content;
            }

            public String getConfirm_date() {
                return confirm_date;
            }

            public void setConfirm_date(String confirm_date) {
                this.confirm_date = confirm_date;
            }

            public String getHdr_description() {
                return hdr_description;
            }

            public void setHdr_description(String hdr_description) {
                this.hdr_description = hdr_description;
            }

            /**
             * Province, city and area each come as an int id plus a text name. The three levels
             * are stored independently, and nothing checks that they nest.
             */
            public int getHdr_province_id() {
                return hdr_province_id;
            }

            public void setHdr_province_id(int hdr_province_id) {
                this.hdr_province_id = hdr_province_id;
            }

            public String getHdr_province_text() {
                return hdr_province_text;
            }

            public void setHdr_province_text(String hdr_province_text) {
                this.hdr_province_text = hdr_province_text;
            }

            public int getHdr_city_id() {
                return hdr_city_id;
            }

            public void setHdr_city_id(int hdr_city_id) {
                this.hdr_city_id = hdr_city_id;
            }

            public String getHdr_city_text() {
                return hdr_city_text;
            }

            public void setHdr_city_text(String hdr_city_text) {
                this.hdr_city_text = hdr_city_text;
            }

            public int getHdr_area_id() {
                return hdr_area_id;
            }

            public void setHdr_area_id(int hdr_area_id) {
                this.hdr_area_id = hdr_area_id;
            }

            public String getHdr_area_text() {
                return hdr_area_text;
            }

            public void setHdr_area_text(String hdr_area_text) {
                this.hdr_area_text = hdr_area_text;
            }

            public int getHdr_industry() {
                return hdr_industry;
            }

            public void setHdr_industry(int hdr_industry) {
                this.hdr_industry = hdr_industry;
            }

            public String getHdr_industry_text() {
                return hdr_industry_text;
            }

            public void setHdr_industry_text(String hdr_industry_text) {
                this.hdr_industry_text = hdr_industry_text;
            }

            /**
             * The bak getters return the stored Strings, which are null when the keys were absent.
             */
            public String getHdr_bak() {
                return hdr_bak;
            }

            public void setHdr_bak(String hdr_bak) {
                this.hdr_bak = hdr_bak;
            }

            public String getHdr_bak1() {
                return hdr_bak1;
            }

            public void setHdr_bak1(String hdr_bak1) {
                this.hdr_bak1 = hdr_bak1;
            }

            public String getHdr_bak2() {
                return hdr_bak2;
            }

            public void setHdr_bak2(String hdr_bak2) {
                this.hdr_bak2 = hdr_bak2;
            }
        }
    }
}
