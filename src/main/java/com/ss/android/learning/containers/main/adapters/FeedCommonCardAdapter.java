/*
 * Adapter for the rows of a common feed card, each a FeedCommonInfoEntity, shown in one of two
 * data-bound layouts chosen from the item's contentType. createViewHolder attaches a new
 * FeedCardItemViewModel to the layout's binding. onBindView first lets the base class report the
 * row's impression, then fills that view model from the item and the current user's VIP state and
 * sets a click listener that opens the content. getImpressionItem builds impression data from the
 * bound feed entity's cell type, the item's course id and gdExtJson. The constructor sets a
 * comparator on the diff callback so list updates match rows by instance or isSame.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.databinding.ContainerMainBookCardItemBinding;
import com.ss.android.learning.databinding.ContainerMainCommonCardItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;

/**
 * Rows are FeedCommonInfoEntity items supplied by a FeedCommonCardEntity, held in plain
 * SimpleViewHolder instances.
 */
public class FeedCommonCardAdapter extends BaseFeedSubAdapter<FeedCommonInfoEntity, FeedCommonCardEntity, SimpleViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looked up once in the constructor and read on every bind to get the current user.
     */
    private AccountDataManager accountDataManager;

    public FeedCommonCardAdapter(Context context) {
        super(context);
        this.accountDataManager = ServiceManager.getService(AccountDataManager.class);
        // Runs in the constructor, so the comparator is in place before any items are set.
        initDiffCallback();
    }

    @Override
    public int getItemViewType(int position) {
        // Robust guard, as in the other methods here: if a patch is installed, its result is
        // returned in place of the switch.
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 3736, new Class[]{int.class}, Integer.TYPE)){
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 3736, new Class[]{int.class}, Integer.TYPE);
        }
        // contentType 1 and any unlisted value map to view type 1, the common card layout; 2, 3
        // and 4 share view type 2, the book card layout. For example, an item with contentType 3
        // gets container_main_book_card_item, and one with contentType 7 gets
        // container_main_common_card_item.
        switch (getItem(position).contentType) {
            case 1:
                return 1;
            case 2:
            case 3:
            case 4:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int type) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(type)}, this, changeQuickRedirect, false, 3737, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{view, new Integer(type)}, this, changeQuickRedirect, false, 3737, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        // Each holder gets its own view model, which is stored in the binding so onBindView can
        // fetch it and rebind it each time the row is reused.
        FeedCardItemViewModel viewModel = new FeedCardItemViewModel();
        switch (type) {
            case 1:
                // The cast depends on the view having been inflated with data binding from the
                // layout that getLayoutId returns for this type.
                ContainerMainCommonCardItemBinding containerMainCommonCardItemBinding = (ContainerMainCommonCardItemBinding) DataBindingUtil.getBinding(view);
                containerMainCommonCardItemBinding.setViewModel(viewModel);
                break;
            case 2:
                ContainerMainBookCardItemBinding containerMainBookCardItemBinding = (ContainerMainBookCardItemBinding) DataBindingUtil.getBinding(view);
                containerMainBookCardItemBinding.setViewModel(viewModel);
                break;
            // No view model is set for other types, and getItemViewType only ever returns 1 or 2.
            default:
                break;
        }
        return new SimpleViewHolder(view, type);
    }

    @Override
    public int getLayoutId(int i) {
        switch (i) {
            case 1:
                return R.layout.container_main_common_card_item;
            case 2:
                return R.layout.container_main_book_card_item;
            default:
                // Fallback layout for any other type; getItemViewType never produces one.
                return R.layout.nothing;
        }
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // Always true, because createViewHolder and onBindView both read and cast the row's
        // binding.
        return true;
    }

    @Override
    public void onBindView(ViewDataBinding dataBinding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{dataBinding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3738, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBinding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3738, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base bind runs first and reports the impression for this row.
        super.onBindView(dataBinding, holder, position);
        // The view type is recomputed from the item, which selects the same binding class that
        // createViewHolder used for this type.
        switch (getItemViewType(position)){
            case 1: {
                ContainerMainCommonCardItemBinding containerMainCommonCardItemBinding = (ContainerMainCommonCardItemBinding) dataBinding;
                FeedCommonInfoEntity entity = getItem(position);
                // Read on every bind, so a change in the user's VIP state shows the next time the
                // row is bound.
                UserEntity userEntity = accountDataManager.getCurrentUser();
                FeedCardItemViewModel viewModel = containerMainCommonCardItemBinding.getViewModel();
                viewModel.bindFeedCommonInfo(entity);
                // Checked only when a current user exists and their VIP is valid; with no user it
                // is false.
                viewModel.setChecked(userEntity != null && userEntity.isVipValid());
                viewModel.bindTitle(containerMainCommonCardItemBinding.title);
                containerMainCommonCardItemBinding.setClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3741, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3741, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // entity is captured at bind time, so the click opens the course the row
                        // was bound with, while gdExtJson is read when the click happens; the
                        // application context is used, not the clicked view's.
                        RouterHelper.openContent(LearningApplication.getInstance().getApplicationContext(), entity.getCourseId(), entity.getContentType(), gdExtJson);
                    }
                });
                break;
            }
            // Same steps as case 1, applied to the book card binding.
            case 2: {
                ContainerMainBookCardItemBinding containerMainBookCardItemBinding = (ContainerMainBookCardItemBinding) dataBinding;
                FeedCommonInfoEntity entity = getItem(position);
                UserEntity userEntity = accountDataManager.getCurrentUser();
                FeedCardItemViewModel viewModel = containerMainBookCardItemBinding.getViewModel();
                viewModel.bindFeedCommonInfo(entity);
                viewModel.setChecked(userEntity != null && userEntity.isVipValid());
                viewModel.bindTitle(containerMainBookCardItemBinding.title);
                containerMainBookCardItemBinding.setClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3742, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3742, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        RouterHelper.openContent(LearningApplication.getInstance().getApplicationContext(), entity.getCourseId(), entity.getContentType(), gdExtJson);
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    public ImpressionData getImpressionItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 3739, new Class[]{int.class}, ImpressionData.class)) {
            return (ImpressionData) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 3739, new Class[]{int.class}, ImpressionData.class);
        }
        FeedCommonInfoEntity entity = getItem(position);
        // Returns null until bindFeedEntity has set feedEntity, so nothing is reported before
        // then. Once it is set, a row whose courseId is c yields
        // ImpressionItem(feedEntity.getCellType(), c, gdExtJson).
        if (feedEntity == null) {
            return null;
        } else {
            return new ImpressionItem(feedEntity.getCellType(), entity.courseId, gdExtJson);
        }
    }

    private void initDiffCallback(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3740, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3740, new Class[0], Void.TYPE);
            return;
        }
        // Reuses a diff callback the base class already holds; a new one is created and registered
        // only when none exists.
        SimpleDiffCallback diffCallback = getDiffCallback();
        if (diffCallback == null){
            diffCallback = new SimpleDiffCallback();
            setDiffCallback(diffCallback);
        }
        // Two rows count as the same item only when both are FeedCommonInfoEntity and are either
        // the same instance or isSame reports true; any other pair counts as different.
        diffCallback.setItemsTheSameComparator(new RxSubscribeUtil.ThrowingBiFunction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object oldItem, Object newItem) throws Exception {
                // The Boolean from isSameItem is returned as an Object to match the
                // ThrowingBiFunction signature.
                return isSameItem(oldItem, newItem);
            }

            public Boolean isSameItem(Object oldItem, Object newItem) throws Exception {
                if (PatchProxy.isSupport(new Object[]{oldItem, newItem}, this, changeQuickRedirect, false, 3743, new Class[]{Object.class, Object.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{oldItem, newItem}, this, changeQuickRedirect, false, 3743, new Class[]{Object.class, Object.class}, Boolean.class);
                }
                if (!(oldItem instanceof FeedCommonInfoEntity) || !(newItem instanceof FeedCommonInfoEntity)){
                    return false;
                }else {
                    FeedCommonInfoEntity oldEntity = (FeedCommonInfoEntity) oldItem;
                    FeedCommonInfoEntity newEntity = (FeedCommonInfoEntity) newItem;
                    // The same instance matches without calling isSame.
                    if (oldEntity == newEntity){
                        return true;
                    }
                    return oldEntity.isSame(newEntity);
                }
            }
        });
    }


}
