/*
 * Pairs a content string with a list of URL strings, set through the constructor or through
 * setters that return this for chaining, and prints both in toString.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;
import java.util.List;

public class PublicDefaultBean implements Serializable {
    private String content;
    /**
     * Serialization succeeds only if the list instance itself is serializable, such as an
     * ArrayList, because the declared List type does not guarantee it.
     */
    private List<String> urls;

    public PublicDefaultBean(String content, List<String> urls) {
        this.content = content;
        this.urls = urls;
    }

    public String getContent() {
        return content;
    }

    public PublicDefaultBean setContent(String content) {
        this.content = content;
        return this;
    }

    public List<String> getUrls() {
        return urls;
    }

    public PublicDefaultBean setUrls(List<String> urls) {
        this.urls = urls;
        return this;
    }

    @Override
    public String toString() {
        // For content "hi" and an ArrayList of "a" and "b", this gives
        // PublicDefaultBean{content='hi', urls=[a, b]}; a null list prints as null.
        return "PublicDefaultBean{" +
                "content='" + content + '\'' +
                ", urls=" + urls +
                '}';
    }
}
