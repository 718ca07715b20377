package com.ss.android.learning.containers.photoselect.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.containers.photoselect.models.PhotoParam;

import host.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

/**
 * The photo picker lists the media store's images, counts the chosen ones on its send button and hands them back.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectActivityTest {

    /** The device's media store, holding two images of one album (in the app's files, where a test may write them). */
    public static class MediaStoreWithTwoImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{new File(getContext().getFilesDir(), "b.jpg").getPath(), 640, 480, "7", "Camera"});
            cursor.addRow(new Object[]{new File(getContext().getFilesDir(), "a.jpg").getPath(), 800, 600, "7", "Camera"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void chosenPhotosAreCountedAndHandedBack() throws Exception {
        Robolectric.setupContentProvider(MediaStoreWithTwoImages.class, MediaStore.AUTHORITY);
        ActivityController<PhotoSelectActivity> controller = Robolectric.buildActivity(PhotoSelectActivity.class).setup();
        PhotoSelectActivity picker = controller.get();
        RecyclerView grid = picker.findViewById(R.id.photo_list_rv);
        User.await(() -> grid.getChildCount() == 2, "two photos");

        User.tap(grid.getChildAt(1).findViewById(R.id.select_img));
        User.tap("发送(1/9)");
        assertEquals(49, shadowOf(picker).getResultCode());
        List<PhotoParam> chosen = (List<PhotoParam>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("select_photo_param_list");
        assertEquals(1, chosen.size());
        assertEquals(new File(picker.getFilesDir(), "a.jpg").getPath(), chosen.get(0).getPath());
        assertEquals(800, chosen.get(0).getWith());
    }
}
