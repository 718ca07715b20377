/*
 * A fragment presenter that passes its own lifecycle on to attached IMvpFragment delegates, each
 * paired with a view id in the fragment's layout. addDelegate attaches a delegate to this fragment
 * and to the current message bus, so bindMessageBus must come first if delegates need the bus.
 * onCreate binds each enabled delegate to its view, or lets it build its own, and then forwards
 * onCreate. Later callbacks reach only delegates whose isVisible is true, in the order they were
 * added. onDestroy tears everything down and drops the delegate map.
 */
package com.ss.android.learning.common.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.bytedance.performance.doctorx.leakcanary.LeakWatcher;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.messagebus.MessageBus;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FragmentPresenter<T extends com.kymjs.themvp.view.IDelegate> extends com.kymjs.themvp.presenter.FragmentPresenter<T> {
    protected MessageBus messageBus;

    /**
     * 在onDestroy时释放
     */
    protected ResourceHolder disposables = new ResourceHolder();

    /**
     * This is set at the end of onCreate. From then on, addDelegate binds a new delegate at once
     * instead of leaving it to onCreate.
     */
    protected boolean created = false;

    // 委托给当前Fragment处理的页面相关的逻辑，以及各自绑定的viewId
    private Map<IMvpFragment, Integer> delegates = new LinkedHashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onLoad fires each time super builds the fragment view, which can happen again after
        // onDestroyView.
        initDelegates();
        return view;
    }

    public void initDelegates() {
        // A LinkedHashMap keeps insertion order, so delegates load, bind and get callbacks in the
        // order addDelegate was called.
        for(Map.Entry<IMvpFragment, Integer> entry : delegates.entrySet()) {
            IMvpFragment delegate = entry.getKey();
            if(delegate.isVisible()) {
                delegate.onLoad();
            }
        }
    }

    public void bindMessageBus(MessageBus eventEmitter) {
        this.messageBus = eventEmitter;
        if(messageBus != null)
            messageBus.register(this);

    }

    public void addDelegate(IMvpFragment delegate, int viewId) {
        if(delegate == null) {
            return;
        }
        // A delegate is attached before it is stored. Adding the same delegate again re-attaches
        // it and replaces its view id, because put overwrites the value for an existing key.
        delegate.attachFragment(this, messageBus);
        delegates.put(delegate, viewId);
        if(created) { // onCreate之后添加的需要立即绑定
            bindDelegate(delegate);
        }
    }

    @Nullable
    public View getViewById(@IdRes int viewId) {
        // Returns null while viewDelegate or viewDelegate.getRootView() is null, for example before the view exists.
        if(viewDelegate != null && viewDelegate.getRootView() != null) {
            return viewDelegate.getRootView().findViewById(viewId);
        }
        return null;
    }

    public void bindDelegateView(IMvpFragment delegate, int viewId) {
        if(delegate.isReady()) { // 绑定Fragment自己的view
            // If viewId is not found under the root view, nothing is bound and no error is raised.
            View view = getViewById(viewId);
            if(view != null) {
                delegate.decorateView(view);
            }
        } else {
            // The returned view is discarded; a non-ready delegate is expected to place its own
            // view.
            delegate.getView();
        }
    }

    public void bindDelegate(IMvpFragment delegate) {
        // The delegate must already be in the map. For an unknown delegate, get returns null, and
        // unboxing that null to int throws NullPointerException.
        bindDelegateView(delegate, delegates.get(delegate));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map is set to null in onDestroy; this recreates it if onCreate runs again on the
        // same instance.
        ensureDelegates(savedInstanceState);
        for(Map.Entry<IMvpFragment, Integer> entry : delegates.entrySet()) {
            IMvpFragment delegate = entry.getKey();
            if(delegate.isVisible()) {
                bindDelegateView(delegate, entry.getValue());
                delegate.onCreate(savedInstanceState);
            }
        }
        created = true;
    }

    public void ensureDelegates(Bundle savedInstanceState) {
        if(delegates == null) {
            delegates = new LinkedHashMap<>();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for(IFragmentLifecycle delegate : delegates.keySet()) {
            if (delegate.isVisible())
                delegate.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for(IFragmentLifecycle delegate : delegates.keySet()) {
            if(delegate.isVisible())
                delegate.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for(IFragmentLifecycle delegate : delegates.keySet()) {
            if(delegate.isVisible())
                delegate.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for(IFragmentLifecycle delegate : delegates.keySet()) {
            if(delegate.isVisible())
                delegate.onStop();
        }
    }

    @Override
    public void onDestroy() {
        LeakWatcher leakWatcher = LearningApplication.initVersionAndChannel().getLeakCanaryHelper();
        if(leakWatcher != null) {
            // Both viewDelegate and this presenter are handed to the leak watcher before teardown starts.
            leakWatcher.watch(viewDelegate);
            leakWatcher.watch(this);
        }
        // A binding-based view delegate is disposed before the parent presenter's onDestroy runs.
        if(viewDelegate instanceof BaseBindingFragment) {
            ((BaseBindingFragment) viewDelegate).dispose();
        }
        super.onDestroy();
        disposables.release();
        if(messageBus != null)
            messageBus.unregister(this);
        // Delegates are destroyed only after this presenter's resources and bus registration have
        // been released.
        for(IMvpFragment delegate : delegates.keySet()) {
            if(delegate.isVisible()) {
                delegate.onDestroy();
            }
        }
        // While the map is null, setUserVisibleHint and onAttach skip dispatching to delegates,
        // and ensureDelegates builds a new map in the next onCreate.
        delegates = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive outside onCreate..onDestroy, for example after onDestroy has
        // cleared the map.
        if(delegates == null) {
            return;
        }
        for(IMvpFragment delegate : delegates.keySet()) {
            if(delegate.isVisible()) {
                delegate.setUserVisible(isVisibleToUser);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(delegates == null) {
            return;
        }
        for(IMvpFragment delegate : delegates.keySet()) {
            if(delegate.isVisible()) {
                delegate.attachContext(context);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Delegates are detached from the old view but stay in the map, so a later onCreateView
        // loads them again.
        for(IMvpFragment delegate : delegates.keySet()) {
            if(delegate.isVisible()) {
                delegate.detach();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for(Map.Entry<IMvpFragment, Integer> entry : delegates.entrySet()) {
            IFragmentLifecycle delegate = entry.getKey();
            if(delegate.isVisible()) {
                delegate.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
