/*
 * Holds filter values as strings: company and item ids, an optional cost name, and either a fee
 * time range with paging or a tip time range without it. Four constructors choose which of those
 * groups are set and leave the rest null, and void setters fill or change any field afterwards.
 * The fields that no constructor sets, paking, payState, itemBuildingId and itemCode, get values
 * only through their setters.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class FinancialInFeeAppStatisticsBean {
    private String paking;
    public String getPaking() {
        return paking;
    }

    public void setPaking(String paking) {
        this.paking = paking;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    private String payState;
    /**
     * Sets the fee range and paging; each time parameter pair takes the end before the start, so a
     * call (c, i, end, start, p, s) stores end in timeFeeEnd and start in timeFeeStart.
     */
    public FinancialInFeeAppStatisticsBean(String companyId, String itemId, String timeFeeEnd, String timeFeeStart, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.timeFeeEnd = timeFeeEnd;
        this.timeFeeStart = timeFeeStart;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
    /**
     * Same as the six-argument form with costName inserted third, before timeFeeEnd; its seven
     * parameters keep it apart from the six-argument overload, but swapping costName and a time
     * value still compiles.
     */
    public FinancialInFeeAppStatisticsBean(String companyId, String itemId, String costName, String timeFeeEnd, String timeFeeStart, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.costName = costName;
        this.timeFeeEnd = timeFeeEnd;
        this.timeFeeStart = timeFeeStart;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getTimeFeeEnd() {
        return timeFeeEnd;
    }

    public void setTimeFeeEnd(String timeFeeEnd) {
        this.timeFeeEnd = timeFeeEnd;
    }

    public String getTimeFeeStart() {
        return timeFeeStart;
    }

    public void setTimeFeeStart(String timeFeeStart) {
        this.timeFeeStart = timeFeeStart;
    }

    /**
     * Fee range bounds are stored as given; nothing parses them or checks that start comes before
     * end.
     */
    private String timeFeeStart;
    private String timeFeeEnd;

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    private String pageNum;
    private String pageSize;

    /**
     * Sets only the tip range; pageNum, pageSize, costName and both fee times stay null. With four
     * parameters it cannot be mistaken for the six-argument fee constructor.
     */
    public FinancialInFeeAppStatisticsBean(String companyId, String itemId, String timeTipEnd, String timeTipStart) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
    }

    /**
     * Here costName comes last, not third as in the seven-argument constructor, so switching
     * between the two means reordering the arguments.
     */
    public FinancialInFeeAppStatisticsBean(String companyId, String itemId, String timeTipEnd, String timeTipStart, String costName) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
        this.costName = costName;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    private String costName;

    public String getItemBuildingId() {
        return itemBuildingId;
    }
    public void setItemBuildingId(String itemBuildingId) {
        this.itemBuildingId = itemBuildingId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTimeTipEnd() {
        return timeTipEnd;
    }

    public void setTimeTipEnd(String timeTipEnd) {
        this.timeTipEnd = timeTipEnd;
    }

    public String getTimeTipStart() {
        return timeTipStart;
    }

    public void setTimeTipStart(String timeTipStart) {
        this.timeTipStart = timeTipStart;
    }

    private String itemBuildingId;
    private String companyId;
    private String itemCode;
    private String itemId;
    private String timeTipEnd;
    private String timeTipStart;

}
