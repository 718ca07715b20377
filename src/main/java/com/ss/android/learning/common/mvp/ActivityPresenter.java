/*
 * Base activity presenter that hosts two kinds of child presenters. Fragments are placed into
 * containers through fragment transactions; components (IFragmentLifecycle) are kept in an
 * insertion-ordered map with their container id. Both kinds get the activity's MessageBus, on
 * which the activity registers itself at construction. Components bound before onCreate are
 * attached and created inside onCreate, and ones bound afterwards are attached at once. Each
 * lifecycle callback runs the superclass first, then forwards to the visible components in binding
 * order. onDestroy finally clears the map to null.
 */
package com.ss.android.learning.common.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.bytedance.performance.doctorx.leakcanary.LeakWatcher;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.messagebus.MessageBus;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ActivityPresenter<T extends com.kymjs.themvp.view.IDelegate> extends com.kymjs.themvp.presenter.ActivityPresenter<T> {

    protected ResourceHolder resourceHolder = new ResourceHolder();
    /**
     * Becomes true at the end of onCreate; bindComponent reads it to decide whether to attach a
     * component's view immediately.
     */
    protected boolean created = false;
    /**
     * Insertion order sets callback order. Binding the same component again only updates its
     * container id and keeps its place.
     */
    private Map<IFragmentLifecycle, Integer> componentViewIds = new LinkedHashMap<>(); //fragment与container的绑定关系
    protected MessageBus messageBus = new MessageBus();

    public ActivityPresenter() {
        // Registered here and unregistered in onDestroy, so the activity is on the bus for its
        // whole lifetime.
        messageBus.register(this);
    }

    public void addFragment(FragmentPresenter contentPresenter, int containerResId) {
        if (contentPresenter == null) {
            return;
        }
        contentPresenter.bindMessageBus(messageBus);
        // A container id of zero or less only shares the bus and places nothing. replace removes
        // any fragment already in that container, and commit only schedules the change.
        if (containerResId > 0) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(containerResId, contentPresenter);
            fragmentTransaction.commit();
        }
    }

    /**
     * A delegate is added as a component of the page (bindComponent).
     */
    public void addFragment(IFragmentLifecycle componentPresenter, int containerResId) {
        bindComponent(componentPresenter, containerResId);
    }

    public void bindComponent(IFragmentLifecycle componentPresenter, int containerResId){
        if(componentPresenter == null) {
            return;
        }
        // The component gets the activity and bus before any view work can reach it.
        componentPresenter.attachActivity(this, messageBus);
        componentViewIds.put(componentPresenter, containerResId);

        if (created) {           //已经走过创建了，attach到activity的view树上
            reattachComponent(componentPresenter);
        }
    }

    public void attachComponentView(IFragmentLifecycle componentPresenter, int containerId){
        // A ready component decorates the container found by id, and nothing happens if no such
        // view exists. A component that is not ready only has getView() called, and the container
        // id is ignored in that case.
        if(componentPresenter.isReady()) {
            View container = this.findViewById(containerId);
            if (container != null) {
                componentPresenter.decorateView(container);
            }
        }else{
            componentPresenter.getView();
        }
    }

    public void reattachComponent(IFragmentLifecycle componentPresenter){
        // The component must already be bound, since a missing entry would unbox null.
        attachComponentView(componentPresenter, componentViewIds.get(componentPresenter));
    }

    @Override
    public void onCreate(Bundle state) {
        if (messageBus == null) {
            messageBus = new MessageBus();
        }
        super.onCreate(state);
        // initComponents is the hook where subclasses can bind components. Anything bound there is
        // attached and created by the loop below.
        initComponents(state);
        for (Map.Entry<IFragmentLifecycle, Integer> entry : componentViewIds.entrySet()) {
            IFragmentLifecycle componentPresenter = entry.getKey();
            // Invisible components are skipped here and are not revisited by this class when they
            // later become visible.
            if (componentPresenter.isVisible()) {
                attachComponentView(componentPresenter, entry.getValue());
                componentPresenter.onCreate(state);
            }
        }
        // Set after the loop, so components bound during initComponents are not attached a second
        // time through bindComponent.
        created = true;
    }

    public void initComponents(Bundle state){
        if(componentViewIds == null){
            componentViewIds = new LinkedHashMap<>();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (IFragmentLifecycle componentPresenter : componentViewIds.keySet()) {
            if (componentPresenter.isVisible()) {
                componentPresenter.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (IFragmentLifecycle componentPresenter : componentViewIds.keySet()) {
            if (componentPresenter.isVisible()) {
                componentPresenter.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (IFragmentLifecycle componentPresenter : componentViewIds.keySet()) {
            if (componentPresenter.isVisible()) {
                componentPresenter.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (IFragmentLifecycle componentPresenter : componentViewIds.keySet()) {
            if (componentPresenter.isVisible()) {
                componentPresenter.onStop();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        for (IFragmentLifecycle componentPresenter : componentViewIds.keySet()) {
            if (componentPresenter.isVisible()) {
                componentPresenter.onRestart();
            }
        }
    }

    @Override
    public void onDestroy() {

      // The view delegate is handed to the leak watcher before it is torn down.
      final LeakWatcher mLeakWatcher = LearningApplication.initVersionAndChannel().getLeakCanaryHelper();
        if (mLeakWatcher != null) {
            mLeakWatcher.watch(viewDelegate);
        }

        if (viewDelegate instanceof BaseBindingFragment) {
            ((BaseBindingFragment) (viewDelegate)).dispose();
        }
        if (viewDelegate instanceof Disposable) {
            ((Disposable) (viewDelegate)).dispose(); //反注册订阅事件
        }
        // Order: superclass teardown, release held resources, leave the bus, destroy visible
        // components, then drop the map.
        super.onDestroy();
        resourceHolder.release();
        messageBus.unregister(this);
        for (IFragmentLifecycle componentPresenter : componentViewIds.keySet()) {
            if (componentPresenter.isVisible()) {
                componentPresenter.onDestroy();
            }
        }
        componentViewIds = null;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (Map.Entry<IFragmentLifecycle, Integer> entry : componentViewIds.entrySet()) {
            IFragmentLifecycle componentPresenter = entry.getKey();
            if (componentPresenter.isVisible()) {
                // Views are re-attached before the saved state is passed on, so a component can
                // restore into its attached view.
                attachComponentView(componentPresenter, entry.getValue());
                componentPresenter.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every visible component receives every result, whatever the request code; each must
        // filter by the codes it owns.
        for (Map.Entry<IFragmentLifecycle, Integer> entry : componentViewIds.entrySet()) {
            IFragmentLifecycle fragment = entry.getKey();
            if (fragment.isVisible()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
