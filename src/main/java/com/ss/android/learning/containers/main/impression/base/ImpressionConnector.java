/*
 * Abstract fragment base that creates its impression presenter once, at construction, through the
 * subclass hook createPresenter, and keeps it in a field for subclasses.
 */
package com.ss.android.learning.containers.main.impression.base;

import com.kymjs.themvp.view.IDelegate;
import com.ss.android.learning.common.fragments.AbsFragment;

/**
 * Fragment that hands impression tracking to an {@link ImpressionPresenter}.
 */
@Deprecated
public abstract class ImpressionConnector<T extends IDelegate, ParamsType> extends AbsFragment<T> {

    protected ImpressionPresenter<ParamsType> presenter;

    public ImpressionConnector() {
        // createPresenter runs during superclass construction, before subclass field initializers,
        // so implementations must not read their own instance fields.
        presenter = createPresenter();
    }

    public abstract ImpressionPresenter<ParamsType> createPresenter();
}
