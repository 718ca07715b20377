/*
 * Fixes ImpressionConnector's second type argument to String for bought-section connectors,
 * keeping the delegate type open.
 */
package com.ss.android.learning.containers.bought.impression;

import com.kymjs.themvp.view.IDelegate;
import com.ss.android.learning.containers.main.impression.base.ImpressionConnector;

public abstract class BoughtImpressionConnector<T extends IDelegate> extends ImpressionConnector<T, String> {
}
