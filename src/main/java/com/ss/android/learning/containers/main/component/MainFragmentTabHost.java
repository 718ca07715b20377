/*
 * Extends the support tab host to tell a listener which tab fragment just came up and whether it
 * was new. Each check looks the fragment up by tab tag before the parent class acts, lets the
 * parent run, and looks again afterwards. A fragment that was missing before counts as created,
 * and one that was already present counts as attached. setup must run first, since it stores the
 * fragment manager that every lookup needs.
 */
package com.ss.android.learning.containers.main.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

/**
 * The main screen's tab host. Each tab's fragment is added under the tab's tag; the listener hears
 * when a tab's fragment is first created and when an existing one is attached again.
 */
public class MainFragmentTabHost extends FragmentTabHost {
    private FragmentManager fragmentManager;
    private FragmentTabHostListener fragmentTabHostListener;

    public interface FragmentTabHostListener {
        void onFragmentCreated(Fragment fragment, String tab);

        void onFragmentAttached(Fragment fragment, String tab);
    }

    public MainFragmentTabHost(Context context) {
        super(context);
    }

    public MainFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        // findFragmentByTab returns null until this is set.
        fragmentManager = manager;
    }

    public void setFragmentTabHostListener(FragmentTabHostListener listener) {
        fragmentTabHostListener = listener;
    }

    public Fragment findFragmentByTab(String tab) {
        return fragmentManager == null || tab == null ? null : fragmentManager.findFragmentByTag(tab);
    }

    @Override
    protected void onAttachedToWindow() {
        String tab = getCurrentTabTag();
        // Sampled before super, which may add the current tab's fragment.
        boolean created = findFragmentByTab(tab) == null;
        super.onAttachedToWindow();
        notifyFragment(tab, created);
    }

    @Override
    public void onTabChanged(String tabId) {
        boolean created = findFragmentByTab(tabId) == null;
        super.onTabChanged(tabId);
        // Changes made before the view is attached are not reported here; onAttachedToWindow
        // reports the current tab once it is attached.
        if (fragmentManager != null && isAttachedToWindow()) {
            // Runs the parent's pending transaction now, so the lookup in notifyFragment finds the
            // fragment it added or attached.
            fragmentManager.executePendingTransactions();
            notifyFragment(tabId, created);
        }
    }

    private void notifyFragment(String tab, boolean created) {
        Fragment fragment = findFragmentByTab(tab);
        if (fragment == null || fragmentTabHostListener == null) {
            // Nothing is reported when the tab has no fragment or no listener is set.
            return;
        }
        if (created) {
            fragmentTabHostListener.onFragmentCreated(fragment, tab);
        } else {
            fragmentTabHostListener.onFragmentAttached(fragment, tab);
        }
    }
}
