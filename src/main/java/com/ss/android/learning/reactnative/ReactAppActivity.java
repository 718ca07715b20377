/*
 * Hosts one React Native module inside a common activity. onCreate reads the module name from the
 * intent and builds launch options from common properties, the status bar and title bar heights,
 * and the remaining intent extras. It then hands these to a ReactDelegate, which it adds as a
 * lifecycle delegate and to which it forwards new intents and permission results. The activity
 * sits on the message bus from onCreate until onDestroy. Audio bar events update the bar and gate
 * back presses, and a componentDidLoadContent event clears the loading state that is shown at
 * start.
 */
package com.ss.android.learning.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.WindowManager;

import com.bytedance.router.annotation.RouteUri;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.components.webview.event.AudioBarConfigEvent;
import com.ss.android.learning.components.webview.event.ReactComponentLoadEvent;
import com.ss.android.learning.utils.ScreenUtils;
import com.ss.android.learning.utils.WindowUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

@RouteUri
public class ReactAppActivity extends CommonActivity<ReactAppPresenter> implements DefaultHardwareBackBtnHandler {
    protected ReactDelegate reactDelegate;
    /**
     * Set from AudioBarConfigEvent; while false, isBackPressEnabled returns false whatever the
     * base class says.
     */
    protected boolean audioBarVisible = true;
    /**
     * Starts true, so the loading state is shown until the component reports that its content has
     * loaded.
     */
    private boolean showLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration the two @Subscriber methods get no events; it is paired with
        // the unregister in onDestroy.
        BusProvider.register(this);
        applyStatusBarStyle(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent intent = getIntent();
        String moduleName = intent.getStringExtra("module_name");
        ReactRootView view = (ReactRootView) findViewById(R.id.react_native_root);
        Bundle launchOptions = new Bundle();
        ReactBundleHelper.addCommonProperties(launchOptions);
        launchOptions.putFloat("__STATUS_BAR_HEIGHT__", ScreenUtils.getStatusBarHeight
                ((Context) this));
        launchOptions.putFloat("__HEADER_HEIGHT__",
                getResources().getDimension(R.dimen.title_bar_height));

        // module_name is removed here so it is not among the extras passed to mergeExtras; a
        // missing extras bundle skips the removal.
        Bundle extras = intent.getExtras();
        if (extras != null)
            extras.remove("module_name");
        ReactBundleHelper.mergeExtras(launchOptions, extras);

        reactDelegate = new ReactDelegate(view, moduleName, launchOptions);
        addLifecycleDelegate(reactDelegate, 0);
        // Applies the starting showLoading value, true unless changed before this point.
        viewDelegate.getLoadingState().setLoading(isShowLoading());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    protected Class<ReactAppPresenter> getViewClass() {
        return ReactAppPresenter.class;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when the JS side does not handle a back press; it goes straight
        // to the base activity's back handling.
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        reactDelegate.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        reactDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void applyStatusBarStyle(boolean enabled) {
        // The base style is applied only when the WindowUtils call returns true, so a failed mode
        // change leaves the base style untouched.
        if (enabled) {
            if (WindowUtils.applyStatusBarMode(this, false)) {
                super.applyStatusBarStyle(true);
            }
        } else {
            if (WindowUtils.clearStatusBarMode(this, true)) {
                super.applyStatusBarStyle(false);
            }
        }
    }

    @Override
    protected boolean isBackPressEnabled() {
        return audioBarVisible && super.isBackPressEnabled();
    }

    @Subscriber
    public void onAudioBarConfig(AudioBarConfigEvent event) {
        // A null visibility keeps the current value, and a style of 0 keeps the current style.
        if (event.getVisible() != null)
            audioBarVisible = event.getVisible();
        if (event.getStyle() != 0)
            audioBarStyle = event.getStyle();
        // Both refreshes run after both fields are updated, so the bar and the content layout
        // reflect the new visibility and style together.
        refreshAudioBar();
        refreshContentLayout();
    }

    @Subscriber
    public void onReactComponentDidLoad(ReactComponentLoadEvent event) {
        // Only componentDidLoadContent hides the loading state; other event names are ignored.
        if (event.getEventName().equals("componentDidLoadContent")) {
            setShowLoading(false);
            viewDelegate.getLoadingState().setLoading(isShowLoading());
        }
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
