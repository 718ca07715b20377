/*
 * Keeps a progress bar and two text views in step with a PlaybackProgress whose progressPercent,
 * durationText and currentTimeText are ObservableFields. Replacing the model and changing each
 * field set separate bits in mDirtyFlags. executeBindings then reads and re-registers only the
 * fields whose bits are set, so each listener stays attached to the current model's fields. Field
 * changes come back through onFieldChange under local ids 0 to 2, matching the registrations made
 * in executeBindings.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;

public class VideoPlayProgressDialogBindingImpl extends VideoPlayProgressDialogBinding {

    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only duration_image_tip is found by resource id, at binding index 4. The other four views
     * are resolved by mapBindings without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.duration_image_tip, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView timeText;

    @NonNull
    private final TextView durationText;

    /**
     * The bits are: 0x1 when progressPercent changes, 0x2 when durationText changes, 0x4 when
     * currentTimeText changes, 0x8 when the view model is replaced, and 0x10 for a full refresh.
     * The field starts at -1, and the constructor overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public VideoPlayProgressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoPlayProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields are tracked, one per ObservableField. Binding index 4 is
        // the ImageView and index 3 is the ProgressBar.
        super(bindingComponent, root, 3
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[3]
        );
        // Only the views at indexes 0 to 3 have their tags cleared. durationImageTip, which is
        // mapped by id, is left as is.
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.durationText = (TextView) bindings[2];
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7195, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7195, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // 0x10 is part of every mask in executeBindings, so overwriting the other bits
                // loses nothing.
                mDirtyFlags = 0x10L;
            }
            requestRebind();
        }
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7196, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7196, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }


        boolean variableSet = true;
        // 46 is the only variable id this binding accepts. Any other id returns false.
        if (46 == variableId) {
            setProgressViewModel((PlaybackProgress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProgressViewModel(@Nullable PlaybackProgress ProgressViewModel) {
        if (PatchProxy.isSupport(new Object[]{ProgressViewModel}, this, patchRedirect, false, 7197, new Class[]{PlaybackProgress.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ProgressViewModel}, this, patchRedirect, false, 7197, new Class[]{PlaybackProgress.class}, Void.TYPE);
        } else {
            // Only the bit is set here. The listeners on the model's fields move to the new model
            // in the next executeBindings.
            this.mProgressViewModel = ProgressViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 7198, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 7198, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // These local ids match the updateRegistration calls in executeBindings: 0 for
        // progressPercent, 1 for durationText and 2 for currentTimeText.
        switch (localFieldId) {
            case 0:
                return onChangeProgressViewModelProgress((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeProgressViewModelDuration((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeProgressViewModelTime((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressViewModelProgress(ObservableField<Integer> ProgressViewModelProgress, int fieldId) {
        // An ObservableField reports set() with field id 0. Any other id is ignored and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressViewModelDuration(ObservableField<java.lang.String> ProgressViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressViewModelTime(ObservableField<java.lang.String> ProgressViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7199, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7199, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // queue a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressViewModelProgress = 0;
        Integer progressViewModelProgressGet = null;
        PlaybackProgress progressViewModel = mProgressViewModel;
        java.lang.String progressViewModelTimeGet = null;
        String progressViewModelDurationGet = null;
        ObservableField<java.lang.String> progressViewModelTime1 = null;
        ObservableField<Integer> progressViewModelProgress1 = null;
        ObservableField<java.lang.String> progressViewModelDuration1 = null;

        // 0x1f covers all bits. Each sub-block reruns when its own field bit, the model bit 0x8 or
        // the refresh bit 0x10 is set; for example, 0x19 = 0x10 | 0x8 | 0x1.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (progressViewModel != null) {
                    // read progressViewModel.progress
                    progressViewModelProgress1 = progressViewModel.progressPercent;
                }
                // Registering, even with null, replaces the earlier registration under id 0. After
                // the model is swapped, the old model's progressPercent no longer triggers
                // rebinds.
                updateRegistration(0, progressViewModelProgress1);


                if (progressViewModelProgress1 != null) {
                    // read progressViewModel.progress.get()
                    progressViewModelProgressGet = progressViewModelProgress1.get();
                }

                // safeUnbox turns a null Integer into 0, so a missing model or an unset value sets
                // the bar to progress 0.
                progressViewModelProgress = ViewDataBinding.safeUnbox(progressViewModelProgressGet);
            }
            // The mask is 0x1a = 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (progressViewModel != null) {
                    // read progressViewModel.duration
                    progressViewModelDuration1 = progressViewModel.durationText;
                }
                updateRegistration(1, progressViewModelDuration1);


                if (progressViewModelDuration1 != null) {
                    // read progressViewModel.duration.get()
                    progressViewModelDurationGet = progressViewModelDuration1.get();
                }
            }
            // The mask is 0x1c = 0x10 | 0x8 | 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (progressViewModel != null) {
                    // read progressViewModel.time
                    progressViewModelTime1 = progressViewModel.currentTimeText;
                }
                updateRegistration(2, progressViewModelTime1);


                if (progressViewModelTime1 != null) {
                    // read progressViewModel.time.get()
                    progressViewModelTimeGet = progressViewModelTime1.get();
                }
            }
        }
        // Each view write uses the mask of the block that read its value. For example, when only
        // durationText changed (flags 0x2), only the durationText view is set.
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressBar.setProgress(progressViewModelProgress);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, progressViewModelTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.durationText, progressViewModelDurationGet);
        }
    }
}
