package com.ss.android.learning.containers.photoselect.models;

/**
 * A grid cell's image; selectChanged asks the next bind to animate the selection mark. Equal when the paths are.
 */
public class PhotoItem {
    private final ImageItem image;
    private boolean selectChanged;

    private PhotoItem(ImageItem image) {
        this.image = image;
    }

    public static PhotoItem from(ImageItem image) {
        return new PhotoItem(image);
    }

    public ImageItem getImage() {
        return image;
    }

    public boolean isSelectChanged() {
        return selectChanged;
    }

    public void setSelectChanged(boolean selectChanged) {
        this.selectChanged = selectChanged;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoItem && image.getPath().equals(((PhotoItem) o).image.getPath());
    }

    @Override
    public int hashCode() {
        return image.getPath().hashCode();
    }
}
