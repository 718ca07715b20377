/*
 * A fragment-attachable lifecycle delegate with no typed view object. attachFragment keeps a weak
 * reference to the fragment and attaches to the fragment's activity through
 * AbstractLifecycleDelegate. The fragment-only callbacks are empty hooks.
 */
package com.ss.android.learning.common.mvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.messagebus.MessageBus;

import java.lang.ref.WeakReference;

public class SimpleFragmentDelegate extends AbstractLifecycleDelegate implements IMvpFragment {
    /**
     * The log tag is the simple name of AbstractFragmentDelegate, not this class's own name.
     */
    public static final String TAG = AbstractFragmentDelegate.class.getSimpleName();

    protected WeakReference<Fragment> fragmentRef;

    @Override
    public void attachFragment(Fragment fragment, MessageBus eventEmitter) {
        this.fragmentRef = new WeakReference<>(fragment);
        super.attachActivity(fragment.getActivity(), eventEmitter);
    }

    @Override
    public void onLoad() {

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
}
