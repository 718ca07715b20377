package com.ss.android.learning.containers.photoselect.models;

/**
 * One image of the device's media store: its file path and pixel size.
 */
public class ImageItem {
    private final String path;
    private final int width;
    private final int height;

    public ImageItem(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
