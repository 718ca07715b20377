/*
 * A fragment view bound to the activity_comment_all layout that exposes its refresh layout, scroll
 * view and data binding to a caller. initViews looks up the refresh layout and the scroll view, so
 * every method here that uses those two fields needs initViews to have run first. The comment list
 * offset is kept in the binding's count variable. The content height is read from the binding's
 * refresh layout once it has been measured.
 */
package com.ss.android.learning.containers.comment.views;

import android.view.View;
import com.ss.android.learning.components.scrollview.UIScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.databinding.ActivityCommentAllBinding;

public class CommentAllView extends BaseBindingFragment<ActivityCommentAllBinding> {
    /**
     * Patch redirect checked at the top of each method; when it accepts the call, the method body
     * is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    private RefreshLayout refreshLayout;
    private UIScrollView scrollView;

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2896, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2896, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // These lookups fill the fields used by setOnRefreshListener, setRefreshState and
        // scrollToTop; calling those before initViews finds the fields still null.
        refreshLayout = (RefreshLayout) findView(R.id.refresh_layout);
        scrollView = (UIScrollView) findView(R.id.ui_scroll_view);
    }

    /**
     * 设置btn的监听器
     */
    public void setActionClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false, 2897, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false, 2897, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The listener reaches the layout through the binding's clickListener variable.
        binding.setClickListener(listener);
    }

    /**
     * 设置刷新布局的监听器
     */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false, 2898, new Class[]{com.scwang.smartrefresh.layout.listener.OnLoadMoreListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false, 2898, new Class[]{com.scwang.smartrefresh.layout.listener.OnLoadMoreListener.class}, Void.TYPE);
            return;
        }
        // The listener is registered for load-more events, not for pull-to-refresh.
        refreshLayout.setOnLoadMoreListener(listener);
    }

    /**
     * loading switches pull-to-refresh on or off, hasMore false marks load-more as finished, and
     * any running load-more is ended with zero delay. Example: hasMore true and loading false
     * disables refresh, keeps load-more open and ends the current load-more at once.
     */
    public void setRefreshState(boolean hasMore, boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0), new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2899, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0), new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2899, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        refreshLayout.setEnableRefresh(loading);
        refreshLayout.setLoadMoreFinished(!hasMore);
        refreshLayout.finishLoadMore(0);
    }

    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2900, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2900, new Class[0], Void.TYPE);
            return;
        }
        // Resets both axes, not only the vertical one.
        scrollView.scrollTo(0,0);
    }

    /**
     * 获取当前的评论list偏移位置
     */
    public int getOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2901, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2901, new Class[0], Integer.TYPE);
        }
        // Reads back whatever setOffset last stored in the binding's count variable.
        return binding.getCount();
    }

    /**
     * 设置当前评论list偏移位置
     */
    public void  setOffset(int offset) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset)}, this, changeRedirect, false, 2902, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offset)}, this, changeRedirect, false, 2902, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        binding.setCount(Integer.valueOf(offset));
    }

    /**
     * 获取评论内容高度
     */
    public int getContentHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2903, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2903, new Class[0], Integer.TYPE);
        }
        // Reads through the binding rather than the field, and gives 0 until the refresh layout
        // has been measured.
        return binding.refreshLayout.getMeasuredHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_all;
    }
}
