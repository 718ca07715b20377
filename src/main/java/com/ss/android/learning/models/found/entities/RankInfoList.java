/*
 * Wraps a list of RankInfoItem cards as a found-feed section typed RANK_LIST.
 */
package com.ss.android.learning.models.found.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.found.helpers.FoundModelType;

import java.util.List;

public class RankInfoList extends BaseFoundModel<RankInfoItem> {

    public RankInfoList(List<RankInfoItem> list){
        super(list);
    }

    /**
     * Compares the same way as the inherited equals: equalTo with the runtime class. Content size,
     * cellType and non-null matching titles must agree, and each card pair must pass
     * RankInfoItem.equals.
     */
    @Override
    public boolean equals(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 7932, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, 7932, new Class[]{Object.class}, Boolean.TYPE));
        }
        return equalTo(this,object, this.getClass());
    }

    @Override
    public FoundModelType getType() {
        return FoundModelType.RANK_LIST;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
