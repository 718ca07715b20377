/*
 * Binds a course header layout, one LinearLayout and three TextViews, to a CourseInfoEntity and a
 * discount flag. Each setter stores its value, sets a bit in mDirtyFlags (0x1 for discount, 0x2
 * for course info, 0x4 from invalidateAll) and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, adds bits for the branches it picks, and writes only the views
 * whose inputs changed. Course info drives the title, subtitle and abstraction texts, while course
 * info and the discount flag together choose the root's top margin, top padding and background.
 * The setters, setVariable, invalidateAll and executeBindings first offer the call to PatchProxy
 * and return early if it takes it.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.DateUtils;

/**
 * The four views are private, so callers change what is shown only through the two bindable
 * variables.
 */
public class ContainerCourseHeaderBindingImpl extends ContainerCourseHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views mapped by id, so
        // mapBindings returns just the four tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ContainerCourseHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into an array of 4 views, indexed 0 to 3, which the private
        // constructor casts into the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerCourseHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag the layout put on each view now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports a redirect for method id 6200, the call goes there and the whole
        // body is skipped, including the dirty-flag reset.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6200,
                new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6200,
                    new Class[]{}, void.class);
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs: pending 0x1 or 0x2 bits are replaced by 0x4, which the
                // later masks 0x7 and 0x6 already cover, so no change is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set concurrently is
            // seen either now or on the next check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, patchRedirect, false, 6201,
                new Class[]{int.class, Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, patchRedirect, false, 6201,
                    new Class[]{int.class, Object.class}, boolean.class);
        }
        boolean variableSet = true;
        // Unknown ids leave variableSet false so a caller can tell the variable is not handled
        // here; the value for id 54 must be a non-null Boolean, since the cast unboxes it.
        if (54 == variableId) {
            setDiscount((boolean) variable);
        }
        else if (146 == variableId) {
            setCourseInfo((com.ss.android.learning.models.course.entities.CourseInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDiscount(boolean Discount) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Discount ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6202,
                new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Discount ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6202,
                    new Class[]{boolean.class}, void.class);
            return;
        }
        // The field is written before the dirty bit is set under the lock, so the bind pass that
        // sees bit 0x1 also sees the new value.
        this.mDiscount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 54, then requestRebind schedules executeBindings to
        // apply the change later rather than inside this call.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setCourseInfo(@Nullable CourseInfoEntity CourseInfo) {
        if (PatchProxy.isSupport(new Object[]{CourseInfo}, this, patchRedirect, false, 6203,
                new Class[]{CourseInfoEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{CourseInfo}, this, patchRedirect, false, 6203,
                    new Class[]{CourseInfoEntity.class}, void.class);
            return;
        }
        // Null is accepted; executeBindings then leaves title and abstraction null, the promise
        // count at 0 and the subtitle visibility flag false.
        this.mCourseInfo = CourseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    /**
     * Applies pending changes in stages: each block tests dirty bits, and some blocks add derived
     * bits that steer the later blocks, so the blocks must keep this order.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6204,
                new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6204,
                    new Class[]{}, void.class);
            return;
        }
        long dirtyFlags = 0;
        long courseInfoDiscountInfoEndDiscountTime = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a setter that fires
        // mid-pass leaves its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean discount = mDiscount;
        java.lang.String courseInfoTitle = null;
        java.lang.String courseInfoAbstraction = null;
        com.ss.android.learning.models.course.entities.CourseInfoEntity courseInfo = mCourseInfo;
        boolean courseInfoPromiseItemCountGreaterThanZero = false;
        boolean courseInfoPromiseItemCountGreaterThanCourseInfoMaxItemCount = false;
        int courseInfoPromiseItemCount = 0;
        java.lang.String TextViewAndroidStringCourseSubtitleFormatCourseInfoAudioVideoTag = null;
        int courseInfoMaxItemCount = 0;
        boolean discountInt = false;
        boolean discountInt1 = false;
        boolean discountInactive = false;
        java.lang.String courseInfoSubtitle = null;
        float rootLayoutAndroidStringDimenCourseDiscountPadding = 0;
        float rootLayoutAndroidStringDimenCourseDiscountMargin = 0;
        Drawable rootLayoutAndroidDrawableContainerCourseHeaderDiscountBg = null;
        java.lang.String TextViewAndroidStringCourseSubtitleUpdatingCourseFormatCourseInfoAudioVideoTag = null;

        // 0x7 means any input changed; within it, 0x6 limits the course reads to a course info
        // change or a full invalidation, so a discount-only change skips them.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (courseInfo != null) {
                    // read courseInfo.title
                    courseInfoTitle = courseInfo.getTitle();
                    // read courseInfo.abstraction
                    courseInfoAbstraction = courseInfo.getAbstraction();
                    // read courseInfo.promiseItemCount
                    courseInfoPromiseItemCount = courseInfo.getPromiseItemCount();
                }
                // read courseInfo.maxItemCount
                courseInfoMaxItemCount = CourseHelper.getMaxItemCount(courseInfo);

                // read courseInfo.promiseItemCount > 0
                courseInfoPromiseItemCountGreaterThanZero = (courseInfoPromiseItemCount > 0) ? true : false;
                // read courseInfo.promiseItemCount > courseInfo.maxItemCount
                courseInfoPromiseItemCountGreaterThanCourseInfoMaxItemCount = (courseInfoPromiseItemCount) > (courseInfoMaxItemCount);

                // Records which subtitle format is needed: 0x4000 when promiseItemCount exceeds
                // maxItemCount, 0x2000 otherwise; only the chosen string is built below.
                if(courseInfoPromiseItemCountGreaterThanCourseInfoMaxItemCount) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // Recomputed on any change, since both course info and the discount flag feed the
            // layout choice further down.
            discountInt = !CourseHelper.hasDiscount(courseInfo);

            if(discountInt) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // These bits are set only by the 0x6 block earlier in this same pass, so
        // courseInfoPromiseItemCount and courseInfoMaxItemCount already hold the current counts.
        if ((dirtyFlags & 0x6000L) != 0) {
            java.lang.String courseInfoAudioVideoTag = null;
            if (courseInfo != null) {
                // read courseInfo.audioVideoTag
                courseInfoAudioVideoTag = courseInfo.getAudioVideoTag();
            }

            // Example: promiseItemCount 12 and maxItemCount 8 set 0x4000, so the updating format
            // gets the tag, 12 and 8; with 5 and 8 only the plain format is built, from the tag
            // and 5.
            if((dirtyFlags & 0x4000L) != 0) {
                    TextViewAndroidStringCourseSubtitleUpdatingCourseFormatCourseInfoAudioVideoTag = String.format(mboundView2.getResources().getString(R.string.container_course_subtitle_updating_course_format), courseInfoAudioVideoTag, courseInfoPromiseItemCount, courseInfoMaxItemCount);
            }

            if((dirtyFlags & 0x2000L) != 0) {
                    TextViewAndroidStringCourseSubtitleFormatCourseInfoAudioVideoTag = String.format(mboundView2.getResources().getString(R.string.container_course_subtitle_format), courseInfoAudioVideoTag, courseInfoPromiseItemCount);
            }
        }

        if((dirtyFlags & 0x7L) != 0) {
            // A course with no discount forces discountInt1 true; otherwise the bound discount
            // flag decides.
            if (discountInt) {
                    discountInt1 = true;
            }
            else {
                    discountInt1 = discount;
            }

            if(discountInt1) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Takes whichever string the 0x4000 or 0x2000 branch built; the other one stays
                // null.
                courseInfoSubtitle = ((courseInfoPromiseItemCountGreaterThanCourseInfoMaxItemCount) ? (TextViewAndroidStringCourseSubtitleUpdatingCourseFormatCourseInfoAudioVideoTag) : (TextViewAndroidStringCourseSubtitleFormatCourseInfoAudioVideoTag));
        }

        // Bit 0x800 is set only when discountInt1 is false, so the discount time window is read
        // only for a course that has a discount while the discount flag is false.
        if((dirtyFlags & 0x800L) != 0) {
            DiscountInfoEntity courseInfoDiscountInfo = null;
            long courseInfoDiscountInfoCountdownDiscountTime = 0;
            int courseInfoDiscountInfoVipFreeFlag = 0;
            if(courseInfo != null) {
                // read courseInfo.discountInfo
                courseInfoDiscountInfo = courseInfo.getDiscountInfo();
            }
            if(courseInfoDiscountInfo != null) {
                // read courseInfo.discountInfo.countdownDiscountTime
                courseInfoDiscountInfoCountdownDiscountTime = courseInfoDiscountInfo.getCountdownDiscountTime();
                // read courseInfo.discountInfo.endDiscountTime
                courseInfoDiscountInfoEndDiscountTime = courseInfoDiscountInfo.getEndDiscountTime();
                // read courseInfo.discountInfo.vipFreeFlag
                courseInfoDiscountInfoVipFreeFlag = courseInfoDiscountInfo.getVipFreeFlag();
            }

            // A null discountInfo leaves countdown, end time and flag at 0; the flag counts as
            // true only when it equals 1.
            discountInactive = !DateUtils.isInTimeWindow(courseInfoDiscountInfoCountdownDiscountTime, courseInfoDiscountInfoEndDiscountTime, courseInfoDiscountInfoVipFreeFlag == 1);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Overrides the time-window result: whenever discountInt1 is true the header uses the
            // no-discount resources.
            if(discountInt1) {
                    discountInactive = true;
            }

            // Example: hasDiscount true, discount false and isInTimeWindow true leave
            // discountInactive false, so the discount padding, margin and background are loaded;
            // setting discount to true instead selects the no-discount ones.
            if(discountInactive) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x400L;
            }
            else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x200L;
            }

            rootLayoutAndroidStringDimenCourseDiscountPadding = mboundView0.getResources().getDimension(discountInactive ? R.dimen.course_no_discount_padding : R.dimen.course_discount_padding);
            rootLayoutAndroidStringDimenCourseDiscountMargin = mboundView0.getResources().getDimension(discountInactive ? R.dimen.course_no_discount_margin : R.dimen.course_discount_margin);
            rootLayoutAndroidDrawableContainerCourseHeaderDiscountBg = getDrawableFromResource(mboundView0, discountInactive ? R.drawable.container_course_header_bg : R.drawable.container_course_header_discount_bg);
        }

        // Root styling is reapplied on any change, including a discount-only change, because both
        // inputs feed discountInactive.
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingAdapters.setMarginTop(this.mboundView0, rootLayoutAndroidStringDimenCourseDiscountMargin);
            ViewBindingAdapter.setPaddingTop(this.mboundView0, rootLayoutAndroidStringDimenCourseDiscountPadding);
            ViewBindingAdapter.setBackground(this.mboundView0, rootLayoutAndroidDrawableContainerCourseHeaderDiscountBg);
        }
        // Texts and subtitle visibility change only on a course info change or full invalidation;
        // the subtitle is flagged visible only when promiseItemCount is above 0.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, courseInfoTitle);
            TextViewBindingAdapter.setText(this.mboundView2, courseInfoSubtitle);
            DataBindingAdapters.setVisibility(this.mboundView2, Boolean.valueOf(courseInfoPromiseItemCountGreaterThanZero));
            TextViewBindingAdapter.setText(this.mboundView3, courseInfoAbstraction);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding tracks no observable fields.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Static, so one redirect target is shared by every instance and passed to each PatchProxy
     * check.
     */
    public static ChangeQuickRedirect patchRedirect;
}
