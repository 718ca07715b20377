/*
 * Shows one e-book category page inside the category pager. The adapter creates each page and
 * calls setCategory, which keeps the category in a field and in the fragment's arguments. Once the
 * view exists, the page binds that category into its EBookCategoryPageFragment view and then calls
 * restoreOrRefresh.
 */
package com.ss.android.learning.containers.ebook.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.fragments.AbsFragment;
import com.ss.android.learning.containers.ebook.category.EBookCategoryPageFragment;
import com.ss.android.learning.models.ebook.models.EBookCategoryEntity;

public class EBookPageFragment extends AbsFragment<EBookCategoryPageFragment> {

    public static ChangeQuickRedirect redirect;

    @Override
    public Class<EBookCategoryPageFragment> getViewClass() {
        return EBookCategoryPageFragment.class;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, redirect, false, 3293, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, redirect, false, 3293, new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The category is bound first, so restoreOrRefresh runs with it already set on the view.
        viewDelegate.bindCategory(getCategory());
        viewDelegate.restoreOrRefresh();
    }


    private EBookCategoryEntity category;

    public EBookCategoryEntity getCategory() {
        // A page the pager restores after the activity is recreated is not made by getItem, so its
        // category comes back from the arguments that setCategory saved.
        if (category == null && getArguments() != null) {
            category = (EBookCategoryEntity) getArguments().getSerializable("category");
        }
        return category;
    }

    /**
     * Must run before the fragment is attached, since Fragment.setArguments refuses new arguments
     * once the fragment is added and its state saved. The entity goes in as a Serializable under
     * "category", the key getCategory reads back.
     */
    public void setCategory(EBookCategoryEntity category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putSerializable("category", category);
        setArguments(arguments);
    }
}
