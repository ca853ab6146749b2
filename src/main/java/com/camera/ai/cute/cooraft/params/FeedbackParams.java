/*
 * Carries the four text values of a feedback submission (subject, content, image URLs held as one
 * string, and contact method). The constructor sets all four together, getters and setters read or
 * replace them, and toString prints them all.
 */
package com.camera.ai.cute.cooraft.params;

public class FeedbackParams {
    String subject;
    String content;
    String image_urls;
    String contact_method;

    /**
     * Each value is wrapped in single quotes. A null field prints as null inside the quotes, so a
     * null field and the string "null" look the same here.
     */
    @Override
    public String toString() {
        return "FeedbackParams{" +
                "subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                ", image_urls='" + image_urls + '\'' +
                ", contact_method='" + contact_method + '\'' +
                '}';
    }

    public FeedbackParams(String subject, String content, String image_urls, String contact_method) {
        this.subject = subject;
        this.content = content;
        this.image_urls = image_urls;
        this.contact_method = contact_method;
    }

    public String getContact_method() {
        return contact_method;
    }

    public String getContent() {
        return content;
    }

    public String getImage_urls() {
        return image_urls;
    }

    public String getSubject() {
        return subject;
    }

    public void setContact_method(String contact_method) {
        this.contact_method = contact_method;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_urls(String image_urls) {
        this.image_urls = image_urls;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
