/*
 * Binds a UserEntity and four click listeners onto a header made of a name text, an avatar, a
 * cover, avatarImage and an included ContainerAccountUserInfoNavBinding. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the object lock, then updates only the views whose mask matches. User
 * data is pushed on into the nav binding, whose pending work runs at the end of each pass. The
 * constructor ends with invalidateAll, which sets a bit that every mask contains, so the first
 * pass writes all views.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;

public class ContainerAccountUserInfoBindingImpl extends ContainerAccountUserInfoBinding {
    /**
     * Consulted by each PatchProxy guard below: when PatchProxy.isSupport reports a redirect for a
     * method, accessDispatch runs in its place and the body that follows is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.RelativeLayout rowLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverView;
    /**
     * Child binding for the included nav layout; this class forwards invalidation, lifecycle owner
     * and pending-binding checks to it, and runs its bindings after its own.
     */
    @Nullable
    private final com.ss.android.learning.databinding.ContainerAccountUserInfoNavBinding navBinding;
    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll replaces it. Bits:
     * 0x1 name listener, 0x2 avatar listener, 0x4 user, 0x8 follow listener, 0x10 share listener,
     * 0x40 full invalidate.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine binding slots; the view in slot 2 (the row layout) contains one include, the nav
        // layout, whose binding is placed in slot 6.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includedLayouts
                .setIncludes(2, new String[]{"container_account_user_info_nav"},
                        new int[]{6}, new int[]{R.layout.container_account_user_info_nav});
        // Two ids that carry no expressions are mapped to slots 7 and 8 so the superclass can
        // expose them as fields.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(R.id.profile_user_info_text_container, 7);
        sparseViewIds.put(R.id.container_account_user_info_avatar_wrapper, 8);
    }

    public ContainerAccountUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the nine-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sparseViewIds));
    }

    private ContainerAccountUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // Slots 8, 7 and 3 become the superclass fields; slot 3 is the view later referenced as
        // avatarImage.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[3]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag drops the marker used to find this view, so the tag is free again after
        // mapping; the same is done for each bound view below.
        this.frameLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.rowLayout = (android.widget.RelativeLayout) bindings[2];
        this.rowLayout.setTag(null);
        this.navBinding = (com.ss.android.learning.databinding.ContainerAccountUserInfoNavBinding) bindings[6];
        // Registering the child lets the framework treat the nav binding as part of this one.
        setContainedBinding(this.navBinding);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.avatarView.setTag(null);
        this.coverView = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.coverView.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Must run last, once every view field is assigned, because the scheduled pass touches all
        // of them.
        invalidateAll();
    }

    /**
     * Marks all bindings dirty, including the included nav layout, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5927, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5927, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigning instead of OR-ing replaces pending bits; 0x40 is part of every mask tested
            // in executeBindings, so the next pass rewrites everything.
            mDirtyFlags = 0x40L;
        }
        // The nav layout is invalidated too, so its own full-invalidate branch (border and labels)
        // runs again.
        navBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if the any bound data has been invalidated since the last call to executePendingBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5928, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5928, new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // A nonzero value means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included nav layout also counts as pending here.
        if (navBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its setter; returns false for unknown ids.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Object[] objArr;
        objArr = new Object[]{new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 5929, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5929, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id leaves
        // variableSet false so the caller can try elsewhere.
        boolean variableSet = true;
        if (5 == variableId) {
            setNameClickListener((View.OnClickListener) variable);
        } else if (57 == variableId) {
            setAvatarClickListener((View.OnClickListener) variable);
        } else if (206 == variableId) {
            setUser((com.ss.android.learning.models.account.entities.UserEntity) variable);
        } else if (134 == variableId) {
            setFollowClickListener((View.OnClickListener) variable);
        } else if (99 == variableId) {
            setShareClickListener((View.OnClickListener) variable);
        } else if (14 == variableId) {
            // The cast unboxes a Boolean, so a null variable throws NullPointerException here.
            setChecked((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNameClickListener(@Nullable android.view.View.OnClickListener NameClickListener) {
        if (PatchProxy.isSupport(new Object[]{NameClickListener}, this, patchRedirect, false, 5930, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{NameClickListener}, this, patchRedirect, false, 5930, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The value is kept in followClickListener under bit 0x1; executeBindings sets it on
        // rowLayout.
        this.followClickListener = NameClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAvatarClickListener(@Nullable android.view.View.OnClickListener AvatarClickListener) {
        if (PatchProxy.isSupport(new Object[]{AvatarClickListener}, this, patchRedirect, false, 5931, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{AvatarClickListener}, this, patchRedirect, false, 5931, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Stored in moreClickListener under bit 0x2; executeBindings sets it on nameView.
        this.moreClickListener = AvatarClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity User) {
        if (PatchProxy.isSupport(new Object[]{User}, this, patchRedirect, false, 5932, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{User}, this, patchRedirect, false, 5932, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, Void.TYPE);
            return;
        }
        // Bit 0x4 makes the next pass recompute every user-derived value, including those pushed
        // to the nav binding.
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setFollowClickListener(@Nullable android.view.View.OnClickListener FollowClickListener) {
        if (PatchProxy.isSupport(new Object[]{FollowClickListener}, this, patchRedirect, false, 5933, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{FollowClickListener}, this, patchRedirect, false, 5933, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Stored in avatarClickListener under bit 0x8; executeBindings sets it on the root
        // frameLayout.
        this.avatarClickListener = FollowClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setShareClickListener(@Nullable android.view.View.OnClickListener ShareClickListener) {
        if (PatchProxy.isSupport(new Object[]{ShareClickListener}, this, patchRedirect, false, 5934, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ShareClickListener}, this, patchRedirect, false, 5934, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Stored in mediaClickListener under bit 0x10; executeBindings sets it on both avatarView
        // and coverView.
        this.mediaClickListener = ShareClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        // Only the field is written; no dirty bit or rebind follows.
        this.checked = Checked;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, patchRedirect, false, 5935, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, patchRedirect, false, 5935, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE);
            return;
        }
        // The owner is handed down so the nav binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        navBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was built with zero local fields, so no observable is registered and
        // there is nothing to react to.
        return false;
    }

    /**
     * Executes pending bindings and any statements that needed to be executed after binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5936, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5936, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Copying and clearing in one locked step means a setter called during this pass marks
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so the pass works on consistent values.
        android.view.View.OnClickListener followClickListener = this.followClickListener;
        android.view.View.OnClickListener avatarClickListener = this.moreClickListener;
        com.ss.android.learning.models.account.entities.UserEntity user = this.user;
        android.view.View.OnClickListener mediaClickListener = this.avatarClickListener;
        android.view.View.OnClickListener shareClickListener = this.mediaClickListener;
        boolean loggedIn = false;
        boolean loggedOut = false;
        java.lang.String userName = null;
        int integralAmount = 0;
        int totalLearnTimes = 0;
        int totalLearnContentCount = 0;
        boolean vipValid = false;
        java.lang.String avatarUrl = null;

        // Example: after setUser(u) with u non-null, 0x4 matches, loggedIn is true and bits 0x100
        // through 0x40000 are added, enabling each field read below; with u null, loggedOut is
        // true and the logged-out defaults apply later.
        if ((dirtyFlags & 0x44L) != 0) {
            loggedOut = user == null;
            loggedIn = !loggedOut;
            if ((dirtyFlags & 0x44L) != 0) {
                // the extra bits select which user fields are read below
                if (loggedIn) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
            }
        }

        // Each read is gated by its bit and a null check; the locals otherwise keep the defaults
        // declared above.
        if ((dirtyFlags & 0x100L) != 0) {
            if (user != null) {
                userName = user.name;
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            if (user != null) {
                integralAmount = user.integralAmount;
            }
        }

        if ((dirtyFlags & 0x40000L) != 0) {
            if (user != null) {
                totalLearnTimes = user.totalLearnTimes;
            }
        }

        if ((dirtyFlags & 0x4000L) != 0) {
            if (user != null) {
                totalLearnContentCount = user.totalLearnContentCount;
            }
        }

        if ((dirtyFlags & 0x10000L) != 0) {
            if (user != null) {
                vipValid = user.isVipValid();
            }
        }

        if ((dirtyFlags & 0x1000L) != 0) {
            if (user != null) {
                avatarUrl = user.avatarUrl;
            }
            // Runs whenever bit 0x1000 is set, so the URL is passed with 300, 300 to
            // ImageUrlHelper.buildImageUrl before reaching the avatar view.
            avatarUrl = ImageUrlHelper.buildImageUrl(avatarUrl, 300, 300);

        }
        // With no user, every derived value is reset so nothing from an earlier user stays
        // visible.
        if ((dirtyFlags & 0x44L) != 0) {
            if (!loggedIn) {
                avatarUrl = null;
            }
            if (!loggedIn) {
                integralAmount = 0;
            }
            if (!loggedIn) {
                totalLearnTimes = 0;
            }
            if (!loggedIn) {
                // The logged-out name comes from the to_login string resource rather than user
                // data.
                userName = this.nameView.getResources().getString(R.string.to_login);
            }
            if (!loggedIn) {
                vipValid = false;
            }
            if (!loggedIn) {
                totalLearnContentCount = 0;
            }
        }
        // Each listener is reapplied when its own bit or the full-invalidate bit 0x40 is set.
        if ((dirtyFlags & 0x48L) != 0) {
            this.frameLayout.setOnClickListener(mediaClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.nameView.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userName);
            // User-derived values go to the nav binding; the int learn-time count widens to the
            // long setter parameter.
            this.navBinding.setLoggedIn(loggedIn);
            this.navBinding.setIntegralAmount(integralAmount);
            this.navBinding.setTotalLearnTime(totalLearnTimes);
            this.navBinding.setTotalContentCount(totalLearnContentCount);
            this.navBinding.setUser(user);
            // The avatar is shown only when logged in and the cover only when logged out, so
            // exactly one of the two is visible; avatarImage follows vipValid.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.avatarView, Boolean.valueOf(loggedIn));
            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.avatarView, avatarUrl);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.coverView, Boolean.valueOf(loggedOut));
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.avatarImage, Boolean.valueOf(vipValid));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.rowLayout.setOnClickListener(followClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.avatarView.setOnClickListener(shareClickListener);
            this.coverView.setOnClickListener(shareClickListener);
        }
        // Runs the nav binding's pending work now so values pushed above appear in the same pass.
        executeBindingsOn(navBinding);
    }
}
