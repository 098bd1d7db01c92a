/*
 * Declares an empty class; only the implicit no-argument constructor exists.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class AttendanceMachineDetailDataBean {
}
