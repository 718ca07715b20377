/*
 * Base for lifecycle delegates that have no typed view object. attachActivity stores the message
 * bus and a weak activity reference, then registers with the bus. onDestroy runs release, which
 * frees held resources, unregisters from the bus and hands this object to the application's leak
 * watcher. decorateView and getView only run the initView hook, and isReady returns false, so
 * FragmentPresenter takes the getView path for these delegates. The enabled flag is also what
 * isVisible reports, so disabling a delegate stops the host from forwarding lifecycle calls to it.
 */
package com.ss.android.learning.common.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.performance.doctorx.leakcanary.LeakWatcher;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.messagebus.MessageBus;

import java.lang.ref.WeakReference;

public abstract class AbstractLifecycleDelegate implements IFragmentLifecycle {
    protected MessageBus messageBus;

    protected WeakReference<Activity> activityRef;

    /**
     * 为false时宿主不再分发生命周期回调
     */
    protected boolean enabled = true;

    /**
     * 在onDestroy时释放
     */
    protected ResourceHolder disposables = new ResourceHolder();

    @Override
    public void attachActivity(Activity activity, MessageBus eventEmitter) {
        this.messageBus = eventEmitter;
        this.activityRef = new WeakReference<>(activity);
        // A null bus is accepted; the delegate then receives no bus events and release skips
        // unregistering.
        if(messageBus != null)
            messageBus.register(this);
    }

    @Override
    public View decorateView(View rootView) {
        initView();
        // Returns null because no view is produced; FragmentPresenter ignores the return value of
        // both decorateView and getView.
        return null;
    }

    public void initView() {

    }

    @Override
    public View getView() {
        initView();
        return null;
    }

    @Override
    public boolean isVisible() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    public void release() {
        disposables.release();
        if(messageBus != null)
            messageBus.unregister(this);
        // The leak watcher may be absent, so it is only used when non-null.
        LeakWatcher leakWatcher = LearningApplication.initVersionAndChannel().getLeakCanaryHelper();
        if(leakWatcher != null) {
            leakWatcher.watch(this);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        release();
    }
}
