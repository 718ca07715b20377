/*
 * Binds one recommended-video row: a course item fills a thumbnail, a title and a combined
 * time-and-duration text, and a click on the row sends the item's id to the adapter. Setters store
 * the adapter or the item, set a bit in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, and it refreshes only the views whose inputs
 * changed. The click handler reads the adapter and the item again when it runs, so it uses the
 * latest values rather than those from the last bind.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.video.views.RecommendListAdapter;
import com.ss.android.learning.listeners.PositionClickListener;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerVideoRecommendItemBindingImpl extends ContainerVideoRecommendItemBinding implements PositionClickListener.PositionClickCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SimpleDraweeView thumbView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView durationView;
    /**
     * Created once in the constructor and attached to the root only when the full-refresh bit 0x4
     * is set. It is bound on the first pass and is not re-attached when the item or adapter
     * changes later.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    // Bit set of pending binding changes; -1 marks everything as dirty.
    private long dirtyFlags = -1L;

    /**
     * mapBindings gathers the layout's 4 bound views into an array indexed 0 to 3 (root,
     * thumbnail, title, duration), which the private constructor unpacks.
     */
    public ContainerVideoRecommendItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, includedLayouts, viewIds));
    }

    private ContainerVideoRecommendItemBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0);

        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        this.thumbView = (SimpleDraweeView) objects[1];
        this.thumbView.setTag(null);

        this.titleView = (TextView) objects[2];
        this.titleView.setTag(null);

        this.durationView = (TextView) objects[3];
        this.durationView.setTag(null);

        setRootTag(root);
        // The listener gets this binding as its callback and 1 as its source id; onPositionClick
        // does not look at the id.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If PatchProxy.isSupport reports a replacement for this method's number, the call goes to
        // accessDispatch and the body below is skipped; most methods here open the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6619, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6619, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x4, which both the 0x6
            // checks and the click-listener check in executeBindings include, so the next pass
            // rebinds everything.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6620, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6620, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Ids 1 and 3 select the adapter and item setters, and any other id returns false without
        // touching state; a value of the wrong type for a matched id throws ClassCastException at
        // the cast.
        if (1 == variableId) {
            setAdapter((RecommendListAdapter) variable);
        } else if (3 == variableId) {
            setItemInfo((CourseItemInfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecommendListAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 6621, new Class[]{RecommendListAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, 6621, new Class[]{RecommendListAdapter.class}, Void.TYPE);
            return;
        }
        // Bit 0x1 is outside the 0x6 and 0x4 masks in executeBindings, so a new adapter changes no
        // view; the adapter matters only when onPositionClick reads it.
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItemInfo(@Nullable CourseItemInfoEntity itemInfo) {
        if (PatchProxy.isSupport(new Object[]{itemInfo}, this, changeQuickRedirect, false, 6622, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemInfo}, this, changeQuickRedirect, false, 6622, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        // Bit 0x2 is inside mask 0x6, so a new item makes the next executeBindings recompute and
        // set the thumbnail, title and duration text.
        this.courseItem = itemInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6623, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6623, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecommendListAdapter adapter = this.adapter;
        CourseItemInfoEntity courseItem = this.courseItem;

        int duration = 0;
        String thumbUri = null;
        String createTime = null;
        String title = null;
        String durationText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (courseItem != null) {
                duration = courseItem.getTextDuration();
                thumbUri = courseItem.getThumbUri();
                createTime = courseItem.getCreateTime();
                title = courseItem.getTitle();
            }
            // The text is built even without an item: createTime null and duration 0 give
            // "null时长:0".
            durationText = createTime + "时长:" + duration;
        }
        // Example: after setItemInfo alone the flags are 0x2, so the text block runs but this
        // listener block does not.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingAdapters.setImageUrl(this.thumbView, thumbUri);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.durationView, durationText);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sourceId), view}, this, changeQuickRedirect, false, 6624, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sourceId), view}, this, changeQuickRedirect, false, 6624, new Class[]{Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        // The navigation runs only when both the adapter and the item are set, so a click before
        // either one is bound does nothing.
        RecommendListAdapter adapter = this.adapter;
        CourseItemInfoEntity courseItem = this.courseItem;

        boolean modelAdapter = adapter != null;
        boolean modelItemInfo = courseItem != null;

        if (modelAdapter && modelItemInfo) {
            adapter.navigateToVideo(view, courseItem.getItemId());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
