/*
 * Holds the parsed form of a JSON reply that has a code, a msg and a data array, with each array
 * element turned into one DataDTO. Gson fills the fields by reflection. Each field without an
 * annotation reads the JSON key spelled exactly like the field, while the fields marked with
 * @SerializedName read the key named in the annotation. The getters and setters only read and
 * write fields and run no checks. Callers therefore get back exactly what Gson stored, including
 * null for a missing text key and 0 for a missing numeric key. Data moves one way: Gson builds the
 * outer object and its list, then callers walk getData() and read values off each element.
 */
package com.dalvebex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * None of the three fields has an annotation, so they bind only to the JSON keys code, msg and
 * data, spelled exactly that way. The class has only the implicit no-argument constructor, which
 * lets Gson create an instance and then assign fields directly without going through the setters.
 */
public class CarSwitchOneBean {

    /**
     * Typed as a String even when the JSON holds a number. Gson's string reading turns "code": 200
     * into "200", so callers must compare with "200".equals(code) rather than with an int. The
     * field is null when the key is absent.
     */
    private String code;
    /**
     * Null when the reply has no msg key or sets it to JSON null. Nothing here supplies a default,
     * so code that displays it must guard against null.
     */
    private String msg;
    /**
     * Each JSON array element becomes one DataDTO, and Gson learns the element type from this
     * field's generic signature, so the type argument must stay. A missing key or JSON null gives
     * null, not an empty list. An empty array [] gives an empty list.
     */
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    /**
     * The setters store the argument exactly as given, with no trimming or validation, and they
     * accept null.
     */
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
     * Returns the very list that is stored, not a copy. Adding or removing items through it
     * changes this bean's contents, and callers must handle null as well as an empty list.
     */
    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getData().
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Declared static so Gson can build each element without an enclosing CarSwitchOneBean
     * instance. One class carries two families of keys, ci_ and vi_. Gson fills whichever keys a
     * given element contains and leaves every other field at its Java default: null for String and
     * Object, 0 for int, 0.0 for double. A 0 can therefore mean either a real zero or a missing
     * key.
     */
    public static class DataDTO {

