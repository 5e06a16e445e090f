/*
 * Holds a decoded response whose data is a list of records, read from JSON by Gson. Gson fills
 * code, msg and data, then builds one DataDTO per array element, using each @SerializedName to map
 * a capitalized JSON key to its lower-camel field. The getters and setters only pass values
 * through. Nothing is checked, converted or defaulted beyond what Java and Gson supply. All times
 * and dates stay as the raw JSON strings, so the caller must parse them before comparing them or
 * doing arithmetic on them.
 */
package com.dalvebex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 保养
 */
public class PeopleVehicleInformationRepairBean {

    /**
     * This is a primitive int, so a response with no code key, or with a null code, leaves 0 here;
     * a caller cannot tell that case from a literal 0.
     */
    private int code;
    private String msg;
    /**
     * This is null when the JSON has no data key or the value is null, and an empty list for [].
     * Callers should check for null before iterating.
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
     * Returns the same list object the field holds, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Declared static so that Gson can create it through its implicit no-argument constructor
     * without needing an enclosing instance.
     */
    public static class DataDTO {

        /**
         * The annotation value must match the JSON key exactly, case included. A key spelled "id"
         * would not fill this field, which would then stay 0. The Java field name can be renamed
         * freely, since Gson reads the key from the annotation.
         */
        @SerializedName("Id")
        private int id;
        @SerializedName("AffiliateId")
        private int affiliateId;
        @SerializedName("ChargePerson")
        private String chargePerson;
        @SerializedName("MaintenanceUnit")
        private String maintenanceUnit;
        /**
         * Stored exactly as the JSON text. No date format is enforced here.
         */
        @SerializedName("ServiceTime")
        private String serviceTime;
        @SerializedName("ServiceCycle")
        private int serviceCycle;
        @SerializedName("ServiceItem")
        private String serviceItem;
        @SerializedName("NextServiceTime")
        private String nextServiceTime;
        @SerializedName("RepairItem")
        private String repairItem;
        @SerializedName("ChangedPart")
        private String changedPart;
        /**
         * A double accepts both whole and decimal JSON numbers. For example, 12 is stored as 12.0
         * and 12.5 stays 12.5.
         */
        @SerializedName("Mileage")
        private double mileage;
        @SerializedName("ChangedDate")
        private String changedDate;
        @SerializedName("CreationTime")
        private String creationTime;
        @SerializedName("UpdateTime")
        private String updateTime;
        /**
         * Gson leaves a primitive field at its default when the key is absent or null, so 0 here
         * may mean that no value was sent.
         */
        @SerializedName("CreatedUserId")
        private int createdUserId;
        @SerializedName("UpdateUserId")
        private int updateUserId;
        @SerializedName("CarId")
        private int carId;

        public int getId() {
            return id;
        }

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
