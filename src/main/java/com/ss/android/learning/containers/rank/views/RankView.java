/*
 * Drives a ranking list screen inside a RankActivity host. initViews finds the refresh layout,
 * list, loading view, header and title bar, builds a RankAdapter for the activity's category type,
 * and attaches a pull-zoom controller that fades the title on scroll and sends pull-to-refresh to
 * the activity. A RankListPresenter registered through setPresenter feeds results back through
 * setRankItems or appendRankItems, showRankHeader, the error methods and finishRefresh. Error
 * states reuse one lazily built placeholder whose button hides it, shows loading and asks the
 * presenter to fetch again. Most methods use fields assigned in initViews, so they expect it to
 * have run first.
 */
package com.ss.android.learning.containers.rank.views;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.rank.activities.RankActivity;
import com.ss.android.learning.containers.rank.adapters.RankAdapter;
import com.ss.android.learning.containers.rank.presenter.RankListPresenter;
import com.ss.android.learning.containers.rank.sort.RankConfig;
import com.ss.android.learning.databinding.ActivityRankBinding;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.helpers.RecyclerViewHelper;
import com.ss.android.learning.helpers.RefreshPullZoomHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.rank.entities.RankListEntity;
import com.ss.android.learning.utils.ColorUtils;
import com.ss.android.learning.utils.StatusBarUtil;

import java.util.List;

