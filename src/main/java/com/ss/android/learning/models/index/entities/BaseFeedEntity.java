/*
 * Shared base for feed cells: it holds the cell header fields that Gson fills from JSON and
 * compares them on behalf of subclasses. Subclasses add their own content list, expose it through
 * getList, and call super.isSame before comparing list elements, so header equality is always
 * checked first.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseFeedEntity<T> implements IFeedViewEntity<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("cell_type")
    private int cellType;

    @SerializedName("cell_id")
    private String cellId = "";

    @SerializedName("cell_title")
    private String cellTitle = "";

    @SerializedName("hide_all")
    private boolean hideAll;

    @SerializedName("gd_ext_json")
    private String gdExtJson = "";

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public void setCellTitle(String cellTitle) {
        this.cellTitle = cellTitle;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setGdExtJson(String gdExtJson) {
        this.gdExtJson = gdExtJson;
    }

    public void setHideAll(boolean hideAll) {
        this.hideAll = hideAll;
    }

    @Override
    public int getCellType() {
        return cellType;
    }

    public String getCellId() {
        return cellId;
    }

    public String getCellTitle() {
        return cellTitle;
    }

    public boolean isHideAll() {
        return hideAll;
    }

    @Override
    public String getGdExtJson() {
        return gdExtJson;
    }

    @Override
    public boolean isSame(IFeedViewComparable item) {
        // A loaded Robust patch for this method takes over; otherwise the header comparison below
        // runs.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 8037, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 8037, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (!(item instanceof BaseFeedEntity)) {
            return false;
        } else {
            // The instanceof test above admits any BaseFeedEntity subclass, so two different
            // subclasses with matching headers compare equal here; subclasses narrow the type
            // themselves.
            final BaseFeedEntity that = (BaseFeedEntity) item;

            // Example: two cells with cellType 3, hideAll false and equal ids but titles "A" and
            // "B" differ at cellTitle, so the method returns false.
            if (cellType != that.cellType
                    || hideAll != that.hideAll
                    || !TextUtils.equals(cellId, that.cellId)
                    || !TextUtils.equals(cellTitle, that.cellTitle)) {
                return false;
            }

            return true;
        }
    }
}
