/*
 * Singleton registry and dispatcher for named bridge methods. A method is registered either as an
 * instance or as a class instantiated on first use. callHandler looks up the name, asks
 * BridgeRegistry's interceptors for permission, then runs the method through RxJava, answering the
 * callback once with a not-found, rejected, result or error response.
 */
package com.bytedance.hybrid.bridge;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.api.BridgeMethod;
import com.bytedance.hybrid.bridge.expections.EmptyDataException;
import com.bytedance.hybrid.bridge.models.BridgeResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class BridgeManager {
    /**
     * volatile together with the locked recheck in getInstance gives one shared instance across
     * threads.
     */
    private static volatile BridgeManager instance = null;
    /**
     * Picks the thread that invoke runs on: the computation pool when true, the main thread
     * otherwise.
     */
    private boolean runOnBackground = true;
    /**
     * Ready instances keyed by method name; getHandler checks this map before handlerClasses.
     */
    private ConcurrentHashMap<String, BridgeMethod> handlers = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Class<? extends BridgeMethod>> handlerClasses = new ConcurrentHashMap<>();

    public static BridgeManager getInstance() {
        if (null == instance) {
            synchronized(BridgeManager.class) {
                if (null == instance) {
                    instance = new BridgeManager();
                }
            }
        }

        return instance;
    }

    private BridgeManager() {
    }

    // Returns the registered instance, or creates and caches one from the registered class.
    public BridgeMethod getHandler(String method) {
        if (!this.hasHandler(method)) {
            return null;
        } else {
            BridgeMethod bridge = this.handlers.get(method);
            if (null != bridge) {
                return bridge;
            } else {
                // The class is created with its no-arg constructor only on first use, and the
                // instance is cached in handlers so later calls reuse it.
                Class<? extends BridgeMethod> clazz = this.handlerClasses.get(method);
                if (null != clazz) {
                    try {
                        bridge = clazz.newInstance();
                        if (null != bridge) {
                            this.registerHandler(method, bridge);
                            return bridge;
                        }
                    } catch (Exception e) {
                        // A failed instantiation is reported and falls through to a null result.
                        ErrorReporter handler = BridgeRegistry.getInstance().getErrorHandler();
                        if (null != handler) {
                            handler.report(e);
                        }
                    }
                }

                return null;
            }
        }
    }

    public boolean hasHandler(String method) {
        // A name counts as known when either an instance or a class is registered, even if
        // creating that class later fails.
        return this.handlers.containsKey(method) || this.handlerClasses.containsKey(method);
    }

    public void registerHandler(String method, BridgeMethod handler) {
        // Empty names and null handlers are ignored; registering an existing name replaces its
        // instance.
        if (!TextUtils.isEmpty(method) && null != handler) {
            this.handlers.put(method, handler);
        }

    }

    public void unregisterHandler(String method) {
        if (!TextUtils.isEmpty(method)) {
            this.handlers.remove(method);
            // Removes both forms so that hasHandler reports false afterwards.
            this.handlerClasses.remove(method);
        }

    }

    /**
     * callback must be non-null, since every path ends in a call to onResponse.
     */
    public void callHandler(final String method, final JsonObject params, final BridgeCallback callback) {
        if (!this.hasHandler(method)) {
            callback.onResponse(BridgeResponse.notFound(method));
        } else {
            final BridgeMethod handler = this.getHandler(method);
            // Interceptors receive the resolved handler, which is null when creating its class
            // failed.
            if (!BridgeRegistry.getInstance().intercept(callback, handler)) {
                callback.onResponse(BridgeResponse.rejected(method));
            } else {
                // fromCallable defers invoke until subscription, so the handler runs on the
                // subscribe scheduler and not on the caller's thread.
                Observable.fromCallable(new Callable<Single<BridgeResponse>>() {
                    @Override
                    public Single<BridgeResponse> call() throws Exception {
                        Single<BridgeResponse> single = handler.invoke(callback, params);
                        // A null Single from invoke becomes an EmptyDataException error, which the
                        // error consumer turns into a "no result" response.
                        return single == null ? Single.<BridgeResponse>error(new EmptyDataException()) : single;
                    }
                }).flatMapSingle(new Function<Single<BridgeResponse>, SingleSource<BridgeResponse>>() {
                    @Override
                    public SingleSource<BridgeResponse> apply(Single<BridgeResponse> cb) throws Exception {
                        // The callable has already replaced a null Single, so this step hands the
                        // Single on as a SingleSource.
                        return (SingleSource)(cb == null ? Single.error(new EmptyDataException()) : cb);
                    }
                }).subscribeOn(this.runOnBackground ? Schedulers.computation() : AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.from(Looper.getMainLooper())).subscribe(new Consumer<BridgeResponse>() {
                    @Override
                    public void accept(BridgeResponse response) {
                        callback.onResponse(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // EmptyDataException is an expected outcome and is not reported; any other
                        // failure is answered with its message and also sent to the ErrorReporter
                        // when one is set.
                        if (throwable instanceof EmptyDataException) {
                            callback.onResponse(BridgeResponse.error("no result"));
                        } else {
                            callback.onResponse(BridgeResponse.error(throwable.getMessage()));
                            ErrorReporter errorHandler = BridgeRegistry.getInstance().getErrorHandler();
                            if (errorHandler != null) {
                                errorHandler.report(throwable);
                            }
                        }
                    }
                });
            }
        }
    }
}
