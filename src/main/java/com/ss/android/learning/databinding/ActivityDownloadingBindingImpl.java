/*
 * Binds the downloading screen's layout: a title bar, a list, an icon and label that switch
 * between pause and download according to a loading flag, and two rows that take left and right
 * click listeners. Each setter stores its value, ORs one bit into mDirtyFlags and calls
 * requestRebind. executeBindings later takes and clears those bits under the object's lock, then
 * updates only the views whose bits are set. Bit 0x1 is loading, 0x2 the right listener and 0x4
 * the left listener. Bit 0x8 is the full-refresh bit set by invalidateAll, and every mask tested
 * in executeBindings includes it.
 */
package com.ss.android.learning.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;

public class ActivityDownloadingBindingImpl extends ActivityDownloadingBinding {
    /**
     * Read by PatchProxy.isSupport at the top of every method here except hasPendingBindings. When
     * it reports support, PatchProxy.accessDispatch does the work and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the list's id at slot 6, so the RecyclerView handed to the base class comes from
        // bindings[6].
        sViewsWithIds.put(R.id.list, 6);
    }

    public ActivityDownloadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and fills a 7-slot array, indices 0 to 6, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. The list comes from slot 6 and the title bar from slot
        // 1.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[6]
                , (TitleBar) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, leaving the tag free for other use;
        // the same is done for each bound view below.
        this.mboundView0.setTag(null);
        // The field name says 1, but the view comes from slot 2; slot 1 holds the title bar.
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view so the library can find it from the root later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5421, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5421, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Schedules a later executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, i.e. between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5422, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5422, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Dispatches on the same ids the setters pass to notifyPropertyChanged; any other id
        // leaves the state unchanged and returns false. The casts need a Boolean for 114, and a
        // null there fails on unboxing with NullPointerException.
        if (114 == variableId) {
            setLoading((boolean) variable);
        }
        else if (160 == variableId) {
            setOnRightClickListener((android.view.View.OnClickListener) variable);
        }
        else if (123 == variableId) {
            setOnLeftClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5423, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5423, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The field is written before the bit is set, so a rebind that sees bit 0x1 reads the new
        // value.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that id 114 changed, then schedules the
        // rebind that applies it.
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setOnRightClickListener(@Nullable android.view.View.OnClickListener OnRightClickListener) {
        if (PatchProxy.isSupport(new Object[]{OnRightClickListener}, this, patchRedirect, false, 5424, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{OnRightClickListener}, this, patchRedirect, false, 5424, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Null is accepted and is later passed to setOnClickListener on the right-hand row.
        this.mOnRightClickListener = OnRightClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setOnLeftClickListener(@Nullable android.view.View.OnClickListener OnLeftClickListener) {
        if (PatchProxy.isSupport(new Object[]{OnLeftClickListener}, this, patchRedirect, false, 5425, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{OnLeftClickListener}, this, patchRedirect, false, 5425, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Null is accepted and is later passed to setOnClickListener on the left-hand row.
        this.mOnLeftClickListener = OnLeftClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5426, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5426, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock. A setter called during
            // this pass sets fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a value written before its bit was set
        // is always seen.
        boolean loading = mLoading;
        android.view.View.OnClickListener onRightClickListener = mOnRightClickListener;
        android.view.View.OnClickListener onLeftClickListener = mOnLeftClickListener;
        String loadingMboundView4AndroidStringActivityDownloadingPauseAllMboundView4AndroidStringActivityDownloadingDownloadAll = null;
        Drawable loadingMboundView3AndroidDrawableIcPauseMboundView3AndroidDrawableIcDownload = null;

        // Mask 0x9 means the loading bit or the full-refresh bit. For example, setLoading(true)
        // sets 0x1: 0x1 & 0x9 is nonzero, so the pause icon and pause-all text are chosen, while
        // 0x1 & 0xc is zero, so the left listener is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            if (loading) {
                dirtyFlags |= 0x20L | 0x80L;
            } else {
                dirtyFlags |= 0x10L | 0x40L;
            }
            // Strings are looked up through the label view's own resources.
            Resources resources = this.mboundView4.getResources();
            // "pause all" while downloading, otherwise "download all"
            loadingMboundView4AndroidStringActivityDownloadingPauseAllMboundView4AndroidStringActivityDownloadingDownloadAll = loading
                    ? resources.getString(R.string.activity_downloading_pause_all)
                    : resources.getString(R.string.activity_downloading_download_all);
            // getDrawableFromResource loads the drawable through the icon view's context.
            loadingMboundView3AndroidDrawableIcPauseMboundView3AndroidDrawableIcDownload = loading
                    ? getDrawableFromResource(this.mboundView3, R.drawable.ic_pause)
                    : getDrawableFromResource(this.mboundView3, R.drawable.ic_download);
        }
        // Mask 0xc means the left-listener bit or the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnClickListener(onLeftClickListener);
        }
        // Same 0x9 test as above, so values are only applied when they were computed, and the null
        // locals are never pushed to the views.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, loadingMboundView3AndroidDrawableIcPauseMboundView3AndroidDrawableIcDownload);
            TextViewBindingAdapter.setText(this.mboundView4, loadingMboundView4AndroidStringActivityDownloadingPauseAllMboundView4AndroidStringActivityDownloadingDownloadAll);
        }
        // Mask 0xa means the right-listener bit or the full-refresh bit.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView5.setOnClickListener(onRightClickListener);
        }
        // No setter sets 0x8, so the fixed title is applied only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            TitleBarAdapters.bindTitle(this.titleBar, this.titleBar.getResources().getString(R.string.activity_downloading_title));
        }
    }
}
