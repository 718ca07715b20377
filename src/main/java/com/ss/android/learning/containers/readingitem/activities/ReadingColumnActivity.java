/*
 * Shows a titled reading-column screen whose list comes from a ReadingItemListPresenter fragment
 * built from the launching intent's extras. initComponents creates an impression tracker and the
 * list presenter, links them, and adds both as fragments. onCreate then sets a header title on the
 * view delegate. The presenter reports its state through a ReadingItemCallback, which switches the
 * delegate's loading indicator and cover.
 */
package com.ss.android.learning.containers.readingitem.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.readingitem.callbacks.ReadingItemCallback;
import com.ss.android.learning.containers.readingitem.presenters.ReadingItemListPresenter;

/**
 * Reached through the router path //readingColumn. The generic argument is the view delegate class
 * that getViewClass also returns, so the two must stay in step.
 */
@RouteUri({"//readingColumn"})
public class ReadingColumnActivity extends BaseActivity<com.ss.android.learning.containers.readingitem.ui.ReadingColumnActivity> {

    public static ChangeQuickRedirect patchRedirect;

    private ReadingItemListPresenter presenter;

    private String headerTitle;

    // Impression tracker shared with the list presenter, which receives it through
    // setImpressionTracker.
    private ImpressionPresenter labelFilter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a patch is registered on patchRedirect, the whole call is dispatched to it and the
        // body below is skipped. The same guard opens the other methods and callbacks here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 4297, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 4297, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without extras the title is never set, so the delegate keeps its existing title. The
        // string resource below is used only when extras exist but lack header_title.
        if (getIntent() == null || getIntent().getExtras() == null){
            return;
        }
        headerTitle = getIntent().getExtras().getString("header_title", getResources().getString(R.string.book_category));
        if (viewDelegate == null) {
            return;
        }
        viewDelegate.setTitle(headerTitle);
    }

    @Override
    public Class<com.ss.android.learning.containers.readingitem.ui.ReadingColumnActivity> getViewClass() {
        return com.ss.android.learning.containers.readingitem.ui.ReadingColumnActivity.class;
    }

    @Override
    public void initComponents(Bundle state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, patchRedirect, false, 4298, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, patchRedirect, false, 4298, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initComponents(state);

        // List type 1 and key name label_content configure the tracker. It is added with container
        // id 0, unlike the list presenter, which goes into reading_container.
        labelFilter = new ImpressionPresenter.Builder()
                .setListType(1)
                .setKeyName("label_content").build();
        addFragment(labelFilter, 0);

        presenter = new ReadingItemListPresenter(getIntent().getExtras());
        // The tracker and the state callback are both handed to the presenter before it is added
        // as a fragment.
        presenter.setImpressionTracker(labelFilter);

        // Refresh and query change only hide the loading view, clear shows it with the cover on,
        // and load-more and destroy do nothing in this activity.
        presenter.setStateView(new ReadingItemCallback() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4299, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4299, new Class[0], Void.TYPE);
                    return;
                }
                viewDelegate.hideLoading();
            }

            @Override
            public void onQueryChanged(String queryApi) {
                if (PatchProxy.isSupport(new Object[]{queryApi}, this, patchRedirect, false, 4300, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{queryApi}, this, patchRedirect, false, 4300, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                viewDelegate.hideLoading();

            }

            @Override
            public void onLoadMoreFor(String queryApi) {

            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onClear() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4301, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4301, new Class[0], Void.TYPE);
                    return;
                }
                viewDelegate.setCover(true);
                viewDelegate.showLoading();
            }

            @Override
            public void onDestroy() {

            }

        });
        addFragment(presenter, R.id.reading_container);
    }

}
