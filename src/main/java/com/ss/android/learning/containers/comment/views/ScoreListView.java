/*
 * Shows a list of scored comments inside a non-scrolling RecyclerView and reports when the first
 * two comment rows come into view. setCommentList passes the data to the adapter and schedules a
 * refresh. On the next global layout, reportVisibleComments measures the rows against the
 * enclosing scroll view found by ScrollOffsetFinder and binds them to ImpressionTracker. Its
 * callback then forwards each visible comment id to the DiggListener. setDiggById and setDiggAt
 * change like state directly on the adapter's items and redraw one row.
 */
package com.ss.android.learning.containers.comment.views;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.containers.comment.adapters.ScoreListAdapter;
import com.ss.android.learning.databinding.ContainerCommentListBinding;
import com.ss.android.learning.helpers.ImpressionTracker;
import com.ss.android.learning.helpers.ScrollOffsetFinder;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.comment.entities.CommentListEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreListView extends BaseBindingMvpView<ContainerCommentListBinding> {

    private RecyclerView scoreList;
    private ScoreListAdapter adapter;
    private ImpressionTracker positionHelper = new ImpressionTracker();
    private CommentListEntity commentList;
    private DiggListener diggListener;

    public ScoreListView() {
        super();
        // The adapter exists from construction, so setListener can be called before initViews
        // attaches it to the list.
        adapter = new ScoreListAdapter(2);
    }

    public interface DiggListener {
        public void onCommentSelected(String id);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The view starts hidden; scheduleRefresh does nothing until setEmptyVisible(true) makes
        // it visible.
        rootView.setVisibility(View.GONE);
        scoreList = (RecyclerView) findView(R.id.score_list);
        // Vertical scrolling is turned off here, so row positions are measured against the outer
        // scroll view that ScrollOffsetFinder locates.
        scoreList.setLayoutManager(new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ((SimpleItemAnimator) scoreList.getItemAnimator()).setSupportsChangeAnimations(false);
        scoreList.setAdapter(adapter);
    }

    @Override
    public void release() {
        // The tracker is released before the base view tears itself down.
        positionHelper.release();
        super.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_score_list;
    }


    public void setDiggListener(DiggListener listener) {
        this.diggListener = listener;
    }

    public void setEmptyVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // A refresh requested while the view was hidden was dropped, so showing the view
            // schedules one again.
            scheduleRefresh();
        }
    }

    public void setCommentList(CommentListEntity entities) {
        this.commentList = entities;
        adapter.setData(entities);
        scheduleRefresh();
    }

    public void setListener(ScoreListAdapter.ScoreActionListener listener) {
        adapter.setListener(listener);
    }

    public void setDiggById(String blockId, boolean digg) {
        // Nothing happens before a list is set; the loop stops at the first comment whose id
        // matches.
        if (commentList == null) return;
        int len = adapter.getItemCount();
        for (int i = 0; i < len; i++) {
            Object item = adapter.getItems().get(i);
            if (item instanceof CommentEntity) {
                CommentEntity comment = (CommentEntity) item;
                if (TextUtils.equals(comment.id, blockId)) {
                    setDiggAt(i, digg);
                    break;
                }
            }
        }
    }

    /**
     * An out-of-range position returns without a redraw. The count changes only when the state
     * actually flips: diggCount 5 with userDigg false becomes 6 on setDiggAt(i, true), and a
     * second true call leaves it at 6. Non-comment rows are still redrawn.
     */
    public void setDiggAt(int position, boolean digg) {
        if (position < 0 || position >= adapter.getItemCount()) return;
        Object item = adapter.getItems().get(position);
        if (item instanceof CommentEntity) {
            CommentEntity comment = (CommentEntity) item;
            if (digg && !comment.userDigg) {
                comment.userDigg = true;
                comment.diggCount += 1;
            } else if (!digg && comment.userDigg) {
                comment.userDigg = false;
                comment.diggCount -= 1;
            }
        }
        adapter.notifyItemChanged(position);
    }

    public void scheduleRefresh() {
        // The view must be visible and have data. The listener removes itself on its first call,
        // so each schedule reports once after the next layout pass.
        if (rootView.getVisibility() != View.VISIBLE || commentList == null) return;
        scoreList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scoreList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                reportVisibleComments();
            }
        });
    }

    private void reportVisibleComments() {
        ScrollOffsetFinder.ScrollOffsetResult scoreResult = ScrollOffsetFinder.findScrollOffset(scoreList);
        // With no scroll result there is no scroll view to bind, so no impressions are reported.
        if (scoreResult == null) return;

        final List<ImpressionTracker.ImpressionBlock>
            blocks = new ArrayList<>();
        // Only the first two items are tracked
        for(int i = 0; i < adapter.getItemCount(); i++) {
            if (i >= 2) {
                break;
            }
            Object item = adapter.getItems().get(i);
            if (!(item instanceof CommentEntity)) continue;
            CommentEntity comment = (CommentEntity) item;
            View child = scoreList.getLayoutManager().getChildAt(i);
            if (child == null) continue;
            ImpressionTracker.ImpressionBlock block = new ImpressionTracker.ImpressionBlock();
            // Adding the offset moves row bounds into the scroll view's coordinates: a row at top
            // 40 with offset 300 is tracked from 340.
            block.top = child.getTop() + scoreResult.offset;
            block.bottom = child.getBottom() + scoreResult.offset;
            block.blockId = comment.id;
            block.percent = 1f;
            blocks.add(block);
        }

        // The scroll view's own height is the visible window, and each block the tracker reports
        // as visible is passed on by id if a DiggListener is set.
        positionHelper.bindScrollView(scoreResult.scrollView, blocks,
                scoreResult.scrollView.getHeight(), new ImpressionTracker.ImpressionCallback() {
                    @Override
                    public void onBlocksVisible(List<ImpressionTracker.ImpressionBlock> blocks) {
                        for (ImpressionTracker.ImpressionBlock block : blocks) {
                            if (diggListener != null) {
                                diggListener.onCommentSelected(block.blockId);
                            }
                        }
                    }
                });
    }
}
