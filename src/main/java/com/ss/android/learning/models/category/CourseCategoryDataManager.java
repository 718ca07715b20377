/*
 * Fetches the top-level course category list from the app's base domain. getCategoryApi builds an
 * ICategory proxy on the shared request client, and getTopLevelCategory passes that proxy's call
 * through Request.requestData to get an Observable of the payload.
 */
package com.ss.android.learning.models.category;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.category.apis.ICategory;
import com.ss.android.learning.models.category.models.CourseCategoryEntity;

import io.reactivex.Observable;

public final class CourseCategoryDataManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Evaluated once, at class initialisation, so a later change to the base URL is not picked up
     * here.
     */
    public static final String HOST = DomainConfig.getBaseUrl();

    public final ICategory getCategoryApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7625, new Class[0],
                ICategory.class)) {
            return (ICategory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7625,
                    new Class[0], ICategory.class);
        }
        // A new proxy is created on every call; nothing here caches it.
        return Request.instance().getClient(HOST).create(ICategory.class);
    }

    public final Observable<CourseCategoryEntity> getTopLevelCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7626, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7626,
                    new Class[0], Observable.class);
        }
        return Request.instance().requestData(getCategoryApi().getTopLevelCategoryList());
    }

}
