/*
 * Declares an empty type with no fields or methods.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class ChaobiaoTaskEvent {
}
