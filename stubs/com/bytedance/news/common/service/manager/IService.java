/*
 * Stand-in for the vendor service registry's marker (not served): interfaces looked up through
 * ServiceManager extend it.
 */
package com.bytedance.news.common.service.manager;

public interface IService {
}
