/*
 * Binds the top column header, driven by a FeedCommonCardEntity, an expanded flag and two
 * listeners: title text, a "more" view, a title click handler and an expanded indicator. Each
 * setter sets its own dirty bit (entity 0x1, expanded 0x2, header listener 0x4, title listener
 * 0x8) and requests a rebind, and invalidateAll sets 0x10 for a full refresh. executeBindings
 * takes and clears the bits under the lock and runs only the blocks whose mask they hit, so
 * changing one listener leaves the title text alone. The card list is only handed to the
 * superclass, not bound here.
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerMainTopColumnBindingImpl extends ContainerMainTopColumnBinding {
    public static ChangeQuickRedirect patchRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The card list has an id but no binding tag, so mapBindings finds it by id and places it
        // in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_main_common_card_list, 4);
    }

    /**
     * All bits are set until invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView more;
    @NonNull
    private final View expandedView;

    public ContainerMainTopColumnBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContainerMainTopColumnBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only the RecyclerView in slot 4 goes to the superclass; slots 0 to 3 are private views
        // bound below.
        super(bindingComponent, root, 0

                , (RecyclerView) bindings[4]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.more = (TextView) bindings[2];
        this.more.setTag(null);
        this.expandedView = (View) bindings[3];
        this.expandedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6463, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6463, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            // Full-refresh bit; every mask tested in executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6464, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6464, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Each variable id maps to one setter and an unknown id returns false. Id 30 unboxes a
        // Boolean, so a null value for it throws NullPointerException.
        boolean variableSet = true;
        if (122 == variableId) {
            setCardEntity((FeedCommonCardEntity) variable);
        }
        else if (30 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (96 == variableId) {
            setHeaderClickListener((View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setTitleClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardEntity(@Nullable FeedCommonCardEntity CardEntity) {
        if (PatchProxy.isSupport(new Object[]{CardEntity}, this, patchRedirect, false, 6465, new Class[]{FeedCommonCardEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CardEntity}, this, patchRedirect, false, 6465, new Class[]{FeedCommonCardEntity.class}, Void.TYPE);
            return;
        }
        this.mCardEntity = CardEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        // The boolean is handed to PatchProxy boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(Expanded?(byte)1:(byte)0)}, this, patchRedirect, false, 6466, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Expanded?(byte)1:(byte)0)}, this, patchRedirect, false, 6466, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x2 reaches only the expanded view's visibility in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setHeaderClickListener(@Nullable View.OnClickListener HeaderClickListener) {
        if (PatchProxy.isSupport(new Object[]{HeaderClickListener}, this, patchRedirect, false, 6467, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{HeaderClickListener}, this, patchRedirect, false, 6467, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mHeaderClickListener = HeaderClickListener;
        synchronized(this) {
            // Bit 0x4 reaches only the listener on the "more" view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setTitleClickListener(@Nullable View.OnClickListener TitleClickListener) {
        if (PatchProxy.isSupport(new Object[]{TitleClickListener}, this, patchRedirect, false, 6468, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{TitleClickListener}, this, patchRedirect, false, 6468, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mTitleClickListener = TitleClickListener;
        synchronized(this) {
            // Bit 0x8 reruns the title click binding, which also needs the hidden state derived
            // from the current entity.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6469, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6469, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock, so a setter that runs after this point
            // gets its bit into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedCommonCardEntity cardEntity = mCardEntity;
        boolean expanded = mExpanded;
        View.OnClickListener headerClickListener = mHeaderClickListener;
        View.OnClickListener titleClickListener = mTitleClickListener;
        // These defaults are only consumed by blocks whose masks fall within 0x19, so they are
        // overwritten whenever they are used.
        boolean notHidden = false;
        String cellTitle = null;

        // Mask 0x19 covers the entity, the title listener and a full refresh, because the title's
        // clickable state needs notHidden even when only the listener changed.
        if ((dirtyFlags & 0x19L) != 0) {
            // a missing entity counts as not hidden
            if (cardEntity == null || !cardEntity.isHideAll()) {
                notHidden = true;
            }
            // The title string is read only when the entity changed or on a full refresh; in a
            // pass triggered only by the title listener, cellTitle stays null and is not written.
            if ((dirtyFlags & 0x11L) != 0 && cardEntity != null) {
                cellTitle = cardEntity.getCellTitle();
            }
        }

        // An entity whose isHideAll() is true gives notHidden false, so "more" is hidden; a null
        // entity sets a null title and shows "more".
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.title, cellTitle);
            DataBindingAdapters.setVisibility(this.more, Boolean.valueOf(notHidden));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Attaches the listener and makes the title clickable only when notHidden is true. For
            // example, setTitleClickListener alone yields flags 0x8: this block runs, but the text
            // block at mask 0x11 does not.
            ViewBindingAdapter.setOnClick(this.title, titleClickListener, notHidden);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 fires on the header listener or a full refresh; a null listener replaces
            // any earlier one.
            this.more.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 fires on the expanded flag or a full refresh.
            DataBindingAdapters.setVisibility(this.expandedView, Boolean.valueOf(expanded));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

}
