/*
 * Collects the fields of a property project form, from name, address, leader and region to areas,
 * counts, committee details and chosen pictures, plus four boolean flags that travel with the
 * data. Most text fields start as empty strings while the rest start as null, and companyId is
 * filled from UserKt.getCompanyId() whenever an instance is created. Several numeric getters turn
 * a stored "0" into an empty string, so reading a field can differ from what was set. Some setters
 * return this for chaining; the others return void.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.UserKt;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ItemAddBean {

    /**
     * The initializer runs at the start of every constructor, so the no-argument constructor keeps
     * the value UserKt.getCompanyId() returns at that moment, while both argument constructors
     * overwrite it with their companyId parameter.
     */
    private String companyId = UserKt.getCompanyId();
    /**
     * Fields from here through diqu start as empty strings, so an untouched form reads as ""
     * rather than null.
     */
    private String companyTypeId = "";
    private String addressLongitudeAndLatitude = "";//项目经纬度
    private String itemAddress = "";//项目地址
    private String itemLeaderName = "";//项目负责人名称
    private String itemLeaderPhone = "";//项目负责人联系方式
    private String itemName = "";//物业项目名称
    private String itemRegionCode = "";//项目所在行政区的区域代码
    private String itemTypeId = "";//类型ID（小区、楼盘）
    private String itemTypeName = "";//类型名称（小区、楼盘）
    private String parentDepId = "";//管理处ID
    private String referralCode = "";//推荐码
    private String shangji = "";//上级在管理处下面选择
    private String itemId = "";//楼盘ID
    private String itemAreaTotal = "";
    private String diqu = "";
    /**
     * From here on no default is given, so getters return null for anything never set; the
     * zero-to-empty getters pass null through unchanged.
     */
    private String itemAreaBuilding;
    private String itemAreaGreen;
    private String itemAreaRoad;
    private String itemBuildingBum;
    private String ownersCommitteeName;
    private String ownersCommitteeState;
    private String ownersCommitteeTime;
    private String itemRegionName;
    private String itemDateEnd;
    private String roomSumNum;
    private String parkingSpaceSumNum;
    private String propertyServiceLevel;
    private String itemNeighborhoodCommittee;
    private String picCount;
    private String pic;
    /**
     * The four flags start false and are independent: nothing in this class changes one when
     * another is set, so each keeps whatever value was last set directly.
     */
    private boolean isReset = false;
    private boolean isWanshan = false;
    private boolean isUpdate = false;
    private boolean isUpdateReset = false;
    /**
     * Holds LocalMedia entries for the pictures picked on the form and stays null until
     * setPicList; pic and picCount are separate strings that this class does not derive from the
     * list.
     */
    private List<LocalMedia> picList;
    //    上传选择到期时间
    private String itemDateEndString;
    //    上传选择业委会成立时间
    private String ownersCommitteeTimeString;

    public String getPicCount() {
        return picCount;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public List<LocalMedia> getPicList() {
        return picList;
    }

    public void setPicList(List<LocalMedia> picList) {
        this.picList = picList;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Reads itemDateEndString, which only setItemDateEndStr writes and which is unrelated to
     * itemDateEnd; changing one leaves the other as it was.
     */
    public String getItemDateEndStr() {
        return itemDateEndString;
    }

    public void setItemDateEndStr(String itemDateEndStr) {
        this.itemDateEndString = itemDateEndStr;
    }

    /**
     * Same split as the end date: ownersCommitteeTimeString and ownersCommitteeTime are stored and
     * read separately.
     */
    public String getOwnersCommitteeTimeStr() {
        return ownersCommitteeTimeString;
    }

    public void setOwnersCommitteeTimeStr(String ownersCommitteeTimeStr) {
        this.ownersCommitteeTimeString = ownersCommitteeTimeStr;
    }

    public boolean isUpdateReset() {
        return isUpdateReset;
    }

    public void setUpdateReset(boolean updateReset) {
        isUpdateReset = updateReset;
    }

    public String getItemDateEnd() {
        return itemDateEnd;
    }

    public void setItemDateEnd(String itemDateEnd) {
        this.itemDateEnd = itemDateEnd;
    }

    public String getPropertyServiceLevel() {
        return propertyServiceLevel;
    }

    public void setPropertyServiceLevel(String propertyServiceLevel) {
        this.propertyServiceLevel = propertyServiceLevel;
    }

    public String getOwnersCommitteeTime() {
        return ownersCommitteeTime;
    }

    public void setOwnersCommitteeTime(String ownersCommitteeTime) {
        this.ownersCommitteeTime = ownersCommitteeTime;
    }

    public String getItemRegionName() {
        return itemRegionName;
    }

    public void setItemRegionName(String itemRegionName) {
        this.itemRegionName = itemRegionName;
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

    /**
     * Returns "" when the stored value is exactly "0" and the stored value otherwise, so "0" reads
     * back as empty, "00" or "0.0" read back unchanged, and null stays null; the other area and
     * count getters written this way follow the same rule.
     */
    public String getRoomSumNum() {
        return ("0".equals(roomSumNum))?"":roomSumNum;
    }

    public void setRoomSumNum(String roomSumNum) {
        this.roomSumNum = roomSumNum;
    }

    public String getParkingSpaceSumNum() {
        return ("0".equals(parkingSpaceSumNum))?"":parkingSpaceSumNum;
    }

    public void setParkingSpaceSumNum(String parkingSpaceSumNum) {
        this.parkingSpaceSumNum =  parkingSpaceSumNum;
    }

    public String getItemAreaGreen() {
        return ("0".equals(itemAreaGreen))?"":itemAreaGreen;
    }

    public void setItemAreaGreen(String itemAreaGreen) {
        this.itemAreaGreen = itemAreaGreen;
    }

    public String getItemAreaRoad() {
        return ("0".equals(itemAreaRoad))?"":itemAreaRoad;
    }

    public void setItemAreaRoad(String itemAreaRoad) {
        this.itemAreaRoad = itemAreaRoad;
    }

    public String getItemBuildingBum() {
        return ("0".equals(itemBuildingBum))?"":itemBuildingBum;
    }

    public void setItemBuildingBum(String itemBuildingBum) {
        this.itemBuildingBum = itemBuildingBum;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public boolean isWanshan() {
        return isWanshan;
    }

    /**
     * Returns this so the flag can be set inside a chain such as new
     * ItemAddBean().setWanshan(true).setItemId(id); isUpdate and isUpdateReset have void setters
     * and cannot be chained this way.
     */
    public ItemAddBean setWanshan(boolean wanshan) {
        isWanshan = wanshan;
        return this;
    }

    /**
     * Leaves every field at its initializer value: companyId from UserKt, empty strings for the
     * defaulted text fields, null for the rest and false for the flags.
     */
    public ItemAddBean() {
    }

    /**
     * Assigns the nine values positionally; since every parameter is a String, arguments given out
     * of order still compile. Fields not listed here keep their initializer values.
     */
    public ItemAddBean(String companyId, String itemAddress, String itemLeaderName, String itemLeaderPhone, String itemName, String itemRegionCode, String itemTypeId, String parentDepId, String referralCode) {
        this.companyId = companyId;
        this.itemAddress = itemAddress;
        this.itemLeaderName = itemLeaderName;
        this.itemLeaderPhone = itemLeaderPhone;
        this.itemName = itemName;
        this.itemRegionCode = itemRegionCode;
        this.itemTypeId = itemTypeId;
        this.parentDepId = parentDepId;
        this.referralCode = referralCode;
    }

    /** The older project form's eight fields; referralCode keeps its default. */
    public ItemAddBean(String companyId, String itemAddress, String itemLeaderName, String itemLeaderPhone, String itemName, String itemRegionCode, String itemTypeId, String parentDepId) {
        this.companyId = companyId;
        this.itemAddress = itemAddress;
        this.itemLeaderName = itemLeaderName;
        this.itemLeaderPhone = itemLeaderPhone;
        this.itemName = itemName;
        this.itemRegionCode = itemRegionCode;
        this.itemTypeId = itemTypeId;
        this.parentDepId = parentDepId;
    }

    public String getItemNeighborhoodCommittee() {
        return itemNeighborhoodCommittee;
    }

    public ItemAddBean setItemNeighborhoodCommittee(String itemNeighborhoodCommittee) {
        this.itemNeighborhoodCommittee = itemNeighborhoodCommittee;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public ItemAddBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public boolean isReset() {
        return isReset;
    }

    public ItemAddBean setReset(boolean reset) {
        isReset = reset;
        return this;
    }

    public String getDiqu() {
        return diqu;
    }

    public ItemAddBean setDiqu(String diqu) {
        this.diqu = diqu;
        return this;
    }

    public String getItemAreaBuilding() {
        return ("0".equals(itemAreaBuilding))?"":itemAreaBuilding;
    }

    public ItemAddBean setItemAreaBuilding(String itemAreaBuilding) {
        this.itemAreaBuilding = itemAreaBuilding;
        return this;
    }

    /**
     * itemAreaTotal defaults to "" and a stored "0" also reads as "", so this getter cannot show
     * whether the total was never set or set to zero.
     */
    public String getItemAreaTotal() {
        return ("0".equals(itemAreaTotal))?"":itemAreaTotal;
    }

    public ItemAddBean setItemAreaTotal(String itemAreaTotal) {
        this.itemAreaTotal = itemAreaTotal;
        return this;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public ItemAddBean setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
        return this;
    }

    public String getShangji() {
        return shangji;
    }

    public ItemAddBean setShangji(String shangji) {
        this.shangji = shangji;
        return this;
    }

    public String getCompanyTypeId() {
        return companyTypeId;
    }

    public ItemAddBean setCompanyTypeId(String companyTypeId) {
        this.companyTypeId = companyTypeId;
        return this;
    }

    public String getAddressLongitudeAndLatitude() {
        return addressLongitudeAndLatitude;
    }

    public ItemAddBean setAddressLongitudeAndLatitude(String addressLongitudeAndLatitude) {
        this.addressLongitudeAndLatitude = addressLongitudeAndLatitude;
        return this;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public ItemAddBean setReferralCode(String referralCode) {
        this.referralCode = referralCode;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * This setter returns void, unlike the chaining setters above it; calling it replaces the
     * value taken from UserKt when the instance was created.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }


    public String getItemAddress() {
        return itemAddress;
    }

    public void setItemAddress(String itemAddress) {
        this.itemAddress = itemAddress;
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

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemRegionCode() {
        return itemRegionCode;
    }

    public void setItemRegionCode(String itemRegionCode) {
        this.itemRegionCode = itemRegionCode;
    }

    public String getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(String itemTypeId) {
        this.itemTypeId = itemTypeId;
    }


    public String getParentDepId() {
        return parentDepId;
    }

    public void setParentDepId(String parentDepId) {
        this.parentDepId = parentDepId;
    }

    @Override
    public String toString() {
        // Lists the fields from companyId through itemAreaBuilding in declaration order. The later
        // areas, committee, count, date and picture fields and the flags do not appear. It prints
        // the raw stored values, so itemAreaTotal shows "0" where its getter would return "".
        return "itemAddBean{" +
                "companyId='" + companyId + '\'' +
                ", companyTypeId='" + companyTypeId + '\'' +
                ", addressLongitudeAndLatitude='" + addressLongitudeAndLatitude + '\'' +
                ", itemAddress='" + itemAddress + '\'' +
                ", itemLeaderName='" + itemLeaderName + '\'' +
                ", itemLeaderPhone='" + itemLeaderPhone + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemRegionCode='" + itemRegionCode + '\'' +
                ", itemTypeId='" + itemTypeId + '\'' +
                ", itemTypeName='" + itemTypeName + '\'' +
                ", parentDepId='" + parentDepId + '\'' +
                ", referralCode='" + referralCode + '\'' +
                ", shangji='" + shangji + '\'' +
                ", itemAreaTotal='" + itemAreaTotal + '\'' +
                ", diqu='" + diqu + '\'' +
                ", itemAreaBuilding='" + itemAreaBuilding + '\'' +
                '}';
    }
}
