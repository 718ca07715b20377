/*
 * Stand-in for the vendor service registry's factory type (not served): builds the instance that
 * ServiceManager hands out for a registered class.
 */
package com.bytedance.news.common.service.manager;

public interface ServiceFactory<T> {
    T create();
}
