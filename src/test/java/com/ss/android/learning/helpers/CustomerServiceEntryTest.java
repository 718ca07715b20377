package com.ss.android.learning.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.ss.android.learning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Customer service lives in a plugin; none is installed here, so the entry only says it is loading. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceEntryTest {
    @Test
    public void withoutThePluginTheChatRoomDoesNotOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.openCustomerService(activity, "help", null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.customer_service_loading_toast), text.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
