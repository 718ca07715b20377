/*
 * Stand-in for the vendor service registry (not served): another name under which callers pass a
 * ServiceFactory to ServiceManager.registerService.
 */
package com.bytedance.news.common.service.manager;

public interface a_2<T> extends ServiceFactory<T> {
}
