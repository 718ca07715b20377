/*
 * Drives a course page fragment: a data-bound layout with a title bar over a thumbnail header, a
 * refresh layout, a scroll view and a web view that loads the lesson list. inflateView must run
 * first, because it sets the binding and finds the loading and placeholder containers. initViews
 * then finds the refresh layout, scroll view and web view, and registers listeners that rebuild
 * the title bar's scroll behaviour from measured heights. bindCourseInfo pushes course data into
 * the binding, decides whether refresh is enabled and may start a discount countdown. The error
 * and offline methods show a lazily built placeholder and switch the title bar theme, after which
 * layoutTitleBar stops rebuilding the scroll behaviour.
 */
package com.ss.android.learning.containers.course.views;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.common.utility.l;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ss.android.learning.R;
import com.ss.android.learning.common.webview.BaseWebViewFragment;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.components.webview.LearningWebView;
import com.ss.android.learning.components.webview.WebViewRouter;
import com.ss.android.learning.databinding.ActivityCourseBinding;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.ttwebview.TTWebViewPlaceholder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function4;

/**
 * Implements Disposable so its owner can call dispose() to detach the title bar size listener.
 */
public class CourseView extends BaseWebViewFragment implements Disposable {

    protected ViewGroup placeholderContainer;
    /**
     * Null until the first error or offline call builds it; once set, layoutTitleBar returns
     * early.
     */
    protected PlaceholderView placeholderView;
    protected LottieAnimationView loadingView;
    protected CourseInfoEntity courseInfo;

    private ActivityCourseBinding binding;
    private RefreshLayout refreshLayout;
    /**
     * Built by the first startCountDown call and kept until cancelCountDown clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Replaced on every layoutTitleBar run; whether it is still null decides the last argument of
     * createScrollListener.
     */
    protected TitleBarAdapters.ScrollListener titleBarHelper;
    private LearningWebView webView;
    private UIScrollView scrollView;
    private boolean isMember = false;
    /**
     * Set by the first loadLessons call so that later calls skip loading the URL again.
     */
    private boolean urlLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public ViewDataBinding inflateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The cast holds only while getLayoutId returns the activity_course layout.
        binding = (ActivityCourseBinding) super.inflateView(layoutInflater, viewGroup, bundle);

        // The isMember field is false at this point, so the loading flag starts off and enrolled
        // and position start at false and 0.
        binding.setLoading(isMember);
        binding.setEnrolled(false);
        binding.setPosition(0);

        // These lookups need the inflated view, so they come after the super call.
        loadingView = (LottieAnimationView) findView(R.id.course_loading_view);
        placeholderContainer = (ViewGroup) findView(R.id.container_course_placeholder_container);

