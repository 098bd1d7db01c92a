/*
 * Holds the four String fields of a do-not-disturb configuration request, set once by the
 * constructor and never changed afterwards, because the class has no setters.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MessageDontDisturbAddBean {
    //    "configureServer"//免打扰时段
    private String configureServer;
    //    "configureState"//正常 / 免打扰
    private String configureState;
    //    "endTime": "00:00",
    private String endTime;
    //    "startTime": "00:00"
    private String startTime;

    /**
     * endTime comes before startTime in the argument list, so the end of the period has to be
     * passed first. Both are Strings in the "00:00" shape shown above.
     */
    public MessageDontDisturbAddBean(String configureServer, String configureState, String endTime, String startTime) {
        this.configureServer = configureServer;
        this.configureState = configureState;
        this.endTime = endTime;
        this.startTime = startTime;
    }
}
