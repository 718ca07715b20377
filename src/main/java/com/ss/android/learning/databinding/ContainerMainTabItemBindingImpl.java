/*
 * Binds one tab item from a TabItemView.TabItemModel to its icon, Lottie animation, title text and
 * colour, and content visibility. setItem sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, writes the item-driven views when
 * either bit is set, and draws the active circle border only on a full refresh. The constructor
 * calls invalidateAll, so the first pass writes every view.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.views.TabItemView;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerMainTabItemBindingImpl extends ContainerMainTabItemBinding {
    public static ChangeQuickRedirect patchRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout root;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout tabContent;

    public ContainerMainTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContainerMainTabItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 1, 3 and 4 become the superclass's public views; slots 0, 2 and 5 are kept in
        // private fields here.
        super(bindingComponent, root, 0

                , (View) bindings[1]
                , (ImageView) bindings[3]
                , (LottieAnimationView) bindings[4]
        );
        this.activeCircle.setTag(null);
        this.icon.setTag(null);
        this.animationView.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.tabContent = (LinearLayout) bindings[2];
        this.tabContent.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6453, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6453, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            // 0x2 is the full-refresh bit; each block in executeBindings tests a mask containing
            // it.
            mDirtyFlags = 0x2L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6454, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6454, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Only variable id 117 is handled; any other id returns false.
        boolean variableSet = true;
        if (117 == variableId) {
            setItem((TabItemView.TabItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TabItemView.TabItemModel Item) {
        if (PatchProxy.isSupport(new Object[]{Item}, this, patchRedirect, false, 6455, new Class[]{TabItemView.TabItemModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Item}, this, patchRedirect, false, 6455, new Class[]{TabItemView.TabItemModel.class}, Void.TYPE);
            return;
        }
        // Stored before the dirty bit is set; the 0x1 bit makes the next pass re-read mItem, and
        // requestRebind schedules that pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, ContainerMainTabItemBindingImpl.patchRedirect, false, 6456, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ContainerMainTabItemBindingImpl.patchRedirect, false, 6456, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null item produces: a null tag and title, and icon resource
        // ids of 0.
        String itemTag = null;
        boolean itemNotNull = false;
        int itemIconRes = 0;
        TabItemView.TabItemModel item = mItem;
        int titleColor = 0;
        String itemTitle = null;
        int itemSelectedIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTag = item.tag;
                itemTitle = item.title;
                itemIconRes = item.iconRes;
                itemSelectedIconRes = item.selectedIconRes;
            }

            // The tab content is shown only when an item is present.
            itemNotNull = item != null;
            // the tab is shown as selected when its icon is the selected one
            boolean isSelected = itemSelectedIconRes == itemIconRes;
            // Bits 0x8 and 0x4 are written only to the local copy to record which branch was
            // taken; the view writes below use titleColor, not these bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Equal icon and selected icon ids give R.color.a1, different ids give R.color.a12. A
            // null item leaves both ids at 0, so it takes R.color.a1 while its content is hidden.
            titleColor = isSelected
                    ? getColorFromResource(this.titleText, R.color.a1)
                    : getColorFromResource(this.titleText, R.color.a12);
        }
        // The border uses only resources, so it is drawn on a full refresh and not when the item
        // changes; it passes the R.color.a8 colour and the circle size dimension, with the last
        // two arguments null.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapters.setBorder(this.activeCircle,
                    Integer.valueOf(getColorFromResource(this.activeCircle, R.color.a8)),
                    Float.valueOf(this.activeCircle.getResources().getDimension(R.dimen.container_main_tab_icon_active_circle_size)),
                    (Integer) null, (Float) null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on 0x1 or 0x2; with a null item the icon gets resource 0, the animation a null
            // file name and the title null text.
            DataBindingAdapters.setImageSrc(this.icon, itemIconRes);
            DataBindingAdapters.setLottieFileName(this.animationView, itemTag);
            DataBindingAdapters.setVisibility(this.tabContent, Boolean.valueOf(itemNotNull));
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // Applies the colour resolved above on every item change, so the title follows the
            // current selection state.
            this.titleText.setTextColor(titleColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

}
