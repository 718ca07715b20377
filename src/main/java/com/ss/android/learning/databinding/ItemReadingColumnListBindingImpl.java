/*
 * Binds a CourseInfoEntity to a list item showing an author line, a label, a cover image and an
 * item layout sized by content type. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, reads the label, content type, author name
 * and thumbnail URI from the entity, and applies text, size, image and visibility to the views. As
 * in the course card binding, each overridden method first offers its call to PatchProxy and
 * returns early when the call is redirected.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.CardResourceHelper;

public class ItemReadingColumnListBindingImpl extends ItemReadingColumnListBinding {
    public static ChangeQuickRedirect changeRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Title and sub views are located by id and land at slots 5 and 6; every other bound view
        // is found through its tag.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.sub, 6);
    }

    // pending change bits, see the flag mapping below
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionRelativeLayout mboundView0;
    /**
     * Receives the label text and a visibility flag that depends on whether that label is empty.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Receives the image URL built from the entity's thumbnail URI.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;

    public ItemReadingColumnListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are: 0 root, 1 itemLayout, 2 image, 3 label, 4 author, 5 title, 6 sub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemReadingColumnListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: author (4), itemLayout (1), subtitle
        // (6), title (5).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.authorView.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A full invalidation at construction makes the first pass populate every view, even with
        // a null courseInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6919, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6919, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Replaces the pending bits with 0x2, which still falls inside the 0x3 mask that
                // executeBindings tests.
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 6920, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 6920, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Id 122 routes to setCourseInfo; any other id returns false and changes nothing.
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
        if (PatchProxy.isSupport(new Object[]{CourseInfo}, this, changeRedirect, false, 6921, new Class[]{com.ss.android.learning.models.course.entities.CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CourseInfo}, this, changeRedirect, false, 6921, new Class[]{com.ss.android.learning.models.course.entities.CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        this.mCourseInfo = CourseInfo;
        synchronized(this) {
            // OR preserves any pending full-invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6922, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6922, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A snapshot taken under the lock lets setters that run mid-binding mark a new pass
            // instead of being cleared.
            mDirtyFlags = 0;
        }
        com.ss.android.learning.models.course.entities.CourseInfoEntity courseInfo = mCourseInfo;
        float viewWidth = 0f;
        float viewHeight = 0f;
        int courseInfoContentType = 0;
        boolean courseInfoLabelNotEmpty = false;
        java.lang.String labelTextViewString = null;
        java.lang.String authourString = null;
        java.lang.String courseInfoThumbUri = null;

        // Any change to courseInfo, or a full invalidation, recomputes every derived value
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

                // The label is read straight from the field while the other values come through
                // getters; with a null courseInfo all four keep their defaults, and the format and
                // URL steps still run on null inputs.
                if (courseInfo != null) {
                    // read courseInfo.label
                    labelTextViewString = courseInfo.label;
                    // read courseInfo.contentType
                    courseInfoContentType = courseInfo.getContentType();
                    // read courseInfo.authorName
                    authourString = courseInfo.getAuthorName();
                    // read courseInfo.thumbUri
                    courseInfoThumbUri = courseInfo.getThumbUri();
                }
                // read !TextUtils.isEmpty(courseInfo.label)
                courseInfoLabelNotEmpty = !android.text.TextUtils.isEmpty(labelTextViewString);


                // read CardResourceHelper.getDimensionForType(CardResourceHelper.cardImageSizes, courseInfo.contentType)
                viewWidth = com.ss.android.learning.utils.CardResourceHelper.getDimensionForType(CardResourceHelper.cardImageSizes, courseInfoContentType);
                // read CardResourceHelper.getDimensionForType(CardResourceHelper.cardImageSizesLarge, courseInfo.contentType)
                viewHeight = com.ss.android.learning.utils.CardResourceHelper.getDimensionForType(CardResourceHelper.cardImageSizesLarge, courseInfoContentType);
                // read String.format(authorView.getResources().getString(R.string.author_reading), authourString)
                authourString = java.lang.String.format(authorView.getResources().getString(R.string.author_reading), authourString);
                // read ImageUrlHelper.buildImageUrl(courseInfo.thumbUri, (int)mboundView2.getResources().getDimension(R.dimen.found_rank_card_item_image_size), (int)mboundView2.getResources().getDimension(R.dimen.found_rank_card_item_image_size))
                courseInfoThumbUri = com.ss.android.learning.helpers.ImageUrlHelper.buildImageUrl(courseInfoThumbUri, (int)mboundView2.getResources().getDimension(R.dimen.found_rank_card_item_image_size), (int)mboundView2.getResources().getDimension(R.dimen.found_rank_card_item_image_size));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The author text is R.string.author_reading formatted with the author name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, authourString);
            // Width and height are applied to itemLayout, not to the image view; width is looked
            // up in cardImageSizes and height in cardImageSizesLarge.
            com.ss.android.learning.utils.DataBindingAdapters.setLayoutWidth(this.itemLayout, viewWidth);
            com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel.setLayoutHeight(this.itemLayout, viewHeight);
            // The image URL asks for the found_rank_card_item_image_size dimension, truncated to
            // int, on both sides.
            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.mboundView2, courseInfoThumbUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, labelTextViewString);
            // Both null and "" give false here, since TextUtils.isEmpty treats both as empty.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView3, java.lang.Boolean.valueOf(courseInfoLabelNotEmpty));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): courseInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
