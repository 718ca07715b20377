/*
 * Stand-in for a vendor service registry's factory (not served): a ServiceFactory under the name
 * ServiceRegistry's callers use.
 */
package com.bytedance.frameworks.service.registry;

import com.bytedance.news.common.service.manager.ServiceFactory;

public interface ServiceCreator<T> extends ServiceFactory<T> {
}
