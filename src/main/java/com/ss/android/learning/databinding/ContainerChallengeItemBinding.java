/*
 * Declares a binding that exposes one bindable ChallengeItemEntity and has no views or setters of
 * its own. It only forwards the component, root and local field count to ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.challenge.entities.ChallengeItemEntity;

public abstract class ContainerChallengeItemBinding extends ViewDataBinding {
    @Bindable
    protected ChallengeItemEntity challengeItem;
    public ContainerChallengeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
