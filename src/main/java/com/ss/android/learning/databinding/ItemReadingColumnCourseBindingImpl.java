/*
 * Binds a CourseInfoEntity to a card whose root is an ImpressionRelativeLayout, sizing and loading
 * its cover image. setCourseInfo and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, derives a width, a
 * height and an image URL from the entity, and pushes them to coverImage. Each overridden method
 * first asks PatchProxy.isSupport whether to redirect the call; when it does,
 * PatchProxy.accessDispatch runs instead and the method's own body is skipped.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.CardResourceHelper;

public class ItemReadingColumnCourseBindingImpl extends ItemReadingColumnCourseBinding {
    public static ChangeQuickRedirect changeRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sub, 3);
    }

    // pending change bits, see the flag mapping below
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionRelativeLayout mboundView0;

    public ItemReadingColumnCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 is the root layout, 1 the cover image, 2 the title
        // view and 3 the sub view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReadingColumnCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; slot 3 (sub) is passed before slot 2 (title).
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag on each bound view once it has been resolved into a field.
        this.coverImage.setTag(null);
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation lets the views receive sizes and an image even before
        // setCourseInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6909, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6909, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; both bits fall
                // inside the 0x3 mask that executeBindings tests, so a full refresh still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value of -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 6910, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 6910, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Only id 122 is handled; any other id leaves the binding untouched and returns false.
        if (122 == variableId) {
            setCourseInfo((com.ss.android.learning.models.course.entities.CourseInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseInfo(@Nullable com.ss.android.learning.models.course.entities.CourseInfoEntity CourseInfo) {
        if (PatchProxy.isSupport(new Object[]{CourseInfo}, this, changeRedirect, false, 6911, new Class[]{com.ss.android.learning.models.course.entities.CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CourseInfo}, this, changeRedirect, false, 6911, new Class[]{com.ss.android.learning.models.course.entities.CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mCourseInfo = CourseInfo;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits reach executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6912, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6912, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during
            // binding sets a fresh bit and schedules another pass, rather than having its change
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ss.android.learning.models.course.entities.CourseInfoEntity courseInfo = mCourseInfo;
        java.lang.String courseInfoThumbUri = null;
        float viewWidth = 0f;
        float viewHeight = 0f;
        int courseInfoContentType = 0;

        // 0x3 matches either a new courseInfo (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null courseInfo, contentType stays 0 and thumbUri stays null, yet both
                // sizes are still looked up for type 0 and buildImageUrl still receives a null
                // URI.
                if (courseInfo != null) {
                    // read courseInfo.contentType
                    courseInfoContentType = courseInfo.getContentType();
                    // read courseInfo.thumbUri
                    courseInfoThumbUri = courseInfo.getThumbUri();
                }


                // read CardResourceHelper.getDimensionForType(CardResourceHelper.cardImageSizes, courseInfo.contentType)
                viewWidth = com.ss.android.learning.utils.CardResourceHelper.getDimensionForType(CardResourceHelper.cardImageSizes, courseInfoContentType);
                // read CardResourceHelper.getDimensionForType(CardResourceHelper.cardImageSizesLarge, courseInfo.contentType)
                viewHeight = com.ss.android.learning.utils.CardResourceHelper.getDimensionForType(CardResourceHelper.cardImageSizesLarge, courseInfoContentType);
                // read ImageUrlHelper.buildImageUrl(courseInfo.thumbUri, (int) coverImage.getResources().getDimension(R.dimen.found_rank_card_item_image_size), (int) coverImage.getResources().getDimension(R.dimen.found_rank_card_item_image_size))
                courseInfoThumbUri = com.ss.android.learning.helpers.ImageUrlHelper.buildImageUrl(courseInfoThumbUri, (int) coverImage.getResources().getDimension(R.dimen.found_rank_card_item_image_size), (int) coverImage.getResources().getDimension(R.dimen.found_rank_card_item_image_size));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Width comes from cardImageSizes and height from cardImageSizesLarge, both keyed by
            // contentType; the URL requests the same dimension for both sides, truncated to int,
            // so 60.5 pixels becomes 60.
            com.ss.android.learning.utils.DataBindingAdapters.setLayoutWidth(this.coverImage, viewWidth);
            com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel.setLayoutHeight(this.coverImage, viewHeight);
            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.coverImage, courseInfoThumbUri);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): courseInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
