/*
 * Base activity that creates a LifecycleComponent in onCreate and forwards each lifecycle callback
 * to it after the superclass has handled the event. Resume and pause also run app-wide hooks
 * before dispatching: the b_2 calls, cancelling the native push, and the reward and last-open-date
 * updates. Subclasses can swap the component by overriding createLifecycleDelegate, which is
 * called once per onCreate after super.onCreate has run.
 */
package com.ss.android.learning.common.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kymjs.themvp.view.IDelegate;
import com.ss.android.learning.common.activity.LifecycleComponent;
import com.ss.android.learning.common.mvp.ActivityPresenter;
import com.ss.android.learning.helpers.RewardHelper;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.NativePushScheduler;
import com.ss.android.newmedia.redbadge.b_2;

/**
 * 将 activity 生命周期分发给 LifecycleComponent 的页面基类
 */
public abstract class AbsActivity<T extends IDelegate> extends ActivityPresenter<T> {

    /**
     * Null until onCreate assigns it, so every other callback checks it before dispatching.
     */
    protected LifecycleComponent lifecycleDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleDelegate = createLifecycleDelegate();
        lifecycleDelegate.dispatchCreate();
    }

    /**
     * Overridable factory whose result is dispatched to straight away in onCreate without a null
     * check, so it must not return null.
     */
    @NonNull
    public LifecycleComponent createLifecycleDelegate() {
        return new LifecycleComponent();
    }

    /*------------- 下列代码为 activity 各个生命周期的 分发的代码 处理 -------------*/


    @Override
    public void onResume() {
        super.onResume();
        b_2 redDotEventBus = b_2.a(this);
        redDotEventBus.a();
        NativePushScheduler.cancelNativePush(this);

        RewardHelper.onAppOpen();

        // Dispatch runs after the app-wide hooks above, so the component is the last to see the
        // resume.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.dispatchResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2 redDotEventBus = b_2.a(this);
        redDotEventBus.b();

        DateUtils.updateLastOpenDate();
        RewardHelper.setAppInBackground(true);

        if (lifecycleDelegate != null) {
            lifecycleDelegate.dispatchPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.dispatchStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.dispatchStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.dispatchDestroy();
        }
    }
}
