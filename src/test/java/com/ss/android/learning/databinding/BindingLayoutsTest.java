/*
 * Checks the app's generated data-binding classes against its layouts. The first test walks every
 * layout resource, keeps those the binder mapper maps, and inflates each one through
 * DataBindingUtil. It compares the binding's class name with the name built from the layout name,
 * then reads every view, include and stub field by reflection, so a missing id or a wrong cast
 * shows up as a failure. The second test inflates the privacy alert, checks that its title is not
 * clickable even after a caller changes its text, and checks that its cancel reaches the
 * callback's onClose.
 */
package com.ss.android.learning.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.interfaces.PrivacyAlertCallback;

import host.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout the app's binder mapper knows through DataBindingUtil and checks that it
 * yields the mapper's Impl class with every bound view present: the Impl constructor casts each
 * bound view to its type, and each view, include and stub field is non-null afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutInflatesToItsImplWithItsViews() throws Exception {
        // The generated mapper: getLayoutId maps a layout tag to its resource id.
        DataBinderMapper mapper = new com.ss.android.learning.DataBinderMapperImpl();
        // An activity, as the app's screens inflate them (title bars take their context as one).
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // AppCompat widgets in the layouts need an AppCompat theme on their context, or inflating
        // them throws.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Gives the inflation its layout params; each layout is inflated with attachToRoot false,
        // so the parent never collects children.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        // R.layout's ids are public static int fields, so getInt(null) reads each one without an
        // instance.
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // A layout the mapper knows under the tag "layout/<name>_0" has a binding; for example
            // activity_user_privacy_alert is looked up as "layout/activity_user_privacy_alert_0".
            // Plain layouts are skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            layouts++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                // The Impl clears the root tag, so a plain inflation tells which variant the resources pick.
                String variant = String.valueOf(inflater.inflate(id, parent, false).getTag()).startsWith("layout-v20") ? "V20Impl" : "Impl";
                // For example activity_user_privacy_alert must give
                // ActivityUserPrivacyAlertBindingImpl, or ActivityUserPrivacyAlertBindingV20Impl
                // when the v20 resource is picked.
                assertEquals(implName(layout.getName()) + variant, binding.getClass().getSimpleName());
                // The views sit on the generated Binding class and the extra ones on its Impl
                // subclass, so each class up to ViewDataBinding is searched.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(f.getModifiers()) && (View.class.isAssignableFrom(f.getType())
                                || ViewDataBinding.class.isAssignableFrom(f.getType()) || f.getType() == ViewStubProxy.class)) {
                            f.setAccessible(true);
                            Object value = f.get(binding);
                            // For a stub, the proxy alone is not enough: its ViewStub must be set
                            // too.
                            assertTrue(f.getName() + " is missing", value != null
                                    && (!(value instanceof ViewStubProxy) || ((ViewStubProxy) value).getViewStub() != null));
                        }
                    }
                }
            } catch (Throwable e) {
                // Throwable is caught so that one broken layout, even a ClassCastException in the
                // Impl constructor, is recorded and the rest are still checked.
                failures.add(layout.getName() + ": " + e);
            }
        }
        // Guards against a pass with nothing checked, for example if no tag matched.
        assertTrue("no binding layout found", layouts > 0);
        assertTrue(failures.size() + " of " + layouts + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The privacy alert's title, also as a caller sets it, is no close button; its cancel closes the alert. */
    @Test
    public void privacyAlertClosesFromItsCancelNotItsTitle() {
        // A created and resumed activity, so that setContentView gets a window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUserPrivacyAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.activity_user_privacy_alert, null, false);
        List<View> closedFrom = new ArrayList<>();
        // Only onClose is recorded; the two link callbacks are left empty because tapping cancel
        // must not reach them.
        binding.setPrivacyAlert(new PrivacyAlertCallback() {
            @Override
            public void onClose(View view) {
                closedFrom.add(view);
            }

            @Override
            public void goAgreement(View view) {
            }

            @Override
            public void goPrivacyPolicy(View view) {
            }
        });
        activity.setContentView(binding.getRoot());
        // Lets posted binding and layout work run before the views are looked up.
        User.idle();
        assertFalse(User.clickable(User.find(binding.getRoot(), "用户协议与隐私政策")).isClickable());
        // Sets the title text the way a caller would, to check that the new text does not make the
        // title clickable.
        binding.titleText.setText("隐私政策更新");
        User.idle();
        assertFalse(User.clickable(User.find(binding.getRoot(), "隐私政策更新")).isClickable());
        User.tap(User.find(binding.getRoot(), "取消"));
        // Exactly one close, from the cancel tap.
        assertEquals(1, closedFrom.size());
    }

    /**
     * Builds the class name from the layout name by capitalising each underscore-separated part:
     * activity_user_privacy_alert becomes ActivityUserPrivacyAlertBinding.
     */
    private static String implName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
