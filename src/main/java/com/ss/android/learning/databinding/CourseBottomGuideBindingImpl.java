/*
 * Binds the course bottom guide: from a course, a course item and a position, PurchaseHelper works
 * out whether the guide is shown and what colour, texts, border and icon it uses. The position,
 * course and item setters each set their own bit in dirtyFlags, notify the property under the same
 * id that setVariable dispatched on, and request a rebind. executeBindings snapshots and clears
 * the bits, then uses masks to recompute and apply only the values whose inputs changed.
 * invalidateAll sets a bit contained in every mask, so everything is refreshed.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.course.helpers.PurchaseHelper;
import com.ss.android.learning.models.account.entities.VipListInfoEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class CourseBottomGuideBindingImpl extends CourseBottomGuideBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final LinearLayout rootLayout;

    // Bit set of pending binding changes; -1 marks everything as dirty.
    private long dirtyFlags = -1L;

    public CourseBottomGuideBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The 4 slots are root 0, icon 1, subtitle 2 and tip 3; tip and icon go to the base
        // constructor, which stores them in its public fields.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, includedLayouts, viewIds));
    }
    private CourseBottomGuideBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0,
                (TextView) objects[3],
                (ImageView) objects[1]);

        // tipView and iconView are already set by the super constructor, so their tags can be
        // cleared before this class assigns its own fields.
        this.tipView.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        this.subtitleView = (TextView) objects[2];
        this.subtitleView.setTag(null);

        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6638, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6638, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 0x10 is the full-refresh bit: it belongs to masks 0x1e, 0x14, 0x16 and 0x1c, so the
            // next executeBindings recomputes every value.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6639, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6639, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Each id routes to one typed setter, and unknown ids return false. For 109, a null value
        // throws NullPointerException when it is unboxed to int.
        if (15 == variableId) {
            setVipInfo((VipListInfoEntity) variable);
        } else if (109 == variableId) {
            setPosition((int) variable);
        } else if (146 == variableId) {
            setCourseInfo((CourseInfoEntity) variable);
        } else if (188 == variableId) {
            setCourseItem((CourseItemInfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVipInfo(@Nullable VipListInfoEntity vipInfo) {
        this.vipInfo = vipInfo;
    }

    @Override
    public void setPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6640, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6640, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.position = position;
        synchronized (this) {
            // Bit 0x2 is tested only by mask 0x16, so a position change refreshes just the
            // subtitle text.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setCourseInfo(@Nullable CourseInfoEntity courseInfo) {
        if (PatchProxy.isSupport(new Object[]{courseInfo}, this, changeQuickRedirect, false, 6641, new Class[]{CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseInfo}, this, changeQuickRedirect, false, 6641, new Class[]{CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        this.courseInfo = courseInfo;
        synchronized (this) {
            // Bit 0x4 lies in masks 0x14, 0x16 and 0x1c, so a new course refreshes colours, texts,
            // border, icon, subtitle and visibility.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setCourseItem(@Nullable CourseItemInfoEntity courseItem) {
        if (PatchProxy.isSupport(new Object[]{courseItem}, this, changeQuickRedirect, false, 6642, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseItem}, this, changeQuickRedirect, false, 6642, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        this.courseItem = courseItem;
        synchronized (this) {
            // Bit 0x8 lies only in mask 0x1c, so a new item only recomputes whether a purchase is
            // needed and the resulting visibility.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6643, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6643, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int position = this.position;
        CourseInfoEntity courseInfo = this.courseInfo;
        CourseItemInfoEntity courseItem = this.courseItem;

        String subtitle = null;
        boolean isNeedPurchase = false;

        int textColor = 0;
        String buttonText = null;
        Drawable border = null;
        Drawable icon = null;
        // The outer mask admits any of the four bits, and the inner masks decide what is
        // recomputed; an item-only change (0x8) passes this check but neither inner one.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Colours, button text, border and icon depend only on the course (0x4) or on a full
            // refresh (0x10).
            if ((dirtyFlags & 0x14L) != 0) {
                textColor = PurchaseHelper.getBottomGuideTextColor(courseInfo);
                buttonText = PurchaseHelper.getBottomGuideButtonText(courseInfo);
                border = PurchaseHelper.getBottomGuideBorder(courseInfo);
                icon = PurchaseHelper.getBottomGuideBackground(courseInfo);
            }
            // The subtitle also depends on position, so 0x16 = 0x2 | 0x4 | 0x10. Example:
            // setPosition alone leaves the flags at 0x2, so only this value is recomputed and only
            // the subtitle text is set below.
            if ((dirtyFlags & 0x16L) != 0) {
                subtitle = PurchaseHelper.getBottomGuideText(courseInfo, position);
            }
        }
        // The purchase check reads both the course and the item, so it reruns on 0x4, 0x8 or 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
            isNeedPurchase = PurchaseHelper.needsPurchase(courseInfo, courseItem);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(this.tipView, border);
            TextViewBindingAdapter.setText(this.tipView, buttonText);
            this.tipView.setTextColor(textColor);
            this.subtitleView.setTextColor(textColor);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The whole guide's visibility follows the needsPurchase result, passed as a boxed
            // Boolean.
            DataBindingAdapters.setVisibility(this.rootLayout, Boolean.valueOf(isNeedPurchase));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
