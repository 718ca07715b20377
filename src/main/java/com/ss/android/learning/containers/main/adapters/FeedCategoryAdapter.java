/*
 * Adapter for a row of feed category buttons, in which every row uses one data-bound layout and a
 * FeedSubCategoryViewHolder. createViewHolder goes through newCategoryViewHolder. onBindView goes
 * through bindCategoryItem to bindCategoryItemBinding, which puts the FeedCategoryEntity at that
 * position into both the binding and the holder and installs a click listener. A click logs a
 * category button event, then opens either the course category screen or the reading column route.
 * The holder receives gdExtJson at bind time, but the listener reads the field at click time, so a
 * later setGdExtJson call reaches listeners already in place.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.learning.retroapplog.RetroAppLogProxy;
import com.bytedance.router.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.analytics.RecommendEvents;
import com.ss.android.learning.databinding.ContainerFeedCategoryItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.index.entities.FeedCategoryEntity;

/**
 * Extends the raw base type, so getItem returns Object and each use casts to FeedCategoryEntity.
 */
public class FeedCategoryAdapter extends SimpleClickableRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty until setGdExtJson is called; passed unchanged to the holder, the click log and both
     * routes.
     */
    private String gdExtJson = "";

    /**
     * Event logger built from the RecommendEvents interface by RetroAppLogProxy; used only when a
     * category is clicked.
     */
    private RecommendEvents recommendEvents = RetroAppLogProxy.create(RecommendEvents.class);

    public FeedCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout serves every view type, so viewType is ignored.
        return R.layout.container_feed_category_item;
    }

    /**
     * The view type is passed unchanged to the holder.
     */
    public FeedSubCategoryViewHolder newCategoryViewHolder(View view, int type) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(type)}, this, changeQuickRedirect, false, 3732, new Class[]{View.class, Integer.TYPE}, FeedSubCategoryViewHolder.class)) {
            return (FeedSubCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{view, new Integer(type)}, this, changeQuickRedirect, false, 3732, new Class[]{View.class, Integer.TYPE}, FeedSubCategoryViewHolder.class);
        }

        return new FeedSubCategoryViewHolder(view, type);
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int type) {
        // Delegating here means every holder is a FeedSubCategoryViewHolder, which the cast in
        // onBindView depends on.
        return newCategoryViewHolder(view, type);
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // Always true, because bindCategoryItem casts the binding to
        // ContainerFeedCategoryItemBinding and needs one on every row.
        return true;
    }

    public void bindCategoryItem(ViewDataBinding binding, FeedSubCategoryViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3733, new Class[]{ViewDataBinding.class, FeedSubCategoryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3733, new Class[]{ViewDataBinding.class, FeedSubCategoryViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast holds because getLayoutId always returns the layout that produces this binding
        // class.
        bindCategoryItemBinding((ContainerFeedCategoryItemBinding)binding, holder, position);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        // The holder cast succeeds because createViewHolder only builds FeedSubCategoryViewHolder
        // instances.
        bindCategoryItem(binding, (FeedSubCategoryViewHolder)holder, position);
    }

    private void bindCategoryItemBinding(ContainerFeedCategoryItemBinding binding, FeedSubCategoryViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3734, new Class[]{ContainerFeedCategoryItemBinding.class, FeedSubCategoryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3734, new Class[]{ContainerFeedCategoryItemBinding.class, FeedSubCategoryViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        FeedCategoryEntity entity = (FeedCategoryEntity)getItem(position);
        // With no item at this position, nothing below runs, and a reused row keeps its previous
        // binding and listener.
        if (entity == null) {
            return;
        }

        // getItem is called again for each consumer, and every call reads the same position.
        binding.setCategory((FeedCategoryEntity)getItem(position));
        holder.bindCategory((FeedCategoryEntity)getItem(position));
        // The holder gets the value current at bind time, not a later one.
        holder.setGdExtJson(gdExtJson);
        binding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3735, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3735, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The item is looked up again by the captured position when the click happens, so
                // the click acts on the item there at that moment and does nothing if there is
                // none.
                FeedCategoryEntity entity = (FeedCategoryEntity)getItem(position);
                if (entity == null) {
                    return;
                }
                // The click is logged before navigation, with the gdExtJson current at click time.
                recommendEvents.logClickCategoryButton(entity.name, entity.categoryType, gdExtJson);
                // A categoryType of -1 opens the course category screen; any other value opens the
                // reading column route with the type as menu_category_type and the name as
                // header_title.
                if (entity.categoryType == -1) {
                    RouterHelper.openCourseCategory(v.getContext(), gdExtJson);
                } else {
                    RouteBuilder.buildRoute(v.getContext(), "//readingColumn")
                            .withParam("gd_ext_json", gdExtJson)
                            .withParam("menu_category_type", entity.categoryType)
                            .withParam("header_title", entity.name)
                            .open();
                }
            }
        });
    }

    public void setGdExtJson(String gdExtJson) {
        this.gdExtJson = gdExtJson;
    }
}
