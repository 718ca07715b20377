/*
 * Binds the VIP banner to a click listener, a BookVipEntity and a UserEntity. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits, then adds local bits for whether the user is null. With those bits it reads only the
 * values the current branch needs. It then sets the root's click listener, the banner image, the
 * boolean passed to setVisibility for mboundView2, and the avatar URL for mboundView3. No
 * observable fields are watched.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerBookVipBannerBindingImpl extends ContainerBookVipBannerBinding  {

    /**
     * Methods that begin with PatchProxy.isSupport hand their call to PatchProxy.accessDispatch
     * when it accepts, skipping their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // user_icon is found by its id rather than a binding tag and lands in slot 4, which the
        // constructor passes to the base class as frameLayout.
        sViewsWithIds.put(R.id.user_icon, 4);
    }
    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionRelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView3;

    public ContainerBookVipBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 3 are the tagged views kept in this class and index 4 is the
        // frameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private ContainerBookVipBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable is registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6100, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6100, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // 0x8 stands for everything; the masks 0x9, 0xe and 0xc used in executeBindings
                // all contain it.
                mDirtyFlags = 8L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6101, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6101, new Class[]{int.class, Object.class}, Boolean.TYPE);
        } else {
            boolean variableSet = true;
            // Ids 195, 94 and 206 match the ids each setter passes to notifyPropertyChanged; any
            // other id returns false.
            if (195 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            } else if (94 == variableId) {
                setVip((com.ss.android.learning.models.book.entities.BookVipEntity) variable);
            } else if (206 == variableId) {
                setUser((com.ss.android.learning.models.account.entities.UserEntity) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6102, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6102, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
        } else {
            this.mClickListener = ClickListener;
            synchronized (this) {
                // 0x1 appears only in mask 0x9, so a new listener updates the root's click
                // handling and nothing else.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(195);
            super.requestRebind();
        }
    }
    @Override
    public void setVip(@Nullable com.ss.android.learning.models.book.entities.BookVipEntity Vip) {
        if (PatchProxy.isSupport(new Object[]{Vip}, this, changeQuickRedirect, false, 6103, new Class[]{com.ss.android.learning.models.book.entities.BookVipEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Vip}, this, changeQuickRedirect, false, 6103, new Class[]{com.ss.android.learning.models.book.entities.BookVipEntity.class}, Void.TYPE);
        } else {
            this.mVip = Vip;
            synchronized (this) {
                // 0x2 is in 0xe but not 0xc, so a new vip redoes the banner image and the
                // visibility flag but leaves the avatar alone.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(94);
            super.requestRebind();
        }
    }
    @Override
    public void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity User) {
        if (PatchProxy.isSupport(new Object[]{User}, this, changeQuickRedirect, false, 6104, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{User}, this, changeQuickRedirect, false, 6104, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, Void.TYPE);
        } else {
            this.mUser = User;
            synchronized (this) {
                // 0x4 is in both 0xe and 0xc, so a new user redoes every view except the click
                // listener.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(206);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6105, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6105, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change made during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userNull = false;
        boolean vipVisibilityVISIBLEVisibilityGONE = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String userAvatarUrl = null;
        java.lang.String userAvatarUrlBuildImageUrlUserAvatarUrl300300 = null;
        Drawable imageViewVipBackgroundBookBannerVipDrawableVipVipBackgroundRes = null;
        com.ss.android.learning.models.book.entities.BookVipEntity vip = mVip;
        com.ss.android.learning.models.account.entities.UserEntity user = mUser;
        boolean userNotNull = false;
        boolean vipVip = false;
        java.lang.String userAvatarUrlBuildImageUrlUserAvatarUrl300300UserNullUserAvatarUrl = null;
        Drawable imageViewVipBackgroundBookBannerVipDrawableVipVipBackgroundRes1 = null;

        // The bits 0x10 to 0x200 live only in the local copy and record which side of each user
        // null test applies.
        if ((dirtyFlags & 0xeL) != 0) {


                // read !(user == null)
                userNotNull = !(user == null);
                // read user == null
                userNull = (user == null);
            if((dirtyFlags & 0xeL) != 0) {
                if(userNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(userNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(userNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Example: only setVip called gives 0x2. With a user present, 0x100 and 0x20 are added
        // (0x122), so both vip values are read. With no user, 0x200 and 0x10 are added instead
        // (0x212), so vip is never touched.
        if ((dirtyFlags & 0x120L) != 0) {

                // A user with a null vip keeps a null drawable and vipVip false, so the image gets
                // a null drawable and setVisibility gets false.
                if (vip != null) {
                    if ((dirtyFlags & 0x100L) != 0) {
                        // read vip.getVipBackgroundRes()
                        imageViewVipBackgroundBookBannerVipDrawableVipVipBackgroundRes = vip.getVipBackgroundRes();
                    }
                    if ((dirtyFlags & 0x20L) != 0) {
                        // read vip.isVip()
                        vipVip = vip.isVip();
                    }
                }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // buildImageUrl still runs when avatarUrl is null, receiving that null with the
                // 300 by 300 size.
                if (user != null) {
                    // read user.avatarUrl
                    userAvatarUrl = user.avatarUrl;
                }
                // read ImageUrlHelper.buildImageUrl(user.avatarUrl, 300, 300)
                userAvatarUrlBuildImageUrlUserAvatarUrl300300 = ImageUrlHelper.buildImageUrl(userAvatarUrl, 300, 300);
        }

        if ((dirtyFlags & 0xeL) != 0) {

                // read !(user == null) ? vip.isVip() : false
                vipVisibilityVISIBLEVisibilityGONE = userNotNull ? vipVip : false;
                // read user == null ? @drawable/book_banner_vip : vip.getVipBackgroundRes()
                imageViewVipBackgroundBookBannerVipDrawableVipVipBackgroundRes1 = userNull ? getDrawableFromResource(mboundView1, R.drawable.book_banner_vip) : imageViewVipBackgroundBookBannerVipDrawableVipVipBackgroundRes;
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // read !(user == null) ? ImageUrlHelper.buildImageUrl(user.avatarUrl, 300, 300) : null
                userAvatarUrlBuildImageUrlUserAvatarUrl300300UserNullUserAvatarUrl = userNotNull ? userAvatarUrlBuildImageUrlUserAvatarUrl300300 : null;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null listener is passed through as is, whenever bit 0x1 or 0x8 was set.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, imageViewVipBackgroundBookBannerVipDrawableVipVipBackgroundRes1);
            DataBindingAdapters.setVisibility(this.mboundView2, vipVisibilityVISIBLEVisibilityGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            DataBindingAdapters.setImageUrl(this.mboundView3, userAvatarUrlBuildImageUrlUserAvatarUrl300300UserNullUserAvatarUrl);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
