/*
 * Holds one response-shaped record: a code and msg, a single DataDTO rather than a list, and a
 * list of LevelDTO entries. DataDTO extends the shape of the approval record with confirm, review,
 * level and period fields, and types several of them as Object so they may hold null or any type.
 * Every accessor stores or returns its field unchanged, with no validation, copying or cross-field
 * checks. State therefore lives only in the fields, and calls may come in any order.
 */
package com.dalvebex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, although its nested DataDTO does. Java serialization of a whole
 * instance of this class throws NotSerializableException, while a DataDTO on its own can be
 * written.
 */
public class HiddenDangerRectificationBean {
    private String code;
    private String msg;
    /**
     * A single object, not a list, so an unset response leaves it null and callers reach its
     * fields only after a null check.
     */
    private DataDTO data;
    /**
     * Entries stay in whatever order the list was filled, because nothing here sorts by d_sort or
     * d_level.
     */
    private List<LevelDTO> level;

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

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<LevelDTO> getLevel() {
        return level;
    }

    public void setLevel(List<LevelDTO> level) {
        this.level = level;
    }

    /**
     * A plain entry with no constructor of its own. Its ints start at 0 and its String and Object
     * fields start at null.
     */
    public static class LevelDTO {
        private int d_id;
        /**
         * The parent id is stored next to d_id, but this class does no linking or lookup. A value
         * of 0 is also what an unset field reads.
         */
        private int d_parentid;
        private String d_name;
        private int d_level;
        private int d_sort;
        /**
         * An int rather than a boolean, so any value fits and the class gives no meaning to
         * nonzero values.
         */
        private int d_issys;
        private String d_code;
        private int d_enterprise_cloud;
        /**
         * Typed as Object, so it holds whatever was set, including a String, a number or null.
         * Callers should check with instanceof before casting, or a ClassCastException follows.
         */
        private Object d_bak;
        private Object d_bak1;

        public int getD_id() {
            return d_id;
        }

        public void setD_id(int d_id) {
            this.d_id = d_id;
        }

        public int getD_parentid() {
            return d_parentid;
        }

        public void setD_parentid(int d_parentid) {
            this.d_parentid = d_parentid;
        }

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public int getD_level() {
            return d_level;
        }

        public void setD_level(int d_level) {
            this.d_level = d_level;
        }

        public int getD_sort() {
            return d_sort;
        }

        public void setD_sort(int d_sort) {
            this.d_sort = d_sort;
        }

        public int getD_issys() {
            return d_issys;
        }

        public void setD_issys(int d_issys) {
            this.d_issys = d_issys;
        }

        public String getD_code() {
            return d_code;
        }

        public void setD_code(String d_code) {
            this.d_code = d_code;
        }

        public int getD_enterprise_cloud() {
            return d_enterprise_cloud;
        }

        public void setD_enterprise_cloud(int d_enterprise_cloud) {
            this.d_enterprise_cloud = d_enterprise_cloud;
        }

        public Object getD_bak() {
            return d_bak;
        }

        public void setD_bak(Object d_bak) {
            this.d_bak = d_bak;
        }

        public Object getD_bak1() {
            return d_bak1;
        }

        public void setD_bak1(Object d_bak1) {
            this.d_bak1 = d_bak1;
        }
    }

