/*
 * Copies chosen photos into serializable path-and-size values. fromPhotoItems keeps the input
 * order and reads width and height from each item's ImageItem.
 */
package com.ss.android.learning.containers.photoselect.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A chosen photo as handed back to the caller in the result ("select_photo_param_list"): path and size.
 */
public class PhotoParam implements Serializable {
    private final String path;
    private final int width;
    private final int height;

    public PhotoParam(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    /**
     * Builds one PhotoParam per item, in list order, so the order of the selection is kept; an
     * empty list gives an empty result.
     */
    public static ArrayList<PhotoParam> fromPhotoItems(List<PhotoItem> items) {
        ArrayList<PhotoParam> params = new ArrayList<>();
        for (PhotoItem item : items) {
            ImageItem image = item.getImage();
            params.add(new PhotoParam(image.getPath(), image.getWidth(), image.getHeight()));
        }
        return params;
    }

    public String getPath() {
        return path;
    }

    public int getWith() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
