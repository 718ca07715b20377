/*
 * Binds the rows of a bargain card. Each BargainItem fills a found_item_bargain data binding, gets
 * a visibility flag that is true for every row but the last, and gets a click handler. Clicking a
 * VIP item logs a become-VIP click and opens the vip-buy web page with the item's goods id as the
 * default; any other item opens its content page. Only non-VIP items report a content impression,
 * through the helper in FoundBaseSubAdapter.
 */
package com.ss.android.learning.containers.found.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.found.helpers.FoundLogUtil;
import com.ss.android.learning.databinding.FoundItemBargainBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.found.entities.BargainItem;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundBargainAdapter extends FoundBaseSubAdapter<BargainItem, SimpleViewHolder> {
    public static ChangeQuickRedirect bargainQuickRedirect;

    public FoundBargainAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.found_item_bargain;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int viewType) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(viewType)}, this, bargainQuickRedirect, false, 3441, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{view, new Integer(viewType)}, this, bargainQuickRedirect, false, 3441, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        return new SimpleViewHolder(view, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding dataBinding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{dataBinding, holder, new Integer(position)}, this, bargainQuickRedirect, false, 3442, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBinding, holder, new Integer(position)}, this, bargainQuickRedirect, false, 3442, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast holds because getLayoutId returns found_item_bargain for every view type, and
        // FoundItemBargainBinding is the binding generated for that layout.
        final FoundItemBargainBinding itemBinding = (FoundItemBargainBinding) dataBinding;
        View itemView = itemBinding.getRoot();
        Context context = itemBinding.getRoot().getContext();
        final BargainItem item = getItem(position);
        // When getItem yields null for this position, the method returns before binding anything.
        if (item == null) {
            return;
        }
        itemBinding.setBargainItem(item);
        // False for the last item or when there are no items
        itemBinding.setVisible(!(mInnerItems == null || position == mInnerItems.size() - 1));
        itemBinding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 3443, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 3443, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (item.isVipItem()) {
                    // The entrance params are built anew on each click and then extended with
                    // default_goods_id, which is sent as a string.
                    JSONObject jsonObject = AppLogConfig.buildEntranceParams("discovery_tab");
                    // If put throws JSONException, the exception is swallowed and the page still
                    // opens with only the base entrance params.
                    try {
                        jsonObject.put("default_goods_id", String.valueOf(item.goodsId));
                    } catch (JSONException ignored) {}
                    // The click is logged before navigation, under the same discovery_tab entrance
                    // that the params use.
                    FoundLogUtil.eventClickBecomeVip(item.gdExtJson, "discovery_tab").handleEvent();
                    RouterHelper.openWebWithGdExtDefault(context, "vip-buy", null, jsonObject.toString(), item.gdExtJson);
                } else {
                    // Non-VIP items are routed by content id and content type; no click event is
                    // logged on this branch.
                    RouterHelper.openContent(itemBinding.getRoot().getContext(), item.contentId, item.contentType, item.gdExtJson);
                }
            }
        });
        // VIP rows stop here, so they never report a content impression, though the click listener
        // above is already attached.
        if (item.isVipItem()) {
            return;
        }
        // Reports with contentId as the key and gdExtJson as the log extra. Nothing is recorded
        // unless setImpressionHelper was called and the row view is an ImpressionItemView.
        reportContentImpression(holder, item.contentId, item.gdExtJson);
    }
}
