/*
 * Base for use cases that build an RxJava Observable from typed parameters and run it. Subclasses
 * supply createObservable, and execute subscribes to it on one scheduler, observes on another, and
 * passes it with two callbacks and the ResourceHolder to RxSubscribeUtil. By default, work runs on
 * the computation scheduler and results arrive on the Android main thread.
 */
package com.ss.android.learning.common.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ResourceHolder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseObservableUseCase<T, P extends BaseObservableUseCase.Params> {
    public static ChangeQuickRedirect redirect;

    private ResourceHolder helper;
    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    public BaseObservableUseCase(ResourceHolder helper) {
        this(helper, Schedulers.computation(), AndroidSchedulers.mainThread());
    }

    /**
     * Lets a subclass choose other schedulers, for example Schedulers.io() for blocking work; the
     * arguments are stored as given, without checks.
     */
    public BaseObservableUseCase(ResourceHolder helper, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.helper = helper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public void execute(P param, Consumer<T> onComplete, Consumer<Throwable> onError) {
        if (PatchProxy.isSupport(new Object[]{param, onComplete, onError}, this, redirect, false, 241,
                new Class[]{Params.class, Consumer.class, Consumer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{param, onComplete, onError}, this, redirect, false, 241,
                    new Class[]{Params.class, Consumer.class, Consumer.class}, void.class);
            return;
        }
        // createObservable is called anew on every execute, so each call builds and subscribes its
        // own Observable.
        Observable<T> observable = createObservable(param)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
        // Nothing is returned, so the caller gets no handle to the subscription; results reach it
        // only through onComplete and onError.
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(observable, onComplete, onError, helper);
    }

    public abstract Observable<T> createObservable(P param);

    /**
     * Marker interface with no methods; each subclass binds P to its own Params type, which
     * carries the inputs for createObservable.
     */
    public interface Params {
    }
}
