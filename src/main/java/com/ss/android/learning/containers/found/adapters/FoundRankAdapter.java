/*
 * Binds the rows of a ranking card. Each RankInfoItem fills a found_rank_list_item binding and
 * gets a click handler that logs the card click and opens the ranking page for the item's type.
 * bindRankNames then rebuilds the item's names as numbered, colour-coded rows. After the first
 * layout pass, the left title is resized to the card's height. A content impression keyed by the
 * card id is reported through FoundBaseSubAdapter.
 */
package com.ss.android.learning.containers.found.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.found.helpers.FoundLogUtil;
import com.ss.android.learning.databinding.FoundRankListItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.found.entities.RankInfoItem;

import java.util.List;

public class FoundRankAdapter extends FoundBaseSubAdapter<RankInfoItem, SimpleViewHolder> {
    public static ChangeQuickRedirect rankQuickRedirect;

    public FoundRankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.found_rank_list_item;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int viewType) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(viewType)}, this, rankQuickRedirect, false, 3446, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{view, new Integer(viewType)}, this, rankQuickRedirect, false, 3446, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        return new SimpleViewHolder(view, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding dataBinding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{dataBinding, holder, new Integer(position)}, this, rankQuickRedirect, false, 3447, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBinding, holder, new Integer(position)}, this, rankQuickRedirect, false, 3447, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast holds because getLayoutId returns found_rank_list_item for every view type.
        FoundRankListItemBinding itemBinding = (FoundRankListItemBinding) dataBinding;
        View itemView = itemBinding.getRoot();
        final Context context = itemView.getContext();
        final RankInfoItem item = getItem(position);
        // Nothing is bound for a null item.
        if (item == null) {
            return;
        }
        itemBinding.setRankInfo(item);
        // item and context are captured final, so the listener opens the page for the item bound
        // at this time.
        itemBinding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 3449, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 3449, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                FoundLogUtil.eventClickDiscoveryRankingCard(item).handleEvent();
                // The ranking page is chosen by item.getType(), and the click is logged before
                // navigating.
                RouterHelper.openRankDefault(context, item.getType(), item.gdExtJson);
            }
        });
        LinearLayout namesListWrapper = itemView.findViewById(R.id.found_rank_name_list);
        // Without the names container the method returns here, which also skips the title resize
        // and the impression report.
        if (namesListWrapper == null) {
            return;
        }
        bindRankNames(item, namesListWrapper);
        final FrameLayout leftTitle = (FrameLayout) itemView.findViewById(R.id.found_rank_left_title);
        final RelativeLayout rankCard = (RelativeLayout) itemView.findViewById(R.id.found_rank_card);
        // Once laid out, stretch the left title to the card's height
        leftTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3450, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3450, new Class[0], Void.TYPE);
                    return;
                }
                // The listener removes itself on its first call, so each bind resizes the title
                // once; a new listener is added on every bind, including when the row is recycled.
                leftTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = leftTitle.getLayoutParams();
                // The card height is read only after layout, because a freshly inflated view has
                // no height before then; for example, a card laid out 300 px tall makes the title
                // 300 px tall.
                layoutParams.height = rankCard.getHeight();
                leftTitle.setLayoutParams(layoutParams);
            }
        });
        // The card id is turned into a string with String.valueOf to serve as the impression key.
        reportContentImpression(holder, String.valueOf(item.cardId), item.gdExtJson);
    }

    /**
     * Replaces the contents of namesListWrapper with one inflated row per name, in list order.
     */
    public void bindRankNames(RankInfoItem item, LinearLayout namesListWrapper) {
        if (PatchProxy.isSupport(new Object[]{item, namesListWrapper}, this, rankQuickRedirect, false, 3448, new Class[]{RankInfoItem.class, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, namesListWrapper}, this, rankQuickRedirect, false, 3448, new Class[]{RankInfoItem.class, LinearLayout.class}, Void.TYPE);
        } else {
            // A recycled row still holds the previous item's name rows, so without this clear the
            // names would pile up.
            namesListWrapper.removeAllViews();
            Context context = namesListWrapper.getContext();
            List<String> rankNames = item.getRankNames();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The first three ranks get their own colours, and every later rank shares rank_extra.
            int[] colorArrays = {R.color.rank_1, R.color.rank_2, R.color.rank_3, R.color.rank_extra};
            int nameSize = rankNames.size();
            for (int i = 0; i < nameSize; i++) {
                // Example with five names: indexes 0, 1 and 2 take rank_1, rank_2 and rank_3.
                // Index 3 takes colorArrays[3], which is rank_extra, and index 4 keeps the same
                // default, so the i < 4 check and the default agree at index 3.
                int colorResId = colorArrays[3];
                if (i < 4) {
                    colorResId = colorArrays[i];
                }
                // The row is inflated with no parent, so its layout params come from the addView
                // call below; the index text is i + 1, so ranks start at 1.
                LinearLayout rankItem = (LinearLayout) layoutInflater.inflate(R.layout.found_rank_list_item_inner, null);
                ((TextView) rankItem.findViewById(R.id.rank_index)).setText(String.valueOf(i + 1));
                ((TextView) rankItem.findViewById(R.id.rank_index)).setTextColor(context.getResources().getColor(colorResId));
                ((TextView) rankItem.findViewById(R.id.rank_item_name)).setText(rankNames.get(i));
                // Every row except the last gets a bottom margin, so spacing falls only between
                // rows; a single name gets no margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != nameSize - 1) {
                    // dp2px converts 4 dp into pixels for the current screen density.
                    params.bottomMargin = DensityUtil.dp2px(4.0f);
                }
                namesListWrapper.addView(rankItem, params);
            }
        }
    }
}
