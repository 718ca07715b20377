/*
 * Shows an article in a WebView placed inside a scroll view, with a refresh layout, a title bar
 * and a comment bar. initViews looks up the scroll view, refresh layout and loading view, so most
 * other methods depend on it having run first. Scroll events feed the title bar listener, which is
 * rebuilt on every title bar size change unless a placeholder exists. The WebView's measured
 * height is taken as the start of the comments, both by scrollToComments and by toggleComments.
 * Network and server errors show a placeholder that is built on first use.
 */
package com.ss.android.learning.containers.article.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.common.utility.l;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ss.android.learning.R;
import com.ss.android.learning.common.webview.BaseWebViewFragment;
import com.ss.android.learning.components.commentbar.CommentBarView;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.components.webview.WebViewRouter;
import com.ss.android.learning.databinding.ActivityArticleBinding;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.ttwebview.TTWebView;

import io.reactivex.functions.Function4;

public class ArticlePageActivity extends BaseWebViewFragment {

    /**
     * Makes sure the detail URL is loaded into the WebView only on the first bindCourseItem.
     */
    private boolean commentLoaded = false;
    /**
     * True while toggleComments has jumped to the comments and holds a position to return to.
     */
    private boolean scrollToggled = false;

    private ActivityArticleBinding binding;

    private UIScrollView scrollView;
    private RefreshLayout refreshLayout;
    protected LoadingView loadingView;

    /**
     * Scroll offset saved by toggleComments before jumping, restored on the next toggle.
     */
    private int savedScrollY;

    protected PlaceholderView placeholderView;
    protected FrameLayout placeholderContainer;

    /**
     * Null until the title bar first reports a size, so scroll events are dropped before then.
     */
    protected TitleBarAdapters.ScrollListener titleBarListener;

