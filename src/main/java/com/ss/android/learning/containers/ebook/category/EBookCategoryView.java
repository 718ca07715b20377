/*
 * Fragment that shows ebook categories as tabs over a pager, with a loading view and an error
 * placeholder. The host EBookCategoryActivity supplies the presenter. The presenter calls back
 * into showCategories, showError and hideLoading. The placeholder's retry button hides the
 * placeholder, shows loading, and asks the presenter to reload after 300 ms. The placeholder is
 * built on first use and reused for every later error.
 */
package com.ss.android.learning.containers.ebook.category;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.slidingTabLayout.SlidingTabLayout;
import com.ss.android.learning.components.slidingTabLayout.transformer.ScaleTabTransformer;
import com.ss.android.learning.containers.ebook.activities.EBookCategoryActivity;
import com.ss.android.learning.containers.ebook.adapters.EBookCategoryAdapter;
import com.ss.android.learning.containers.ebook.presenter.EBookCategoryPresenter;
import com.ss.android.learning.containers.ebook.tracking.EBookLogger;
import com.ss.android.learning.containers.main.component.ViewPager;
import com.ss.android.learning.databinding.ActivityEbookCategoryBinding;
import com.ss.android.learning.models.ebook.models.EBookCategoryEntity;
import com.ss.android.learning.models.ebook.models.EBookCategoryListEntity;
import com.ss.android.learning.utils.StatusBarUtil;

public class EBookCategoryView extends BaseBindingFragment<ActivityEbookCategoryBinding> {

    private SlidingTabLayout tabLayout;
    private ViewPager contentPager;
    private EBookCategoryAdapter categoryAdapter;
    private View slideBarLayout;
    private LoadingView loadingView;
    private PlaceholderView placeholderView;
    /**
     * Set in initViews and read by the placeholder button at click time, so a click before
     * initViews does nothing instead of failing.
     */
    private View.OnClickListener retryListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ebook_category;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onInflated() {
        super.onInflated();
        StatusBarUtil.setStatusBarLightMode(getHostActivity(), true);
    }

    @Override
    public void initViews() {
        super.initViews();
        tabLayout = (SlidingTabLayout) findView(R.id.ebook_tab_index);
        contentPager = (ViewPager) findView(R.id.ebook_tab_index_pager);
        slideBarLayout = findView(R.id.slide_bar_layout);
        loadingView = (LoadingView) findView(R.id.loading_view);
        // The retry order matters: the placeholder is hidden and loading shown first, so the
        // presenter's later showCategories or showError replaces a visible spinner rather than a
        // stale error.
        retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePlaceholder();
                showLoading();
                // The request is posted on the loading view with a 300 ms delay, so it starts only
                // after the spinner has been shown for that long.
                loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPresenter().loadCategories(EBookCategoryView.this);
                    }
                }, 300);
            }
        };
    }

    /**
     * The host activity must be an EBookCategoryActivity or the cast throws. The presenter is
     * whatever its initListeners returns.
     */
    private EBookCategoryPresenter getPresenter() {
        return ((EBookCategoryActivity) getHostActivity()).initListeners();
    }

    /**
     * Returns null when the fragment has no host activity. That null is passed straight to the
     * adapter in showCategories.
     */
    private FragmentManager getFragmentManager() {
        EBookCategoryActivity activity = (EBookCategoryActivity) getHostActivity();
        if (activity == null) {
            return null;
        }

        return activity.getSupportFragmentManager();
    }

    /**
     * Called on each successful category load and replaces any earlier adapter. It needs initViews
     * to have run, because tabLayout, contentPager and slideBarLayout are used without checks.
     */
    public void showCategories(final EBookCategoryListEntity categoryList) {
        categoryAdapter = new EBookCategoryAdapter(
                getFragmentManager(),
                categoryList.categoryList);
        contentPager.setAdapter(categoryAdapter);
        contentPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(contentPager);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setIndicatorRectHandler(new ScaleTabTransformer(
                0,
                getHostResources().getDimensionPixelSize(R.dimen.text_size_15),
                getHostResources().getDimensionPixelSize(R.dimen.text_size_15)));
        // Only the position is used. Each selected page logs its category's label id and name, and
        // the offset is ignored.
        contentPager.setOnPageChangeCallbacks(new ViewPager.PageSelectListener() {
            @Override
            public void notifyPageSelected(int position, int offset) {
                onPageSelected(position);
            }
        });
        // The slide bar becomes visible only once categories arrive. Hiding the placeholder clears
        // any error shown by an earlier failed attempt.
        slideBarLayout.setVisibility(View.VISIBLE);
        hidePlaceholder();
    }

    /**
     * Skips logging when no adapter has been set yet or the position has no category.
     */
    private void onPageSelected(int position) {
        if (categoryAdapter == null) {
            return;
        }
        EBookCategoryEntity item = categoryAdapter.getCategoryAt(position);
        if (item == null) {
            return;
        }
        EBookLogger.logLabelClick(item.labelId, item.labelName);
    }

    /**
     * Checked because the view is assigned only in initViews.
     */
    public void showLoading() {
        if (loadingView == null) {
            return;
        }
        loadingView.show();
    }

    public void hideLoading() {
        if (loadingView == null) {
            return;
        }
        loadingView.hide();
    }

    /**
     * Any NetworkError gets the network image and title. Any other Throwable, including null
     * (instanceof is false for null), falls through to the server error.
     */
    public void showError(Throwable t) {
        if (t instanceof NetworkError) {
            showNetworkError();
        } else {
            showServerError();
        }
    }

    /**
     * Built lazily inside ebook_layout. The button forwards to retryListener instead of capturing
     * it, so a placeholder built before initViews still retries once the listener exists.
     */
    public PlaceholderView getPlaceholderView() {
        if (placeholderView == null) {
            placeholderView = new PlaceholderViewBuilder((ViewGroup) findView(R.id.ebook_layout))
                    .setEmptyImage()
                    .setButtonText(getHostResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (retryListener != null) {
                                retryListener.onClick(v);
                            }
                        }
                    })
                    .build();
            placeholderView.setBackgroundColor(getHostResources().getColor(R.color.bg_base));
        }

        return placeholderView;
    }

    /**
     * Hides loading first, then reconfigures the shared placeholder with the server error image
     * and title before showing it.
     */
    private void showServerError() {
        resetState();
        PlaceholderView placeholderView = getPlaceholderView();
        if (null != placeholderView) {
            placeholderView
                    .setImageResource(R.drawable.server_error)
                    .setTitle(getHostResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }

    }

    private void resetState() {
        hideLoading();
    }

    /**
     * Calling this builds the placeholder if it does not exist yet, so a successful load also
     * creates it.
     */
    public void hidePlaceholder() {
        PlaceholderView placeholderView = getPlaceholderView();
        if (null != placeholderView) {
            placeholderView
                    .setVisibility(View.GONE);
        }

    }

    private void showNetworkError() {
        resetState();
        PlaceholderView placeholderView = getPlaceholderView();
        if (null != placeholderView) {
            placeholderView
                    .setImageResource(R.drawable.empty_404)
                    .setTitle(getHostResources().getString(R.string.placeholder_network_error))
                    .setVisibility(View.VISIBLE);
        }
    }
}
