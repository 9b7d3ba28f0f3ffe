/*
 * Plain data holder: seven private fields, each read and written through a public getter and
 * setter, with no validation and no derived values. The setters and the full constructor store
 * exactly what they are given, nulls included.
 */
package com.evlara.islamiccalendar.data.models;

/**
 * A message to the users, read online; action_type is a UserMessageActionType name and
 * action_content what the action opens. Messages whose show flag is false are not shown.
 */
public class UserMessage {

    private String title;
    private String body;
    private String image;
    private String action_type;
    private String action_text;
    private String action_content;
    /**
     * Primitive, so never null; an instance made with the empty constructor holds false here until
     * setShow is called.
     */
    private boolean show;

    public UserMessage() {
    }

    /**
     * The six String parameters share one type, so swapping two of them, such as action_text and
     * action_content, still compiles and stores each in the wrong field.
     */
    public UserMessage(String title, String body, String image, String action_type, String action_text, String action_content, boolean show) {
        this.title = title;
        this.body = body;
        this.image = image;
        this.action_type = action_type;
        this.action_text = action_text;
        this.action_content = action_content;
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Accessor names keep the underscores, so bean-style property lookup sees action_type,
     * action_text and action_content, matching the field names.
     */
    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getAction_text() {
        return action_text;
    }

    public void setAction_text(String action_text) {
        this.action_text = action_text;
    }

    public String getAction_content() {
        return action_content;
    }

    public void setAction_content(String action_content) {
        this.action_content = action_content;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
