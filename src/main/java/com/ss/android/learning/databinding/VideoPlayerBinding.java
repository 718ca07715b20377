/*
 * Declares the view references and bindable variables for a video player layout. A concrete
 * subclass supplies the setters that store the variables and drive view updates. The constructor
 * receives every view already located in the inflated layout and keeps each in a public final
 * field, so callers reach views without lookups. It also links the nested timeline binding to this
 * one.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ss.android.learning.components.replaymessageview.ReplayMessageView;
import com.ss.android.learning.containers.video.callbacks.VideoControlListener;
import com.ss.android.learning.containers.video.viewmodel.PlaybackControlState;
import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

/**
 * Extends ViewDataBinding, so a concrete subclass is needed to implement the eight setters and the
 * binding logic.
 */
public abstract class VideoPlayerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.widget.ImageView controlLayout;

    @NonNull
    public final android.widget.TextView durationText;

    @NonNull
    public final ReplayMessageView replayView;

    @NonNull
    public final android.widget.Button commentButton;

    @NonNull
    public final android.widget.LinearLayout errorLayout;

    @NonNull
    public final android.widget.TextView currentTimeText;

    @NonNull
    public final android.widget.TextView totalTimeText;

    @NonNull
    public final android.widget.RelativeLayout overlayLayout;

    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    /**
     * Holds the included timeline layout's own binding, with its own variables and dirty flags,
     * rather than a plain View.
     */
    @NonNull
    public final VideoPlayTimelineBinding timeline;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    @NonNull
    public final android.widget.ImageView playIcon;

    @NonNull
    public final android.view.SurfaceView surfaceView;

    @NonNull
    public final android.widget.ImageView pauseIcon;

    @NonNull
    public final android.widget.Button retryButton;

    @NonNull
    public final android.widget.RelativeLayout secondOverlayLayout;

    @Bindable
    protected int progress;

    @Bindable
    protected VideoControlListener seekListener;

    @Bindable
    protected CourseItemInfoEntity courseItem;

    @Bindable
    protected PlaybackControlState videoInfo;

    @Bindable
    protected PlaybackProgress viewModel;

    @Bindable
    protected boolean fullscreen;

    @Bindable
    protected boolean playing;

    @Bindable
    protected boolean loading;

    /**
     * Parameters follow the order of the field declarations, with the timeline arriving as
     * timelineBinding. localFieldCount goes to the base class, which sizes its observable
     * registration slots from it.
     */
    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView actionButton
        , android.widget.ImageView controlLayout
        , android.widget.TextView durationText
        , ReplayMessageView replayView
        , android.widget.Button commentButton
        , android.widget.LinearLayout errorLayout
        , android.widget.TextView currentTimeText
        , android.widget.TextView totalTimeText
        , android.widget.RelativeLayout overlayLayout
        , android.widget.LinearLayout bottomLayout
        , VideoPlayTimelineBinding timelineBinding
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , android.widget.ImageView playIcon
        , android.view.SurfaceView surfaceView
        , android.widget.ImageView pauseIcon
        , android.widget.Button retryButton
        , android.widget.RelativeLayout secondOverlayLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.controlLayout = controlLayout;
        this.durationText = durationText;
        this.replayView = replayView;
        this.commentButton = commentButton;
        this.errorLayout = errorLayout;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.overlayLayout = overlayLayout;
        this.bottomLayout = bottomLayout;
        this.timeline = timelineBinding;
        // Makes this binding the container of the timeline binding, so rebind requests raised by
        // the timeline are forwarded here.
        setContainedBinding(this.timeline);
        this.containerLayout = containerLayout;
        this.playIcon = playIcon;
        this.surfaceView = surfaceView;
        this.pauseIcon = pauseIcon;
        this.retryButton = retryButton;
        this.secondOverlayLayout = secondOverlayLayout;
    }

    /**
     * In the timeline binding's implementation, each matching setter stores the value, sets a
     * dirty bit and requests a rebind; the abstract declarations here leave that work to the
     * subclass.
     */
    public abstract void setProgress(int Progress);

    public abstract void setSeekListener(@Nullable VideoControlListener SeekListener);

    public abstract void setVideoInfo(@Nullable PlaybackControlState VideoInfo);

    public abstract void setCourseItem(@Nullable CourseItemInfoEntity CourseItem);

    public abstract void setFullscreen(boolean Fullscreen);

    public abstract void setPlaying(boolean Playing);

    public abstract void setLoading(boolean Loading);

    /**
     * The parameter is named after its type, PlaybackProgress, while the field of that type is
     * viewModel.
     */
    public abstract void setViewModel(@Nullable PlaybackProgress PlaybackProgress);

}
