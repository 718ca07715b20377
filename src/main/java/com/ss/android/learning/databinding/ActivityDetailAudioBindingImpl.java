/*
 * Binds the audio detail screen's views to seven variables and to the observable fields of an
 * AudioPlayerViewModel, and writes a value into a view only when its input changed. Setters and
 * field-change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and clears them under the lock, derives texts, drawables and visibilities from
 * the model, and applies each result only where its bit mask matched. Three included layouts keep
 * their own bindings; this class invalidates them, gives them the lifecycle owner and runs them
 * after its own pass, and it also runs a view stub's binding once that binding exists. The nested
 * listener classes forward clicks from many views to a single AudioControlClickListener. Each
 * overridden method and each onClick first lets PatchProxy take the call, and in that case its own
 * body is skipped.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.imagepipeline.request.Postprocessor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.textview.AudioOperateView;

/**
 * Subclass of ActivityDetailAudioBinding that fills the view references passed to its constructor
 * and keeps the remaining bound views as private finals. All dirty-bit state is guarded by
 * synchronizing on this instance.
 */
public class ActivityDetailAudioBindingImpl extends ActivityDetailAudioBinding  {

    /**
     * Static hook that every PatchProxy.isSupport call in this class reads, each call with its own
     * fixed number per method. Each nested listener class has a separate hook of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tells mapBindings which included layout binding to create inside which parent view, and
     * which slot of the 56-entry bindings array receives it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions. mapBindings puts each one at the index given
     * here, 42 through 55, so the constructor can hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 56 to match the count passed to mapBindings. Slots below 42 hold tagged views and
        // the three includes, and slots 42 to 55 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // The audio_detail_reply_header include inside the view at index 38 lands in slot 40,
        // which the constructor reads as replyHeader.
        sIncludes.setIncludes(38, 
            new String[] {"audio_detail_reply_header"},
            new int[] {40},
            new int[] {R.layout.audio_detail_reply_header});
        // The container_comment_list include inside index 37 goes to slot 41, which is passed to
        // the superclass as the ContainerCommentListBinding.
        sIncludes.setIncludes(37, 
            new String[] {"container_comment_list"},
            new int[] {41},
            new int[] {R.layout.container_comment_list});
        // The audio_play_timeline include inside index 25 goes to slot 39, which is passed on as
        // the AudioPlayTimelineBinding that the rest of the class calls timeline.
        sIncludes.setIncludes(25, 
            new String[] {"audio_play_timeline"},
            new int[] {39},
            new int[] {R.layout.audio_play_timeline});
        // Every entry maps a layout id to the bindings slot where mapBindings stores that view, so
        // each index here must stay below the 56 slots allocated above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 42);
        sViewsWithIds.put(R.id.nav, 43);
        sViewsWithIds.put(R.id.image_view, 44);
        sViewsWithIds.put(R.id.layout_play_controls, 45);
        sViewsWithIds.put(R.id.divider, 46);
        sViewsWithIds.put(R.id.operate, 47);
        sViewsWithIds.put(R.id.shadow, 48);
        sViewsWithIds.put(R.id.list, 49);
        sViewsWithIds.put(R.id.ui_scroll_view, 50);
        sViewsWithIds.put(R.id.audio_recommend_header, 51);
        sViewsWithIds.put(R.id.recommend_header_base_line, 52);
        sViewsWithIds.put(R.id.recommend_list, 53);
        sViewsWithIds.put(R.id.comment_header_base_line, 54);
        sViewsWithIds.put(R.id.course_bottom_guide, 55);
    }
    /**
     * Shows audioModel.speedText. It is written only when the 0x108800 mask matches, so a speed
     * text change alone rewrites just this label.
     */
    @NonNull
    private final android.widget.TextView speedLabel;
    /**
     * Clicks toggle playback. The view is visible only when loop mode is not 1, the opposite of
     * barPlayButton and playButton.
     */
    @NonNull
    private final android.widget.FrameLayout playControls;
    /**
     * Receives setPauseAnimation with the negation of isLoopMode each time the loop mode is
     * recomputed, as does loopModeAnimation.
     */
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView loopAnimation;
    /**
     * A second target for the next action besides nextButton; both share one NextClickListener
     * holder.
     */
    @NonNull
    private final android.widget.ImageView nextIcon;
    @NonNull
    private final android.widget.ImageView forwardIcon;
    /**
     * The course, article and share operate views each get their own listener. shareOperate also
     * hides when the item is purchased.
     */
    @NonNull
    private final com.ss.android.learning.components.textview.AudioOperateView courseOperate;
    @NonNull
    private final com.ss.android.learning.components.textview.AudioOperateView articleOperate;
    @NonNull
    private final com.ss.android.learning.components.textview.AudioOperateView shareOperate;
    /**
     * smallCover and audioCover show the same smallCoverUrl and share the content type one
     * visibility.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView smallCover;
    @NonNull
    private final androidx.cardview.widget.CardView coverCard;
    /**
     * verticalCover and contentCover both show verticalCoverUrl and are visible only when the
     * content type is not 1, together with coverCard and contentCard.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView verticalCover;
    @NonNull
    private final android.widget.ImageView lastIcon;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView loopModeAnimation;
    @NonNull
    private final android.widget.LinearLayout headerPanel;
    /**
     * Child binding from slot 40, registered as contained. It receives audioPlayer as its reply
     * handler and the playProgress variable as its reply count, and it is invalidated, given the
     * lifecycle owner and executed together with this binding.
     */
    @Nullable
    private final com.ss.android.learning.databinding.AudioDetailReplyHeaderBinding replyHeader;
    @NonNull
    private final androidx.cardview.widget.CardView contentCard;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView contentCover;
    /**
     * countDownLayout and speedLayout are the click targets for the timer and speed actions; their
     * labels timerLabel and speedLabel only show text.
     */
    @NonNull
    private final android.widget.LinearLayout countDownLayout;
    @NonNull
    private final android.widget.TextView timerLabel;
    @NonNull
    private final android.widget.LinearLayout speedLayout;
    /**
     * Listener holders are created on first use in executeBindings and reused on later passes by
     * retargeting them with setValue. One holder serves every view bound to the same action.
     */
    private PickUpClickListener mPickUpHolder;
    private LastClickListener mLastHolder;
    private BackClickListener mBackHolder;
    private CountDownClickListener mCountDownHolder;
    private GoCourseClickListener mGoCourseHolder;
    private FavoriteClickListener mFavoriteHolder;
    private NextClickListener mNextHolder;
    private PlayToggleClickListener mPlayToggleHolder;
    private SwitchSpeedClickListener mSwitchSpeedHolder;
    private ForwardClickListener mForwardHolder;
    private GoArticleClickListener mGoArticleHolder;
    private ShareClickListener mShareHolder;
    private DownloadClickListener mDownloadHolder;
    // Bits 0x1..0x1000 mark observed fields, 0x2000..0x80000 the variables, 0x100000 a full rebind.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root once and returns the 56-slot array, which the
     * private constructor then casts into typed fields.
     */
    public ActivityDetailAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to the superclass is the number of observable slots, which matches the
     * localFieldId values 0 to 12 handled in onFieldChange.
     */
    private ActivityDetailAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[51]
            , (com.ss.android.learning.components.refreshLayout.RefreshLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[54]
            , (com.ss.android.learning.databinding.ContainerCommentListBinding) bindings[41]
            , (android.widget.RelativeLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[55])
            , (android.view.View) bindings[46]
            , (com.ss.android.learning.components.textview.AudioOperateView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (com.ss.android.learning.components.textview.AudioOperateView) bindings[20]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.FrameLayout) bindings[48]
            , (com.ss.android.learning.databinding.AudioPlayTimelineBinding) bindings[39]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ss.android.learning.components.scrollview.StickyScrollView) bindings[50]
            );
        // Clearing each view's tag drops the marker that mapBindings used to find it, now that the
        // view is held in a field.
        this.audioCover.setTag(null);
        this.refreshLayout.setTag(null);
        this.topContainer.setTag(null);
        this.pickUpButton.setTag(null);
        this.nextButton.setTag(null);
        this.playButtonContainer.setTag(null);
        this.barPlayButton.setTag(null);
        this.lastButton.setTag(null);
        this.backButton.setTag(null);
        this.playButton.setTag(null);
        this.rootLayout.setTag(null);
        // The stub is not inflated at this point. Linking it to this binding lets executeBindings
        // reach its binding once getBinding stops returning null.
        this.courseBottomGuide.setContainingBinding(this);
        this.downloadOperate.setTag(null);
        this.playModeTwoIcon.setTag(null);
        this.playModeOneIcon.setTag(null);
        this.favoriteOperate.setTag(null);
        this.titleText.setTag(null);
        // Unlike the views around it, stickyHeader keeps a tag, the string sticky, instead of
        // having it cleared.
        this.stickyHeader.setTag("sticky");
        this.speedLabel = (android.widget.TextView) bindings[10];
        this.speedLabel.setTag(null);
        this.playControls = (android.widget.FrameLayout) bindings[14];
        this.playControls.setTag(null);
        this.loopAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[15];
        this.loopAnimation.setTag(null);
        this.nextIcon = (android.widget.ImageView) bindings[16];
        this.nextIcon.setTag(null);
        this.forwardIcon = (android.widget.ImageView) bindings[17];
        this.forwardIcon.setTag(null);
        this.courseOperate = (com.ss.android.learning.components.textview.AudioOperateView) bindings[18];
        this.courseOperate.setTag(null);
        this.articleOperate = (com.ss.android.learning.components.textview.AudioOperateView) bindings[19];
        this.articleOperate.setTag(null);
        this.shareOperate = (com.ss.android.learning.components.textview.AudioOperateView) bindings[24];
        this.shareOperate.setTag(null);
        this.smallCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[28];
        this.smallCover.setTag(null);
        this.coverCard = (androidx.cardview.widget.CardView) bindings[29];
        this.coverCard.setTag(null);
        this.verticalCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[30];
        this.verticalCover.setTag(null);
        this.lastIcon = (android.widget.ImageView) bindings[31];
        this.lastIcon.setTag(null);
        this.loopModeAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[34];
        this.loopModeAnimation.setTag(null);
        this.headerPanel = (android.widget.LinearLayout) bindings[37];
        this.headerPanel.setTag(null);
        this.replyHeader = (com.ss.android.learning.databinding.AudioDetailReplyHeaderBinding) bindings[40];
        // Registers the reply header include as a child binding of this one.
        setContainedBinding(this.replyHeader);
        this.contentCard = (androidx.cardview.widget.CardView) bindings[4];
        this.contentCard.setTag(null);
        this.contentCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.contentCover.setTag(null);
        this.countDownLayout = (android.widget.LinearLayout) bindings[7];
        this.countDownLayout.setTag(null);
        this.timerLabel = (android.widget.TextView) bindings[8];
        this.timerLabel.setTag(null);
        this.speedLayout = (android.widget.LinearLayout) bindings[9];
        this.speedLayout.setTag(null);
        this.pickUpIcon.setTag(null);
        this.timelineContainer.setTag(null);
        this.contentLayout.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Forces the first full pass: invalidateAll replaces the initial -1 flag word with the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports support, the call goes to accessDispatch and nothing below runs.
        // The same guard opens every overridden method in this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5374, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5374, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x100000 is part of every mask
                // that executeBindings tests against the raw flags, so this one bit refreshes
                // every view.
                mDirtyFlags = 0x100000L;
        }
        // Child bindings keep their own dirty flags, so each one is invalidated separately before
        // the rebind is requested.
        timeline.invalidateAll();
        replyHeader.invalidateAll();
        commentList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5375, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5375, new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit. The children are
            // checked only when this binding's own flags are clear, and the stub binding is not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timeline.hasPendingBindings()) {
            return true;
        }
        if (replyHeader.hasPendingBindings()) {
            return true;
        }
        if (commentList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5376, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5376, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Ids are matched against the same values the setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false. For ids 16, 178 and 170 the Object is
        // unboxed to a primitive, so a null there throws NullPointerException and a wrongly boxed
        // type throws ClassCastException.
        boolean variableSet = true;
        if (16 == variableId) {
            setPlayProgress((int) variable);
        }
        else if (178 == variableId) {
            setPlaying((boolean) variable);
        }
        else if (70 == variableId) {
            setAudioModel((com.ss.android.learning.containers.audio.models.AudioPlayerViewModel) variable);
        }
        else if (23 == variableId) {
            setAudioPlayer((com.ss.android.learning.containers.audio.listeners.AudioControlClickListener) variable);
        }
        else if (200 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else if (12 == variableId) {
            setAudioInfo((com.ss.android.learning.containers.audio.listeners.AudioSeekBarListener) variable);
        }
        else if (170 == variableId) {
            setPlaybackRate((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the value, OR its bit into mDirtyFlags under the
     * lock, tell observers of this binding with the variable's id, then request a rebind. Bit
     * 0x2000 reaches only the reply header's reply count.
     */
    @Override
    public void setPlayProgress(int PlayProgress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(PlayProgress)}, this, changeQuickRedirect, false, 5377, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(PlayProgress)}, this, changeQuickRedirect, false, 5377, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mPlayProgress = PlayProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 drives only the bottom margin of refreshLayout: true gives the
     * course_item_bottom_guide_height dimension and false gives 0. It is separate from
     * audioModel.playing, which picks the play icons.
     */
    @Override
    public void setPlaying(boolean Playing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Playing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5378, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Playing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5378, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 is in every model-derived mask, so a new model re-reads and re-registers all of
     * its observable fields and is handed to the timeline include. With a null model, each field
     * reads as null and unboxes to false or 0.
     */
    @Override
    public void setAudioModel(@Nullable com.ss.android.learning.containers.audio.models.AudioPlayerViewModel AudioModel) {
        if (PatchProxy.isSupport(new Object[]{AudioModel}, this, changeQuickRedirect, false, 5379, new Class[]{com.ss.android.learning.containers.audio.models.AudioPlayerViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{AudioModel}, this, changeQuickRedirect, false, 5379, new Class[]{com.ss.android.learning.containers.audio.models.AudioPlayerViewModel.class}, Void.TYPE);
            return;
        }
        this.mAudioModel = AudioModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 rebuilds all thirteen click listeners and the reply handler. A null player
     * leaves every listener local null, so the views in that block lose their listeners.
     */
    @Override
    public void setAudioPlayer(@Nullable com.ss.android.learning.containers.audio.listeners.AudioControlClickListener AudioPlayer) {
        if (PatchProxy.isSupport(new Object[]{AudioPlayer}, this, changeQuickRedirect, false, 5380, new Class[]{com.ss.android.learning.containers.audio.listeners.AudioControlClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{AudioPlayer}, this, changeQuickRedirect, false, 5380, new Class[]{com.ss.android.learning.containers.audio.listeners.AudioControlClickListener.class}, Void.TYPE);
            return;
        }
        this.mAudioPlayer = AudioPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x20000. The value, with null read as 0, is passed as the background colour argument for
     * both topContainer and contentLayout.
     */
    @Override
    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        if (PatchProxy.isSupport(new Object[]{SelectedIndex}, this, changeQuickRedirect, false, 5381, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{SelectedIndex}, this, changeQuickRedirect, false, 5381, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    /**
     * Bit 0x40000. The listener is passed to the timeline include as its timeline handler.
     */
    @Override
    public void setAudioInfo(@Nullable com.ss.android.learning.containers.audio.listeners.AudioSeekBarListener AudioInfo) {
        if (PatchProxy.isSupport(new Object[]{AudioInfo}, this, changeQuickRedirect, false, 5382, new Class[]{com.ss.android.learning.containers.audio.listeners.AudioSeekBarListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{AudioInfo}, this, changeQuickRedirect, false, 5382, new Class[]{com.ss.android.learning.containers.audio.listeners.AudioSeekBarListener.class}, Void.TYPE);
            return;
        }
        this.mAudioInfo = AudioInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x80000. The float is passed unchanged as the top padding of topContainer.
     */
    @Override
    public void setPlaybackRate(float PlaybackRate) {
        if (PatchProxy.isSupport(new Object[]{new Float(PlaybackRate)}, this, changeQuickRedirect, false, 5383, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(PlaybackRate)}, this, changeQuickRedirect, false, 5383, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        this.mPlaybackRate = PlaybackRate;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the three includes so they observe with the same lifecycle as this
     * binding. The stub binding is not given the owner here.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 5384, new Class[]{LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 5384, new Class[]{LifecycleOwner.class}, Void.TYPE);
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        timeline.setLifecycleOwner(lifecycleOwner);
        replyHeader.setLifecycleOwner(lifecycleOwner);
        commentList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observable registered through updateRegistration reports a
     * change, and localFieldId is the slot it was registered in. Each handler sets the bit 1
     * shifted left by that slot and returns true only when fieldId is 0, which means the whole
     * object changed. Returning true is what makes the base class schedule a rebind, and unknown
     * slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5385, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5385, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (localFieldId) {
            case 0 :
                return onLikedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPlayModeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLoopModeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onTimerTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTimelineChanged((com.ss.android.learning.databinding.AudioPlayTimelineBinding) object, fieldId);
            case 6 :
                return onVerticalCoverChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onSmallCoverChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onPurchasedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onPlayingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onCommentListChanged((com.ss.android.learning.databinding.ContainerCommentListBinding) object, fieldId);
            case 11 :
                return onSpeedTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onContentTypeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1: audioModel.liked, which chooses the favourite drawable.
     */
    private boolean onLikedChanged(androidx.databinding.ObservableField<java.lang.Boolean> AudioModelLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: audioModel.playMode, which sets the visibility of the two play mode icons.
     */
    private boolean onPlayModeChanged(androidx.databinding.ObservableField<java.lang.Integer> AudioModelPlayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: audioModel.title, which is written to titleText.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> AudioModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: audioModel.loopMode, which switches between the loop and non-loop control
     * sets.
     */
    private boolean onLoopModeChanged(androidx.databinding.ObservableField<java.lang.Integer> AudioModelLoopMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: audioModel.timerText, which is written to timerLabel.
     */
    private boolean onTimerTextChanged(androidx.databinding.ObservableField<java.lang.String> AudioModelTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the timeline include binding itself.
     */
    private boolean onTimelineChanged(com.ss.android.learning.databinding.AudioPlayTimelineBinding Timeline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: audioModel.verticalCoverUrl, which is loaded into verticalCover and
     * contentCover.
     */
    private boolean onVerticalCoverChanged(androidx.databinding.ObservableField<java.lang.String> AudioModelVerticalCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: audioModel.smallCoverUrl, which is loaded into audioCover and smallCover.
     */
    private boolean onSmallCoverChanged(androidx.databinding.ObservableField<java.lang.String> AudioModelSmallCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: audioModel.purchased, which hides shareOperate when true.
     */
    private boolean onPurchasedChanged(androidx.databinding.ObservableField<java.lang.Boolean> AudioModelPurchased, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: audioModel.playing, which picks the play drawables while in loop mode.
     */
    private boolean onPlayingChanged(androidx.databinding.ObservableField<java.lang.Boolean> MModelPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: the comment list include binding itself.
     */
    private boolean onCommentListChanged(com.ss.android.learning.databinding.ContainerCommentListBinding CommentList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: audioModel.speedText, which is written to speedLabel.
     */
    private boolean onSpeedTextChanged(androidx.databinding.ObservableField<java.lang.String> AudioModelSpeedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: audioModel.contentType, which switches between the small cover and card
     * cover groups.
     */
    private boolean onContentTypeChanged(androidx.databinding.ObservableField<java.lang.Integer> AudioModelContentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5386, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5386, new Class[0], Void.TYPE);
            return;
        }
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so every block below works from the same values during
        // this pass.
        int playProgress = mPlayProgress;
        boolean playing = mPlaying;
        com.ss.android.learning.containers.audio.models.AudioPlayerViewModel audioModel = mAudioModel;
        com.ss.android.learning.containers.audio.listeners.AudioControlClickListener audioPlayer = mAudioPlayer;
        java.lang.Integer selectedIndex = mSelectedIndex;
        com.ss.android.learning.containers.audio.listeners.AudioSeekBarListener audioInfo = mAudioInfo;
        float playbackRate = mPlaybackRate;
        // Mask 0x104000 is the playing variable plus full rebind. Example: setPlaying(true) sets
        // 0x4000, so the bottom guide height dimension is read here and later applied as
        // refreshLayout's bottom margin; false gives 0.
        long playingDirtyFlags = dirtyFlags & 0x104000L;
        float bottomGuideHeight;
        if (playingDirtyFlags != 0) {
            if (playingDirtyFlags != 0) {
                if (playing) {
                        dirtyFlags |= 0x40000000000L;
                } else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            bottomGuideHeight = playing ? this.refreshLayout.getResources().getDimension(R.dimen.course_item_bottom_guide_height) : 0.0F;
        } else {
            bottomGuideHeight = 0.0F;
        }
        boolean isLoopMode;
        java.lang.String timerText;
        int shareVisibility;
        java.lang.String speedText;
        java.lang.String title;
        java.lang.String smallCoverUrl;
        int coverCardVisibility;
        int audioCoverVisibility;
        Drawable likeDrawable;
        int playModeTwoVisibility;
        int playModeOneVisibility;
        int nonLoopVisibility;
        int loopVisibility;
        java.lang.String verticalCoverUrl;
        // 0x109bdf combines full rebind, the model variable and every model field bit used below.
        // When none of them is set, the else branch supplies defaults that are never applied,
        // because each apply block further down tests a narrower mask built from the same bits.
        if ((dirtyFlags & 0x109bdfL) != 0) {
            long likedDirtyFlags = dirtyFlags & 0x108001L;
            // 0x108001 matches a full rebind, a new model or a change of the liked field.
            if (likedDirtyFlags != 0) {
                ObservableField<Boolean> audioModelLiked = null;
                if (audioModel != null) {
                    audioModelLiked = audioModel.liked;
                }
                // Points slot 0 at the current model's liked field, which drops the listener on a
                // field from any earlier model. With a null model, the slot is cleared.
                updateRegistration(0, audioModelLiked);
                // safeUnbox turns a missing model or a null value into false, so the plain
                // audio_like drawable is chosen.
                boolean liked = ViewDataBinding.safeUnbox(audioModelLiked != null ? audioModelLiked.get() : null);
                if (likedDirtyFlags != 0) {
                    if (liked) {
                            dirtyFlags |= 0x100000000L;
                    } else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                likeDrawable = liked ? getDrawableFromResource(this.favoriteOperate, R.drawable.audio_like_press) : getDrawableFromResource(this.favoriteOperate, R.drawable.audio_like);
            } else {
                likeDrawable = null;
            }
            long playModeDirtyFlags = dirtyFlags & 0x108002L;
            if (playModeDirtyFlags != 0) {
                ObservableField<Integer> audioModelPlayMode = null;
                if (audioModel != null) {
                    audioModelPlayMode = audioModel.playMode;
                }
                updateRegistration(1, audioModelPlayMode);
                // A null play mode unboxes to 0. Both isPlayModeOne and isPlayModeTwo are then
                // false, and both icons become GONE.
                int playMode = ViewDataBinding.safeUnbox(audioModelPlayMode != null ? audioModelPlayMode.get() : null);
                // Example: playMode 1 makes isPlayModeOne true, so playModeOneIcon is VISIBLE and
                // playModeTwoIcon is GONE. Any value other than 1 or 2 hides both icons.
                boolean isPlayModeOne = playMode == 1;
                boolean isPlayModeTwo = playMode == 2;
                if (playModeDirtyFlags != 0) {
                    if (isPlayModeOne) {
                            dirtyFlags |= 0x10000000000L;
                    } else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x108002L) != 0) {
                    if (isPlayModeTwo) {
                            dirtyFlags |= 0x40000000L;
                    } else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                playModeOneVisibility = isPlayModeOne ? View.VISIBLE : View.GONE;
                playModeTwoVisibility = isPlayModeTwo ? View.VISIBLE : View.GONE;
            } else {
                // These zero defaults are never applied, because the visibility block below uses
                // the same 0x108002 mask.
                playModeTwoVisibility = 0;
                playModeOneVisibility = 0;
            }
            if ((dirtyFlags & 0x108004L) != 0) {
                ObservableField<String> audioModelTitle = null;
                if (audioModel != null) {
                    audioModelTitle = audioModel.title;
                }
                updateRegistration(2, audioModelTitle);
                // A missing model or field yields a null title, which is passed straight to the
                // text adapter.
                title = audioModelTitle != null ? audioModelTitle.get() : null;
            } else {
                title = null;
            }
            // The 0x200 bit of audioModel.playing is in this mask, so a change of playing state
            // re-enters the loop-mode branch. The play drawables chosen further down depend on
            // both values.
            if ((dirtyFlags & 0x108208L) != 0) {
                ObservableField<Integer> audioModelLoopMode = null;
                if (audioModel != null) {
                    audioModelLoopMode = audioModel.loopMode;
                }
                updateRegistration(3, audioModelLoopMode);
                // Only the value 1 counts as loop mode. A null value unboxes to 0 and reads as not
                // loop mode.
                isLoopMode = ViewDataBinding.safeUnbox(audioModelLoopMode != null ? audioModelLoopMode.get() : null) == 1;
                if ((dirtyFlags & 0x108008L) != 0) {
                    if (isLoopMode) {
                            dirtyFlags |= 0x400000L | 0x4000000L;
                    } else {
                            dirtyFlags |= 0x200000L | 0x2000000L;
                    }
                }
                // Setting 0x1000000 and 0x400000000 only in loop mode is what later opens the
                // drawable block. Outside loop mode that block stays shut.
                if ((dirtyFlags & 0x108208L) != 0) {
                    if (isLoopMode) {
                            dirtyFlags |= 0x1000000L | 0x400000000L;
                    } else {
                            dirtyFlags |= 0x800000L | 0x200000000L;
                    }
                }
                // Visibilities are recomputed only when the loop mode itself, the model or a full
                // rebind changed, not for a playing change alone. Example: loopMode 1 shows
                // barPlayButton and playButton and hides playButtonContainer and playControls; any
                // other value does the reverse.
                if ((dirtyFlags & 0x108008L) != 0) {
                    loopVisibility = isLoopMode ? View.VISIBLE : View.GONE;
                    nonLoopVisibility = isLoopMode ? View.GONE : View.VISIBLE;
                } else {
                    loopVisibility = 0;
                    nonLoopVisibility = 0;
                }
            } else {
                isLoopMode = false;
                loopVisibility = 0;
                nonLoopVisibility = 0;
            }
            if ((dirtyFlags & 0x108010L) != 0) {
                ObservableField<String> audioModelTimerText = null;
                if (audioModel != null) {
                    audioModelTimerText = audioModel.timerText;
                }
                // Slot 4 follows the current model's timerText field. A null model or value leaves
                // timerLabel empty.
                updateRegistration(4, audioModelTimerText);
                timerText = audioModelTimerText != null ? audioModelTimerText.get() : null;
            } else {
                timerText = null;
            }
            if ((dirtyFlags & 0x108040L) != 0) {
                ObservableField<String> audioModelVerticalCoverUrl = null;
                if (audioModel != null) {
                    audioModelVerticalCoverUrl = audioModel.verticalCoverUrl;
                }
                // Slot 6 follows verticalCoverUrl. The resulting string, null included, goes to
                // two image views further down.
                updateRegistration(6, audioModelVerticalCoverUrl);
                verticalCoverUrl = audioModelVerticalCoverUrl != null ? audioModelVerticalCoverUrl.get() : null;
            } else {
                verticalCoverUrl = null;
            }
            if ((dirtyFlags & 0x108080L) != 0) {
                ObservableField<String> audioModelSmallCoverUrl = null;
                if (audioModel != null) {
                    audioModelSmallCoverUrl = audioModel.smallCoverUrl;
                }
                // Slot 7 follows smallCoverUrl, which feeds both audioCover and smallCover.
                updateRegistration(7, audioModelSmallCoverUrl);
                smallCoverUrl = audioModelSmallCoverUrl != null ? audioModelSmallCoverUrl.get() : null;
            } else {
                smallCoverUrl = null;
            }
            long purchasedDirtyFlags = dirtyFlags & 0x108100L;
            if (purchasedDirtyFlags != 0) {
                ObservableField<Boolean> audioModelPurchased = null;
                if (audioModel != null) {
                    audioModelPurchased = audioModel.purchased;
                }
                updateRegistration(8, audioModelPurchased);
                // Example: purchased true gives 8, which is View.GONE, and hides shareOperate.
                // False or a null value gives 0, which is View.VISIBLE.
                boolean purchased = ViewDataBinding.safeUnbox(audioModelPurchased != null ? audioModelPurchased.get() : null);
                if (purchasedDirtyFlags != 0) {
                    if (purchased) {
                            dirtyFlags |= 0x400000000000L;
                    } else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                shareVisibility = purchased ? 8 : 0;
            } else {
                shareVisibility = 0;
            }
            if ((dirtyFlags & 0x108800L) != 0) {
                ObservableField<String> audioModelSpeedText = null;
                if (audioModel != null) {
                    audioModelSpeedText = audioModel.speedText;
                }
                // Slot 11 follows speedText. Its value goes only to speedLabel.
                updateRegistration(11, audioModelSpeedText);
                speedText = audioModelSpeedText != null ? audioModelSpeedText.get() : null;
            } else {
                speedText = null;
            }
            long contentTypeDirtyFlags = dirtyFlags & 0x109000L;
            if (contentTypeDirtyFlags != 0) {
                ObservableField<Integer> audioModelContentType = null;
                if (audioModel != null) {
                    audioModelContentType = audioModel.contentType;
                }
                // Slot 12 follows contentType. A null type unboxes to 0 and so counts as not type
                // 1.
                updateRegistration(12, audioModelContentType);
                boolean isContentTypeOne = ViewDataBinding.safeUnbox(audioModelContentType != null ? audioModelContentType.get() : null) == 1;
                if (contentTypeDirtyFlags != 0) {
                    if (isContentTypeOne) {
                            dirtyFlags |= 0x10000000L | 0x4000000000L;
                    } else {
                            dirtyFlags |= 0x8000000L | 0x2000000000L;
                    }
                }
                // Type 1 gives audioCover and smallCover VISIBLE and the four card and vertical
                // cover views GONE. Any other type swaps these.
                coverCardVisibility = isContentTypeOne ? View.GONE : View.VISIBLE;
                audioCoverVisibility = isContentTypeOne ? View.VISIBLE : View.GONE;
            } else {
                audioCoverVisibility = 0;
                coverCardVisibility = 0;
            }
        } else {
            smallCoverUrl = null;
            likeDrawable = null;
            timerText = null;
            speedText = null;
            title = null;
            verticalCoverUrl = null;
            audioCoverVisibility = 0;
            nonLoopVisibility = 0;
            playModeTwoVisibility = 0;
            coverCardVisibility = 0;
            playModeOneVisibility = 0;
            loopVisibility = 0;
            isLoopMode = false;
            shareVisibility = 0;
        }
        PickUpClickListener audioPlayerOnPickUp = null;
        LastClickListener audioPlayerOnLast = null;
        ShareClickListener audioPlayerOnShare = null;
        BackClickListener audioPlayerOnBack = null;
        CountDownClickListener audioPlayerOnCountDown = null;
        GoCourseClickListener audioPlayerOnGoCourse = null;
        FavoriteClickListener audioPlayerOnFavorite = null;
        NextClickListener audioPlayerOnNext = null;
        PlayToggleClickListener audioPlayerOnPlayToggle = null;
        SwitchSpeedClickListener audioPlayerOnSwitchSpeed = null;
        ForwardClickListener audioPlayerOnForward = null;
        GoArticleClickListener audioPlayerOnGoArticle = null;
        DownloadClickListener audioPlayerOnDownload = null;
        // Listeners change only with the audioPlayer variable or a full rebind. With a null
        // player, the locals stay null and the apply block below removes each view's listener.
        if ((dirtyFlags & 0x110000L) != 0) {

                if (audioPlayer != null) {
                    // Each holder is created once and then retargeted. For a non-null player,
                    // setValue returns the holder itself, so the same listener object stays on its
                    // views across passes.
                    audioPlayerOnPickUp = (((mPickUpHolder == null) ? (mPickUpHolder = new PickUpClickListener()) : mPickUpHolder).setValue(audioPlayer));
                    audioPlayerOnLast = (((mLastHolder == null) ? (mLastHolder = new LastClickListener()) : mLastHolder).setValue(audioPlayer));
                    audioPlayerOnShare = (((mShareHolder == null) ? (mShareHolder = new ShareClickListener()) : mShareHolder).setValue(audioPlayer));
                    audioPlayerOnBack = (((mBackHolder == null) ? (mBackHolder = new BackClickListener()) : mBackHolder).setValue(audioPlayer));
                    audioPlayerOnCountDown = (((mCountDownHolder == null) ? (mCountDownHolder = new CountDownClickListener()) : mCountDownHolder).setValue(audioPlayer));
                    audioPlayerOnGoCourse = (((mGoCourseHolder == null) ? (mGoCourseHolder = new GoCourseClickListener()) : mGoCourseHolder).setValue(audioPlayer));
                    audioPlayerOnFavorite = (((mFavoriteHolder == null) ? (mFavoriteHolder = new FavoriteClickListener()) : mFavoriteHolder).setValue(audioPlayer));
                    audioPlayerOnNext = (((mNextHolder == null) ? (mNextHolder = new NextClickListener()) : mNextHolder).setValue(audioPlayer));
                    audioPlayerOnPlayToggle = (((mPlayToggleHolder == null) ? (mPlayToggleHolder = new PlayToggleClickListener()) : mPlayToggleHolder).setValue(audioPlayer));
                    audioPlayerOnSwitchSpeed = (((mSwitchSpeedHolder == null) ? (mSwitchSpeedHolder = new SwitchSpeedClickListener()) : mSwitchSpeedHolder).setValue(audioPlayer));
                    audioPlayerOnForward = (((mForwardHolder == null) ? (mForwardHolder = new ForwardClickListener()) : mForwardHolder).setValue(audioPlayer));
                    audioPlayerOnGoArticle = (((mGoArticleHolder == null) ? (mGoArticleHolder = new GoArticleClickListener()) : mGoArticleHolder).setValue(audioPlayer));
                    audioPlayerOnDownload = (((mDownloadHolder == null) ? (mDownloadHolder = new DownloadClickListener()) : mDownloadHolder).setValue(audioPlayer));
                }
        }
        int selectedIndexValue;
        // A null selectedIndex unboxes to 0 before it is used as the background argument.
        if ((dirtyFlags & 0x120000L) != 0) {
            selectedIndexValue = ViewDataBinding.safeUnbox(selectedIndex);
        } else {
            selectedIndexValue = 0;
        }
        Drawable playDrawable;
        Drawable barPlayDrawable;
        // Entered only when the loop-mode branch set 0x400000000 or 0x1000000 during this pass.
        // That happens when loop mode is 1 and the mode, the playing field, the model or a full
        // rebind changed.
        if ((dirtyFlags & 0x401000000L) != 0) {
            ObservableField<Boolean> audioModelPlaying = null;
            if (audioModel != null) {
                audioModelPlaying = audioModel.playing;
            }
            // Slot 9 is re-pointed at audioModel.playing only on this path.
            updateRegistration(9, audioModelPlaying);
            boolean modelPlaying = ViewDataBinding.safeUnbox(audioModelPlaying != null ? audioModelPlaying.get() : null);
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (modelPlaying) {
                        dirtyFlags |= 0x1000000000L;
                } else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (modelPlaying) {
                        dirtyFlags |= 0x100000000000L;
                } else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                // Example: playing true shows play_suspend on playButton and audio_bar_play_pause
                // on barPlayButton. False or null shows play_play and audio_bar_play_play.
                playDrawable = modelPlaying ? getDrawableFromResource(this.playButton, R.drawable.play_suspend) : getDrawableFromResource(this.playButton, R.drawable.play_play);
            } else {
                playDrawable = null;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                barPlayDrawable = modelPlaying ? getDrawableFromResource(this.barPlayButton, R.drawable.audio_bar_play_pause) : getDrawableFromResource(this.barPlayButton, R.drawable.audio_bar_play_play);
            } else {
                barPlayDrawable = null;
            }
        } else {
            barPlayDrawable = null;
            playDrawable = null;
        }
        // Outside loop mode, both drawables are forced to null, and the apply block below uses
        // that to clear the images of views that are GONE in that mode anyway. When loopDirtyFlags
        // is 0, these nulls are never applied.
        long loopDirtyFlags = dirtyFlags & 0x108208L;
        if (loopDirtyFlags != 0) {
            if (!isLoopMode) {
                barPlayDrawable = null;
            }
            if (!isLoopMode) {
                playDrawable = null;
            }
        } else {
            barPlayDrawable = null;
            playDrawable = null;
        }
        // Content type visibilities: audioCover and smallCover share one value, and the four card
        // and vertical cover views share the other.
        if ((dirtyFlags & 0x109000L) != 0) {

            this.audioCover.setVisibility(audioCoverVisibility);
            this.smallCover.setVisibility(audioCoverVisibility);
            this.coverCard.setVisibility(coverCardVisibility);
            this.verticalCover.setVisibility(coverCardVisibility);
            this.contentCard.setVisibility(coverCardVisibility);
            this.contentCover.setVisibility(coverCardVisibility);
        }
        if ((dirtyFlags & 0x108080L) != 0) {

            // The same smallCoverUrl feeds both images. audioCover goes through the postprocessor
            // adapter with no postprocessor.
            com.ss.android.learning.utils.DataBindingAdapters.setImageUriWithPostprocessor(this.audioCover, smallCoverUrl, (Postprocessor) null);
            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.smallCover, smallCoverUrl);
        }
        if ((dirtyFlags & 0x104000L) != 0) {

            // refreshLayout's bottom margin is the guide height while the playing variable is
            // true, and 0 otherwise.
            com.ss.android.learning.utils.DataBindingAdapters.setMarginBottom(this.refreshLayout, bottomGuideHeight);
        }
        if ((dirtyFlags & 0x120000L) != 0) {

            // Both containers get the same selectedIndex value as their colour argument.
            com.ss.android.learning.utils.DataBindingAdapters.setBackgroundColor(this.topContainer, selectedIndexValue);
            com.ss.android.learning.utils.DataBindingAdapters.setBackgroundColor(this.contentLayout, selectedIndexValue);
        }
        if ((dirtyFlags & 0x180000L) != 0) {

            // The adapter rounds the float to whole pixels before setting the padding, so a rate
            // of 1.5 gives 2 pixels.
            ViewBindingAdapter.setPaddingTop(this.topContainer, playbackRate);
        }
        if ((dirtyFlags & 0x110000L) != 0) {

            // PlayToggle goes to four views, and Next, Last and PickUp go to two views each, so
            // each action uses one holder. The reply header receives the player object itself
            // rather than a holder.
            this.pickUpButton.setOnClickListener(audioPlayerOnPickUp);

            this.nextButton.setOnClickListener(audioPlayerOnNext);

            this.playButtonContainer.setOnClickListener(audioPlayerOnPlayToggle);

            this.barPlayButton.setOnClickListener(audioPlayerOnPlayToggle);

            this.lastButton.setOnClickListener(audioPlayerOnLast);

            this.backButton.setOnClickListener(audioPlayerOnBack);

            this.playButton.setOnClickListener(audioPlayerOnPlayToggle);

            this.downloadOperate.setOnClickListener(audioPlayerOnDownload);

            this.favoriteOperate.setOnClickListener(audioPlayerOnFavorite);

            this.playControls.setOnClickListener(audioPlayerOnPlayToggle);

            this.nextIcon.setOnClickListener(audioPlayerOnNext);

            this.forwardIcon.setOnClickListener(audioPlayerOnForward);

            this.courseOperate.setOnClickListener(audioPlayerOnGoCourse);

            this.articleOperate.setOnClickListener(audioPlayerOnGoArticle);

            this.shareOperate.setOnClickListener(audioPlayerOnShare);

            this.lastIcon.setOnClickListener(audioPlayerOnLast);

            this.replyHeader.setReplyHandler(audioPlayer);

            this.countDownLayout.setOnClickListener(audioPlayerOnCountDown);

            this.speedLayout.setOnClickListener(audioPlayerOnSwitchSpeed);

            this.pickUpIcon.setOnClickListener(audioPlayerOnPickUp);
        }
        if ((dirtyFlags & 0x108008L) != 0) {

            // Loop mode and non-loop mode show opposite control groups, using the visibilities
            // computed in the loop-mode branch.
            this.playButtonContainer.setVisibility(nonLoopVisibility);
            this.barPlayButton.setVisibility(loopVisibility);
            this.playButton.setVisibility(loopVisibility);
            this.playControls.setVisibility(nonLoopVisibility);
            // setPauseAnimation receives true outside loop mode and false in loop mode, for both
            // Lottie views.
            com.ss.android.learning.utils.DataBindingAdapters.setPauseAnimation(this.loopAnimation, Boolean.valueOf(!isLoopMode));
            com.ss.android.learning.utils.DataBindingAdapters.setPauseAnimation(this.loopModeAnimation, Boolean.valueOf(!isLoopMode));
        }
        if (loopDirtyFlags != 0) {

            // Applied whenever the loop-mode mask matched, so outside loop mode these calls clear
            // both images.
            ImageViewBindingAdapter.setImageDrawable(this.barPlayButton, barPlayDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.playButton, playDrawable);
        }
        if ((dirtyFlags & 0x108002L) != 0) {

            this.playModeTwoIcon.setVisibility(playModeTwoVisibility);
            this.playModeOneIcon.setVisibility(playModeOneVisibility);
        }
        if ((dirtyFlags & 0x108001L) != 0) {

            // The favourite view's icon follows audioModel.liked through its own static adapter.
            AudioOperateView.setDrawableSrc(this.favoriteOperate, likeDrawable);
        }
        if ((dirtyFlags & 0x108004L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x108800L) != 0) {

            TextViewBindingAdapter.setText(this.speedLabel, speedText);
        }
        if ((dirtyFlags & 0x108100L) != 0) {

            this.shareOperate.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0x108040L) != 0) {

            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.verticalCover, verticalCoverUrl);
            com.ss.android.learning.utils.DataBindingAdapters.setImageUriWithPostprocessor(this.contentCover, verticalCoverUrl, (Postprocessor) null);
        }
        // The playProgress variable is boxed and handed to the reply header as its reply count
        // whenever that variable changed or a full rebind ran.
        if ((dirtyFlags & 0x102000L) != 0) {

            this.replyHeader.setReplyCount(Integer.valueOf(playProgress));
        }
        if ((dirtyFlags & 0x108010L) != 0) {

            TextViewBindingAdapter.setText(this.timerLabel, timerText);
        }
        if ((dirtyFlags & 0x108000L) != 0) {

            // The timeline include gets the whole model, null included, each time the model
            // changes.
            this.timeline.setViewModel(audioModel);
        }
        if ((dirtyFlags & 0x140000L) != 0) {

            // The timeline include gets audioInfo as its handler only when that variable changed
            // or a full rebind ran.
            this.timeline.setTimelineHandler(audioInfo);
        }
        // Children are executed on every pass, even when none of this binding's bits were set, so
        // their own pending changes flush together with the parent's. The stub binding exists only
        // after the stub has been inflated.
        executeBindingsOn(timeline);
        executeBindingsOn(replyHeader);
        executeBindingsOn(commentList);
        if (this.courseBottomGuide.getBinding() != null) {
            executeBindingsOn(this.courseBottomGuide.getBinding());
        }
    }
    /**
     * Forwards a click on backButton to onBack of the player given to setValue. setValue returns
     * null for a null player, so executeBindings then installs no listener, although the holder
     * keeps the last value it was given.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public BackClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5393, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5393, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            // value is non-null whenever this holder is installed, because setValue returns null,
            // not the holder, for a null player.
            this.value.onBack(arg0); 
        }
    }
    /**
     * Same pattern as BackClickListener. Clicks on countDownLayout go to onCountDown.
     */
    public static class CountDownClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public CountDownClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5394, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5394, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onCountDown(arg0); 
        }
    }
    /**
     * Same pattern. Clicks on downloadOperate go to onDownload.
     */
    public static class DownloadClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public DownloadClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5391, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5391, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onDownload(arg0); 
        }
    }
    /**
     * Same pattern. Clicks on favoriteOperate go to onFavorite, whose icon follows
     * audioModel.liked.
     */
    public static class FavoriteClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public FavoriteClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5396, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5396, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onFavorite(arg0); 
        }
    }
    /**
     * Same pattern. Clicks on forwardIcon go to onForward.
     */
    public static class ForwardClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public ForwardClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5389, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5389, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onForward(arg0); 
        }
    }
    /**
     * Same pattern. Clicks on articleOperate go to onGoArticle.
     */
    public static class GoArticleClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public GoArticleClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5390, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5390, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onGoArticle(arg0); 
        }
    }
    /**
     * Same pattern. Clicks on courseOperate go to onGoCourse.
     */
    public static class GoCourseClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public GoCourseClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5395, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5395, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onGoCourse(arg0); 
        }
    }
    /**
     * Same pattern. lastButton and lastIcon share this holder and forward to onLast.
     */
    public static class LastClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public LastClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5388, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5388, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onLast(arg0); 
        }
    }
    /**
     * Same pattern. nextButton and nextIcon share this holder and forward to onNext.
     */
    public static class NextClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public NextClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5397, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5397, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onNext(arg0); 
        }
    }
    /**
     * Same pattern. pickUpButton and pickUpIcon share this holder and forward to onPickUp.
     */
    public static class PickUpClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public PickUpClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5387, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5387, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onPickUp(arg0); 
        }
    }
    /**
     * Same pattern. It serves playButtonContainer, barPlayButton, playButton and playControls, all
     * forwarding to onPlayToggle, so both control sets toggle through one call.
     */
    public static class PlayToggleClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public PlayToggleClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5398, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5398, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onPlayToggle(arg0); 
        }
    }
    /**
     * Same pattern. Clicks on shareOperate go to onShare; the view itself is hidden when the item
     * is purchased.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public ShareClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5392, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5392, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onShare(arg0); 
        }
    }
    /**
     * Same pattern. Clicks on speedLayout go to onSwitchSpeed, and the text shown next to it comes
     * from audioModel.speedText.
     */
    public static class SwitchSpeedClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value;
        public SwitchSpeedClickListener setValue(com.ss.android.learning.containers.audio.listeners.AudioControlClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5399, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5399, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.value.onSwitchSpeed(arg0); 
        }
    }

}
