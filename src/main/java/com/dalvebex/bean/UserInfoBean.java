/*
 * Holds a user-information response made of a String code and one DateDTO record, whose many
 * account, contact and audit fields are kept as plain strings and ints. No field carries an
 * annotation, so a name-matching mapper reads each JSON key into the field with the same spelling.
 * There is no msg field, unlike the other response beans in this package, so a msg key in the
 * input is not kept.
 */
package com.dalvebex.bean;

public class UserInfoBean {

    private String code;
    /**
     * The field is named data while its accessors are getDate and setDate. Field-based mappers
     * such as Gson read the JSON key data, whereas tools working from accessor names see a
     * property called date. Renaming either side changes the key for that kind of mapper.
     */
    private DateDTO data;

    /**
     * Held as a String, so a numeric JSON code arrives as text and must be compared as a string or
     * parsed first.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the data field, which is null until it is set or when the response had no data key.
     */
    public DateDTO getDate() {
        return data;
    }

    public void setDate(DateDTO data) {
        this.data = data;
    }

    /**
     * The outer field refers to this nested type by class name only, so renaming the class changes
     * no JSON key.
     */
    public static class DateDTO {

        /**
         * Int fields stay 0 when their key is missing, so an id of 0 can mean either no value or a
         * real 0.
         */
        private int mi_id;
        private int mim_id;
        /**
         * Key matching is case-sensitive, so this field reads only a key spelled mi_Salt with the
         * capital S.
         */
        private String mi_Salt;
        private String mi_username;
        private String mi_userpass;
        private String mi_number;
        private String mi_name;
        /**
         * mi_sex, nationality, cardtype, drtype and usertype are stored as raw ints. This class
         * defines no meaning or range for them.
         */
        private int mi_sex;
        private int nationality;
        private int cardtype;
        /**
         * idcard, phone and postcode are Strings, so leading zeros in string input are kept, and a
         * JSON number here is stored as its text form.
         */
        private String idcard;
        private String phone;
        private String address;
        private String postcode;
        private String photo;
        private int drtype;
        private String license_plate;
        private String apcategory;
        private String apcategory_text;
        /**
         * applydate and mi_audit_Date are kept as strings, and no date parsing happens in this
         * class.
         */
        private String applydate;
        private int usertype;
        private String inscode;
        private String inname;
        /**
         * The spelling must match the incoming key exactly; any other spelling leaves the value at
         * 0.
         */
        private int mi_craeteid;
        private int mi_isDel;
        private int mi_affiliate;
        private int mi_enterprise;
        /**
         * mi_mac, mi_openid and the four apk and iphone fields are independent strings with no
         * format checks.
         */
        private String mi_mac;
        private String mi_openid;
        private String mi_appid_apk;
        private String mi_appid_iphone;
        private String mi_number_apk;
        private String mi_number_iphone;
        private int mi_perfect;
        /**
         * mi_audit_status is an int code while mi_audit_person and mi_audit_Date are strings, and
         * nothing ties the three together.
         */
        private int mi_audit_status;
        private String mi_audit_person;
        private String mi_audit_Date;
        /**
         * Unlike the Object-typed backup fields in SafetyInspectionThreeInspectionsBean, these
         * three are Strings, so an object or array value in the JSON makes parsing fail.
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

        /**
         * The accessors are grouped in a different order from the field declarations. That order
         * has no effect on mapping or behaviour.
         */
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

        public int getMi_enterprise() {
            return mi_enterprise;
        }

        public void setMi_enterprise(int mi_enterprise) {
            this.mi_enterprise = mi_enterprise;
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

        public void setMi_bak2(String mi_bak2) {
            this.mi_bak2 = mi_bak2;
        }
    }
}
