/*
 * Hosts the full comment list for one content and item pair plus a comment input, and hands the
 * final comment total back to its caller. onCreate reads content_id, item_id, gd_ext_json and
 * total from the launch intent, seeds the view's offset with total, and adds the list presenter
 * and input presenter as fragments. When the user is logged in, it also opens the comment dialog
 * on its own. The view's offset serves as the running comment count: a finished list load replaces
 * it, each posted comment adds one, and finish returns it as total. The action button opens the
 * dialog by hand, and load-more calls loadComments(true) on the list presenter.
 */
package com.ss.android.learning.containers.comment.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.events.FlagEvent;
import com.ss.android.learning.components.commentinput.CommentInputPresenter;
import com.ss.android.learning.containers.comment.presenter.CommentPresenter;
import com.ss.android.learning.containers.comment.views.CommentAllView;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.utils.DimenUtils;
import com.ss.android.messagebus.Subscriber;

import java.lang.ref.WeakReference;

@RouteUri
public class CommentAllActivity extends BaseActivity<CommentAllView> {


    /**
     * Robust patch hook checked at the top of each of this activity's own methods.
     */
    public static ChangeQuickRedirect patchRedirect18;
    private String contentId;
    private String itemId;
    private String gdExtJson;

    private CommentPresenter commentListPresenter;
    private CommentInputPresenter commentInputPresenter;

    @Override
    public Class<CommentAllView> getViewClass() {
        return CommentAllView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect18, false, 2789, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect18, false, 2789, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        contentId = getIntent().getStringExtra("content_id");
        itemId = getIntent().getStringExtra("item_id");
        gdExtJson = getIntent().getStringExtra("gd_ext_json");
        // A missing total extra yields 0.
        int offset = getIntent().getIntExtra("total", 0);
        viewDelegate.setOffset(offset);
        initCommentList();
        // showLogin has to run before postComment, which calls showCommentDialog on the presenter
        // that showLogin creates.
        showLogin();
        // Only a logged-in user gets the automatic dialog, passed with manual false; a logged-out
        // user is not sent anywhere at this point.
        if (ServiceManager.getService(AccountDataManager.class).isLogin()) {
            postComment(false);
        }
    }

    @Override
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect18, false, 2790, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect18, false, 2790, new Class[0], Void.TYPE);
            return;
        }
        super.bindClickListeners();
        // The click listener reaches the activity through this reference and does nothing once it
        // has been cleared.
        final WeakReference<CommentAllActivity> activityRef = new WeakReference<>(this);
        viewDelegate.setActionClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 2796, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 2796, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (activityRef.get() != null) {
                    // True marks this as a user-started opening, unlike the automatic one in
                    // onCreate.
                    activityRef.get().postComment(true);
                }
            }
        });
        viewDelegate.setOnRefreshListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, patchRedirect, false, 2797, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, patchRedirect, false, 2797, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Load-more is ignored while no list presenter exists.
                if (commentListPresenter != null) {
                    commentListPresenter.loadComments(true);
                }
            }
        });
    }

    /**
     * 初始化评论列表
     */
    private void initCommentList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect18, false, 2791, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect18, false, 2791, new Class[0], Void.TYPE);
            return;
        }
        // The list gets the same ids and gdExtJson as the dialog, with page type comment_all.
        commentListPresenter = new CommentPresenter(contentId, itemId,
                "comment_all", gdExtJson);
        addFragment(commentListPresenter, R.id.comment_list_container);
    }

    /**
     * 初始化评论输入框
     */
    private void showLogin() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect18, false, 2792, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect18, false, 2792, new Class[0], Void.TYPE);
            return;
        }
        commentInputPresenter = new CommentInputPresenter();
        commentInputPresenter.setListener(new CommentInputPresenter.PresenterCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onCommentPosted() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2798, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2798, new Class[0], Void.TYPE);
                    return;
                }
                // Each posted comment raises the running total by one, which finish later returns,
                // and then the list scrolls to the top.
                viewDelegate.setOffset(viewDelegate.getOffset() + 1);
                viewDelegate.scrollToTop();
            }

            @Override
            public void onDialogDismissed() {
            }
        });
        // Added with container id 0 rather than a layout container, unlike the list fragment.
        addFragment(commentInputPresenter, 0);
    }

    @Subscriber
    public void onLoadCommentsFinish(FlagEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect18, false, 2793, new Class[]{FlagEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect18, false, 2793, new Class[]{FlagEvent.class}, Void.TYPE);
            return;
        }
        // Runs for each FlagEvent delivered through the message bus, and the refresh state mirrors
        // the event's visible and persistent flags.
        viewDelegate.setRefreshState(event.isVisible(), event.isPersistent());
        // With no comments, the list scrolls by half of contentHeight minus listOffset, less
        // DimenUtils.dp2px(this, 20). For example, a content height of 1000, a list offset of 200
        // and a dp2px result of 40 give (1000 - 200) / 2 - 40 = 360. Otherwise the total is
        // replaced by the presenter's count, which drops any increments made locally.
        if (commentListPresenter.getCommentCount() == 0) {
            commentListPresenter.scrollToPosition((viewDelegate.getContentHeight() - commentListPresenter.getListOffset()) / 2 - DimenUtils.dp2px(this, 20.0F));
        } else {
            viewDelegate.setOffset(commentListPresenter.getCommentCount());
        }
    }

    /**
     * 显示写评论弹窗
     */
    private void postComment(boolean manual) {
        if (PatchProxy.isSupport(new Object[]{new Byte(manual ? (byte) 1 : (byte) 0)}, this, patchRedirect18, false, 2794, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(manual ? (byte) 1 : (byte) 0)}, this, patchRedirect18, false, 2794, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A logged-out user is routed to the user page with source comment instead of getting the
        // dialog, whether or not the call was manual.
        if (!ServiceManager.getService(AccountDataManager.class).isLogin()) {
            RouterHelper.openUserPage(this, "comment");
            return;
        }
        commentInputPresenter.showCommentDialog(contentId, itemId, "comment_all", manual, gdExtJson);
        final WeakReference<CommentAllActivity> activityRef = new WeakReference<>(this);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect18, false, 2795, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect18, false, 2795, new Class[0], Void.TYPE);
            return;
        }
        // The result carries item_id and the running total under total, and it is set before
        // super.finish so that it is delivered with the finish.
        Intent intent = new Intent();
        intent.putExtra("item_id", itemId);
        intent.putExtra("total", viewDelegate.getOffset());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
