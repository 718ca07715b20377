/*
 * Binds feature category labels into a data-bound list item. A click reports the label and its
 * 1-based position to BookEventTracker, then opens the "//readingColumn" route with the adapter's
 * gdExtJson and the entity's categoryType. This adapter records no impressions.
 */
package com.ss.android.learning.containers.readingbook.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.readingbook.event.BookEventTracker;
import com.ss.android.learning.databinding.ContainerBookFeatureCategoryItemBinding;
import com.ss.android.learning.models.book.entities.BookFeatureCategoryItemEntity;

/**
 * 书籍特色分类列表
 */
public class BookFeatureCategoryAdapter extends BookBaseSubAdapter<BookFeatureCategoryItemEntity> {
    public static ChangeQuickRedirect patchRedirect30;
    /**
     * Read inside the click listener, not at bind time, so a value set after binding still goes
     * with later clicks. It may be null if setGdExtJson was never called.
     */
    private String gdExtJson;

    /**
     * 构造方法
     *
     * @param context Context
     */
    public BookFeatureCategoryAdapter(Context context) {
        super(context);
        // Replaces the base class's null diff callback with SimpleDiffCallback.
        setDiffCallback(new SimpleDiffCallback());
    }

    @Override
    public void onBindView(ViewDataBinding viewBinding, SimpleViewHolder holder, int pos) {
        if (PatchProxy.isSupport(new Object[]{viewBinding, holder, new Integer(pos)}, this, BookFeatureCategoryAdapter.patchRedirect30, false, 4200, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewBinding, holder, new Integer(pos)}, this, BookFeatureCategoryAdapter.patchRedirect30, false, 4200, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            ContainerBookFeatureCategoryItemBinding binding = (ContainerBookFeatureCategoryItemBinding) viewBinding;
            final BookFeatureCategoryItemEntity entity = getItem(pos);
            // With no binding or no item, the method returns early, and the recycled view keeps
            // whatever entity and listener it was given last.
            if (binding == null || entity == null

                    ) {
                return;
            }
            binding.setEntity(entity);
            binding.setClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4201, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4201, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The tracker gets pos + 1, so positions are 1-based: the third label (pos 2)
                    // is reported as "3". The route then gets the same gdExtJson and this entity's
                    // categoryType.
                    BookEventTracker.trackLabelClick(entity, gdExtJson, pos + 1);
                    //打开标签分类标签列表页
                    h.a(v.getContext(), "//readingColumn")
                            .a("gd_ext_json", gdExtJson)
                            .a("category_type", entity.categoryType)
                            .a();
                }
            });
        }
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // Every view type is data-bound, which onBindView relies on when it casts the binding.
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout for all items, matching the ContainerBookFeatureCategoryItemBinding cast in
        // onBindView.
        return R.layout.container_book_feature_category_item;
    }

    /**
     * set gdext json
     *
     * @param gdExtJson gdext json
     */
    public void setGdExtJson(String gdExtJson) {
        this.gdExtJson = gdExtJson;
    }
}
