/*
 * Binds a small progress cursor to an audio player view model, showing current and total time as
 * one string and switching the root background by the model's liked flag. Setters and three
 * observed fields set bits in dirtyFlags and request a rebind, and executeBindings then reads only
 * the parts those bits touch. Bit 0x1 marks a current-time change, 0x2 a liked change, 0x4 a
 * duration change, 0x8 a new model and 0x10 a full invalidation.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;

public class AudioPopThumbCursorBindingImpl extends AudioPopThumbCursorBinding {
    public static ChangeQuickRedirect changeRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = null;

    // views
    @NonNull
    private final RelativeLayout layoutRoot;
    /**
     * Starts with all bits set, so a pending bind is reported before the constructor's
     * invalidateAll sets it to 0x10.
     */
    private long dirtyFlags = -1;

    public AudioPopThumbCursorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With viewIndexMap null, mapBindings fills its 2 slots only from tagged views: slot 0 is
        // the root RelativeLayout and slot 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexMap));
    }

    private AudioPopThumbCursorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 reserves observable slots 0 to 2, which executeBindings registers
        // to the current-time text, the liked flag and the duration text.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5659, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5659, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 0x10 lies in both the 0x1d and 0x1a masks, so the next pass refreshes both the text
            // and the background.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 5660, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 5660, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Only variable id 70 is known here and it sets the model; other ids return false.
        if (70 == variableId) {
            setModel((com.ss.android.learning.containers.audio.models.AudioPlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ss.android.learning.containers.audio.models.AudioPlayerViewModel Model) {
        if (PatchProxy.isSupport(new Object[]{Model}, this, changeRedirect, false, 5661, new Class[]{AudioPlayerViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Model}, this, changeRedirect, false, 5661, new Class[]{AudioPlayerViewModel.class}, Void.TYPE);
            return;
        }
        this.model = Model;
        synchronized (this) {
            // 0x8 is in both masks, so a new model re-reads every field and re-registers all three
            // observers.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeRedirect, false, 5662, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeRedirect, false, 5662, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Slots map to handlers by index, not by the handler names: slot 0 holds the current-time
        // text, slot 1 the liked flag and slot 2 the duration text; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onPathChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 is tested only by the 0x1d mask, so a current-time change rebuilds just the
            // progress text.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onSelectedChanged(ObservableField<Boolean> object, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 is tested only by the 0x1a mask, so a liked change redraws the background
            // without rebuilding the text.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onPathChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 joins 0x1 inside 0x1d, so a duration change rebuilds the same progress
            // string.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5663, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5663, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // Snapshotting and zeroing under the lock lets a change during this pass set new bits for
        // a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AudioPlayerViewModel model = this.model;
        PlaybackProgress modelUpdateProgress = null;
        ObservableField<String> modelUpdateProgressCurrentTimeText = null;
        ObservableField<String> modelUpdateProgressTotalTimeText = null;
        ObservableField<Boolean> modelIsFavorite = null;
        String modelUpdateProgressCurrentTimeTextGet = null;
        String modelUpdateProgressTotalTimeTextGet = null;
        String currentTimeWithSeparator = null;
        String progressText = null;
        Drawable layoutRootBackground = null;

        // 0x1f covers every bit, so this outer test only skips work when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a current time of 01:20 and a duration of 05:00 give 01:20/05:00; with a
            // null model both reads stay null and string concatenation yields null/null.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (model != null) {
                    // read model.updateProgress
                    modelUpdateProgress = model.progressState;
                }


                if (modelUpdateProgress != null) {
                    // read model.updateProgress.currentTimeText
                    modelUpdateProgressCurrentTimeText = modelUpdateProgress.currentTimeText;
                    // read model.updateProgress.totalTimeText
                    modelUpdateProgressTotalTimeText = modelUpdateProgress.durationText;
                }
                // Both slots are re-pointed each time this branch runs, so the observers follow
                // the model's current progress object; with no model or progress they are cleared.
                updateRegistration(0, modelUpdateProgressCurrentTimeText);
                updateRegistration(2, modelUpdateProgressTotalTimeText);


                if (modelUpdateProgressCurrentTimeText != null) {
                    // read model.updateProgress.currentTimeText.get()
                    modelUpdateProgressCurrentTimeTextGet = modelUpdateProgressCurrentTimeText.get();
                }
                if (modelUpdateProgressTotalTimeText != null) {
                    // read model.updateProgress.totalTimeText.get()
                    modelUpdateProgressTotalTimeTextGet = modelUpdateProgressTotalTimeText.get();
                }


                // read (model.updateProgress.currentTimeText.get()) + ("/")
                currentTimeWithSeparator = (modelUpdateProgressCurrentTimeTextGet) + ("/");


                // read ((model.updateProgress.currentTimeText.get()) + ("/")) + (model.updateProgress.totalTimeText.get())
                progressText = (currentTimeWithSeparator) + (modelUpdateProgressTotalTimeTextGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.isFavorite
                    modelIsFavorite = model.liked;
                }
                // Slot 1 follows the model's liked field, or is cleared when there is no model.
                updateRegistration(1, modelIsFavorite);

                Boolean modelIsFavoriteValue = null;
                if (modelIsFavorite != null) {
                    // read model.isFavorite.get()
                    modelIsFavoriteValue = modelIsFavorite.get();
                }
                // safeUnbox turns a missing value into false, so a null model or unset flag
                // selects small_btn_forward and only true selects small_btn_back.
                boolean modelIsFavoriteGet = ViewDataBinding.safeUnbox(modelIsFavoriteValue);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (modelIsFavoriteGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read isFavorite ? @drawable/small_btn_back : @drawable/small_btn_forward
                layoutRootBackground = getDrawableFromResource(this.layoutRoot, modelIsFavoriteGet ? R.drawable.small_btn_back : R.drawable.small_btn_forward);
            }
        }
        // Each view write uses the same mask as its compute step, so a skipped compute never
        // writes null over a value already shown.
        if ((dirtyFlags & 0x1dL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, progressText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setBackground(this.layoutRoot, layoutRootBackground);
        }
    }
}
