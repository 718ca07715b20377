/*
 * Reads media store image rows through one query, using a fixed five-column projection sorted by
 * DATE_ADDED descending, and turns them into models. The two image loaders map each row to an
 * ImageItem of path, width and height; one of them is narrowed to a single bucket id. The album
 * loader folds the rows into one AlbumItem per bucket. Each loader closes its cursor in a finally
 * block and returns an empty list when the query yields no cursor.
 */
package com.ss.android.learning.containers.photoselect.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ss.android.learning.containers.photoselect.models.AlbumItem;
import com.ss.android.learning.containers.photoselect.models.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images and albums from the media store, newest first. Called on worker threads.
 */
public class PhotoLoader {
    /**
     * The loaders read this projection by index, so its order matters: 0 path, 1 width, 2 height,
     * 3 bucket id, 4 bucket name.
     */
    private static final String[] COLUMNS = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    public static List<ImageItem> loadAllImages(Context context) {
        return loadImages(context, null, null);
    }

    public static List<ImageItem> loadAlbumImages(Context context, String albumId) {
        return loadImages(context, MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{albumId});
    }

    public static List<AlbumItem> loadAlbums(Context context) {
        // Insertion order keeps albums in the order their first row appears. Because rows come
        // newest first, a bucket's first row is its newest image, and that image becomes the
        // cover. Rows A, B, A give [A with count 2, B with count 1].
        Map<String, AlbumItem> albums = new LinkedHashMap<>();
        Cursor cursor = query(context, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(3);
                    AlbumItem album = albums.get(id);
                    if (album == null) {
                        album = new AlbumItem(id, cursor.getString(4), cursor.getString(0));
                        albums.put(id, album);
                    }
                    album.setCount(album.getCount() + 1);
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<>(albums.values());
    }

    private static List<ImageItem> loadImages(Context context, String selection, String[] args) {
        List<ImageItem> images = new ArrayList<>();
        Cursor cursor = query(context, selection, args);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    images.add(new ImageItem(cursor.getString(0), cursor.getInt(1), cursor.getInt(2)));
                }
            } finally {
                cursor.close();
            }
        }
        return images;
    }

    private static Cursor query(Context context, String selection, String[] args) {
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
