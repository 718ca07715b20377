package com.ss.android.learning.models.im.entities;

import java.util.List;

/**
 * Content of an IM message, sent as the message's JSON content: its text and the images it carries.
 */
public class IMBaseContent {
    public String text;
    public List<IMImageContent.Image> images;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
