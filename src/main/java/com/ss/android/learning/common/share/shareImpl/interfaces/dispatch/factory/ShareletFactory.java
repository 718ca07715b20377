/*
 * Creates one object of type T from a share context; ShareDispatcher calls create.
 */
package com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.factory;

import com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.ShareContext;

public interface ShareletFactory<T> {

    T create(ShareContext context);
}
