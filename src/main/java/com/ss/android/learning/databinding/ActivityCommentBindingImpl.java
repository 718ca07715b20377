/*
 * Binds the comment screen by pushing four variables (submit, reply and more click listeners plus
 * a CommentEntity) into two included child bindings, one for a comment item and one for an input
 * view. Each setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits, forwards only the values whose bits are set,
 * then runs the child bindings and, once it has been inflated, the stub's binding. invalidateAll
 * sets a separate bit that forces every forwarded value and the fixed defaults to be applied
 * again.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.models.comment.entities.CommentEntity;

/**
 * Every overridden method except onFieldChange first asks PatchProxy whether a redirect is
 * registered for its id on patchRedirect; if so, the call is dispatched there and the body below
 * it is skipped.
 */
public class ActivityCommentBindingImpl extends ActivityCommentBinding {
    /**
     * Read by every PatchProxy check in this class and shared by all instances, since it is
     * static.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Sizes the mapBindings array at eight slots, matching the 8 passed from the public
        // constructor; the view at index 2 hosts the included comment item bound at index 3, and
        // the view at index 1 hosts the included input view bound at index 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts
                .setIncludes(2, new String[]{"container_comment_item"}, new int[]{3}, new int[]{R
                        .layout.container_comment_item});
        includedLayouts.setIncludes(1, new String[]{
                "container_comment_input_view"}, new int[]{4}, new int[]{R.layout
                .container_comment_input_view});
        // These views have no binding expressions and are found by id: the refresh layout at 5,
        // the scroll view at 6 and the view stub at 7.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.refresh_layout, 5);
        viewIdMap.put(R.id.ui_scroll_view, 6);
        viewIdMap.put(R.id.comment_reply_list, 7);
    }

    /**
     * UI控件组
     **/
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout commentLayout;
    @Nullable
    private final ContainerCommentInputViewBinding inputBinding;
    @NonNull
    private final LinearLayout replyLayout;
    @Nullable
    private final ContainerCommentItemBinding itemBinding;
    /**
     * Bit 0x01 is the submit listener, 0x02 the reply listener, 0x04 the more listener, 0x08 the
     * comment and 0x10 a full invalidation; it starts as -1 so every bit reads dirty until
     * invalidateAll in the constructor sets it to exactly 0x10.
     */
    private long dirtyFlags = -1;

