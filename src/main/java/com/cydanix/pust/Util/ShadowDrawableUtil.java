/*
 * An empty class with no fields or methods to call.
 */
package com.cydanix.pust.Util;

public class ShadowDrawableUtil {
}
