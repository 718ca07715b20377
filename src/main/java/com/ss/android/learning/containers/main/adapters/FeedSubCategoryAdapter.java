/*
 * Shows the sub-categories of one feed category as data-bound grid items and handles taps on them.
 * setCategory loads the category's subItems as the list and keeps the category itself, so a later
 * click can log the parent's name and type next to the child's. setGdExtJson stores a string that
 * each click sends both to the event logger and to the chained h.a call. Each bound item gets its
 * own click listener, which looks the item up again by position when it is clicked.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.learning.retroapplog.RetroAppLogProxy;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.analytics.RecommendEvents;
import com.ss.android.learning.databinding.ContainerFeedFeatureSubCategoryItemBinding;
import com.ss.android.learning.models.index.entities.FeedCategoryEntity;
import com.ss.android.learning.models.index.entities.FeedSubCategoryEntity;

public class FeedSubCategoryAdapter extends SimpleRecyclerAdapter<FeedSubCategoryEntity, SimpleViewHolder> {

    /**
     * Static redirect holder checked by every PatchProxy guard in this class. When isSupport
     * reports a redirect for a method, the call goes through accessDispatch instead and the body
     * below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty entity, so a click that happens before setCategory still has a non-null
     * category to read name and categoryType from.
     */
    private FeedCategoryEntity categoryEntity = new FeedCategoryEntity();
    /**
     * Empty until setGdExtJson is called. It is passed unchanged to the event logger and to the
     * h.a chain on every click.
     */
    private String gdExtJson = "";
    /**
     * Created once per adapter from the RecommendEvents interface through RetroAppLogProxy. Only
     * the click listener in bindItem uses it.
     */
    private RecommendEvents eventLogger = RetroAppLogProxy.create(RecommendEvents.class);

    public FeedSubCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public SimpleViewHolder createViewHolder(View v, int viewType) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(viewType)}, this, changeQuickRedirect, false, 3766, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{v, new Integer(viewType)}, this, changeQuickRedirect, false, 3766, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        return new SimpleViewHolder(v, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3767, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3767, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        bindItem((ContainerFeedFeatureSubCategoryItemBinding) binding, holder, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.container_feed_feature_sub_category_item;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

    /**
     * Has no guard and touches no bound views. A new value takes effect on the next click, because
     * listeners read the field only when they fire.
     */
    public void setGdExtJson(String gdExtJson){
        this.gdExtJson = gdExtJson;
    }

    public void setCategory(FeedCategoryEntity categoryEntity) {
        if (PatchProxy.isSupport(new Object[]{categoryEntity}, this, changeQuickRedirect, false, 3768, new Class[]{FeedCategoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryEntity}, this, changeQuickRedirect, false, 3768, new Class[]{FeedCategoryEntity.class}, Void.TYPE);
            return;
        }
        // The items are replaced before the category field. A null argument throws on
        // categoryEntity.subItems before either one changes.
        setItems(categoryEntity.subItems);
        this.categoryEntity = categoryEntity;
    }

    private void bindItem(ContainerFeedFeatureSubCategoryItemBinding binding, SimpleViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3769, new Class[]{ContainerFeedFeatureSubCategoryItemBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3769, new Class[]{ContainerFeedFeatureSubCategoryItemBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The item is set for display here and read again in onClick, instead of both using a
        // single captured reference.
        binding.setSubCategory(getItem(position));
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3770, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3770, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // Uses the position captured at bind time, so the click acts on whatever item sits
                // at that index when tapped. If the lookup gives null, the click is ignored.
                FeedSubCategoryEntity item = getItem(position);
                if (item == null) return;

                // The child's name and type are logged together with the name and type of the
                // category last passed to setCategory, or empty values if none was set.
                eventLogger.logClickLabelButton(item.name, item.categoryType, categoryEntity.name, categoryEntity.categoryType, gdExtJson);
                // header_title and menu_category_type come from the item's own parent fields, not
                // from categoryEntity. category_type is turned into a string with String.valueOf.
                h.a(v.getContext(), "//readingColumn").a("gd_ext_json", gdExtJson).a("category_type", String.valueOf(item.categoryType)).a("header_title", item.parentCategoryName).a("menu_category_type", item.parentCategoryType).a();
            }
        });
    }
}
