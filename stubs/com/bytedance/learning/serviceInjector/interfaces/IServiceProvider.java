/*
 * Stand-in for the vendor service-injection provider type (not served): marks the class that looks
 * services up for @ServiceInject fields.
 */
package com.bytedance.learning.serviceInjector.interfaces;

public interface IServiceProvider {
}
