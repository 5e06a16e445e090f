/*
 * Holds a list of records plus two String fields, code and msg; the outer class itself has no
 * parcelling. Each list element is a DataDTO that can cross a Parcel. DataDTO.writeToParcel writes
 * 23 of its 39 fields as a fixed sequence of ints and strings, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same sequence. The other 16 fields are all Strings that
 * are never written, so a copy rebuilt from a Parcel has them at null.
 */
package com.dalvebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Implements neither Parcelable nor Serializable, unlike its DataDTO elements, so with the code
 * shown only the list contents can be parcelled.
 */
public class RectificationListBean {


    /**
     * code and msg are kept as given Strings; nothing in this class reads or interprets them.
     */
    private String code;
    private String msg;
    /**
     * Null until setData is called. getData returns this same list object, so changes made through
     * either reference are seen by both.
     */
    private ArrayList<DataDTO> data;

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

    public ArrayList<DataDTO> getData() {
        return data;
    }

    public void setData(ArrayList<DataDTO> data) {
        this.data = data;
    }

    /**
     * The only constructor takes a Parcel and is protected, so code in other packages can reach it
     * only through CREATOR or a subclass constructor.
     */
    public static class DataDTO implements Parcelable {
        private int hdr_id;
        private int hdr_enterprise;
        private int hdr_createUserId;
        private String hdr_createUser;
        private int hdr_affiliateId;
        /**
         * hdr_affiliate and ascription_affiliate are not written to the parcel, while
         * hdr_affiliateId and ascription_affiliateId are. A rebuilt copy therefore has the ids but
         * null in these Strings.
         */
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
        private int hdr_state;
        /**
         * hdr_pictwo and hdr_picthree are skipped by the parcel, as are hdr_description and the
         * three hdr_bak fields. hdr_audio and hdr_picone are carried.
         */
        private String hdr_audio;
        private String hdr_picone;
        private String hdr_pictwo;
        private String hdr_picthree;
        private String hdr_count;
        private String hdr_description;
        private String hdr_bak;
        private String hdr_bak1;
        private String hdr_bak2;
        /**
         * Of the htr fields, only htr_createUserId, htr_affiliateId and htr_createDate are
         * parcelled. htr_createUser, htr_affiliate and the htr audio, picture, count and
         * description fields come back null.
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
        private String htr_description;

        /**
         * Must read exactly the types and order that writeToParcel writes, because a Parcel holds
         * no field names. Reading a string where an int was written, or skipping a value, shifts
         * every later read. For example, the fourth value is written by
         * writeString(hdr_createUser), so the fourth read here must be readString.
         */
        protected DataDTO(Parcel in) {
            hdr_id = in.readInt();
            hdr_enterprise = in.readInt();
            hdr_createUserId = in.readInt();
            hdr_createUser = in.readString();
            hdr_affiliateId = in.readInt();
            ascription_affiliateId = in.readInt();
            // Parcel.readString returns null where null was written, so null Strings among the
            // carried fields survive the round trip.
            hdr_createDate = in.readString();
            site_car_id = in.readInt();
            site_car_text = in.readString();
            site_car_type = in.readInt();
            securityCheck_id = in.readInt();
            securityCheck_text = in.readString();
            checkItems_id = in.readInt();
            checkItems_text = in.readString();
            inspectionContent_id = in.readInt();
            inspectionContent_text = in.readString();
            hdr_state = in.readInt();
            hdr_audio = in.readString();
            hdr_picone = in.readString();
            hdr_count = in.readString();
            htr_createUserId = in.readInt();
            htr_affiliateId = in.readInt();
            htr_createDate = in.readString();
        }

        /**
         * Android requires a public static final CREATOR on a Parcelable to rebuild instances. Its
         * createFromParcel delegates to the protected Parcel constructor.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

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

        /**
         * A value set here lives only in this object; writeToParcel skips hdr_pictwo, so it is
         * lost when the object goes through a Parcel.
         */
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

        public String getHtr_description() {
            return htr_description;
        }

        public void setHtr_description(String htr_description) {
            this.htr_description = htr_description;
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

        /**
         * As with the other hdr_bak fields, this value is not carried by writeToParcel.
         */
        public void setHdr_bak2(String hdr_bak2) {
            this.hdr_bak2 = hdr_bak2;
        }

        /**
         * Writes 23 values in the order the Parcel constructor reads them. To carry another field,
         * add its write here and its read at the same position in the constructor, using the
         * matching int or string method.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(hdr_id);
            dest.writeInt(hdr_enterprise);
            dest.writeInt(hdr_createUserId);
            dest.writeString(hdr_createUser);
            dest.writeInt(hdr_affiliateId);
            dest.writeInt(ascription_affiliateId);
            dest.writeString(hdr_createDate);
            dest.writeInt(site_car_id);
            dest.writeString(site_car_text);
            dest.writeInt(site_car_type);
            dest.writeInt(securityCheck_id);
            dest.writeString(securityCheck_text);
            dest.writeInt(checkItems_id);
            dest.writeString(checkItems_text);
            dest.writeInt(inspectionContent_id);
            dest.writeString(inspectionContent_text);
            dest.writeInt(hdr_state);
            dest.writeString(hdr_audio);
            dest.writeString(hdr_picone);
            // hdr_count is written right after hdr_picone. hdr_pictwo and hdr_picthree sit between
            // them in the field list but are not written.
            dest.writeString(hdr_count);
            // Only three htr values follow, matching the last three reads in the constructor.
            dest.writeInt(htr_createUserId);
            dest.writeInt(htr_affiliateId);
            dest.writeString(htr_createDate);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
