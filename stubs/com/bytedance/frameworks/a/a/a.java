/*
 * Stand-in for an obfuscated vendor service factory (com.bytedance.frameworks.a.a.a, not served):
 * a ServiceFactory under the name b.a(Class, a) takes.
 */
package com.bytedance.frameworks.a.a;

import com.bytedance.news.common.service.manager.ServiceFactory;

public interface a<T> extends ServiceFactory<T> {
}
