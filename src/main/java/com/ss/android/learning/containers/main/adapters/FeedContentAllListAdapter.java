/*
 * Feeds a RecyclerView with feed cards built from FeedCommonInfoEntity items, choosing a
 * common-card or book-card layout from each item's contentType. A FeedCardItemViewModel is
 * attached to each binding when its holder is created, then refilled on every bind with the item,
 * the current user's VIP status and the title view. Clicking a card opens the content through
 * RouterHelper, tagged with the category. Binding also registers the item view with the impression
 * presenter when one is set. updateItems swaps in a copy of the new list and reports changes
 * through DiffUtil, or does a full refresh when the old list was empty.
 */
package com.ss.android.learning.containers.main.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionItemView;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.databing.BindingHolder;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.databinding.ContainerMainBookCardItemBinding;
import com.ss.android.learning.databinding.ContainerMainCommonCardItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class FeedContentAllListAdapter extends CommonListAdapter<FeedCommonInfoEntity> {
    /**
     * Static redirect hook passed to every PatchProxy guard in this class. When
     * PatchProxy.isSupport reports support, the call goes to PatchProxy.accessDispatch instead of
     * the method body. The click listeners carry their own changeRedirect hooks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looked up once when the adapter is constructed. Each bind asks it for the current user, so
     * the VIP flag reflects the user at bind time, not at creation.
     */
    private AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
    /**
     * Non-null from construction and never reassigned here, so updateItems takes the DiffUtil path
     * whenever the old list is non-empty. Exposed through getDiffCallback.
     */
    private SimpleDiffCallback diffCallback = new SimpleDiffCallback();
    /**
     * Starts empty. It is read when a click happens and when impression items are built, so a
     * setCategory call also affects listeners that are already attached.
     */
    private String category = "";
    /**
     * Stays null until setImpressionCallback is called; while it is null, reportImpression does
     * nothing.
     */
    private ImpressionPresenter impressionCallback;

    @Override
    public int getBindingVariableId() {
        // data-binding variable id of the item
        return 122;
    }

    @Override
    public int getLayoutId(int i) {
        // View types come from getItemViewType: 1 is the common card and 2 the book card. Any
        // other type falls back to R.layout.nothing.
        switch (i) {
            case 1:
                return R.layout.container_main_common_card_item;
            case 2:
                return R.layout.container_main_book_card_item;
            default:
                return R.layout.nothing;
        }
    }

    @Override
    public int getItemViewType(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3744, new Class[]{int.class}, Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3744, new Class[]{int.class}, Integer.TYPE));
        } else {
            // Assumes index lies within mediaEngine; getFeedItem throws for a position out of
            // range.
            FeedCommonInfoEntity feedItem = getFeedItem(index);
            // Defaults to 1, so contentType values outside 1 to 4 still render as a common card.
            // For example, contentType 3 gives 2 and the book layout, while contentType 7 stays 1.
            int itemType = 1;
            switch (feedItem.contentType) {
                case 1:
                    itemType = 1;
                    break;
                case 2:
                case 3:
                case 4:
                    itemType = 2;
                    break;
                default:
            }

            return itemType;
        }
    }

    public void setCategory(String category){
        this.category = category;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 3745, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder)PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 3745, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        } else {
            // The base adapter inflates the layout and wraps its binding. The view model is set
            // here once per holder and reused on every rebind, so onBindViewHolder relies on
            // getViewModel being non-null for types 1 and 2.
            BindingHolder viewHolder = (BindingHolder) super.onCreateViewHolder(viewGroup, i);

            FeedCardItemViewModel vm = new FeedCardItemViewModel();
            // Other view types get no view model, which works only because onBindViewHolder does
            // nothing for them.
            switch (i) {
                case 1:
                    ContainerMainCommonCardItemBinding binding = (ContainerMainCommonCardItemBinding) viewHolder.getBinding();
                    binding.setViewModel(vm);
                    break;
                case 2:
                    ContainerMainBookCardItemBinding bindingBook = (ContainerMainBookCardItemBinding) viewHolder.getBinding();
                    bindingBook.setViewModel(vm);
                    break;
            }
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3746, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3746, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            ViewDataBinding binding = ((BindingHolder) holder).getBinding();

            // Runs before the type switch, so rows with R.layout.nothing are also offered to the
            // impression tracker.
            reportImpression(binding, holder, mediaEngine.get(position));

            switch (getItemViewType(position)) {
                case 1:
                    ContainerMainCommonCardItemBinding realBinding = (ContainerMainCommonCardItemBinding) binding;
                    final FeedCommonInfoEntity feedItem = getFeedItem(position);
                    // Null when nobody is signed in, in which case the card is not checked.
                    UserEntity currentUser = accountDataManager.getCurrentUser();

                    FeedCardItemViewModel vm = realBinding.getViewModel();
                    vm.bindFeedCommonInfo(feedItem);
                    vm.setChecked(currentUser != null && currentUser.isVipValid());
                    // Hands the concrete title view to the view model. The book branch passes its
                    // title view through a differently named binding field.
                    vm.bindTitle(realBinding.titleView);

                    // A new listener replaces the previous one on every rebind. It captures this
                    // position's item, while category is read when the click happens.
                    realBinding.setClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3750, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3750, new Class[]{View.class}, Void.TYPE);
                            } else {
                                // Uses the application context, not the clicked view's, along with
                                // the item's course id, its content type and the category value at
                                // click time.
                                RouterHelper.openContent(LearningApplication.initVersionAndChannel().getApplicationContext(),
                                        feedItem.getCourseId(), feedItem.getContentType(), category);
                            }
                        }
                    });
                    break;
                case 2:
                    // Repeats the steps of case 1 against the book layout's binding, so a change
                    // to one branch needs the same change in the other.
                    ContainerMainBookCardItemBinding realBindBook = (ContainerMainBookCardItemBinding) binding;
                    final FeedCommonInfoEntity feedItemBook = getFeedItem(position);
                    UserEntity currentUserBook = accountDataManager.getCurrentUser();

                    FeedCardItemViewModel vmBook = realBindBook.getViewModel();
                    vmBook.bindFeedCommonInfo(feedItemBook);
                    vmBook.setChecked(currentUserBook != null && currentUserBook.isVipValid());
                    vmBook.bindTitle(realBindBook.title);
                    realBindBook.setClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3751, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3751, new Class[]{View.class}, Void.TYPE);
                            } else {
                                RouterHelper.openContent(LearningApplication.initVersionAndChannel().getApplicationContext(),
                                        feedItemBook.getCourseId(), feedItemBook.getContentType(), category);
                            }
                        }
                    });
                    break;
                default:
            }
        }
    }

    public void updateItems(List<FeedCommonInfoEntity> updateItems) {
        if (PatchProxy.isSupport(new Object[]{updateItems}, this, changeQuickRedirect, false, 3747, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{updateItems}, this, changeQuickRedirect, false, 3747, new Class[]{List.class}, Void.TYPE);
        } else {
            List<FeedCommonInfoEntity> oldItems;
            // A null list is treated as empty, so passing null clears the adapter.
            if (updateItems == null) {
                updateItems = new ArrayList();
            }

            // Keeps the previous list for diffing. The adapter then holds its own ArrayList, so
            // later changes to the caller's list do not alter what is displayed.
            oldItems = this.mediaEngine;
            this.mediaEngine = new ArrayList();
            this.mediaEngine.addAll(updateItems);

            if (diffCallback != null) {
                // DiffUtil is skipped when nothing was shown before, since every row is new
                // anyway. Going from 0 to 10 items triggers one full refresh; going from 10 to 12
                // items is diffed.
                if (oldItems.size() == 0) {
                    notifyDataSetChanged();
                } else {
                    diffCallback.setLists(oldItems, updateItems);
                    // calculateDiff runs synchronously on the calling thread. dispatchUpdatesTo
                    // comes after the mediaEngine swap, so the reported positions match the list
                    // the adapter now holds.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                    diffResult.dispatchUpdatesTo(this);
                }
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public SimpleDiffCallback getDiffCallback() {
        return diffCallback;
    }

    public FeedCommonInfoEntity getFeedItem(int position){
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3748, new Class[]{Integer.TYPE}, FeedCommonInfoEntity.class)) {
            return ((FeedCommonInfoEntity)PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3748, new Class[]{Integer.TYPE}, FeedCommonInfoEntity.class));
        } else {
            return mediaEngine.get(position);
        }
    }

    public void setImpressionCallback(ImpressionPresenter callback) {
        impressionCallback = callback;
    }

    public void reportImpression(ViewDataBinding binding, RecyclerView.ViewHolder holder, FeedCommonInfoEntity feedEntity) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, feedEntity}, this, changeQuickRedirect, false, 3749, new Class[]{ViewDataBinding.class, RecyclerView.ViewHolder.class, FeedCommonInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, feedEntity}, this, changeQuickRedirect, false, 3749, new Class[]{ViewDataBinding.class, RecyclerView.ViewHolder.class, FeedCommonInfoEntity.class}, Void.TYPE);
        } else {
            // Only item views that implement ImpressionItemView can be tracked; other layouts are
            // skipped without error.
            if (holder.itemView instanceof ImpressionItemView) {
                ImpressionItemView view = (ImpressionItemView) holder.itemView;
                // The presenter, its manager and its impression item must all be present. If any
                // is missing, the bind proceeds without recording an impression.
                if (impressionCallback != null && impressionCallback.getImpressionManager() != null
                        && impressionCallback.getImpressionItem() != null) {
                    // Pairs the entity's courseId with the category set at bind time.
                    ImpressionItem item = new ImpressionItem(feedEntity.courseId, category);
                    impressionCallback.getImpressionManager().bindImpression(impressionCallback.getImpressionItem(), item, view);
                }
            }
        }
    }
}
