/*
 * Binds a container view, rooted in an ImpressionLinearLayout, to a BookListAlbum and a click
 * listener. The album's title goes into the subtitle TextView, and the listener goes onto the
 * title TextView. Each setter stores its value, sets one dirty bit under the object's lock,
 * notifies observers and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Every override except hasPendingBindings first asks
 * PatchProxy.isSupport, using changeQuickRedirect, whether to divert the call; if it does, the
 * call returns through accessDispatch without running its own body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerBookListSubjectBindingImpl extends ContainerBookListSubjectBinding {
    /**
     * Every PatchProxy check in this class reads this field; because it is static, one value
     * applies to all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 of the bindings array is found by the id subject_list rather than by a binding
        // tag, so the RecyclerView comes from bindings[3] in the constructor below.
        sViewsWithIds.put(R.id.subject_list, 3);
    }

    @NonNull
    private final ImpressionLinearLayout mboundView0;

    public ContainerBookListSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 are the two TextViews, and 3 is the
        // RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerBookListSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view; the same is done for the root
        // and subtitle below.
        this.title.setTag(null);
        this.mboundView0 = (ImpressionLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills both views whatever
        // setters run before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5995, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5995, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            // This assigns rather than ORs, because 0x4 is in both masks that executeBindings
            // tests (0x5 and 0x6) and so already stands for every binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if(PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5996, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5996, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Id 157 routes to setAlbum and 176 routes to setClickListener; a value of the wrong type
        // makes the cast throw ClassCastException.
        if (157 == variableId) {
            setAlbum((com.ss.android.learning.models.book.entities.BookListAlbum) variable);
        }
        else if (176 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id leaves state untouched and returns false, so the caller can tell this
            // layout does not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbum(@Nullable com.ss.android.learning.models.book.entities.BookListAlbum Album) {
        if (PatchProxy.isSupport(new Object[]{Album}, this, changeQuickRedirect, false, 5997, new Class[]{com.ss.android.learning.models.book.entities.BookListAlbum.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Album}, this, changeQuickRedirect, false, 5997, new Class[]{com.ss.android.learning.models.book.entities.BookListAlbum.class}, Void.TYPE);
            return;
        }
        // The field itself is written outside the lock; only the dirty bit is guarded.
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, 5998, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, 5998, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5999, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5999, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter running during this pass sets a
            // fresh bit that survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ss.android.learning.models.book.entities.BookListAlbum Album = mAlbum;
        java.lang.String albumTitle = null;
        android.view.View.OnClickListener ClickListener = mClickListener;

        // Example: after setAlbum alone the flags are 0x1; 0x1 & 0x5 is nonzero, so the text is
        // refreshed, while 0x1 & 0x6 is zero, so the listener is left as it was.
        if (((dirtyFlags & 0x5L) != 0)) {
            // A null album leaves albumTitle null, and that null is what setText receives.
            if(Album != null) {
                // read Album.title
                albumTitle = Album.title;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.title.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, albumTitle);
        }
    }
    // dirty flag: 0x1L album, 0x2L clickListener, 0x4L everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
