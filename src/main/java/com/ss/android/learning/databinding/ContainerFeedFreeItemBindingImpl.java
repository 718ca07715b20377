/*
 * Binds a FeedFreeItemModel onto a row holding a Lottie animation, an icon, and title, subtitle
 * and duration text. setItem sets bit 0x2, and 0x4 marks full invalidation. The model's counter
 * ObservableField is registered as local field 0, and its changes arrive through onFieldChange and
 * set bit 0x1. executeBindings reads the entity's title and duration only when the item itself
 * changed, but it rereads the counter on every change and feeds whether it equals 0 or 2 to the
 * visibility and pause adapters.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.main.models.FeedFreeItemModel;

public class ContainerFeedFreeItemBindingImpl extends ContainerFeedFreeItemBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView durationView;

    public ContainerFeedFreeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged slots: 0 root LinearLayout, 1 Lottie view, 2 icon, 3 title, 4 subtitle, 5
        // duration.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContainerFeedFreeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 1 observable local field, matching the single updateRegistration(0, ...) call
        // in executeBindings.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.lottieView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.durationView = (android.widget.TextView) bindings[5];
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6295, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6295, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x4 is in both masks, 0x7 and 0x6, so a full invalidation redoes every branch.
                mDirtyFlags = 0x4L;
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
        Object[] objArr = {new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 6296, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6296, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Only id 122 is accepted, the same id that setItem notifies.
        if (122 == variableId) {
            setItem((FeedFreeItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedFreeItemModel Item) {
        if (PatchProxy.isSupport(new Object[]{Item}, this, patchRedirect, false, 6297, new Class[]{FeedFreeItemModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Item}, this, patchRedirect, false, 6297, new Class[]{FeedFreeItemModel.class}, Void.TYPE);
            return;
        }
        this.mItem = Item;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 6298, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 6298, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Local field 0 is the counter registered in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCounter((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCounter(androidx.databinding.ObservableField<java.lang.Integer> ModelCounter, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, telling the caller the binding is now
        // dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6299, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6299, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear happen as one locked step, so a counter change arriving after this
        // point sets 0x1 for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeToString = null;
        androidx.databinding.ObservableField<java.lang.Integer> counter = null;
        java.lang.Integer modelCounterValue = null;
        java.lang.String itemOnTitle = null;
        boolean itemCounterJavaLangObjectNullInteger0Int2 = false;
        boolean itemCounterJavaLangObjectNullInteger0Int0 = false;
        boolean itemCounterJavaLangObjectNullInteger0Int01 = false;
        int duration = 0;
        com.ss.android.learning.models.index.entities.FeedFreeItemEntity item = null;
        com.ss.android.learning.containers.main.models.FeedFreeItemModel item1 = mItem;

        if ((dirtyFlags & 0x7L) != 0) {

                // Entity-derived text is computed only when the item changed or everything was
                // invalidated (0x6); a counter-only change (0x1) skips this block.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (item1 != null) {
                        // read item.entity
                        item = item1.feedItem;
                    }
                    // A null model or entity leaves duration at 0 and the title null, so
                    // formatDuration is still called with 0.
                    if (item != null) {
                        duration = item.getDuration();
                        itemOnTitle = item.getTitle();
                    }
                    // read TimeFormatUtils.formatDuration(item.entity.duration)
                    timeToString = com.ss.android.learning.utils.TimeFormatUtils.formatDuration(duration);
                }

            if (item1 != null) {
                // read item.counter
                counter = item1.counter;
            }
            // Registration runs on every pass through this branch, even when counter is null, so
            // the tracked field follows whichever model is current.
            updateRegistration(0, counter);
            if (counter != null) {
                // read item.counter.get()
                modelCounterValue = counter.get();
            }
            // safeUnbox turns a null Integer into 0, so a missing counter counts as 0. Example: a
            // counter of 2 makes Int2 true, Int0 false and Int01 true; a counter of 0 makes Int2
            // false, Int0 true and Int01 false.
            int itemCounterJavaLangObjectNullInteger0 = androidx.databinding.ViewDataBinding.safeUnbox(modelCounterValue);

            itemCounterJavaLangObjectNullInteger0Int2 = (itemCounterJavaLangObjectNullInteger0) == (2);
            itemCounterJavaLangObjectNullInteger0Int0 = (itemCounterJavaLangObjectNullInteger0) == (0);
            itemCounterJavaLangObjectNullInteger0Int01 = (itemCounterJavaLangObjectNullInteger0) != (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Rebound on 0x7, so a counter change alone (0x1) reaches the Lottie view, icon, title
            // and subtitle visibility without touching any text.
            com.ss.android.learning.utils.DataBindingAdapters.setPauseAnimation(this.lottieView, itemCounterJavaLangObjectNullInteger0Int2);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility((View) this.lottieView, itemCounterJavaLangObjectNullInteger0Int01);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.iconView, itemCounterJavaLangObjectNullInteger0Int0);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.titleView, itemCounterJavaLangObjectNullInteger0Int0);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.subtitleView, itemCounterJavaLangObjectNullInteger0Int01);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Root visibility depends only on whether the model is non-null; the title string is
            // written to both titleView and subtitleView.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.rootLayout, (item1) != (null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemOnTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemOnTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, timeToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
