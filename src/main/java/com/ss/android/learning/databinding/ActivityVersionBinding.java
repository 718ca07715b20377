/*
 * Declares the version screen's two bindable variables: a VersionInfoModel and a
 * VersionViewCallback. Their getters are plain reads that may return null. Their setters are
 * abstract, so an implementing class must store the value, mark it dirty and ask for a rebind. The
 * root and the local-field count pass straight through to ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.version.callback.VersionViewCallback;
import com.ss.android.learning.containers.version.model.VersionInfoModel;

public abstract class ActivityVersionBinding extends ViewDataBinding {

    @Bindable
    protected VersionInfoModel mVersionInfo;
    @Bindable
    protected VersionViewCallback mVersionPresenter;

    public ActivityVersionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
          ) {
        super(bindingComponent, root
                ,localFieldCount
      );
    }

    @Nullable
    public VersionViewCallback getVersionPresenter() {
        return mVersionPresenter;
    }

    @Nullable
    public VersionInfoModel getVersionInfo() {
        return mVersionInfo;
    }

    public abstract void setVersionPresenter(@Nullable VersionViewCallback VersionPresenter);
    public abstract void setVersionInfo(@Nullable VersionInfoModel VersionInfo);
}
