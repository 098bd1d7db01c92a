/*
 * Bundles one feedback submission: the constructor takes the text, type codes and image URLs at
 * once, and the setters can replace any of them later.
 */
package com.cydanix.pust.mode.net.requestbody;

import java.util.List;

/**
 * Body of system/feedback/add: the text, the chosen issue type codes and the uploaded image URLs.
 */
public class FeedbackBody {

    private String feedbackContent;
    private List<String> feedbackType;
    private List<String> feedbackImages;

    public FeedbackBody(String feedbackContent, List<String> feedbackType, List<String> feedbackImages) {
        this.feedbackContent = feedbackContent;
        // The lists are kept by reference, not copied, so changes the caller makes to them
        // afterwards show up in this body.
        this.feedbackType = feedbackType;
        this.feedbackImages = feedbackImages;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    /**
     * Returns the stored list itself, so edits through it change the body too.
     */
    public List<String> getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(List<String> feedbackType) {
        this.feedbackType = feedbackType;
    }

    public List<String> getFeedbackImages() {
        return feedbackImages;
    }

    public void setFeedbackImages(List<String> feedbackImages) {
        this.feedbackImages = feedbackImages;
    }
}
