/*
 * Parses one feed cell's JSON into a FeedViewItem that carries a FeedCategoryListEntity, serving
 * as the factory for view type 202. createItem deserializes through the shared Gson from
 * JsonUtils. A null parse result or any exception is logged, reported to ErrorLogger and turned
 * into a null return.
 */
package com.ss.android.learning.containers.main.parser;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.baseFeedList.FeedCellFactory;
import com.ss.android.learning.components.baseFeedList.FeedJsonEntity;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.models.index.entities.FeedCategoryListEntity;
import com.ss.android.learning.utils.JsonUtils;

/**
 * @Description: 标签Cell
 */

public class CategoryCellParser implements FeedCellFactory<FeedCategoryListEntity> {

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public FeedViewItem<FeedCategoryListEntity> createItem(FeedJsonEntity data) {

        // A supported patch redirect takes over the call and returns its own item, skipping the
        // parsing below.
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 3797, new Class[]{FeedJsonEntity.class}, FeedViewItem.class)) {
            return (FeedViewItem<FeedCategoryListEntity>) PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 3797, new Class[]{FeedJsonEntity.class}, FeedViewItem.class);
        }
        try {
            // fromJson gives null for a null json string and throws on malformed input; data being
            // null also throws at this line, and the catch handles that too.
            FeedCategoryListEntity entity = JsonUtils.getGson().fromJson(data.json, FeedCategoryListEntity.class);
            if (entity == null) {
                Logger.w("IndexCategoryCellParser", "getFeedViewItem: entity is null");
                ErrorLogger.logError("getFeedViewItem: entity is null");
                return null;
            }
            // The second constructor argument is 3 for category items.
            return new FeedViewItem<>(entity, 3);

        } catch (Exception e) {
            Logger.w("IndexCategoryCellParser", "getFeedViewItem: " + e);
            ErrorLogger.logException(e, "IndexCategoryCellParser getFeedViewItem error");
            return null;
        }
    }

    @Override
    public int getViewType() {
        // Identifier returned to the feed list for this cell kind; it differs from every other
        // parser's value here.
        return 202;
    }
}
