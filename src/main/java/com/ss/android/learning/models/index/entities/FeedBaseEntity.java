/*
 * Older, deprecated feed cell model with public Gson-mapped fields plus getters and setters. It
 * implements no comparison interface.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class FeedBaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A boxed Integer, so cellType is null until the JSON or setCellType provides it.
     */
    @SerializedName("cell_type")
    public Integer cellType;

    @SerializedName("load_url")
    public String loadUrl;

    @SerializedName("content_id")
    public String contentId;

    /**
     * These strings have no default and stay null when the JSON lacks them.
     */
    @SerializedName("gd_ext_json")
    public String gdExtJson;

    @SerializedName("rn_module_name")
    public String rnModuleName;

    public String getContentId() {
        return contentId;
    }

    public String getGdExtJson() {
        return gdExtJson;
    }

    /**
     * A loaded Robust patch for this method takes over; otherwise the boxed cellType is unboxed,
     * which throws NullPointerException while it is null, so it must be set before this call.
     */
    public int getCellType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8040, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8040, new Class[0], Integer.TYPE)).intValue();
        }
        return this.cellType.intValue();
    }


    public String getLoadUrl() {
        return loadUrl;
    }


    public String getRnModuleName() {
        return rnModuleName;
    }


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setGdExtJson(String gdExtJson) {
        this.gdExtJson = gdExtJson;
    }

    public void setCellType(Integer cellType) {
        this.cellType = cellType;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public void setRnModuleName(String rnModuleName) {
        this.rnModuleName = rnModuleName;
    }
}
