/*
 * Binds each recommended item on the found page into a data-bound row and wires its taps. It fills
 * the binding, sets up the fold and unfold controls for the first comment's text, and reports an
 * impression. Taps go to one of three places: the comment share page, the content page, or a digg
 * toggle. The toggle first checks login through AccountDataManager. It then sends "digg" or
 * "undigg" through CommentDataManager, and only a successful response flips the item's state and
 * rebinds it. Every view type uses the found_recommend_item layout with data binding.
 */
package com.ss.android.learning.containers.found.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.R;
import com.ss.android.learning.components.extendabletext.ExpandableTextView;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.found.helpers.FoundLogUtil;
import com.ss.android.learning.databinding.FoundRecommendItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.CommentActionResponse;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.found.entities.RecommendInfoItem;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ResourceHolder;

import io.reactivex.functions.Consumer;

/**
 * 发现页中的推荐内容部分
 *
 */
public class FoundRecommendAdapter extends FoundBaseSubAdapter<RecommendInfoItem, SimpleViewHolder> {

    /**
     * Static, so every adapter instance shares it; it is passed as the last argument of each digg
     * subscription.
     */
    public static final ResourceHolder callbackExecutor = new ResourceHolder();

    public FoundRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int viewType) {
        return new SimpleViewHolder(view, viewType);
    }

    @Override
    public void onBindView(final ViewDataBinding binding, final SimpleViewHolder holder, final int index) {
        // The cast holds because getLayoutId returns found_recommend_item and needDataBinding
        // returns true for every view type.
        final FoundRecommendItemBinding itemBinding = (FoundRecommendItemBinding) binding;
        final Context context = itemBinding.getRoot().getContext();
        final RecommendInfoItem item = getItem(index);
        // On a null item the recycled row keeps the data and listeners from its previous bind.
        if (item == null) {
            return;
        }

        itemBinding.setRecommendInfo(item);
        // Both values come from the item's digg state; handleDiggResponse resets the same pair
        // after a toggle, so they stay in step.
        itemBinding.setExpanded(item.isUserDigg());
        itemBinding.setPosition(item.getCommentDiggCount());

        bindExpandableText(itemBinding.getRoot(), item);

        itemBinding.setExpandClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a first comment ignore this tap; the share route gets the comment
                // id, the item's extra JSON and the fixed arguments 1 and null.
                final CommentEntity commentEntity = item.getFirstCommentEntity();
                if (commentEntity == null) {
                    return;
                }

                RouterHelper.openCommentShare(context, commentEntity.id, item.gdExtJson, 1, null);
            }
        });

        itemBinding.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = itemBinding.getRoot().getContext();
                // When logged out, isLoggedIn has already opened the user page, so the tap
                // redirects instead of toggling.
                if (!isLoggedIn(context)) {
                    return;
                }

                toggleDigg(item, itemBinding);
            }
        });

        itemBinding.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openContent(
                        itemBinding.getRoot().getContext(), item.contentId, item.contentType, item.gdExtJson);
            }
        });

        // Runs on every bind, so a row that is bound again reports again.
        reportContentImpression(holder, item.contentId, item.gdExtJson);
    }

    /**
     * Returns true only when the account service reports a login; otherwise it navigates to the
     * user page with "comment" and returns false.
     */
    private boolean isLoggedIn(Context context) {

        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        if (!accountDataManager.isLogin()) {
            RouterHelper.openUserPage(context, "comment");

            return false;
        }

        return true;
    }

    /**
     * The action is chosen from the first comment's userDigg at tap time: true sends "undigg",
     * false sends "digg". Local state changes only in the success consumer, so a failed request
     * leaves the row as it was.
     */
    private void toggleDigg(final RecommendInfoItem item, final FoundRecommendItemBinding itemBinding) {
        final CommentEntity commentEntity = item.getFirstCommentEntity();
        if (commentEntity == null) {
            return;
        }

        final CommentDataManager commentDataManager = ServiceManager.getService(CommentDataManager.class);

        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
            commentDataManager.doActionOnContentComment(
                commentEntity.commentIdStr, "comment", item.contentId,
                commentEntity.userDigg ? "undigg" : "digg"
            ),
            new Consumer<CommentActionResponse>() {
                @Override
                public void accept(CommentActionResponse response) throws Exception {
                    handleDiggResponse(response);
                }

                private void handleDiggResponse(CommentActionResponse response) throws Exception {

                    // Toggling before reading back means the binding receives the new digg state
                    // and count; the click event is logged after the UI update.
                    item.toggleUserDigg();
                    itemBinding.setExpanded(item.isUserDigg());
                    itemBinding.setPosition(item.getCommentDiggCount());

                    // 日志
                    FoundLogUtil.eventCommentButtonClick(item).handleEvent();
                }
            },

            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleDiggError(throwable);
                }

                private void handleDiggError(Throwable throwable) throws Exception {
                    // A failure is only logged and printed, and the row keeps its old state.
                    ErrorLogger.logException(throwable, "[comment]do digg/undigg action error");
                    throwable.printStackTrace();
                }
            }, callbackExecutor
        );
    }

    /**
     * Listeners are replaced on each bind, so a recycled row's buttons always refer to the item
     * bound last.
     */
    private void bindExpandableText(View itemView, final RecommendInfoItem item) {

        final TextView expandButton = (TextView) itemView.findViewById(R.id.expand_button);
        final ExpandableTextView expandTextView = (ExpandableTextView) itemView.findViewById(R.id.expand_text_view);
        final TextView foldingButton = (TextView) itemView.findViewById(R.id.folding_button);

        // Button visibility is not set here; it is decided later in onLayoutChanged from the
        // laid-out line count.
        expandTextView.setText(item.getFirstComment());

        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The state checks make repeated taps no-ops and log only a real fold or unfold.
                if (!expandTextView.isExpanded()) {
                    expandTextView.expand();
                    
                    FoundLogUtil.eventClickUnFold(item.gdExtJson);
                }
            }
        });

        foldingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandTextView.isExpanded()) {
                    expandTextView.fold();
                    
                    FoundLogUtil.eventClickFold(item.gdExtJson);
                }
            }
        });

        expandTextView.setExpandStateListener(new ExpandableTextView.ExpandStateListener() {
            @Override
            public void onExpanded(@NonNull ExpandableTextView expandView) {

                // INVISIBLE keeps the expand button's space while it is hidden, whereas the fold
                // branch removes the fold button with GONE.
                expandButton.setVisibility(View.INVISIBLE);
                foldingButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFolded(@NonNull ExpandableTextView expandView) {

                foldingButton.setVisibility(View.GONE);
                expandButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLayoutChanged(@NonNull ExpandableTextView expandView, int left, int top, int right, int bottom) {

                int currentLineCount = expandView.getLineCount();

                // 未展开且不在动画中时，按行数决定是否显示展开按钮
                if (!expandView.isExpanded() && !expandView.isAnimating()) {
                    // Text of 3 lines hides the expand button with GONE; text of 4 or more lines
                    // shows it.
                    if (currentLineCount < 4) {
                        expandButton.setVisibility(View.GONE);
                    } else {
                        expandButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public boolean needDataBinding(int type) {
        return true;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.found_recommend_item;
    }
}
