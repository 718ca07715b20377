/*
 * VIP status block shown in a book list, reported as a model of type VIP whose ignoreThisModel
 * always answers false. isVip and isVipExpired compare the expiry, stored in seconds, against the
 * clock in milliseconds. getVipBackgroundRes uses those two checks to pick one of three banner
 * drawables.
 */
package com.ss.android.learning.models.book.entities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;

public final class BookVipEntity extends AbsBookListModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("is_vip")
    public boolean isVip;

    @SerializedName("vip_expire_time")
    public long expireTime; // Unix second

    @Override
    public BookListType getType() {
        return BookListType.VIP;
    }

    @Override
    public boolean ignoreThisModel() {
        return false;
    }

    /**
     * Active only when the flag is set and the expiry, times 1000 to get milliseconds, is still in
     * the future; a set flag with expireTime 0 therefore counts as not VIP.
     */
    public boolean isVip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7622,
                new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 7622, new Class[0], Boolean.TYPE);
        }
        return isVip &&
                (expireTime * 1000 > System.currentTimeMillis());
    }

    /**
     * A zero or negative expireTime means no expiry was recorded, so it is never expired. For
     * example, expireTime 100 gives 100000 ms, long past, so this returns true. The result does
     * not depend on the isVip flag.
     */
    public boolean isVipExpired() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7623,
                new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 7623, new Class[0], Boolean.TYPE);
        }
        return expireTime > 0 && expireTime * 1000 < System.currentTimeMillis();
    }

    /**
     * Returns null without an application context or resources. isVip is checked first: an active
     * member gets the member banner, an expired one the expired banner, and any other user the
     * default banner.
     */
    public Drawable getVipBackgroundRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7624,
                new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 7624, new Class[0], Drawable.class);
        }
        Context context = LearningApplication.getInstance().getContext();
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }
        if (isVip()) {
            return resources.getDrawable(R.drawable.banner_vip_user);
        } else if (isVipExpired()) {
            return resources.getDrawable(R.drawable.book_banner_vip_expired);
        }
        return resources.getDrawable(R.drawable.book_banner_vip);
    }
}
