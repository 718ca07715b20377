/*
 * Concrete binding for the popup login layout that routes one view's clicks to the
 * ProfileClickListener set as loginHandler. Setting the handler or invalidating marks dirty bits
 * and requests a rebind. executeBindings later consumes those bits and installs or clears the
 * click listener. dirtyFlags is read and written only inside synchronized blocks, so flag updates
 * and the read-and-reset in executeBindings do not interleave.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;

public class ActivityAccountPopupLoginBindingImpl extends ActivityAccountPopupLoginBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final View loginButton;
    /**
     * Created on the first bind that has a handler and reused afterwards, so a rebind swaps only
     * its handler.
     */
    private LoginClickListener clickListener;
    /**
     * Bit 1 means loginHandler changed and bit 2 means everything was invalidated; -1 starts with
     * all bits set, and the constructor's invalidateAll then sets it to 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Forwards a view click to the handler's onCloseClick; onClick relies on a handler being set,
     * which holds because executeBindings installs this listener only when setHandler returned it.
     */
    public static class LoginClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ProfileClickListener handler;

        // Returns null without a handler so the view's click listener gets cleared.
        public LoginClickListener setHandler(ProfileClickListener handler2) {
            this.handler = handler2;
            return handler2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5258, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5258, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.handler.onCloseClick(arg0);
        }
    }

    public ActivityAccountPopupLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, the root layout at index 0 and the clickable view at
        // index 1, with no included layouts or id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ActivityAccountPopupLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (View) bindings[1];
        this.loginButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the current handler, even
        // when none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5254, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5254, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Overwrites rather than ORs; bit 2 alone still passes the mask in executeBindings,
            // just as a handler change does.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5255, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5255, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (23 == variableId) {
            setLoginHandler((ProfileClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so there is never an observed field change to
        // react to.
        return false;
    }

    @Override
    public void setLoginHandler(@Nullable ProfileClickListener LoginHandler2) {
        if (PatchProxy.isSupport(new Object[]{LoginHandler2}, this, changeQuickRedirect, false, 5256, new Class[]{ProfileClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{LoginHandler2}, this, changeQuickRedirect, false, 5256, new Class[]{ProfileClickListener.class}, Void.TYPE);
            return;
        }
        this.loginHandler = LoginHandler2;
        synchronized (this) {
            // Marks bit 1 before requesting the rebind, so the pending executeBindings sees the
            // change.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        LoginClickListener loginHandlerJavaLangObjectNullLoginHandlerActivityAccountPopupLogin = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5257, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5257, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags2;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a handler set during this
            // bind marks fresh bits and triggers another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileClickListener loginHandler = this.loginHandler;
        // Mask 3 covers both bits; after setLoginHandler(h) the flags are 1, 1 & 3 = 1, so the
        // shared listener gets h, while after setLoginHandler(null) the listener variable stays
        // null.
        if ((dirtyFlags2 & 3) != 0 && loginHandler != null) {
            if (this.clickListener == null) {
                this.clickListener = new LoginClickListener();
            }
            loginHandlerJavaLangObjectNullLoginHandlerActivityAccountPopupLogin = this.clickListener.setHandler(loginHandler);
        }
        if ((dirtyFlags2 & 3) != 0) {
            // A null listener removes the previous one, so clearing the handler leaves the view
            // with no click handling.
            this.loginButton.setOnClickListener(loginHandlerJavaLangObjectNullLoginHandlerActivityAccountPopupLogin);
        }
    }
}
