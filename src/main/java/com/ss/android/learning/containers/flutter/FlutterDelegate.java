/*
 * Hosts a Flutter view for one activity and acts as that activity's plugin registry. onCreate
 * builds the view, set it as the activity's content and attaches it to the bridge manager;
 * onDestroy detaches it and then destroys it. The view comes from the factory, or else is built on
 * the factory's native view. One map, shared by registrarFor, hasPlugin and
 * valuePublishedByPlugin, holds plugin keys and what they published. The other lifecycle callbacks
 * are empty, and the boolean ones return false to report the event as unhandled.
 */
package com.ss.android.learning.containers.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.flutterbridge.FlutterBridgeManager;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a Flutter screen for its activity: makes the FlutterView (from the activity's ViewFactory
 * when it gives one), shows it, opens the bridge channel on it and keeps the plugins registered
 * with the activity. Events the Dart side would take (back, results) are not handled here, so the
 * activity handles them itself.
 */
public class FlutterDelegate implements FlutterActivityEvents, FlutterView.Provider, PluginRegistry {

    /**
     * Lets the activity supply the view; getFlutterNativeView is consulted only when
     * createFlutterView returns null.
     */
    public interface ViewFactory {
        FlutterView createFlutterView(Context context);

        FlutterNativeView getFlutterNativeView();
    }

    private final Activity activity;
    private final ViewFactory viewFactory;
    /**
     * Maps each registered key to the value its plugin published, or to null when it has published
     * nothing.
     */
    private final Map<String, Object> publishedValues = new HashMap<>();
    /**
     * Null until onCreate runs.
     */
    private FlutterView flutterView;

    public FlutterDelegate(Activity activity, ViewFactory viewFactory) {
        this.activity = activity;
        this.viewFactory = viewFactory;
    }

    @Override
    public FlutterView getFlutterView() {
        return flutterView;
    }

    @Override
    public Registrar registrarFor(final String pluginKey) {
        // Stores the key with null at once, so hasPlugin reports true before anything is
        // published; registering the same key again resets its value to null.
        publishedValues.put(pluginKey, null);
        return new Registrar() {
            @Override
            public Registrar publish(Object value) {
                publishedValues.put(pluginKey, value);
                return this;
            }
        };
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return publishedValues.containsKey(pluginKey);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T valuePublishedByPlugin(String pluginKey) {
        // The cast is unchecked, so the caller's T must match what was published or the
        // ClassCastException surfaces where the caller uses the value. Returns null for unknown
        // keys and for registered keys with no value.
        return (T) publishedValues.get(pluginKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        flutterView = viewFactory.createFlutterView(activity);
        if (flutterView == null) {
            flutterView = new FlutterView(activity, null, viewFactory.getFlutterNativeView());
        }
        activity.setContentView(flutterView);
        FlutterBridgeManager.getInstance().attach(flutterView);
    }

    @Override
    public void onDestroy() {
        // Covers onDestroy when onCreate never built a view.
        if (flutterView != null) {
            // Reverses onCreate: the bridge lets go of the view before the view is destroyed.
            FlutterBridgeManager.getInstance().detach(flutterView);
            flutterView.destroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false tells the activity the press was not consumed, so its own back handling
        // runs.
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
