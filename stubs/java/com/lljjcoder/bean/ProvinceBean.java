// Stand-in for citypicker's ProvinceBean: a province with its region code and name.
package com.lljjcoder.bean;

public class ProvinceBean {
    private String id;
    private String name;

    public ProvinceBean() {
    }

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
