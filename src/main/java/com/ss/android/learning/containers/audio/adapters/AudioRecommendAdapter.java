/*
 * Binds recommended audio items into data-bound rows and opens the tapped item's content. Each
 * bind reuses or creates the row's FeedCardItemViewModel, fills it from the item, and marks it
 * checked when the signed-in user's VIP status is valid. The click listener built on each bind
 * routes with the item's id and type plus the adapter's source. Every overridden method first asks
 * Robust's PatchProxy whether a patch should run in its place.
 */
package com.ss.android.learning.containers.audio.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.databinding.AudioRecommendCommonItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.audio.models.AudioRecommendItem;

public final class AudioRecommendAdapter extends SimpleClickableRecyclerAdapter<AudioRecommendItem, SimpleViewHolder> {
    /**
     * Robust patch hook read by each PatchProxy.isSupport check below; when a patch applies,
     * accessDispatch runs it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed to RouterHelper on click and null until setSource is called. It is read at click
     * time, so a later setSource also affects rows already bound.
     */
    private String source;
    private final AccountDataManager accountDataManager;

    public AudioRecommendAdapter(Context context) {
        super(context);
        this.setDiffCallback(null);
        // Looked up once here, but the current user is asked for on every bind, so a VIP change
        // shows the next time a row binds.
        this.accountDataManager = ServiceManager.getService(AccountDataManager.class);
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView, int viewType) {
        return PatchProxy.isSupport(new Object[]{itemView, new Integer(viewType)}, this, changeQuickRedirect, false, 2409, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class) ? (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{itemView, new Integer(viewType)}, this, changeQuickRedirect, false, 2409, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class) : new SimpleViewHolder(itemView, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder viewHolder, int realPosition) {
        if (PatchProxy.isSupport(new Object[]{binding, viewHolder, new Integer(realPosition)}, this, changeQuickRedirect, false, 2410, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, viewHolder, new Integer(realPosition)}, this, changeQuickRedirect, false, 2410, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            final AudioRecommendItem item = this.getItem(realPosition);
            final AudioRecommendCommonItemBinding itemBinding = (AudioRecommendCommonItemBinding) binding;
            UserEntity user = this.accountDataManager.getCurrentUser();
            // A null binding, holder or item leaves the row as it was, with nothing bound or
            // wired.
            if (itemBinding != null && viewHolder != null && item != null) {
                FeedCardItemViewModel viewModel = itemBinding.getItem();
                // Created only on a row's first bind and reused afterwards, so a recycled row just
                // receives new item data.
                if (viewModel == null) {
                    viewModel = new FeedCardItemViewModel();
                    itemBinding.setItem(viewModel);
                }

                viewModel.bindAudioRecommendItem(item);
                // True only for a signed-in user whose VIP flag is valid; no user gives false.
                viewModel.setChecked(user != null && user.isVipValid());
                View rootView = binding.getRoot();
                // Without a root view the position, title and click listener are all skipped,
                // since routing needs the root's context.
                if (rootView != null) {
                    final Context context = rootView.getContext();
                    itemBinding.setPosition(item.contentType);
                    viewModel.bindTitle(itemBinding.tagView);
                    itemBinding.setClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2411, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2411, new Class[]{View.class}, Void.TYPE);
                            } else {
                                // item and context are captured per bind, so each row opens the
                                // item it was last bound to.
                                RouterHelper.openContent(context, item.contentId, item.contentType, AudioRecommendAdapter.this.source);
                            }
                        }
                    });
                }
            }
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.audio_recommend_common_item;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // True for every view type, matching the unconditional cast to
        // AudioRecommendCommonItemBinding in onBindView.
        return true;
    }
}
