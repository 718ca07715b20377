package com.ss.android.learning.containers.course.analytics;

import com.bytedance.learning.retroapplog.annotations.Event;
import com.bytedance.learning.retroapplog.annotations.JsonString;
import com.bytedance.learning.retroapplog.annotations.Param;

public interface CourseVipEvents {
    @Event(a = "click_become_vip")
    void logBecomeVip(@Param(a = "page_type") String pageType, @JsonString String extra);

    @Event(a = "click_purchase")
    void logPurchase(@Param(a = "page_type") String pageType, @JsonString String extra);
}
