/*
 * Wraps one string, set by the constructor and replaceable later, which getCode and setCode read
 * and write under the name code.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;

public class RosterMode implements Serializable
{
    private String parameterValue;

    public RosterMode(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public String getCode() {
        return parameterValue;
    }

    public void setCode(String parameterValue) {
        this.parameterValue = parameterValue;
    }

}