        /**
         * Fields without an annotation bind to the key with this exact spelling, underscores and
         * case included. For example, ci_id reads "ci_id" but not "ciId" or "CI_ID". Gson skips
         * unknown keys without error, so renaming a field quietly leaves it at its default.
         */
        private int ci_id;
        private int ci_type;
        private String ci_typeName;
        private int ci_checklist;
        /**
         * Several values come as an int paired with a _text String, such as ci_affiliate with
         * ci_affiliate_text and ci_industry with ci_industry_text. Gson fills each half on its
         * own, so an element can carry the number while the text is null.
         */
        private int ci_affiliate;
        private String ci_affiliate_text;
        private int ci_industry;
        private String ci_industry_text;
        private String ci_number;
        private String ci_license;
        private int ci_state;
        private int ci_del;
        /**
         * Kept as text, so a leading zero or a plus sign survives unchanged; an int field would
         * drop or reject them.
         */
        private String ci_phone;
        private String ci_responsibility;
        /**
         * One of the few fields without the ci_ prefix, and it still binds only to the lower-case
         * key "manual".
         */
        private int manual;
        private int ci_enterprise;
        private String ci_enterprise_text;
        private String ci_creatname;
        /**
         * Dates typed as String here keep the raw JSON text. No parsing happens in this class, so
         * format checks and comparisons are left to the caller.
         */
        private String ci_creatdate;
        private int ci_warrant;
        private int ci_province_id;
        private String ci_province_text;
        private int ci_city_id;
        private String ci_city_text;
        private int ci_area_id;
        private String ci_area_text;
        private String ci_bak;
        private String ci_bak1;
        private String ci_bak2;
        private String ci_brand;
        private String ci_bodyColor;
        private String ci_yearCheckDate;
        /**
         * Typed as Object, so Gson picks the Java type from the JSON token. A string stays a
         * String, a number becomes a Double (5 gives 5.0), a JSON object becomes a Map, and JSON
         * null gives null. Callers must check the type with instanceof before casting.
         */
        private Object ci_buyDate;
        private String ci_displacement;
        private String ci_engineNo;
        private Object ci_registDate;
        private String ci_yearCheckExpirationDate;
        private String ci_mass;
        private String ci_fuelOil;
        /**
         * An int field accepts a JSON number or a numeric string such as "5". A fractional value
         * like 5.5, or one beyond the int range, makes Gson throw, and that fails the parse of the
         * whole reply.
         */
        private int ci_seatingCapacity;
        private int ci_overloadCount;
        /**
         * The only double in the class. An integral JSON number such as 12 is stored as 12.0, and
         * a missing key leaves 0.0.
         */
        private double ci_weight;
        private String ci_owner;
        private String ci_address;
        private String ci_usedNature;
        private String ci_licenceIssued;
        private String ci_issuingAuthority;
        private String ci_carImage;
        private String ci_drivingLicenseFrontImage;
        private String ci_drivingLicenseViceImage;
        private int ci_drivers;
        private int ci_IsPay;
        /**
         * Three more Object-typed fields. They follow the same instanceof rule as ci_buyDate,
         * including a whole number arriving as a Double.
         */
        private Object ci_licenceIssuedDateYYZ;
        private Object ci_verificationDateYYZ;
        private Object ci_AdvanceReminderDayYYZ;
        private String ci_YYZOne;
        private String ci_YYZTwo;
        private String ci_YYZThree;
        /**
         * The mixed case is part of the key, so this field binds only to "ci_AutoStop" and not to
         * "ci_autoStop".
         */
        private int ci_AutoStop;
        /**
         * The annotation maps the JSON key "SEQ" onto the field sEQ. Without it, Gson would look
         * for "sEQ" and the value would stay 0. When writing JSON, Gson also emits this field
         * under "SEQ".
         */
        @SerializedName("SEQ")
        private int sEQ;
        /**
         * The annotated fields read capitalised keys that have no prefix; for example,
         * "AutoHandle" fills autoHandle. The annotation, not the field name, must match the JSON,
         * so the field can be renamed safely but the annotation string cannot.
         */
        @SerializedName("AutoHandle")
        private int autoHandle;
        @SerializedName("IsEnable")
        private int isEnable;
        /**
         * No range check is made on any int in this class. Gson and the setter store whatever
         * value arrives, so callers should not assume a field holds only 0 or 1.
         */
        @SerializedName("HasUnFinishHiddenDanger")
        private int hasUnFinishHiddenDanger;
        @SerializedName("HiddenDanger")
        private String hiddenDanger;
        @SerializedName("IsDeadLineExpire")
        private int isDeadLineExpire;
        /**
         * Stored as raw text from the key "DeadLineDate". A missing key gives null rather than an
         * empty string.
         */
        @SerializedName("DeadLineDate")
        private String deadLineDate;

        /**
         * Each accessor is the field name with its first letter raised, so ci_id gives getCi_id.
         * Gson assigns fields directly and never calls these methods, so logic added here would
         * not run during parsing.
         */
        public int getCi_id() {
            return ci_id;
        }

        public void setCi_id(int ci_id) {
            this.ci_id = ci_id;
        }

        public String getCi_typeName() {
            return ci_typeName;
        }

        public void setCi_typeName(String ci_typeName) {
            this.ci_typeName = ci_typeName;
        }

        public int getCi_type() {
            return ci_type;
        }

        public void setCi_type(int ci_type) {
            this.ci_type = ci_type;
        }

        public int getCi_checklist() {
            return ci_checklist;
        }

        public void setCi_checklist(int ci_checklist) {
            this.ci_checklist = ci_checklist;
        }

        public int getCi_affiliate() {
            return ci_affiliate;
        }

        public void setCi_affiliate(int ci_affiliate) {
            this.ci_affiliate = ci_affiliate;
        }

        public String getCi_affiliate_text() {
            return ci_affiliate_text;
        }

        public void setCi_affiliate_text(String ci_affiliate_text) {
            this.ci_affiliate_text = ci_affiliate_text;
        }

        public int getCi_industry() {
            return ci_industry;
        }

        public void setCi_industry(int ci_industry) {
            this.ci_industry = ci_industry;
        }

