/*
 * Holds a Gson-parsed response made of a code, a message and a data block about industry risk
 * warnings. The data block carries a flag, a list of warning items and a list of item details, and
 * each detail nests a list of informing entries tied to a selection case. Keys inside the data
 * block use PascalCase names mapped by @SerializedName. The envelope fields and the two fields
 * with no annotation take their keys from the field names. All classes are plain holders with
 * getters and setters and no logic.
 */
package com.dalvebex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvancedRiskSecurityBean {

    /**
     * code and msg are kept as received strings; nothing here checks them, so callers decide what
     * a success code looks like.
     */
    private String code;
    private String msg;
    /**
     * Stays null when the response has no data key, so callers must check it before reading the
     * nested lists.
     */
    private DataDTO data;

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

    public static class DataDTO {

        /**
         * A missing HasRiskInforme key leaves this false, the same value as an explicit false.
         */
        @SerializedName("HasRiskInforme")
        private boolean hasRiskInforme;
        /**
         * Either list stays null, not empty, when its key is absent from the JSON.
         */
        @SerializedName("IndustryWarningItems")
        private List<IndustryWarningItemsDTO> industryWarningItems;
        @SerializedName("IndustryWarningItemDetails")
        private List<IndustryWarningItemDetailsDTO> industryWarningItemDetails;

        public boolean isHasRiskInforme() {
            return hasRiskInforme;
        }

        public void setHasRiskInforme(boolean hasRiskInforme) {
            this.hasRiskInforme = hasRiskInforme;
        }

        public List<IndustryWarningItemsDTO> getIndustryWarningItems() {
            return industryWarningItems;
        }

        public void setIndustryWarningItems(List<IndustryWarningItemsDTO> industryWarningItems) {
            this.industryWarningItems = industryWarningItems;
        }

        public List<IndustryWarningItemDetailsDTO> getIndustryWarningItemDetails() {
            return industryWarningItemDetails;
        }

        public void setIndustryWarningItemDetails(List<IndustryWarningItemDetailsDTO> industryWarningItemDetails) {
            this.industryWarningItemDetails = industryWarningItemDetails;
        }

        /**
         * A warning entry identified by Id, carrying its industry both as a number and as a name,
         * plus two text fields for the item and its situation.
         */
        public static class IndustryWarningItemsDTO {

            @SerializedName("Id")
            private int id;
            @SerializedName("IndustryId")
            private int industryId;
            @SerializedName("IndustryName")
            private String industryName;
            @SerializedName("WarningItem")
            private String warningItem;
            @SerializedName("WarningSituation")
            private String warningSituation;
            /**
             * Primitive ints and booleans default to 0 and false when keys are missing, so an
             * absent IsEnabled reads as disabled and an absent Id reads as 0.
             */
            @SerializedName("IsEnabled")
            private boolean isEnabled;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIndustryId() {
                return industryId;
            }

            public void setIndustryId(int industryId) {
                this.industryId = industryId;
            }

            public String getIndustryName() {
                return industryName;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public String getWarningItem() {
                return warningItem;
            }

            public void setWarningItem(String warningItem) {
                this.warningItem = warningItem;
            }

            public String getWarningSituation() {
                return warningSituation;
            }

            public void setWarningSituation(String warningSituation) {
                this.warningSituation = warningSituation;
            }

            /**
             * The getter repeats the is prefix because the field itself is named isEnabled.
             */
            public boolean isIsEnabled() {
                return isEnabled;
            }

            public void setIsEnabled(boolean isEnabled) {
                this.isEnabled = isEnabled;
            }
        }

        /**
         * A detail row: a condition text, a RightChiose flag, an enabled flag, a creation time
         * string and a nested list of informing entries.
         */
        public static class IndustryWarningItemDetailsDTO {
            private int UserChiose;

            public int getUserChiose() {
                return UserChiose;
            }

            public void setUserChiose(int userChiose) {
                UserChiose = userChiose;
            }

            @SerializedName("Id")
            private int id;
            @SerializedName("WarningId")
            private int warningId;
            @SerializedName("DetermineCondition")
            private String determineCondition;
            @SerializedName("RightChiose")
            private boolean rightChiose;
            @SerializedName("IsEnabled")
            private boolean isEnabled;
            /**
             * CreationTime is held as the raw string from the JSON; nothing here parses it into a
             * date, so format handling belongs to callers.
             */
            @SerializedName("CreationTime")
            private String creationTime;
            /**
             * Nested list, null when its key is absent; each element is mapped by the inner class
             * below.
             */
            @SerializedName("IndustryWarningItemDetailInformings")
            private List<IndustryWarningItemDetailInformingsDTO> industryWarningItemDetailInformings;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getWarningId() {
                return warningId;
            }

            public void setWarningId(int warningId) {
                this.warningId = warningId;
            }

            public String getDetermineCondition() {
                return determineCondition;
            }

            public void setDetermineCondition(String determineCondition) {
                this.determineCondition = determineCondition;
            }

            public boolean isRightChiose() {
                return rightChiose;
            }

            public void setRightChiose(boolean rightChiose) {
                this.rightChiose = rightChiose;
            }

            public boolean isIsEnabled() {
                return isEnabled;
            }

            public void setIsEnabled(boolean isEnabled) {
                this.isEnabled = isEnabled;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public List<IndustryWarningItemDetailInformingsDTO> getIndustryWarningItemDetailInformings() {
                return industryWarningItemDetailInformings;
            }

            public void setIndustryWarningItemDetailInformings(List<IndustryWarningItemDetailInformingsDTO> industryWarningItemDetailInformings) {
                this.industryWarningItemDetailInformings = industryWarningItemDetailInformings;
            }

            /**
             * An informing entry that points to a detail through WarningItemDetailId and to one
             * selection case, given both as an id and as text, with its informing text.
             */
            public static class IndustryWarningItemDetailInformingsDTO {
                /**
                 * Unannotated like UserChiose one level up: the JSON key is the field name itself,
                 * and the default 0 remains unless it is set.
                 */
                private int UserChioseitem;

                public int getUserChioseitem() {
                    return UserChioseitem;
                }

                public void setUserChioseitem(int userChioseitem) {
                    UserChioseitem = userChioseitem;
                }

                @SerializedName("Id")
                private int id;
                @SerializedName("WarningItemDetailId")
                private int warningItemDetailId;
                /**
                 * SelectionCaseId and SelectionCase describe the same case as a number and as
                 * text; Gson fills each one on its own, so nothing keeps them consistent.
                 */
                @SerializedName("SelectionCaseId")
                private int selectionCaseId;
                @SerializedName("SelectionCase")
                private String selectionCase;
                @SerializedName("InformingContent")
                private String informingContent;
                @SerializedName("CreationTime")
                private String creationTime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getWarningItemDetailId() {
                    return warningItemDetailId;
                }

                public void setWarningItemDetailId(int warningItemDetailId) {
                    this.warningItemDetailId = warningItemDetailId;
                }

                public int getSelectionCaseId() {
                    return selectionCaseId;
                }

                public void setSelectionCaseId(int selectionCaseId) {
                    this.selectionCaseId = selectionCaseId;
                }

                public String getSelectionCase() {
                    return selectionCase;
                }

                public void setSelectionCase(String selectionCase) {
                    this.selectionCase = selectionCase;
                }

                public String getInformingContent() {
                    return informingContent;
                }

                public void setInformingContent(String informingContent) {
                    this.informingContent = informingContent;
                }

                public String getCreationTime() {
                    return creationTime;
                }

                public void setCreationTime(String creationTime) {
                    this.creationTime = creationTime;
                }
            }
        }
    }
}
