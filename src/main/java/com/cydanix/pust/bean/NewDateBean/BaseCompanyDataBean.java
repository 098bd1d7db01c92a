/*
 * Declares an empty class. It has no fields or methods, and only the default constructor.
 */
package com.cydanix.pust.bean.NewDateBean;

public class BaseCompanyDataBean {
}