        public String getCi_industry_text() {
            return ci_industry_text;
        }

        public void setCi_industry_text(String ci_industry_text) {
            this.ci_industry_text = ci_industry_text;
        }

        /**
         * Reads ci_name, whose declaration appears further down, after the accessors. Declaration
         * order makes no difference to reading it.
         */
        public String getCi_name() {
            return ci_name;
        }

        public void setCi_name(String ci_name) {
            this.ci_name = ci_name;
        }

        public String getCi_number() {
            return ci_number;
        }

        public void setCi_number(String ci_number) {
            this.ci_number = ci_number;
        }

        public String getCi_license() {
            return ci_license;
        }

        public void setCi_license(String ci_license) {
            this.ci_license = ci_license;
        }

        public int getCi_state() {
            return ci_state;
        }

        public void setCi_state(int ci_state) {
            this.ci_state = ci_state;
        }

        public int getCi_del() {
            return ci_del;
        }

        public void setCi_del(int ci_del) {
            this.ci_del = ci_del;
        }

        public String getCi_phone() {
            return ci_phone;
        }

        public void setCi_phone(String ci_phone) {
            this.ci_phone = ci_phone;
        }

        public String getCi_responsibility() {
            return ci_responsibility;
        }

        public void setCi_responsibility(String ci_responsibility) {
            this.ci_responsibility = ci_responsibility;
        }

        public int getManual() {
            return manual;
        }

        public void setManual(int manual) {
            this.manual = manual;
        }

        public int getCi_enterprise() {
            return ci_enterprise;
        }

        public void setCi_enterprise(int ci_enterprise) {
            this.ci_enterprise = ci_enterprise;
        }

        public String getCi_enterprise_text() {
            return ci_enterprise_text;
        }

        public void setCi_enterprise_text(String ci_enterprise_text) {
            this.ci_enterprise_text = ci_enterprise_text;
        }

        public String getCi_creatname() {
            return ci_creatname;
        }

        public void setCi_creatname(String ci_creatname) {
            this.ci_creatname = ci_creatname;
        }

        public String getCi_creatdate() {
            return ci_creatdate;
        }

        public void setCi_creatdate(String ci_creatdate) {
            this.ci_creatdate = ci_creatdate;
        }

        public int getCi_warrant() {
            return ci_warrant;
        }

        public void setCi_warrant(int ci_warrant) {
            this.ci_warrant = ci_warrant;
        }

        public int getCi_province_id() {
            return ci_province_id;
        }

        public void setCi_province_id(int ci_province_id) {
            this.ci_province_id = ci_province_id;
        }

        public String getCi_province_text() {
            return ci_province_text;
        }

        public void setCi_province_text(String ci_province_text) {
            this.ci_province_text = ci_province_text;
        }

        public int getCi_city_id() {
            return ci_city_id;
        }

        public void setCi_city_id(int ci_city_id) {
            this.ci_city_id = ci_city_id;
        }

        public String getCi_city_text() {
            return ci_city_text;
        }

        public void setCi_city_text(String ci_city_text) {
            this.ci_city_text = ci_city_text;
        }

        public int getCi_area_id() {
            return ci_area_id;
        }

        public void setCi_area_id(int ci_area_id) {
            this.ci_area_id = ci_area_id;
        }

        public String getCi_area_text() {
            return ci_area_text;
        }

        public void setCi_area_text(String ci_area_text) {
            this.ci_area_text = ci_area_text;
        }

        public String getCi_bak() {
            return ci_bak;
        }

        public void setCi_bak(String ci_bak) {
            this.ci_bak = ci_bak;
        }

        public String getCi_bak1() {
            return ci_bak1;
        }

        public void setCi_bak1(String ci_bak1) {
            this.ci_bak1 = ci_bak1;
        }

        public String getCi_bak2() {
            return ci_bak2;
        }

        public void setCi_bak2(String ci_bak2) {
            this.ci_bak2 = ci_bak2;
        }

        public String getCi_brand() {
            return ci_brand;
        }

        public void setCi_brand(String ci_brand) {
            this.ci_brand = ci_brand;
        }

