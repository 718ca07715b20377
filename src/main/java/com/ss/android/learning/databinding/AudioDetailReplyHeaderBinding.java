/*
 * Abstract binding base for a reply header. It keeps two text views handed in by the subclass
 * constructor and declares bindable fields for a click listener, a position and a count.
 * Subclasses implement the two setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.learning.containers.audio.listeners.AudioControlClickListener;

public abstract class AudioDetailReplyHeaderBinding extends androidx.databinding.ViewDataBinding {

    // fields
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView replyView;
    // variables
    @androidx.databinding.Bindable
    protected AudioControlClickListener headerModel;
    @androidx.databinding.Bindable
    protected java.lang.Integer headerPosition;
    @androidx.databinding.Bindable
    protected java.lang.Integer replyCount;
    // methods
    public abstract void setReplyHandler(@Nullable AudioControlClickListener HeaderModel);
    /**
     * The implementing subclass decides which bindable field this Integer is written to.
     */
    public abstract void setReplyCount(@Nullable java.lang.Integer HeaderPosition);


    public AudioDetailReplyHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleViewParam
        , TextView replyViewParam
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleViewParam;
        this.replyView = replyViewParam;
    }

}
