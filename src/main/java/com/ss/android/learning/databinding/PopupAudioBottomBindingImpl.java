/*
 * Binds an audio player popup layout to two variables, an AudioActionClickListener and an
 * AudioPlayerViewModel, and tracks what needs refreshing in one bitmask of dirty flags. The
 * setters and the observable-field callbacks only set bits and ask for a rebind. executeBindings
 * later takes a snapshot of the mask and clears it. It then reads only the model fields whose bits
 * are set, moves its observers onto those fields and pushes the values into the views. The four
 * click stubs are created once, on first use, and are then pointed at whichever listener is
 * current. Every change to the mask happens inside the binding's own monitor.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.progress.DonutProgress;
import com.ss.android.learning.containers.audio.listeners.AudioActionClickListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;
import com.ss.android.learning.utils.DataBindingAdapters;

/**
 * Concrete binding for the popup; mAudioInfo and mAudioModel, which the setters below assign, are
 * inherited from PopupAudioBottomBinding along with the named view fields.
 */
public class PopupAudioBottomBindingImpl extends PopupAudioBottomBinding  {
/**
 * Passed to every PatchProxy check in this class together with a fixed per-method index, 7005 to
 * 7010 here.
 */
public static ChangeQuickRedirect patchRedirect;



    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that mapBindings locates by resource id instead of binding tag: description fills
        // slot 11 and layout_play_controls fills slot 12. Both are handed to the superclass, but
        // no value is ever bound to either of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.layout_play_controls, 12);
    }
    // views
    @NonNull
    private final com.ss.android.learning.components.button.StateButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView9;
    // listener class
    private PreviousClickListener mAudioInfoOnSecondClickAndroi;
    // listener class
    private PlayPauseClickListener mAudioInfoOnFirstClickAndroi;
    // listener class
    private ReplayClickListener mAudioInfoOnFourthClickAndroi;
    // listener class
    private NextClickListener mAudioInfoOnThirdClickAndroi;
    /**
     * Bit layout: 0x1 to 0x20 are observable slots 0 to 5 (progressPercent, playing, title,
     * durationText, thumbCoverUrl, loopMode, as registered in executeBindings), 0x40 is the
     * listener variable, 0x80 the model variable and 0x100 a full invalidate. Bits from 0x200 up
     * are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PopupAudioBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, which the private constructor casts
        // slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupAudioBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 6 covers the observable slots 0 to 5 used by onFieldChange and
        // updateRegistration; slot 0 is the SlidingPaneLayout root.
        super(bindingComponent, root, 6
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[0]
                , (com.ss.android.learning.components.progress.DonutProgress) bindings[8]
        );
        // Clears the tags that mapBindings used to find each view, so they do not linger on the
        // views.
        this.contentFrame.setTag(null);
        this.bottomFrame.setTag(null);
        this.coverImage.setTag(null);
        this.actionIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView1 = (com.ss.android.learning.components.button.StateButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.airbnb.lottie.LottieAnimationView) bindings[9];
        this.mboundView9.setTag(null);
        this.slidingPanel.setTag(null);
        this.progressRing.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If PatchProxy reports support for index 7005, the call goes to accessDispatch and the
        // body below is skipped; every patched method here follows the same pattern.
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,7005, new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,7005, new Class[0],Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigned rather than ORed in: 0x100 is part of every mask tested in
                // executeBindings, so any bits already pending are covered by it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or an observable change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The int id is boxed so that it can travel in the Object array given to the patch check.
        Object[] audioInfoArr = {new Integer(variableId),variable};
        if(PatchProxy.isSupport(audioInfoArr,this,patchRedirect,false,7006, new Class[]{Integer.TYPE,Object.class},Boolean.TYPE)){
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId),variable},this,patchRedirect,false,7006, new Class[]{Integer.TYPE,Object.class},Boolean.TYPE);
        }
        boolean variableSet = true;
        // Id 23 goes to setAudioInfo and id 107 to setAudioModel. Any other id returns false. An
        // object of the wrong type for its id throws ClassCastException at the cast.
        if (23 == variableId) {
            setAudioInfo((AudioActionClickListener) variable);
        }
        else if (107 == variableId) {
            setAudioModel((AudioPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioInfo(@Nullable AudioActionClickListener AudioInfo) {
        if(PatchProxy.isSupport(new Object[]{AudioInfo},this,patchRedirect,false,7007, new Class[]{AudioActionClickListener.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{AudioInfo},this,patchRedirect,false,7007, new Class[]{AudioActionClickListener.class},Void.TYPE);
            return;
        }
        // The field is set before bit 0x40 so that the next pass sees the new listener.
        // notifyPropertyChanged(23) tells observers of this binding, and requestRebind schedules
        // the pass.
        this.mAudioInfo = AudioInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setAudioModel(@Nullable AudioPlayerViewModel AudioModel) {
        if(PatchProxy.isSupport(new Object[]{AudioModel},this,patchRedirect,false,7008, new Class[]{AudioPlayerViewModel.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{AudioModel},this,patchRedirect,false,7008, new Class[]{AudioPlayerViewModel.class},Void.TYPE);
            return;
        }
        // Bit 0x80 is part of every model mask, so a new model makes the next pass re-read all of
        // its fields and move every observer onto them.
        this.mAudioModel = AudioModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(PatchProxy.isSupport(new Object[]{new Integer(localFieldId),object,new Integer(fieldId)},this,patchRedirect,false,7009, new Class[]{Integer.TYPE,Object.class,Integer.TYPE},Boolean.TYPE)){
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId),object,new Integer(fieldId)},this,patchRedirect,false,7009, new Class[]{Integer.TYPE,Object.class,Integer.TYPE},Boolean.TYPE);
        }
        // localFieldId is the slot number given to updateRegistration. An unknown slot returns
        // false, and false means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onMuteChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onProgressChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.databinding.ObservableField<java.lang.Integer> AudioModelState, int fieldId) {
        // Only fieldId 0 is handled; ObservableField reports it when set() is called. It marks bit
        // 0x1, which is slot 0, the progressPercent field. Returning true makes ViewDataBinding
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMuteChanged(androidx.databinding.ObservableField<java.lang.Boolean> AudioModelMute, int fieldId) {
        // Slot 1 is registered to audioModel.playing and marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> AudioModelTitle, int fieldId) {
        // Slot 2 is registered to audioModel.title and marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> AudioModelSubtitle, int fieldId) {
        // Slot 3 is registered to audioModel.durationText and marks bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(androidx.databinding.ObservableField<java.lang.String> AudioModelTime, int fieldId) {
        // Slot 4 is registered to audioModel.thumbCoverUrl and marks bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(androidx.databinding.ObservableField<java.lang.Integer> AudioModelProgress, int fieldId) {
        // Slot 5 is registered to audioModel.loopMode and marks bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,7010, new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,7010, new Class[0],Void.TYPE);
            return;
        }
        // Copying and clearing under the lock means that a change arriving during this pass sets
        // fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so a setter running mid-pass cannot mix old and new
        // values.
        AudioActionClickListener audioInfo = mAudioInfo;
        AudioPlayerViewModel audioModel = mAudioModel;
        // These defaults are what the views receive when the model or one of its fields is null:
        // progress 0, null texts, and ready false.
        PlayPauseClickListener audioInfoOnFirstClick = null;
        PreviousClickListener audioInfoOnThirdClick = null;
        NextClickListener audioInfoOnFourthClick = null;
        ReplayClickListener audioInfoOnSecondClick = null;
        int audioModelProgressGet = 0;
        String audioModelTitleGet = null;
        String audioModelDurationTextGet = null;
        String audioModelTimeGet = null;
        boolean audioModelReady = false;
        int loadingVisibility = 0;
        Drawable playStateDrawable = null;

        // Bit 0x40 (new listener) or 0x100 (invalidate). When audioInfo is null the four locals
        // stay null, and the setOnClickListener calls below then remove the click handlers.
        if ((dirtyFlags & 0x140L) != 0) {
                // Each stub is built only the first time and reused after that; setValue points it
                // at the current listener and returns it.
                if (audioInfo != null) {
                    // forwards to audioInfo.onFirstClick
                    audioInfoOnFirstClick = ((mAudioInfoOnFirstClickAndroi == null) ? (mAudioInfoOnFirstClickAndroi = new PlayPauseClickListener()) : mAudioInfoOnFirstClickAndroi).setValue(audioInfo);
                    // forwards to audioInfo.onThirdClick
                    audioInfoOnThirdClick = ((mAudioInfoOnSecondClickAndroi == null) ? (mAudioInfoOnSecondClickAndroi = new PreviousClickListener()) : mAudioInfoOnSecondClickAndroi).setValue(audioInfo);
                    // forwards to audioInfo.onFourthClick
                    audioInfoOnFourthClick = ((mAudioInfoOnThirdClickAndroi == null) ? (mAudioInfoOnThirdClickAndroi = new NextClickListener()) : mAudioInfoOnThirdClickAndroi).setValue(audioInfo);
                    // forwards to audioInfo.onSecondClick
                    audioInfoOnSecondClick = ((mAudioInfoOnFourthClickAndroi == null) ? (mAudioInfoOnFourthClickAndroi = new ReplayClickListener()) : mAudioInfoOnFourthClickAndroi).setValue(audioInfo);
            }
        }
        // 0x1bf is invalidate, model, or any of slots 0 to 5; a change to the listener alone skips
        // every model read.
        if ((dirtyFlags & 0x1bfL) != 0) {
                // 0x181 is invalidate, model, or slot 0. A null model or a null progressState
                // leaves audioModelProgress null.
                if ((dirtyFlags & 0x181L) != 0) {
                        PlaybackProgress audioModelProgressState = null;
                        ObservableField<Integer> audioModelProgress = null;
                        if (audioModel != null) {
                            audioModelProgressState = audioModel.progressState;
                        }
                        if (audioModelProgressState != null) {
                            audioModelProgress = audioModelProgressState.progressPercent;
                        }
                        // Moves slot 0 onto the current progressPercent field, so a later set() on
                        // it reaches onFieldChange case 0. Passing null drops the old observer.
                        updateRegistration(0, audioModelProgress);
                        // safeUnbox turns a null Integer into 0.
                        audioModelProgressGet = ViewDataBinding.safeUnbox(audioModelProgress != null ? audioModelProgress.get() : null);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        // 0x184 is invalidate, model, or slot 2; the title string goes to
                        // mboundView5.
                        ObservableField<String> audioModelTitle = audioModel != null ? audioModel.title : null;
                        updateRegistration(2, audioModelTitle);
                        if (audioModelTitle != null) {
                            audioModelTitleGet = audioModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        // 0x188 is invalidate, model, or slot 3; the duration text goes to
                        // mboundView6.
                        ObservableField<String> audioModelDurationText = audioModel != null ? audioModel.durationText : null;
                        updateRegistration(3, audioModelDurationText);
                        if (audioModelDurationText != null) {
                            audioModelDurationTextGet = audioModelDurationText.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        // 0x190 is invalidate, model, or slot 4; thumbCoverUrl is read into
                        // audioModelTimeGet, which is later loaded into coverImage as an image
                        // URL.
                        ObservableField<String> audioModelTime = audioModel != null ? audioModel.thumbCoverUrl : null;
                        updateRegistration(4, audioModelTime);
                        if (audioModelTime != null) {
                            audioModelTimeGet = audioModelTime.get();
                        }
                }
                // 0x1a2 is invalidate, model, loopMode (slot 5) or playing (slot 1). Playing is
                // included because the inner play/pause drawable depends on both fields.
                long stateDirtyFlags = dirtyFlags & 0x1a2L;
                if (stateDirtyFlags != 0) {
                        ObservableField<Integer> audioModelState = audioModel != null ? audioModel.loopMode : null;
                        updateRegistration(5, audioModelState);
                        // Ready only when loopMode holds exactly 1; a null value unboxes to 0,
                        // which gives false. For example, loopMode 1 makes ready true and sets
                        // 0x400 below.
                        audioModelReady = ViewDataBinding.safeUnbox(audioModelState != null ? audioModelState.get() : null) == 1;
                    if(stateDirtyFlags != 0) {
                        if(audioModelReady) {
                            // 0x400 is what lets the playing block below run.
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(audioModelReady) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        // The loading animation is hidden once ready: loopMode 1 gives GONE, while
                        // 0 or null gives VISIBLE.
                        loadingVisibility = audioModelReady ? View.GONE : View.VISIBLE;
                    }
                }
        }

        // 0x400 is set only at the ready branch above, so playing is read and slot 1 re-registered
        // only when loopMode is 1 in this pass. Otherwise slot 1 keeps its earlier registration.
        long playingDirtyFlags = dirtyFlags & 0x400L;
        if (playingDirtyFlags != 0) {
                ObservableField<Boolean> audioModelPlaying = audioModel != null ? audioModel.playing : null;
                updateRegistration(1, audioModelPlaying);
                // A null playing value unboxes to false, which selects the play arrow.
                boolean audioModelPlayingGet = ViewDataBinding.safeUnbox(audioModelPlaying != null ? audioModelPlaying.get() : null);
            if(playingDirtyFlags != 0) {
                if(audioModelPlayingGet) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Playing true picks control_suspend and false picks control_ic_play_arrow, resolved
            // through progressRing's context.
            playStateDrawable = getDrawableFromResource(this.progressRing, audioModelPlayingGet ? R.drawable.control_suspend : R.drawable.control_ic_play_arrow);
        }
        long drawableDirtyFlags = dirtyFlags & 0x1a2L;
        if (drawableDirtyFlags != 0) {
                // the play/pause icon is only shown while the state is 1
                if (!audioModelReady) {
                    playStateDrawable = null;
                }
        } else {
                playStateDrawable = null;
        }
        // contentFrame forwards to onFirstClick, bottomFrame and mboundView1 both forward to
        // onThirdClick, actionIcon to onFourthClick, and headerLayout to onSecondClick.
        if ((dirtyFlags & 0x140L) != 0) {
                this.contentFrame.setOnClickListener(audioInfoOnFirstClick);
                this.bottomFrame.setOnClickListener(audioInfoOnThirdClick);
                this.actionIcon.setOnClickListener(audioInfoOnFourthClick);
                this.headerLayout.setOnClickListener(audioInfoOnSecondClick);
                this.mboundView1.setOnClickListener(audioInfoOnThirdClick);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                // Loads the thumbCoverUrl string into coverImage through
                // DataBindingAdapters.setImageUrl.
                DataBindingAdapters.setImageUrl(this.coverImage, audioModelTimeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView5, audioModelTitleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView6, audioModelDurationTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                // Visibility and the pause flag both follow ready. For example, ready true gives
                // GONE together with setPauseAnimation(true).
                this.mboundView9.setVisibility(loadingVisibility);
                DataBindingAdapters.setPauseAnimation(this.mboundView9, Boolean.valueOf(audioModelReady));
        }
        if (drawableDirtyFlags != 0) {
                // A null drawable here clears the ring's inner icon.
                DonutProgress.setInnerDrawable(this.progressRing, playStateDrawable);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                // The value comes from progressPercent, or 0 when the model, its progressState or
                // the value is missing.
                DonutProgress.setProgress(this.progressRing, audioModelProgressGet);
        }
    }
    // Listener Stub Implementations
    public static class PreviousClickListener implements android.view.View.OnClickListener{
        /**
         * Each stub has its own static redirect field for its single onClick check.
         */
        public static ChangeQuickRedirect patchRedirect;
        private AudioActionClickListener value;
        /**
         * Returns null for a null listener, so the caller ends up with no click handler instead of
         * one holding null; otherwise it returns this so it can be used straight in an assignment.
         */
        public PreviousClickListener setValue(AudioActionClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if(PatchProxy.isSupport(new Object[]{arg0},this,patchRedirect,false,7011, new Class[]{android.view.View.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{arg0},this,patchRedirect,false,7011, new Class[]{android.view.View.class},Void.TYPE);
                return;
            }
            // executeBindings attaches a stub only after a non-null setValue, so value is set
            // whenever the view can deliver a click.
            this.value.onThirdClick(arg0);
        }
    }
    /**
     * Forwards a click to onFourthClick of the listener last passed to setValue.
     */
    public static class NextClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private AudioActionClickListener value;
        public NextClickListener setValue(AudioActionClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if(PatchProxy.isSupport(new Object[]{arg0},this,patchRedirect,false,7012, new Class[]{android.view.View.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{arg0},this,patchRedirect,false,7012, new Class[]{android.view.View.class},Void.TYPE);
                return;
            }
            this.value.onFourthClick(arg0);
        }
    }
    /**
     * Forwards a click to onFirstClick of the listener last passed to setValue.
     */
    public static class PlayPauseClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private AudioActionClickListener value;
        public PlayPauseClickListener setValue(AudioActionClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if(PatchProxy.isSupport(new Object[]{arg0},this,patchRedirect,false,7013, new Class[]{android.view.View.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{arg0},this,patchRedirect,false,7013, new Class[]{android.view.View.class},Void.TYPE);
                return;
            }
            this.value.onFirstClick(arg0);
        }
    }
    /**
     * Forwards a click to onSecondClick of the listener last passed to setValue.
     */
    public static class ReplayClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private AudioActionClickListener value;
        public ReplayClickListener setValue(AudioActionClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if(PatchProxy.isSupport(new Object[]{arg0},this,patchRedirect,false,7014, new Class[]{android.view.View.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{arg0},this,patchRedirect,false,7014, new Class[]{android.view.View.class},Void.TYPE);
                return;
            }
            this.value.onSecondClick(arg0);
        }
    }
}
