package com.ss.android.learning.models.im.entities;

/**
 * Content of an image message (message type 2): the uploaded images with their sizes.
 */
public class IMImageContent extends IMBaseContent {

    public static class Image {
        public String url;
        public int width;
        public int height;
    }
}
