/*
 * Binds one settings row to a SettingItem. setSettingItem stores the item, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits and reads the item's fields once. It derives visibility booleans from the item's type,
 * hint, flag value, enabled and state, then writes every row view in a single block. The type
 * picks the trailing control: type 0 shows the subtitle when it has a flag value, type 1 shows the
 * switch, and other types show neither.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.setting.models.SettingItem;

public class ContainerSettingItemBindingImpl extends ContainerSettingItemBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all eight views come from mapBindings by slot index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView badgeText;

    public ContainerSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 root, 1 item layout, 2 title, 3 subtitle, 4 switch, 5 icon, 6
        // divider and 7 badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContainerSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.iconView.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[7];
        this.badgeText.setTag(null);
        // switchButton is assigned by the base constructor, so its tag can only be cleared here,
        // after super returns.
        this.switchButton.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass binds every view even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6609, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6609, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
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
        Object[] objArr = new Object[]{new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 6610, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6610, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Id 117 is the only one accepted. The value is cast to SettingItem, so another type under
        // that id throws ClassCastException.
        if (117 == variableId) {
            setSettingItem((SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingItem(@Nullable SettingItem settingItem) {
        if (PatchProxy.isSupport(new Object[]{settingItem}, this, changeQuickRedirect, false, 6611, new Class[]{SettingItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingItem}, this, changeQuickRedirect, false, 6611, new Class[]{SettingItem.class}, Void.TYPE);
            return;
        }
        // Null is allowed. The next bind then passes false to every setVisibility call, null texts
        // and null click listeners.
        this.mSettingItem = settingItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 117 are told before the rebind is scheduled; the views change only
        // on the next executeBindings.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6612, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6612, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setter racing this pass
            // raises bit 0x1 again, and its own requestRebind schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every view in this pass is bound from the same
        // object.
        SettingItem settingItem = mSettingItem;
        java.lang.String settingItemTitle = null;
        android.view.View.OnClickListener settingItemClickListener = null;
        com.ss.android.learning.containers.setting.models.ItemState settingItemState = null;
        boolean settingItemSwitchSwitchBvoolean = false;
        java.lang.String settingItemHasHint = null;
        int settingItemType = 0;
        android.view.View.OnClickListener settingItemIconClickListener = null;
        java.lang.String settingItemSubTitle = null;
        boolean settingItemShowIconBoolean = false;
        boolean settingItemHasHintBoolean = false;
        boolean settingItemIsSubtitleType = false;
        boolean settingItemIsSwitchType = false;
        boolean settingItemStateVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: type 0, null texts, listeners
                // and state, and false booleans.
                if (settingItem != null) {
                    // read settingItem.type
                    settingItemType = settingItem.type;
                    // read settingItem.title
                    settingItemTitle = settingItem.title;
                    // read settingItem.hint
                    settingItemHasHint = settingItem.hint;
                    // read settingItem.clickListener
                    settingItemClickListener = settingItem.clickListener;
                    // read settingItem.state
                    settingItemState = settingItem.state;
                    // read settingItem.longClickListener
                    settingItemIconClickListener = settingItem.longClickListener;
                    // read settingItem.enabled
                    settingItemShowIconBoolean = settingItem.enabled;
                    // read settingItem.flagValue
                    settingItemSubTitle = settingItem.flagValue;
                    // read settingItem.isFlagSet()
                    settingItemSwitchSwitchBvoolean = settingItem.isFlagSet();
                }


                // read (settingItem.type) == (1)
                settingItemIsSwitchType = (settingItemType) == (1);
                // read (settingItem.type) == (0)
                settingItemIsSubtitleType = (settingItemType) == (0);
                // read settingItem.hint != null
                settingItemHasHintBoolean = (settingItemHasHint) != (null);
            // Bits 0x8 and 0x4 are added only to the local copy, never to mDirtyFlags, and record
            // whether the type is 0. Bit 0x8 is what lets the flag-value null check below run. For
            // example, after a setter, type 0 gives 0x1|0x8 = 0x9 and type 1 gives 0x1|0x4 = 0x5.
            if((dirtyFlags & 0x3L) != 0) {
                if(settingItemIsSubtitleType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A null state leaves the divider flag false.
                if (settingItemState != null) {
                    // read settingItem.state.checked
                    settingItemStateVisible = settingItemState.checked;
                }
        }

        // These four are declared outside the 0x3 block, so they stay false when neither bit 0x1
        // nor 0x2 was set; the view block below is skipped in that case too.
        boolean settingItemIsSubtitleTypeSettingSubTitleInt2 = false;
        boolean settingItemIsSubtitleTypeJavaLangBooleanFalse = false;
        boolean settingItemIsSwitchTypeJavaLangBooleanFalse = false;
        boolean settingItemShowIconJavaLangBooleanTrue = false;

        // This runs only when the type is 0, so a flag value on a type 1 item never makes the
        // subtitle visible.
        if ((dirtyFlags & 0x8L) != 0) {
                // read settingItem.flagValue != null
                settingItemIsSubtitleTypeSettingSubTitleInt2 = (settingItemSubTitle) != (null);
        }
        // Subtitle visibility is type 0 with a non-null flag value, switch visibility is type 1,
        // and icon visibility follows enabled. For example, type 0 with a null flagValue gives
        // subtitle false, while type 1 gives subtitle false and switch true.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (settingItem.type) == (0) ? settingItem.flagValue != null : false
                settingItemIsSubtitleTypeJavaLangBooleanFalse = ((settingItemIsSubtitleType) ? (settingItemIsSubtitleTypeSettingSubTitleInt2) : (false));
                // read (settingItem.type) == (1) ? true : false
                settingItemIsSwitchTypeJavaLangBooleanFalse = ((settingItemIsSwitchType) ? (true) : (false));
                // read settingItem.enabled ? true : false
                settingItemShowIconJavaLangBooleanTrue = ((settingItemShowIconBoolean) ? (true) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All row views are written together whenever bit 0x1 or 0x2 was set. There is no
            // per-field update, so any item change rebinds the whole row.
            this.itemLayout.setOnClickListener(settingItemClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, settingItemTitle);
            // The subtitle text is the item's flagValue, and it is set even when the subtitle's
            // visibility is false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, settingItemSubTitle);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.subtitleText, settingItemIsSubtitleTypeJavaLangBooleanFalse);
            // The item's longClickListener field is installed as a plain click listener on both
            // the subtitle and the switch.
            this.subtitleText.setOnClickListener(settingItemIconClickListener);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.iconView, settingItemShowIconJavaLangBooleanTrue);
            // The divider's visibility follows state.checked, and is false when state is null.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.divider, settingItemStateVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, settingItemHasHint);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.badgeText, settingItemHasHintBoolean);
            // The checked state comes from isFlagSet(), whether or not the switch is visible.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, settingItemSwitchSwitchBvoolean);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.switchButton, settingItemIsSwitchTypeJavaLangBooleanFalse);
            this.switchButton.setOnClickListener(settingItemIconClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingItem
        flag 1 (0x2L): null
        flag 2 (0x4L): settingItem.type != 0
        flag 3 (0x8L): settingItem.type == 0
    flag mapping end*/
}
