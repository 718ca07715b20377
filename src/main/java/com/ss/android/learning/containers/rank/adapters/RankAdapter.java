/*
 * Binds ranked CourseInfoEntity rows into a RecyclerView through data-bound layouts.
 * getItemViewType puts each item into one of three row kinds: the VIP placeholder row from
 * RankConfig, book rows for content types 2 to 4, and common rows for everything else. getLayoutId
 * maps each kind to its layout, and onBindView casts the binding to match before filling it.
 * Binding the VIP row sets vipHeaderShown, which changes the rank number shown on later rows until
 * setItems clears it. pageSource, showIndex and the impression listener are set from outside and
 * read during binding and clicks.
 */
package com.ss.android.learning.containers.rank.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.found.helpers.FoundLogUtil;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.containers.rank.sort.RankConfig;
import com.ss.android.learning.databinding.HotSellBookRankVipBinding;
import com.ss.android.learning.databinding.RankBookItemBinding;
import com.ss.android.learning.databinding.RankCommonItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 排行榜 adapter
 *
 */

public final class RankAdapter extends SimpleClickableRecyclerAdapter<CourseInfoEntity, SimpleViewHolder>
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Indexed by adapter position: positions 0, 1 and 2 get these three shields, and every later
     * position gets none.
     */
    @DrawableRes
    private static final int[] rankIcons = {
            R.drawable.rank_1_shield,
            R.drawable.rank_2_shield,
            R.drawable.rank_3_shield
    };

    /**
     * Looked up once in the constructor; onBindView asks it for the current user on every bind, so
     * a VIP status change shows on the next rebind.
     */
    private final AccountDataManager accountManager;
    private String pageSource;
    /**
     * True once a VIP row has been bound since the last setItems; bindBookItem and bindCommonItem
     * then drop the +1 from the displayed rank for positions above 5.
     */
    private boolean vipHeaderShown = false;
    private ImpressionPresenter impressionListener;
    /**
     * When false, onBindView hides the rank_index view in each row it binds.
     */
    private boolean showIndex = true;
    private int rankType;

    public RankAdapter(Context context, int rankType)
    {
        super(context);
        this.rankType = rankType;
        // There is no diff callback until initDiffCallback installs one that compares course ids.
        this.setDiffCallback(null);
        accountManager = ServiceManager.getService(AccountDataManager.class);
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView, int viewType) {
        if (PatchProxy.isSupport(new Object[]{itemView, new Integer(viewType)}, this, patchRedirect, false, 4132, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{itemView, new Integer(viewType)}, this, patchRedirect, false, 4132, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        SimpleViewHolder holder = new SimpleViewHolder(itemView, viewType);
        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int position)
    {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 4133, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 4133, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        CourseInfoEntity courseInfoEntity = getItem(position);
        View itemView = binding.getRoot();
        // May be null; both bind helpers treat a null user as not VIP.
        UserEntity user = accountManager.getCurrentUser();
        // This test comes before the null check below because isVipCourse returns false for null.
        // The cast holds because getItemViewType returns 100 for this item and getLayoutId maps
        // 100 to hot_sell_book_rank_vip.
        if (RankConfig.isVipCourse(courseInfoEntity)) {
            HotSellBookRankVipBinding vipBinding = (HotSellBookRankVipBinding) binding;
            Context context = vipBinding.getRoot().getContext();
            vipBinding.setClickListener(
                    new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4141, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4141, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Click path: build entrance params for "ranking", log the become-VIP
                            // click with the current pageSource, then open the "vip-buy" web page
                            // with those params passed as a JSON string.
                            JSONObject json = AppLogConfig.buildEntranceParams("ranking");
                            FoundLogUtil.eventClickBecomeVip(pageSource, "ranking").handleEvent();
                            RouterHelper.openWebWithGdExtDefault(context, "vip-buy", null, json.toString(), pageSource);
                        }
                    }
            );
            // Set only when the VIP row is actually bound; the early return skips the index, icon
            // and impression handling that other rows get.
            vipHeaderShown = true;
            return;
        }
        // Non-VIP rows without an item stop here with nothing bound.
        if (courseInfoEntity == null || itemView == null) return;
        itemView = binding.getRoot();
        Context context = itemView.getContext();
        // 200 and 300 come from getItemViewType; 100 never reaches the switch because VIP rows
        // returned above.
        int type = holder.getItemViewType();
        // 不同的样式的item
        switch (type)
        {
            case 200:
                bindCommonItem(courseInfoEntity, binding, user, position);
                break;
            case 300:
                bindBookItem(courseInfoEntity, binding, user, position);
                break;
            default:
                break;
        }
        View rankIndex = itemView.findViewById(R.id.rank_index);
        // Acts only when showIndex is false; otherwise the layout's own visibility is left as it
        // is.
        if(rankIndex != null && !showIndex){
            rankIndex.setVisibility(View.GONE);
        }
        ImageView rankIcon = itemView.findViewById(R.id.rank_icon);
        // Example: position 1 gets rank_2_shield, while position 3 and beyond clear the drawable
        // so a recycled view does not keep a shield from an earlier row.
        if (position >= 0 && position <= rankIcons.length - 1) {
            rankIcon.setImageDrawable(context.getResources().getDrawable(rankIcons[position]));
        } else {
            rankIcon.setImageDrawable(null);
        }
        // The course id and pageSource become the two ImpressionItem fields; trackImpression drops
        // the report when no listener has been set.
        trackImpressionByIds(holder, courseInfoEntity.getCourseId(), pageSource);

    }

    /**
     * Fills a rank_book_item row. It reuses the view model already on the binding or creates one,
     * then binds the course into it. It sets the displayed rank, VIP check, card mask and title,
     * and finally wires the click to open the course.
     */
    private void bindBookItem(final CourseInfoEntity courseInfoEntity, ViewDataBinding binding, UserEntity user, int position) {
        Object[] o = {courseInfoEntity, binding, user, new Integer(position)};
        if (PatchProxy.isSupport(o, this, patchRedirect, false, 4134, new Class[]{CourseInfoEntity.class, ViewDataBinding.class, UserEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseInfoEntity, binding, user, new Integer(position)}, this, patchRedirect, false, 4134, new Class[]{CourseInfoEntity.class, ViewDataBinding.class, UserEntity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        RankBookItemBinding rankBookItemBinding = (RankBookItemBinding) binding;
        View itemView = binding.getRoot();
        final Context context = itemView.getContext();
        FeedCardItemViewModel feedCardItemViewModel = rankBookItemBinding.getViewModel();
        if (feedCardItemViewModel == null) {
            feedCardItemViewModel = new FeedCardItemViewModel();
            rankBookItemBinding.setViewModel(feedCardItemViewModel);
        }
        feedCardItemViewModel.bindCourseInfo(courseInfoEntity);
        // The displayed rank is one-based, so position 0 shows 1.
        rankBookItemBinding.setPosition(position + 1);
        // Reflects whether the current user has a valid VIP, and is false when there is no user.
        feedCardItemViewModel.setChecked(user != null && user.isVipValid());
        // The mask follows the course's own isShowPrice flag.
        rankBookItemBinding.setShowCardMask(courseInfoEntity.isShowPrice());

        TextView titleView = itemView.findViewById(R.id.title_text);
        feedCardItemViewModel.bindTitle(titleView);
        // Example: once a VIP row has been bound, position 7 shows 7 instead of 8, while positions
        // 0 to 5 keep position + 1.
        if ((vipHeaderShown && position > 5)) {
            rankBookItemBinding.setPosition(position);
        }
        rankBookItemBinding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4142, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4142, new Class[]{View.class}, Void.TYPE);
                } else {
                    // context and courseInfoEntity are captured at bind time, but pageSource is
                    // read from the field when the click happens, so a later setPageSource
                    // applies.
                    RouterHelper.openContent(context, courseInfoEntity.getCourseId(), courseInfoEntity.getContentType(), pageSource);
                }
            }
        });
    }

    /**
     * Same steps as bindBookItem for rank_common_item rows, except the rank goes to setRankIndex
     * and isShowPrice drives the binding's own checked flag instead of a card mask.
     */
    private void bindCommonItem(final CourseInfoEntity courseInfoEntity, ViewDataBinding binding, UserEntity user, int position) {
        if (PatchProxy.isSupport(new Object[]{courseInfoEntity, binding, user, new Integer(position)}, this, patchRedirect, false, 4135, new Class[]{CourseInfoEntity.class, ViewDataBinding.class, UserEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseInfoEntity, binding, user, new Integer(position)}, this, patchRedirect, false, 4135, new Class[]{CourseInfoEntity.class, ViewDataBinding.class, UserEntity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        RankCommonItemBinding commonItemBinding = (RankCommonItemBinding) binding;
        View itemView = binding.getRoot();
        final Context context = itemView.getContext();

        FeedCardItemViewModel feedCardItemViewModel = commonItemBinding.getViewModel();
        if (feedCardItemViewModel == null) {
            feedCardItemViewModel = new FeedCardItemViewModel();
            commonItemBinding.setViewModel(feedCardItemViewModel);
        }
        feedCardItemViewModel.bindCourseInfo(courseInfoEntity);
        // The view model's checked flag is VIP status, while the binding's setChecked below takes
        // isShowPrice; the two flags are separate.
        feedCardItemViewModel.setChecked(user != null && user.isVipValid());

        commonItemBinding.setRankIndex(position + 1);
        commonItemBinding.setChecked(courseInfoEntity.isShowPrice());

        TextView titleView = itemView.findViewById(R.id.title_text);
        feedCardItemViewModel.bindTitle(titleView);
        // Same offset as in bindBookItem: position 6 shows 6 instead of 7 once a VIP row has been
        // bound.
        if ((vipHeaderShown && position > 5)) {
            commonItemBinding.setRankIndex(position);
        }
        commonItemBinding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4143, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4143, new Class[]{View.class}, Void.TYPE);
                } else {
                    RouterHelper.openContent(context, courseInfoEntity.getCourseId(), courseInfoEntity.getContentType(), pageSource);
                }
            }
        });
    }

    /**
     * Read in onBindView, so it only affects rows bound after this call; rows already on screen
     * keep their state until they are rebound.
     */
    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 4136, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 4136, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        CourseInfoEntity item = getItem(position);
        // VIP rows get 100 whatever their content type. Example: a non-VIP item with content type
        // 3 gets 300 and therefore the rank_book_item layout.
        if (RankConfig.isVipCourse(item)) {
            return 100;
        }
        switch (item.getContentType()) {
            case 2:
            case 3:
            case 4:
                return 300;
        }
        return 200;
    }

    // 设置曝光
    public void setImpressionListener(ImpressionPresenter impressionListener) {
        // Until this is set, trackImpression returns without reporting.
        this.impressionListener = impressionListener;
    }

    public void trackImpression(RecyclerView.ViewHolder holder, ImpressionItem impressionItem) {
        if (PatchProxy.isSupport(new Object[]{holder, impressionItem}, this, patchRedirect, false, 4137, new Class[]{RecyclerView.ViewHolder.class, ImpressionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, impressionItem}, this, patchRedirect, false, 4137, new Class[]{RecyclerView.ViewHolder.class, ImpressionItem.class}, Void.TYPE);
            return;
        }
        // Both checks return silently, so rows still bind when no impression listener is present.
        if (holder.itemView == null || impressionListener == null) {
            return;
        }
        impressionListener.reportImpressionItem(holder.itemView, impressionItem);
    }

    /**
     * Wraps the two strings into an ImpressionItem and forwards it to trackImpression; onBindView
     * passes pageSource as the second string.
     */
    public void trackImpressionByIds(RecyclerView.ViewHolder holder, String courseId, String contentType) {
        if (PatchProxy.isSupport(new Object[]{holder, courseId, contentType}, this, patchRedirect, false, 4138, new Class[]{RecyclerView.ViewHolder.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, courseId, contentType}, this, patchRedirect, false, 4138, new Class[]{RecyclerView.ViewHolder.class, String.class, String.class}, Void.TYPE);
        } else if (holder.itemView == null) {
        } else {
            trackImpression(holder, new ImpressionItem(courseId, contentType));
        }
    }

    // 设置页面来源
    public void setPageSource(String pageSource) {
        // Read by the VIP click log, content routing and impression items; it is null until set.
        this.pageSource = pageSource;
    }

    @Override
    public void setItems(List<CourseInfoEntity> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, 4139, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, 4139, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Cleared before the new list is applied so the rank offset starts fresh; it is set again
        // only when the new list's VIP row is bound.
        vipHeaderShown = false;
        super.setItems(items);
    }

    /**
     * Replaces the null diff callback from the constructor with one that treats two items as the
     * same when both are CourseInfoEntity objects with equal course ids; nulls and other types
     * never match.
     */
    public void initDiffCallback() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4140, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4140, new Class[0], Void.TYPE);
            return;
        }
        SimpleDiffCallback callback = new SimpleDiffCallback();
        callback.setItemsTheSameComparator(new RxSubscribeUtil.ThrowingBiFunction() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Object apply(Object first, Object second) throws Exception {
                return isSameCourse(first, second);
            }

            public Boolean isSameCourse(Object first, Object second) throws Exception {
                if (PatchProxy.isSupport(new Object[]{first, second}, this, patchRedirect, false, 4144, new Class[]{Object.class, Object.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{first, second}, this, patchRedirect, false, 4144, new Class[]{Object.class, Object.class}, Boolean.class);
                } else if (first == null || second == null) {
                    return false;
                } else {
                    if (!(first instanceof CourseInfoEntity && second instanceof CourseInfoEntity)) {
                        return false;
                    }
                    CourseInfoEntity item1 = (CourseInfoEntity) first;
                    CourseInfoEntity item2 = (CourseInfoEntity) second;
                    // TextUtils.equals treats two null ids as equal, so two entries without ids
                    // count as the same item.
                    if (TextUtils.equals(item1.getCourseId(), item2.getCourseId())) {
                        return true;
                    }
                    return false;
                }
            }
        });
        setDiffCallback(callback);
    }



    @Override
    public int getLayoutId(int viewType) {
        // 100 (VIP) and 300 (book) have their own layouts; 200 and any other type fall back to
        // rank_common_item.
        if (viewType == 100) {
            return R.layout.hot_sell_book_rank_vip;
        } else if (viewType == 300) {
            return R.layout.rank_book_item;
        }
        return R.layout.rank_common_item;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // Every layout is data-bound, which lets onBindView cast the binding to the generated
        // class for each type.
        return true;
    }

}
