/*
 * Holds a name and tag pair with a selection flag that starts false; all setters return this for
 * chaining.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class WeekMode {
    private String name;
    private String tag;
    /**
     * Boxed Boolean: setSelect(null) stores null, and unboxing the result of getSelect() then
     * throws NullPointerException.
     */
    private Boolean isSelect = false;

    public WeekMode(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public WeekMode setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getName() {
        return name;
    }

    public WeekMode setName(String name) {
        this.name = name;
        return this;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public WeekMode setSelect(Boolean select) {
        isSelect = select;
        return this;
    }
}
