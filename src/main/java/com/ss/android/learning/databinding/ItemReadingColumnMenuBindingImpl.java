/*
 * Binds a CategoryItem to a menu row made up of a root RelativeLayout, a marker view, a title and
 * a sub line. Two of the item's ObservableField<Boolean> values, selected and checked, are
 * registered as local fields 0 and 1; onFieldChange turns their notifications into dirty bits 0x1
 * and 0x2. A new menu item sets bit 0x8 and a full invalidation sets 0x10. executeBindings updates
 * only the views whose inputs are dirty: selected drives the background color, the marker's
 * visibility and the sub text color; checked picks which format string the sub line uses with
 * menuItem.count; the category name fills the title.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ItemReadingColumnMenuBindingImpl extends ItemReadingColumnMenuBinding {
    public static ChangeQuickRedirect changeRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four views come from tags: slot 0 is the root, 1 the marker, 2 titleView
     * and 3 the sub line.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // pending change bits, see the flag mapping below
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;

    public ItemReadingColumnMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReadingColumnMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches menuItem.selected and slot 1 watches menuItem.checked,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6929, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6929, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x10 marks a full invalidation; the masks 0x18, 0x19 and 0x1a in executeBindings
                // all include it, so every view refreshes.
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 6930, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 6930, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Id 66 goes to setCount and id 117 to setMenuItem; any other id returns false.
        if (66 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (117 == variableId) {
            setMenuItem((com.ss.android.learning.containers.readingitem.model.CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCount(@Nullable java.lang.Integer Count) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mCount = Count;
    }
    public void setMenuItem(@Nullable com.ss.android.learning.containers.readingitem.model.CategoryItem MenuItem) {
        if (PatchProxy.isSupport(new Object[]{MenuItem}, this, changeRedirect, false, 6931, new Class[]{com.ss.android.learning.containers.readingitem.model.CategoryItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{MenuItem}, this, changeRedirect, false, 6931, new Class[]{com.ss.android.learning.containers.readingitem.model.CategoryItem.class}, Void.TYPE);
            return;
        }
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // 0x8 marks a new menu item, which re-reads the title, the selected state and the
            // checked state together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeRedirect, false, 6932, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeRedirect, false, 6932, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // localFieldId is the registration slot used in executeBindings: 0 for selected and 1 for
        // checked.
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> FirstFlag, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks bit 0x1;
        // any other id returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> SecondFlag, int fieldId) {
        // The same rule applies to checked, which marks bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6933, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6933, new Class[0], Void.TYPE);
            return;
        }
        // The bits are copied and cleared under the lock; the branch bits added below change only
        // this local copy, never mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> firstFlag = null;
        java.lang.String secondFlagSubViewTITLEANDSUBJECTANDCHECKEDCOLOR = null;
        com.ss.android.learning.containers.readingitem.model.CategoryItem menuItem = mMenuItem;
        int menuItemCount = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> secondFlag = null;
        java.lang.Boolean flag1 = null;
        java.lang.Boolean flag0 = null;
        int boxFlag0 = 0;
        java.lang.String menuItemCategoryName = null;
        java.lang.String subViewSubFormat = null;
        java.lang.String readingSubFormat = null;
        boolean secondFlagUnbox = false;
        int menuItemSelectedGetBoxFlag0VISIBLEVIEWGONE = 0;
        int RelativeLayoutViewBACKGROUNDCOLORANDCHECKEDANDTHEMECOLOR = 0;
        int TextViewSubTEXTCOLORANDCHECKEDCOLOR = 0;

        // 0x1b covers selected (0x1), checked (0x2), menuItem (0x8) and full invalidation (0x10).
        if ((dirtyFlags & 0x1bL) != 0) {


            // The title depends only on the menu item itself, so a change in selected or checked
            // alone skips it.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (menuItem != null) {
                        // read menuItem.categoryName
                        menuItemCategoryName = menuItem.categoryName;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (menuItem != null) {
                        // read menuItem.selected
                        firstFlag = menuItem.selected;
                    }
                    // Moves slot 0's listener to the current selected field; with a null menu
                    // item, null is passed and no field is observed.
                    updateRegistration(0, firstFlag);


                    if (firstFlag != null) {
                        // read menuItem.selected.get()
                        flag0 = firstFlag.get();
                    }


                    // read safeUnbox(menuItem.selected.get())
                    boxFlag0 = androidx.databinding.ViewDataBinding.safeUnbox(flag0) ? 1 : 0;
                // Records in the local copy which side of the selected test applies; selected
                // gives background R.color.a7, sub text color R.color.a1 and a VISIBLE marker,
                // while not selected gives a6, a3 and GONE, with a null value unboxed as false.
                if((dirtyFlags & 0x19L) != 0) {
                    if(boxFlag0 != 0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read safeUnbox(menuItem.selected.get()) ? View.VISIBLE:View.GONE
                    menuItemSelectedGetBoxFlag0VISIBLEVIEWGONE = ((boxFlag0 != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read getColorFromResource(mboundView0, safeUnbox(menuItem.selected.get()) ? R.color.a7:R.color.a6)
                    RelativeLayoutViewBACKGROUNDCOLORANDCHECKEDANDTHEMECOLOR = getColorFromResource(mboundView0, boxFlag0 != 0 ? R.color.a7:R.color.a6);
                    // read getColorFromResource(mboundView3, safeUnbox(menuItem.selected.get()) ? R.color.a1:R.color.a3)
                    TextViewSubTEXTCOLORANDCHECKEDCOLOR = getColorFromResource(mboundView3, boxFlag0 != 0 ? R.color.a1:R.color.a3);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (menuItem != null) {
                        // read menuItem.checked
                        secondFlag = menuItem.checked;
                    }
                    // Same move for slot 1 onto the checked field, so later set() calls on it
                    // arrive as onSecondFlagChanged.
                    updateRegistration(1, secondFlag);


                    if (secondFlag != null) {
                        // read menuItem.checked.get()
                        flag1 = secondFlag.get();
                    }


                    // read safeUnbox(menuItem.checked.get())
                    secondFlagUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flag1);
                // 0x100 means checked and 0x80 means unchecked; exactly one is set, and it decides
                // which format string is built below.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(secondFlagUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // The count is read only when one of the checked branch bits is set, so it is picked
            // up whenever checked, the menu item or everything is dirty.
            if((dirtyFlags & 0x180L) != 0) {



                    if (menuItem != null) {
                        // read menuItem.count
                        menuItemCount = menuItem.count;
                    }
                if((dirtyFlags & 0x80L) != 0) {
                        // read java.lang.String.format(mboundView3.getResources().getString(R.string.course_column_menu_sub), menuItem.count)
                        subViewSubFormat = java.lang.String.format(mboundView3.getResources().getString(R.string.course_column_menu_sub), menuItemCount);
                }
                if((dirtyFlags & 0x100L) != 0) {
                        // read java.lang.String.format(mboundView3.getResources().getString(R.string.reading_column_menu_sub), menuItem.count)
                        readingSubFormat = java.lang.String.format(mboundView3.getResources().getString(R.string.reading_column_menu_sub), menuItemCount);
                }
            }
        }
        // Only the string built for the current checked branch is non-null, and this picks that
        // one.
        if ((dirtyFlags & 0x1aL) != 0) {

                if(secondFlagUnbox) {
                        secondFlagSubViewTITLEANDSUBJECTANDCHECKEDCOLOR = readingSubFormat;
                }
                else {
                        secondFlagSubViewTITLEANDSUBJECTANDCHECKEDCOLOR = subViewSubFormat;
                }
        }
        // Title text is refreshed only for a new menu item or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, menuItemCategoryName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Background, marker visibility and sub text color all follow the selected state.
            com.ss.android.learning.utils.DataBindingAdapters.setBackgroundColor(this.mboundView0, RelativeLayoutViewBACKGROUNDCOLORANDCHECKEDANDTHEMECOLOR);
            this.mboundView1.setVisibility(menuItemSelectedGetBoxFlag0VISIBLEVIEWGONE);
            this.mboundView3.setTextColor(TextViewSubTEXTCOLORANDCHECKEDCOLOR);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The sub text follows the checked state and is written after its color, so both
            // refresh when selected and checked change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, secondFlagSubViewTITLEANDSUBJECTANDCHECKEDCOLOR);
        }
    }
    /* flag mapping
        flag 0 (0x1L): menuItem.selected
        flag 1 (0x2L): menuItem.checked
        flag 3 (0x8L): menuItem
        flag 4 (0x10L): null
    flag mapping end*/
}