        public String getCi_bodyColor() {
            return ci_bodyColor;
        }

        public void setCi_bodyColor(String ci_bodyColor) {
            this.ci_bodyColor = ci_bodyColor;
        }

        public String getCi_yearCheckDate() {
            return ci_yearCheckDate;
        }

        public void setCi_yearCheckDate(String ci_yearCheckDate) {
            this.ci_yearCheckDate = ci_yearCheckDate;
        }

        /**
         * Returns the stored Object exactly as Gson produced it, so check its runtime type before
         * casting.
         */
        public Object getCi_buyDate() {
            return ci_buyDate;
        }

        public void setCi_buyDate(Object ci_buyDate) {
            this.ci_buyDate = ci_buyDate;
        }

        /**
         * Numeric-looking values typed as String, such as ci_displacement and ci_mass, arrive as
         * text. A JSON number 1.6 becomes "1.6", so arithmetic needs an explicit parse first.
         */
        public String getCi_displacement() {
            return ci_displacement;
        }

        public void setCi_displacement(String ci_displacement) {
            this.ci_displacement = ci_displacement;
        }

        public String getCi_engineNo() {
            return ci_engineNo;
        }

        public void setCi_engineNo(String ci_engineNo) {
            this.ci_engineNo = ci_engineNo;
        }

        public Object getCi_registDate() {
            return ci_registDate;
        }

        public void setCi_registDate(Object ci_registDate) {
            this.ci_registDate = ci_registDate;
        }

        public String getCi_yearCheckExpirationDate() {
            return ci_yearCheckExpirationDate;
        }

        public void setCi_yearCheckExpirationDate(String ci_yearCheckExpirationDate) {
            this.ci_yearCheckExpirationDate = ci_yearCheckExpirationDate;
        }

        public String getCi_mass() {
            return ci_mass;
        }

        public void setCi_mass(String ci_mass) {
            this.ci_mass = ci_mass;
        }

        public String getCi_fuelOil() {
            return ci_fuelOil;
        }

        public void setCi_fuelOil(String ci_fuelOil) {
            this.ci_fuelOil = ci_fuelOil;
        }

        public int getCi_seatingCapacity() {
            return ci_seatingCapacity;
        }

        public void setCi_seatingCapacity(int ci_seatingCapacity) {
            this.ci_seatingCapacity = ci_seatingCapacity;
        }

        public int getCi_overloadCount() {
            return ci_overloadCount;
        }

        public void setCi_overloadCount(int ci_overloadCount) {
            this.ci_overloadCount = ci_overloadCount;
        }

        public double getCi_weight() {
            return ci_weight;
        }

        public void setCi_weight(double ci_weight) {
            this.ci_weight = ci_weight;
        }

        public String getCi_owner() {
            return ci_owner;
        }

        public void setCi_owner(String ci_owner) {
            this.ci_owner = ci_owner;
        }

        public String getCi_address() {
            return ci_address;
        }

        public void setCi_address(String ci_address) {
            this.ci_address = ci_address;
        }

        public String getCi_usedNature() {
            return ci_usedNature;
        }

        public void setCi_usedNature(String ci_usedNature) {
            this.ci_usedNature = ci_usedNature;
        }

        public String getCi_licenceIssued() {
            return ci_licenceIssued;
        }

        public void setCi_licenceIssued(String ci_licenceIssued) {
            this.ci_licenceIssued = ci_licenceIssued;
        }

        public String getCi_issuingAuthority() {
            return ci_issuingAuthority;
        }

        public void setCi_issuingAuthority(String ci_issuingAuthority) {
            this.ci_issuingAuthority = ci_issuingAuthority;
        }

        public String getCi_carImage() {
            return ci_carImage;
        }

        public void setCi_carImage(String ci_carImage) {
            this.ci_carImage = ci_carImage;
        }

        public String getCi_drivingLicenseFrontImage() {
            return ci_drivingLicenseFrontImage;
        }

        public void setCi_drivingLicenseFrontImage(String ci_drivingLicenseFrontImage) {
            this.ci_drivingLicenseFrontImage = ci_drivingLicenseFrontImage;
        }

