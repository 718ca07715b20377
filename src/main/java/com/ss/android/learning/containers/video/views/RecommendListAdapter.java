/*
 * Lists recommended course items in a RecyclerView through the shared list adapter, and inflates
 * each row from the recommendation item layout. Each created holder's binding receives this
 * adapter as a variable, which gives the row layout access to navigateToVideo. navigateToVideo
 * passes the "//video" path and the item id, under "item_id", to h.
 */
package com.ss.android.learning.containers.video.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.databing.BindingHolder;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.databinding.ContainerVideoRecommendItemBinding;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

public class RecommendListAdapter extends CommonListAdapter<CourseItemInfoEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.container_video_recommend_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 5016, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 5016, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        }

        // The base adapter builds the holder and its binding. The cast holds because getLayoutId
        // returns the recommendation item layout for every view type, and that layout's binding
        // class is ContainerVideoRecommendItemBinding.
        BindingHolder holder = (BindingHolder) super.onCreateViewHolder(parent, viewType);
        ((ContainerVideoRecommendItemBinding) holder.getBinding()).setAdapter(this);

        return holder;
    }

    /**
     * The context comes from the tapped view. itemId is forwarded unchanged, even when it is null.
     */
    public void navigateToVideo(View view, final String itemId) {
        if (PatchProxy.isSupport(new Object[]{view, itemId}, this, changeQuickRedirect, false, 5017, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, itemId}, this, changeQuickRedirect, false, 5017, new Class[]{View.class, String.class}, Void.TYPE);
            return;
        }
        h.a(view.getContext(), "//video").a("item_id", itemId).a();
    }
}
