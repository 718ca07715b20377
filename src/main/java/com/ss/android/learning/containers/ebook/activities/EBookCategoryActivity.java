/*
 * Hosts the e-book category screen. onCreate reads the "gd_ext_json" extra and hands it to a new
 * EBookCategoryPresenter as the category. It registers that presenter through addFragment, then
 * asks it to load categories into viewDelegate. initComponents builds an ImpressionPresenter keyed
 * "feed" and registers it the same way; getFeedConfig exposes it. Methods that open with a
 * PatchProxy.isSupport check return PatchProxy.accessDispatch's result instead of running their
 * own body when that check passes.
 */
package com.ss.android.learning.containers.ebook.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.ebook.category.EBookCategoryView;
import com.ss.android.learning.containers.ebook.presenter.EBookCategoryPresenter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;

@RouteUri({"//eBookCategory"})
public final class EBookCategoryActivity extends CommonActivity<EBookCategoryView> {

    public static ChangeQuickRedirect redirect;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{name, context, attrs}, this, redirect, false, 3290, new Class[]{String.class, Context.class, AttributeSet.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{name, context, attrs}, this, redirect, false, 3290, new Class[]{String.class, Context.class, AttributeSet.class}, View.class);
        }
        // The activity is locked through setLocked before the superclass builds the view.
        setLocked(true);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public Class<EBookCategoryView> getViewClass() {
        return EBookCategoryView.class;
    }

    // getStringExtra gives null when the intent has no "gd_ext_json" string, and that null is
    // passed to setCategory unchanged.
    private String extJson;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, redirect, false, 3291, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, redirect, false, 3291, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        extJson = getIntent().getStringExtra("gd_ext_json");
        categoryModel = EBookCategoryPresenter.create();
        categoryModel.setCategory(extJson);
        // The presenter is created and registered after super.onCreate, and loadCategories uses
        // component only after that call.
        addFragment(categoryModel, 0);

        // initListeners only returns categoryModel, so this is the same presenter that was just
        // added.
        initListeners().loadCategories(viewDelegate);
    }

    private EBookCategoryPresenter categoryModel;
    private ImpressionPresenter feedConfig;

    @Override public void initComponents(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, redirect, false, 3292, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, redirect, false, 3292, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.initComponents(savedInstanceState);
        // Impression settings for the feed list: list type 1 and key "feed". The same instance is
        // later handed out by getFeedConfig.
        feedConfig = new ImpressionPresenter.Builder()
                .setListType(1)
                .setKeyName("feed")
                .build();
        addFragment(feedConfig, 0);
    }

    // Returns the presenter created in onCreate, or null before onCreate has run.
    public EBookCategoryPresenter initListeners() {
        return categoryModel;
    }

    public ImpressionPresenter getFeedConfig() {
        return feedConfig;
    }
}
