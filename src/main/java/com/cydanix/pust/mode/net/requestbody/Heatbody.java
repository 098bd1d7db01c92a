/*
 * Carries a company id, an item id, two double values and an int as a plain data object, filled by
 * either constructor or by setters. Unlike ApplyRequestBody, it does not implement Serializable.
 */
package com.cydanix.pust.mode.net.requestbody;

public class Heatbody {
    private String companyId;
    private String itemId;
    private double highTemperature;
    private int isOpenDete;

    /**
     * Leaves highTemperature and microtherm at 0.0 and isOpenDete at 0, Java's defaults for those
     * types.
     */
    public Heatbody(String companyId,String itemId){
        this.companyId=companyId;
        this.itemId=itemId;
    }
    /**
     * highTemperature and microtherm are both doubles, so passing them in swapped order still
     * compiles. The order is highTemperature, isOpenDete, microtherm.
     */
    public Heatbody(String companyId,String itemId,double highTemperature,int isOpenDete,double microtherm){
        this.companyId=companyId;
        this.itemId=itemId;
        this.highTemperature=highTemperature;
        this.isOpenDete=isOpenDete;
        this.microtherm=microtherm;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public double getHighTemperature() {
        return highTemperature;
    }

    public void setHighTemperature(double highTemperature) {
        this.highTemperature = highTemperature;
    }

    public int getIsOpenDete() {
        return isOpenDete;
    }

    public void setIsOpenDete(int isOpenDete) {
        this.isOpenDete = isOpenDete;
    }

    public double getMicrotherm() {
        return microtherm;
    }

    public void setMicrotherm(double microtherm) {
        this.microtherm = microtherm;
    }

    private double microtherm;

}
