/*
 * Hosts the course category screen, with CourseCategoryView as its view type. initComponents
 * creates a CourseCategoryPresenter, adds it with addFragment, links it to viewDelegate and
 * forwards any gd_ext_json extra to the view. onCreate then asks the presenter to load categories.
 * That load only happens if initComponents has set presenter by then; otherwise loadCategories
 * does nothing.
 */
package com.ss.android.learning.containers.labelcategory.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.containers.labelcategory.presenters.CourseCategoryPresenter;
import com.ss.android.learning.containers.labelcategory.views.CourseCategoryView;

@RouteUri({"//courseCategory"})
public final class CourseCategoryActivity extends BaseActivity<CourseCategoryView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private CourseCategoryPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a patch registered for this method, the call is dispatched to it
        // and the rest of the body is skipped. The same guard opens the other methods in these
        // classes.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3646, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3646, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base setup comes first. loadCategories returns quietly
        // if presenter is still null.
        loadCategories();
    }

    @Override
    public void initComponents(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3647, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3647, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.initComponents(savedInstanceState);
        presenter = CourseCategoryPresenter.create();
        addFragment(presenter, 0);

        // Without a view delegate the presenter is never given a view. Its loadCategories then
        // returns early on its null view check, so nothing loads.
        if (viewDelegate == null) return;
        viewDelegate.attachPresenter(presenter);

        String extJson = getIntent().getStringExtra("gd_ext_json");
        // An empty or absent extra leaves the adapter's extJson at its constructor default.
        if(!TextUtils.isEmpty(extJson)){
            viewDelegate.setExtJson(extJson);
        }
    }

    private void loadCategories() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3648, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3648, new Class[0], void.class);
            return;
        }
        if (presenter == null) return;
        presenter.loadCategories();
    }

    @Override
    public Class<CourseCategoryView> getViewClass() {
        return CourseCategoryView.class;
    }
}
