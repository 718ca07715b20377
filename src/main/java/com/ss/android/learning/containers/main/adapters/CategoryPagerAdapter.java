/*
 * Pager adapter that builds one PageTemplate fragment per category and hands each its category and
 * the shared message bus. An optional factory may wrap or replace that fragment. setCategories
 * swaps the list and notifies the pager. The Disposable methods only keep a flag.
 */
package com.ss.android.learning.containers.main.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ss.android.learning.containers.main.fragment.PageTemplate;
import com.ss.android.learning.models.index.entities.CategoryEntity;
import com.ss.android.learning.utils.FunctionUtils;
import com.ss.android.messagebus.MessageBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter implements Disposable {
    protected List<CategoryEntity> categories;
    protected boolean disposed = false;
    protected MessageBus messageBus;
    protected FragmentManager fragmentManager;
    /**
     * Called with the prepared PageTemplate and its position, and returns the fragment actually
     * shown.
     */
    protected FunctionUtils.ItemComparator<PageTemplate, Integer, Fragment> fragmentFactory;

    public CategoryPagerAdapter(FragmentManager fm, MessageBus messageBus) {
        // Starts with an empty list, so the pager has zero pages until setCategories is called.
        this(fm, new ArrayList<>(), messageBus);
    }

    public CategoryPagerAdapter(FragmentManager fm, List<CategoryEntity> categories, MessageBus messageBus) {
        super(fm);
        this.categories = categories;
        this.fragmentManager = fm;
        this.messageBus = messageBus;
    }

    public void setFragmentFactory(FunctionUtils.ItemComparator<PageTemplate, Integer, Fragment> fragmentFactory) {
        this.fragmentFactory = fragmentFactory;
    }

    @Override
    public Fragment getItem(int position) {
        PageTemplate fragment = new PageTemplate();
        fragment.setCategory(categories.get(position));
        fragment.setMessageBus(messageBus);
        if(fragmentFactory != null) {
            // If the factory throws, the stack trace is printed and the unwrapped PageTemplate is
            // returned instead.
            try {
                return fragmentFactory.apply(fragment, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // A null category list counts as zero pages.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;
        if(categories != null) {
            CategoryEntity category = categories.get(position);
            // A null entry in the list gives a null title.
            title = category != null ? category.name : null;
        }
        return title;
    }

    public void setCategories(List<CategoryEntity> categories) {
        // The list is kept as given, not copied, so later changes by the caller appear after the
        // next notify.
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void dispose() {
        // Only sets the flag read by isDisposed. Repeated calls change nothing.
        if(!disposed) {
            disposed = true;
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try{
            // Any exception raised while the base class commits its pending fragment transaction
            // is printed and not rethrown.
            super.finishUpdate(container);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
