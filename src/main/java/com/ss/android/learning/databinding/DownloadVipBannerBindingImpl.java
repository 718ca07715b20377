/*
 * Binds a banner layout (a RelativeLayout root, a TextView and an ImageView) to three inputs: a
 * click listener, a UserEntity and a showVip flag. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and rewrites only the views whose inputs changed. The root gets a true visibility
 * flag only when showVip is true and the user is null or not VIP-valid, and the button text
 * switches on whether the VIP has expired. Every override except hasPendingBindings and
 * onFieldChange first offers the call to PatchProxy and returns early when PatchProxy takes it.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class DownloadVipBannerBindingImpl extends DownloadVipBannerBinding  {
    /**
     * Passed to every PatchProxy check; when isSupport reports a replacement for a method's id,
     * the method forwards its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the icon's view id to slot 2 of the array that mapBindings fills, so the
        // constructor can pass that slot to the base class as an ImageView; slots 0 and 1 hold the
        // root and the text view, which the constructor reads separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscribe_vip_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DownloadVipBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, text view and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DownloadVipBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the text, listeners,
        // visibility and border.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6761, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6761, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x8 is the all-inputs bit: every mask tested in executeBindings (0xa, 0xe, 0x9,
                // 0x8) contains it, so every view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, patchRedirect, false, 6762, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, patchRedirect, false, 6762, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // An unknown id leaves variableSet false, so the caller learns that this binding has no
        // such variable.
        boolean variableSet = true;
        // variable ids of the generated binding resources
        if (195 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (206 == variableId) {
            setUser((com.ss.android.learning.models.account.entities.UserEntity) variable);
        }
        else if (14 == variableId) {
            setShowVip((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6763, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6763, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        // 0x1 marks only the listener, so the next pass re-attaches listeners (mask 0x9) without
        // recomputing the text or the visibility.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity User) {
        if (PatchProxy.isSupport(new Object[]{User}, this, patchRedirect, false, 6764, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{User}, this, patchRedirect, false, 6764, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        this.mUser = User;
        synchronized(this) {
            // 0x2 marks the user, which feeds both the text (mask 0xa) and the visibility (mask
            // 0xe).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setShowVip(boolean ShowVip) {
        // boolean arguments are handed to the patch as a byte
        if (PatchProxy.isSupport(new Object[]{new Byte(ShowVip ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6765, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(ShowVip ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6765, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mShowVip = ShowVip;
        synchronized(this) {
            // 0x4 marks showVip, which only the visibility depends on (mask 0xe).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        switch (localFieldId) {
            default :
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6766, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6766, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked block means a setter running at the same
            // time sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String userBoolVipContentJavaLangObjectNullUserTrueTypeGetStringResources = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.ss.android.learning.models.account.entities.UserEntity user = mUser;
        boolean showVip = mShowVip;
        boolean userBoolVipContentJavaLangObjectNullUserTrueType = false;
        boolean showVipAndroidxDatabindingViewDataBindingSafeUnboxUserBoolVipContentJavaLangObjectNullUserTrue = false;
        boolean preShowVipboolVipAndroidxDatabindingViewDataBindingSafeUnboxUserBoolVip = false;
        boolean vipInvalid = false;
        boolean userNullOrVipInvalid = false;

        // A user change or a full invalidation recomputes the button text; a null user counts as
        // not expired, so the text falls back to the go-VIP string.
        if ((dirtyFlags & 0xaL) != 0) {
                if (user != null) {
                    // read user.isVipExpired()
                    userBoolVipContentJavaLangObjectNullUserTrueType = user.isVipExpired();
                }
            // Bits 0x10 and 0x20 only record which branch the expired check took; nothing later in
            // this method tests them.
            if((dirtyFlags & 0xaL) != 0) {
                if(userBoolVipContentJavaLangObjectNullUserTrueType) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                            // read (user.isVipExpired()) ? (@string/container_subscribe_vip_renew) : (@string/container_subscribe_go_vip)
                            userBoolVipContentJavaLangObjectNullUserTrueTypeGetStringResources = ((userBoolVipContentJavaLangObjectNullUserTrueType) ? (mboundView1.getResources().getString(R.string.container_subscribe_vip_renew)) : (mboundView1.getResources().getString(R.string.container_subscribe_go_vip)));
        }
        // When the user, showVip or everything changed, record the showVip branch: 0x200 for true,
        // 0x100 for false. Only 0x200 leads on to the user checks below, so with showVip false the
        // user is never inspected.
        if ((dirtyFlags & 0xeL) != 0) {
                    if((dirtyFlags & 0xeL) != 0) {
                        if(showVip) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
        }
        // Inside the showVip branch, 0x80 marks a null user and 0x40 a non-null one; only the
        // non-null case goes on to call isVipValid.
        if ((dirtyFlags & 0x200L) != 0) {
                            // read (user) == (null)
                            preShowVipboolVipAndroidxDatabindingViewDataBindingSafeUnboxUserBoolVip = ((user) == (null));
                if((dirtyFlags & 0x200L) != 0) {
                    if(preShowVipboolVipAndroidxDatabindingViewDataBindingSafeUnboxUserBoolVip) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read !user.isVipValid()
            vipInvalid = ((user != null) ? (!user.isVipValid()) : (true));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read ((user) == (null)) ? (true) : (!user.isVipValid())
            userNullOrVipInvalid = ((preShowVipboolVipAndroidxDatabindingViewDataBindingSafeUnboxUserBoolVip) ? (true) : (vipInvalid));
        }
        // Example: with showVip true and a user whose isVipValid() is false, the flags gain 0x200
        // and 0x40, vipInvalid is true, and true is passed to setVisibility. The same user with a
        // valid VIP yields false, and showVip false yields false whatever the user is.
        if ((dirtyFlags & 0xeL) != 0) {
            // read (showVip) ? (((user) == (null)) ? (true) : (!user.isVipValid())) : (false)
            showVipAndroidxDatabindingViewDataBindingSafeUnboxUserBoolVipContentJavaLangObjectNullUserTrue = ((showVip) ? (userNullOrVipInvalid) : (false));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            DataBindingAdapters.setVisibility(this.mboundView0, showVipAndroidxDatabindingViewDataBindingSafeUnboxUserBoolVipContentJavaLangObjectNullUserTrue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The root and the text view share the one listener; a null listener clears clicks on
            // both.
            this.mboundView0.setOnClickListener(clickListener);
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userBoolVipContentJavaLangObjectNullUserTrueTypeGetStringResources);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 is set only by invalidateAll, so the border is applied once after
            // construction or a full invalidation and never by the setters. Its colors and
            // dimensions come from fixed resources.
            DataBindingAdapters.setBorder(this.mboundView1, getColorFromResource(mboundView1, R.color.a6), mboundView1.getResources().getDimension(R.dimen.container_subscribe_vip_button_border_radius), getColorFromResource(mboundView1, R.color.a3), mboundView1.getResources().getDimension(R.dimen.container_subscribe_vip_button_border_width));
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
}
