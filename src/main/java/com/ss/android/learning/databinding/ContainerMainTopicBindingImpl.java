/*
 * Binds a FeedTopicListEntity, a visibility flag and two click listeners onto a topic container
 * with a title, a "more" entry and a divider. Each setter stores its field, sets one dirty bit (1
 * list, 2 visible, 4 more listener, 8 card listener) and requests a rebind, while invalidateAll
 * sets 16 for a full refresh. executeBindings snapshots and clears the bits under the lock,
 * derives whether the list is hidden, and writes only the views whose mask overlaps the bits. Bits
 * 32 and 64 are added locally during a pass to record whether the "more" entry may show.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.models.index.entities.FeedTopicListEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerMainTopicBindingImpl extends ContainerMainTopicBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public static ChangeQuickRedirect patchRedirect;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView moreView;
    @NonNull
    private final View divider;
    /**
     * Pending change bits; after construction every shown read and write is inside synchronized
     * (this).
     */
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.container_main_common_card_list, 4);
    }

    public ContainerMainTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover the highest slot used (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContainerMainTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        // -1 is replaced by 16 in the invalidateAll call at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.moreView = (android.widget.TextView) bindings[2];
        this.moreView.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports a redirect for id 6488, the patched code runs instead and the
        // body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6488, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6488, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 16 is part of every mask in executeBindings (29, 21, 17, 25, 20 and 18), so the next
            // pass rewrites every view.
            this.dirtyFlags = 16;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6489, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6489, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (122 == variableId) {
            setTopicList((FeedTopicListEntity) variable);
            return true;
        } else if (30 == variableId) {
            // The value is unboxed, so a null Boolean throws NullPointerException.
            setVisible(((Boolean) variable).booleanValue());
            return true;
        } else if (96 == variableId) {
            setMoreClickListener((View.OnClickListener) variable);
            return true;
        } else if (19 != variableId) {
            return false;
        } else {
            setCardClickListener((View.OnClickListener) variable);
            return true;
        }
    }

    @Override
    public void setTopicList(@Nullable FeedTopicListEntity TopicList) {
        if (PatchProxy.isSupport(new Object[]{TopicList}, this, patchRedirect, false, 6490, new Class[]{FeedTopicListEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{TopicList}, this, patchRedirect, false, 6490, new Class[]{FeedTopicListEntity.class}, Void.TYPE);
            return;
        }
        this.topicList = TopicList;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public void setVisible(boolean Visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Visible ? (byte) 1 : 0)}, this, patchRedirect, false, 6491, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Visible ? (byte) 1 : 0)}, this, patchRedirect, false, 6491, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Bit 2 alone only touches divider visibility (mask 18).
        this.visible = Visible;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setMoreClickListener(@Nullable View.OnClickListener MoreClickListener) {
        if (PatchProxy.isSupport(new Object[]{MoreClickListener}, this, patchRedirect, false, 6492, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{MoreClickListener}, this, patchRedirect, false, 6492, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.moreClickListener = MoreClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setCardClickListener(@Nullable View.OnClickListener CardClickListener) {
        if (PatchProxy.isSupport(new Object[]{CardClickListener}, this, patchRedirect, false, 6493, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CardClickListener}, this, patchRedirect, false, 6493, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.cardClickListener = CardClickListener;
        synchronized (this) {
            // Bit 8 makes the next pass redo the title click handling (mask 25) but not the "more"
            // visibility (mask 21).
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean moreVisible2 = false;
        boolean clickable;
        boolean hasMoreListener;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6494, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6494, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags2;
        synchronized (this) {
            // Clearing under the lock means a setter after this point sets a new bit and triggers
            // another pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedTopicListEntity topicList2 = this.topicList;
        boolean isVisible = this.visible;
        View.OnClickListener clickListener = this.moreClickListener;
        View.OnClickListener clickListener2 = this.cardClickListener;
        String cellTitle = null;
        // 29 is 1 | 4 | 8 | 16, every input except the visibility flag.
        if ((29 & dirtyFlags2) != 0) {
            // A null list counts as not hidden, so the title stays clickable and the "more" entry
            // can still show if a listener exists.
            boolean moreVisible3 = topicList2 != null ? !topicList2.isHideAll() : true;
            if ((dirtyFlags2 & 21) != 0) {
                // Bits 64 and 32 live only in the local copy and record the hidden check for the
                // steps below.
                if (moreVisible3) {
                    dirtyFlags2 |= 64;
                } else {
                    dirtyFlags2 |= 32;
                }
            }
            // 17 is 1 | 16; with a null list the title text is set to null.
            if ((17 & dirtyFlags2) != 0 && topicList2 != null) {
                cellTitle = topicList2.getCellTitle();
            }
            clickable = moreVisible3;
        } else {
            clickable = false;
        }
        // the "more" entry is shown only when the list is not hidden and a listener is set
        if ((64 & dirtyFlags2) != 0) {
            // Example: a visible list with a more listener gives bit 64, true here, and the "more"
            // entry shown; a hidden list sets bit 32 instead and the entry is hidden whatever the
            // listener.
            hasMoreListener = clickListener != null;
        } else {
            hasMoreListener = false;
        }
        // On a pass outside mask 21 moreVisible2 keeps false, but then the "more" visibility is
        // not written.
        if ((21 & dirtyFlags2) != 0 && clickable) {
            moreVisible2 = hasMoreListener;
        }
        if ((17 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.titleView, cellTitle);
        }
        if ((dirtyFlags2 & 25) != 0) {
            // ViewBindingAdapter.setOnClick sets the card listener and makes the title clickable
            // only when the list is not hidden.
            ViewBindingAdapter.setOnClick(this.titleView, clickListener2, clickable);
        }
        if ((20 & dirtyFlags2) != 0) {
            this.moreView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags2 & 21) != 0) {
            DataBindingAdapters.setVisibility(this.moreView, Boolean.valueOf(moreVisible2));
        }
        if ((dirtyFlags2 & 18) != 0) {
            // The divider follows the visible flag alone, independent of the list.
            DataBindingAdapters.setVisibility(this.divider, Boolean.valueOf(isVisible));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 passed to the base constructor), so field
        // changes never cause a rebind.
        return false;
    }
}
