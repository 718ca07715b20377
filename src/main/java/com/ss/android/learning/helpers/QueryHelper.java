package com.ss.android.learning.helpers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class QueryHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 返回一个查询结果的第一条结果，如果没有则返回null
     */
    public static <T extends Object> T queryFirst(org.greenrobot.greendao.query.QueryBuilder<T> query) {
        if (PatchProxy.isSupport(new Object[]{query}, null, changeQuickRedirect, true, 7340, new Class[]{org.greenrobot.greendao.query.QueryBuilder.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{query}, null, changeQuickRedirect, true, 7340, new Class[]{org.greenrobot.greendao.query.QueryBuilder.class}, Object.class);
        }
        // limit(1) caps the listed rows at one, so at most one entity is loaded; an empty result
        // gives null.
        List<T> list = query.limit(1).list();
        return list.size() > 0 ? list.get(0) : null;
    }

}