    /**
     * The only Serializable type here. Because it declares no serialVersionUID, Java derives one
     * from the class shape, so adding, removing or retyping a field makes older serialized copies
     * fail to read with InvalidClassException.
     */
    public static class DataDTO implements Serializable {
        private int hdr_id;
        private int hdr_enterprise;
        private int hdr_createUserId;
        private String hdr_createUser;
        private int hdr_affiliateId;
        private String hdr_affiliate;
        private int ascription_affiliateId;
        private String ascription_affiliate;
        private String hdr_createDate;
        private int site_car_id;
        private String site_car_text;
        private int site_car_type;
        private int securityCheck_id;
        private String securityCheck_text;
        private int checkItems_id;
        private String checkItems_text;
        private int inspectionContent_id;
        private String inspectionContent_text;
        /**
         * A bare int with no range check, and 0 when unset.
         */
        private int hdr_state;
        private String hdr_audio;
        private String hdr_picone;
        private String hdr_pictwo;
        private String hdr_picthree;
        /**
         * A count held as text. Integer.parseInt on it throws NumberFormatException for null,
         * empty or non-digit values.
         */
        private String hdr_count;
        private String hdr_description;
        /**
         * Typed as Object here, where the approval bean's DataDTO uses an int, so this one may be
         * null or any type. To get an int, check instanceof Number and call intValue. For
         * serialization to succeed, the held value must itself be Serializable, otherwise
         * NotSerializableException is thrown.
         */
        private Object htr_createUserId;
        private String htr_createUser;
        private Object htr_affiliateId;
        private String htr_affiliate;
        private String htr_createDate;
        private String htr_audio;
        private String htr_picone;
        private String htr_pictwo;
        private String htr_picthree;
        private String htr_count;
        /**
         * The confirm fields are plain strings with no link to one another, so a person can be set
         * without a date or content.
         */
        private String confirm_person;
        /**
         * Kept as text with no parsing, so any format is accepted and ordering by string
         * comparison works only for one zero-padded pattern.
         */
        private String confirm_date;
        private String confirm_content;
        private String hdr_bak;
        private String hdr_bak1;
        private String hdr_bak2;
        /**
         * The review date follows the same text rule as confirm_date.
         */
        private String review_date;
        /**
         * A review carries a String form and a separate Object value. Setting one never updates
         * the other, so a caller changing either must set both itself to keep them in step.
         */
        private String review_person_text;
        private Object review_person;
        /**
         * Same text-plus-Object pairing as the review person. The Object field can also hold null,
         * which differs from an unset text field only by type.
         */
        private String hdr_level_text;
        private Object hdr_level;
        /**
         * Stored as given with no parsing or unit, so any conversion to a number or duration
         * happens in the caller.
         */
        private String hdr_period;

        /**
         * Each accessor from here on reads or writes only the field with the same name, and none
         * checks, trims or copies its value.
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

        public String getHdr_count() {
            return hdr_count;
        }

        public void setHdr_count(String hdr_count) {
            this.hdr_count = hdr_count;
        }

        public String getHdr_description() {
            return hdr_description;
        }

        public void setHdr_description(String hdr_description) {
            this.hdr_description = hdr_description;
        }

        /**
         * Returns the stored Object as-is. A direct (Integer) cast throws ClassCastException if a
         * Double or String was stored, while Number.intValue covers any numeric type, so a stored
         * Double of 12.0 yields 12.
         */
        public Object getHtr_createUserId() {
            return htr_createUserId;
        }

        public void setHtr_createUserId(Object htr_createUserId) {
            this.htr_createUserId = htr_createUserId;
        }

        public String getHtr_createUser() {
            return htr_createUser;
        }

        public void setHtr_createUser(String htr_createUser) {
            this.htr_createUser = htr_createUser;
        }

        /**
         * Same Object handling as getHtr_createUserId: check for null and the value's type before
         * reading it as a number.
         */
        public Object getHtr_affiliateId() {
            return htr_affiliateId;
        }

        public void setHtr_affiliateId(Object htr_affiliateId) {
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

        public String getConfirm_person() {
            return confirm_person;
        }

        public void setConfirm_person(String confirm_person) {
            this.confirm_person = confirm_person;
        }

        public String getConfirm_date() {
            return confirm_date;
        }

        public void setConfirm_date(String confirm_date) {
            this.confirm_date = confirm_date;
        }

        public String getConfirm_content() {
            return confirm_content;
        }

        public void setConfirm_content(String confirm_content) {
            this.confirm_content = confirm_content;
        }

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

        public String getReview_date() {
            return review_date;
        }

        public void setReview_date(String review_date) {
            this.review_date = review_date;
        }

        public String getReview_person_text() {
            return review_person_text;
        }

        public void setReview_person_text(String review_person_text) {
            this.review_person_text = review_person_text;
        }

        /**
         * Returns whatever Object was set, possibly null, and it is independent of
         * review_person_text.
         */
        public Object getReview_person() {
            return review_person;
        }

        public void setReview_person(Object review_person) {
            this.review_person = review_person;
        }

        public String getHdr_level_text() {
            return hdr_level_text;
        }

        public void setHdr_level_text(String hdr_level_text) {
            this.hdr_level_text = hdr_level_text;
        }

        /**
         * Returns the raw Object. Comparing it to an int needs a null check and a Number
         * conversion first, since equals between an Integer and a Long is false even for the same
         * value.
         */
        public Object getHdr_level() {
            return hdr_level;
        }

        public void setHdr_level(Object hdr_level) {
            this.hdr_level = hdr_level;
        }

        public String getHdr_period() {
            return hdr_period;
        }

        /**
         * Accepts any String, including null or empty, without checking.
         */
        public void setHdr_period(String hdr_period) {
            this.hdr_period = hdr_period;
        }
    }
}
