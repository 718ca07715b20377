/*
 * Lets an ActivityDelegate be attached by a fragment host. attachFragment keeps a weak reference
 * to the fragment and attaches through the parent with the fragment's current activity. The plain
 * activity attach only logs. The fragment callbacks of IMvpFragment are empty hooks.
 */
package com.ss.android.learning.common.mvp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.ss.android.messagebus.MessageBus;

import java.lang.ref.WeakReference;

public abstract class AbstractFragmentDelegate<T extends BaseMvpView> extends ActivityDelegate<T> implements IMvpFragment {
    public static final String TAG = "a";

    protected WeakReference<Fragment> fragmentRef;

    @Override
    public void attachFragment(Fragment fragment, MessageBus eventEmitter) {
        this.fragmentRef = new WeakReference<>(fragment);
        // This calls super directly because this class's own attachActivity only logs.
        // getActivity() returns null if the fragment is not attached yet.
        super.attachActivity(fragment.getActivity(), eventEmitter);
    }

    /**
     * 请不要调用此方法，应该使用 {@link AbstractFragmentDelegate#attachFragment(Fragment, MessageBus)}
     * @deprecated 用 {@link AbstractFragmentDelegate#attachFragment(Fragment, MessageBus)}
     */
    @Override
    @Deprecated
    public void attachActivity(Activity activity, MessageBus eventEmitter) {
        Log.e(TAG, "please use inject(Fragment fragment, MessageBus eventEmitter)");
    }

    @Override
    public void detach() {

    }
    @Override
    public void attachContext(Context context) {

    }

    @Override
    public void setUserVisible(boolean isUserVisible) {

    }

    @Override
    public void onLoad() {

    }
}
