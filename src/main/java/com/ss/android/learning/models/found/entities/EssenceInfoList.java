/*
 * Wraps a list of EssenceInfoItem as a found-feed section typed ESSENCE_LIST, inheriting content
 * access, emptiness checks and equalTo-based equality from BaseFoundModel.
 */
package com.ss.android.learning.models.found.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.containers.found.helpers.FoundModelType;

import java.util.List;

public class EssenceInfoList extends BaseFoundModel<EssenceInfoItem> {


    public EssenceInfoList(List<EssenceInfoItem> content) {
        super(content);
    }

    @Override
    public FoundModelType getType() {
        return FoundModelType.ESSENCE_LIST;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
