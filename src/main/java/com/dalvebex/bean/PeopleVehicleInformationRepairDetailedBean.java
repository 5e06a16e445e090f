/*
 * Holds a decoded response whose data is a single record rather than an array. The record has the
 * same fields and JSON keys as the list version in PeopleVehicleInformationRepairBean. Gson fills
 * code, msg and data, then builds one DataDTO from the data object, mapping each capitalized key
 * through @SerializedName. The accessors only pass values through, with no checks. The record
 * class is declared separately from the list version, so a key change must be made in both classes
 * to keep them matching.
 */
package com.dalvebex.bean;

import com.google.gson.annotations.SerializedName;

public class PeopleVehicleInformationRepairDetailedBean {

    /**
     * Gson also reads a quoted numeric string such as "200" into this int. A non-numeric string
     * makes the whole parse throw an exception.
     */
    private int code;
    private String msg;
    /**
     * This holds a single object, not a list. If the server sends an array under data, Gson throws
     * instead of filling the field.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Declared static so Gson needs no outer instance. Gson builds it through the implicit
     * no-argument constructor and then sets the fields directly.
     */
    public static class DataDTO {

        @SerializedName("Id")
        private int id;
        @SerializedName("AffiliateId")
        private int affiliateId;
        @SerializedName("ChargePerson")
        private String chargePerson;
        @SerializedName("MaintenanceUnit")
        private String maintenanceUnit;
        @SerializedName("ServiceTime")
        private String serviceTime;
        /**
         * Takes whole JSON numbers only. A decimal such as 6.5 makes Gson throw a
         * JsonSyntaxException rather than truncate the value.
         */
        @SerializedName("ServiceCycle")
        private int serviceCycle;
        @SerializedName("ServiceItem")
        private String serviceItem;
        /**
         * Stored separately from serviceTime and serviceCycle. Nothing here derives it from them,
         * so the three values can disagree.
         */
        @SerializedName("NextServiceTime")
        private String nextServiceTime;
        @SerializedName("RepairItem")
        private String repairItem;
        @SerializedName("ChangedPart")
        private String changedPart;
        @SerializedName("Mileage")
        private double mileage;
        @SerializedName("ChangedDate")
        private String changedDate;
        @SerializedName("CreationTime")
        private String creationTime;
        @SerializedName("UpdateTime")
        private String updateTime;
        @SerializedName("CreatedUserId")
        private int createdUserId;
        @SerializedName("UpdateUserId")
        private int updateUserId;
        /**
         * This is 0 when the key is absent or null, because Gson leaves primitive fields at their
         * default.
         */
        @SerializedName("CarId")
        private int carId;

        public int getId() {
            return id;
        }

        /**
         * Gson writes the fields by reflection and does not call the setters during parsing. Logic
         * added to a setter would not run on parsed data.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getAffiliateId() {
            return affiliateId;
        }

        public void setAffiliateId(int affiliateId) {
            this.affiliateId = affiliateId;
        }

        public String getChargePerson() {
            return chargePerson;
        }

        public void setChargePerson(String chargePerson) {
            this.chargePerson = chargePerson;
        }

        public String getMaintenanceUnit() {
            return maintenanceUnit;
        }

        public void setMaintenanceUnit(String maintenanceUnit) {
            this.maintenanceUnit = maintenanceUnit;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public int getServiceCycle() {
            return serviceCycle;
        }

        public void setServiceCycle(int serviceCycle) {
            this.serviceCycle = serviceCycle;
        }

        public String getServiceItem() {
            return serviceItem;
        }

        public void setServiceItem(String serviceItem) {
            this.serviceItem = serviceItem;
        }

        public String getNextServiceTime() {
            return nextServiceTime;
        }

        public void setNextServiceTime(String nextServiceTime) {
            this.nextServiceTime = nextServiceTime;
        }

        public String getRepairItem() {
            return repairItem;
        }

        public void setRepairItem(String repairItem) {
            this.repairItem = repairItem;
        }

        public String getChangedPart() {
            return changedPart;
        }

        public void setChangedPart(String changedPart) {
            this.changedPart = changedPart;
        }

        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public String getChangedDate() {
            return changedDate;
        }

        public void setChangedDate(String changedDate) {
            this.changedDate = changedDate;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getCreatedUserId() {
            return createdUserId;
        }

        public void setCreatedUserId(int createdUserId) {
            this.createdUserId = createdUserId;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }
    }
}