public class RankView extends BaseBindingFragment<ActivityRankBinding> {
    protected PlaceholderView placeholderView;
    protected View.OnClickListener retryClickListener;
    /**
     * Blocks repeated pull-to-refresh requests: onRefresh sets it to true, and only finishRefresh
     * sets it back to false.
     */
    private boolean refreshing = false;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private RankAdapter adapter;
    /**
     * Data binding for the screen, taken from getBinding in initViews; initHeader and
     * showRankHeader write the rank name and index values through it.
     */
    private ActivityRankBinding binding4;
    private View headerView;
    private TitleBar titleBar;
    private RankListPresenter presenter;
    /**
     * May be set before initViews runs; initViews hands the current value to the new adapter, and
     * setImpressionListener passes later values through.
     */
    private ImpressionPresenter impressionListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout = (RefreshLayout) findView(R.id.rank_refresh);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setFooterAllLoadedText(getHostResources().getString(R.string.no_more_rank));
        loadingView = (LoadingView) findView(R.id.loading_view);
        recyclerView = (RecyclerView) findView(R.id.rank_recycler_view);
        // The cast requires the host to be a RankActivity; any other host throws
        // ClassCastException here.
        final RankActivity activity = (RankActivity)getHostActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerViewHelper.bindFpsTrace(recyclerView, "rank");
        adapter = new RankAdapter(getHostContext(), activity.getCategoryType());
        // This is null if setImpressionListener has not been called yet.
        adapter.setImpressionListener(impressionListener);
        recyclerView.setAdapter(adapter);
        // The binding, header and title bar must be assigned before initHeader and the scroll
        // controller below, because both use them.
        binding4 = getBinding();
        headerView = getHeaderView();
        titleBar = getTitleBar();

        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePlaceholder();
                showLoading();
                // The host activity is read again at click time. If the presenter or activity is
                // null, the click only hides the placeholder and shows loading.
                RankActivity activity = (RankActivity)getHostActivity();
                if (presenter != null && activity != null) {
                    presenter.fetchRankList(activity.getCategoryType(), activity.getExtJson());
                }
            }
        };
        initHeader();
        RefreshPullZoomHelper.RefreshPullZoomController controller = new RefreshPullZoomHelper.RefreshPullZoomController(headerView) {
            @Override
            public void onScrollOffset(int offset) {
                super.onScrollOffset(offset);
                // The comparison is strict. With a title bar 120 px high, an offset of 150 shows
                // the title and an offset of exactly 120 keeps it hidden.
                if (offset > titleBar.getHeight()) {
                    titleBar.setTitleAlpha(1);
                } else {
                    titleBar.setTitleAlpha(0);
                }
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // A pull that arrives while a refresh is already in progress is ignored. The flag
                // stays true until finishRefresh runs.
                if (refreshing) {
                    return;
                }
                refreshing = true;
                RankActivity activity = (RankActivity) getHostActivity();
                // When there is no activity, the method returns with refreshing still true.
                // Further pulls are then ignored until finishRefresh is called.
                if (activity == null) return;
                activity.refreshRank();
            }
        };
        // Connects the controller to the refresh layout and the list, so scroll offsets and
        // refresh events reach the two overrides above.
        RefreshPullZoomHelper.attachPullZoom(refreshLayout, recyclerView, false, controller);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void onEmptyEvent() {
    }

    public void setRankItems(RankListEntity rankListEntity, boolean append) {
        RankActivity activity = (RankActivity)getHostActivity();
        List<CourseInfoEntity> content = rankListEntity.getContent();
        // An empty page leaves the adapter untouched; in particular, a first page with no items
        // does not clear the items already shown.
        if (content.isEmpty()) {
            return;
        }
        int type = activity.getCategoryType();
        // Category type 2 adds a VIP course entry, but only on a first (non-append) page and only
        // for a non-VIP user. With 8 items it goes in at index 5 and becomes the sixth of 9; with
        // 3 items it is appended and becomes the fourth.
        if (type == 2 && !CourseHelper.isCurrentUserVip() && !append) {
            if (content.size() >= 5) {
                content.add(5, RankConfig.getVipCourse(rankListEntity.gdExtJson));
            } else {
                content.add(RankConfig.getVipCourse(rankListEntity.gdExtJson));
            }
        }
        adapter.setPageSource(rankListEntity.gdExtJson);
        // When appending, the new items are added to the adapter's own list and only the new range
        // is announced: with 20 old items and 10 new ones this notifies inserting 10 items at
        // position 20.
        if (append) {
            List<CourseInfoEntity> oldItems = adapter.getItems();
            int oldSize = oldItems.size();
            oldItems.addAll(content);
            adapter.notifyItemRangeInserted(oldSize, content.size());
        } else {
            adapter.setItems(content);
        }
    }

    /**
     * Uses the adapter's diff path instead of a range notification. It does nothing for an empty
     * page or before initViews has created the adapter.
     */
    public void appendRankItems(RankListEntity rankListEntity) {
        List<CourseInfoEntity> content = rankListEntity.getContent();
        if (content.isEmpty()) {
            return;
        }
        if (adapter == null) {
            return;
        }

        adapter.setPageSource(rankListEntity.gdExtJson);
        // Makes sure a diff callback exists before setItems receives the merged list.
        if (adapter.getDiffCallback() == null) {
            adapter.initDiffCallback();
        }
        // Takes the adapter's item list, adds the new page at the end, and passes the combined
        // list back to setItems.
        List<CourseInfoEntity> items = adapter.getSafeItems();
        items.addAll(content);
        adapter.setItems(items);
    }

    public void initHeader() {
        // Default header state until showRankHeader runs: the a4 color for the rank index and an
        // empty rank name.
        binding4.setRankIndex(getHostContext().getResources().getColor(R.color.a4));
        binding4.setRankName("");
    }

    public void showRankHeader(RankListEntity rankListEntity) {
        if (rankListEntity == null) {
            return;
        }
        String titleBackgroundColor = rankListEntity.titleBackgroundColor;
        String subTitle = rankListEntity.subTitleColor;
        titleBar.setTitle(rankListEntity.title);
        binding4.setRankName(rankListEntity.titleBackgroundUri);
        // A non-empty titleBackgroundColor must be in a format Color.parseColor accepts, such as
        // #RRGGBB.
        if (!TextUtils.isEmpty(titleBackgroundColor)) {
            binding4.setRankIndex(Color.parseColor(titleBackgroundColor));
        }
        // A dark background switches the status bar out of light mode and uses the white back icon
        // and light text. An empty or light color uses the black icon and dark text.
        boolean turnLightMode = !TextUtils.isEmpty(titleBackgroundColor)
                && ColorUtils.isDarkColor(Color.parseColor(titleBackgroundColor));
        if(turnLightMode) {
            StatusBarUtil.setStatusBarLightMode(getHostActivity(), false);
            titleBar.setLeftIcon(R.drawable.titlebar_back_white);
            titleBar.setTextColor(getHostResources().getColor(R.color.title_bar_text_color_light));
        } else {
            StatusBarUtil.setStatusBarLightMode(getHostActivity(), true);
            titleBar.setLeftIcon(R.drawable.titlebar_back_black);
            titleBar.setTextColor(getHostResources().getColor(R.color.title_bar_text_color_dark));
        }
        if (!TextUtils.isEmpty(subTitle)) {
            titleBar.setTitleAlpha(Color.parseColor(subTitle));
        } else {
            titleBar.setTitleAlpha(0);
        }

        titleBar.setTitle(rankListEntity.title);
        binding4.setRankName(rankListEntity.titleBackgroundUri);
        if (!TextUtils.isEmpty(titleBackgroundColor)) {
            binding4.setRankIndex(Color.parseColor(titleBackgroundColor));
        }
        // The title always ends hidden here. onScrollOffset shows it again once the list is
        // scrolled past the title bar height.
        titleBar.setTitleAlpha(0);
        // These views are looked up by id in the header. If either is missing, the method returns
        // early and neither the subtitle color nor the title image is applied.
        SimpleDraweeView titleImage = (SimpleDraweeView) findView(R.id.title_img);
        TextView subTitleText = (TextView) findView(R.id.sub_title);
        if (titleImage == null || subTitleText == null) {
            return;
        }
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleText.setTextColor(Color.parseColor(subTitle));
        }

        loadTitleImage(titleImage, rankListEntity);
    }

    /**
     * Loads the rank's background image into the title view. An empty URL from ImageUrlHelper
     * means no load is started and the view keeps its current image.
     */
    private void loadTitleImage(SimpleDraweeView titleImageView, RankListEntity rankEntity) {
        String imageUrl = ImageUrlHelper.buildNoopImageUrl(rankEntity.titleBackgroundUri);
        if(TextUtils.isEmpty(imageUrl)) return;
        Uri uri = Uri.parse(imageUrl);

        // The layout params are read once here and changed later inside the callback, which uses
        // the view's height as it was set at that moment.
        ViewGroup.LayoutParams layoutParams = titleImageView.getLayoutParams();

        // scale the image width to the view height, keeping the aspect ratio
        ControllerListener controllerListener = new BaseControllerListener<Object>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable Object imageInfo,
                    @Nullable Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                if (!(imageInfo instanceof ImageInfo)) {
                    return;
                }
                int w = ((ImageInfo)imageInfo).getWidth(), h = ((ImageInfo)imageInfo).getHeight();
                // Guards the division below. For example, a 600×200 image in a view 100 px high
                // gets a width of 600*100/200 = 300.
                if(h == 0) {
                    return;
                }

                int newWidth = (int)(w * layoutParams.height / (float)h);
                layoutParams.width = newWidth;

                titleImageView.setLayoutParams(layoutParams);
            }
        };
        // The listener must be set on the controller before setController, so that the resize runs
        // when the final image arrives.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();

        titleImageView.setController(draweeController);
    }

    public void setSubTitle(String subTitle) {
        TextView subTitleView = (TextView) findView(R.id.sub_title);
        if (subTitleView == null) return;
        subTitleView.setText(subTitle);
    }

    public View getHeaderView() {
        return findView(R.id.found_rank_header);
    }

    public TitleBar getTitleBar() {
        return (TitleBar) findView(R.id.rank_title_bar);
    }

    /**
     * Forwards the flag to the adapter's setShowIndex. Before initViews creates the adapter this
     * does nothing.
     */
    public void setFooterVisible(boolean visible) {
        if (adapter == null) {
            return;
        }
        adapter.setShowIndex(visible);
    }

    /**
     * The presenter must be non-null, because this view registers itself with it straight away.
     */
    public void setPresenter(RankListPresenter presenter) {
        this.presenter = presenter;
        this.presenter.setView(this);
    }

    public void showLoading() {
        loadingView.show();
    }

    public void hideLoading() {
        loadingView.hide();
    }

    public void enableLoadMore(boolean enable) {
        refreshLayout.setLoadMoreFinished(true);
    }

    public View getRooterLayout() {
        return findView(R.id.rooter_layout);
    }

    /**
     * Built on first use on top of the rooter layout and cached afterwards, so all error states
     * share one placeholder. The button reads retryClickListener when clicked, so it works even if
     * the placeholder was built before initViews assigned that listener.
     */
    public PlaceholderView getPlaceholderView() {
        if(placeholderView == null) {
            placeholderView = new PlaceholderViewBuilder((ViewGroup) getRooterLayout())
                    .setEmptyImage()
                    .setButtonText(getHostResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(retryClickListener != null) {
                                retryClickListener.onClick(v);
                            }
                        }
                    })
                    .build();
            placeholderView.setBackgroundColor(getHostResources().getColor(R.color.bg_base));
        }
        return placeholderView;
    }

    /**
     * Hides the loading indicator before showing the placeholder with the 404 image and the
     * network error title.
     */
    public void showNetworkError() {
        hideLoadingState();
        PlaceholderView errorView = getPlaceholderView();
        if(errorView != null) {
            errorView
                    .setImageResource(R.drawable.empty_404)
                    .setTitle(getHostResources().getString(R.string.placeholder_network_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadingState() {
        hideLoading();
    }

    /**
     * showServerError and showEmptyServerError set the same image and title.
     */
    public void showServerError() {
        hideLoadingState();
        PlaceholderView errorView = getPlaceholderView();
        if(errorView != null) {
            errorView
                    .setImageResource(R.drawable.server_error)
                    .setTitle(getHostResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyServerError() {
        hideLoadingState();
        PlaceholderView errorView = getPlaceholderView();
        if(errorView != null) {
            errorView
                    .setImageResource(R.drawable.server_error)
                    .setTitle(getHostResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * The placeholder is built here if it does not exist yet, then hidden.
     */
    public void hidePlaceholder() {
        PlaceholderView placeholderView = getPlaceholderView();
        if(placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
    }

    /**
     * Stored for an adapter created later, and passed straight to the adapter if one already
     * exists.
     */
    public void setImpressionListener(ImpressionPresenter listener) {
        this.impressionListener = listener;
        if (adapter != null) {
            adapter.setImpressionListener(listener);
        }
    }

    /**
     * Ends the load-more state and clears refreshing so the next pull can trigger onRefresh.
     * Before initViews this returns early and leaves the flag unchanged.
     */
    public void finishRefresh() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadMore();
        this.refreshing = false;
    }
}
