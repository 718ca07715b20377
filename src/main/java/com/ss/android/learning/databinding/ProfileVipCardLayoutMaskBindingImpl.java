/*
 * Binds an optional user entity and a click listener onto a VIP card layout. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock, derives the card text, text size, background and two
 * visibility flags from the user, and writes only the views whose inputs changed. Every public
 * method first asks PatchProxy whether a redirect is installed for its method number; if so, the
 * call is forwarded and the method body is skipped.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.b.VipUtils;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ProfileVipCardLayoutMaskBindingImpl extends ProfileVipCardLayoutMaskBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5–8 of the bindings array are looked up by these layout ids. Slots 0–4 hold the
        // views that carry binding expressions.
        sViewsWithIds.put(R.id.vip_card_icon, 5);
        sViewsWithIds.put(R.id.vip_card_arrow, 6);
        sViewsWithIds.put(R.id.free_course_img, 7);
        sViewsWithIds.put(R.id.vip_buy_text, 8);
    }
    // bit 0: click listener, bit 1: user, bit 2: invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView3;

    public ProfileVipCardLayoutMaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, which covers slots 0 through 8 as they are read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileVipCardLayoutMaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable fields are watched; this is why onFieldChange
        // can always return false. The views must follow the order of the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view's tag is free once
        // binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.maskLayout.setTag(null);
        this.vipText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the invalidate-all bit alone, so the first
        // executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7035, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7035, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending single-variable bits; that is
                // harmless because bit 0x4 already refreshes everything they would.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 7036, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 7036, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // These are the same ids that setClickListener and setUser pass to notifyPropertyChanged.
        // Any other id returns false so the caller knows the variable was not taken.
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (206 == variableId) {
            setUser((com.ss.android.learning.models.account.entities.UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, 7037, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, 7037, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The field is stored before the bit is set, so executeBindings never sees bit 0x1 without
        // the new listener already in place.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity User) {
        if (PatchProxy.isSupport(new Object[]{User}, this, changeQuickRedirect, false, 7038, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{User}, this, changeQuickRedirect, false, 7038, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, Void.TYPE);
            return;
        }
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean userIsNull = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7039, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7039, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags inside the lock means a setter that runs during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float vipCardTextSize = 0f;
        android.view.View.OnClickListener clickListener = mClickListener;
        UserEntity user = mUser;
        boolean userVipStateIsZero;
        String openVipText;
        Drawable backgroundDrawable;
        // 0x6 combines the user bit (0x2) and the invalidate-all bit (0x4). Either one forces
        // every user-derived view to be recomputed.
        boolean flagsUser62 = (dirtyFlags & 0x6L) != 0;

        if (flagsUser62) {
            userIsNull = (user) == (null);
            int userVipState = VipUtils.getVipState(user);
            openVipText = VipUtils.getOpenVipText(user);

            if (flagsUser62) {
                if (userIsNull) {
                        // Of these extra bits, only 0x8 is read again, and it gates the getVipDesc
                        // call below.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // Example: setUser(null) makes userIsNull true, so the size comes from text_size_15.
            // Any non-null user uses text_size_14.
            vipCardTextSize = (userIsNull) ? (mboundView1.getResources().getDimension(R.dimen.text_size_15)) : (mboundView1.getResources().getDimension(R.dimen.text_size_14));
            userVipStateIsZero = (userVipState) == (0);

            if ((dirtyFlags & 0x6L) != 0) {
                if (userVipStateIsZero) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

            // A vip state of 0 selects vip_card_mask; any other state selects vip_small_card.
            backgroundDrawable = userVipStateIsZero ? getDrawableFromResource(mboundView0, R.drawable.vip_card_mask) : getDrawableFromResource(mboundView0, R.drawable.vip_small_card);
        } else {
            backgroundDrawable = null;
            userVipStateIsZero = false;
            openVipText = null;
        }
        // the description is only read when a user is present
        String vipDesc = (dirtyFlags & 0x8L) != 0 ? VipUtils.getVipDesc(user) : null;
        // Only bits 0x8 and above were added after the first check, so this gives the same result
        // as before.
        flagsUser62 = (dirtyFlags & 0x6L) != 0;
        // Example: with a null user, the text is the not_vip_desc string. With a non-null user,
        // bit 0x8 is set, so the text is getVipDesc(user).
        String vipCardText = flagsUser62 ? ((userIsNull) ? (mboundView1.getResources().getString(R.string.container_account_profile_not_vip_desc)) : (vipDesc)) : null;

        if (flagsUser62) {
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
            TextViewBindingAdapter.setText(this.mboundView1, vipCardText);
            TextViewBindingAdapter.setTextSize(this.mboundView1, vipCardTextSize);
            // The root mask view and maskLayout both receive whether the vip state is 0, so their
            // visibility always changes together.
            DataBindingAdapters.setVisibility(this.mboundView3, Boolean.valueOf(userVipStateIsZero));
            DataBindingAdapters.setVisibility(this.maskLayout, Boolean.valueOf(userVipStateIsZero));
            TextViewBindingAdapter.setText(this.vipText, openVipText);
        }
        // 0x5 is the listener bit or the invalidate-all bit. A call to setUser alone (0x2) leaves
        // the existing listener in place.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
