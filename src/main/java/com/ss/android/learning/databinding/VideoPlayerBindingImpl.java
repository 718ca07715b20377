/*
 * Binds a video player layout to a course item, a PlaybackControlState holding observable playback
 * fields, a VideoControlListener and a few plain flags, and turns them into view visibility, text,
 * sizes, drawables and click handlers. Each setter, and each change of an observed field, ORs a
 * bit into dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * recomputes only the values whose masks are hit, writes them to the views, and finally runs the
 * included timeline binding. The nested click classes forward taps to the VideoControlListener,
 * while the share icons go through PositionClickListener back to onPositionClick. The constructor
 * ends with invalidateAll, so the first pass binds every view.
 */
package com.ss.android.learning.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.containers.video.callbacks.VideoControlListener;
import com.ss.android.learning.containers.video.viewmodel.PlaybackControlState;
import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;
import com.ss.android.learning.listeners.PositionClickListener;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.StringUtils;

/**
 * Implements PositionClickCallback so that the four PositionClickListener instances built in the
 * constructor can report taps back here, each with its own fixed source id.
 */
public class VideoPlayerBindingImpl extends VideoPlayerBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Checked by PatchProxy at the start of most methods. When PatchProxy.isSupport reports a
     * replacement for a method id, the call goes through accessDispatch and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Registers the video_play_timeline layout as an include inside the view in slot 10
     * (controlsLayout). mapBindings stores its binding in slot 28, and the constructor hands that
     * slot to the base class as the timeline binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expression to slots 29 through 36, so
     * that mapBindings can place them in the bindings array. All eight are passed to the base
     * class constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 through mCallback4 are built once in the constructor. executeBindings attaches
     * them only on a full rebind (bit 0x8000), because they never change.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // views
    @NonNull
    private final com.ss.android.learning.components.fixAspectRatio.FixAspectRatioLayout videoContainer;
    /**
     * Slot 10. The included timeline layout lives inside this view, as declared in sIncludes.
     */
    @NonNull
    private final android.widget.LinearLayout controlsLayout;
    @NonNull
    private final android.widget.LinearLayout errorLayout2;
    @NonNull
    private final android.widget.TextView dataUsageText;
    @NonNull
    private final android.widget.Button retryButton2;
    @NonNull
    private final android.widget.LinearLayout dataUsageLayout;
    @NonNull
    private final android.widget.TextView errorTipText;
    @NonNull
    private final android.widget.Button playButton;
    @NonNull
    private final android.widget.LinearLayout fullscreenContainer;
    @NonNull
    private final android.widget.LinearLayout pauseContainer;
    @NonNull
    private final android.widget.ImageView backIcon;
    @NonNull
    private final android.widget.ImageView shareIcon;
    @NonNull
    private final android.widget.Button shareButton;
    @NonNull
    private final android.widget.TextView discountText;
    @NonNull
    private final android.widget.Button shareButton2;
    @NonNull
    private final android.widget.LinearLayout vipLayout;
    @NonNull
    private final android.widget.ImageView weixinIcon;
    @NonNull
    private final android.widget.ImageView momentsIcon;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    /**
     * Listener wrappers are created lazily the first time a non-null seekListener is bound, and
     * are reused on later passes. Only their presenter is swapped through setValue, so a rebind
     * allocates no new objects.
     */
    private com.ss.android.learning.databinding.VideoPlayerBindingImpl.PlayClickListener playClickListener;
    private com.ss.android.learning.databinding.VideoPlayerBindingImpl.PauseClickListener pauseClickListener;
    private com.ss.android.learning.databinding.VideoPlayerBindingImpl.FullscreenClickListener fullscreenClickListener;
    private com.ss.android.learning.databinding.VideoPlayerBindingImpl.RetryClickListener retryClickListener;
    private com.ss.android.learning.databinding.VideoPlayerBindingImpl.ReplayClickListener replayClickListener;
    private com.ss.android.learning.databinding.VideoPlayerBindingImpl.VipBuyClickListener vipBuyClickListener;
    private com.ss.android.learning.databinding.VideoPlayerBindingImpl.ShareClickListener shareClickListener;
    /**
     * Bits 0x1 to 0x40 mark changes of observed fields by local id (loading, playing, muted,
     * timeline, errorCode, playState, isFullscreen). 0x80, 0x100, 0x200, 0x400, 0x800, 0x1000 and
     * 0x4000 mark the setters for courseItem, fullscreen, loading, progress, seekListener,
     * videoInfo and playing. 0x8000 means rebind everything. Higher bits are set only on
     * executeBindings' local copy to steer later branches. The starting value of -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    static {
        // 37 is the size of the bindings array: slots 0 to 28 for tagged views and the include,
        // plus 29 to 36 from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // Arguments: the parent slot 10, the include's layout name, its target slot 28, and its
        // layout resource.
        sIncludes.setIncludes(10, 
            new String[] {"video_play_timeline"},
            new int[] {28},
            new int[] {com.ss.android.learning.R.layout.video_play_timeline});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ss.android.learning.R.id.video_play_shadow, 29);
        sViewsWithIds.put(com.ss.android.learning.R.id.menu_view, 30);
        sViewsWithIds.put(com.ss.android.learning.R.id.album_title, 31);
        sViewsWithIds.put(com.ss.android.learning.R.id.sub_title, 32);
        sViewsWithIds.put(com.ss.android.learning.R.id.item_count, 33);
        sViewsWithIds.put(com.ss.android.learning.R.id.price_dot, 34);
        sViewsWithIds.put(com.ss.android.learning.R.id.price, 35);
        sViewsWithIds.put(com.ss.android.learning.R.id.vip_buy, 36);
    }

    /**
     * mapBindings walks the inflated root and fills a 37-slot array with each tagged view, each
     * id-mapped view and the included timeline binding. The private constructor then picks the
     * views out of that array.
     */
    public VideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observable slots this binding can register, local ids
     * 0 to 6. These are the same ids that updateRegistration uses and that onFieldChange switches
     * on.
     */
    private VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (com.ss.android.learning.components.replaymessageview.ReplayMessageView) bindings[30]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[32]
            , (com.ss.android.learning.databinding.VideoPlayTimelineBinding) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.Button) bindings[36]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view. It runs
        // only after every view has been read from the array.
        this.actionButton.setTag(null);
        this.controlLayout.setTag(null);
        this.videoContainer = (com.ss.android.learning.components.fixAspectRatio.FixAspectRatioLayout) bindings[0];
        this.videoContainer.setTag(null);
        this.controlsLayout = (android.widget.LinearLayout) bindings[10];
        this.controlsLayout.setTag(null);
        this.errorLayout2 = (android.widget.LinearLayout) bindings[11];
        this.errorLayout2.setTag(null);
        this.dataUsageText = (android.widget.TextView) bindings[12];
        this.dataUsageText.setTag(null);
        this.retryButton2 = (android.widget.Button) bindings[13];
        this.retryButton2.setTag(null);
        this.dataUsageLayout = (android.widget.LinearLayout) bindings[14];
        this.dataUsageLayout.setTag(null);
        this.errorTipText = (android.widget.TextView) bindings[15];
        this.errorTipText.setTag(null);
        this.playButton = (android.widget.Button) bindings[16];
        this.playButton.setTag(null);
        this.fullscreenContainer = (android.widget.LinearLayout) bindings[18];
        this.fullscreenContainer.setTag(null);
        this.pauseContainer = (android.widget.LinearLayout) bindings[19];
        this.pauseContainer.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[20];
        this.backIcon.setTag(null);
        this.shareIcon = (android.widget.ImageView) bindings[21];
        this.shareIcon.setTag(null);
        this.shareButton = (android.widget.Button) bindings[22];
        this.shareButton.setTag(null);
        this.discountText = (android.widget.TextView) bindings[25];
        this.discountText.setTag(null);
        this.shareButton2 = (android.widget.Button) bindings[26];
        this.shareButton2.setTag(null);
        this.vipLayout = (android.widget.LinearLayout) bindings[4];
        this.vipLayout.setTag(null);
        this.weixinIcon = (android.widget.ImageView) bindings[5];
        this.weixinIcon.setTag(null);
        this.momentsIcon = (android.widget.ImageView) bindings[6];
        this.momentsIcon.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.commentButton.setTag(null);
        this.errorLayout.setTag(null);
        this.overlayLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.playIcon.setTag(null);
        this.surfaceView.setTag(null);
        this.secondOverlayLayout.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        // The source ids given here come back in onPositionClick: 1 for weixinIcon, 2 for
        // momentsIcon, 3 for backIcon and 4 for shareIcon, as attached in the 0x8000 block of
        // executeBindings.
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings pass sets every view. Without
        // it, views would keep their layout defaults until some setter ran.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of the included timeline.
     */
    @Override
    public void invalidateAll() {
        // If PatchProxy reports a replacement for method id 7221 on redirectTarget, that
        // replacement runs instead and the rest of this body is skipped. Every method here that
        // starts with this pair of calls works the same way, with its own id.
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, 7221, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, 7221, new Class[0], Void.TYPE);
            return;
        }
        // Plain assignment instead of OR is enough, because every mask tested in executeBindings
        // includes 0x8000.
        synchronized(this) {
                dirtyFlags = 0x8000L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately
        // in order to rebind in the same pass.
        timeline.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any dirty bit, or while the included timeline still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, 7222, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, 7222, new Class[0], Boolean.TYPE);
        }
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (timeline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, redirectTarget, false, 7223, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, redirectTarget, false, 7223, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Routes a variable id to its typed setter. Ids not listed return false, which lets the
        // caller know this binding has no such variable. The boolean and int cases unbox the
        // argument, so a null passed for them throws a NullPointerException.
        boolean variableSet = true;
        if (122 == variableId) {
            setCourseItem((CourseItemInfoEntity) variable);
        }
        else if (185 == variableId) {
            setFullscreen((boolean) variable);
        }
        else if (139 == variableId) {
            setLoading((boolean) variable);
        }
        else if (41 == variableId) {
            setProgress((int) variable);
        }
        else if (23 == variableId) {
            setSeekListener((VideoControlListener) variable);
        }
        else if (11 == variableId) {
            setVideoInfo((PlaybackControlState) variable);
        }
        else if (46 == variableId) {
            setViewModel((PlaybackProgress) variable);
        }
        else if (121 == variableId) {
            setPlaying((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows the same order: store the value, OR its bit under the lock,
     * notify observers with the variable id, then request a rebind.
     */
    @Override
    public void setCourseItem(@Nullable com.ss.android.learning.models.course.entities.CourseItemInfoEntity CourseItem) {
        if (PatchProxy.isSupport(new Object[]{CourseItem}, this, redirectTarget, false, 7224, new Class[]{com.ss.android.learning.models.course.entities.CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CourseItem}, this, redirectTarget, false, 7224, new Class[]{com.ss.android.learning.models.course.entities.CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        // Bit 0x80 hits the masks 0x8080 (discount text), 0x9084 (overlays) and 0x91f7 in
        // executeBindings. A new course item therefore refreshes the discount and the overlay
        // visibility.
        this.courseItem = CourseItem;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(boolean Fullscreen) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Fullscreen ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 7225, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Fullscreen ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 7225, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Bit 0x100 feeds notFullscreen, which hides fullscreenContainer and pauseContainer and
        // also takes part in the vipLayout decision.
        this.fullscreen = Fullscreen;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 7226, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 7226, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // This plain flag, through bit 0x200 and mask 0x8200, drives only commentButton's
        // visibility. videoInfo.isLoading is a separate value.
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setProgress(int Progress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(Progress)}, this, redirectTarget, false, 7227, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(Progress)}, this, redirectTarget, false, 7227, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Bit 0x400 rebuilds the data usage message from this number, formatted as a file size.
        this.progress = Progress;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSeekListener(@Nullable VideoControlListener SeekListener) {
        if (PatchProxy.isSupport(new Object[]{SeekListener}, this, redirectTarget, false, 7228, new Class[]{VideoControlListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{SeekListener}, this, redirectTarget, false, 7228, new Class[]{VideoControlListener.class}, Void.TYPE);
            return;
        }
        // Bit 0x800 rebuilds the seven click wrappers and passes the listener on to the timeline
        // binding.
        this.seekListener = SeekListener;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setVideoInfo(@Nullable PlaybackControlState VideoInfo) {
        if (PatchProxy.isSupport(new Object[]{VideoInfo}, this, redirectTarget, false, 7229, new Class[]{PlaybackControlState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{VideoInfo}, this, redirectTarget, false, 7229, new Class[]{PlaybackControlState.class}, Void.TYPE);
            return;
        }
        // Bit 0x1000 is in every videoInfo mask (0x9xxx). Every observable field is re-read and
        // re-registered, because the old registrations point at the previous object's fields.
        this.videoInfo = VideoInfo;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PlaybackProgress ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public void setPlaying(boolean Playing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Playing ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 7230, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Playing ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 7230, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Bit 0x4000 reaches actionButton through mask 0xc000.
        this.playing = Playing;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included timeline too, so that both bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, redirectTarget, false, 7231, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, redirectTarget, false, 7231, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE);
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        timeline.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, redirectTarget, false, 7232, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, redirectTarget, false, 7232, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // localFieldId is the slot given to updateRegistration in executeBindings. Each handler
        // marks its bit and returns true only when fieldId is 0, the id used when the whole value
        // changes. Any other fieldId returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPlayingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onMutedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTimelineChanged((com.ss.android.learning.databinding.VideoPlayTimelineBinding) object, fieldId);
            case 4 :
                return onErrorCodeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onPlayStateChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onFullscreenChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which triggers the videoInfo.isLoading group (mask 0x9011) on the next pass.
     * The handlers below do the same for their own bits: 0x2 playing, 0x4 muted, 0x8 timeline,
     * 0x10 errorCode, 0x20 playState and 0x40 isFullscreen.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPlayingChanged(androidx.databinding.ObservableField<java.lang.Boolean> Playing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMutedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Muted, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTimelineChanged(com.ss.android.learning.databinding.VideoPlayTimelineBinding Timeline, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorCodeChanged(androidx.databinding.ObservableField<java.lang.Integer> ErrorCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPlayStateChanged(androidx.databinding.ObservableField<java.lang.Integer> PlayState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFullscreenChanged(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes only the values whose dirty masks are hit, then writes them to the views. The
     * high bits set on the local flags during the pass carry intermediate results (for example
     * "not loading" or "is playing") from one step to the next.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, 7233, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, 7233, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // The flags are taken and cleared under the lock. Any setter that runs during this pass
        // sets fresh bits, and those bits trigger the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Copies the variables into locals, so the whole pass works on one consistent set of
        // values even if a setter runs concurrently.
        CourseItemInfoEntity courseItem = this.courseItem;
        boolean fullscreen = this.fullscreen;
        boolean loading = this.loading;
        int progress = this.progress;
        VideoControlListener seekListener = this.seekListener;
        PlaybackControlState videoInfo = this.videoInfo;
        boolean playing = this.playing;

        // 0x8080 is bit 0x80 (courseItem) or 0x8000 (full rebind).
        long courseItemDirty = dirtyFlags & 0x8080L;
        DiscountInfoEntity discountInfo;
        boolean hasDiscountText;
        String discountText;
        // Each link of courseItem, content, discountInfo, discountText is checked for null. Any
        // missing link leaves discountText null and hasDiscountText false.
        if (courseItemDirty != 0L) {
            CourseInfoEntity content;
            if (courseItem != null) {
                content = courseItem.getContent();
            } else {
                content = null;
            }
            if (content != null) {
                discountInfo = content.getDiscountInfo();
            } else {
                discountInfo = null;
            }
            if (discountInfo != null) {
                discountText = discountInfo.getDiscountText();
            } else {
                discountText = null;
            }
            hasDiscountText = !TextUtils.isEmpty(discountText);
            if (courseItemDirty != 0L) {
                if (hasDiscountText) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            discountText = null;
            discountInfo = null;
            hasDiscountText = false;
        }
        boolean notFullscreen;
        // 0x8100 is the fullscreen setter bit or a full rebind.
        if ((dirtyFlags & 0x8100L) != 0L) {
            notFullscreen = !fullscreen;
        } else {
            notFullscreen = false;
        }
        String dataUsageMessage;
        if ((dirtyFlags & 0x8400L) != 0L) {
            // progress is widened to long and formatted by StringUtils.formatFileSize. The result
            // is inserted into the video_data_use_message resource string.
            String fileSize = StringUtils.formatFileSize((long) progress);
            dataUsageMessage = String.format(dataUsageText.getResources().getString(com.ss.android.learning.R.string.video_data_use_message), fileSize);
        } else {
            dataUsageMessage = null;
        }

        // click listeners bound to the seek listener
        PauseClickListener pauseListener;
        FullscreenClickListener fullscreenListener;
        VipBuyClickListener vipBuyListener;
        ShareClickListener shareListener;
        RetryClickListener retryListener;
        PlayClickListener playListener;
        ReplayClickListener replayListener;
        // The wrappers are built only when the seekListener group is dirty and a listener exists.
        // Otherwise all seven stay null.
        if ((dirtyFlags & 0x8800L) != 0L && seekListener != null) {
            // Reuses the cached instance, or creates and stores one the first time through.
            playListener = (playClickListener == null) ? (playClickListener = new PlayClickListener()) : playClickListener;
            // setValue returns this for a non-null presenter, so the local now refers to the
            // cached wrapper.
            playListener = playListener.setValue(seekListener);
            pauseListener = (pauseClickListener == null) ? (pauseClickListener = new PauseClickListener()) : pauseClickListener;
            pauseListener = pauseListener.setValue(seekListener);
            fullscreenListener = (fullscreenClickListener == null) ? (fullscreenClickListener = new FullscreenClickListener()) : fullscreenClickListener;
            fullscreenListener = fullscreenListener.setValue(seekListener);
            retryListener = (retryClickListener == null) ? (retryClickListener = new RetryClickListener()) : retryClickListener;
            retryListener = retryListener.setValue(seekListener);
            replayListener = (replayClickListener == null) ? (replayClickListener = new ReplayClickListener()) : replayClickListener;
            replayListener = replayListener.setValue(seekListener);
            vipBuyListener = (vipBuyClickListener == null) ? (vipBuyClickListener = new VipBuyClickListener()) : vipBuyClickListener;
            vipBuyListener = vipBuyListener.setValue(seekListener);
            shareListener = (shareClickListener == null) ? (shareClickListener = new ShareClickListener()) : shareClickListener;
            shareListener = shareListener.setValue(seekListener);
        } else {
            shareListener = null;
            retryListener = null;
            vipBuyListener = null;
            replayListener = null;
            playListener = null;
            fullscreenListener = null;
            pauseListener = null;
        }

        float layoutHeight = 0.0F;
        int goneVisibility = View.GONE;
        boolean notLoading;
        boolean isPlaying;
        boolean isMuted;
        Integer errorCodeValue;
        Drawable playIconDrawable;
        int loadingVisibility;
        int dataUsageVisibility;
        int playingVisibility;
        float progressBarHeight;
        boolean notVideoFullscreen;
        Boolean videoFullscreenValue;
        float paddingBottom;
        ObservableField<Integer> errorCodeField;
        ObservableField<Boolean> fullscreenField;
        boolean isVideoFullscreen;
        if ((dirtyFlags & 0x91f7L) != 0L) {
            if ((dirtyFlags & 0x9011L) != 0L) {
                ObservableField<Boolean> loadingField;
                if (videoInfo != null) {
                    loadingField = videoInfo.isLoading;
                } else {
                    loadingField = null;
                }
                // Attaches this binding as an observer of the current isLoading field in slot 0,
                // replacing any earlier field in that slot. A later change comes back through
                // onLoadingChanged as bit 0x1.
                updateRegistration(0, loadingField);
                // safeUnbox turns null into false, so a missing videoInfo or an unset field counts
                // as not loading.
                boolean isLoading = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
                if ((dirtyFlags & 0x9001L) != 0L) {
                    // Marks the loading result in 0x20000 or 0x10000 on the local flags.
                    if (isLoading) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // errorLayout2 is VISIBLE only while videoInfo.loading is true, otherwise GONE.
                if ((dirtyFlags & 0x9001L) != 0L) {
                    // errorLayout2 shows while loading. Example: isLoading true gives VISIBLE;
                    // false or null gives GONE.
                    if (isLoading) {
                        loadingVisibility = View.VISIBLE;
                    } else {
                        loadingVisibility = View.GONE;
                    }
                } else {
                    loadingVisibility = 0;
                }
                notLoading = !isLoading;
                if ((dirtyFlags & 0x9011L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                notLoading = false;
                loadingVisibility = 0;
            }
            // 0x9152 also covers fullscreen 0x100, isFullscreen 0x40 and errorCode 0x10, because
            // the playing value feeds the error layout and the vipLayout results, which depend on
            // those too.
            long playingDirty = dirtyFlags & 0x9152L;
            if (playingDirty != 0L) {
                ObservableField<Boolean> playingField;
                if (videoInfo != null) {
                    playingField = videoInfo.isPlaying;
                } else {
                    playingField = null;
                }
                // Registers isPlaying in slot 1, so its changes set bit 0x2.
                updateRegistration(1, playingField);
                isPlaying = ViewDataBinding.safeUnbox(playingField != null ? playingField.get() : null);
                if (playingDirty != 0L) {
                    if (isPlaying) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x9002L) != 0L) {
                    if (isPlaying) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // containerLayout is shown only while isPlaying is true. Mask 0x9002 limits this
                // to the isPlaying field or videoInfo changes.
                if ((dirtyFlags & 0x9002L) != 0L) {
                    if (isPlaying) {
                        playingVisibility = View.VISIBLE;
                    } else {
                        playingVisibility = View.GONE;
                    }
                } else {
                    playingVisibility = 0;
                }
            } else {
                isPlaying = false;
                playingVisibility = 0;
            }
            // 0x9084 includes courseItem 0x80, because both overlays depend on the muted flag
            // together with the course item.
            long mutedDirty = dirtyFlags & 0x9084L;
            if (mutedDirty != 0L) {
                ObservableField<Boolean> mutedField;
                if (videoInfo != null) {
                    mutedField = videoInfo.isMuted;
                } else {
                    mutedField = null;
                }
                // Registers isMuted in slot 2, so its changes set bit 0x4.
                updateRegistration(2, mutedField);
                isMuted = ViewDataBinding.safeUnbox(mutedField != null ? mutedField.get() : null);
                if (mutedDirty != 0L) {
                    if (isMuted) {
                        dirtyFlags = dirtyFlags | 0x20000000000L | 0x80000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000000L | 0x40000000000L;
                    }
                }
            } else {
                isMuted = false;
            }
            long errorCodeDirty = dirtyFlags & 0x9010L;
            if (errorCodeDirty != 0L) {
                if (videoInfo != null) {
                    errorCodeField = videoInfo.errorCode;
                } else {
                    errorCodeField = null;
                }
                updateRegistration(4, errorCodeField);
                if (errorCodeField != null) {
                    errorCodeValue = errorCodeField.get();
                } else {
                    errorCodeValue = null;
                }
                // A null field or value unboxes to 0. Example: errorCode 3 makes dataUsageLayout
                // VISIBLE; 0, 1 or 2 make it GONE.
                boolean isDataUsageError = ViewDataBinding.safeUnbox(errorCodeValue) == 3;
                if (errorCodeDirty != 0L) {
                    if (isDataUsageError) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if (isDataUsageError) {
                    dataUsageVisibility = View.VISIBLE;
                } else {
                    dataUsageVisibility = View.GONE;
                }
            } else {
                dataUsageVisibility = 0;
                errorCodeField = null;
                errorCodeValue = null;
            }
            // 0x9060 covers playState 0x20, isFullscreen 0x40, videoInfo 0x1000 and a full rebind.
            // Both fields are read together because the play icon depends on both.
            if ((dirtyFlags & 0x9060L) != 0L) {
                ObservableField<Integer> playStateField;
                if (videoInfo != null) {
                    playStateField = videoInfo.playState;
                    fullscreenField = videoInfo.isFullscreen;
                } else {
                    playStateField = null;
                    fullscreenField = null;
                }
                // playState goes in slot 5 and isFullscreen in slot 6, so a change to either sets
                // bit 0x20 or 0x40.
                updateRegistration(5, playStateField);
                updateRegistration(6, fullscreenField);
                Integer playStateValue = playStateField != null ? playStateField.get() : null;
                if (fullscreenField != null) {
                    videoFullscreenValue = fullscreenField.get();
                } else {
                    videoFullscreenValue = null;
                }
                // A null playState unboxes to 0, and a null isFullscreen to false.
                int playState = ViewDataBinding.safeUnbox(playStateValue);
                isVideoFullscreen = ViewDataBinding.safeUnbox(videoFullscreenValue);
                if ((dirtyFlags & 0x9040L) != 0L) {
                    if (isVideoFullscreen) {
                        // Sets the fullscreen-result bits on the local flags, 0x200000 and its
                        // partners when fullscreen, 0x100000 and its partners otherwise.
                        dirtyFlags = dirtyFlags | 0x200000L | 0x800000000L | 0x800000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000000L | 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x9040L) != 0L) {
                    Resources resources;
                    int paddingRes;
                    // Fullscreen picks the fullscreen bottom-padding dimension for videoContainer
                    // and the fullscreen progress-bar height for containerLayout. Otherwise the
                    // regular ones are used.
                    if (isVideoFullscreen) {
                        resources = videoContainer.getResources();
                        paddingRes = com.ss.android.learning.R.dimen.video_container_padding_bottom_fullscreen;
                    } else {
                        resources = videoContainer.getResources();
                        paddingRes = com.ss.android.learning.R.dimen.video_container_padding_bottom;
                    }
                    paddingBottom = resources.getDimension(paddingRes);
                    if (isVideoFullscreen) {
                        progressBarHeight = containerLayout.getResources()
                                .getDimension(com.ss.android.learning.R.dimen.course_item_video_fullscreen_progressbar_height);
                    } else {
                        progressBarHeight = containerLayout.getResources()
                                .getDimension(com.ss.android.learning.R.dimen.course_item_video_progressbar_height);
                    }
                    notVideoFullscreen = !isVideoFullscreen;
                    // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT. videoContainer
                    // gets -1 in fullscreen and -2 otherwise.
                    layoutHeight = isVideoFullscreen ? -1.0F : -2.0F;
                } else {
                    paddingBottom = 0.0F;
                    notVideoFullscreen = false;
                    progressBarHeight = 0.0F;
                }
                // The play icon comes from videoInfo.getPlayIcon with the fullscreen flag and the
                // unboxed playState. With no videoInfo the drawable is null.
                if (videoInfo != null) {
                    playIconDrawable = videoInfo.getPlayIcon(isVideoFullscreen, playState);
                } else {
                    playIconDrawable = null;
                }
            } else {
                notVideoFullscreen = false;
                paddingBottom = 0.0F;
                layoutHeight = 0.0F;
                fullscreenField = null;
                videoFullscreenValue = null;
                isVideoFullscreen = false;
                progressBarHeight = 0.0F;
                playIconDrawable = null;
            }
        } else {
            // Defaults for a pass in which no videoInfo-related bit is set. None of these values
            // is written to the views in that case, because every apply step below uses a mask
            // within 0x91f7.
            notVideoFullscreen = false;
            paddingBottom = 0.0F;
            layoutHeight = 0.0F;
            fullscreenField = null;
            videoFullscreenValue = null;
            errorCodeField = null;
            notLoading = false;
            isPlaying = false;
            isMuted = false;
            errorCodeValue = null;
            isVideoFullscreen = false;
            progressBarHeight = 0.0F;
            loadingVisibility = 0;
            dataUsageVisibility = 0;
            playingVisibility = 0;
            playIconDrawable = null;
        }
        boolean showSecondOverlay;
        boolean showOverlay;
        if ((dirtyFlags & 0xa0000000000L) != 0L) {
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                showSecondOverlay = CourseHelper.isItemRestricted(courseItem);
            } else {
                showSecondOverlay = false;
            }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                showOverlay = CourseHelper.isItemTrial(courseItem);
            } else {
                showOverlay = false;
            }
        } else {
            showOverlay = false;
            showSecondOverlay = false;
        }
        boolean showDiscount;
        // Runs only when the discount text is non-empty. A missing discountInfo counts as vip-free
        // flag 0.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            int vipFreeFlag;
            if (discountInfo != null) {
                vipFreeFlag = discountInfo.getVipFreeFlag();
            } else {
                vipFreeFlag = 0;
            }
            showDiscount = vipFreeFlag != 1;
        } else {
            showDiscount = false;
        }
        boolean noError;
        boolean errorCodeIsOne;
        // 0x80080000 is the not-loading bit 0x80000 or the playing bit 0x80000000. errorCode is
        // read here only if one of them is set.
        if ((dirtyFlags & 0x80080000L) != 0L) {
            if (videoInfo != null) {
                errorCodeField = videoInfo.errorCode;
            }
            updateRegistration(4, errorCodeField);
            if (errorCodeField != null) {
                errorCodeValue = errorCodeField.get();
            }
            int errorCode = ViewDataBinding.safeUnbox(errorCodeValue);
            if ((dirtyFlags & 0x80000L) != 0L) {
                // noError needs errorCode 0 and not loading. Example: loading false with errorCode
                // 0 gives noError true, which later shows the progress bar.
                noError = errorCode == 0;
            } else {
                noError = false;
            }
            long errorCodeOneDirty = dirtyFlags & 0x80000000L;
            if (errorCodeOneDirty != 0L) {
                errorCodeIsOne = errorCode == 1;
                if (errorCodeOneDirty != 0L) {
                    if (errorCodeIsOne) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                errorCodeIsOne = false;
            }
        } else {
            errorCodeIsOne = false;
            noError = false;
        }
        long loadingDirty = dirtyFlags & 0x9011L;
        if (loadingDirty != 0L) {
            if (!notLoading) {
                noError = false;
            }
            if (loadingDirty != 0L) {
                if (noError) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        } else {
            noError = false;
        }
        if ((dirtyFlags & 0x8080L) != 0L) {
            if (!hasDiscountText) {
                showDiscount = false;
            }
        } else {
            showDiscount = false;
        }
        long overlayDirty = dirtyFlags & 0x9084L;
        int secondOverlayVisibility;
        int overlayVisibility;
        if (overlayDirty != 0L) {
            // Both overlays need muted to be true. Example: muted with a restricted item shows
            // secondOverlayLayout; unmuted hides both.
            if (!isMuted) {
                showSecondOverlay = false;
            }
            if (!isMuted) {
                showOverlay = false;
            }
            if (overlayDirty != 0L) {
                if (showSecondOverlay) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x9084L) != 0L) {
                if (showOverlay) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // Converts the two results into VISIBLE or GONE for overlayLayout and
            // secondOverlayLayout.
            secondOverlayVisibility = showSecondOverlay ? View.VISIBLE : View.GONE;
            overlayVisibility = showOverlay ? View.VISIBLE : View.GONE;
        } else {
            overlayVisibility = 0;
            secondOverlayVisibility = 0;
        }
        boolean errorLayoutVisible;
        boolean showProgressBar;
        // 0x1010000000 is bit 0x1000000000 (noError false) or 0x10000000 (playing with errorCode
        // not 1). Either one needs errorCode here.
        if ((dirtyFlags & 0x1010000000L) != 0L) {
            if (videoInfo != null) {
                errorCodeField = videoInfo.errorCode;
            }
            updateRegistration(4, errorCodeField);
            // Uses the live field value when a field exists. Otherwise it falls back to the value
            // read earlier, and a null unboxes to 0.
            int errorCode = ViewDataBinding.safeUnbox(errorCodeField != null ? errorCodeField.get() : errorCodeValue);
            if ((dirtyFlags & 0x10000000L) != 0L) {
                // With errorCode not 1, the error layout is a candidate only for errorCode 3.
                errorLayoutVisible = errorCode == 3;
            } else {
                errorLayoutVisible = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                // When noError is false, the progress bar still shows for errorCode 2.
                showProgressBar = errorCode == 2;
            } else {
                showProgressBar = false;
            }
        } else {
            showProgressBar = false;
            errorLayoutVisible = false;
        }
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (errorCodeIsOne) {
                errorLayoutVisible = true;
            }
        } else {
            errorLayoutVisible = false;
        }
        long progressBarDirty = dirtyFlags & 0x9011L;
        int progressBarVisibility;
        if (progressBarDirty != 0L) {
            // Final rule for the progress bar: VISIBLE when not loading with errorCode 0, or when
            // errorCode is 2. Example: loading true with errorCode 0 gives GONE.
            if (noError) {
                showProgressBar = true;
            }
            if (progressBarDirty != 0L) {
                if (showProgressBar) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // goneVisibility is View.GONE, set at the top of the pass.
            progressBarVisibility = showProgressBar ? View.VISIBLE : goneVisibility;
        } else {
            progressBarVisibility = 0;
        }
        long errorLayoutDirty = dirtyFlags & 0x9152L;
        if (errorLayoutDirty != 0L) {
            if (!isPlaying) {
                errorLayoutVisible = false;
            }
            if (errorLayoutDirty != 0L) {
                if (errorLayoutVisible) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            errorLayoutVisible = false;
        }
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (videoInfo != null) {
                fullscreenField = videoInfo.isFullscreen;
            }
            updateRegistration(6, fullscreenField);
            if (fullscreenField != null) {
                videoFullscreenValue = fullscreenField.get();
            }
        }
        long fullscreenErrorDirty = dirtyFlags & 0x9152L;
        boolean fullscreenWithError;
        if (fullscreenErrorDirty != 0L) {
            // True only when the error layout is visible and videoInfo.isFullscreen is true. A
            // null value counts as false.
            fullscreenWithError = errorLayoutVisible ? ViewDataBinding.safeUnbox(videoFullscreenValue) : false;
            if (fullscreenErrorDirty != 0L) {
                if (fullscreenWithError) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
        } else {
            fullscreenWithError = false;
        }
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            notFullscreen = !fullscreen;
        }
        long vipLayoutDirty = dirtyFlags & 0x9152L;
        // vipLayout shows only when videoInfo is playing, errorCode is 1 or 3,
        // videoInfo.isFullscreen is true and the fullscreen variable is false. Example: with the
        // same state but fullscreen true, it stays hidden.
        boolean showVipLayout = vipLayoutDirty != 0L ? (fullscreenWithError ? notFullscreen : false) : false;

        // 0xc000 is the playing setter bit 0x4000 or a full rebind.
        if ((dirtyFlags & 0xc000L) != 0L) {
            DataBindingAdapters.setPlayingState(this.actionButton, playing);
        }
        // Writes all seven wrappers, or all nulls when seekListener is null. Taps then reach
        // VideoControlListener as follows: controlLayout calls onDiggClick, retryButton2
        // onMoreClick, playButton onCourseCardClick, both share buttons onShareClick,
        // commentButton onCommentClick, playIcon onCollectClick, surfaceView onLearnClick.
        if ((0x8800L & dirtyFlags) != 0L) {
            this.controlLayout.setOnClickListener(vipBuyListener);
            this.retryButton2.setOnClickListener(retryListener);
            this.playButton.setOnClickListener(pauseListener);
            this.shareButton.setOnClickListener(shareListener);
            this.shareButton2.setOnClickListener(shareListener);
            this.commentButton.setOnClickListener(fullscreenListener);
            // The included timeline receives the same VideoControlListener, or null.
            timeline.setProgressViewModel(seekListener);
            this.playIcon.setOnClickListener(replayListener);
            this.surfaceView.setOnClickListener(playListener);
        }
        // Applies every value from the fullscreen group together. controlLayout is hidden in
        // fullscreen, videoContainer gets height, padding and the aspect-ratio switch, and
        // containerLayout gets the progress-bar height.
        if ((dirtyFlags & 0x9040L) != 0L) {
            DataBindingAdapters.setVisibility(this.controlLayout, Boolean.valueOf(notVideoFullscreen));
            CourseItemViewModel.setLayoutHeight(this.videoContainer, layoutHeight);
            ViewBindingAdapter.setPaddingBottom(this.videoContainer, paddingBottom);
            this.videoContainer.setDisableAspectRatio(isVideoFullscreen);
            // The timeline's setPlaying receives the videoInfo fullscreen flag, not the playing
            // state.
            timeline.setPlaying(isVideoFullscreen);
            CourseItemViewModel.setLayoutHeight(this.containerLayout, progressBarHeight);
        }
        if ((dirtyFlags & 0x9001L) != 0L) {
            this.errorLayout2.setVisibility(loadingVisibility);
        }
        if ((0x8400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.dataUsageText, dataUsageMessage);
        }
        if ((0x9010L & dirtyFlags) != 0L) {
            this.dataUsageLayout.setVisibility(dataUsageVisibility);
        }
        // These values never change, so they are applied only on a full rebind, which the
        // constructor triggers once.
        if ((0x8000L & dirtyFlags) != 0L) {
            TextView view = this.errorTipText;
            TextViewBindingAdapter.setText(view,
                    view.getResources().getString(com.ss.android.learning.R.string.video_load_error_tip));
            this.backIcon.setOnClickListener(mCallback3);
            this.shareIcon.setOnClickListener(mCallback4);
            this.weixinIcon.setOnClickListener(mCallback1);
            this.momentsIcon.setOnClickListener(mCallback2);
        }
        // Both containers hide when the plain fullscreen flag is true.
        if ((0x8100L & dirtyFlags) != 0L) {
            DataBindingAdapters.setVisibility(this.fullscreenContainer, Boolean.valueOf(notFullscreen));
            DataBindingAdapters.setVisibility(this.pauseContainer, Boolean.valueOf(notFullscreen));
        }
        // Sets the discount text and hides the view unless showDiscount held.
        if ((0x8080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.discountText, discountText);
            DataBindingAdapters.setVisibility(this.discountText, Boolean.valueOf(showDiscount));
        }
        // vipLayoutDirty is 0x9152 applied to the flags, so vipLayout is refreshed whenever
        // playing, errorCode, fullscreen or isFullscreen changes.
        if (vipLayoutDirty != 0L) {
            DataBindingAdapters.setVisibility(this.vipLayout, Boolean.valueOf(showVipLayout));
        }
        if ((dirtyFlags & 0x9011L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // commentButton follows the plain loading variable, not videoInfo.isLoading.
        if ((0x8200L & dirtyFlags) != 0L) {
            DataBindingAdapters.setVisibility(this.commentButton, Boolean.valueOf(loading));
        }
        // 0x9012 covers the playing field, the errorCode field, videoInfo and a full rebind.
        if ((0x9012L & dirtyFlags) != 0L) {
            DataBindingAdapters.setVisibility(this.errorLayout, Boolean.valueOf(errorLayoutVisible));
        }
        // Both overlays are written together, because one mask decides both.
        if ((dirtyFlags & 0x9084L) != 0L) {
            this.overlayLayout.setVisibility(overlayVisibility);
            this.secondOverlayLayout.setVisibility(secondOverlayVisibility);
        }
        if ((dirtyFlags & 0x9002L) != 0L) {
            this.containerLayout.setVisibility(playingVisibility);
        }
        // The play icon changes with playState or isFullscreen, and the drawable may be null.
        if ((dirtyFlags & 0x9060L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, playIconDrawable);
        }
        // Runs the included timeline's pending bindings last, so the listener and flag passed to
        // it above take effect in this same pass.
        executeBindingsOn(timeline);
    }
    /**
     * Forwards a click to VideoControlListener.onCommentClick. setValue returns null for a null
     * presenter, so the binding never attaches an instance without one. All six classes below
     * follow the same pattern.
     */
    public static class FullscreenClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect redirectTarget;
        private VideoControlListener presenter;
        public com.ss.android.learning.databinding.VideoPlayerBindingImpl.FullscreenClickListener setValue(VideoControlListener presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, redirectTarget, false, 7237, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, redirectTarget, false, 7237, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            presenter.onCommentClick(arg0);
        }
    }
    /**
     * Forwards a click to onMoreClick. Bound to retryButton2.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect redirectTarget;
        private VideoControlListener presenter;
        public com.ss.android.learning.databinding.VideoPlayerBindingImpl.RetryClickListener setValue(VideoControlListener presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, redirectTarget, false, 7238, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, redirectTarget, false, 7238, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            presenter.onMoreClick(arg0);
        }
    }
    /**
     * Forwards a click to onCollectClick. Bound to playIcon.
     */
    public static class ReplayClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect redirectTarget;
        private VideoControlListener presenter;
        public com.ss.android.learning.databinding.VideoPlayerBindingImpl.ReplayClickListener setValue(VideoControlListener presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, redirectTarget, false, 7239, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, redirectTarget, false, 7239, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            presenter.onCollectClick(arg0);
        }
    }
    /**
     * Forwards a click to onCourseCardClick. Bound to playButton.
     */
    public static class PauseClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect redirectTarget;
        private VideoControlListener presenter;
        public com.ss.android.learning.databinding.VideoPlayerBindingImpl.PauseClickListener setValue(VideoControlListener presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, redirectTarget, false, 7236, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, redirectTarget, false, 7236, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            presenter.onCourseCardClick(arg0);
        }
    }
    /**
     * Forwards a click to onDiggClick. Bound to controlLayout.
     */
    public static class VipBuyClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect redirectTarget;
        private VideoControlListener presenter;
        public com.ss.android.learning.databinding.VideoPlayerBindingImpl.VipBuyClickListener setValue(VideoControlListener presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, redirectTarget, false, 7240, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, redirectTarget, false, 7240, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            presenter.onDiggClick(arg0);
        }
    }
    /**
     * Forwards a click to onLearnClick. Bound to surfaceView.
     */
    public static class PlayClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect redirectTarget;
        private VideoControlListener presenter;
        public com.ss.android.learning.databinding.VideoPlayerBindingImpl.PlayClickListener setValue(VideoControlListener presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, redirectTarget, false, 7235, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, redirectTarget, false, 7235, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            presenter.onLearnClick(arg0);
        }
    }
    /**
     * Forwards a click to onShareClick. Bound to both share buttons.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect redirectTarget;
        private VideoControlListener presenter;
        public com.ss.android.learning.databinding.VideoPlayerBindingImpl.ShareClickListener setValue(VideoControlListener presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, redirectTarget, false, 7241, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, redirectTarget, false, 7241, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            presenter.onShareClick(arg0);
        }
    }
    /**
     * Receives taps from the four PositionClickListener instances and picks a share type by source
     * id: 1 and 3 give WEIXIN, 2 and 4 give WEIXIN_MOMENTS. Any other id does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View target) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sourceId), target}, this, redirectTarget, false, 7234, new Class[]{int.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sourceId), target}, this, redirectTarget, false, 7234, new Class[]{int.class, View.class}, Void.TYPE);
            return;
        }
        boolean isPresenterNotNull = false;
        switch(sourceId) {
            // Reads the seekListener field directly rather than a cached wrapper. A tap that
            // arrives before a listener is set is ignored by the null check.
            case 1:
                isPresenterNotNull = (seekListener) != (null);
                if (isPresenterNotNull) {
                    seekListener.onShareTypeSelected(IAction.ShareType.WEIXIN);
                }
                break;
            case 2:
                isPresenterNotNull = (seekListener) != (null);
                if (isPresenterNotNull) {
                    seekListener.onShareTypeSelected(IAction.ShareType.WEIXIN_MOMENTS);
                }
                break;
            case 3:
                isPresenterNotNull = (seekListener) != (null);
                if (isPresenterNotNull) {
                    seekListener.onShareTypeSelected(IAction.ShareType.WEIXIN);
                }
                break;
            case 4:
                isPresenterNotNull = (seekListener) != (null);
                if (isPresenterNotNull) {
                    seekListener.onShareTypeSelected(IAction.ShareType.WEIXIN_MOMENTS);
                }
                break;
        }
    }
}
