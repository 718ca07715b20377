/*
 * Binds seven variables of a course item list layout onto its views: a sort-order text view with
 * an icon and a toggle listener, a second text view with its own click listener, a nested
 * LinearLayout, and a switch whose background colour follows the expanded state. Each setter
 * stores its value, sets one bit in mDirtyFlags, announces the change and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose mask overlaps them. Apart from the constructors, hasPendingBindings and
 * onFieldChange, each method first lets PatchProxy take over the call.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.button.SwitchButton;
import com.ss.android.learning.components.textview.DrawableTextView;
import com.ss.android.learning.utils.DataBindingAdapters;

public class CourseItemListBindingImpl extends CourseItemListBinding {

    /**
     * Not assigned in this class; the guarded methods pass it to PatchProxy.isSupport, and when
     * that returns true the call goes through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per variable: 0x1 toggle listener, 0x2 expanded, 0x4 checked, 0x8 enabled, 0x10
     * click listener, 0x20 index, 0x40 max count, plus 0x80 for invalidateAll. It starts at -1,
     * with every bit set, so a pending binding is reported even before the constructor's
     * invalidateAll runs. Every access is inside synchronized (this).
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DrawableTextView mboundView1;
    @NonNull
    private final DrawableTextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    static {
        sIncludes = null;
        // Only the recycler is found by id; mapBindings puts it in slot 5, while slots 0 to 4 hold
        // the views located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_item_recycler, 5);
    }

    public CourseItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and four tagged views in 0 to 4, and the recycler in 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which fits onFieldChange
        // always returning false; bindings[4] becomes courseItemRecyclerSwitch in the superclass.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (SwitchButton) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (DrawableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DrawableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.courseItemRecyclerSwitch.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass refresh every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6663, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6663, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // This assigns the flags rather than ORing them in; 0x80 on its own matches every mask
            // in executeBindings.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        Object[] args = new Object[2];
        args[0] = variableId;
        args[1] = variable;
        if (PatchProxy.isSupport(args, this, patchRedirect, false, 6664, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, patchRedirect, false, 6664, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Each id maps to one setter below, and any other id returns false. A null or non-Integer
        // value for index or max count fails at the unboxing cast.
        if (194 == variableId) {
            setToggleListener((View.OnClickListener) variable);
        } else if (84 == variableId) {
            setExpanded((Boolean) variable);
        } else if (74 == variableId) {
            setChecked((Boolean) variable);
        } else if (201 == variableId) {
            setEnabled((Boolean) variable);
        } else if (123 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (167 == variableId) {
            setIndex((int) variable);
        } else if (140 == variableId) {
            setMaxCount((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToggleListener(@Nullable View.OnClickListener ToggleListener) {
        if (PatchProxy.isSupport(new Object[]{ToggleListener}, this, patchRedirect, false, 6665, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ToggleListener}, this, patchRedirect, false, 6665, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mToggleListener = ToggleListener;
        synchronized (this) {
            // Raising only 0x1 means the next pass re-attaches just mboundView1's listener,
            // through mask 0x81.
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable uses for this variable.
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        if (PatchProxy.isSupport(new Object[]{Expanded}, this, patchRedirect, false, 6666, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Expanded}, this, patchRedirect, false, 6666, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        this.mExpanded = Expanded;
        synchronized (this) {
            // Bit 0x2 makes the next pass recompute the switch background colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        if (PatchProxy.isSupport(new Object[]{Checked}, this, patchRedirect, false, 6667, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Checked}, this, patchRedirect, false, 6667, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        this.mChecked = Checked;
        synchronized (this) {
            // Bit 0x4 drives mboundView3's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        if (PatchProxy.isSupport(new Object[]{Enabled}, this, patchRedirect, false, 6668, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Enabled}, this, patchRedirect, false, 6668, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        this.mEnabled = Enabled;
        synchronized (this) {
            // Bit 0x8 drives mboundView2's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6669, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6669, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x10 re-attaches mboundView2's listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setIndex(int Index) {
        if (PatchProxy.isSupport(new Object[]{Index}, this, patchRedirect, false, 6670, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Index}, this, patchRedirect, false, 6670, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.mIndex = Index;
        synchronized (this) {
            // Bit 0x20 re-evaluates whether index equals 1, which sets mboundView1's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public void setMaxCount(int MaxCount) {
        if (PatchProxy.isSupport(new Object[]{MaxCount}, this, patchRedirect, false, 6671, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{MaxCount}, this, patchRedirect, false, 6671, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.mMaxCount = MaxCount;
        synchronized (this) {
            // Bit 0x40 recomputes the order text and icon.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6672, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6672, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // rest of this pass marks its bit for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so all views see the same values during this pass.
        View.OnClickListener toggleListener = mToggleListener;
        Boolean expanded = mExpanded;
        Boolean checked = mChecked;
        Boolean enabled = mEnabled;
        View.OnClickListener clickListener = mClickListener;
        int index = mIndex;
        int maxCount = mMaxCount;

        int dynamicColor = 0;
        boolean booleanTrueMIndex1 = false;
        String orderText = null;
        boolean maxCountEq1 = false;
        Drawable orderDrawable = null;

        // Example: after setExpanded(true) the flags are 0x2. Since 0x2 & 0x82 is nonzero this
        // block runs, while the 0xa0 and 0xc0 blocks are skipped.
        if ((dirtyFlags & 0x82L) != 0) {


            // A null expanded unboxes to false and so selects R.color.a4.
            boolean booleanValueExpandedSafeUnboxExpandedA1A4 = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x82L) != 0) {
                if (booleanValueExpandedSafeUnboxExpandedA1A4) {
                    // These extra bits record which branch was taken and are set only on this
                    // local copy.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // read safe_unbox(expanded) ? @color/a1 : @color/a4
            dynamicColor = booleanValueExpandedSafeUnboxExpandedA1A4 ?
                                    R.color.a1 : R.color.a4;
            // Turns the resource id into a colour value using the switch's resources.
            dynamicColor = getColorFromResource(courseItemRecyclerSwitch,
                                    dynamicColor);
        }
        if ((dirtyFlags & 0xa0L) != 0) {


            // read (index) == (1)
            booleanTrueMIndex1 = (index) == (1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {


            // read (maxCount) == (1)
            maxCountEq1 = (maxCount) == (1);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (maxCountEq1) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }


            // read (maxCount) == (1) ? @string/order_desc : @string/order_asc
            orderText = ((maxCountEq1) ?
                                    mboundView1.getResources().getString(R.string.order_desc) : mboundView1.getResources().getString(R.string.order_asc));
            // read (maxCount) == (1) ? @drawable/course_item_order_desc : @drawable/course_item_order_asc
            orderDrawable = ((maxCountEq1) ?
                                    getDrawableFromResource(mboundView1, R.drawable.course_item_order_desc) : getDrawableFromResource(mboundView1, R.drawable.course_item_order_asc));
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Applies the colour computed above as a single-colour ColorStateList.
            DataBindingAdapters.setBackColor(this.courseItemRecyclerSwitch
                    , Converters.convertColorToColorStateList(dynamicColor));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.mboundView1, orderDrawable);
            TextViewBindingAdapter.setText(this.mboundView1, orderText);
        }
        // Mask 0x81 runs when the toggle listener changed or on a full refresh; a null listener
        // clears the click handler.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView1.setOnClickListener(toggleListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            DataBindingAdapters.setVisibility(this.mboundView1, booleanTrueMIndex1);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // enabled is passed on as a Boolean that may be null, whereas mboundView1 gets an
            // already computed primitive.
            DataBindingAdapters.setVisibility(this.mboundView2, enabled);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            DataBindingAdapters.setVisibility(this.mboundView3, checked);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
