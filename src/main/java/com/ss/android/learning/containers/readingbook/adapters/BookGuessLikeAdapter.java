/*
 * Shows guess-you-like book cards through a FeedCardItemViewModel held by each item's data
 * binding. Each view gets its own view model when it is created. Each bind refills that view model
 * with the item and marks it checked only for a current user whose VIP is valid. Binding also sets
 * a click that opens the item through RouterHelper and records an impression keyed by contentId.
 */
package com.ss.android.learning.containers.readingbook.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.databinding.ContainerMainBookCardItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.book.entities.BookGuessLikeItem;

/**
 * 猜你喜欢书籍列表
 */
public class BookGuessLikeAdapter extends BookBaseSubAdapter<BookGuessLikeItem> {
    public static ChangeQuickRedirect patchRedirect31;

    /**
     * 构造方法
     *
     * @param context Context
     */
    public BookGuessLikeAdapter(Context context) {
        super(context);

        // Replaces the base class's null diff callback with SimpleDiffCallback.
        setDiffCallback(new SimpleDiffCallback());
    }

    @Override
    public void onItemViewCreated(View view, SimpleViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{view, holder}, this, patchRedirect31, false, 4202, new Class[]{View.class, SimpleViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, holder}, this, patchRedirect31, false, 4202, new Class[]{View.class, SimpleViewHolder.class}, Void.TYPE);
            return;
        }
        super.onItemViewCreated(view, holder);
        // The view model is created once per item view and stored in its binding, so later binds
        // reuse it through getViewModel instead of making a new one.
        FeedCardItemViewModel viewModel = new FeedCardItemViewModel();
        ContainerMainBookCardItemBinding binding = (ContainerMainBookCardItemBinding) DataBindingUtil.getBinding(view);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onBindView(ViewDataBinding viewBinding, SimpleViewHolder holder, int pos) {
        if (PatchProxy.isSupport(new Object[]{viewBinding, holder, new Integer(pos)}, this, patchRedirect31, false, 4203, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewBinding, holder, new Integer(pos)}, this, patchRedirect31, false, 4203, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            ContainerMainBookCardItemBinding binding = (ContainerMainBookCardItemBinding) viewBinding;
            final BookGuessLikeItem item = getItem(pos);
            // The current user is looked up on every bind, so a change in VIP status shows once a
            // card is bound again.
            UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();

            FeedCardItemViewModel viewModel = binding.getViewModel();
            if (binding == null || holder == null || item == null

                    ) {
                return;
            }
            viewModel.bindBookGuessLikeItem(item);
            // Checked is true only when a user is logged in and isVipValid is true; when no one is
            // logged in, it is false.
            viewModel.setChecked(currentUser != null && currentUser.isVipValid());
            // Passes the binding's title view to the view model, which applies the item's title to
            // it.
            viewModel.bindTitle(binding.title);

            binding.setClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4204, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4204, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Uses the item captured at bind time, so the click opens the content this
                    // card showed when it was last bound.
                    RouterHelper.openContent(v.getContext(), item.contentId, item.contentType, item.gdExtJson);
                }
            });

            // Impressions are keyed by contentId and carry the item's own gdExtJson, unlike the
            // album adapter, which uses an adapter-wide value.
            recordImpression(holder, item.contentId, item.gdExtJson);
        }
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // Every view type is data-bound, which both onItemViewCreated and onBindView rely on when
        // they cast the binding.
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.container_main_book_card_item;
    }
}
