/*
 * Binds a BookMultiSellRankList and a click listener onto a sell-rank container. The layout has an
 * impression-tracking root, a title TextView, a second TextView that takes the listener, and two
 * RecyclerViews that are only handed to the base class. Each setter stores its value, ORs a bit
 * into mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose inputs changed: 0x1 marks the rank list, 0x2
 * the listener and 0x4 a full refresh. Each patchable method first asks PatchProxy whether a
 * replacement is registered through quickRedirect and, if so, dispatches to it and skips its own
 * body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.models.book.entities.BookMultiSellRankList;

public class ContainerBookSellRankBindingImpl extends ContainerBookSellRankBinding {

    /**
     * Hook that PatchProxy.isSupport consults at the top of invalidateAll, setVariable, both
     * setters and executeBindings; hasPendingBindings and onFieldChange do not consult it.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views are found by id rather than by binding tag and land in slots 3 and 4 of
        // the mapBindings array; slots 0 to 2 hold the root and the two bound TextViews.
        sViewsWithIds.put(R.id.tag_list, 3);
        sViewsWithIds.put(R.id.content_list, 4);
    }

    @NonNull
    private final ImpressionLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    // 属性修改位标志
    private long mDirtyFlags = -1L;

    public ContainerBookSellRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 5-slot view array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContainerBookSellRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets 0 observable fields, the list in slot 4 (content_list), the list in
        // slot 3 (tag_list) and the TextView in slot 1.
        super(bindingComponent, root,
                0
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ImpressionLinearLayout) bindings[0];
        // Each tagged view has the tag that mapBindings matched on cleared; the id-found
        // RecyclerViews are left alone.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs last so that the first full bind is scheduled only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6064, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6064, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x4. Both masks in
            // executeBindings include 0x4, so every view binding runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 6065, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 6065, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (157 == variableId) {
            setRankList((com.ss.android.learning.models.book.entities.BookMultiSellRankList) variable);
        } else if (130 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankList(@Nullable com.ss.android.learning.models.book.entities.BookMultiSellRankList RankList) {
        if (PatchProxy.isSupport(new Object[]{RankList}, this, quickRedirect, false, 6066, new Class[]{BookMultiSellRankList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{RankList}, this, quickRedirect, false, 6066, new Class[]{BookMultiSellRankList.class}, Void.TYPE);
            return;
        }
        // Only the dirty bit is guarded by the lock; executeBindings reads the field after taking
        // the bits.
        this.mRankList = RankList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, quickRedirect, false, 6067, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickListener}, this, quickRedirect, false, 6067, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6068, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6068, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter running during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ss.android.learning.models.book.entities.BookMultiSellRankList rankList = mRankList;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String rankListTitle = null;

        // Example: after only setClickListener the flags are 0x2, so 0x2 & 0x6 applies the
        // listener while 0x2 & 0x5 is 0 and the title is left as it is. A null rank list still
        // passes this test and sets the title to null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (rankList != null) {
                // read rankList.title
                rankListTitle = rankList.title;
            }
        }
        // read clickListener
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, rankListTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so there is never a field change to handle.
        return false;
    }

}
