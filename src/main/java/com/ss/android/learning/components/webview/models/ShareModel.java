/*
 * Share payload that Gson fills from the JSON keys named in the annotations, read through the
 * ShareInfo interface and a few extra getters. Text fields are returned as stored. logParams is
 * kept as a raw string and becomes a JSONObject only when requested. Setters exist only for title,
 * abstraction, thumbnail and share URL, so the other fields are set only by deserialization.
 */
package com.ss.android.learning.components.webview.models;

import com.bytedance.common.utility.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.content.ShareInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareModel implements ShareInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("title")
    private String title;

    /**
     * Filled from either the abstract or the abstraction key; abstract is the name written when
     * serializing.
     */
    @SerializedName(value = "abstract", alternate = "abstraction")
    private String abstraction;

    @SerializedName("thumbUrl")
    private String thumbUrl;

    @SerializedName("shareUrl")
    private String shareUrl;

    @SerializedName("shareType")
    private String shareType;

    @SerializedName("platform")
    private String platform;

    @SerializedName("actionList")
    private String[] actionList;

    @SerializedName("logParams")
    private String logParams;

    @SerializedName("showActivity")
    private String showActivity;

    @SerializedName("shareExtra")
    private String shareExtra;

    public int getItemFree() {
        return 0;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAbstraction(String abstraction) {
        this.abstraction = abstraction;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getAbstraction() {
        return abstraction;
    }

    @Override
    public String getThumbUri() {
        return thumbUrl;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareType() {
        return shareType;
    }

    public String getPlatform() {
        return platform;
    }

    public String[] getActionList() {
        return actionList;
    }

    /**
     * Parses on every call and never returns null. An empty or malformed logParams gives an empty
     * object, and edits to the returned object are not kept. Example: {"a":1} yields an object
     * with a = 1, while [1] yields {}.
     */
    public JSONObject getLogParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1930, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1930, new Class[0], JSONObject.class);
        }
        if (StringUtils.isEmpty(logParams)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(logParams);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getShowActivity() {
        return showActivity;
    }

    public String getShareExtra() {
        return shareExtra;
    }

    /**
     * Always null; this model attaches no image bytes.
     */
    @Override
    public byte[] getImageData() {
        return null;
    }
}
