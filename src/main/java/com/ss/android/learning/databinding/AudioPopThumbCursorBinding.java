/*
 * Declares the binding contract for the thumb-cursor layout: it holds the audio player view model
 * as a bindable field and exposes the resolved title TextView, leaving setModel to the
 * implementing class.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;

public abstract class AudioPopThumbCursorBinding extends ViewDataBinding {
    @Bindable
    protected AudioPlayerViewModel model;
    // views
    @NonNull
    public final TextView titleView;

    public AudioPopThumbCursorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setModel(@Nullable AudioPlayerViewModel Model);
}
