/*
 * Supplies a two-page pager: position 0 builds a new PurchasedFragment, position 1 a new
 * DownloadedFragment, titled 订阅 and 下载. Each new fragment gets the shared MessageBus when one is
 * set, then may be swapped by an optional decorator. If the decorator throws, the undecorated
 * fragment is used. Disposal only flips a flag.
 */
package com.ss.android.learning.containers.bought.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ss.android.learning.containers.bought.activities.DownloadedFragment;
import com.ss.android.learning.containers.bought.activities.PurchasedFragment;
import com.ss.android.learning.utils.BiMapper;
import com.ss.android.messagebus.MessageBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BoughtPagerAdapter extends FragmentStatePagerAdapter implements Disposable {
    private MessageBus messageBus;
    protected boolean disposed = false;

    /**
     * Receives the new fragment and its position and returns the fragment to show; when null,
     * fragments are used as built.
     */
    private BiMapper.BiMapperFunction<Fragment, Integer, Fragment> fragmentDecorator;

    private List<Fragment> fragments;

    public BoughtPagerAdapter(FragmentManager fm,List<Fragment> fragmentItem) {
        super(fm);
        fragments = fragmentItem;
    }
    public BoughtPagerAdapter(FragmentManager fm) {
        this(fm,new ArrayList<Fragment>());
    }


    /**
     * Only fragments built after this call receive the bus.
     */
    public void setMessageBus(MessageBus messageBus) {
        this.messageBus = messageBus;
    }

    @Override
    public Fragment a(int position) {

        Fragment fragment = null;

        switch (position) {
            case 0: {
                PurchasedFragment bFragment = new PurchasedFragment();
                if (messageBus != null){
                    bFragment.setMessageBus(messageBus);
                }

                if (fragmentDecorator == null){
                    fragment = bFragment;
                } else {
                    try {
                        // A throwing decorator has its stack trace printed, and the page falls
                        // back to the plain fragment.
                        fragment = fragmentDecorator.apply(bFragment,position);
                    } catch (Exception e){
                        e.printStackTrace();
                        fragment = bFragment;
                    }
                }

                break;
            }
            case 1: {
                DownloadedFragment bFragment = new DownloadedFragment();
                if (messageBus != null){
                    bFragment.setMessageBus(messageBus);
                }

                if (fragmentDecorator == null){
                    fragment = bFragment;
                } else {
                    try {
                        fragment = fragmentDecorator.apply(bFragment,position);
                    } catch (Exception e){
                        e.printStackTrace();
                        fragment = bFragment;
                    }
                }
                break;
            }
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void dispose() {
        if (!disposed){
            disposed = true;
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    public void setFragmentDecorator(BiMapper.BiMapperFunction<Fragment, Integer, Fragment> callback) {
        fragmentDecorator = callback;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // An index outside 0 and 1 throws ArrayIndexOutOfBoundsException.
        String[] pageNames = new String[]{"订阅","下载"};
        return pageNames[position];
    }
}
