/*
 * Models a bargain section of the found feed: a list of BargainItem plus a countdown and a
 * deadline timestamp read from JSON. It reports itself as BARGAIN_LIST for view-type selection.
 */
package com.ss.android.learning.models.found.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.found.helpers.FoundModelType;

import java.util.List;

public class BargainInfoList extends BaseFoundModel<BargainItem> {

    @SerializedName("count_down")
    public int countDown;

    @SerializedName("deadline_ts")
    public long deadlineTs;

    /**
     * Content may be null; getContent in the base class then yields an empty list.
     */
    public BargainInfoList(List<BargainItem> content) {
        super(content);
    }

    @Override
    public FoundModelType getType() {
        return FoundModelType.BARGAIN_LIST;
    }

    /**
     * Compares deadlineTs first, then defers to equalTo for content size, cell type, title and
     * element-wise equality. countDown is not compared, so two lists that differ only in it are
     * equal.
     */
    @Override
    public boolean equals(Object object) {
        // When PatchProxy.isSupport reports a registered redirect, the result of
        // PatchProxy.accessDispatch is returned and the body below does not run.
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 7911, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, 7911, new Class[]{Object.class}, Boolean.TYPE));
        }
        if(object == null || !(object instanceof BargainInfoList)){
            return false;
        }
        BargainInfoList anotherBargainInfoList = (BargainInfoList)object;
        if(this.deadlineTs != anotherBargainInfoList.deadlineTs){
            return false;
        }
        return equalTo(this,anotherBargainInfoList, this.getClass());
    }

    /**
     * Shared static hook that every PatchProxy check in this class consults.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
