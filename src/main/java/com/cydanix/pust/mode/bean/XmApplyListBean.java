package com.cydanix.pust.mode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged item (project) applications.
 */
public class XmApplyListBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    private List<DataBean> data;
    private String pages;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * An item (project) application. isReset / isUpdate / isUpdateReset are local flags for the
     * edit screen, as in QyApplyDetailBean.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String itemName;
        private String itemTypeId;
        private String itemTypeName;
        private String belongsCompany;
        private String belongsCompanyId;
        private String companyTypeId;
        private String itemRegionCode;
        private String itemRegionName;
        private String itemAddress;
        private String addressLongitudeAndLatitude;
        private String itemLeaderName;
        private String itemLeaderPhone;
        private String itemPropertyTelephone;
        private String referralCode;
        private String itemAreaTotal;
        private String itemAreaBuilding;
        private String itemBuildingBum;
        private String itemNeighborhoodCommittee;
        private String roomSumNum;
        private String parkingSpaceSumNum;
        private String propertyServiceLevel;
        private String ownersCommitteeState;
        private String ownersCommitteeName;
        private String ownersCommitteeTime;
        private String ownersCommitteeTimeStr;
        private String itemDateEnd;
        private String itemDateEndStr;
        private String itemValidPeriodEndTime;
        private String pic;
        private String checkStatus;
        private String checkTime;
        private String createTime;
        private String refusalReason;
        private String changeAuditCheckStatus;
        private boolean isReset;
        private boolean isUpdate;
        private boolean isUpdateReset;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public void setItemTypeName(String itemTypeName) {
            this.itemTypeName = itemTypeName;
        }

        public String getBelongsCompany() {
            return belongsCompany;
        }

        public void setBelongsCompany(String belongsCompany) {
            this.belongsCompany = belongsCompany;
        }

        public String getBelongsCompanyId() {
            return belongsCompanyId;
        }

        public void setBelongsCompanyId(String belongsCompanyId) {
            this.belongsCompanyId = belongsCompanyId;
        }

        public String getCompanyTypeId() {
            return companyTypeId;
        }

        public void setCompanyTypeId(String companyTypeId) {
            this.companyTypeId = companyTypeId;
        }

        public String getItemRegionCode() {
            return itemRegionCode;
        }

        public void setItemRegionCode(String itemRegionCode) {
            this.itemRegionCode = itemRegionCode;
        }

        public String getItemRegionName() {
            return itemRegionName;
        }

        public void setItemRegionName(String itemRegionName) {
            this.itemRegionName = itemRegionName;
        }

        public String getItemAddress() {
            return itemAddress;
        }

        public void setItemAddress(String itemAddress) {
            this.itemAddress = itemAddress;
        }

        public String getAddressLongitudeAndLatitude() {
            return addressLongitudeAndLatitude;
        }

        public void setAddressLongitudeAndLatitude(String addressLongitudeAndLatitude) {
            this.addressLongitudeAndLatitude = addressLongitudeAndLatitude;
        }

        public String getItemLeaderName() {
            return itemLeaderName;
        }

        public void setItemLeaderName(String itemLeaderName) {
            this.itemLeaderName = itemLeaderName;
        }

        public String getItemLeaderPhone() {
            return itemLeaderPhone;
        }

        public void setItemLeaderPhone(String itemLeaderPhone) {
            this.itemLeaderPhone = itemLeaderPhone;
        }

        public String getItemPropertyTelephone() {
            return itemPropertyTelephone;
        }

        public void setItemPropertyTelephone(String itemPropertyTelephone) {
            this.itemPropertyTelephone = itemPropertyTelephone;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getItemAreaTotal() {
            return itemAreaTotal;
        }

        public void setItemAreaTotal(String itemAreaTotal) {
            this.itemAreaTotal = itemAreaTotal;
        }

        public String getItemAreaBuilding() {
            return itemAreaBuilding;
        }

        public void setItemAreaBuilding(String itemAreaBuilding) {
            this.itemAreaBuilding = itemAreaBuilding;
        }

        public String getItemBuildingBum() {
            return itemBuildingBum;
        }

        public void setItemBuildingBum(String itemBuildingBum) {
            this.itemBuildingBum = itemBuildingBum;
        }

        public String getItemNeighborhoodCommittee() {
            return itemNeighborhoodCommittee;
        }

        public void setItemNeighborhoodCommittee(String itemNeighborhoodCommittee) {
            this.itemNeighborhoodCommittee = itemNeighborhoodCommittee;
        }

        public String getRoomSumNum() {
            return roomSumNum;
        }

        public void setRoomSumNum(String roomSumNum) {
            this.roomSumNum = roomSumNum;
        }

        public String getParkingSpaceSumNum() {
            return parkingSpaceSumNum;
        }

        public void setParkingSpaceSumNum(String parkingSpaceSumNum) {
            this.parkingSpaceSumNum = parkingSpaceSumNum;
        }

        public String getPropertyServiceLevel() {
            return propertyServiceLevel;
        }

        public void setPropertyServiceLevel(String propertyServiceLevel) {
            this.propertyServiceLevel = propertyServiceLevel;
        }

        public String getOwnersCommitteeState() {
            return ownersCommitteeState;
        }

        public void setOwnersCommitteeState(String ownersCommitteeState) {
            this.ownersCommitteeState = ownersCommitteeState;
        }

        public String getOwnersCommitteeName() {
            return ownersCommitteeName;
        }

        public void setOwnersCommitteeName(String ownersCommitteeName) {
            this.ownersCommitteeName = ownersCommitteeName;
        }

        public String getOwnersCommitteeTime() {
            return ownersCommitteeTime;
        }

        public void setOwnersCommitteeTime(String ownersCommitteeTime) {
            this.ownersCommitteeTime = ownersCommitteeTime;
        }

        public String getOwnersCommitteeTimeStr() {
            return ownersCommitteeTimeStr;
        }

        public void setOwnersCommitteeTimeStr(String ownersCommitteeTimeStr) {
            this.ownersCommitteeTimeStr = ownersCommitteeTimeStr;
        }

        public String getItemDateEnd() {
            return itemDateEnd;
        }

        public void setItemDateEnd(String itemDateEnd) {
            this.itemDateEnd = itemDateEnd;
        }

        public String getItemDateEndStr() {
            return itemDateEndStr;
        }

        public void setItemDateEndStr(String itemDateEndStr) {
            this.itemDateEndStr = itemDateEndStr;
        }

        public String getItemValidPeriodEndTime() {
            return itemValidPeriodEndTime;
        }

        public void setItemValidPeriodEndTime(String itemValidPeriodEndTime) {
            this.itemValidPeriodEndTime = itemValidPeriodEndTime;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRefusalReason() {
            return refusalReason;
        }

        public void setRefusalReason(String refusalReason) {
            this.refusalReason = refusalReason;
        }

        public String getChangeAuditCheckStatus() {
            return changeAuditCheckStatus;
        }

        public void setChangeAuditCheckStatus(String changeAuditCheckStatus) {
            this.changeAuditCheckStatus = changeAuditCheckStatus;
        }

        public boolean isReset() {
            return isReset;
        }

        public void setReset(boolean isReset) {
            this.isReset = isReset;
        }

        public boolean isUpdate() {
            return isUpdate;
        }

        public void setUpdate(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        public boolean isUpdateReset() {
            return isUpdateReset;
        }

        public void setUpdateReset(boolean isUpdateReset) {
            this.isUpdateReset = isUpdateReset;
        }
    }
}
