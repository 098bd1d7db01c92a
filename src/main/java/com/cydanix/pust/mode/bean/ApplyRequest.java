/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.cydanix.pust.mode.bean;

public class ApplyRequest {
}
