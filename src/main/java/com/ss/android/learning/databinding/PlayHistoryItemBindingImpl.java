/*
 * Binds one play history card to a PlayHistoryItemViewModel. The item's thumbnail, title and
 * display title fill an image view and two text views, and the image height comes from
 * CardResourceHelper by content type. A supplied click listener is put on cardImage, and a click
 * on mboundView1 asks the adapter to navigate to the bound position. Each setter ORs its own bit
 * into mDirtyFlags and requests a rebind. executeBindings clears the flags and refreshes only the
 * views tied to the set bits. The adapter and position bits update no view; those values are read
 * only when a click arrives.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.listeners.PositionClickListener;
import com.ss.android.learning.containers.playHistory.viewmodel.PlayHistoryItemViewModel;
import com.ss.android.learning.containers.playHistory.views.PlayHistoryAdapter;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.CardResourceHelper;
import com.ss.android.learning.utils.DataBindingAdapters;

public class PlayHistoryItemBindingImpl extends PlayHistoryItemBinding implements PositionClickListener.PositionClickCallback {

    /**
     * As in the date binding, a redirect set here diverts each method that opens with
     * PatchProxy.isSupport to accessDispatch.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that carry only an id and no binding tag get fixed slots. common_card_item_image
        // goes to slot 6 and content_area to slot 7, and the constructor passes these on as
        // imageContainer and contentArea.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_card_item_image, 6);
        sViewsWithIds.put(R.id.content_area, 7);
    }

    @NonNull
    private final com.bytedance.article.common.impression.ImpressionRelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PlayHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: 0 to 5 hold tagged views, and 6 and 7 hold the id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlayHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cardImage. Unlike the two id-only views, its tag is cleared below, because it
        // is bound to the click listener.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.ImageView) bindings[5]
        );
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.cardImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // This sets only bit 0x10, which replaces the all-ones initial value. 0x10 also lies in
        // the 0x12 and 0x11 masks, so the first pass attaches mCallback1, fills the item views and
        // sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6991, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6991, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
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
        boolean variableSet = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 6992, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 6992, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (117 == variableId) {
            setItem((com.ss.android.learning.containers.playHistory.viewmodel.PlayHistoryItemViewModel) variable);
        }
        else if (45 == variableId) {
            setAdapter((com.ss.android.learning.containers.playHistory.views.PlayHistoryAdapter) variable);
        }
        else if (187 == variableId) {
            // This is an unboxing cast, so a null or non-Integer argument throws rather than
            // reaching the false branch.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, quickRedirect, false, 6993, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickListener}, this, quickRedirect, false, 6993, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mclickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setItem(@Nullable com.ss.android.learning.containers.playHistory.viewmodel.PlayHistoryItemViewModel Item) {
        if (PatchProxy.isSupport(new Object[]{Item}, this, quickRedirect, false, 6994, new Class[]{PlayHistoryItemViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Item}, this, quickRedirect, false, 6994, new Class[]{PlayHistoryItemViewModel.class}, Void.TYPE);
            return;
        }
        this.mitem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.ss.android.learning.containers.playHistory.views.PlayHistoryAdapter Adapter) {
        if (PatchProxy.isSupport(new Object[]{Adapter}, this, quickRedirect, false, 6995, new Class[]{PlayHistoryAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Adapter}, this, quickRedirect, false, 6995, new Class[]{PlayHistoryAdapter.class}, Void.TYPE);
            return;
        }
        this.madapter = Adapter;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings, so this rebind changes no view.
            // onPositionClick uses the new adapter at the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, 6996, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, 6996, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mposition = position;
        synchronized(this) {
            // Bit 0x8 likewise triggers no view update; onPositionClick reads mposition when the
            // click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6997, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6997, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock means that a setter running during
            // this pass sets a fresh bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mclickListener;
        com.ss.android.learning.containers.playHistory.viewmodel.PlayHistoryItemViewModel item = mitem;
        java.lang.String displayTitle = null;
        com.ss.android.learning.models.course.entities.PlayHistoryItemEntity mitemItem = null;
        java.lang.String itemThumbUri = null;
        float layoutHeight = 0f;
        java.lang.String itemTitle = null;
        com.ss.android.learning.models.course.entities.PlayHistoryItemEntity itemItem = null;
        int itemContentType = 0;
        com.ss.android.learning.containers.playHistory.views.PlayHistoryAdapter adapter = madapter;
        java.lang.String itemThumbUriMboundView2AndroidDimenPlayHistoryCardItemImageSizeMboundView2AndroidDimenPlayHistoryCardItemImageSize = null;
        int position = mposition;

        // The 0x12 mask is true for a new item or a full invalidation. With a null item every
        // value below keeps its default: the texts are cleared, the content type stays 0, and the
        // URL is built from a null thumbnail.
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.getDisplayTitle()
                    displayTitle = item.getDisplayTitle();
                    // read item.getItem()
                    mitemItem = item.getItem();
                    // getItem is read twice, once for the content type and once for the thumbnail
                    // and title, and each result is null-checked on its own.
                    itemItem = item.getItem();
                }
                // read item.getItem() != null ? item.getItem().getContentType() : 0
                if (mitemItem != null) {
                    itemContentType = mitemItem.getContentType();
                }
                if (itemItem != null) {
                    // read item.getItem().getThumbUri()
                    itemThumbUri = itemItem.getThumbUri();
                    // read item.getItem().getItemTitle()
                    itemTitle = itemItem.getItemTitle();
                }
                // read CardResourceHelper.getDimensionForType(CardResourceHelper.playHistoryImageSizes,
                //    itemContentType)
                layoutHeight = CardResourceHelper.getDimensionForType(CardResourceHelper.playHistoryImageSizes, itemContentType);
                // read ImageUrlHelper.buildImageUrl(itemItem.getThumbUri(), (int)
                //    mboundView2.getResources().getDimension(R.dimen.play_history_card_item_image_size),
                //    ((int) mboundView2.getResources().getDimension(R.dimen.play_history_card_item_image_size)))
                itemThumbUriMboundView2AndroidDimenPlayHistoryCardItemImageSizeMboundView2AndroidDimenPlayHistoryCardItemImageSize = ImageUrlHelper.buildImageUrl(itemThumbUri, (int) mboundView2.getResources().getDimension(R.dimen.play_history_card_item_image_size), ((int) mboundView2.getResources().getDimension(R.dimen.play_history_card_item_image_size)));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 is set only by invalidateAll, so this listener is attached at construction
            // and on later full invalidations, not by the setters.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // These four views are refreshed together for a new item. A change of listener,
            // adapter or position alone leaves them as they are.
            CourseItemViewModel.setLayoutHeight(this.mboundView2, layoutHeight);
            DataBindingAdapters.setImageUrl(this.mboundView2, itemThumbUriMboundView2AndroidDimenPlayHistoryCardItemImageSizeMboundView2AndroidDimenPlayHistoryCardItemImageSize);
            TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView4, displayTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The 0x11 mask covers a new listener or a full rebind. A null listener is passed
            // straight to setOnClickListener.
            this.cardImage.setOnClickListener(clickListener);
        }
    }

    /**
     * Runs when mboundView1 is clicked through mCallback1. It navigates using the bound mposition,
     * not the position argument, and does nothing when no adapter has been set.
     */
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view}, this, quickRedirect, false, 6998, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), view}, this, quickRedirect, false, 6998, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE);
            return;
        }
        // localize variables for thread safety
        com.ss.android.learning.containers.playHistory.views.PlayHistoryAdapter adapter = madapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        int position1 = mposition;

        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {
            adapter.navigateToItem(position1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
