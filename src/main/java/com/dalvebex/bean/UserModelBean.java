/*
 * Holds a response-shaped record: a code and message string, one DataDTO, an approval string with
 * a list of further DataDTO entries, a phone string and a face-image flag string. Every member is
 * a plain field with a getter and a setter that store or return the value unchanged, with no
 * validation, copying or derived state, so whatever a caller sets is exactly what later callers
 * read. The nested DataDTO is a static class, so it can be created on its own without an enclosing
 * UserModelBean, and the same type serves both the single data field and each element of
 * approval_json.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a fresh instance starts with every field null;
 * callers that read code, msg or data before anything sets them must handle null.
 */
public class UserModelBean {

    private String code;
    private String msg;
    /**
     * Same DataDTO type as the approval_json elements, so one record can be moved between this
     * single slot and the list without any conversion.
     */
    private DataDTO data;
    /**
     * Kept as a String rather than a boolean or number, so any test of it is a string comparison
     * done by the caller, and null means it was never set.
     */
    private String approval;
    /**
     * Null (never set) and an empty list are distinct states here, so callers iterating it must
     * check for null first.
     */
    private List<DataDTO> approval_json;
    /**
     * Separate from DataDTO.phone; nothing here keeps the two in step, so setting one leaves the
     * other unchanged.
     */
    private String phone;
    /**
     * Unlike the other fields this name starts with a capital letter, while bean introspection of
     * getHasUnApproveFaceImage yields the property name hasUnApproveFaceImage, so code that binds
     * by field name and code that binds by accessor see the name in different case.
     */
    private String HasUnApproveFaceImage;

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

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean's contents.
     */
    public List<DataDTO> getApproval_json() {
        return approval_json;
    }

