/*
 * Row holder that puts a two-column grid of sub-categories inside an outer list row. init wires
 * the inner RecyclerView to a new FeedSubCategoryAdapter under a grid layout that cannot scroll on
 * its own. bindCategory and setGdExtJson only forward to that adapter, so init must run before
 * either of them is called.
 */
package com.ss.android.learning.containers.main.adapters;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.recyclerView.GridDividerItemDecoration;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.models.index.entities.FeedCategoryEntity;

public class FeedSubCategoryViewHolder extends SimpleViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    /**
     * Created in init; it is null until init has run.
     */
    private FeedSubCategoryAdapter adapter;

    public FeedSubCategoryViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3771, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3771, new Class[0], Void.TYPE);
            return;
        }
        // The superclass init runs first, before itemView is used to find the inner list.
        super.init();
        recyclerView = itemView.findViewById(R.id.list);
        // The divider thickness is the result of l.a(context, 0.5f) cast to int, which drops any
        // fraction. Its color is the black_opacity3 resource.
        recyclerView.addItemDecoration(new GridDividerItemDecoration((int) l.a(itemView.getContext(), 0.5f), itemView.getResources().getColor(R.color.black_opacity3)));
        adapter = new FeedSubCategoryAdapter(itemView.getContext());
        // Both scroll checks return false, so the grid never scrolls and the outer list does all
        // the scrolling. With 5 sub-categories, the two spans give three rows, the last holding
        // one item.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Turning off nested scrolling keeps the inner list from taking part in the outer list's
        // scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void bindCategory(FeedCategoryEntity category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, 3772, new Class[]{FeedCategoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, 3772, new Class[]{FeedCategoryEntity.class}, Void.TYPE);
            return;
        }
        // Replaces the grid's items with the category's subItems and makes this category the
        // parent reported on clicks.
        adapter.setCategory(category);
    }

    public void setGdExtJson(String gdExtJson){
        if (PatchProxy.isSupport(new Object[]{gdExtJson}, this, changeQuickRedirect, false, 3773, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gdExtJson}, this, changeQuickRedirect, false, 3773, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The grid's click listeners read the new value when they fire, so items already bound
        // pick it up without a rebind.
        adapter.setGdExtJson(gdExtJson);
    }
}
