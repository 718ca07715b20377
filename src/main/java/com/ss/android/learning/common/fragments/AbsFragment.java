/*
 * Base for presenter-style fragments that mirrors the fragment's lifecycle onto a
 * LifecycleComponent. onCreate builds one through the overridable createLifecycleHelper, and each
 * later callback calls the matching dispatch method after the superclass callback has run. Every
 * method first asks PatchProxy whether patchRedirect3 takes over the call. If it does, the
 * redirected code runs and the rest of the method body, including the super call, is skipped.
 */
package com.ss.android.learning.common.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.kymjs.themvp.view.IDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.activity.LifecycleComponent;
import com.ss.android.learning.common.mvp.FragmentPresenter;

public abstract class AbsFragment<T extends IDelegate>
        extends FragmentPresenter<T> {
    /**
     * Static hook shared by all instances and passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect3;
    /**
     * Assigned in onCreate, and it stays null if onCreate was redirected before that assignment,
     * which is why the later callbacks test it for null.
     */
    protected LifecycleComponent lifecycleHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,patchRedirect3,false,253,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState},this,patchRedirect3,false,253,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and the result is used without a null check, so an override
        // of createLifecycleHelper must keep its @NonNull promise or dispatchCreate throws.
        lifecycleHelper = createLifecycleHelper();
        lifecycleHelper.dispatchCreate();
    }

    /**
     * 生命周期分发器
     */
    @NonNull
    public LifecycleComponent createLifecycleHelper() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect3,false,254,new Class[0],LifecycleComponent.class)){
            return (LifecycleComponent)PatchProxy.accessDispatch(new Object[0],this,patchRedirect3,false,254,new Class[0],LifecycleComponent.class);
        }
        // Subclasses can override this to supply their own LifecycleComponent; onCreate calls it
        // once per creation and keeps the result for the rest of the lifecycle.
        return new LifecycleComponent();
    }

    @Override
    public void onResume() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect3,false,257,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect3,false,257,new Class[0],Void.TYPE);
            return;
        }
        super.onResume();
        // Skips dispatch when onCreate never assigned the helper; onPause, onStart, onStop and
        // onDestroy use the same guard.
        if (lifecycleHelper != null)
            lifecycleHelper.dispatchResume();
    }

    @Override
    public void onPause() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect3,false,258,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect3,false,258,new Class[0],Void.TYPE);
            return;
        }
        super.onPause();
        if (lifecycleHelper != null)
            lifecycleHelper.dispatchPause();
    }

    @Override
    public void onStart() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect3,false,259,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect3,false,259,new Class[0],Void.TYPE);
            return;
        }
        super.onStart();
        if (lifecycleHelper != null)
            lifecycleHelper.dispatchStart();
    }

    @Override
    public void onStop() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect3,false,260,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect3,false,260,new Class[0],Void.TYPE);
            return;
        }
        super.onStop();
        if (lifecycleHelper != null)
            lifecycleHelper.dispatchStop();
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect3,false,261,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect3,false,261,new Class[0],Void.TYPE);
            return;
        }
        super.onDestroy();
        if (lifecycleHelper != null)
            lifecycleHelper.dispatchDestroy();
    }
}
