/*
 * Declares recommend-page analytics events as annotated interface methods. @Event gives each event
 * its name, and each @Param becomes a field under the name it declares. @JsonString marks an extra
 * JSON string passed with the event, and @ConstantParam adds a fixed key and value.
 */
package com.ss.android.learning.containers.main.analytics;

import com.bytedance.learning.retroapplog.annotations.ConstantParam;
import com.bytedance.learning.retroapplog.annotations.Event;
import com.bytedance.learning.retroapplog.annotations.JsonString;
import com.bytedance.learning.retroapplog.annotations.Param;

public interface RecommendEvents {
    @Event(name = "recommend_click_free_play")
    void logClickFreePlay();

    @Event(name = "recommend_latest_view_all")
    void logLatestViewAll(@JsonString String extJson);

    /**
     * configType is sent under the key category_type rather than under its own name.
     */
    @Event(name = "recommend_click_category_button")
    void logClickCategoryButton(@Param(name = "category_title") String categoryTitle, @Param(name = "category_type") int configType, @JsonString String extJson);

    /**
     * parentConfigType is sent as left_category_type, next to left_category_title.
     */
    @Event(name = "recommend_click_label_button")
    void logClickLabelButton(@Param(name = "label_title") String labelTitle, @Param(name = "label_type") int configType, @Param(name = "left_category_title") String leftCategoryTitle, @Param(name = "left_category_type") int parentConfigType, @JsonString String extJson);

    @Event(name = "recommend_view_all")
    void logViewAll(@Param(name = "entrance") String entrance, @JsonString String extJson);

    @Event(name = "recommend_free_view_all")
    void logFreeViewAll(@Param(name = "entrance") String entrance, @Param(name = "content_id") String contentId, @JsonString String extJson);

    /**
     * This event name has no recommend prefix. Instead, page_type=recommend is attached to every
     * call without being passed.
     */
    @Event(name = "click_play_button")
    @ConstantParam(key = "page_type", value = "recommend")
    void logClickPlayButton(@Param(name = "content_id") String contentId, @Param(name = "item_id") String itemId, @JsonString String extJson);
}
