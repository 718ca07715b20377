/*
 * An MVP view bound to container_comment_list that owns a RecyclerView with a CommentListAdapter
 * and exposes loading, state and empty-layout controls. The binding's visible flag is set false
 * when the binding is created, and showLoading and hideLoading toggle it afterwards.
 * setLoadingState writes the comment type into the binding. initViews gives the recycler a linear
 * layout manager whose vertical scrolling follows scrollEnabled. No method in this class sets that
 * field to true, so the list does not scroll vertically on its own.
 */
package com.ss.android.learning.containers.comment.views;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.containers.comment.adapters.CommentListAdapter;
import com.ss.android.learning.databinding.ContainerCommentListBinding;

/**
 * 课程评论列表视图
 */
public class CommentListView extends BaseBindingMvpView<ContainerCommentListBinding> {
    public static ChangeQuickRedirect changeRedirect;
    private RecyclerView recyclerView;
    /**
     * Created with the view, so getAdapter returns it even before initViews attaches it to the
     * recycler.
     */
    private CommentListAdapter adapter = new CommentListAdapter();
    /**
     * Read by the layout manager each time it checks vertical scrolling.
     */
    private boolean scrollEnabled = false;

    @Override
    public void onBindingCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2911, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2911, new Class[0], Void.TYPE);
            return;
        }
        super.onBindingCreated();
        // Starts hidden; only showLoading sets the binding visible again.
        binding.setVisible(false);
    }



    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2912, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2912, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        recyclerView = (RecyclerView) findView(R.id.comment_list_recycler);
        // Vertical scrolling is answered by scrollEnabled on every query, so changing the field
        // would take effect without a new layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()) {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public boolean canScrollVertically() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2919, new Class[0], Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2919, new Class[0], Boolean.TYPE);
                }
                return scrollEnabled;
            }
        });
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Null until initViews has run.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public CommentListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 设置列表数据状态
     * @param state 评论数据的状态
     */
    public void setLoadingState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeRedirect, false, 2913, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeRedirect, false, 2913, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The state value is only stored in the binding; its meaning is decided by the layout.
        binding.setCommentType(state);
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2914, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2914, new Class[0], Void.TYPE);
            return;
        }
        binding.setVisible(true);
        // Applies the visible change immediately instead of waiting for the next frame.
        binding.executePendingBindings();
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2915, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2915, new Class[0], Void.TYPE);
            return;
        }
        binding.setVisible(false);
    }

    /**
     * 设置空状态视图的上边距
     */
    public void setTopMargin(int topMargin) {
        if (PatchProxy.isSupport(new Object[]{new Integer(topMargin)}, this, changeRedirect, false, 2916, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(topMargin)}, this, changeRedirect, false, 2916, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the top margin changes; the cast requires emptyLayout to sit in a LinearLayout, and
        // requestLayout makes the new margin take effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.emptyLayout.getLayoutParams();
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        binding.emptyLayout.requestLayout();
    }

    /**
     * 获取空状态视图的高度
     */
    public int getListHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2917, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2917, new Class[0], Integer.TYPE);
        }
        // Returns the measured height of emptyLayout, not of the recycler, and gives 0 until it
        // has been measured.
        return binding.emptyLayout.getMeasuredHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_comment_list;
    }
}