    @Override
    public ViewDataBinding inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflateBinding(layoutInflater, viewGroup, savedInstanceState);
    }

    public ActivityArticleBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The binding is kept so the setters below can update it; refreshing and loading both
        // start false.
        binding = (ActivityArticleBinding)super.inflateView(layoutInflater, viewGroup, savedInstanceState);
        binding.setRefreshing(false);
        binding.setLoading(false);
        return binding;
    }

    @Override
    public void initViews() {
        super.initViews();
        scrollView = (UIScrollView) findView(R.id.article_scroll);
        refreshLayout = (RefreshLayout) findView(R.id.article_refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        loadingView = (LoadingView) findView(R.id.article_loading);
        placeholderContainer = (FrameLayout) findView(R.id.article_placeholder_container);
        TTWebView webView = getWebView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // WRAP_CONTENT lets the WebView grow to its content inside the scroll view, so its
        // measured height marks where the content below it begins.
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        initTitleBar();
        scrollView.addScrollListener(new UIScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldL, int oldT) {
                if(titleBarListener != null) {
                    titleBarListener.onScroll(l, t, oldL, oldT);
                }
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

            }
        });
    }

    public void initTitleBar() {
        TitleBar titleBar = getTitleBar();
        if (titleBar == null) {
            return;
        }
        // Each size change rebuilds the scroll animation, because its ranges depend on the title
        // bar's measured height.
        titleBar.setOnSizeChangeListener(new Function4<Integer, Integer, Integer, Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer, Integer integer2, Integer integer3, Integer integer4) throws Exception {
                setupTitleBarAnimation();
                return true;
            }
        });
    }

    public void setupTitleBarAnimation() {
        // While a placeholder exists, the title bar animation is not set up.
        if (placeholderView != null) {
            return;
        }
        int height = getTitleBar().getMeasuredHeight();
        // Both bounds start from 300 minus the title bar height, e.g. a height of 100 gives 200
        // for the second bound. The first bound also subtracts a value computed from 95. The last
        // argument is true only when no listener has been built yet.
        titleBarListener = TitleBarAdapters.createScrollListener(getTitleBar(),
                (int)(300.0F - l.a(getPageContext(), 95.0F) - getTitleBar().getMeasuredHeight()), 300 - height, -1, 1, 1, titleBarListener == null);
    }

    public TitleBar getTitleBar() {
        return (TitleBar) findView(R.id.article_title_bar);
    }

    public CommentBarView getCommentBar() {
        return (CommentBarView) findView(R.id.comment_bar);
    }

    public void bindCourseItem(CourseItemInfoEntity course) {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(course.getTitle());
        }
        // Later calls only update the title and the comment bar.
        if (!commentLoaded) {
            getWebView().loadUrl(WebViewRouter.getAbTestUrl("detail"));

            commentLoaded = true;
        }
        getCommentBar().setItem(course);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    public int getWebViewId() {
        return R.id.article_webview;
    }

    public void setBindingEnabled(boolean ready) {
        binding.setRefreshing(ready);
        // Turning it off also disables pull-to-refresh; turning it on leaves refresh as it was.
        if (!ready) {
            setRefreshEnabled(false);
        }
    }

    public void setCommentCount(int count) {
        // The count is kept as the binding's page state, which getCommentCount reads back.
        binding.setPageState(count);
        getCommentBar().setCommentNumber(count);
    }

    public int getCommentCount() {
        return binding.getPageState();
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        refreshLayout.setEnableRefresh(refreshEnabled);
    }

    public void showContent(boolean hasContent, boolean refreshEnabled) {
        binding.setLoading(true);
        refreshLayout.setEnableRefresh(refreshEnabled);
        // No content marks load-more as finished, and finishLoadMore(0) ends any running load at
        // once.
        refreshLayout.setLoadMoreFinished(!hasContent);
        refreshLayout.finishLoadMore(0);
    }

    public void setRefreshListener(OnLoadMoreListener listener) {
        refreshLayout.setOnLoadMoreListener(listener);
    }

    public void scrollToComments() {
        // Jumps to the WebView's measured height, where the content below the article begins.
        scrollView.scrollTo(0, getWebView().getMeasuredHeight());
    }


    public void showLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.show();
        }
    }

    public PlaceholderView getPlaceholderView() {
        if (placeholderView == null) {
            // Built inside placeholderContainer on first use and reused afterwards; once it
            // exists, setupTitleBarAnimation does nothing.
            placeholderView = new PlaceholderViewBuilder(placeholderContainer).build();
        }
        return placeholderView;
    }

    public void hideRightIcon() {
        binding.setShareVisible(true);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRightIcon(-1);
        }
    }

    public void showNetworkError() {
        String placeHolderTip = getContentView().getContext().getResources().getString(R.string.placeholder_network_error);
        getPlaceholderView()
                .setTitle(placeHolderTip)
                .setImageResource(R.drawable.empty_404)
                .setVisibility(View.VISIBLE);
        hideRightIcon();
    }

    public void showServerError() {
        String placeHolderTip = getContentView().getContext().getResources().getString(R.string.placeholder_server_error);
        getPlaceholderView()
                .setImageResource(R.drawable.empty_404)
                .setTitle(placeHolderTip)
                .setVisibility(View.VISIBLE);
        hideRightIcon();
    }

    public void toggleComments(int section) {
        // A negative section is ignored; any other value just toggles, and the section itself is
        // not used.
        if (section < 0) {
            return;
        }
        // The first call saves the current offset and jumps past the WebView; the next call
        // scrolls back to the saved offset.
        if (!scrollToggled) {
            savedScrollY = scrollView.getScrollY();
            scrollView.scrollTo(0, getWebView().getMeasuredHeight());
            scrollToggled = true;
        } else {
            scrollView.scrollTo(0, savedScrollY);
            scrollToggled = false;
        }
    }

    public void scrollToTop() {
        // fullScroll(FOCUS_UP) moves to the top of the scroll content.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    public UIScrollView getScrollView() {
        return scrollView;
    }
}
