/*
 * Wraps one Type string, which can be set through the constructor, the setter or the public field
 * directly, and the whole object is serializable.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.io.Serializable;

public class BaseDepDataBean implements Serializable  {

    public BaseDepDataBean(String type) {
        Type = type;
    }

    public String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