    /**
     * Keeps the caller's list reference as given; later changes the caller makes to that list show
     * up through getApproval_json, and passing null clears it.
     */
    public void setApproval_json(List<DataDTO> approval_json) {
        this.approval_json = approval_json;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHasUnApproveFaceImage() {
        return HasUnApproveFaceImage;
    }

    /**
     * The parameter shares the field's capitalised name, so the this prefix is what reaches the
     * field; without it the assignment would only set the parameter to itself.
     */
    public void setHasUnApproveFaceImage(String HasUnApproveFaceImage) {
        this.HasUnApproveFaceImage = HasUnApproveFaceImage;
    }

    /**
     * Mixes int and String fields: an int left unset reads as 0 and a String as null, so a 0 from
     * an int getter cannot be told apart from a value never set.
     */
    public static class DataDTO {

        /**
         * mi_id and mim_id are separate int fields whose accessors getMi_id and getMim_id differ
         * only by an underscore, so they are easy to swap by mistake.
         */
        private int mi_id;
        private int mim_id;
        private String mi_Salt;
        private String mi_username;
        private String mi_userpass;
        private String mi_number;
        private String mi_name;
        private int mi_craeteid;
        private int mi_isDel;
        private int mi_perfect;
        /**
         * Several numeric fields come paired with a String companion ending in _text (mi_culture
         * with mi_culture_text, drtype with drtype_text, and mi_affiliate and mi_enterprise
         * likewise); nothing here derives one from the other, so each pair stays consistent only
         * if callers set both.
         */
        private String mi_culture_text;
        private int mi_culture;
        private int mi_age;
        private int mi_sex;
        private int nationality;
        private int cardtype;
        private String idcard;
        private String phone;
        private String address;
        private String postcode;
        private String photo;
        private int drtype;
        private String drtype_text;
        private String license_plate;
        /**
         * apcategory is a String, and its _text_one and _text variants are separate fields with no
         * link to it in this class.
         */
        private String apcategory;
        private String apcategory_text_one;
        private String apcategory_text;
        /**
         * applydate and mi_audit_Date are kept as raw strings, so no date format is checked or
         * parsed here; any parsing and its failure handling fall to the reader.
         */
        private String applydate;
        private int usertype;
        private String inscode;
        private String inname;
        private int mi_affiliate;
        private String mi_affiliate_text;
        private int mi_enterprise;
        private String mi_enterprise_text;
        /**
         * These identifier strings are stored and returned verbatim, with no trimming or case
         * normalisation, so two values that differ only in whitespace or case stay distinct.
         */
        private String mi_mac;
        private String mi_openid;
        private String mi_appid_apk;
        private String mi_appid_iphone;
        private String mi_number_apk;
        private String mi_number_iphone;
        /**
         * An int, so an unset status reads as 0; it has no tie to mi_audit_person or
         * mi_audit_Date, which may stay null while a status is set.
         */
        private int mi_audit_status;
        private String mi_audit_person;
        private String mi_audit_Date;
        private String write_photo;
        /**
         * mi_bak, mi_bak1 and mi_bak2 are three independent strings with matching accessor pairs,
         * and none of them affects another field.
         */
        private String mi_bak;
        private String mi_bak1;
        private String mi_bak2;

        public int getMi_id() {
            return mi_id;
        }

        public void setMi_id(int mi_id) {
            this.mi_id = mi_id;
        }

        public int getMim_id() {
            return mim_id;
        }

        public void setMim_id(int mim_id) {
            this.mim_id = mim_id;
        }

        public String getMi_Salt() {
            return mi_Salt;
        }

        /**
         * The accessor keeps the capital S of the field, so introspection of getMi_Salt gives the
         * property name mi_Salt in the same case as the field.
         */
        public void setMi_Salt(String mi_Salt) {
            this.mi_Salt = mi_Salt;
        }

        public String getMi_username() {
            return mi_username;
        }

        public void setMi_username(String mi_username) {
            this.mi_username = mi_username;
        }

        public String getMi_userpass() {
            return mi_userpass;
        }

        public void setMi_userpass(String mi_userpass) {
            this.mi_userpass = mi_userpass;
        }

        public String getMi_number() {
            return mi_number;
        }

        public void setMi_number(String mi_number) {
            this.mi_number = mi_number;
        }

        public String getMi_name() {
            return mi_name;
        }

        public void setMi_name(String mi_name) {
            this.mi_name = mi_name;
        }

        public int getMi_craeteid() {
            return mi_craeteid;
        }

        public void setMi_craeteid(int mi_craeteid) {
            this.mi_craeteid = mi_craeteid;
        }

        public int getMi_isDel() {
            return mi_isDel;
        }

        public void setMi_isDel(int mi_isDel) {
            this.mi_isDel = mi_isDel;
        }

        public int getMi_perfect() {
            return mi_perfect;
        }

        public void setMi_perfect(int mi_perfect) {
            this.mi_perfect = mi_perfect;
        }

        public String getMi_culture_text() {
            return mi_culture_text;
        }

        public void setMi_culture_text(String mi_culture_text) {
            this.mi_culture_text = mi_culture_text;
        }

        public int getMi_culture() {
            return mi_culture;
        }

        public void setMi_culture(int mi_culture) {
            this.mi_culture = mi_culture;
        }

        public int getMi_age() {
            return mi_age;
        }

        public void setMi_age(int mi_age) {
            this.mi_age = mi_age;
        }

        public int getMi_sex() {
            return mi_sex;
        }

        public void setMi_sex(int mi_sex) {
            this.mi_sex = mi_sex;
        }

        public int getNationality() {
            return nationality;
        }

        public void setNationality(int nationality) {
            this.nationality = nationality;
        }

        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getDrtype() {
            return drtype;
        }

        public void setDrtype(int drtype) {
            this.drtype = drtype;
        }

        public String getDrtype_text() {
            return drtype_text;
        }

        public void setDrtype_text(String drtype_text) {
            this.drtype_text = drtype_text;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }

        public String getApcategory() {
            return apcategory;
        }

        public void setApcategory(String apcategory) {
            this.apcategory = apcategory;
        }

        public String getApcategory_text_one() {
            return apcategory_text_one;
        }

        public void setApcategory_text_one(String apcategory_text_one) {
            this.apcategory_text_one = apcategory_text_one;
        }

        public String getApcategory_text() {
            return apcategory_text;
        }

        public void setApcategory_text(String apcategory_text) {
            this.apcategory_text = apcategory_text;
        }

        public String getApplydate() {
            return applydate;
        }

        public void setApplydate(String applydate) {
            this.applydate = applydate;
        }

        public int getUsertype() {
            return usertype;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public String getInscode() {
            return inscode;
        }

        public void setInscode(String inscode) {
            this.inscode = inscode;
        }

        public String getInname() {
            return inname;
        }

        public void setInname(String inname) {
            this.inname = inname;
        }

        public int getMi_affiliate() {
            return mi_affiliate;
        }

        public void setMi_affiliate(int mi_affiliate) {
            this.mi_affiliate = mi_affiliate;
        }

        public String getMi_affiliate_text() {
            return mi_affiliate_text;
        }

        public void setMi_affiliate_text(String mi_affiliate_text) {
            this.mi_affiliate_text = mi_affiliate_text;
        }

        public int getMi_enterprise() {
            return mi_enterprise;
        }

        public void setMi_enterprise(int mi_enterprise) {
            this.mi_enterprise = mi_enterprise;
        }

        public String getMi_enterprise_text() {
            return mi_enterprise_text;
        }

        public void setMi_enterprise_text(String mi_enterprise_text) {
            this.mi_enterprise_text = mi_enterprise_text;
        }

        public String getMi_mac() {
            return mi_mac;
        }

        public void setMi_mac(String mi_mac) {
            this.mi_mac = mi_mac;
        }

        public String getMi_openid() {
            return mi_openid;
        }

        public void setMi_openid(String mi_openid) {
            this.mi_openid = mi_openid;
        }

        public String getMi_appid_apk() {
            return mi_appid_apk;
        }

        public void setMi_appid_apk(String mi_appid_apk) {
            this.mi_appid_apk = mi_appid_apk;
        }

        public String getMi_appid_iphone() {
            return mi_appid_iphone;
        }

        public void setMi_appid_iphone(String mi_appid_iphone) {
            this.mi_appid_iphone = mi_appid_iphone;
        }

        public String getMi_number_apk() {
            return mi_number_apk;
        }

        public void setMi_number_apk(String mi_number_apk) {
            this.mi_number_apk = mi_number_apk;
        }

        public String getMi_number_iphone() {
            return mi_number_iphone;
        }

        public void setMi_number_iphone(String mi_number_iphone) {
            this.mi_number_iphone = mi_number_iphone;
        }

        public int getMi_audit_status() {
            return mi_audit_status;
        }

        public void setMi_audit_status(int mi_audit_status) {
            this.mi_audit_status = mi_audit_status;
        }

        public String getMi_audit_person() {
            return mi_audit_person;
        }

        public void setMi_audit_person(String mi_audit_person) {
            this.mi_audit_person = mi_audit_person;
        }

        public String getMi_audit_Date() {
            return mi_audit_Date;
        }

        public void setMi_audit_Date(String mi_audit_Date) {
            this.mi_audit_Date = mi_audit_Date;
        }

        public String getWrite_photo() {
            return write_photo;
        }

        public void setWrite_photo(String write_photo) {
            this.write_photo = write_photo;
        }

        public String getMi_bak() {
            return mi_bak;
        }

        public void setMi_bak(String mi_bak) {
            this.mi_bak = mi_bak;
        }

        public String getMi_bak1() {
            return mi_bak1;
        }

        public void setMi_bak1(String mi_bak1) {
            this.mi_bak1 = mi_bak1;
        }

        public String getMi_bak2() {
            return mi_bak2;
        }

        /**
         * Like every setter here it overwrites without checks, so passing null erases an earlier
         * value.
         */
        public void setMi_bak2(String mi_bak2) {
            this.mi_bak2 = mi_bak2;
        }
    }

}
