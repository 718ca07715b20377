/*
 * Binds the downloaded detail screen. Title, item listener, sort order and downloaded count arrive
 * through setVariable or their setters, and each setter stores the value and sets its own dirty
 * bit. executeBindings later recomputes only the view properties whose bits are set. The
 * constructor maps nine views, keeps seven of them and calls invalidateAll, so the first pass
 * fills everything. Clicks on the order and download rows reach the item listener through two
 * cached wrapper objects, which are re-pointed at the current listener whenever the listener bit
 * is set.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.containers.downloaded.purchase.PurchaseOrderHelper;
import com.ss.android.learning.containers.downloaded.views.DownloadedItemListener;

public class ActivityDownloadedDetailBindingImpl extends ActivityDownloadedDetailBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views found only by id take slots 7 and 8; the root in slot 0 and slots 1 to 6 are the views
     * this class keeps and untags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.content, 7);
        viewIdMap.put(R.id.download_list, 8);
    }
    // 0x1 title, 0x2 listener, 0x4 sort order, 0x8 downloaded count, 0x10 full rebind
    private long dirtyFlags = -1L;
    @NonNull
    private final TitleBar titleBar;
    @NonNull
    private final TextView textView2;
    @NonNull
    private final LinearLayout orderLayout;
    @NonNull
    private final TextView orderText;
    @NonNull
    private final LinearLayout downloadLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * These are created on first use and reused on later passes; bindListener re-points them
     * rather than allocating new ones.
     */
    private DownloadClickListener cachedDownloadClickListener;
    private OrderClickListener cachedOrderClickListener;

    public ActivityDownloadedDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots hold the root, six kept views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ActivityDownloadedDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (RecyclerView) bindings[8]
            );
        this.titleBar = (TitleBar) bindings[1];
        // Each kept view's tag is cleared right after mapping, and the same is done for the other
        // five.
        this.titleBar.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        this.orderLayout = (LinearLayout) bindings[3];
        this.orderLayout.setTag(null);
        this.orderText = (TextView) bindings[4];
        this.orderText.setTag(null);
        this.downloadLayout = (LinearLayout) bindings[5];
        this.downloadLayout.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x10, so the first executeBindings matches every mask and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts the call, PatchProxy.accessDispatch runs instead and
        // dirtyFlags keeps its value.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5406, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5406, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // This assigns rather than ORs: 0x10 is in every mask executeBindings tests, so
                // dropping pending single bits loses nothing.
                dirtyFlags = 0x10L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5407, new Class[]{int.class, Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5407, new Class[]{int.class, Object.class}, boolean.class);
        }
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged. Any id other than these
        // four changes nothing and returns false.
        if (78 == variableId) {
            setTitle((String) variable);
        }
        else if (45 == variableId) {
            setListener((DownloadedItemListener) variable);
        }
        else if (120 == variableId) {
            // Casting Object to int unboxes an Integer, so a null or non-Integer value throws
            // instead of being ignored; the same holds for the count below.
            setSortOrder((int) variable);
        }
        else if (61 == variableId) {
            setDownloadedCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        if (PatchProxy.isSupport(new Object[]{Title}, this, changeQuickRedirect, false, 5408, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Title}, this, changeQuickRedirect, false, 5408, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The field is written before the bit is set under the lock. A pass that takes this bit
        // reads the title after taking the same lock, so it sees the new value.
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of the title property are told first; requestRebind only schedules the pass
        // that updates the views.
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable DownloadedItemListener Listener) {
        if (PatchProxy.isSupport(new Object[]{Listener}, this, changeQuickRedirect, false, 5409, new Class[]{DownloadedItemListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Listener}, this, changeQuickRedirect, false, 5409, new Class[]{DownloadedItemListener.class}, Void.TYPE);
            return;
        }
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 drives both click listeners, so a new listener rebinds both rows.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setSortOrder(int SortOrder) {
        if (PatchProxy.isSupport(new Object[]{new Integer(SortOrder)}, this, changeQuickRedirect, false, 5410, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(SortOrder)}, this, changeQuickRedirect, false, 5410, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.mSortOrder = SortOrder;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setDownloadedCount(int DownloadedCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(DownloadedCount)}, this, changeQuickRedirect, false, 5411, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(DownloadedCount)}, this, changeQuickRedirect, false, 5411, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.mDownloadedCount = DownloadedCount;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5412, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5412, new Class[0], Void.TYPE);
            return;
        }
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read after the lock is released; a setter racing with this pass may change
        // one, and its bit then brings the next pass.
        String title = mTitle;
        DownloadedItemListener listener = mListener;
        int sortOrder = mSortOrder;
        String sortOrderText = null;
        int downloadedCount = mDownloadedCount;
        String downloadedCountText = null;
        int countVisibility = View.VISIBLE;
        DownloadClickListener downloadClickListener = null;
        boolean ascending = false;
        OrderClickListener orderClickListener = null;

        // 0x12 is the listener bit or the full-rebind bit. With a null listener both wrappers stay
        // null, and the rows lose their click handlers below.
        if ((dirtyFlags & 0x12L) != 0) {
                if (listener != null) {
                    if (cachedDownloadClickListener == null) {
                        cachedDownloadClickListener = new DownloadClickListener();
                    }
                    // For a non-null listener, bindListener returns the wrapper itself, so the
                    // result here is never null.
                    downloadClickListener = cachedDownloadClickListener.bindListener(listener);
                    if (cachedOrderClickListener == null) {
                        cachedOrderClickListener = new OrderClickListener();
                    }
                    orderClickListener = cachedOrderClickListener.bindListener(listener);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // The text follows PurchaseOrderHelper.isCompleted: true picks R.string.order_asc
                // and false picks R.string.order_desc. For example, setSortOrder alone sets 0x4,
                // so of the four masks only 0x14 matches and orderText is the only view changed.
                ascending = PurchaseOrderHelper.isCompleted(sortOrder);
                if((dirtyFlags & 0x14L) != 0) {
                    if(ascending) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            sortOrderText = ((ascending) ? (orderText.getResources().getString(R.string.order_asc)) : (orderText.getResources().getString(R.string.order_desc)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // The count is put through the R.string.downloaded_count format with String.format
                // in the default locale.
                String countFormat = textView2.getResources().getString(R.string.downloaded_count);
                downloadedCountText = String.format(countFormat, downloadedCount);
                // Only the divider depends on the count being zero: with 0 it becomes GONE while
                // textView2 still shows the formatted 0, and with 3 it stays VISIBLE.
                boolean noneDownloaded = (downloadedCount) == (0);
                if((dirtyFlags & 0x18L) != 0) {
                    if(noneDownloaded) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            countVisibility = ((noneDownloaded) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // 0x11 is the title bit or the full-rebind bit; the title, null included, reaches the
            // title bar through TitleBarAdapters.bindTitle.
            TitleBarAdapters.bindTitle(this.titleBar, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, downloadedCountText);
            this.divider.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Clicks on the order row reach the listener's onItemClicked, and clicks on the
            // download row reach its onItemLongClicked, through the wrappers below.
            this.orderLayout.setOnClickListener(orderClickListener);
            this.downloadLayout.setOnClickListener(downloadClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.orderText, sortOrderText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Holds one DownloadedItemListener and forwards clicks to its onItemClicked; each binding
     * reuses one instance across passes.
     */
    public static class OrderClickListener implements View.OnClickListener{
        private DownloadedItemListener listener;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns null for a null listener, so the result can go straight to setOnClickListener
         * and clear the row's clicks.
         */
        public OrderClickListener bindListener(DownloadedItemListener listener) {
            this.listener = listener;
            if(this.listener == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5414, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5414, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Assumes listener is non-null; executeBindings attaches this wrapper only after
            // binding a non-null listener.
            this.listener.onItemClicked(arg0);
        }
    }
    /**
     * Uses the same pattern for the download row, but clicks go to onItemLongClicked.
     */
    public static class DownloadClickListener implements View.OnClickListener{
        private DownloadedItemListener listener;
        public static ChangeQuickRedirect changeQuickRedirect;

        public DownloadClickListener bindListener(DownloadedItemListener listener) {
            this.listener = listener;
            if(this.listener == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5413, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5413, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.listener.onItemLongClicked(arg0);
        }
    }
}
