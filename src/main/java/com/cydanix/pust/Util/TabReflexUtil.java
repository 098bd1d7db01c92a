/*
 * Declares an empty utility class with no fields or methods.
 */
package com.cydanix.pust.Util;

public class TabReflexUtil {
}
