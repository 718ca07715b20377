/*
 * Abstract binding base that holds only the bindable AudioStateModel and passes the local field
 * count to ViewDataBinding; a subclass does the view mapping and binding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

public abstract class AudioCountDownItemBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected com.ss.android.learning.containers.audio.models.AudioStateModel mModel;

    public AudioCountDownItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
