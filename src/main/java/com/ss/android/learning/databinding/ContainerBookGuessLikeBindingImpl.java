/*
 * Puts the title of a BookGuessLike into titleView, while the content RecyclerView is only exposed
 * and never bound here. setGuessLike stores the object, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits and rewrites the title
 * when either is set. A null guessLike writes a null title. Most methods first let PatchProxy run
 * a registered replacement and return.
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
import com.ss.android.learning.models.book.entities.BookGuessLike;

public class ContainerBookGuessLikeBindingImpl extends ContainerBookGuessLikeBinding  {
    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // Slot 2 is filled by finding R.id.content_list, so the list needs no binding tag, while
        // slot 1, the title, comes from its tag.
        sparseIntArray.put(R.id.content_list, 2);
    }

    // views
    @NonNull
    private final ImpressionLinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ContainerBookGuessLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the title, 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    private ContainerBookGuessLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );

        this.rootLayout = (ImpressionLinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // The list's tag is left alone because the list was located by id.
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5985, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5985, new Class[0], Void.TYPE);
            return;
        }        synchronized(this) {
                // 0x2 alone still satisfies the 0x3 mask, so a full rebind rewrites the title.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] __arguments = {new Integer(variableId), variable};
        if (PatchProxy.isSupport(__arguments, this, quickRedirect, false, 5986, new Class[]{int.class, Object.class}, Boolean.TYPE)){
            return (Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 5986, new Class[]{int.class, Object.class}, Boolean.TYPE);
        }        boolean variableSet = true;
        // Any other id returns false, and a value that is not a BookGuessLike fails the cast.
        if (157 == variableId) {
            setGuessLike((BookGuessLike) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuessLike(@Nullable BookGuessLike GuessLike) {
        if (PatchProxy.isSupport(new Object[]{GuessLike}, this, quickRedirect, false, 5987, new Class[]{BookGuessLike.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{GuessLike}, this, quickRedirect, false, 5987, new Class[]{BookGuessLike.class}, Void.TYPE);
            return;
        }        this.guessLike = GuessLike;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5988, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5988, new Class[0], Void.TYPE);
            return;
        }        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter that runs mid-bind schedule a fresh
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        BookGuessLike guessLike = this.guessLike;
        java.lang.String guessLikeTitle = null;

        // Example: setGuessLike gives flags 0x1 and the first rebind 0x2, and both AND 0x3 to
        // nonzero, so every pass that runs rewrites the title. The title is read straight from the
        // public field.
        if ((dirtyFlags & 0x3L) != 0) {
            if (guessLike != null) {
                // read guessLike.title
                guessLikeTitle = guessLike.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, guessLikeTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
