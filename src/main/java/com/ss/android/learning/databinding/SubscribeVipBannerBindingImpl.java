/*
 * Binds a VIP banner layout. Five variables (VIP list info, banner index, click listener, user and
 * a vip flag) are stored by setters, and each setter sets one bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, recomputes through
 * VipBannerUtils only the values whose inputs changed, and writes them to the views. The two
 * labels, the shared click listener and the container's visibility each depend on a fixed mask of
 * bits, so variables can be set in any order and several changes collapse into one pass. Each
 * method with a PatchProxy guard first asks PatchProxy whether to dispatch the call elsewhere, and
 * if so returns without running its own body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.subscribe.purchase.VipBannerUtils;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.entities.VipListInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class SubscribeVipBannerBindingImpl extends SubscribeVipBannerBinding {
    /**
     * Static and public so it can be assigned from outside the class; every PatchProxy check in
     * this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the icon's view id to binding slot 4, while slots 0 to 3 hold the views whose tags the
     * constructor clears; together that makes the five slots asked of mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.subscribe_vip_icon, 4);
    }
    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView actionText;
    /**
     * Bits are 0x1 vipInfo, 0x2 bannerIndex, 0x4 vipClickListener, 0x8 user, 0x10 vip and 0x20
     * full invalidation. 0x40 and 0x80 are added only to the local copy inside executeBindings.
     * The starting value of -1 sets every bit, so a binding is pending from construction.
     */
    private long dirtyFlags = -1;

    public SubscribeVipBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private SubscribeVipBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable variables are watched. Slots 2 and 4
        // become the base class's two ImageViews, and the rest fill the private fields below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (ImageView) bindings[4]);
        this.bannerImage.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass that writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports a handler, the call goes through accessDispatch and the body is
        // skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7117, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7117, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x20 alone. Every mask
            // in executeBindings includes 0x20, so the next pass recomputes every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings zeroes the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 7118, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 7118, new Class[]{int.class, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Each known id is cast and forwarded to its setter. An unknown id changes nothing and
        // returns false, telling the caller this layout does not declare that variable.
        if (15 == variableId) {
            setVipInfo((VipListInfoEntity) variable);
        } else if (103 == variableId) {
            setBannerIndex((int) variable);
        } else if (195 == variableId) {
            setVipClickListener((View.OnClickListener) variable);
        } else if (206 == variableId) {
            setUser((UserEntity) variable);
        } else if (14 == variableId) {
            setVip((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVipInfo(@Nullable VipListInfoEntity vipInfo) {
        if (PatchProxy.isSupport(new Object[]{vipInfo}, this, changeQuickRedirect, false, 7119, new Class[]{VipListInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vipInfo}, this, changeQuickRedirect, false, 7119, new Class[]{VipListInfoEntity.class}, Void.TYPE);
            return;
        }
        this.vipInfo = vipInfo;
        synchronized (this) {
            // OR keeps the bits left by earlier setters, so several changes made before the next
            // pass are applied together; observers are notified before the rebind is requested.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setBannerIndex(int bannerIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(bannerIndex)}, this, changeQuickRedirect, false, 7120, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(bannerIndex)}, this, changeQuickRedirect, false, 7120, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.bannerIndex = bannerIndex;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setVipClickListener(@Nullable View.OnClickListener vipClickListener) {
        if (PatchProxy.isSupport(new Object[]{vipClickListener}, this, changeQuickRedirect, false, 7121, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vipClickListener}, this, changeQuickRedirect, false, 7121, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.vipClickListener = vipClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 7122, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 7122, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setVip(boolean vip) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy arguments, while the
        // declared parameter type stays boolean.class.
        if (PatchProxy.isSupport(new Object[]{new Byte(vip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7123, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(vip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7123, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        this.vip = vip;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7124, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7124, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets its bit afresh for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one set of values.
        VipListInfoEntity vipInfo = this.vipInfo;
        int bannerIndex = this.bannerIndex;
        View.OnClickListener vipClickListener = this.vipClickListener;
        UserEntity user = this.user;
        boolean vip = this.vip;

        String vipInfoTextConteGetTextCont = null;
        boolean shouldShowVipBanner = false;
        String actionTextUser = null;
        // 0x2b covers user, bannerIndex, vipInfo and full invalidation, which are the inputs of
        // the name text. 0x28 narrows this to user or full invalidation for the action text.
        if ((dirtyFlags & 0x2bL) != 0) {

            if ((dirtyFlags & 0x2bL) != 0) {
                vipInfoTextConteGetTextCont = VipBannerUtils.getVipBannerText(user, bannerIndex, vipInfo);
            }
            if ((dirtyFlags & 0x28L) != 0) {
                actionTextUser = VipBannerUtils.getUserVipText(user);
            }
        }

        // 0x39 is vipInfo, vip, user or full invalidation, which are the inputs that decide
        // whether the banner shows.
        if ((dirtyFlags & 0x39L) != 0) {

            // 0x80 marks vip as set, 0x40 as not set
            if ((dirtyFlags & 0x39L) != 0) {
                if (vip) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // shouldShowVipBanner is consulted only when vip is true. For example, after
            // setVip(false) the 0x40 bit is set and the call is skipped. The next block then
            // forces the result to false, hiding the container whatever user and vipInfo hold.
            if ((dirtyFlags & 0x80L) != 0) {
                shouldShowVipBanner = VipBannerUtils.shouldShowVipBanner(user, vipInfo);
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            shouldShowVipBanner = ((dirtyFlags & 0x80L) != 0) ? shouldShowVipBanner : false;
        }
        // 0x24 is vipClickListener or full invalidation. The same listener goes on the image, the
        // container and the action text, and a null listener is passed through unchanged to each
        // of them.
        if ((dirtyFlags & 0x24L) != 0) {
            this.bannerImage.setOnClickListener(vipClickListener);
            this.container.setOnClickListener(vipClickListener);
            this.actionText.setOnClickListener(vipClickListener);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Worked case: setUser alone sets 0x8, which hits 0x2b, 0x28 and 0x39 but not 0x24.
            // Both labels and the visibility are therefore rewritten, while the listeners are left
            // as they were.
            DataBindingAdapters.setVisibility(this.container, shouldShowVipBanner);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, vipInfoTextConteGetTextCont);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionTextUser);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes zero, so there is no
        // field change to react to.
        return false;
    }

}
