/*
 * Declares the data-binding contract for a course thumbnail layout: eleven bindable values, from
 * course info and a click listener to title, price, discount and flag values, plus eleven public
 * views held in final fields. The constructor receives the inflated views and stores each one so
 * callers can reach them directly. The abstract setters leave storing values and scheduling
 * rebinds to a concrete subclass.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.fixAspectRatio.FixAspectRatioLayout;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;

public abstract class ContainerCourseThumbnailBinding extends ViewDataBinding {
    /**
     * Protected so a concrete subclass can read these values while binding; other code changes
     * them only through the setters below.
     */
    @Bindable
    protected CourseInfoEntity mCourseInfo;
    @Bindable
    protected boolean mShowTag;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected boolean mShowBadge;
    @Bindable
    protected String mPriceLabel;
    @Bindable
    protected String mPriceText;
    @Bindable
    protected String mDiscountText;
    @Bindable
    protected boolean mShowDiscount;
    @Bindable
    protected boolean mShowPrice;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final FixAspectRatioLayout thumbnailLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView vipView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView labelView;

    /**
     * The views arrive in an order different from the field declarations and are stored by name,
     * so a caller must pass them in exactly this parameter order; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ContainerCourseThumbnailBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, Guideline guideline, FixAspectRatioLayout thumbnailLayout,
        TextView discountView, TextView durationView, TextView titleView, TextView subtitleView,
        TextView vipView, TextView priceView, ConstraintLayout contentLayout,
        TextView tagView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.thumbnailLayout = thumbnailLayout;
        this.priceView = priceView;
        this.durationView = durationView;
        this.tagView = tagView;
        this.titleView = titleView;
        this.vipView = vipView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.discountView = discountView;
        this.labelView = labelView;
    }

    public abstract void setCourseInfo(@Nullable CourseInfoEntity courseInfo);

    public abstract void setShowLabel(boolean showLabel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setTitle(@Nullable String titleText);

    public abstract void setSubtitle(@Nullable String subtitleText);

    public abstract void setShowPromise(boolean showPromise);

    public abstract void setPriceLabel(@Nullable String tagText);

    public abstract void setPriceText(@Nullable String priceText);

    public abstract void setDiscountText(@Nullable String durationText);

    public abstract void setShowDiscount(boolean showVip);

    public abstract void setShowPrice(boolean showPrice);

}
