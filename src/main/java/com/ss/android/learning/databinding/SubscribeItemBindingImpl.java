/*
 * Binds one purchased-item row. The action-listener, item and sold-count setters store their
 * value, set a bit in mDirtyFlags and request a rebind; executeBindings later copies item data
 * into the row's thumbnails and text views. Clicks and long clicks on the container, icon and two
 * thumbnail views go through PositionClickListener or PositionLongClickListener objects, each
 * built with a source id, which call back into onPositionClick or onPositionLongClick. Those
 * methods read the current fields at click time and forward to the PurchaseItemCallback.
 * mDirtyFlags is only read or written under the instance lock, and the constructor must end with
 * invalidateAll so the first bind also attaches the listeners.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.listeners.PositionClickListener;
import com.ss.android.learning.listeners.PositionLongClickListener;

/**
 * Implements both position callbacks itself, so each listener made in the constructor reports back
 * to this object with its own source id.
 */
public class SubscribeItemBindingImpl extends SubscribeItemBinding implements PositionClickListener.PositionClickCallback, PositionLongClickListener.PositionLongClickCallback {
    /**
     * Consulted by every PatchProxy.isSupport check in this class; when it handles a method, the
     * call goes through PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * With both lookup tables null, mapBindings places views in the bindings array only by the
     * binding tags on them in the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits of pending work: 0x1 listener, 0x2 item, 0x8 sold count, 0x10 full invalidation;
     * executeBindings adds 0x20 to 0x100 to its local copy from isBook. It starts at -1, all bits
     * set, until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each mboundViewN holds bindings[N]; slots 4 and 10 go to the inherited container and icon
     * instead, so those numbers are skipped here.
     */
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionLinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The six listeners are built once in the constructor with fixed source ids: mCallback3 is 6,
     * mCallback2 is 5, mCallback8 is 4, mCallback7 is 3, mCallback5 is 2 and mCallback4 is 1. The
     * onPosition callbacks switch on these ids to tell which view fired.
     */
    @Nullable
    private final View.OnLongClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnLongClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;

