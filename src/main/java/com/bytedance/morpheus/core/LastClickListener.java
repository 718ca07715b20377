/*
 * Declares one hook for handing a PickUpClickListener to an implementer.
 */
package com.bytedance.morpheus.core;

import com.bytedance.news.common.service.manager.PickUpClickListener;

public interface LastClickListener {
    void setListener(PickUpClickListener listener);
}
