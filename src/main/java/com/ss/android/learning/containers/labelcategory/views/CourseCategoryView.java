/*
 * Fragment that renders the category screen from activity_course_category. It holds a two-column,
 * vertically scrolling grid backed by CourseCategoryAdapter, a loading view, a title bar and a
 * placeholder built on first use for empty and error states. attachPresenter wires the view and
 * presenter to each other. After that the presenter drives the screen through setCategories,
 * showLoading, hidePlaceholder, showNetworkError, showServerError and showEmptyState. initViews
 * must run first because it creates the adapter and the retry listener. The placeholder's button
 * sends retries through onRetryClickListener back into presenter.loadCategories.
 */
package com.ss.android.learning.containers.labelcategory.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.containers.labelcategory.presenters.CourseCategoryPresenter;
import com.ss.android.learning.containers.labelcategory.adapters.CourseCategoryAdapter;
import com.ss.android.learning.databinding.ActivityCourseCategoryBinding;
import com.ss.android.learning.models.category.models.CourseCategoryItem;

import java.util.List;

public final class CourseCategoryView extends BaseBindingFragment<ActivityCourseCategoryBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private LoadingView loadingView;
    /**
     * Created in initViews, so setExtJson and setCategories depend on initViews having run.
     */
    private CourseCategoryAdapter adapter;
    /**
     * Set by attachPresenter. While it is null, the retry listener hides the placeholder but
     * starts no load.
     */
    private CourseCategoryPresenter presenter;
    /**
     * Kept as a field so the placeholder button, built later, can delegate to it. It is null until
     * initViews runs, and the button checks for that.
     */
    private View.OnClickListener onRetryClickListener;
    /**
     * Built on the first getPlaceholderView call and reused after that.
     */
    private PlaceholderView placeholderView;

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3659, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3659, new Class[0], void.class);
            return;
        }
        super.initViews();

        loadingView = (LoadingView) findView(R.id.loading_view);
        recyclerView = (RecyclerView) findView(R.id.category_list);
        // Two columns. Horizontal scrolling is turned off so the grid only moves vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(getViewContext(),2){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        Context context = getContext();
        adapter = new CourseCategoryAdapter(context);
        recyclerView.setAdapter(adapter);

        binding = getBinding();
        titleBar = getTitleBar();
        // Retry first hides the placeholder, then calls hideLoading (which shows the loading
        // view), then reloads. The presenter's loading flag turns extra taps during a request into
        // no-ops.
        onRetryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3673, new Class[]{View.class}, void.class)){
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3673, new Class[]{View.class}, void.class);
                    return;
                }
                hidePlaceholder();
                hideLoading();
                if (presenter == null) return;
                presenter.loadCategories();
            }
        };
    }

    /**
     * Calls show() on the loading view, so it is visible while a retry is running. Does nothing
     * before initViews has found the view.
     */
    private void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3660, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3660, new Class[0], void.class);
            return;
        }
        if (loadingView == null) return;
        loadingView.show();
    }

    /**
     * Calls hide() on the loading view. The presenter calls this once categories arrive, and
     * resetState calls it before any placeholder is shown.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3661, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3661, new Class[0], void.class);
            return;
        }
        if (loadingView == null) return;
        loadingView.hide();
    }

    public View getRootLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3662, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3662, new Class[0], View.class);
        }
        // The result is cast to ViewGroup and handed to PlaceholderViewBuilder, so the layout must
        // keep a ViewGroup under rooter_layout.
        return findView(R.id.rooter_layout);
    }

    public PlaceholderView getPlaceholderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3663, new Class[0], PlaceholderView.class)) {
            return (PlaceholderView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3663, new Class[0], PlaceholderView.class);
        }
        // On the first call this builds the placeholder with the empty image, the refresh button
        // text and a bg_base background. Later calls return the same instance, and the per-state
        // methods only change its image, title and visibility.
        if (placeholderView == null) {
            placeholderView = (new PlaceholderViewBuilder((ViewGroup) this.getRootLayout())).setEmptyImage().setButtonText(this.getResources().getString(R.string.placeholder_refresh_button_text)).setButtonClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3674, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3674, new Class[]{View.class}, void.class);
                        return;
                    }
                    // Reads onRetryClickListener when the click happens and skips the call if it
                    // is null.
                    if (CourseCategoryView.this.onRetryClickListener != null) {
                        CourseCategoryView.this.onRetryClickListener.onClick(view);
                    }
                }
            }).build();
            placeholderView.setBackgroundColor(getResources().getColor(R.color.bg_base));
        }
        return placeholderView;

    }

    public void showNetworkError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3664, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3664, new Class[0], void.class);
            return;
        }
        // resetState dismisses the loading view before the placeholder becomes visible.
        resetState();
        PlaceholderView placeholderView = getPlaceholderView();
        if (placeholderView != null) {
            // Network failures use the empty_404 image with the placeholder_network_error title.
            // showServerError uses the server_error pair instead.
            placeholderView.setImageResource(R.drawable.empty_404).setTitle(getResources().getString(R.string.placeholder_network_error)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only calls showLoading, which hides the loading view. All three placeholder states go
     * through it so none of them leaves the spinner visible.
     */
    private void resetState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3665, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3665, new Class[0], void.class);
            return;
        }
        showLoading();
    }

    public void showServerError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3666, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3666, new Class[0], void.class);
            return;
        }
        resetState();
        PlaceholderView placeholderView = getPlaceholderView();
        if (placeholderView != null) {
            placeholderView.setImageResource(R.drawable.server_error).setTitle(getResources().getString(R.string.placeholder_empty_server_error)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter calls this when the loaded list has zero items. It uses the same image and
     * title as showServerError.
     */
    public void showEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3667, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3667, new Class[0], void.class);
            return;
        }
        resetState();
        PlaceholderView placeholderView = getPlaceholderView();
        if (placeholderView != null) {
            placeholderView.setImageResource(R.drawable.server_error).setTitle(getResources().getString(R.string.placeholder_empty_server_error)).setVisibility(View.VISIBLE);
        }
    }

    public void hidePlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3668, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3668, new Class[0], void.class);
            return;
        }
        PlaceholderView placeholderView = getPlaceholderView();
        if (placeholderView != null) {
            // getPlaceholderView builds the placeholder if it does not exist yet, so hiding it also
            // creates it.
            placeholderView.setVisibility(View.GONE);
        }
    }

    /**
     * Wires both directions: the view keeps the presenter for retries, and the presenter receives
     * this view. Without it, the presenter's loadCategories returns early.
     */
    public void attachPresenter(CourseCategoryPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, 3669, new Class[]{CourseCategoryPresenter.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, 3669, new Class[]{CourseCategoryPresenter.class}, void.class);
            return;
        }
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    public TitleBar getTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3670, new Class[0], TitleBar.class)) {
            return (TitleBar) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3670, new Class[0], TitleBar.class);
        }
        return (TitleBar) findView(R.id.category_title_bar);
    }

    /**
     * Before initViews the adapter is null and the list is dropped.
     */
    public void setCategories(List<CourseCategoryItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 3671, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 3671, new Class[]{List.class}, void.class);
            return;
        }
        if(adapter==null) return;

        adapter.setItems(list);
    }

    /**
     * Forwards the activity's gd_ext_json extra to the adapter, which sends it with every category
     * click. The adapter must already exist, so initViews has to run first.
     */
    public void setExtJson(String extJson){
        if(PatchProxy.isSupport(new Object[]{extJson}, this, changeQuickRedirect, false, 3672, new Class[]{String.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{extJson}, this, changeQuickRedirect, false, 3672, new Class[]{String.class}, void.class);
            return;
        }
        adapter.setExtJson(extJson);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_category;
    }

}
