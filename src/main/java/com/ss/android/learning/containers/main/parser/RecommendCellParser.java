/*
 * Reads a feed cell's JSON as a FeedCommonCardEntity and wraps it in a FeedViewItem for view type
 * 208. It implements the raw FeedCellFactory, so the returned item carries no type parameter. A
 * null parse or any thrown exception leads to a logged warning, an ErrorLogger report and a null
 * return.
 */
package com.ss.android.learning.containers.main.parser;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.baseFeedList.FeedCellFactory;
import com.ss.android.learning.components.baseFeedList.FeedJsonEntity;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.learning.utils.JsonUtils;

public class RecommendCellParser implements FeedCellFactory {

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public FeedViewItem createItem(FeedJsonEntity data) {

        // When PatchProxy supports a replacement, the dispatched item is returned and parsing is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 3804, new Class[]{FeedJsonEntity.class}, FeedViewItem.class)) {
            return (FeedViewItem) PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 3804, new Class[]{FeedJsonEntity.class}, FeedViewItem.class);
        }
        try {
            // Gson returns null for a null json string and throws on malformed input; a null data
            // throws here too.
            FeedCommonCardEntity entity = JsonUtils.getGson().fromJson(data.json, FeedCommonCardEntity.class);
            if (entity == null) {
                Logger.w("IndexRecommendCellParse", "getFeedViewItem: entity is null");
                ErrorLogger.logError("getFeedViewItem: entity is null");
                return null;
            }
            // The second constructor argument is 5 here.
            return new FeedViewItem<>(entity, 5);

        } catch (Exception e) {
            Logger.w("IndexRecommendCellParse", "getFeedViewItem: " + e);
            ErrorLogger.logException(e, "IndexRecommendCellParse getFeedViewItem error");
            return null;
        }
    }

    @Override
    public int getViewType() {
        // View type 208, not used by any other parser in the package.
        return 208;
    }
}
