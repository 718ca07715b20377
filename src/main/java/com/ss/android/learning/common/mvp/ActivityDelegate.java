/*
 * Drives a view object of type T for an activity or fragment host. The host calls attachActivity,
 * then either decorateView to bind T to a view it already has or getView to let T supply or
 * inflate its own. Finally it calls onDestroy, which releases T and sets it to null. If
 * decorateView or getView is called after that, T is created again. The remaining lifecycle
 * callbacks are empty hooks.
 */
package com.ss.android.learning.common.mvp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.bytedance.performance.doctorx.leakcanary.LeakWatcher;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.messagebus.MessageBus;

import java.lang.ref.WeakReference;

public abstract class ActivityDelegate<T extends BaseMvpView> implements IFragmentLifecycle {

    /**
     * 为false时宿主不再分发生命周期回调
     */
    protected boolean enabled = true;

    protected WeakReference<Activity> activityRef;
    protected T delegate;

    protected MessageBus messageBus;

    /**
     * 在onDestroy时释放
     */

    protected ResourceHolder disposables = new ResourceHolder();

    public ActivityDelegate() {
        // This runs while the superclass constructor executes. An overriding getDelegateClass
        // therefore must not read the subclass's own instance fields, which are still unset.
        createDelegate();
    }

    @Override
    public boolean isVisible() {
        return enabled;
    }

    public abstract Class<T> getDelegateClass();

    public void createDelegate() {
        try {
            // Class.newInstance needs an accessible no-argument constructor on T. Either failure
            // is rethrown as an unchecked RuntimeException.
            delegate = getDelegateClass().newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("create IDelegate error");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error");
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public void onViewBound() {

    }

    /**
     * The order is deliberate. Resources and T are released and the bus is unregistered before
     * both objects go to the leak watcher. delegate is nulled last, so a later decorateView or
     * getView builds a fresh T.
     */
    public void releaseDelegate() {
        disposables.release();
        delegate.release();
        if(messageBus != null)
            messageBus.unregister(this);
        LeakWatcher leakWatcher = LearningApplication.initVersionAndChannel().getLeakCanaryHelper();
        if(leakWatcher != null) {
            leakWatcher.watch(delegate);
            leakWatcher.watch(this);
        }
        delegate = null;
    }

    @Override
    public void attachActivity(Activity activity, MessageBus eventEmitter) {
        this.activityRef = new WeakReference<>(activity);
        this.messageBus = eventEmitter;
        // A null bus is allowed; registration is skipped and releaseDelegate skips unregistering.
        if(messageBus != null)
            messageBus.register(this);
    }

    @Override
    public View decorateView(View rootView) {
        if(delegate == null) {
            createDelegate();
        }
        // A ViewStub gets the layout from delegate.getRootLayoutId() and is inflated. Binding happens in the
        // inflate listener, which clears itself after the first inflate. The inflated view is
        // returned instead of the stub.
        if (rootView instanceof ViewStub) {
            final ViewStub viewStub = (ViewStub) rootView;
            viewStub.setLayoutResource(delegate.getRootLayoutId());
            viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    // ViewStub.inflate calls this listener synchronously, so binding is complete
                    // before decorateView returns the inflated view.
                    bindView(inflated);
                    viewStub.setOnInflateListener(null);
                }
            });
            rootView = viewStub.inflate();
        } else {
            bindView(rootView);
        }
        return rootView;
    }

    @Override
    public View getView() {
        if(delegate == null) {
            createDelegate();
        }
        T delegate2 = this.delegate;
        View rootView = delegate2.getRootView();
        // An existing root from getRootView() is reused. Otherwise the layout is inflated with no parent.
        // Unlike bindView, this path does not call onViewBound. activityRef must already hold a
        // live activity.
        if(rootView == null) {
            rootView = activityRef.get().getLayoutInflater().inflate(delegate2.getRootLayoutId(), null, false);
            delegate2.onBind(rootView);
            delegate2.bindView();
        }
        return rootView;
    }

    /**
     * decorateView uses this path, so onViewBound always runs after T has its root view and has
     * bound its widgets.
     */
    public void bindView(View rootView) {
        delegate.onBind(rootView);
        delegate.bindView();
        onViewBound();
    }

    /**
     * This needs attachActivity first and a live activity, because activityRef.get() returns null
     * once the activity has been collected.
     */
    public Resources getResources2() {
        return activityRef.get().getResources();
    }

    public String getString2(int resId) {
        return getResources2().getString(resId);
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
    public boolean isReady() {
        // Returning true makes FragmentPresenter call decorateView with the view found under this
        // delegate's view id.
        return true;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        releaseDelegate();
    }

    public void onDestroyView() {

    }
}
