/*
 * Binds the article screen's layout to the loading, page-state, refreshing and share-visible
 * variables and pushes them into its views. Setters store a value, set a bit in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask overlaps them. Views come from the one array that mapBindings
 * fills in the public constructor, and the comment-list ViewStub's binding, once inflated, is
 * refreshed at the end of each pass. Most public entry points first offer the call to PatchProxy,
 * which may run it instead of the local body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.commentbar.CommentBarView;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.statusBar.FakeStatusBar;
import com.ss.android.learning.components.titlebar.ShareTitleBar;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.ttwebview.TTWebViewPlaceholder;

public class ActivityArticleBindingImpl extends ActivityArticleBinding  {
    /**
     * Static redirect passed to each PatchProxy check in this class; every check also passes a
     * numeric method key and the argument types so a patch can tell methods apart.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 5);
        sViewsWithIds.put(R.id.article_title_bar, 6);
        sViewsWithIds.put(R.id.article_refresh_layout, 7);
        sViewsWithIds.put(R.id.article_scroll, 8);
        sViewsWithIds.put(R.id.article_webview, 9);
        sViewsWithIds.put(R.id.article_comment_gap, 10);
        sViewsWithIds.put(R.id.comment_list_total, 11);
        sViewsWithIds.put(R.id.article_comment_list, 12);
        sViewsWithIds.put(R.id.article_placeholder_container, 13);
        sViewsWithIds.put(R.id.article_loading, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootContainer;
    /**
     * Slot 1; its visibility follows the combined refreshing-and-loading value computed in
     * executeBindings.
     */
    @NonNull
    private final LinearLayout bottomBar;
    /**
     * Slot 2; its visibility follows whether pageState is above zero.
     */
    @NonNull
    private final RelativeLayout commentWrapper;
    /**
     * Slot 3; shows pageState through DataBindingAdapters.setTextFromInt.
     */
    @NonNull
    private final TextView commentCountView;

    /**
     * mapBindings walks the inflated tree once and returns a 15-slot array, one slot per bound
     * view, which the private constructor splits into fields.
     */
    public ActivityArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the shared views to the parent in its parameter order, with localFieldCount 0 because
     * no observable objects are watched, then keeps the remaining views privately.
     */
    private ActivityArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , new ViewStubProxy((ViewStub) bindings[12])
            , (LoadingView) bindings[14]
            , (FrameLayout) bindings[13]
            , (RefreshLayout) bindings[7]
            , (UIScrollView) bindings[8]
            , (ShareTitleBar) bindings[6]
            , (TTWebViewPlaceholder) bindings[9]
            , (CommentBarView) bindings[4]
            , (TextView) bindings[11]
            , (FakeStatusBar) bindings[5]
            );
        // Tags on bound views are cleared once mapBindings has read them.
        this.commentBar.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        // Tells the stub proxy which binding owns it, so a binding inflated from the stub is tied
        // to this one.
        this.viewStub.setContainingBinding(this);
        this.bottomBar = (LinearLayout) bindings[1];
        this.bottomBar.setTag(null);
        this.commentCountView = (TextView) bindings[3];
        this.commentCountView.setTag(null);
        this.commentWrapper = (RelativeLayout) bindings[2];
        this.commentWrapper.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Forces a full first pass so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5272, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5272, new Class[0], Void.TYPE);
            return;
        }
        // 0x10 is the full-rebind bit and every mask in executeBindings includes it, so the next
        // pass updates all views; plain assignment drops any single-variable bits, which 0x10
        // already covers.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5273, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5273, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Routes a generic variable ID to its typed setter; the casts unbox, so a null value for a
        // known ID throws NullPointerException, and an unknown ID returns false without changing
        // anything.
        if (148 == variableId) {
            setShareVisible((boolean) variable);
        }
        else if (55 == variableId) {
            setLoading((boolean) variable);
        }
        else if (16 == variableId) {
            setPageState((int) variable);
        }
        else if (192 == variableId) {
            setRefreshing((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareVisible(boolean ShareVisible) {
        this.mShareVisible = ShareVisible;
    }

    @Override
    public void setLoading(boolean Loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5274, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5274, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The field is written before its bit is set, so the pass that requestRebind schedules
        // reads the new value; bit 0x2 is in mask 0x1a and so affects only the bottom bar.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setPageState(int PageState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(PageState)}, this, patchRedirect, false, 5275, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(PageState)}, this, patchRedirect, false, 5275, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mPageState = PageState;
        synchronized(this) {
            // Bit 0x4 is in mask 0x14 only, so a new page state refreshes just the comment wrapper
            // and the count text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Refreshing ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5276, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Refreshing ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5276, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mRefreshing = Refreshing;
        synchronized(this) {
            // Bit 0x8 is in masks 0x18 and 0x1a, so it refreshes the comment bar and bottom bar
            // but leaves the count views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5277, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5277, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a setter running during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mLoading;
        int pageState = mPageState;
        boolean isRefreshing = mRefreshing;
        boolean pageStateGt0 = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsLoading = false;

        if ((dirtyFlags & 0x14L) != 0) {
                // Example: pageState 3 gives true; 0 or a negative value gives false.
                pageStateGt0 = (pageState) > (0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (isRefreshing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // Example: refreshing true with loading false yields false, and refreshing false yields
        // false whatever loading holds.
        if ((dirtyFlags & 0x1aL) != 0) {
                // bottom bar is shown only while refreshing and loading
                androidXDatabindingViewDataBindingSafeUnboxIsLoading = !(isRefreshing) ? false : isLoading;
        }
        // Example: setRefreshing(true) alone leaves 0x8, which passes this test and 0x1a but not
        // 0x14, so the count views keep their last values.
        if ((dirtyFlags & 0x18L) != 0) {
            DataBindingAdapters.setVisibility(this.commentBar, isRefreshing);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            DataBindingAdapters.setVisibility(this.bottomBar, androidXDatabindingViewDataBindingSafeUnboxIsLoading);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            DataBindingAdapters.setVisibility(this.commentWrapper, pageStateGt0);
            DataBindingAdapters.setTextFromInt(this.commentCountView, pageState);
        }
        // The stub has a binding only after the ViewStub is inflated; until then there is nothing
        // to refresh.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag bits: 0x2 loading, 0x4 pageState, 0x8 refreshing, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
