/*
 * Binds one course row to a CourseItemViewModel. setViewModel and invalidateAll raise a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock. It then reads the author, course info, content type and type-two flag, and pushes
 * the title, author, thumbnail, heights and visibilities into six bound views. Two more views,
 * found only by id, go to the superclass. No observable fields are watched, so new data reaches
 * the views only through setViewModel or invalidateAll.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;

public class DownloadCourseItemBindingImpl extends DownloadCourseItemBinding  {

    /**
     * Static patch hook handed to every PatchProxy check in this class. When isSupport accepts a
     * call, accessDispatch runs in its place and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. The value is each view's slot in the
     * bindings array, after the six bound views in slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 reaches the superclass constructor as a LinearLayout.
        sViewsWithIds.put(R.id.detail, 6);
        // Slot 7 reaches the superclass constructor as an ImageView.
        sViewsWithIds.put(R.id.go_download_detail, 7);
    }
    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionRelativeLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks root and fills an 8-slot array: six views come from the layout's binding
     * tags and two from sViewsWithIds. The private constructor then unpacks that array.
     */
    public DownloadCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DownloadCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means this layout registers no observable fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionRelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; every bound view below gets the same
        // treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 and schedules the first executeBindings, so
        // every view is filled even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6736, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6736, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Bits: 0x1 means a new view model and 0x2 means a full refresh; 0x4 and 0x8 are
                // only set on the local copy inside executeBindings. Plain assignment drops a
                // pending 0x1, which does no harm because 0x2 alone passes the 0x3 test that
                // updates every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones value the field holds before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] args = new Object[]{Integer.valueOf(variableId), variable};
        if(PatchProxy.isSupport(args, this, changeQuickRedirect, false, 6737, new Class[]{int.class, Object.class}, boolean.class)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 6737, new Class[]{int.class, Object.class}, boolean.class);
        }
        boolean variableSet = true;
            // Only id 117 is accepted. Any other id returns false, so the caller knows this layout
            // has no such variable. The cast throws for a value that is not a CourseItemViewModel.
            if (117 == variableId) {
                setViewModel((com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel ViewModel) {
        if(PatchProxy.isSupport(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6738, new Class[]{com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6738, new Class[]{com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel.class}, void.class);
            return;
        }
        // The field is written before bit 0x1 is raised under the lock, so a pass that sees the
        // bit also reads the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id 117 that setVariable matches.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6739, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6739, new Class[0], void.class);
            return;
        }
        // Copying and clearing the flags under the lock means a setter that runs while views are
        // updating raises fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when viewModel or courseInfo is null: null strings, zero
        // content type and height, and false flags.
        java.lang.String viewModelAuthor = null;
        boolean viewModelIsTypeTwo = false;
        float viewModelHeight = 0;
        java.lang.String viewModelThumbUrl = null;
        com.ss.android.learning.models.course.entities.CourseInfoEntity viewModelCourseInfo = null;
        boolean viewModelAuthorJavaLangStringNull = false;
        com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel viewModel = this.viewModel;
        boolean viewModelCourseNil = false;
        java.lang.String viewModelCourseTitle = null;
        int viewModelContentType = 0;
        java.lang.String viewModelCourseCourseId = null;
        int viewModelIsTypeTwoViewVISIBLEViewGONE = 0;

        // 0x3 covers both a new view model (0x1) and a full refresh (0x2); either one recomputes
        // every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.courseInfo
                    viewModelCourseInfo = viewModel.getCourseInfo();
                    // read viewModel.contentType
                    viewModelContentType = viewModel.getContentType();
                    // read viewModel.isTypeTwo
                    viewModelIsTypeTwo = viewModel.isTypeTwo();
                }


                // Bits 0x8 and 0x4 record which isTypeTwo branch was taken; afterward only the 0x3
                // mask is tested.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsTypeTwo) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // Without courseInfo, the thumbnail URL, title and course id all stay null.
                if (viewModelCourseInfo != null) {
                    // read courseInfo.thumbUri
                    viewModelThumbUrl = viewModelCourseInfo.getThumbUri();
                    // read courseInfo.title
                    viewModelCourseTitle = viewModelCourseInfo.getTitle();
                    // read courseInfo.courseId
                    viewModelCourseCourseId = viewModelCourseInfo.getCourseId();
                }


                // read CardResourceHelper.getDimensionForType(CardResourceHelper.subscribeThumbHeights, viewModel.contentType)
                viewModelHeight = com.ss.android.learning.utils.CardResourceHelper.getDimensionForType(com.ss.android.learning.utils.CardResourceHelper.subscribeThumbHeights, viewModelContentType);
            // read viewModel.isTypeTwo ? View.VISIBLE : View.GONE
            viewModelIsTypeTwoViewVISIBLEViewGONE = viewModelIsTypeTwo ? android.view.View.VISIBLE : android.view.View.GONE;
            // read courseInfo.courseId equals "-1"
            viewModelCourseNil = com.bytedance.common.utility.k.a(viewModelCourseCourseId, "-1");


            // read courseInfo.courseId does not equal "-1"
            viewModelAuthorJavaLangStringNull = !viewModelCourseNil;
        }

        // Example: with isTypeTwo true and viewModelCourseNil false, mboundView1 gets the height,
        // flag true and the thumbnail. mboundView2 gets false. mboundView3 gets the same height
        // and View.VISIBLE. The two text views get the title and the author.
        if ((dirtyFlags & 0x3L) != 0) {

                // mboundView1 and mboundView3 receive the same height value, taken from the
                // content type.
                CourseItemViewModel.setLayoutHeight(this.mboundView1, viewModelHeight);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView1, viewModelAuthorJavaLangStringNull);
                CourseItemViewModel.setThumbUrl(this.mboundView1, viewModelThumbUrl);
            // mboundView2 takes viewModelCourseNil itself, while mboundView1 takes its negation,
            // so the two always get opposite flags.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView2, viewModelCourseNil);
                CourseItemViewModel.setLayoutHeight(this.mboundView3, viewModelHeight);
            // GONE rather than INVISIBLE, so a row that is not type two gives this view no space
            // in the layout.
            this.mboundView3.setVisibility(viewModelIsTypeTwoViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCourseTitle);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAuthor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (localFieldCount 0), so there is never a field change to act
        // on.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
