package com.ss.android.learning.containers.photoselect.models;

/**
 * One album (media store bucket): its id and name, how many images it holds and the newest one's path as cover.
 */
public class AlbumItem {
    private final String albumId;
    private final String name;
    private final String coverPath;
    private int count;

    public AlbumItem(String albumId, String name, String coverPath) {
        this.albumId = albumId;
        this.name = name;
        this.coverPath = coverPath;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
