package com.cydanix.pust.bean.NewDateBean;

/**
 * Event carrying a notice's id and the text of its edit field.
 */
public class BaseEdittextDataBean {
}