        public String getCi_drivingLicenseViceImage() {
            return ci_drivingLicenseViceImage;
        }

        public void setCi_drivingLicenseViceImage(String ci_drivingLicenseViceImage) {
            this.ci_drivingLicenseViceImage = ci_drivingLicenseViceImage;
        }

        public int getCi_drivers() {
            return ci_drivers;
        }

        public void setCi_drivers(int ci_drivers) {
            this.ci_drivers = ci_drivers;
        }

        public int getCi_IsPay() {
            return ci_IsPay;
        }

        public void setCi_IsPay(int ci_IsPay) {
            this.ci_IsPay = ci_IsPay;
        }

        public Object getCi_licenceIssuedDateYYZ() {
            return ci_licenceIssuedDateYYZ;
        }

        public void setCi_licenceIssuedDateYYZ(Object ci_licenceIssuedDateYYZ) {
            this.ci_licenceIssuedDateYYZ = ci_licenceIssuedDateYYZ;
        }

        public Object getCi_verificationDateYYZ() {
            return ci_verificationDateYYZ;
        }

        public void setCi_verificationDateYYZ(Object ci_verificationDateYYZ) {
            this.ci_verificationDateYYZ = ci_verificationDateYYZ;
        }

        public Object getCi_AdvanceReminderDayYYZ() {
            return ci_AdvanceReminderDayYYZ;
        }

        public void setCi_AdvanceReminderDayYYZ(Object ci_AdvanceReminderDayYYZ) {
            this.ci_AdvanceReminderDayYYZ = ci_AdvanceReminderDayYYZ;
        }

        public String getCi_YYZOne() {
            return ci_YYZOne;
        }

        public void setCi_YYZOne(String ci_YYZOne) {
            this.ci_YYZOne = ci_YYZOne;
        }

        public String getCi_YYZTwo() {
            return ci_YYZTwo;
        }

        public void setCi_YYZTwo(String ci_YYZTwo) {
            this.ci_YYZTwo = ci_YYZTwo;
        }

        public String getCi_YYZThree() {
            return ci_YYZThree;
        }

        public void setCi_YYZThree(String ci_YYZThree) {
            this.ci_YYZThree = ci_YYZThree;
        }

        public int getCi_AutoStop() {
            return ci_AutoStop;
        }

        public void setCi_AutoStop(int ci_AutoStop) {
            this.ci_AutoStop = ci_AutoStop;
        }

        /**
         * The accessor pair is named after the JSON key SEQ while the field is sEQ. Gson is
         * unaffected because it binds through the field and its annotation.
         */
        public int getSEQ() {
            return sEQ;
        }

        public void setSEQ(int SEQ) {
            this.sEQ = SEQ;
        }

        public int getAutoHandle() {
            return autoHandle;
        }

        /**
         * Parameters in these setters are spelled like the JSON keys, but the assignment targets
         * the lower-camel field, which is what Gson reads and writes.
         */
        public void setAutoHandle(int AutoHandle) {
            this.autoHandle = AutoHandle;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int IsEnable) {
            this.isEnable = IsEnable;
        }

        public int getHasUnFinishHiddenDanger() {
            return hasUnFinishHiddenDanger;
        }

        public void setHasUnFinishHiddenDanger(int HasUnFinishHiddenDanger) {
            this.hasUnFinishHiddenDanger = HasUnFinishHiddenDanger;
        }

        public String getHiddenDanger() {
            return hiddenDanger;
        }

        public void setHiddenDanger(String HiddenDanger) {
            this.hiddenDanger = HiddenDanger;
        }

        public int getIsDeadLineExpire() {
            return isDeadLineExpire;
        }

        public void setIsDeadLineExpire(int IsDeadLineExpire) {
            this.isDeadLineExpire = IsDeadLineExpire;
        }

        public String getDeadLineDate() {
            return deadLineDate;
        }

        public void setDeadLineDate(String DeadLineDate) {
            this.deadLineDate = DeadLineDate;
        }

        /**
         * Declared after the accessors that use it. Java allows a field anywhere in the class
         * body, and Gson finds it by reflection, so it binds to "ci_name" like the other fields.
         */
        private String ci_name;


