/*
 * Binds an account profile screen: it holds listener, user, tab index and VIP values, and pushes
 * them into its own views and into three included child bindings (user info, VIP card mask, VIP
 * card). Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step, and updates only the views
 * whose bit is set, before running the children's own bindings. Every public entry point first
 * asks the Robust PatchProxy whether a patch is installed for it, and if so forwards the call
 * there and skips the normal body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

/**
 * Concrete binding: it fills the views and child bindings declared by
 * ContainerAccountProfileBinding from an 11-slot array that the data binding runtime builds from
 * the layout.
 */
public class ContainerAccountProfileBindingImpl extends ContainerAccountProfileBinding {

    /**
     * Passed to every PatchProxy check below, each of which also carries a fixed numeric id for
     * its method; when a patch is installed, the call goes to the patch instead of the method
     * body.
     */
    public static ChangeQuickRedirect changeRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Eleven slots match the 11 passed to mapBindings. The view in slot 2 includes the user
        // info layout into slot 4, and the view in slot 3 includes the mask and card layouts into
        // slots 5 and 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(2, new String[]{"container_account_user_info"}, new int[]{4}, new int[]{R.layout.container_account_user_info});
        includedLayouts.setIncludes(3, new String[]{"profile_vip_card_layout_mask", "profile_vip_card_layout"}, new int[]{5, 6},
                new int[]{R.layout.profile_vip_card_layout_mask, R.layout.profile_vip_card_layout});
        // Views that have an id but no binding expression are placed in slots 7 to 10, which the
        // private constructor hands to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.zoom_id, 7);
        viewIdMap.put(R.id.container_account_profile_blur_avatar, 8);
        viewIdMap.put(R.id.pull_to_zoom_layout, 9);
        viewIdMap.put(android.R.id.list, 10);
    }

    // one bit per variable or included binding waiting to be bound
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionLinearLayout rootLayout;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final RelativeLayout headerLayout2;
    @Nullable
    private final ContainerAccountUserInfoBinding userInfoBinding;
    @Nullable
    private final ProfileVipCardLayoutBinding vipCardBinding;
    @NonNull
    private final RelativeLayout contentLayout;

    /**
     * mapBindings walks the inflated tree and returns the 11-slot array that the private
     * constructor reads by index.
     */
    public ContainerAccountProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    /**
     * A localFieldCount of 1 means the superclass tracks one observed child, the mask binding in
     * slot 5, as local field 0; onFieldChange relies on that id.
     */
    private ContainerAccountProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (com.facebook.drawee.view.SimpleDraweeView) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[10],
                (com.ss.android.learning.databinding.ProfileVipCardLayoutMaskBinding) bindings[5],
                (com.ss.android.learning.components.pullToZoom.PullToZoomScrollView) bindings[9],
                (android.widget.RelativeLayout) bindings[7]);
        this.rootLayout = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        // Clears the tag on each bound view now that the view has been taken from the array, so
        // the view's tag is free again.
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[1];
        this.actionText.setTag(null);
        this.headerLayout2 = (android.widget.RelativeLayout) bindings[2];
        this.headerLayout2.setTag(null);
        this.userInfoBinding = (com.ss.android.learning.databinding.ContainerAccountUserInfoBinding) bindings[4];
        // Registers the included binding as a child of this one, so it is tied to this parent
        // rather than standing alone.
        setContainedBinding(this.userInfoBinding);
        this.contentLayout = (android.widget.RelativeLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.vipCardBinding = (com.ss.android.learning.databinding.ProfileVipCardLayoutBinding) bindings[6];
        setContainedBinding(this.vipCardBinding);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes every value into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5906, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5906, new Class[0], void.class);
            return;
        }
        synchronized (this) {
            // 0x800 is the all bit: every mask tested in executeBindings includes it, so this one
            // bit makes each block run. For example, 0x808 & 0x800 is nonzero, so the top margin
            // is applied even though the tab index bit 0x8 is clear.
            mDirtyFlags = 0x800L;
        }
        // The included bindings are invalidated as well, so their own views are rebuilt on the
        // next pass, not only the values this parent forwards to them.
        userInfoBinding.invalidateAll();
        vipCardMaskBinding.invalidateAll();
        vipCardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5907, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5907, new Class[0], boolean.class);
        }
        // Returns true as soon as this binding or any of its three children has work pending,
        // checking its own flags first under the same lock the setters use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (vipCardMaskBinding.hasPendingBindings()) {
            return true;
        }
        if (vipCardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 5908, new Class[]{int.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 5908, new Class[]{int.class, Object.class}, boolean.class);
        }
        boolean variableSet = true;
        // Maps each data binding variable id to its setter. It returns false for any other id, so
        // the caller can tell that the variable does not belong to this layout. The (int) and
        // (boolean) casts unbox the value, so a null value throws NullPointerException, and an
        // object of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        } else if (24 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        } else if (132 == variableId) {
            setTabIndex(((int) variable));
        } else if (57 == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        } else if (119 == variableId) {
            setQuinaryClickListener((android.view.View.OnClickListener) variable);
        } else if (206 == variableId) {
            setUser((com.ss.android.learning.models.account.entities.UserEntity) variable);
        } else if (134 == variableId) {
            setTertiaryClickListener((android.view.View.OnClickListener) variable);
        } else if (202 == variableId) {
            setTopVisible((Boolean) variable);
        } else if (99 == variableId) {
            setQuaternaryClickListener((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setHasVip((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        if (PatchProxy.isSupport(new Object[]{BackClickListener}, this, changeRedirect, false, 5909, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{BackClickListener}, this, changeRedirect, false, 5909, new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        // The pattern here is shared by every setter except setTopVisible: store the value, set
        // its dirty bit under the lock, notify observers with its variable id, then request a
        // rebind. The bits used are back 0x2, secondary 0x4, tab index 0x8, primary 0x10, quinary
        // 0x20, user 0x40, tertiary 0x80, quaternary 0x200 and hasVip 0x400.
        this.backClickListener = BackClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
        if (PatchProxy.isSupport(new Object[]{SecondaryClickListener}, this, changeRedirect, false, 5910, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{SecondaryClickListener}, this, changeRedirect, false, 5910, new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        this.secondaryClickListener = SecondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setTabIndex(int TabIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(TabIndex)}, this, changeRedirect, false, 5911, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(TabIndex)}, this, changeRedirect, false, 5911, new Class[]{int.class}, void.class);
            return;
        }
        this.tabIndex = TabIndex;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        if (PatchProxy.isSupport(new Object[]{PrimaryClickListener}, this, changeRedirect, false, 5912, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{PrimaryClickListener}, this, changeRedirect, false, 5912, new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        this.primaryClickListener = PrimaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setQuinaryClickListener(@Nullable View.OnClickListener QuinaryClickListener) {
        if (PatchProxy.isSupport(new Object[]{QuinaryClickListener}, this, changeRedirect, false, 5913, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{QuinaryClickListener}, this, changeRedirect, false, 5913, new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        this.quinaryClickListener = QuinaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity User) {
        if (PatchProxy.isSupport(new Object[]{User}, this, changeRedirect, false, 5914, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{User}, this, changeRedirect, false, 5914, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, void.class);
            return;
        }
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setTertiaryClickListener(@Nullable View.OnClickListener TertiaryClickListener) {
        if (PatchProxy.isSupport(new Object[]{TertiaryClickListener}, this, changeRedirect, false, 5915, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{TertiaryClickListener}, this, changeRedirect, false, 5915, new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        this.tertiaryClickListener = TertiaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * Only stores the value in isEditable: it sets no dirty bit, sends no notification, requests
     * no rebind and has no patch check.
     */
    public void setTopVisible(boolean topVisible) {
        this.isEditable = topVisible;
    }

    @Override
    public void setQuaternaryClickListener(@Nullable View.OnClickListener QuaternaryClickListener) {
        if (PatchProxy.isSupport(new Object[]{QuaternaryClickListener}, this, changeRedirect, false, 5916, new Class[]{View.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{QuaternaryClickListener}, this, changeRedirect, false, 5916, new Class[]{View.OnClickListener.class}, void.class);
            return;
        }
        this.quaternaryClickListener = QuaternaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setHasVip(boolean HasVip) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array handed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{new Byte(HasVip ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 5917, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(HasVip ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 5917, new Class[]{boolean.class}, void.class);
            return;
        }
        this.hasVip = HasVip;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, changeRedirect, false, 5918, new Class[]{androidx.lifecycle.LifecycleOwner.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, changeRedirect, false, 5918, new Class[]{androidx.lifecycle.LifecycleOwner.class}, void.class);
            return;
        }
        // The owner is passed on to all three children, so that they observe with the same
        // lifecycle as this parent.
        super.setLifecycleOwner(lifecycleOwner);
        userInfoBinding.setLifecycleOwner(lifecycleOwner);
        vipCardMaskBinding.setLifecycleOwner(lifecycleOwner);
        vipCardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeRedirect, false, 5919, new Class[]{int.class, Object.class, int.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeRedirect, false, 5919, new Class[]{int.class, Object.class, int.class}, boolean.class);
        }
        // Only local field 0, the mask binding, is observed. Any other id returns false, which
        // means no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onMaskChanged((ProfileVipCardLayoutMaskBinding) object, fieldId);
        }
        return false;
    }

    private boolean onMaskChanged(ProfileVipCardLayoutMaskBinding Masked, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object. It sets bit 0x1 and
        // returns true, so that the runtime schedules a rebind; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5920, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5920, new Class[0], void.class);
            return;
        }
        // The flags are read and cleared in one locked step. A setter that runs after this point
        // sets a fresh bit and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals, so this pass works from one consistent set of values
        // even if a setter changes a field part way through.
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        int tabIndex = this.tabIndex;
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        android.view.View.OnClickListener quinaryClickListener = this.quinaryClickListener;
        com.ss.android.learning.models.account.entities.UserEntity user = this.user;
        android.view.View.OnClickListener tertiaryClickListener = this.tertiaryClickListener;
        android.view.View.OnClickListener quaternaryClickListener = this.quaternaryClickListener;
        boolean hasVip = this.hasVip;
        // The result is only used inside the block guarded by the same 0x840 mask. When that mask
        // is clear, the false value here never reaches a view.
        boolean userNotNull = (dirtyFlags & 0x840L) != 0 && user != null;
        // Each block tests its value's bit ORed with the all bit 0x800. For example, after
        // setTabIndex only 0x8 is set: 0x8 & 0x808 is nonzero, so the margin is updated, while 0x8
        // & 0x820 is zero, so the click listener is left as it is.
        if ((dirtyFlags & 0x808L) != 0) {
            com.ss.android.learning.utils.DataBindingAdapters.setMarginTop(this.actionText, tabIndex);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.actionText.setOnClickListener(quinaryClickListener);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // actionText is shown only when a user is set, and the same user is passed to both the
            // user info child and the mask child.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.actionText, userNotNull);
            userInfoBinding.setUser(user);
            vipCardMaskBinding.setUser(user);
        }
        // 0xc00 is hasVip (0x400) plus all (0x800). The later masks pair the quaternary listener
        // (0x200) with share, tertiary (0x80) with follow, back (0x2) with name, primary (0x10)
        // with avatar, and secondary (0x4) with the mask's click listener.
        if ((dirtyFlags & 0xc00L) != 0) {
            userInfoBinding.setChecked(hasVip);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            userInfoBinding.setShareClickListener(quaternaryClickListener);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            userInfoBinding.setFollowClickListener(tertiaryClickListener);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            userInfoBinding.setNameClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            userInfoBinding.setAvatarClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            vipCardMaskBinding.setClickListener(secondaryClickListener);
        }
        // The children run their pending bindings only after receiving the values above, so they
        // render this pass's data. vipCardBinding receives no values here and only runs its own
        // pending work.
        executeBindingsOn(userInfoBinding);
        executeBindingsOn(vipCardMaskBinding);
        executeBindingsOn(vipCardBinding);
    }
}
