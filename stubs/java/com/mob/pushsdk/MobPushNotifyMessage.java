// Stand-in for MobPush's MobPushNotifyMessage (a notification message).
package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

public class MobPushNotifyMessage implements Serializable {
    private String title;
    private String content;
    /**
     * Only title, content and extras are kept; MobPush's message also has an id and timestamp.
     */
    private HashMap<String, String> extrasMap = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public void setExtrasMap(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap;
    }

    @Override
    public String toString() {
        return "MobPushNotifyMessage{title=" + title + ", content=" + content + ", extrasMap=" + extrasMap + "}";
    }
}