        /**
         * The vi_ accessors below read fields declared at the end of the class. Like the ci_
         * accessors, each one only returns or replaces the stored value, with no checks.
         */
        public int getVi_id() {
            return vi_id;
        }

        public void setVi_id(int vi_id) {
            this.vi_id = vi_id;
        }

        public int getVi_ci() {
            return vi_ci;
        }

        public void setVi_ci(int vi_ci) {
            this.vi_ci = vi_ci;
        }

        public int getVi_industry() {
            return vi_industry;
        }

        public void setVi_industry(int vi_industry) {
            this.vi_industry = vi_industry;
        }

        public int getVi_affiliate() {
            return vi_affiliate;
        }

        public void setVi_affiliate(int vi_affiliate) {
            this.vi_affiliate = vi_affiliate;
        }

        public String getVi_affiliate_text() {
            return vi_affiliate_text;
        }

        public void setVi_affiliate_text(String vi_affiliate_text) {
            this.vi_affiliate_text = vi_affiliate_text;
        }

        public String getVi_name() {
            return vi_name;
        }

        public void setVi_name(String vi_name) {
            this.vi_name = vi_name;
        }

        public String getVi_number() {
            return vi_number;
        }

        public void setVi_number(String vi_number) {
            this.vi_number = vi_number;
        }

        public String getVi_responsibility() {
            return vi_responsibility;
        }

        public void setVi_responsibility(String vi_responsibility) {
            this.vi_responsibility = vi_responsibility;
        }

        public int getVi_scan() {
            return vi_scan;
        }

        public void setVi_scan(int vi_scan) {
            this.vi_scan = vi_scan;
        }

        public int getVi_adopt() {
            return vi_adopt;
        }

        public void setVi_adopt(int vi_adopt) {
            this.vi_adopt = vi_adopt;
        }

        public String getVi_picone() {
            return vi_picone;
        }

        public void setVi_picone(String vi_picone) {
            this.vi_picone = vi_picone;
        }

        public String getVi_pictwo() {
            return vi_pictwo;
        }

        public void setVi_pictwo(String vi_pictwo) {
            this.vi_pictwo = vi_pictwo;
        }

        public String getVi_picthree() {
            return vi_picthree;
        }

        public void setVi_picthree(String vi_picthree) {
            this.vi_picthree = vi_picthree;
        }

        public String getVi_xpicone() {
            return vi_xpicone;
        }

        public void setVi_xpicone(String vi_xpicone) {
            this.vi_xpicone = vi_xpicone;
        }

        public String getVi_xpictwo() {
            return vi_xpictwo;
        }

        public void setVi_xpictwo(String vi_xpictwo) {
            this.vi_xpictwo = vi_xpictwo;
        }

        public String getVi_xpicthree() {
            return vi_xpicthree;
        }

        public void setVi_xpicthree(String vi_xpicthree) {
            this.vi_xpicthree = vi_xpicthree;
        }

        /**
         * Returns vi_kilometre as text because the field is a String. A JSON number such as 1200
         * arrives as "1200", so any arithmetic needs an explicit parse.
         */
        public String getVi_kilometre() {
            return vi_kilometre;
        }

        public void setVi_kilometre(String vi_kilometre) {
            this.vi_kilometre = vi_kilometre;
        }

        public int getVi_state() {
            return vi_state;
        }

        public void setVi_state(int vi_state) {
            this.vi_state = vi_state;
        }

        public int getVi_type() {
            return vi_type;
        }

        public void setVi_type(int vi_type) {
            this.vi_type = vi_type;
        }

        public int getVi_personid() {
            return vi_personid;
        }

        public void setVi_personid(int vi_personid) {
            this.vi_personid = vi_personid;
        }

        public String getVi_person() {
            return vi_person;
        }

        public void setVi_person(String vi_person) {
            this.vi_person = vi_person;
        }

        public String getVi_situation() {
            return vi_situation;
        }

        public void setVi_situation(String vi_situation) {
            this.vi_situation = vi_situation;
        }

        public String getVi_locationdi() {
            return vi_locationdi;
        }

