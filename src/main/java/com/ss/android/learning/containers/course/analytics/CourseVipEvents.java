/*
 * Declares two events, click_become_vip and click_purchase, each taking a page_type parameter and
 * extra fields passed as a JSON string, as its annotations mark.
 */
package com.ss.android.learning.containers.course.analytics;

import com.bytedance.learning.retroapplog.annotations.Event;
import com.bytedance.learning.retroapplog.annotations.JsonString;
import com.bytedance.learning.retroapplog.annotations.Param;

public interface CourseVipEvents {
    @Event(name = "click_become_vip")
    void logBecomeVip(@Param(name = "page_type") String pageType, @JsonString String extra);

    @Event(name = "click_purchase")
    void logPurchase(@Param(name = "page_type") String pageType, @JsonString String extra);
}
