/*
 * Feeds a view pager from a caller-supplied fragment list, but reports exactly one page with one
 * fixed title, so only the fragment at index 0 is shown. Its Disposable side keeps only a flag:
 * dispose sets it and isDisposed reads it.
 */
package com.ss.android.learning.containers.subscribe.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SubscribePagerAdapter extends FragmentStatePagerAdapter implements Disposable {
    public static ChangeQuickRedirect redirect;
    protected boolean disposed = false;
    private List<Fragment> fragments;

    public SubscribePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself rather than a copy, so the list must hold at least one
        // fragment when the pager asks for page 0.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, redirect, false, 4805, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, redirect, false, 4805, new Class[]{Integer.TYPE}, Fragment.class);
        }
        return fragments.get(position);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array has a single entry, so only position 0 is valid, which matches getCount.
        return new String[]{"已购"}[position];
    }

    @Override
    public int getCount() {
        return 1;
    }
}
