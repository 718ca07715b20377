/*
 * Subscribes RxJava Observables. The tracked variants register each resulting Disposable with a
 * ResourceHolder and remove it again when the stream completes or is disposed. Every tracked
 * overload goes through subscribeTrackedFull, filling in the shared errorConsumer, an empty
 * completion action or an empty item consumer wherever the caller gives none. subscribe2 only
 * subscribes, ignoring items, sending errors to errorConsumer and registering nothing.
 */
package com.ss.android.learning.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class RxSubscribeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default error handler for subscribe2 and for the overloads without their own. It is public
     * and mutable, so assigning it changes the handler for subscriptions made afterwards;
     * Functions.ERROR_CONSUMER hands errors to RxJavaPlugins.onError.
     */
    public static Consumer<Throwable> errorConsumer = Functions.ERROR_CONSUMER;

    public static <T> Disposable subscribe2(Observable<T> observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, null, changeQuickRedirect, true, 8693, new Class[]{Observable.class}, Disposable.class)) {
            return (Disposable) PatchProxy.accessDispatch(new Object[]{observable}, null, changeQuickRedirect, true, 8693, new Class[]{Observable.class}, Disposable.class);
        }
        // Nothing here keeps the returned Disposable, so cancelling is left to the caller.
        return observable.subscribe(Functions.emptyConsumer(), errorConsumer);
    }

    /**
     * The entry is removed from resourceHolder on completion or disposal only, or when the
     * subscription already ended by the time subscribe returns. After a later error it stays
     * registered until the holder releases it.
     */
    public static <T> Disposable subscribeTrackedFull(Observable<T> dataObservable, Consumer<T> dataConsumer, Consumer<Throwable> errorConsumer2, final Action completeAction, final ResourceHolder resourceHolder) {
        if (PatchProxy.isSupport(new Object[]{dataObservable, dataConsumer, errorConsumer2, completeAction, resourceHolder}, null, changeQuickRedirect, true, 8695, new Class[]{Observable.class, Consumer.class, Consumer.class, Action.class, ResourceHolder.class}, Disposable.class)) {
            return (Disposable) PatchProxy.accessDispatch(new Object[]{dataObservable, dataConsumer, errorConsumer2, completeAction, resourceHolder}, null, changeQuickRedirect, true, 8695, new Class[]{Observable.class, Consumer.class, Consumer.class, Action.class, ResourceHolder.class}, Disposable.class);
        }
        // The Disposable exists only once subscribe returns, but the callbacks below are built
        // before that, so they read it from this holder when they run.
        final ValueHolder<Disposable> disposableHolder = new ValueHolder<>();
        // doOnDispose runs when the subscription is disposed, for example by the holder or the
        // caller, not when the stream completes or fails.
        Disposable disposable = dataObservable.doOnDispose(new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() throws Exception {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8706, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8706, new Class[0], Void.TYPE);
                    return;
                }
                // Reads the holder when it runs; a disposal during subscribe would pass the
                // holder's still-empty value.
                resourceHolder.removeDisposable(disposableHolder.getValue());
            }
        }).subscribe(dataConsumer, errorConsumer2, new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() throws Exception {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8705, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8705, new Class[0], Void.TYPE);
                    return;
                }
                // completeAction runs before the removal; if it throws, the removal on the next
                // line does not run.
                completeAction.run();
                resourceHolder.removeDisposable(disposableHolder.getValue());
            }
        });
        // Registered before the check below, so a subscription that has already ended is added and
        // then taken straight back out, leaving no entry.
        resourceHolder.addDisposable(disposable);
        disposableHolder.setValue(disposable);
        // A subscription that already finished before the holder was set is removed here.
        if (disposable.isDisposed()) {
            resourceHolder.removeDisposable(disposable);
        }
        // Returned while still registered unless it has already ended; disposing it triggers the
        // doOnDispose removal.
        return disposable;
    }

    public static <T> Disposable subscribeTracked(Observable<T> dataObservable, Consumer<T> dataConsumer, ResourceHolder resourceHolder) {
        if (PatchProxy.isSupport(new Object[]{dataObservable, dataConsumer, resourceHolder}, null, changeQuickRedirect, true, 8696, new Class[]{Observable.class, Consumer.class, ResourceHolder.class}, Disposable.class)) {
            return (Disposable) PatchProxy.accessDispatch(new Object[]{dataObservable, dataConsumer, resourceHolder}, null, changeQuickRedirect, true, 8696, new Class[]{Observable.class, Consumer.class, ResourceHolder.class}, Disposable.class);
        }
        // Items go to dataConsumer and errors to the shared errorConsumer; completion does nothing
        // beyond the tracking removal.
        return subscribeTrackedFull(dataObservable, dataConsumer, errorConsumer, Functions.EMPTY_ACTION, resourceHolder);
    }

    public static <T> Disposable subscribeTrackedWithAction(Observable<T> dataObservable, Consumer<T> dataConsumer, Action completeAction, ResourceHolder resourceHolder) {
        if (PatchProxy.isSupport(new Object[]{dataObservable, dataConsumer, completeAction, resourceHolder}, null, changeQuickRedirect, true, 8697, new Class[]{Observable.class, Consumer.class, Action.class, ResourceHolder.class}, Disposable.class)) {
            return (Disposable) PatchProxy.accessDispatch(new Object[]{dataObservable, dataConsumer, completeAction, resourceHolder}, null, changeQuickRedirect, true, 8697, new Class[]{Observable.class, Consumer.class, Action.class, ResourceHolder.class}, Disposable.class);
        }
        // Like subscribeTracked, but completeAction runs on completion before the entry is
        // removed.
        return subscribeTrackedFull(dataObservable, dataConsumer, errorConsumer, completeAction, resourceHolder);
    }

    public static <T> Disposable subscribeTrackedWithErrorHandler(Observable<T> dataObservable, Consumer<T> dataConsumer, Consumer<Throwable> errorConsumer2, ResourceHolder resourceHolder) {
        if (PatchProxy.isSupport(new Object[]{dataObservable, dataConsumer, errorConsumer2, resourceHolder}, null, changeQuickRedirect, true, 8698, new Class[]{Observable.class, Consumer.class, Consumer.class, ResourceHolder.class}, Disposable.class)) {
            return (Disposable) PatchProxy.accessDispatch(new Object[]{dataObservable, dataConsumer, errorConsumer2, resourceHolder}, null, changeQuickRedirect, true, 8698, new Class[]{Observable.class, Consumer.class, Consumer.class, ResourceHolder.class}, Disposable.class);
        }
        // Like subscribeTracked, but errors go to errorConsumer2 instead of the shared handler.
        return subscribeTrackedFull(dataObservable, dataConsumer, errorConsumer2, Functions.EMPTY_ACTION, resourceHolder);
    }

    public static <T> Disposable subscribeTrackedAction(Observable<T> dataObservable, Action completeAction, ResourceHolder resourceHolder) {
        if (PatchProxy.isSupport(new Object[]{dataObservable, completeAction, resourceHolder}, null, changeQuickRedirect, true, 8699, new Class[]{Observable.class, Action.class, ResourceHolder.class}, Disposable.class)) {
            return (Disposable) PatchProxy.accessDispatch(new Object[]{dataObservable, completeAction, resourceHolder}, null, changeQuickRedirect, true, 8699, new Class[]{Observable.class, Action.class, ResourceHolder.class}, Disposable.class);
        }
        // Items are ignored; completeAction and the shared errorConsumer handle the end of the
        // stream.
        return subscribeTrackedWithAction(dataObservable, Functions.emptyConsumer(), completeAction, resourceHolder);
    }

    /**
     * A two-argument function whose apply may throw a checked Exception.
     */
    public interface ThrowingBiFunction<T1, T2, R> {
        R apply(T1 first, T2 second) throws Exception;
    }
}
