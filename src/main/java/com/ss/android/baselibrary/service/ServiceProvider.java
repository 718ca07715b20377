package com.ss.android.baselibrary.service;

/**
 * Makes the instance of a service registered with ServiceLocator.
 */
public interface ServiceProvider<T> {
    T create();
}
