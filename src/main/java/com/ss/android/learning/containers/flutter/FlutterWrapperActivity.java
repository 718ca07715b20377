/*
 * Hosts Flutter content in an AppCompat activity reached through the //flutter route, leaving the
 * Flutter side to a FlutterDelegate. The activity forwards its lifecycle, back, activity-result,
 * permission, intent, memory and configuration callbacks to that delegate. Its
 * FlutterView.Provider and PluginRegistry methods return the delegate's answers. On create it also
 * registers itself in the application's activity registry and hands itself to
 * PluginRegistrationHelper; on destroy it unregisters before the delegate is torn down. Slide-back
 * stays enabled and slide state changes are ignored.
 */
package com.ss.android.learning.containers.flutter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.flutterlib.monitor.PluginRegistrationHelper;
import com.bytedance.router.annotation.RouteUri;
import com.bytedance.slidebackcomponent.SlideBackBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;

@RouteUri({"//flutter"})
public class FlutterWrapperActivity extends AppCompatActivity implements SlideBackBinding.Callback, FlutterDelegate.ViewFactory, PluginRegistry, FlutterView.Provider {
    // Read by every PatchProxy check in this class; a guarded method runs its own body only when
    // isSupport returns false for it.
    public static ChangeQuickRedirect changeQuickRedirect;
    // The activity is passed for both constructor arguments, and it can fill the second because it
    // implements FlutterDelegate.ViewFactory. The three fields below refer to this same object
    // through other interfaces.
    private final FlutterDelegate flutterEvents = new FlutterDelegate(this, this);
    private final FlutterActivityEvents activityEvents = flutterEvents;
    // These casts run when the activity is instantiated. A FlutterDelegate that did not implement
    // FlutterView.Provider or PluginRegistry would throw ClassCastException at construction, not
    // at first use.
    private final FlutterView.Provider viewProvider = (FlutterView.Provider)activityEvents;
    private final PluginRegistry pluginRegistry = (PluginRegistry)viewProvider;

    // Returns false here and true in isSlideBackEnabled, so both queries agree that slide-back is
    // on.
    @Override
    public boolean isSlideBackDisabled() {
        return false;
    }

    // Returns null for every context, so this activity builds no FlutterView itself.
    @Override
    public FlutterView createFlutterView(Context context) {
        return null;
    }

    @Override
    public FlutterNativeView getFlutterNativeView() {
        return null;
    }

    @Override
    public FlutterView getFlutterView() {
        // When PatchProxy.isSupport accepts these arguments, accessDispatch handles the call and
        // its result is returned in place of the body. Every method here that forwards to the
        // delegate starts with this same check.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3379, new Class[0], FlutterView.class)) {
            return (FlutterView)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3379, new Class[0], FlutterView.class);
        } else {
            return this.viewProvider.getFlutterView();
        }
    }

    @Override
    public final boolean hasPlugin(String key) {
        if(PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 3380, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 3380, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else {
            return this.pluginRegistry.hasPlugin(key);
        }
    }

    @Override
    public final <T> T valuePublishedByPlugin(String pluginKey) {
        if(PatchProxy.isSupport(new Object[]{pluginKey}, this, changeQuickRedirect, false, 3381, new Class[]{String.class}, Object.class)) {
            return (T)PatchProxy.accessDispatch(new Object[]{pluginKey}, this, changeQuickRedirect, false, 3381, new Class[]{String.class}, Object.class);
        } else {
            return this.pluginRegistry.valuePublishedByPlugin(pluginKey);
        }
    }

    @Override
    public final Registrar registrarFor(String pluginKey) {
        if(PatchProxy.isSupport(new Object[]{pluginKey}, this, changeQuickRedirect, false, 3382, new Class[]{String.class}, Registrar.class)) {
            return (Registrar)PatchProxy.accessDispatch(new Object[]{pluginKey}, this, changeQuickRedirect, false, 3382, new Class[]{String.class}, Registrar.class);
        } else {
            return this.pluginRegistry.registrarFor(pluginKey);
        }
    }

    @Override
    public boolean isSlideBackEnabled() {
        return true;
    }

    @Override
    public void onSlideStateChanged(SlideBackBinding.SlideStates states) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3383, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3383, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // super.onCreate runs first so the activity is set up before the delegate sees
            // onCreate. Registry and plugin registration come only after the delegate, and the
            // activity is handed over as a PluginRegistry whose calls lead back to the delegate.
            super.onCreate(savedInstanceState);
            this.activityEvents.onCreate(savedInstanceState);
            LearningApplication.getActivityRegistry().register(this);
            PluginRegistrationHelper.register(this);
        }
    }

    @Override
    public void onStart() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3384, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3384, new Class[0], Void.TYPE);
        } else {
            super.onStart();
            this.activityEvents.onStart();
        }
    }

    @Override
    public void onResume() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3385, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3385, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            this.activityEvents.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3386, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3386, new Class[0], Void.TYPE);
        } else {
            // Teardown reverses onCreate: the activity leaves the activity registry first, the
            // delegate cleans up next, and super.onDestroy runs last.
            LearningApplication.getActivityRegistry().unregister(this);
            this.activityEvents.onDestroy();
            super.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3387, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3387, new Class[0], Void.TYPE);
        } else {
            // The delegate gets the first chance at the back press; the default activity handling
            // runs only when it returns false.
            boolean handled = this.activityEvents.onBackPressed();
            if(!handled) {
                super.onBackPressed();
            }

        }
    }

    @Override
    public void onStop() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3388, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3388, new Class[0], Void.TYPE);
        } else {
            // The delegate stops before super.onStop, the reverse of onStart. onPause below calls
            // super first instead.
            this.activityEvents.onStop();
            super.onStop();
        }
    }

    @Override
    public void onPause() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3389, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3389, new Class[0], Void.TYPE);
        } else {
            super.onPause();
            this.activityEvents.onPause();
        }
    }

    @Override
    public void onPostResume() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3390, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3390, new Class[0], Void.TYPE);
        } else {
            super.onPostResume();
            this.activityEvents.onPostResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 3391, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 3391, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else {
            // super is not called, so permission results reach only the delegate. The same holds
            // for onNewIntent, onUserLeaveHint, onTrimMemory and onLowMemory below.
            this.activityEvents.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 3392, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 3392, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            // The result is consumed by the delegate when it returns true; otherwise it falls
            // through to the activity's own handling.
            boolean handle = this.activityEvents.onActivityResult(requestCode, resultCode, data);
            if(!handle) {
                super.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if(PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 3393, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 3393, new Class[]{Intent.class}, Void.TYPE);
        } else {
            this.activityEvents.onNewIntent(intent);
        }
    }

    @Override
    public void onUserLeaveHint() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3394, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3394, new Class[0], Void.TYPE);
        } else {
            this.activityEvents.onUserLeaveHint();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if(PatchProxy.isSupport(new Object[]{Integer.valueOf(level)}, this, changeQuickRedirect, false, 3395, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(level)}, this, changeQuickRedirect, false, 3395, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.activityEvents.onTrimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3396, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3396, new Class[0], Void.TYPE);
        } else {
            this.activityEvents.onLowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(PatchProxy.isSupport(new Object[]{newConfig}, this, changeQuickRedirect, false, 3397, new Class[]{Configuration.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newConfig}, this, changeQuickRedirect, false, 3397, new Class[]{Configuration.class}, Void.TYPE);
        } else {
            // The activity applies the new configuration before the delegate is told.
            super.onConfigurationChanged(newConfig);
            this.activityEvents.onConfigurationChanged(newConfig);
        }
    }
}
