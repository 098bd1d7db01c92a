/*
 * Holds a work type id, event text, work position and a list of image strings. It also holds a
 * department id, which the constructor does not take and only setDepId fills.
 */
package com.cydanix.pust.bean;

import java.util.List;

public class FeedbackRequsetBean {
    private String depId;
    private String workTypeId;
    private String eventText;
    private String workPosition;

    /**
     * Stores the caller's images list reference as given, so later changes to that list show
     * through getImages.
     */
    public FeedbackRequsetBean(String workTypeId, String eventText, String workPosition, List<String> images) {
        this.workTypeId = workTypeId;
        this.eventText = eventText;
        this.workPosition = workPosition;
        this.images = images;
    }

    public String getDepId() {
        return depId;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getEventText() {
        return eventText;
    }

    public void setEventText(String eventText) {
        this.eventText = eventText;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getWorkPosition() {
        return workPosition;
    }

    public void setWorkPosition(String workPosition) {
        this.workPosition = workPosition;
    }

    /**
     * Declared last, but the constructor assigns images just like the other fields.
     */
    private  List<String> images;


}
