/*
 * Parses a feed cell's JSON into a FeedTopicListEntity and returns it in a FeedViewItem, acting as
 * the factory for view type 206. Deserialization uses the shared Gson from JsonUtils. If the
 * entity is null or parsing throws, the method logs a warning, reports to ErrorLogger and returns
 * null.
 */
package com.ss.android.learning.containers.main.parser;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.baseFeedList.FeedCellFactory;
import com.ss.android.learning.components.baseFeedList.FeedJsonEntity;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.models.index.entities.FeedTopicListEntity;
import com.ss.android.learning.utils.JsonUtils;

public class TopicCellParser implements FeedCellFactory<FeedTopicListEntity> {

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public FeedViewItem<FeedTopicListEntity> createItem(FeedJsonEntity data) {

        // With a supporting patch redirect installed, its result is returned instead of running
        // the parsing below.
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 3805, new Class[]{FeedJsonEntity.class}, FeedViewItem.class)) {
            return (FeedViewItem<FeedTopicListEntity>) PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 3805, new Class[]{FeedJsonEntity.class}, FeedViewItem.class);
        }
        try {
            // A null json string yields a null entity; malformed JSON or a null data throws and is
            // handled by the catch.
            FeedTopicListEntity entity = JsonUtils.getGson().fromJson(data.json, FeedTopicListEntity.class);
            if (entity == null) {
                Logger.w("IndexBannerCellParser", "getFeedViewItem: entity is null");
                ErrorLogger.logError("getFeedViewItem: entity is null");
                return null;
            }
            // The second constructor argument for topic items is 6.
            return new FeedViewItem<>(entity, 6);

        } catch (Exception e) {
            Logger.w("IndexBannerCellParser", "getFeedViewItem: " + e);
            ErrorLogger.logException(e, "IndexBannerCellParser getFeedViewItem error");
            return null;
        }
    }

    @Override
    public int getViewType() {
        // View type 206, unique among the parsers in this package.
        return 206;
    }
}
