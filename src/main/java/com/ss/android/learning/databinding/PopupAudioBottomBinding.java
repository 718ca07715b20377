/*
 * Declares the views and bindable variables of an audio bottom popup binding. The constructor
 * stores nine views, among them a SlidingPaneLayout and a DonutProgress, in public final fields so
 * callers can reach them directly. Two bindable variables, an AudioActionClickListener and an
 * AudioPlayerViewModel, live in protected fields. A concrete subclass writes them through the two
 * abstract setters and reads them when it rebinds.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.components.progress.DonutProgress;
import com.ss.android.learning.containers.audio.listeners.AudioActionClickListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;

public abstract class PopupAudioBottomBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final SlidingPaneLayout slidingPanel;
    @NonNull
    public final DonutProgress progressRing;
    @Bindable
    protected AudioActionClickListener mAudioInfo;
    @Bindable
    protected AudioPlayerViewModel mAudioModel;

    public PopupAudioBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      FrameLayout contentFrame, FrameLayout bottomFrame,
                                      LinearLayout controlsLayout, SimpleDraweeView coverImage,
                                      ImageView actionIcon, LinearLayout infoLayout, RelativeLayout headerLayout,
                                      SlidingPaneLayout slidingPanel, DonutProgress progressRing) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size the observer
        // slots for the subclass's observable fields.
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.bottomFrame = bottomFrame;
        this.controlsLayout = controlsLayout;
        this.coverImage = coverImage;
        this.actionIcon = actionIcon;
        this.infoLayout = infoLayout;
        this.headerLayout = headerLayout;
        this.slidingPanel = slidingPanel;
        this.progressRing = progressRing;
    }

    public abstract void setAudioInfo(@Nullable AudioActionClickListener otherClickable);

    public abstract void setAudioModel(@Nullable AudioPlayerViewModel model);
}
