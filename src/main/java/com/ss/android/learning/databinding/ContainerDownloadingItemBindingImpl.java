/*
 * Binds one downloading-item row. It writes a course item's title and formatted duration, a
 * download's total size and an observed status value into five text views under a LinearLayout,
 * and sets the visibility of two of them from an observed progress value. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and recomputes only the expressions whose mask overlaps them.
 * Most methods first ask PatchProxy for a redirect; if one exists, the call is handed to it and
 * the local body is skipped.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.StringUtils;
import com.ss.android.learning.utils.TimeFormatUtils;

public class ContainerDownloadingItemBindingImpl extends ContainerDownloadingItemBinding {
    /**
     * Static handle passed to each PatchProxy check together with a per-method index, 6231 to 6238
     * in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is located by id; all six bound views are found through their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root view at slot 0; only its tag is cleared and no expression writes to it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Receives the course item's title.
     */
    @NonNull
    private final TextView mboundView1;

    /**
     * Its visibility follows the progress value being 16.
     */
    @NonNull
    private final TextView mboundView2;

    /**
     * Receives the prefixed duration text.
     */
    @NonNull
    private final TextView mboundView3;

    /**
     * Receives the formatted total size of the download.
     */
    @NonNull
    private final TextView mboundView4;

    /**
     * Its text comes from the status value and its visibility from the progress value being 2.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Bits: 0x1 progress, 0x2 status, 0x4 course item, 0x8 download info, 0x10 full rebind.
     * Starting at -1L sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ContainerDownloadingItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array by binding tag, with slot 0 being
        // the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContainerDownloadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 holds the progress field and slot 1 the
        // status field, as registered by updateRegistration in the setters.
        super(bindingComponent, root, 2
        );
        // Each slot is cast to the view type at that position, and setTag(null) clears the tag
        // mapBindings matched on.
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);

        // Forces the first executeBindings to write every view, not just those whose variables
        // were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports a redirect for index 6231, the call is dispatched there and the
        // flag reset below does not run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6231, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6231, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assignment rather than OR: 0x10 alone is enough because every mask tested in
            // executeBindings (0x11, 0x12, 0x14, 0x18) includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under, so bits set on another thread are
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6232, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6232, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Maps variable ids to setters: 136 progress, 188 course item, 182 download info, 46
        // status. Any other id returns false, and a value of the wrong class throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (136 == variableId) {
            setProgress((ObservableField<Integer>) variable);
        } else if (188 == variableId) {
            setCourseItemInfo((com.ss.android.learning.models.course.entities.CourseItemInfoEntity) variable);
        } else if (182 == variableId) {
            setDownloadInfo((com.ss.android.learning.models.download.entities.DownloadInfoEntity) variable);
        } else if (46 == variableId) {
            setStatus((ObservableField<Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable ObservableField<Integer> Progress) {
        if (PatchProxy.isSupport(new Object[]{Progress}, this, changeQuickRedirect, false, 6233, new Class[]{ObservableField.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Progress}, this, changeQuickRedirect, false, 6233, new Class[]{ObservableField.class}, Void.TYPE);
            return;
        }
        // Moves observable slot 0 to the new field, so a later set on it reaches onFieldChange
        // with localFieldId 0 and the previous field no longer triggers rebinds.
        updateRegistration(0, Progress);
        this.mProgress = Progress;
        synchronized (this) {
            // The progress bit drives the visibility of mboundView2 and mboundView5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under id 136; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setCourseItemInfo(@Nullable com.ss.android.learning.models.course.entities.CourseItemInfoEntity CourseItemInfo) {
        if (PatchProxy.isSupport(new Object[]{CourseItemInfo}, this, changeQuickRedirect, false, 6234, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CourseItemInfo}, this, changeQuickRedirect, false, 6234, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        // The entity is not registered as an observable, so changing its fields after this call
        // updates no view until another rebind.
        this.mCourseItemInfo = CourseItemInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void setDownloadInfo(@Nullable com.ss.android.learning.models.download.entities.DownloadInfoEntity DownloadInfo) {
        if (PatchProxy.isSupport(new Object[]{DownloadInfo}, this, changeQuickRedirect, false, 6235, new Class[]{DownloadInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{DownloadInfo}, this, changeQuickRedirect, false, 6235, new Class[]{DownloadInfoEntity.class}, Void.TYPE);
            return;
        }
        this.mDownloadInfo = DownloadInfo;
        synchronized (this) {
            // Bit 0x8 limits the rebind to the size text in mboundView4.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable ObservableField<Integer> Status) {
        if (PatchProxy.isSupport(new Object[]{Status}, this, changeQuickRedirect, false, 6236, new Class[]{ObservableField.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Status}, this, changeQuickRedirect, false, 6236, new Class[]{ObservableField.class}, Void.TYPE);
            return;
        }
        // Registers the status field in observable slot 1.
        updateRegistration(1, Status);
        this.mStatus = Status;
        synchronized (this) {
            // Bit 0x2 limits the rebind to mboundView5's text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6237, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6237, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Slot 0 (progress) goes to onChangeStatus, which sets 0x1, the progress bit. Slot 1
        // (status) goes to onChangeProgress, which sets 0x2, the status bit. A true result makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeStatus((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(ObservableField<Integer> Status, int fieldId) {
        // ObservableField reports a set with field id 0; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(ObservableField<Integer> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6238, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6238, new Class[0], Void.TYPE);
            return;
        }
        // Copying and clearing in one locked step means a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressMboundView5AndroidStringIdDownloadStatusDonwnloadingProgressDJavaLangStringObjectsS = null;
        java.lang.String androidLangStringDownloadInfoMboundView1AndroidStringTimeFormatUtilsFormatDurationCourseItemInfoDuration = null;
        // Variables are read once into locals, so the whole pass works on one snapshot even if a
        // setter replaces a field meanwhile.
        ObservableField<Integer> progress = mProgress;
        java.lang.Integer progressGet = null;
        int javaLangStringDownloadInfoGetTotalBytesFormatMbInt0 = 0;
        com.ss.android.learning.models.course.entities.CourseItemInfoEntity courseItemInfo = mCourseItemInfo;
        com.ss.android.learning.models.download.entities.DownloadInfoEntity downloadInfo = mDownloadInfo;
        int courseItemInfoDuration = 0;
        java.lang.String courseItemInfoTitle = null;
        java.lang.Integer progressGetInt2 = null;
        boolean progressInt2 = false;
        ObservableField<Integer> status = mStatus;
        java.lang.Integer progressGetInt2MboundView4AndroidViewViewGONE = null;
        java.lang.String cripeStringStatus = null;
        boolean progressInt2MboundView5AndroidViewViewGONE = false;

        if ((dirtyFlags & 0x11L) != 0) {


            // A null field or null value unboxes to 0 through safeUnbox, so both flags end up
            // false. Example: progress 16 makes progressInt2 true and the other flag false;
            // progress 2 gives the reverse.
            if (progress != null) {
                // read progress.get()
                progressGet = progress.get();
            }
            // read safeUnbox(progress.get())
            progressGetInt2 = ViewDataBinding.safeUnbox(progressGet);


            // read progress.get() == 16
            progressInt2 = (progressGetInt2) == (16);
            // read progress.get() == 2
            progressInt2MboundView5AndroidViewViewGONE = (progressGetInt2) == (2);
        }
        if ((dirtyFlags & 0x14L) != 0) {


            // A null course item leaves the title null and the duration 0. The 0 still goes
            // through formatDuration, so mboundView3 still receives the prefixed text.
            if (courseItemInfo != null) {
                // read courseItemInfo.getDuration()
                courseItemInfoDuration = courseItemInfo.getDuration();
                // read courseItemInfo.getTitle()
                courseItemInfoTitle = courseItemInfo.getTitle();
            }
            // read com.ss.android.learning.utils.TimeFormatUtils.formatDuration(courseItemInfo.getDuration())
            androidLangStringDownloadInfoMboundView1AndroidStringTimeFormatUtilsFormatDurationCourseItemInfoDuration = TimeFormatUtils.formatDuration(courseItemInfoDuration);
            // read "时长" + TimeFormatUtils.formatDuration(courseItemInfo.getDuration())
            androidLangStringDownloadInfoMboundView1AndroidStringTimeFormatUtilsFormatDurationCourseItemInfoDuration = "时长" +
                    androidLangStringDownloadInfoMboundView1AndroidStringTimeFormatUtilsFormatDurationCourseItemInfoDuration;
        }
        if ((dirtyFlags & 0x18L) != 0) {


            // Without download info, 0 bytes is formatted. The result is held in cripeStringStatus
            // and written to mboundView4.
            if (downloadInfo != null) {
                // read downloadInfo.getTotalBytes()
                javaLangStringDownloadInfoGetTotalBytesFormatMbInt0 = downloadInfo.getTotalBytes();
            }
            // read StringUtils.formatMegabytes(downloadInfo.getTotalBytes())
            cripeStringStatus = StringUtils.formatMegabytes(javaLangStringDownloadInfoGetTotalBytesFormatMbInt0);
        }
        if ((dirtyFlags & 0x12L) != 0) {


            // %d takes the status value and %% yields a literal percent sign, so a status of 45
            // produces text ending in 45%.
            progressMboundView5AndroidStringIdDownloadStatusDonwnloadingProgressDJavaLangStringObjectsS = "已下载%d%%";
            if (status != null) {
                // read status.get()
                progressGetInt2MboundView4AndroidViewViewGONE = status.get();
            }
            // read String.format("已下载%d%%", status.get())
            progressMboundView5AndroidStringIdDownloadStatusDonwnloadingProgressDJavaLangStringObjectsS = String.format(progressMboundView5AndroidStringIdDownloadStatusDonwnloadingProgressDJavaLangStringObjectsS, progressGetInt2MboundView4AndroidViewViewGONE);
        }
        // Writes come after every value is computed and use the same masks. Example: a pass caused
        // only by 0x2 touches mboundView5's text and nothing else.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, courseItemInfoTitle);
            TextViewBindingAdapter.setText(this.mboundView3, androidLangStringDownloadInfoMboundView1AndroidStringTimeFormatUtilsFormatDurationCourseItemInfoDuration);
        }
        // mboundView5 is written under two masks: its visibility under 0x11 and its text under
        // 0x12.
        if ((dirtyFlags & 0x11L) != 0) {

            DataBindingAdapters.setVisibility(this.mboundView2, progressInt2);
            DataBindingAdapters.setVisibility(this.mboundView5, progressInt2MboundView5AndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, cripeStringStatus);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, progressMboundView5AndroidStringIdDownloadStatusDonwnloadingProgressDJavaLangStringObjectsS);
        }
    }

}
