package com.cydanix.pust.mode.bean;

/**
 * 启动eventBus
 */
public class StartEventBusBean {

}
