/*
 * Binds a playback timeline row (a root LinearLayout, a SeekBar and two TextViews) to three
 * variables: a playing flag, a VideoControlListener and a PlaybackProgress. Setters and the four
 * ObservableField callbacks do not touch views. They only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the object lock, then writes
 * only the views whose bits are set. The PlaybackProgress fields are registered again on each
 * relevant pass, so their changes return through onFieldChange under local ids 0 to 3. Seek bar
 * events reach the listener through two cached stub classes that hold the current
 * VideoControlListener.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.video.callbacks.VideoControlListener;
import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;
import com.ss.android.learning.utils.DataBindingAdapters;

public class VideoPlayTimelineBindingImpl extends VideoPlayTimelineBinding  {
    /**
     * Consulted at the start of most methods: when PatchProxy.isSupport reports a replacement for
     * the given method id and argument types, accessDispatch runs it instead and the method
     * returns without running its own body.
     */
    public static ChangeQuickRedirect redirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first pass that has a non-null listener and then reused, so a later pass only
     * swaps the listener the stub holds instead of allocating a new one.
     */
    private OnStopTrackingTouchImpl mStopTrackingTouchImpl;

    private OnProgressChangedImpl mProgressChangedImpl;

    // bits: 0x1 buffer, 0x2 position, 0x4 current time, 0x8 duration,
    // 0x10 playing, 0x20 progress view model, 0x40 playback progress, 0x80 invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.SeekBar mboundView2;

    private VideoPlayTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        // Passes 4 as the local field count, matching the four ObservableField registration slots
        // 0 to 3 used in executeBindings. bindings is indexed by view tag: 0 is the root
        // LinearLayout, 2 the SeekBar, and 1 and 3 are the two TextViews handed to the base class.
        super(bindingComponent, roots[0], 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were needed only by mapBindings to locate these views; clearing them leaves the
        // tags free.
        this.durationText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.SeekBar) bindings[2];
        this.mboundView2.setTag(null);
        this.currentTimeText.setTag(null);
        // setRootTag attaches this binding to its root view so it can be found from that view.
        setRootTag(roots);
        // Replaces the initial all-ones flags with 0x80, which every mask in executeBindings
        // contains, so the first pass writes every view.
        invalidateAll();
    }

    public VideoPlayTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the roots and collects the 4 tagged views into an array; both tables
        // are null because this layout declares no includes and no id-only views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 7206, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 7206, new Class[0], Void.TYPE);
            return;
        }

        synchronized(this) {
                // Assigning instead of OR-ing drops any finer bits, which loses nothing because
                // 0x80 is part of every mask checked in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings to run later instead of binding now, so several invalidations
        // in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the 0x80 from invalidateAll;
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] redirectObjects = new Object[] {Integer.valueOf(variableId), variable};
        if (PatchProxy.isSupport(redirectObjects, this, redirect, false, 7207, new Class[] {int.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(redirectObjects, this, redirect, false, 7207, new Class[] {int.class, Object.class}, boolean.class);
        }

        // Maps a generic variable id to its typed setter: 131 to setPlaying, 45 to
        // setProgressViewModel, 46 to setPlaybackProgress. These are the same ids each setter
        // passes to notifyPropertyChanged. Any other id changes nothing and returns false, telling
        // the caller this binding has no such variable.
        boolean variableSet = true;
        if (131 == variableId) {

            // The cast unboxes, so the variable must be a Boolean.
            setPlaying((boolean) variable);
        }
        else if (45 == variableId) {

            setProgressViewModel((com.ss.android.learning.containers.video.callbacks.VideoControlListener) variable);
        }
        else if (46 == variableId) {

            setPlaybackProgress((com.ss.android.learning.containers.video.viewmodel.PlaybackProgress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the value, set its dirty bit under the lock, notify
     * property observers, then request a rebind. The bit is set before requestRebind so the
     * scheduled pass sees it. Bit 0x10 drives only the padding and margin branch (mask 0x90).
     */
    @Override
    public void setPlaying(boolean Playing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Playing ? (byte) 1 : (byte) 0)}, this, redirect, false, 7208, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Playing ? (byte) 1 : (byte) 0)}, this, redirect, false, 7208, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        this.mPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives only the seek bar listener branch (mask 0xa0).
     */
    @Override
    public void setProgressViewModel(@Nullable com.ss.android.learning.containers.video.callbacks.VideoControlListener ProgressViewModel) {
        if (PatchProxy.isSupport(new Object[]{ProgressViewModel}, this, redirect, false, 7209, new Class[]{VideoControlListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ProgressViewModel}, this, redirect, false, 7209, new Class[]{VideoControlListener.class}, Void.TYPE);
            return;
        }
        this.mProgressViewModel = ProgressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in masks 0xc1, 0xc2, 0xc4 and 0xc8, so replacing the PlaybackProgress re-reads
     * and re-registers all four of its fields in the next pass.
     */
    @Override
    public void setPlaybackProgress(@Nullable com.ss.android.learning.containers.video.viewmodel.PlaybackProgress PlaybackProgress) {
        if (PatchProxy.isSupport(new Object[] {PlaybackProgress}, this, redirect, false, 7210, new Class[] {PlaybackProgress.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {PlaybackProgress}, this, redirect, false, 7210, new Class[] {PlaybackProgress.class}, void.class);
            return;
        }
        this.mPlaybackProgress = PlaybackProgress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] redirectObjects = new Object[] {Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)};
        if (PatchProxy.isSupport(redirectObjects, this, redirect, false, 7211, new Class[] {int.class, Object.class, int.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(redirectObjects, this, redirect, false, 7211, new Class[] {int.class, Object.class, int.class}, boolean.class);
        }

        // localFieldId is the slot index given to updateRegistration in executeBindings, and each
        // slot maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8. An unknown slot
        // returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onBufferChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onPositionChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, the buffer field. Only a whole-object change marks bit 0x1; any other
     * property id returns false and is ignored.
     */
    private boolean onBufferChanged(androidx.databinding.ObservableField<java.lang.Integer> BufferField, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all: the whole observable changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1, registered on playbackProgress.progressPercent; marks bit 0x2.
     */
    private boolean onPositionChanged(androidx.databinding.ObservableField<java.lang.Integer> PositionField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2, registered on playbackProgress.currentTimeText; marks bit 0x4.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 3, registered on playbackProgress.durationText; marks bit 0x8.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 7212, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 7212, new Class[0], Void.TYPE);
            return;
        }

        // Snapshot and clear happen together under the lock. A change that arrives while views are
        // being written therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works from one consistent set,
        // even if a setter runs meanwhile.
        boolean playing = mPlaying;
        com.ss.android.learning.containers.video.callbacks.VideoControlListener progressViewModel = mProgressViewModel;
        com.ss.android.learning.containers.video.viewmodel.PlaybackProgress playbackProgress = mPlaybackProgress;

        // These defaults are what the views receive when no branch computes a value. For example,
        // a null PlaybackProgress leaves both texts null and both progress values 0.
        float paddingRight = 0.0F;
        float paddingLeft = 0.0F;
        float marginBottom = 0.0F;
        java.lang.String progressViewModelDuration = null;
        int playPlaybackProgressBuffer = 0;
        OnProgressChangedImpl progressViewModelTimelineChangeListener = null;
        java.lang.String playbackProgressSubtitle = null;
        OnStopTrackingTouchImpl progressViewModelTimelineStopTracking = null;
        int value = 0;
        // Mask 0x90 is the playing bit 0x10 or invalidate-all 0x80; the dimensions are resolved
        // through the root view's resources.
        if ((dirtyFlags & 0x90L) != 0) {
                if ((dirtyFlags & 0x90L) != 0) {
                    if (playing) {
                        dirtyFlags |= 0x200L | 0x800L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x400L | 0x1000L;
                    }
                }

                // read playing ? fullscreen dimensions : regular dimensions
                paddingRight = playing ? mboundView0.getResources().getDimension(R.dimen.course_item_video_fullscreen_padding) : mboundView0.getResources().getDimension(R.dimen.course_item_video_padding_right);
                // When playing, left and right padding share one fullscreen dimension; otherwise
                // each side has its own dimension. The bottom margin switches the same way.
                paddingLeft = playing ? mboundView0.getResources().getDimension(R.dimen.course_item_video_fullscreen_padding) : mboundView0.getResources().getDimension(R.dimen.course_item_video_padding_left);
                marginBottom = playing ? mboundView0.getResources().getDimension(R.dimen.course_item_video_fullscreen_margin_bottom) : mboundView0.getResources().getDimension(R.dimen.course_item_video_margin_bottom);
        }
        // Mask 0xa0 is the listener bit 0x20 or 0x80. With a null listener the stubs are left
        // untouched and both listener locals stay null, so the later setOnSeekBarChangeListener
        // call removes the seek bar callbacks.
        if ((dirtyFlags & 0xa0L) != 0 && progressViewModel != null) {
                // reuse the cached listener stubs, bound to progressViewModel
                if (mStopTrackingTouchImpl == null) {
                    mStopTrackingTouchImpl = new OnStopTrackingTouchImpl();
                }
                progressViewModelTimelineStopTracking = mStopTrackingTouchImpl.setValue(progressViewModel);
                if (mProgressChangedImpl == null) {
                    mProgressChangedImpl = new OnProgressChangedImpl();
                }
                progressViewModelTimelineChangeListener = mProgressChangedImpl.setValue(progressViewModel);
        }
        // Mask 0xcf covers the four field bits, the PlaybackProgress bit and invalidate-all. Each
        // inner block narrows this to its own field bit plus 0xc0.
        if ((dirtyFlags & 0xcfL) != 0) {

                if ((dirtyFlags & 0xc1L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> playbackProgressBuffer = null;

                        if (playbackProgress != null) {
                            // read playbackProgress.buffer
                            playbackProgressBuffer = playbackProgress.secondaryProgress;
                        }
                    // Registering on slot 0 replaces whatever field that slot observed before, so
                    // a new or null PlaybackProgress stops updates from the old buffer field.
                    // safeUnbox then turns a missing field or null value into 0, and the result is
                    // multiplied by 100: a buffer of 37 gives secondary progress 3700.
                    updateRegistration(0, playbackProgressBuffer);


                        // read playbackProgress.buffer.get()
                        playPlaybackProgressBuffer = androidx.databinding.ViewDataBinding.safeUnbox((playbackProgressBuffer != null) ? playbackProgressBuffer.get() : null);


                        // read ((playbackProgress.buffer.get()) * (100))
                        playPlaybackProgressBuffer = ((playPlaybackProgressBuffer) * (100));
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> playbackProgressPosition = null;

                        if (playbackProgress != null) {
                            // read playbackProgress.position
                            playbackProgressPosition = playbackProgress.progressPercent;
                        }
                    // Slot 1 observes the position field. Its value is used unscaled, so a
                    // position of 37 sets progress 37.
                    updateRegistration(1, playbackProgressPosition);


                        // read playbackProgress.position.get()
                        value = androidx.databinding.ViewDataBinding.safeUnbox((playbackProgressPosition != null) ? playbackProgressPosition.get() : null);
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> playbackProgressCurrentTime = null;

                        if (playbackProgress != null) {
                            // read playbackProgress.currentTime
                            playbackProgressCurrentTime = playbackProgress.currentTimeText;
                        }
                    // Slot 2 observes the current time text field. A missing field yields null
                    // text.
                    updateRegistration(2, playbackProgressCurrentTime);


                        // read playbackProgress.currentTime.get()
                        playbackProgressSubtitle = playbackProgressCurrentTime != null ? playbackProgressCurrentTime.get() : null;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> playbackProgressDuration = null;

                        if (playbackProgress != null) {
                            // read playbackProgress.duration
                            playbackProgressDuration = playbackProgress.durationText;
                        }
                    // Slot 3 observes the duration text field, following the same null handling as
                    // the current time.
                    updateRegistration(3, playbackProgressDuration);


                        // read playbackProgress.duration.get()
                        progressViewModelDuration = playbackProgressDuration != null ? playbackProgressDuration.get() : null;
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The float dimensions go through the padding adapters, which change one side at a
            // time and keep the view's other paddings.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, paddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView0, paddingRight);
            DataBindingAdapters.setMarginBottom(this.mboundView0, marginBottom);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Called directly on the SeekBar with the already scaled buffer value.
            this.mboundView2.setSecondaryProgress(playPlaybackProgressBuffer);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Goes through SeekBarBindingAdapter, which leaves the bar alone when the progress is
            // unchanged.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView2, value);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Start-tracking and inverse listeners are passed as null. The adapter merges the
            // remaining two stubs into one SeekBar listener, or clears it when both are null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView2, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)progressViewModelTimelineStopTracking, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)progressViewModelTimelineChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTimeText, playbackProgressSubtitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, progressViewModelDuration);
        }
    }
    // Listener Stub Implementations
    public static class OnStopTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch {
        /**
         * Holds the listener set by executeBindings. setValue returns null for a null listener, so
         * the adapter then receives no callback.
         */
        public static ChangeQuickRedirect redirect;

        private com.ss.android.learning.containers.video.callbacks.VideoControlListener value;
        public OnStopTrackingTouchImpl setValue(com.ss.android.learning.containers.video.callbacks.VideoControlListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {

            if (PatchProxy.isSupport(new Object[] {arg0}, this, redirect, false, 7214, new Class[] {SeekBar.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[] {arg0}, this, redirect, false, 7214, new Class[] {SeekBar.class}, void.class);
                return;
            }

            // Forwards the released seek bar to the listener's onProgressStart.
            value.onProgressStart(arg0);
        }

    }
    /**
     * Same pattern as the stop-tracking stub, for progress changes.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged {
        public static ChangeQuickRedirect redirect;

        private com.ss.android.learning.containers.video.callbacks.VideoControlListener value;
        public OnProgressChangedImpl setValue(com.ss.android.learning.containers.video.callbacks.VideoControlListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {

            if (PatchProxy.isSupport(new Object[] {arg0, new Integer(arg1), new Byte(arg2 ? (byte) 1 : (byte) 0)}, this, redirect, false, 7213, new Class[] {SeekBar.class, int.class, boolean.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[] {arg0, new Integer(arg1), new Byte(arg2 ? (byte) 1 : (byte) 0)}, this, redirect, false, 7213, new Class[] {SeekBar.class, int.class, boolean.class}, void.class);
                return;
            }

            // Forwards the bar, the new progress and arg2, the SeekBar flag that is true when the
            // user moved the thumb.
            value.onProgressChanged(arg0, arg1, arg2);
        }

    }
}