        return binding;
    }

    @Override
    public void initViews() {
        super.initViews();

        refreshLayout = (RefreshLayout) findView(R.id.course_refresh_layout);
        // Load-more starts disabled; a listener for it is attached later through
        // setRefreshListener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        scrollView = (UIScrollView) findView(R.id.course_scrollview);

        // getWebViewId() is the web view placeholder's id.
        // WRAP_CONTENT lets the web view's height follow its content.
        webView = (LearningWebView) ((TTWebViewPlaceholder) findView(getWebViewId())).getWebView();
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The thumbnail and title bar exist only after super.initViews(), so the listeners are
        // registered at this point.
        setupLayoutListeners();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Half the screen width goes to slideBackBinding.a as a float; for example, a
        // 1080-pixel-wide screen passes 540.0.
        slideBackBinding.a((float) (metrics.widthPixels / 2.0));
    }

    public void setupLayoutListeners() {
        RelativeLayout thumbnailLayout = getThumbnailLayout();

        thumbnailLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so layoutTitleBar runs once, after the first layout
                // pass, when measured heights are valid.
                thumbnailLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutTitleBar();
            }
        });

        // Every title bar size change recomputes the thresholds; dispose() clears this listener.
        getTitleBar().setOnSizeChangeListener(new Function4<Integer, Integer, Integer, Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer, Integer nonOverHeight, Integer overHeightOrHidden, Integer integer3) throws Exception {
                layoutTitleBar();
                return true;
            }
        });
    }

    public void setLoadingState(boolean isMember) {
        binding.setEnrolled(isMember);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        binding.setClickListener(clickListener);
    }

    public void layoutTitleBar() {
        // Once a placeholder exists, the scroll behaviour is left as it is.
        if (placeholderView != null) return;
        RelativeLayout layout = getThumbnailLayout();
        int titleBarHeight = getTitleBar().getMeasuredHeight();

        // The first threshold is the thumbnail height minus l.a(context, 95) minus the title bar
        // height. The second subtracts the title bar height and l.a of the header corner
        // dimension. With a 600 px thumbnail and a 150 px bar, both start from 450. The last
        // argument is true only on the first call.
        titleBarHelper = TitleBarAdapters.createScrollListener(
                getTitleBar(),
                (int) (layout.getMeasuredHeight() - l.a(getContext(), 95) - getTitleBar().getMeasuredHeight()),
                (int) (layout.getMeasuredHeight() - titleBarHeight - l.a(getContext(),
                getContext().getResources().getDimension(R.dimen.container_course_header_corner))),
                -1,
                2, 1,
                titleBarHelper == null);
    }

    public void addScrollListener(UIScrollView.ScrollListener listener) {
        if (scrollView != null) scrollView.addScrollListener(listener);
    }

    public TitleBarAdapters.ScrollListener getTitleBarHelper() {
        return titleBarHelper;
    }

    public void loadLessons() {
        // Later calls return here, so the web view is never reloaded by this method.
        if (urlLoaded) return;
        webView.loadUrl(WebViewRouter.getAbTestUrl("lessons"));
        urlLoaded = true;
    }

    public void showContentLayout() {
        binding.setFavorite(true);
    }

    public void updateRefreshState(Boolean isRefreshing, boolean enabled) {
        // With enabled false, load-more is marked finished; finishLoadMore(0) then ends the
        // current load-more at once.
        refreshLayout.setLoadMoreFinished(!enabled);
        refreshLayout.finishLoadMore(0);
    }

    public void setRefreshListener(OnLoadMoreListener listener) {
        refreshLayout.setOnLoadMoreListener(listener);
    }

    public void bindCourseInfo(CourseInfoEntity infoEntity) {
        // The bound course is set only on the first call; later calls update courseInfo and the
        // flags but not the bound course.
        if (courseInfo == null) {
            binding.setCourse(infoEntity);
        }
        binding.setSelected(false);
        // Restricted permission types turn the loading flag on; the discount section further down
        // is skipped in that case.
        boolean loading = CourseHelper.isRestrictedPerm(infoEntity.getUserPermType());
        binding.setLoading(loading);
        // Refresh is enabled only for a restricted permission type while the position is not 4,
        // which mirrors updateStatus.
        if (binding.getPosition() != 4 && CourseHelper.isRestrictedPerm(infoEntity.userPermType)) {
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
        // Stored here because showOfflineTip reads its title.
        courseInfo = infoEntity;
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setTitle(infoEntity.getTitle());
        }
        // Runs after the permission check so that a course with no items always ends up with
        // setEnableRefresh(false).
        if (infoEntity.getItemCount() < 1) {
            refreshLayout.setEnableRefresh(false);
        }

        // The discount section needs an unrestricted user, a discount and the current time inside
        // the discount window; a vipFreeFlag of 1 is passed as true.
        if (!loading && CourseHelper.hasDiscount(infoEntity) && DateUtils.isInTimeWindow(
                infoEntity.discountInfo.countdownDiscountTime,
                infoEntity.discountInfo.endDiscountTime,
                infoEntity.discountInfo.vipFreeFlag == 1)) {
            // If this check holds, a fixed label followed by the start-to-end date range is shown.
            // Otherwise that label is hidden and a countdown to the discount end starts.
            if (DateUtils.isInWindowOverThreeDays(
                    infoEntity.discountInfo.countdownDiscountTime,
                    infoEntity.discountInfo.endDiscountTime,
                    infoEntity.discountInfo.vipFreeFlag == 1)) {
                binding.setVisible(true);
                binding.setTitle("活动时间：" + DateUtils.formatDateRange(
                        infoEntity.discountInfo.startDiscountTime,
                        infoEntity.discountInfo.endDiscountTime));
            } else {
                binding.setVisible(false);
                startCountDown(infoEntity.discountInfo.endDiscountTime);
            }
        }
    }

    /**
     * seconds is an end time in seconds, converted to milliseconds and compared with the current
     * time. For example, an end 90 seconds from now gives a 90000 ms timer ticking every 1000 ms.
     */
    public void startCountDown(final long seconds) {
        long now = DateUtils.currentTimeMillis();
        long endMillis = seconds * 1000;
        // If a timer already exists it is started again with the end time and duration of the call
        // that built it.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(endMillis - now, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick recomputes the labels from the fixed end time, not from
                    // millisUntilFinished; an empty day label turns the free flag off.
                    String remainingDaysLabel = DateUtils.getRemainingDaysLabel(seconds);
                    if (TextUtils.isEmpty(remainingDaysLabel)) {
                        binding.setFree(false);
                    } else {
                        binding.setFree(true);
                        binding.setSubtitle(remainingDaysLabel);
                    }
                    binding.setPrice(DateUtils.formatShiftedHour(seconds));
                    binding.setDescription(DateUtils.formatMinutePart(seconds));
                    binding.setButtonText(DateUtils.formatSecondPart(seconds));
                }

                @Override
                public void onFinish() {
                    // At the end, the hour, minute and second fields all read "00".
                    binding.setFree(false);
                    binding.setPrice("00");
                    binding.setDescription("00");
                    binding.setButtonText("00");
                }
            };
        }
        countDownTimer.start();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field lets the next startCountDown build a timer with a new end time.
            countDownTimer = null;
        }
    }

    public void setActionVisible(boolean enabled) {
        binding.setExpanded(enabled);
    }

    public void updateStatus(int position) {
        // bindCourseInfo reads this stored position when it decides whether refresh is enabled.
        binding.setPosition(position);
        // Position 4 disables the refresh layout; any other position enables it and calls finishLoadMore().
        if (position != 4) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public int getWebViewId() {
        return R.id.course_material_webview;
    }

    public TitleBar getTitleBar() {
        return (TitleBar) findView(R.id.course_titlebar);
    }

    public RelativeLayout getThumbnailLayout() {
        return (RelativeLayout) findView(R.id.container_course_thumbnail);
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public PlaceholderView getPlaceholderView() {
        if (placeholderView == null) {
            // Built inside placeholderContainer on first use; from then on layoutTitleBar is a
            // no-op.
            placeholderView = new PlaceholderViewBuilder(placeholderContainer).build();
        }
        return placeholderView;
    }

    public void applyDarkTheme() {
        binding.setSelected(true);
        TitleBar bar = getTitleBar();
        if (bar != null) {
            // Passes theme 1 and right icon -1 to the title bar; bindCourseInfo turns the selected
            // flag back off.
            bar.setTheme(1);
            bar.setRightIcon(-1);
        }
    }

    public void showNetworkError() {
        // getView() must be non-null, so this and the other placeholder methods work only after
        // the view has been created.
        String msg = getView().getContext().getResources().getString(R.string.placeholder_network_error);
        getPlaceholderView()
                .setTitle(msg)
                .setImageResource(R.drawable.empty_404).setVisibility(View.VISIBLE);
        applyDarkTheme();
    }

    public void showServerError() {
        String msg = getView().getContext().getResources().getString(R.string.placeholder_server_error);
        getPlaceholderView()
                .setImageResource(R.drawable.empty_404)
                .setTitle(msg)
                .setVisibility(View.VISIBLE);
        applyDarkTheme();
    }

    public void showOfflineTip() {
        String msg = getView().getContext().getString(R.string.course_offline_tip);
        getPlaceholderView()
                .setImageResource(R.drawable.offline_course)
                .setTitle(msg)
                .setVisibility(View.VISIBLE);
        applyDarkTheme();
        TitleBar bar = getTitleBar();
        if (bar == null) return;
        // bindCourseInfo must have run before this, or reading courseInfo.title throws a
        // NullPointerException.
        bar.setTitle(courseInfo.title);
        bar.setTitleAlpha(1);
    }

    public boolean isTitleBarOverStatusBar() {
        return getTitleBar().getIsOverStatusBar();
    }

    @Override
    public void dispose() {
        // Only the size listener needs removing, because the global layout listener has already
        // removed itself.
        getTitleBar().setOnSizeChangeListener(null);
    }

    @Override
    public boolean isDisposed() {
        return false;
    }

    public LearningWebView getWebView3() {
        // This web view comes from the binding's second placeholder and is separate from the
        // webView field that loads the lessons.
        return (LearningWebView) binding.secondWebViewPlaceholder.getWebView();
    }
}
