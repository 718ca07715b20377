/*
 * A fragment view bound to the activity_comment layout that shows one comment and routes its
 * button clicks and load-more events to a caller. setComment writes the entity into the binding.
 * The three click setters store their listeners in binding variables whose names differ from the
 * setters: reply for setOnClickListener, more for setOnLikeClickListener and submit for
 * setOnShareClickListener. initViews must run before the two refresh methods, since it looks up
 * the refresh layout they use.
 */
package com.ss.android.learning.containers.comment.views;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.databinding.ActivityCommentBinding;
import com.ss.android.learning.models.comment.entities.CommentEntity;

public class CommentView extends BaseBindingFragment<ActivityCommentBinding> {
    /**
     * Patch redirect checked at the top of each method; when it accepts the call, the method body
     * is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;

    private RefreshLayout refreshLayout;

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2904, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2904, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // Only the refresh layout is kept in a field; every other view is reached through the
        // binding.
        refreshLayout = (RefreshLayout) findView(R.id.refresh_layout);
    }

    /**
     * 设置评论数据
     */
    public void setComment(CommentEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeRedirect, false, 2905, new Class[]{CommentEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeRedirect, false, 2905, new Class[]{CommentEntity.class}, Void.TYPE);
            return;
        }
        // The entity goes straight into the binding, and the layout reads its fields from there.
        binding.setComment(entity);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false, 2906, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false, 2906, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        binding.setReplyClickListener(listener);
    }

    public void setOnLikeClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false, 2907, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false, 2907, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        binding.setMoreClickListener(listener);
    }

    public void setOnShareClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false, 2908, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false, 2908, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        binding.setSubmitClickListener(listener);
    }

    /**
     * 设置刷新布局的监听器
     */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false, 2909, new Class[]{com.scwang.smartrefresh.layout.listener.OnLoadMoreListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false, 2909, new Class[]{com.scwang.smartrefresh.layout.listener.OnLoadMoreListener.class}, Void.TYPE);
            return;
        }
        // The listener receives load-more events, not pull-to-refresh.
        refreshLayout.setOnLoadMoreListener(listener);
    }

    /**
     * Same handling as the list page: loading switches pull-to-refresh on or off, hasMore false
     * marks load-more as finished, and the current load-more ends with zero delay. Example:
     * hasMore false and loading true keeps refresh enabled and closes load-more for good.
     */
    public void setRefreshState(boolean hasMore, boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0), new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2910, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0), new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2910, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        refreshLayout.setEnableRefresh(loading);
        refreshLayout.setLoadMoreFinished(!hasMore);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }
}
