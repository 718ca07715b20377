/*
 * Checks the photo picker end to end against the images DeviceMediaStore serves: the grid fills
 * with the store's two photos, the send button does nothing until a photo is chosen, and choosing
 * one makes the picker finish with that photo's path and size in its result.
 */
package com.ss.android.learning.containers.photoselect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.containers.photoselect.models.PhotoParam;

import host.Screens;
import host.User;

import org.junit.Rule;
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

    @Rule
    public final Screens screens = new Screens(); // the device, with its photos

    @SuppressWarnings("unchecked")
    @Test
    public void chosenPhotosAreCountedAndHandedBack() throws Exception {
        ActivityController<PhotoSelectActivity> controller = Robolectric.buildActivity(PhotoSelectActivity.class).setup();
        PhotoSelectActivity picker = controller.get();
        RecyclerView grid = picker.findViewById(R.id.photo_list_rv);
        // The grid fills after setup returns, so the test waits for both cells instead of reading
        // the child count at once.
        User.await(() -> grid.getChildCount() == 2, "two photos");
        User.tap("发送"); // greyed out with nothing chosen
        assertFalse(picker.isFinishing());

        // The test expects the second cell to be a.jpg, the older of the store's photos, whose
        // stored width is 240.
        User.tap(grid.getChildAt(1).findViewById(R.id.select_img));
        // Once a photo is chosen the button's text changes, so it is tapped by its new label.
        User.tap("发送(1/9)");
        assertEquals(49, shadowOf(picker).getResultCode());
        List<PhotoParam> chosen = (List<PhotoParam>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("select_photo_param_list");
        assertEquals(1, chosen.size());
        assertEquals("a.jpg", new File(chosen.get(0).getPath()).getName());
        assertEquals(240, chosen.get(0).getWith());
    }
}
