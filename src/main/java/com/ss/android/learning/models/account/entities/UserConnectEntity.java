/*
 * Third-party platform binding for a user: platform, nickname, avatar url, platform uid and an
 * expiry time. setExpiredAt turns a relative count of seconds into an absolute millisecond
 * timestamp.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserConnectEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson writes expires_in into this field directly, without calling setExpiredAt. A parsed
     * value therefore stays as received until it is passed through the setter.
     */
    @SerializedName("expires_in")
    private long expiredAt;
    public String platform;

    @SerializedName("platform_screen_name")
    public String nickname;
    @SerializedName("profile_image_url")
    public String avatarUrl;
    @SerializedName("platform_uid")
    public String uid;

    public UserConnectEntity() {
    }

    public long getExpiredAt() {
        return this.expiredAt;
    }

    public void setExpiredAt(long expiresIn) {
        if (PatchProxy.isSupport(new Object[]{expiresIn}, this, changeQuickRedirect, false, 7543, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{expiresIn}, this, changeQuickRedirect, false, 7543, new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // Example: expiresIn 3600 with the clock at 1,000,000 ms stores 4,600,000. A value of
            // 0 or below is stored unchanged.
            long currentTimeMs = System.currentTimeMillis();
            // 秒数转为绝对的毫秒时间戳
            this.expiredAt = expiresIn > 0L ? expiresIn * 1000L + currentTimeMs : expiresIn;
        }
    }
}
