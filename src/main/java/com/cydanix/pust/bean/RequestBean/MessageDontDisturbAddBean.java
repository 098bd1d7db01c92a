/*
 * Holds a configure server, a configure state and a time window as Strings fixed at construction;
 * the constructor takes endTime before startTime, so positional callers must keep that order.
 */
package com.cydanix.pust.bean.RequestBean;

public class MessageDontDisturbAddBean {

    private String configureServer;
    private String configureState;
    private String endTime;
    private String startTime;

    public MessageDontDisturbAddBean(String configureServer, String configureState, String endTime, String startTime) {
        this.configureServer = configureServer;
        this.configureState = configureState;
        this.endTime = endTime;
        this.startTime = startTime;
    }
}