        public void setVi_locationdi(String vi_locationdi) {
            this.vi_locationdi = vi_locationdi;
        }

        public String getVi_xlocationdi() {
            return vi_xlocationdi;
        }

        public void setVi_xlocationdi(String vi_xlocationdi) {
            this.vi_xlocationdi = vi_xlocationdi;
        }

        /**
         * vi_date, vi_date_star and vi_date_end are plain Strings. Any ordering or range test
         * between them is left to callers, and a missing key gives null.
         */
        public String getVi_date() {
            return vi_date;
        }

        public void setVi_date(String vi_date) {
            this.vi_date = vi_date;
        }

        public String getVi_date_star() {
            return vi_date_star;
        }

        public void setVi_date_star(String vi_date_star) {
            this.vi_date_star = vi_date_star;
        }

        public String getVi_date_end() {
            return vi_date_end;
        }

        public void setVi_date_end(String vi_date_end) {
            this.vi_date_end = vi_date_end;
        }

        public int getVi_enterprise() {
            return vi_enterprise;
        }

        public void setVi_enterprise(int vi_enterprise) {
            this.vi_enterprise = vi_enterprise;
        }

        public int getVi_province_id() {
            return vi_province_id;
        }

        public void setVi_province_id(int vi_province_id) {
            this.vi_province_id = vi_province_id;
        }

        public String getVi_province_text() {
            return vi_province_text;
        }

        public void setVi_province_text(String vi_province_text) {
            this.vi_province_text = vi_province_text;
        }

        public int getVi_city_id() {
            return vi_city_id;
        }

        public void setVi_city_id(int vi_city_id) {
            this.vi_city_id = vi_city_id;
        }

        public String getVi_city_text() {
            return vi_city_text;
        }

        public void setVi_city_text(String vi_city_text) {
            this.vi_city_text = vi_city_text;
        }

        public int getVi_area_id() {
            return vi_area_id;
        }

        public void setVi_area_id(int vi_area_id) {
            this.vi_area_id = vi_area_id;
        }

        public String getVi_area_text() {
            return vi_area_text;
        }

        public void setVi_area_text(String vi_area_text) {
            this.vi_area_text = vi_area_text;
        }

        public String getVi_bak() {
            return vi_bak;
        }

        public void setVi_bak(String vi_bak) {
            this.vi_bak = vi_bak;
        }

        public String getVi_bak1() {
            return vi_bak1;
        }

        public void setVi_bak1(String vi_bak1) {
            this.vi_bak1 = vi_bak1;
        }

        public String getVi_bak2() {
            return vi_bak2;
        }

        public void setVi_bak2(String vi_bak2) {
            this.vi_bak2 = vi_bak2;
        }

        /**
         * Field block for the vi_ keys. Gson reflects over every non-static, non-transient field
         * wherever it is declared, so moving this block changes nothing, and each name must still
         * match its JSON key exactly.
         */
        private int vi_id;
        private int vi_ci;
        private int vi_industry;
        private int vi_affiliate;
        private String vi_affiliate_text;
        private String vi_name;
        private String vi_number;
        private String vi_responsibility;
        /**
         * A missing key leaves these ints at 0, which cannot be told apart from an explicit 0 in
         * the JSON.
         */
        private int vi_scan;
        private int vi_adopt;
        private String vi_picone;
        private String vi_pictwo;
        private String vi_picthree;
        private String vi_xpicone;
        private String vi_xpictwo;
        private String vi_xpicthree;
        private String vi_kilometre;
        private int vi_state;
        private int vi_type;
        private int vi_personid;
        private String vi_person;
        private String vi_situation;
        private String vi_locationdi;
        private String vi_xlocationdi;
        private String vi_date;
        private String vi_date_star;
        private String vi_date_end;
        private int vi_enterprise;
        /**
         * Location values come as int id and String text pairs, just like the ci_ set. Gson fills
         * each one independently, so an element may carry an id beside a null text.
         */
        private int vi_province_id;
        private String vi_province_text;
        private int vi_city_id;
        private String vi_city_text;
        private int vi_area_id;
        private String vi_area_text;
        private String vi_bak;
        private String vi_bak1;
        private String vi_bak2;
    }
}
