/*
 * Mutable login state for one platform. The name and verbose value are fixed at construction,
 * while the login, selection, nickname, avatar, uid and expiry fields are changed by callers
 * afterwards.
 */
package com.ss.android.learning.models.account.entities;

public class PlatformEntity {
    public final String mName;
    public final int mVerbose;
    public boolean mLogin;
    public boolean mSelected;
    public boolean mPublishSelected;
    public int mResource;
    public String mNickname;
    public String mAvatar;
    public boolean mRecommendShowed;
    public String mPlatformUid;
    /**
     * Starts at -1 rather than 0, and the constructor leaves it there.
     */
    public long mNotTipExpiredTime = -1;
    public long mExpire;
    public long mExpireIn;

    public PlatformEntity(String name, int res, int verbose) {
        this.mResource = res;
        this.mName = name;
        this.mVerbose = verbose;
        mLogin = false;
        mSelected = false;
        mPublishSelected = false;
        mNickname = "";
        mAvatar = null;
        mRecommendShowed = false;
        this.mPlatformUid = "";

    }
}
