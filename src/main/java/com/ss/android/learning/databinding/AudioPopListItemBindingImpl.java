/*
 * Binds a PlaybackSpeedModel to a list row: its label ObservableField supplies the TextView text
 * and its selected ObservableField shows or hides the icon. Setting the item, or a change in
 * either watched field, sets a bit in dirtyFlags. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose bits are set. Each overridden method first
 * offers the call to PatchProxy and skips its own body when PatchProxy handles it.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.audio.models.PlaybackSpeedModel;

public class AudioPopListItemBindingImpl extends AudioPopListItemBinding  {
    /**
     * Passed to every PatchProxy check below; a method's own body runs only when
     * PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeRedirect;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Pending-work bits: 0x1 selected field changed, 0x2 label field changed, 0x4 item replaced,
     * 0x8 full refresh. Starts at -1 (all bits set) until the constructor's invalidateAll narrows
     * it to 0x8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView iconView;
    public AudioPopListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views with no includes and no id table; the constructor below
        // reads them as indexes 0 container, 1 title, 2 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AudioPopListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 2 local field slots: slot 0 for the item's selected field and slot 1 for its
        // label field.
        super(bindingComponent, root, 2
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        // Stores this binding on the root view, then marks everything dirty so the first pass
        // fills both views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5633, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5633, new Class[0], void.class);
            return;
        }

        // Replaces any pending bits rather than adding to them; 0x8 alone falls in both the 0xd
        // and 0xe masks, so both views are refreshed.
        synchronized(this) {
                dirtyFlags = 0x8L;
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
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(variableId);
        objArr[1] = variable;
        if (PatchProxy.isSupport(objArr, this, changeRedirect, false, 5634, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(variableId), variable}, this, changeRedirect, false, 5634, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // 203 is the same id that setItem notifies; any other id is not handled and the method
        // returns false.
        if (203 == variableId) {
            setItem((PlaybackSpeedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PlaybackSpeedModel Item) {
        if (PatchProxy.isSupport(new Object[]{Item}, this, changeRedirect, false, 5635, new Class[]{PlaybackSpeedModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{Item}, this, changeRedirect, false, 5635, new Class[]{PlaybackSpeedModel.class}, void.class);
            return;
        }
        this.item = Item;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new item refreshes both the text and
            // the icon.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this, changeRedirect, false, 5636, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{localFieldId, object, fieldId}, this, changeRedirect, false, 5636, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // executeBindings registers the selected field in slot 0 and the label field in slot 1; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onVisibleFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> RadioButtonItemData, int fieldId) {
        // Only fieldId 0 sets the visibility bit 0x1 and returns true; any other id leaves
        // dirtyFlags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> RadioButtonItemData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5637, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5637, new Class[0], void.class);
            return;
        }

        // Copy and clear the bits under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean radioButtonItemDataVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> radioButtonItemDataVisible = null;
        com.ss.android.learning.containers.audio.models.PlaybackSpeedModel radioButtonItemData = this.item;
        java.lang.String radioButtonItemDataTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> radioButtonItemDataTitle = null;

        // 0xd is 0x1|0x4|0x8 (recompute visibility) and 0xe is 0x2|0x4|0x8 (recompute text).
        // Example: a label-only change gives 0x2, and 0x2 & 0xd is 0, so only the text is read and
        // set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {


                    if (radioButtonItemData != null) {
                        // read radioButtonItemData.selected
                        radioButtonItemDataVisible = radioButtonItemData.selected;
                    }
                    // Points slot 0 at the current selected field. safeUnbox then turns a missing
                    // item, field or value into false, which hides the icon.
                    updateRegistration(0, radioButtonItemDataVisible);


                    // read radioButtonItemData.selected.get()
                    radioButtonItemDataVisibleGet = ViewDataBinding.safeUnbox(radioButtonItemDataVisible != null ? radioButtonItemDataVisible.get() : null);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(radioButtonItemDataVisibleGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (radioButtonItemData != null) {
                        // read radioButtonItemData.label
                        radioButtonItemDataTitle = radioButtonItemData.label;
                    }
                    // Points slot 1 at the current label field; with no item or no label the text
                    // stays null.
                    updateRegistration(1, radioButtonItemDataTitle);


                    if (radioButtonItemDataTitle != null) {
                        // read radioButtonItemData.label.get()
                        radioButtonItemDataTitleGet = radioButtonItemDataTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Skipped on a selection-only change (0x1), which leaves the TextView untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, radioButtonItemDataTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // GONE rather than INVISIBLE, so an unselected row's icon takes up no layout space.
            this.iconView.setVisibility((radioButtonItemDataVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
