/*
 * Extends the lifecycle contract with attaching a Context, or a host Fragment with a MessageBus.
 * It also adds detaching, setting user visibility and a load step.
 */
package com.ss.android.learning.common.mvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.messagebus.MessageBus;

public interface IMvpFragment extends IFragmentLifecycle {
    void detach();

    void attachContext(Context context);

    void attachFragment(Fragment f, MessageBus messageBus);

    void setUserVisible(boolean b);

    void onLoad();
}
