/*
 * Models one goods line with a type id, name, amount, specification and number. Accessor names
 * differ from field names: getGoodsName reads name, getGoodsSpecification reads specs, getGoodsNum
 * reads number and getReimburseAmount reads amount. The amount reaches its field in two ways: the
 * four-argument constructor stores it as given, while setReimburseAmount passes non-empty input
 * through CommonTool.yuan2Min.
 */
package com.cydanix.pust.mode.bean.apply;

import android.text.TextUtils;

import com.cydanix.pust.mode.tool.CommonTool;

public class GoodsDetail extends BaseModel {
    private String typeId;
    private String name;
    private String amount;
    private String specs;
    private String number;

    public GoodsDetail(String amount, String specs, String number, String name) {
        this.amount = amount;
        this.specs = specs;
        this.number = number;
        this.name = name;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Leaves every field null; typeId in particular is set only through setTypeId.
     */
    public GoodsDetail() {
    }

    public GoodsDetail(String name) {
        this.name = name;
    }

    public String getGoodsSpecification() {
        return specs;
    }

    public void setGoodsSpecification(String specs) {
        this.specs = specs;
    }

    public String getGoodsNum() {
        return number;
    }

    public void setGoodsNum(String number) {
        this.number = number;
    }

    public String getGoodsName() {
        return name;
    }

    public void setGoodsName(String name) {
        this.name = name;
    }

    public String getReimburseAmount() {
        return amount;
    }

    public void setReimburseAmount(String amount) {
        this.amount = amount;
        // TextUtils.isEmpty is true for both null and "", so either is kept as is and the
        // conversion is skipped.
        if (!TextUtils.isEmpty(amount)) {
            this.amount = CommonTool.yuan2Min(amount);
        }
    }

}
