/*
 * Kotlin-friendly subscribe helpers that wrap lambdas in RxJava Consumers and hand the Observable,
 * callbacks and ResourceHolder to RxSubscribeUtil.
 */
package com.ss.android.learning.extensions

import com.ss.android.learning.utils.ResourceHolder
import com.ss.android.learning.utils.RxSubscribeUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * The returned Disposable comes from RxSubscribeUtil.subscribeTracked, which also receives the
 * pool.
 */
fun <T> Observable<T>.subscribeWithPool(onNext: (T) -> Unit, autoDisposePool: ResourceHolder): Disposable {
    return RxSubscribeUtil.subscribeTracked(this, Consumer { onNext(it) }, autoDisposePool)
}

/**
 * The error lambda is wrapped separately, so failures go to onError.
 */
fun <T> Observable<T>.subscribeWithPoolAndError(onNext: (T) -> Unit, onError: (Throwable) -> Unit, autoDisposePool: ResourceHolder): Disposable {
    return RxSubscribeUtil.subscribeTrackedWithErrorHandler(this, Consumer { onNext(it) }, Consumer { onError(it) }, autoDisposePool)
}
