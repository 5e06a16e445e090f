/*
 * Holds a parsed JSON reply about a person, as Gson fills it from the response text. The top level
 * carries code, msg, approval, phone, a HasUnApproveFaceImage value, a nested data object and an
 * approval_json array. DataDTO receives the data object, and ApprovalJsonDTO receives each element
 * of approval_json. Gson writes the fields directly by reflection, so the public accessors serve
 * the rest of the program and run no checks. No state is shared between instances and no call
 * order is needed: a field the JSON omits stays null, or 0 for a numeric primitive.
 */
package com.dalvebex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserModelPeoPleBean {

    /**
     * code and msg are Strings, so Gson also accepts a JSON number here and keeps its text. A
     * reply with code 200 yields getCode() "200", and any test on it compares strings, not ints.
     */
    private String code;
    private String msg;
    /**
     * Filled from the nested data object. It stays null when the key is absent or JSON null, so
     * callers that read fields through getData() must check it first.
     */
    private DataDTO data;
    /**
     * Holds whatever text the approval key carries. Nothing in this class relates it to
     * approval_json.
     */
    private String approval;
    /**
     * This phone sits at the top level and is separate from DataDTO.phone and from the phone in
     * each ApprovalJsonDTO. Gson matches each against the key phone at its own nesting level only.
     */
    private String phone;
    public String getApproval() {
        return approval;
    }

    /**
     * Gson writes fields by reflection and never calls these setters, so logic added to any of
     * them would not run while a reply is parsed.
     */
    public void setApproval(String approval) {
        this.approval = approval;
    }

    /**
     * Returns the same List instance Gson stored, so changes made through it show in this bean. It
     * is null, not an empty list, when the reply has no approval_json key.
     */
    public List<ApprovalJsonDTO> getApproval_json() {
        return approval_json;
    }

    public void setApproval_json(List<ApprovalJsonDTO> approval_json) {
        this.approval_json = approval_json;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Java and Gson ignore field order, so declaring this after its accessors changes nothing. The
     * generic type List<ApprovalJsonDTO> is what makes Gson turn each array element into an
     * ApprovalJsonDTO rather than a map. For example, [{"mi_name":"A","phone":"1"}] gives a
     * one-element list whose getPhone() is "1".
     */
    private List<ApprovalJsonDTO> approval_json;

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

    /**
     * Returns the DataDTO instance Gson created, not a copy, so setters called on the result
     * change what every holder of this bean sees.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Null is accepted, and later getData() calls then return null.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The annotation is needed because the JSON key starts with a capital H. Without it, the
     * default field-name match would look for hasUnApproveFaceImage and leave this field null. It
     * is kept as a String, so any test of it compares text.
     */
    @SerializedName("HasUnApproveFaceImage")
    private String hasUnApproveFaceImage;


    /**
     * Returns null when the reply lacks the HasUnApproveFaceImage key. A call written as
     * getHasUnApproveFaceImage().equals(...) then throws NullPointerException.
     */
    public String getHasUnApproveFaceImage() {
        return hasUnApproveFaceImage;
    }

    public void setHasUnApproveFaceImage(String hasUnApproveFaceImage) {
        this.hasUnApproveFaceImage = hasUnApproveFaceImage;
    }

    /**
     * Declared static, so it carries no outer-instance reference and Gson can construct it on its
     * own while filling data.
     */
    public static class DataDTO {

        /**
         * Each MI_ key differs from its field name in letter case (MI_ versus mI_), so these
         * annotations are what make the match; removing one leaves that field at its default.
         * Typed as Object, the two ID-card values take whatever JSON shape arrives. A string stays
         * a String, an object becomes a map, an array becomes a list and a number becomes a
         * Double, so 5 is read back as 5.0.
         */
        @SerializedName("MI_IDCARDFRONT")
        private Object mI_IDCARDFRONT;
        @SerializedName("MI_IDCARDBACK")
        private Object mI_IDCARDBACK;
        /**
         * Date-like values in this class are Strings, so they hold exactly the text the reply
         * sent, with no parsing or format check.
         */
        @SerializedName("MI_JSZFIRSTGETDATE")
        private String mI_JSZFIRSTGETDATE;
        /**
         * An int, so Gson accepts a whole JSON number such as 30 or 30.0, or a numeric string such
         * as "30". A value like 30.5 or a non-numeric string makes parsing of the whole reply fail
         * with an exception rather than setting this field. JSON null leaves it at 0.
         */
        @SerializedName("MI_JSZEXPIRYDATE")
        private int mI_JSZEXPIRYDATE;
        @SerializedName("MI_JSZEXPIRYDAY")
        private String mI_JSZEXPIRYDAY;
        @SerializedName("MI_JSZNUMBER")
        private String mI_JSZNUMBER;
        @SerializedName("MI_JSZFRONT")
        private String mI_JSZFRONT;
        @SerializedName("MI_JSZBACK")
        private String mI_JSZBACK;
        @SerializedName("MI_CYRYZGZTYPE")
        private int mI_CYRYZGZTYPE;
        @SerializedName("MI_CYRYZGZFIRSTGETDATE")
        private String mI_CYRYZGZFIRSTGETDATE;
        /**
         * This one is a double, so a fractional number such as 2.5 is kept as 2.5, and a missing
         * key leaves 0.0.
         */
        @SerializedName("MI_CYRYZGZEXPIRYDATE")
        private double mI_CYRYZGZEXPIRYDATE;
        @SerializedName("MI_CYRYZGZEXPIRYDAY")
        private String mI_CYRYZGZEXPIRYDAY;
        @SerializedName("MI_CYRUZGZISSUINGAUTHORITY")
        private String mI_CYRUZGZISSUINGAUTHORITY;
        @SerializedName("MI_CYRUZGZNUMBER")
        private String mI_CYRUZGZNUMBER;
        @SerializedName("MI_CYRUZGZIMAGE")
        private String mI_CYRUZGZIMAGE;
        @SerializedName("MI_OTHERLICENCENAME")
        private String mI_OTHERLICENCENAME;
        @SerializedName("MI_OTHERLICENCEFITSTGETDATE")
        private String mI_OTHERLICENCEFITSTGETDATE;
        @SerializedName("MI_OTHERLICENCENUMBER")
        private String mI_OTHERLICENCENUMBER;
        @SerializedName("MI_OTHERLICENCEISSUINGAUTHORITY")
        private String mI_OTHERLICENCEISSUINGAUTHORITY;
        @SerializedName("MI_OTHERLICENCEEXPIRYDAY")
        private String mI_OTHERLICENCEEXPIRYDAY;
        @SerializedName("MI_OTHERLICENCEIMAGE")
        private String mI_OTHERLICENCEIMAGE;
        @SerializedName("MI_SAFETYASSESSMENTCARD")
        private String mI_SAFETYASSESSMENTCARD;
        /**
         * Typed as Object, this value keeps the raw parsed shape: a map, list, String, Double or
         * null. A JSON array of objects arrives as a List of maps, so reading an item's field
         * means looking up a map key.
         */
        private Object personnelApcategories;
        /**
         * For an int field, an absent key or JSON null leaves 0, the same value an explicit 0
         * gives. So mi_id, mi_isDel and the other ints here cannot tell a missing value from a
         * zero one.
         */
        private int mi_id;
        private int mim_id;
        /**
         * Fields without an annotation match a JSON key spelled exactly like the field name under
         * Gson's default naming, including case. mi_Salt needs the key mi_Salt, not mi_salt, and
         * mi_audit_Date needs its capital D.
         */
        private String mi_Salt;
        private String mi_username;
        private String mi_userpass;
        private String mi_number;
        private String mi_name;
        private int mi_craeteid;
        private int mi_isDel;
        private int mi_perfect;
        private String mi_culture_text;
        private int mi_culture;
        private int mi_age;
        private int mi_sex;
        private int nationality;
        private int cardtype;
        private String idcard;
        /**
         * Read from the phone key inside data, separate from the top-level phone on the outer
         * bean.
         */
        private String phone;
        private String address;
        private String postcode;
        private String photo;

        /**
         * The numeric drtype and its drtype_text companion arrive as separate keys. Gson fills
         * each on its own, and nothing here keeps them in step, so setting one leaves the other as
         * it was.
         */
        private int drtype;
        private String drtype_text;
        private String license_plate;
        private String apcategory;
        private String apcategory_text_one;
        private String apcategory_text;
        private String applydate;
        private int usertype;
        private String mi_bak;
        private String mi_bak1;
        private String mi_bak2;
        private String inscode;
        private String inname;
        private String write_photo;
        private int mi_train;
        private int mi_job;
        private int mi_warrant;

        /**
         * Each place level comes as an int id plus a _text string from separate keys. Nothing ties
         * the pair together, so a missing id reads 0 while its text may still be set.
         */
        private int mi_province_id;
        private String mi_province_text;
        private int mi_city_id;
        private String mi_city_text;
        private int mi_area_id;
        private String mi_area_text;

        private String mi_mac;
        private String mi_openid;
        private String mi_appid_apk;
        private String mi_appid_iphone;
        private String mi_number_apk;
        private String mi_number_iphone;
        private int mi_affiliate;
        private String mi_affiliate_text;
        private int mi_enterprise;
        private String mi_enterprise_text;
        private int mi_audit_status;
        private String mi_audit_Date;
        private String mi_audit_person;
        private String carNumber;

        public int getMi_id() {
            return mi_id;
        }

        /**
         * Like every setter in this class, this only assigns: no range or null check runs.
         */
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

        public int getMi_train() {
            return mi_train;
        }

        public void setMi_train(int mi_train) {
            this.mi_train = mi_train;
        }

        public int getMi_job() {
            return mi_job;
        }

        public void setMi_job(int mi_job) {
            this.mi_job = mi_job;
        }

        public int getMi_warrant() {
            return mi_warrant;
        }

        public void setMi_warrant(int mi_warrant) {
            this.mi_warrant = mi_warrant;
        }

        public int getMi_province_id() {
            return mi_province_id;
        }

        public void setMi_province_id(int mi_province_id) {
            this.mi_province_id = mi_province_id;
        }

        public String getMi_province_text() {
            return mi_province_text;
        }

        public void setMi_province_text(String mi_province_text) {
            this.mi_province_text = mi_province_text;
        }

        public int getMi_city_id() {
            return mi_city_id;
        }

        public void setMi_city_id(int mi_city_id) {
            this.mi_city_id = mi_city_id;
        }

        public String getMi_city_text() {
            return mi_city_text;
        }

        public void setMi_city_text(String mi_city_text) {
            this.mi_city_text = mi_city_text;
        }

        public int getMi_area_id() {
            return mi_area_id;
        }

        public void setMi_area_id(int mi_area_id) {
            this.mi_area_id = mi_area_id;
        }

        public String getMi_area_text() {
            return mi_area_text;
        }

        public void setMi_area_text(String mi_area_text) {
            this.mi_area_text = mi_area_text;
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

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        /**
         * Returns Object, so callers must check the runtime type before casting. A cast to String
         * fails with ClassCastException when the reply sent a JSON object, which arrives as a map.
         */
        public Object getMI_IDCARDFRONT() {
            return mI_IDCARDFRONT;
        }

        public void setMI_IDCARDFRONT(Object mI_IDCARDFRONT) {
            this.mI_IDCARDFRONT = mI_IDCARDFRONT;
        }

        public Object getMI_IDCARDBACK() {
            return mI_IDCARDBACK;
        }

        public void setMI_IDCARDBACK(Object mI_IDCARDBACK) {
            this.mI_IDCARDBACK = mI_IDCARDBACK;
        }

        public String getMI_JSZFIRSTGETDATE() {
            return mI_JSZFIRSTGETDATE;
        }

        public void setMI_JSZFIRSTGETDATE(String mI_JSZFIRSTGETDATE) {
            this.mI_JSZFIRSTGETDATE = mI_JSZFIRSTGETDATE;
        }

        /**
         * Returns the parsed int, or 0 when the key was missing or null, as described at the
         * field.
         */
        public int getMI_JSZEXPIRYDATE() {
            return mI_JSZEXPIRYDATE;
        }

        public void setMI_JSZEXPIRYDATE(int mI_JSZEXPIRYDATE) {
            this.mI_JSZEXPIRYDATE = mI_JSZEXPIRYDATE;
        }

        public String getMI_JSZEXPIRYDAY() {
            return mI_JSZEXPIRYDAY;
        }

        public void setMI_JSZEXPIRYDAY(String mI_JSZEXPIRYDAY) {
            this.mI_JSZEXPIRYDAY = mI_JSZEXPIRYDAY;
        }

        public String getMI_JSZNUMBER() {
            return mI_JSZNUMBER;
        }

        public void setMI_JSZNUMBER(String mI_JSZNUMBER) {
            this.mI_JSZNUMBER = mI_JSZNUMBER;
        }

        public String getMI_JSZFRONT() {
            return mI_JSZFRONT;
        }

        public void setMI_JSZFRONT(String mI_JSZFRONT) {
            this.mI_JSZFRONT = mI_JSZFRONT;
        }

        public String getMI_JSZBACK() {
            return mI_JSZBACK;
        }

        public void setMI_JSZBACK(String mI_JSZBACK) {
            this.mI_JSZBACK = mI_JSZBACK;
        }

        public int getMI_CYRYZGZTYPE() {
            return mI_CYRYZGZTYPE;
        }

        public void setMI_CYRYZGZTYPE(int mI_CYRYZGZTYPE) {
            this.mI_CYRYZGZTYPE = mI_CYRYZGZTYPE;
        }

        public String getMI_CYRYZGZFIRSTGETDATE() {
            return mI_CYRYZGZFIRSTGETDATE;
        }

        public void setMI_CYRYZGZFIRSTGETDATE(String mI_CYRYZGZFIRSTGETDATE) {
            this.mI_CYRYZGZFIRSTGETDATE = mI_CYRYZGZFIRSTGETDATE;
        }

        /**
         * Returns the stored double unchanged, so 2.5 comes back as 2.5. It returns 0.0 when the
         * key was missing.
         */
        public double getMI_CYRYZGZEXPIRYDATE() {
            return mI_CYRYZGZEXPIRYDATE;
        }

        public void setMI_CYRYZGZEXPIRYDATE(double mI_CYRYZGZEXPIRYDATE) {
            this.mI_CYRYZGZEXPIRYDATE = mI_CYRYZGZEXPIRYDATE;
        }

        public String getMI_CYRYZGZEXPIRYDAY() {
            return mI_CYRYZGZEXPIRYDAY;
        }

        public void setMI_CYRYZGZEXPIRYDAY(String mI_CYRYZGZEXPIRYDAY) {
            this.mI_CYRYZGZEXPIRYDAY = mI_CYRYZGZEXPIRYDAY;
        }

        public String getMI_CYRUZGZISSUINGAUTHORITY() {
            return mI_CYRUZGZISSUINGAUTHORITY;
        }

        public void setMI_CYRUZGZISSUINGAUTHORITY(String mI_CYRUZGZISSUINGAUTHORITY) {
            this.mI_CYRUZGZISSUINGAUTHORITY = mI_CYRUZGZISSUINGAUTHORITY;
        }

        public String getMI_CYRUZGZNUMBER() {
            return mI_CYRUZGZNUMBER;
        }

        public void setMI_CYRUZGZNUMBER(String mI_CYRUZGZNUMBER) {
            this.mI_CYRUZGZNUMBER = mI_CYRUZGZNUMBER;
        }

        public String getMI_CYRUZGZIMAGE() {
            return mI_CYRUZGZIMAGE;
        }

        public void setMI_CYRUZGZIMAGE(String mI_CYRUZGZIMAGE) {
            this.mI_CYRUZGZIMAGE = mI_CYRUZGZIMAGE;
        }

        public String getMI_OTHERLICENCENAME() {
            return mI_OTHERLICENCENAME;
        }

        public void setMI_OTHERLICENCENAME(String mI_OTHERLICENCENAME) {
            this.mI_OTHERLICENCENAME = mI_OTHERLICENCENAME;
        }

        public String getMI_OTHERLICENCEFITSTGETDATE() {
            return mI_OTHERLICENCEFITSTGETDATE;
        }

        public void setMI_OTHERLICENCEFITSTGETDATE(String mI_OTHERLICENCEFITSTGETDATE) {
            this.mI_OTHERLICENCEFITSTGETDATE = mI_OTHERLICENCEFITSTGETDATE;
        }

        public String getMI_OTHERLICENCENUMBER() {
            return mI_OTHERLICENCENUMBER;
        }

        public void setMI_OTHERLICENCENUMBER(String mI_OTHERLICENCENUMBER) {
            this.mI_OTHERLICENCENUMBER = mI_OTHERLICENCENUMBER;
        }

        public String getMI_OTHERLICENCEISSUINGAUTHORITY() {
            return mI_OTHERLICENCEISSUINGAUTHORITY;
        }

        public void setMI_OTHERLICENCEISSUINGAUTHORITY(String mI_OTHERLICENCEISSUINGAUTHORITY) {
            this.mI_OTHERLICENCEISSUINGAUTHORITY = mI_OTHERLICENCEISSUINGAUTHORITY;
        }

        public String getMI_OTHERLICENCEEXPIRYDAY() {
            return mI_OTHERLICENCEEXPIRYDAY;
        }

        public void setMI_OTHERLICENCEEXPIRYDAY(String mI_OTHERLICENCEEXPIRYDAY) {
            this.mI_OTHERLICENCEEXPIRYDAY = mI_OTHERLICENCEEXPIRYDAY;
        }

        public String getMI_OTHERLICENCEIMAGE() {
            return mI_OTHERLICENCEIMAGE;
        }

        public void setMI_OTHERLICENCEIMAGE(String mI_OTHERLICENCEIMAGE) {
            this.mI_OTHERLICENCEIMAGE = mI_OTHERLICENCEIMAGE;
        }

        public String getMI_SAFETYASSESSMENTCARD() {
            return mI_SAFETYASSESSMENTCARD;
        }

        public void setMI_SAFETYASSESSMENTCARD(String mI_SAFETYASSESSMENTCARD) {
            this.mI_SAFETYASSESSMENTCARD = mI_SAFETYASSESSMENTCARD;
        }

        /**
         * Returns the same raw parsed structure Gson built, not a typed list, so callers cast it
         * and read map keys themselves.
         */
        public Object getPersonnelApcategories() {
            return personnelApcategories;
        }

        public void setPersonnelApcategories(Object personnelApcategories) {
            this.personnelApcategories = personnelApcategories;
        }
    }
    /**
     * Static for the same reason as DataDTO. Gson makes one instance per element of approval_json,
     * and each field stays null when that element lacks the key.
     */
    public static class ApprovalJsonDTO {
        /**
         * mi_name : 姓名
         * phone : 电话号码
         */

        private String mi_name;
        private String phone;

        public String getMi_name() {
            return mi_name;
        }

        public void setMi_name(String mi_name) {
            this.mi_name = mi_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            // Changes only this element. The list returned by getApproval_json holds this same
            // object, so the change shows there too.
            this.phone = phone;
        }
    }
}
