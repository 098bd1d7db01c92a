/*
 * Carries filter values for an order query in one of two shapes, chosen by the constructor: a
 * time-tip range with a list of department ids, or a single department with start and end times
 * and a type. Only the fields of the chosen shape are filled, and the rest stay null. The class
 * implements Serializable, so instances can go through Java serialization.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

public class OrderFinishLvBean implements Serializable {
    private String type;
    private String startTime;
    private String endTime;
    /**
     * The type, startTime, endTime and depId fields have no accessors, and only the five-argument
     * constructor sets them.
     */
    private String depId;

    private String companyId;
    private String timeTipEnd;
    private String timeTipStart;
    private List<String> companyDepIdList;
    private List<String> roleDepList;

    public OrderFinishLvBean(String companyId, String timeTipEnd,
                             String timeTipStart, List<String> companyDepIdList) {

        this.companyId = companyId;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
        this.companyDepIdList = companyDepIdList;
    }

    public List<String> getRoleDepList() {
        return roleDepList;
    }

    /**
     * Returns this, so the role list can be chained onto a constructor call, unlike the void
     * setters below.
     */
    public OrderFinishLvBean setRoleDepList(List<String> roleDepList) {
        this.roleDepList = roleDepList;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public List<String> getCompanyDepIdList() {
        return companyDepIdList;
    }

    public void setCompanyDepIdList(List<String> companyDepIdList) {
        this.companyDepIdList = companyDepIdList;
    }


    /** The older screens' form of this body. */
    public OrderFinishLvBean(String companyId, String depId, String endTime, String startTime, String type) {
        this.companyId = companyId;
        this.depId = depId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.type = type;
    }
}
