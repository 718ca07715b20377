/*
 * Binds a course thumbnail card. Eleven setters store values in the inherited m-fields, OR one
 * dirty bit each into mDirtyFlags and request a rebind, and executeBindings later pushes only the
 * changed values into the cached views. Bits 0x1–0x400 each stand for one variable and 0x800
 * stands for a full refresh. Bits from 0x1000 upward are set during a pass to record which branch
 * a derived boolean took. mDirtyFlags is the only state shared between the setters and
 * executeBindings, and it is guarded by synchronized(this). Most public methods first offer the
 * call to PatchProxy and skip their own body when it is dispatched there.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerCourseThumbnailBindingImpl extends ContainerCourseThumbnailBinding {
    /**
     * Handed to every PatchProxy check below, together with a different numeric id for each
     * method.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the Guideline is looked up by resource id, into slot 12 of the 13-slot bindings
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baseline, 12);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x800,
     * which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView thumbnailView;
    @NonNull
    private final android.widget.TextView clickableTextView;

    public ContainerCourseThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 is the size of the bindings array, indices 0 to 12, and must cover the highest slot
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContainerCourseThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 declares no observable local fields, which is why onFieldChange has nothing to
        // handle. Each cast must match the view type sitting in that slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (com.ss.android.learning.components.fixAspectRatio.FixAspectRatioLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                );
        // Once mapBindings has located the views, their tags are cleared so the views carry no
        // leftover tag values.
        this.thumbnailLayout.setTag(null);
        this.discountView.setTag(null);
        this.durationView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.vipView.setTag(null);
        this.priceView.setTag(null);
        this.contentLayout.setTag(null);
        this.tagView.setTag(null);
        this.labelView.setTag(null);
        this.thumbnailView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.thumbnailView.setTag(null);
        this.clickableTextView = (android.widget.TextView) bindings[11];
        this.clickableTextView.setTag(null);
        // The root is tagged with this binding, and invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6211, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6211, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs, because 0x800 alone satisfies every mask in
            // executeBindings, so any single-variable bits already pending would add nothing.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until a pass clears the flags, and becomes true
            // again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6212, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6212, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Ids are matched one by one against the eleven setters below. An unknown id changes
        // nothing and returns false. The boolean cases unbox the argument, so those ids need a
        // non-null Boolean.
        if (146 == variableId) {
            setCourseInfo((com.ss.android.learning.models.course.entities.CourseInfoEntity) variable);
        }
        else if (88 == variableId) {
            setPriceText((java.lang.String) variable);
        }
        else if (168 == variableId) {
            setPriceLabel((java.lang.String) variable);
        }
        else if (169 == variableId) {
            setDiscountText((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (149 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (54 == variableId) {
            setShowPrice((boolean) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (143 == variableId) {
            setShowLabel((boolean) variable);
        }
        else if (76 == variableId) {
            setShowDiscount((boolean) variable);
        }
        else if (144 == variableId) {
            setShowPromise((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseInfo(@Nullable com.ss.android.learning.models.course.entities.CourseInfoEntity CourseInfo) {
        if (PatchProxy.isSupport(new Object[]{CourseInfo}, this, patchRedirect, false, 6217, new Class[]{com.ss.android.learning.models.course.entities.CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CourseInfo}, this, patchRedirect, false, 6217, new Class[]{com.ss.android.learning.models.course.entities.CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        // The field is written before the bit is set, so the pass triggered by requestRebind reads
        // the new value. Bit 0x10 feeds the thumbnail URL, the discount check and the countdown.
        this.mCourseInfo = CourseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setPriceText(@Nullable java.lang.String PriceText) {
        if (PatchProxy.isSupport(new Object[]{PriceText}, this, patchRedirect, false, 6219, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{PriceText}, this, patchRedirect, false, 6219, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        // Bit 0x40 only feeds labelView's text.
        this.mPriceText = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setPriceLabel(@Nullable java.lang.String PriceLabel) {
        if (PatchProxy.isSupport(new Object[]{PriceLabel}, this, patchRedirect, false, 6220, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{PriceLabel}, this, patchRedirect, false, 6220, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        // Bit 0x80 only feeds priceView's text.
        this.mPriceLabel = PriceLabel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setDiscountText(@Nullable java.lang.String DiscountText) {
        if (PatchProxy.isSupport(new Object[]{DiscountText}, this, patchRedirect, false, 6222, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{DiscountText}, this, patchRedirect, false, 6222, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        // Bit 0x200 only feeds vipView's text.
        this.mDiscountText = DiscountText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6218, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6218, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 0x20 only re-attaches the listener to clickableTextView.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        if (PatchProxy.isSupport(new Object[]{Subtitle}, this, patchRedirect, false, 6214, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Subtitle}, this, patchRedirect, false, 6214, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        // Bit 0x2 only feeds durationView's text.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setShowPrice(boolean showPrice) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showPrice ? (byte)1 : (byte)0)}, this, patchRedirect, false, 6213, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showPrice ? (byte)1 : (byte)0)}, this, patchRedirect, false, 6213, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Bit 0x1 drives two paths: the clickable text through mask 0xc01, and the hidden-price
        // countdown through mask 0x811.
        this.mShowPrice = showPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        if (PatchProxy.isSupport(new Object[]{Title}, this, patchRedirect, false, 6221, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Title}, this, patchRedirect, false, 6221, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        // Under mask 0x900 this text is written into discountView.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setShowLabel(boolean showLabel) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLabel ? (byte)1 : (byte)0)}, this, patchRedirect, false, 6215, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLabel ? (byte)1 : (byte)0)}, this, patchRedirect, false, 6215, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Stored in mShowTag under bit 0x4. It affects only discountView's visibility, and only
        // while showDiscount is false.
        this.mShowTag = showLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setShowDiscount(boolean showDiscount) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showDiscount ? (byte)1 : (byte)0)}, this, patchRedirect, false, 6216, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showDiscount ? (byte)1 : (byte)0)}, this, patchRedirect, false, 6216, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Bit 0x8 toggles seven view visibilities at once under mask 0x808.
        this.mShowDiscount = showDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setShowPromise(boolean showPromise) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showPromise ? (byte)1 : (byte)0)}, this, patchRedirect, false, 6223, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showPromise ? (byte)1 : (byte)0)}, this, patchRedirect, false, 6223, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Stored in mShowBadge under bit 0x400. When true, it hides clickableTextView even if the
        // price is shown.
        this.mShowBadge = showPromise;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count is 0 in the constructor), so no change
        // is ever handled and the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6224, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6224, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter running during this pass sets a fresh bit
        // for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showPrice = mShowPrice;
        java.lang.String subtitle = mSubtitle;
        boolean showLabel = mShowTag;
        boolean showDiscount = mShowDiscount;
        com.ss.android.learning.models.course.entities.CourseInfoEntity courseInfo = mCourseInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String priceText = mPriceText;
        java.lang.String priceLabel = mPriceLabel;
        java.lang.String title = mTitle;
        java.lang.String discountText = mDiscountText;
        boolean showBadge = mShowBadge;
        com.ss.android.learning.models.index.entities.DiscountInfoEntity courseInfoDiscountInfo = null;
        long discountInfoCountdownDiscountTime = 0;
        boolean hidePrice;

        // Mask 0xc11 means showPrice, courseInfo, showPromise or a full refresh. The branch bits
        // record the outcome: 0x8000 or 0x4000 for showPrice true or false, and 0x2000 or 0x1000
        // for hidePrice true or false.
        if ((dirtyFlags & 0xc11L) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (showPrice) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                hidePrice = !showPrice;
                if (hidePrice) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            else {
                hidePrice = false;
            }
        }
        else {
            hidePrice = false;
        }
        boolean hideDiscount;
        // Mask 0x80c means showLabel, showDiscount or a full refresh. Bit 0x80000 or 0x40000
        // records hideDiscount as true or false.
        if ((dirtyFlags & 0x80cL) != 0) {
            hideDiscount = !showDiscount;
            if (hideDiscount) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        else {
            hideDiscount = false;
        }
        // The URL is rebuilt only when courseInfo changed or on a full refresh. A null courseInfo
        // passes a null URI to buildNoopImageUrl.
        java.lang.String thumbnailUrl = (dirtyFlags & 0x810L) != 0
                ? com.ss.android.learning.helpers.ImageUrlHelper.buildNoopImageUrl(courseInfo != null ? courseInfo.getHorizontalThumbUri() : null)
                : null;
        // CourseHelper is consulted only when the branch bit says the price is hidden (0x2000).
        // Otherwise the value starts as false.
        boolean hasDiscount = (dirtyFlags & 0x2000L) != 0
                ? com.ss.android.learning.helpers.CourseHelper.hasDiscount(courseInfo)
                : false;
        // For example, showPrice true sets 0x8000, so showClickable becomes !showBadge. With
        // showBadge false, the text is shown.
        boolean showClickable = (dirtyFlags & 0x8000L) != 0 ? !showBadge : false;
        if ((dirtyFlags & 0x811L) != 0) {
            // the discount only counts while the price is hidden
            if (!hidePrice) {
                hasDiscount = false;
            }
            // Bit 0x20000 is the only gate for reading the discount info below.
            if (hasDiscount) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        else {
            hasDiscount = false;
        }
        // This forces showClickable false when the price is hidden or none of its inputs changed,
        // so the result is showPrice && !showBadge.
        if ((dirtyFlags & 0xc01L) != 0) {
            if (!showPrice) {
                showClickable = false;
            }
        }
        else {
            showClickable = false;
        }
        // The result is showLabel && !showDiscount. For example, showLabel true and showDiscount
        // false keep discountView visible. Setting showDiscount to true hides it.
        if ((dirtyFlags & 0x80cL) != 0) {
            if (!hideDiscount) {
                showLabel = false;
            }
        }
        else {
            showLabel = false;
        }
        boolean inDiscountWindow = false;
        // Without a courseInfo or discount info, both times stay 0 and the VIP flag compares as
        // not equal to 1.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (courseInfo != null) {
                courseInfoDiscountInfo = courseInfo.getDiscountInfo();
            }
            int courseInfoDiscountInfoVipFreeFlag = 0;
            long discountInfoEndDiscountTime = 0;
            if (courseInfoDiscountInfo != null) {
                discountInfoCountdownDiscountTime = courseInfoDiscountInfo.getCountdownDiscountTime();
                discountInfoEndDiscountTime = courseInfoDiscountInfo.getEndDiscountTime();
                courseInfoDiscountInfoVipFreeFlag = courseInfoDiscountInfo.getVipFreeFlag();
            }
            // For example, with the price hidden, a course that has a discount and the current
            // time inside the window, the result is true and contentLayout becomes visible.
            inDiscountWindow = com.ss.android.learning.utils.DateUtils.isInTimeWindow(discountInfoCountdownDiscountTime,
                    discountInfoEndDiscountTime,
                    courseInfoDiscountInfoVipFreeFlag == 1);
        }
        // Equals hidePrice && hasDiscount && inDiscountWindow, since hasDiscount was already
        // cleared whenever the price shows.
        boolean showDiscountCountdown = (dirtyFlags & 0x811L) != 0 && hasDiscount && inDiscountWindow;

        // Each view write is gated by the mask of exactly the variables it reads, plus 0x800, so a
        // full refresh rewrites every view.
        if ((dirtyFlags & 0x900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, title);
        }
        if ((dirtyFlags & 0x80cL) != 0) {
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.discountView, showLabel);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, subtitle);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // These six views show while showDiscount is false, and labelView shows in the
            // opposite case, so the two groups never show together.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.durationView, hideDiscount);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.titleView, hideDiscount);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.subtitleView, hideDiscount);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.vipView, hideDiscount);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.priceView, hideDiscount);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.tagView, hideDiscount);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.labelView, showDiscount);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipView, discountText);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceLabel);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // Visible only while the price is hidden and a discount is inside its time window.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.contentLayout, showDiscountCountdown);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, priceText);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.thumbnailView, thumbnailUrl);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // The listener is attached regardless of visibility, and a null value removes any
            // earlier one.
            this.clickableTextView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Visible only when showPrice is true and showPromise is false.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.clickableTextView, showClickable);
        }
    }
}