    public SubscribeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each tagged view from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SubscribeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, plus the container from slot 4 and the icon from slot
        // 10, to the abstract binding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            );
        // Each bound view's layout tag is cleared once mapBindings has used it to find the view.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ss.android.learning.listeners.PositionLongClickListener(this, 6);
        // Click listeners take the ids 1, 2, 3 and 5, and long-click listeners take 4 and 6, so
        // the two switch statements never share an id.
        mCallback2 = new com.ss.android.learning.listeners.PositionClickListener(this, 5);
        mCallback8 = new com.ss.android.learning.listeners.PositionLongClickListener(this, 4);
        mCallback7 = new com.ss.android.learning.listeners.PositionClickListener(this, 3);
        mCallback5 = new com.ss.android.learning.listeners.PositionClickListener(this, 2);
        mCallback4 = new com.ss.android.learning.listeners.PositionClickListener(this, 1);
        // Sets bit 0x10, so the first executeBindings writes every item view and attaches the six
        // listeners; only that bit triggers the listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The numeric key identifies this method to PatchProxy; the same check opens most methods
        // below.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7086, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7086, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending per-variable bits are replaced; 0x10
                // alone already makes executeBindings redo every view and reattach the listeners.
                mDirtyFlags = 0x10L;
        }
        // Schedules a pass that ends in executeBindings rather than binding at once.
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7087, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7087, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (23 == variableId) {
            setActionListener((com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback) variable);
        }
        else if (117 == variableId) {
            setPurchaseItem((com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity) variable);
        }
        else if (174 == variableId) {
            setSelected((com.ss.android.baselibrary.files.ValueHolder<java.lang.Boolean>) variable);
        }
        else if (187 == variableId) {
            setSoldCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionListener(@Nullable com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback ActionListener) {
        if (PatchProxy.isSupport(new Object[]{ActionListener}, this, patchRedirect, false, 7088, new Class[]{com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ActionListener}, this, patchRedirect, false, 7088, new Class[]{com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback.class}, Void.TYPE);
            return;
        }
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is part of the 0x12 mask, so a new item, null included, redraws every data-bound
     * view on the next pass.
     */
    public void setPurchaseItem(@Nullable com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity PurchaseItem) {
        if (PatchProxy.isSupport(new Object[]{PurchaseItem}, this, patchRedirect, false, 7089, new Class[]{com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{PurchaseItem}, this, patchRedirect, false, 7089, new Class[]{com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        this.mPurchaseItem = PurchaseItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable com.ss.android.baselibrary.files.ValueHolder<java.lang.Boolean> Selected) {
        this.mSelected = Selected;
    }
    @Override
    public void setSoldCount(@Nullable java.lang.Integer SoldCount) {
        if (PatchProxy.isSupport(new Object[]{SoldCount}, this, patchRedirect, false, 7090, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{SoldCount}, this, patchRedirect, false, 7090, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        this.mSoldCount = SoldCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7091, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7091, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemCount = 0;
        java.lang.String itemCountText = null;
        java.lang.String tag = null;
        boolean iconVisible = false;
        boolean purchaseVisible = false;
        java.lang.String durationText = null;
        int statusTagColor = 0;
        boolean tagVisible = false;
        com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback actionListener = mActionListener;
        com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity purchaseItem = mPurchaseItem;
        java.lang.CharSequence titleCharSeq = null;
        java.lang.String squareUriStr = null;
        boolean isBook = false;
        int duration = 0;
        java.lang.Integer soldCount = mSoldCount;
        boolean updateVisible = false;
        java.lang.String durationStr = null;
        java.lang.String verticalUriStr = null;
        float thumbHeight = 0;
        int contentType = 0;
        java.lang.String updateText = null;
        boolean thumbVisible = false;

        // Runs when the item changed (0x2) or everything was invalidated (0x10); a new listener or
        // sold count alone skips all view updates.
        if ((dirtyFlags & 0x12L) != 0) {



            // With a null item the locals keep their defaults: count 0, duration 0, isBook false,
            // no update and a null title. The static helpers below still receive purchaseItem as
            // it is, null included.
            if (purchaseItem != null) {
                // read purchaseItem.promiseItemCount
                itemCount = purchaseItem.getPromiseItemCount();
                // read purchaseItem.title
                titleCharSeq = purchaseItem.getTitle();
                // read purchaseItem.hasUpdate
                updateVisible = purchaseItem.hasUpdate();
                // read purchaseItem.contentType
                contentType = purchaseItem.getContentType();
                // read purchaseItem.isBook
                isBook = purchaseItem.isBook();
                // read purchaseItem.duration
                duration = purchaseItem.getDuration();
            }
            // A book sets 0x40 (vertical thumbnail) and 0x100 (purchase check); any other item
            // sets 0x20 (square thumbnail). The blocks below test these bits, so only the data
            // that the chosen layout shows is fetched.
            if ((dirtyFlags & 0x12L) != 0) {
                if (isBook) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // read com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils.getStatusColor(purchaseItem)
            statusTagColor = com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils.getStatusColor(purchaseItem);
            // read com.ss.android.learning.containers.subscribe.purchase.PurchaseStateHelper.getUpdateText(purchaseItem)
            updateText = com.ss.android.learning.containers.subscribe.purchase.PurchaseStateHelper.getUpdateText(purchaseItem);
            // read com.ss.android.learning.containers.subscribe.purchase.PurchaseStateHelper.needsAttention(purchaseItem)
            thumbVisible = com.ss.android.learning.containers.subscribe.purchase.PurchaseStateHelper.needsAttention(purchaseItem);
            // read com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils.isFinished(purchaseItem)
            tagVisible = com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils.isFinished(purchaseItem);
            // read com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils.getStatusLabel(purchaseItem)
            tag = com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils.getStatusLabel(purchaseItem);
            // read com.ss.android.learning.utils.CardResourceHelper.getDimensionForType(com.ss.android.learning.utils.CardResourceHelper.subscribeThumbHeights, contentType)
            thumbHeight = com.ss.android.learning.utils.CardResourceHelper.getDimensionForType(com.ss.android.learning.utils.CardResourceHelper.subscribeThumbHeights, contentType);
            // read com.ss.android.learning.utils.CardResourceHelper.formatItemCount(contentType, itemCount)
            itemCountText = com.ss.android.learning.utils.CardResourceHelper.formatItemCount(contentType, itemCount);
            // read !isBook
            iconVisible = !isBook;

            // read com.ss.android.learning.utils.TimeFormatUtils.formatDuration(duration)
            durationStr = com.ss.android.learning.utils.TimeFormatUtils.formatDuration(duration);
            // Fills the duration format string from resources with the formatted duration;
            // mboundView8 shows this text only for books.
            durationText = java.lang.String.format(mboundView8.getResources().getString(com.ss.android.learning.R.string.container_subscribe_duration), durationStr);
        }
        // Only books set 0x100, so canPurchase is asked only when mboundView2 can be shown; for
        // other items purchaseVisible stays false.
        if ((dirtyFlags & 0x100L) != 0) {

                // read com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils.canPurchase(purchaseItem)
                purchaseVisible = com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils.canPurchase(purchaseItem);
        }
        // Non-book path: the square thumbnail URI, which stays null when there is no item.
        if ((dirtyFlags & 0x20L) != 0) {

                if (purchaseItem != null) {
                    // read purchaseItem.squareThumbUri
                    squareUriStr = purchaseItem.getSquareThumbUri();
            }
        }
        // Book path: the vertical thumbnail URI, also null when there is no item.
        if ((dirtyFlags & 0x40L) != 0) {

                if (purchaseItem != null) {
                    // read purchaseItem.verticalThumbUri
                    verticalUriStr = purchaseItem.getVerticalThumbUri();
            }
        }
        // Writes all item views, with isBook choosing the thumbnail and whether the duration or
        // the item count shows. For example, a book that canPurchase allows gets the vertical
        // thumbnail, a visible mboundView2, mboundView8 shown and mboundView7 hidden. A non-book
        // gets the square thumbnail, mboundView2 hidden, mboundView7 shown and mboundView8 hidden.
        if ((dirtyFlags & 0x12L) != 0) {

                // Both thumbnail views take the height looked up for the content type in
                // subscribeThumbHeights.
                com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel.setLayoutHeight(this.mboundView1, thumbHeight);
                com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel.setThumbUrl(this.mboundView1, isBook ? verticalUriStr : squareUriStr);
                com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel.setLayoutHeight(this.mboundView2, thumbHeight);
                // The ternary keeps mboundView2 hidden for non-books, whose purchaseVisible was
                // never computed.
                com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView2, isBook ? purchaseVisible : false);
                com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView3, thumbVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, titleCharSeq);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tag);
                // The status tag's text and border share statusTagColor, so the two always match.
                this.mboundView6.setTextColor(statusTagColor);
                com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView6, tagVisible);
                // The border's radius and width come from dimension resources, read on each pass.
                com.ss.android.learning.utils.DataBindingAdapters.setBorder(this.mboundView6, (Integer) null, (Float) this.mboundView6.getResources().getDimension(com.ss.android.learning.R.dimen.purchased_item_tag_border_radius), (Integer) statusTagColor, (Float) this.mboundView6.getResources().getDimension(com.ss.android.learning.R.dimen.purchased_item_tag_border_width));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemCountText);
                com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView7, iconVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, durationText);
                com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView8, isBook);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, updateText);
                com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView9, updateVisible);
        }
        // Listeners are attached only on full invalidation; they carry no item data and read the
        // fields when fired, so later item changes need not set them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.container.setOnClickListener(mCallback7);
            this.container.setOnLongClickListener(mCallback8);
            this.icon.setOnClickListener(mCallback2);
            this.icon.setOnLongClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final boolean onPositionLongClick(int sourceId , View callbackArg_0) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sourceId), callbackArg_0}, this, patchRedirect, false, 7092, new Class[]{Integer.TYPE, View.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(sourceId), callbackArg_0}, this, patchRedirect, false, 7092, new Class[]{Integer.TYPE, View.class}, Boolean.TYPE);
        }
        boolean result = false;
        switch (sourceId) {
            case 4: {
                // container long-clicked
                com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity purchaseItem = mPurchaseItem;
                com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback actionListener = mActionListener;
                java.lang.Integer soldCount = mSoldCount;

                boolean callbackBindingNull = false;
                // callbackBindingNull is true when actionListener is set, and only then is the
                // callback made.
                callbackBindingNull = actionListener != null;
                // Call Source1: actionListener.isItemSelectable(purchaseItem, soldCount)
                if (callbackBindingNull) {
                    // soldCount is unboxed here, so with a listener set, mSoldCount must be
                    // non-null before a long click arrives, or a NullPointerException is thrown.
                    result = actionListener.isItemSelectable(purchaseItem, soldCount.intValue());
                }
                break;
            }
            case 6: {
                // icon long-clicked
                com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity purchaseItem = mPurchaseItem;
                com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback actionListener = mActionListener;
                java.lang.Integer soldCount = mSoldCount;

                boolean callbackBindingNull = false;
                callbackBindingNull = actionListener != null;
                // Call Source1: actionListener.isItemSelectable(purchaseItem, soldCount)
                if (callbackBindingNull) {
                    result = actionListener.isItemSelectable(purchaseItem, soldCount.intValue());
                }
                break;
            }
        }
        return result;
    }
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sourceId), callbackArg_0}, this, patchRedirect, false, 7093, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sourceId), callbackArg_0}, this, patchRedirect, false, 7093, new Class[]{Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        switch (sourceId) {
            case 1: {
                // thumbnail clicked
                com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity purchaseItem = mPurchaseItem;
                com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback actionListener = mActionListener;
                java.lang.Integer soldCount = mSoldCount;

                boolean callbackBindingNull = false;
                callbackBindingNull = (actionListener != null);
                // Call Source1: (actionListener?.onItemStateChanged(purchaseItem, soldCount))
                if (callbackBindingNull) {
                    actionListener.onItemStateChanged(purchaseItem, soldCount);
                }
                break;
            }
            case 2: {
                // mboundView2 clicked
                com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity purchaseItem = mPurchaseItem;
                com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback actionListener = mActionListener;


                boolean callbackBindingNull = false;
                callbackBindingNull = (actionListener != null);
                // Call Source1: (actionListener?.onItemClicked(purchaseItem))
                if (callbackBindingNull) {
                    actionListener.onItemClicked(purchaseItem);
                }
                break;
            }
            case 3: {
                // container clicked
                com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity purchaseItem = mPurchaseItem;
                com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback actionListener = mActionListener;
                java.lang.Integer soldCount = mSoldCount;

                boolean callbackBindingNull = false;
                callbackBindingNull = (actionListener != null);
                // Call Source1: (actionListener?.onItemPositionClicked(purchaseItem, soldCount))
                if (callbackBindingNull) {
                    // The count is unboxed, so mSoldCount must be set before the container or icon
                    // is clicked while a listener is present.
                    actionListener.onItemPositionClicked(purchaseItem, soldCount.intValue());
                }
                break;
            }
            case 5: {
                // icon clicked
                com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity purchaseItem = mPurchaseItem;
                com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback actionListener = mActionListener;
                java.lang.Integer soldCount = mSoldCount;

                boolean callbackBindingNull = false;
                callbackBindingNull = (actionListener != null);
                // Call Source1: (actionListener?.onItemPositionClicked(purchaseItem, soldCount))
                if (callbackBindingNull) {
                    actionListener.onItemPositionClicked(purchaseItem, soldCount.intValue());
                }
                break;
            }
        default:
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