    public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // mapBindings fills an array of 8 with the tagged views, included bindings and id-mapped
        // views at the indexes set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                includedLayouts, viewIdMap));
    }

    private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, new ViewStubProxy((ViewStub) bindings[7]),
                (RefreshLayout) bindings[5], (UIScrollView) bindings[6]);
        // The stub proxy needs its containing binding so that a layout inflated from the stub
        // later gets a binding tied to this one, which executeBindings then drives.
        this.commentStub.setContainingBinding(this);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.commentLayout = (LinearLayout) bindings[1];
        this.commentLayout.setTag(null);
        this.inputBinding = (ContainerCommentInputViewBinding) bindings[4];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.inputBinding);
        this.replyLayout = (LinearLayout) bindings[2];
        this.replyLayout.setTag(null);
        this.itemBinding = (ContainerCommentItemBinding) bindings[3];
        setContainedBinding(this.itemBinding);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass so the fixed button text and position -1 are applied even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5307, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5307, new
                    Class[0], Void.TYPE);
            return;
        }
        // Replaces the flags instead of ORing them, because 0x10 alone is contained in every mask
        // tested in executeBindings (0x12, 0x10, 0x18, 0x14, 0x11).
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The children keep their own dirty flags, so they have to be invalidated separately.
        itemBinding.invalidateAll();
        inputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5308, new Class[0],
                Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    5308, new Class[0], Boolean.TYPE);
        }
        // Own flags are checked under the same lock the setters and executeBindings use; the
        // children are asked next because a child can have pending work while this binding has
        // none.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this,
                patchRedirect, false, 5309, new Class[]{Integer.TYPE, Object.class}, Boolean
                        .TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId),
                    variable}, this, patchRedirect, false, 5309, new Class[]{Integer.TYPE, Object
                    .class}, Boolean.TYPE);
        }
        // Ids are matched against the same values each setter passes to notifyPropertyChanged; an
        // unknown id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setSubmitClickListener((View.OnClickListener) variable);
        } else if (7 == variableId) {
            setReplyClickListener((View.OnClickListener) variable);
        } else if (8 == variableId) {
            setMoreClickListener((View.OnClickListener) variable);
        } else if (97 == variableId) {
            setComment((CommentEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubmitClickListener(@Nullable View.OnClickListener submitClickListener) {
        if (PatchProxy.isSupport(new Object[]{submitClickListener}, this, patchRedirect, false,
                5310, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitClickListener}, this, patchRedirect, false,
                    5310, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.submitClickListener = submitClickListener;
        synchronized (this) {
            // Bit 0x01 is read by the 0x11 mask in executeBindings, which hands this listener to
            // itemBinding as its tertiary click listener.
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setReplyClickListener(@Nullable View.OnClickListener replyClickListener) {
        if (PatchProxy.isSupport(new Object[]{replyClickListener}, this, patchRedirect, false,
                5311, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{replyClickListener}, this, patchRedirect, false,
                    5311, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.replyClickListener = replyClickListener;
        synchronized (this) {
            // Bit 0x02 feeds the 0x12 mask, where the reply listener becomes the input view's
            // click listener.
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setMoreClickListener(@Nullable View.OnClickListener moreClickListener) {
        if (PatchProxy.isSupport(new Object[]{moreClickListener}, this, patchRedirect, false, 5312,
                new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moreClickListener}, this, patchRedirect, false,
                    5312, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.moreClickListener = moreClickListener;
        synchronized (this) {
            // Bit 0x04 feeds the 0x14 mask, where this listener becomes the comment item's primary
            // click listener.
            dirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable CommentEntity comment) {
        if (PatchProxy.isSupport(new Object[]{comment}, this, patchRedirect, false, 5313, new
                Class[]{CommentEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comment}, this, patchRedirect, false, 5313, new
                    Class[]{CommentEntity.class}, Void.TYPE);
            return;
        }
        this.comment = comment;
        synchronized (this) {
            // Bit 0x08 feeds the 0x18 mask, which passes the comment, possibly null, straight to
            // itemBinding.
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, patchRedirect, false, 5314,
                new Class[]{LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, patchRedirect, false,
                    5314, new Class[]{LifecycleOwner.class}, Void.TYPE);
            return;
        }
        // Forwarded to both included bindings so they observe with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
        this.inputBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5315, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5315, new
                    Class[0], Void.TYPE);
            return;
        }
        long dirtyFlagsLocal = 0;
        // The flags are copied and cleared under one lock, so a setter that runs during the rest
        // of this pass sets its bit again and requests a new pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        View.OnClickListener submitClickListenerLocal = submitClickListener;
        View.OnClickListener replyClickListenerLocal = replyClickListener;
        View.OnClickListener moreClickListenerLocal = moreClickListener;
        CommentEntity commentLocal = comment;
        // For example, after only setComment the copy is 0x08, so only the 0x18 test passes and
        // only itemBinding.setComment runs; after invalidateAll the copy is 0x10 and all five
        // tests pass.
        if ((dirtyFlagsLocal & 0x12L) != 0) {
            inputBinding.setClickListener(replyClickListenerLocal);
        }
        if ((dirtyFlagsLocal & 0x10L) != 0) {
            // These fixed values are applied only on a full invalidation: the input button gets
            // the comment_reply_hint string and the item gets position -1.
            inputBinding.setButtonText(getRoot().getResources().getString(R.string.comment_reply_hint));
            itemBinding.setPosition(-1);
        }
        if ((dirtyFlagsLocal & 0x18L) != 0) {
            itemBinding.setComment(commentLocal);
        }
        if ((dirtyFlagsLocal & 0x14L) != 0) {
            itemBinding.setPrimaryClickListener(moreClickListenerLocal);
        }
        if ((dirtyFlagsLocal & 0x11L) != 0) {
            itemBinding.setTertiaryClickListener(submitClickListenerLocal);
        }
        // The children run after receiving their new values, so they show them in this same pass.
        executeBindingsOn(itemBinding);
        executeBindingsOn(inputBinding);
        // The stub's binding exists only after the stub has been inflated; before that there is
        // nothing to execute.
        if (this.commentStub.getBinding() != null) {
            executeBindingsOn(this.commentStub.getBinding());
        }
    }
}
