/*
 * Holds a status triple and a single DataBean with one building's details: its own id, an itemId
 * linking it to an item, type, code, name, service life, two area values, permit, completion date
 * and a remark. All eleven detail fields are Strings with plain getters and setters. Numbers and
 * dates are stored as text, and nothing here parses, validates or formats them. The file needs no
 * List import because the payload is one object.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class ItemBuildingDetailDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    private DataBean data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * Refers to an item by id; nothing here checks that the item exists or matches any other
         * bean's id.
         */
        private String itemId;
        private String buildingType;
        private String buildingCode;
        private String buildingName;
        /**
         * Service life is stored as text, so a value such as "50" must be parsed by the caller
         * before any arithmetic.
         */
        private String buildingServiceLife;
        /**
         * areaJianzhu and areaShiyong are separate Strings with no rule linking them; the same
         * pair of names appears again in the room beans.
         */
        private String areaJianzhu;
        private String areaShiyong;
        private String buildingPermit;
        /**
         * Stored exactly as supplied; no date format is imposed here.
         */
        private String completionDate;
        /**
         * Free text that is null until set.
         */
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public void setBuildingCode(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getBuildingServiceLife() {
            return buildingServiceLife;
        }

        public void setBuildingServiceLife(String buildingServiceLife) {
            this.buildingServiceLife = buildingServiceLife;
        }

        public String getAreaJianzhu() {
            return areaJianzhu;
        }

        public void setAreaJianzhu(String areaJianzhu) {
            this.areaJianzhu = areaJianzhu;
        }

        public String getAreaShiyong() {
            return areaShiyong;
        }

        public void setAreaShiyong(String areaShiyong) {
            this.areaShiyong = areaShiyong;
        }

        public String getBuildingPermit() {
            return buildingPermit;
        }

        public void setBuildingPermit(String buildingPermit) {
            this.buildingPermit = buildingPermit;
        }

        public String getCompletionDate() {
            return completionDate;
        }

        public void setCompletionDate(String completionDate) {
            this.completionDate = completionDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
