/*
 * Adapts a ShareInfo and a target URL into the ShareContent form that a sharelet consumes. The
 * constructor reads every value once, and the getters return only that copied state. Two getters
 * fall back to app-name strings from ShareDefaults when the copied text is empty. The description
 * falls back to the literal "url" when the constructor was given an empty URL.
 */
package com.ss.android.learning.common.share.content;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.shareImpl.interfaces.content.ShareContent;

public class ShareContentImpl implements ShareContent {
    /**
     * Robust hot-patch hook: when PatchProxy.isSupport finds a patch for a method, accessDispatch
     * runs the patched body and the code below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte[] imageData;
    private String shareUrl;
    private String title;
    private String abstraction;
    public String thumbUri;
    /**
     * Built per instance, so every ShareContentImpl reads the app-name resources once when it is
     * constructed.
     */
    private ShareDefaults defaults = new ShareDefaults();
    /**
     * Stays as the description unless the constructor receives a non-empty url.
     */
    private String url = "url";

    @Override
    public byte[] getImageData() {
        return null;
    }

    /**
     * shareInfo must be non-null. Its getters are called only here, so later changes to that
     * ShareInfo never reach this object.
     */
    public ShareContentImpl(ShareInfo shareInfo, String url) {
        this.shareUrl = shareInfo.getShareUrl();
        this.title = shareInfo.getTitle();
        this.abstraction = shareInfo.getAbstraction();
        this.thumbUri = shareInfo.getThumbUri();
        this.imageData = shareInfo.getImageData();
        // An empty url keeps the "url" default; for example, passing "" makes getDescription
        // return "url".
        if (!StringUtils.isEmpty(url)) {
            this.url = url;
        }
    }

    @Override
    public String getTitle() {
        return this.shareUrl;
    }

    @Override
    public String getText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 705, new Class[0], String.class))
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 705, new Class[0], String.class);
        else {
            // Example: a title of "" yields the app name from ShareDefaults, while "Lesson 3" is
            // returned unchanged.
            if (StringUtils.isEmpty(title)) {
                return defaults.getDefaultTitle();
            } else {
                return title;
            }
        }
    }

    @Override
    public String getTargetUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 706, new Class[0], String.class))
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 706, new Class[0], String.class);
        else {
            if (StringUtils.isEmpty(abstraction)) {
                return defaults.getDefaultAbstraction();
            } else {
                return abstraction;
            }
        }
    }

    @Override
    public String getImageUrl() {
        return this.thumbUri;
    }

    @Override
    public byte[] getThumbnailData() {
        return this.imageData;
    }

    @Override
    public String getDescription() {
        return this.url;
    }
}
