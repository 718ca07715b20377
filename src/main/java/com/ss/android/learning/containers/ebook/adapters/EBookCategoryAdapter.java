/*
 * Feeds the e-book category ViewPager: each position maps to one EBookCategoryEntity from the
 * constructor's list. getItem makes a new EBookPageFragment for that entity, and getPageTitle
 * shows its labelName. As a FragmentStatePagerAdapter it lets off-screen pages be destroyed with
 * their state saved, so getItem can be called again for the same position.
 */
package com.ss.android.learning.containers.ebook.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.containers.ebook.activities.EBookPageFragment;
import com.ss.android.learning.models.ebook.EBookDataManager;
import com.ss.android.learning.models.ebook.models.EBookCategoryEntity;

import java.util.List;

/**
 * desc: 精品课合集Activity的ViewPage内容Adapter
 */
public final class EBookCategoryAdapter extends FragmentStatePagerAdapter {

    public static ChangeQuickRedirect redirect;

    /**
     * Holds the very list passed to the constructor; no copy is made.
     */
    private List<EBookCategoryEntity> categories;
    private final EBookDataManager dataManager = ServiceLocator.getInstance().getService(EBookDataManager.class);

    public EBookCategoryAdapter(@NonNull FragmentManager fm, @NonNull List<EBookCategoryEntity> items) {
        super(fm);
        categories = items;
        // Each new adapter instance clears EBookDataManager's caches before any page is created.
        dataManager.clearCaches();
    }

    @Override public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, redirect, false, 3294, new Class[]{int.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, redirect, false, 3294, new Class[]{int.class}, Fragment.class);
        }
        EBookPageFragment f = new EBookPageFragment();
        // setCategory also writes the entity into the page's arguments, which lets a page the
        // pager restores recover it.
        f.setCategory(categories.get(position));
        return f;
    }

    @Override public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 3295, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 3295, new Class[0], int.class);
        }
        // A null list gives a pager with no pages.
        return categories != null? categories.size() : 0;
    }

    @Override public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, redirect, false, 3297, new Class[]{int.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, redirect, false, 3297, new Class[]{int.class}, CharSequence.class);
        }
        // A null list yields a null title, and a null entry at the position yields an empty title
        // instead of failing on labelName.
        if (categories == null) return null;
        EBookCategoryEntity item = categories.get(position);
        return item != null ? item.labelName : "";
    }

    public EBookCategoryEntity getCategoryAt(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, redirect, false, 3298, new Class[]{int.class}, EBookCategoryEntity.class)) {
            return (EBookCategoryEntity) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, redirect, false, 3298, new Class[]{int.class}, EBookCategoryEntity.class);
        }
        // Bounds check: with 3 categories, positions 0 to 2 return entries, while -1 or 3 return
        // null.
        if (position < 0 || position > categories.size()-1) {
            return null;
        }
        return categories.get(position);
    }

}
