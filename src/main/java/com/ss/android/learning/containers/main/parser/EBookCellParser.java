/*
 * Reads a feed cell's JSON as a FeedCommonCardEntity and returns it in a FeedViewItem, registered
 * for view type 212. The flow mirrors the other parsers in this package: deserialize with the
 * shared Gson, and return null after logging and reporting when the result is null or parsing
 * throws.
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

public class EBookCellParser implements FeedCellFactory<FeedCommonCardEntity> {

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public FeedViewItem<FeedCommonCardEntity> createItem(FeedJsonEntity data) {

        // When PatchProxy reports support, the dispatched item is returned and none of the code
        // below runs.
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 3800, new Class[]{FeedJsonEntity.class}, FeedViewItem.class)) {
            return (FeedViewItem<FeedCommonCardEntity>) PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 3800, new Class[]{FeedJsonEntity.class}, FeedViewItem.class);
        }
        try {
            // A null json string yields a null entity; malformed JSON or a null data throws into
            // the catch below.
            FeedCommonCardEntity entity = JsonUtils.getGson().fromJson(data.json, FeedCommonCardEntity.class);
            if (entity == null) {
                Logger.w("IndexEBookCellParser", "getFeedViewItem: entity is null");
                ErrorLogger.logError("getFeedViewItem: entity is null");
                return null;
            }
            // Uses 1 as the second argument, like CourseCellParser; only the reported view type
            // tells the two apart.
            return new FeedViewItem<>(entity, 1);

        } catch (Exception e) {
            Logger.w("IndexEBookCellParser", "getFeedViewItem: " + e);
            ErrorLogger.logException(e, "IndexEBookCellParser getFeedViewItem error");
            return null;
        }
    }

    @Override
    public int getViewType() {
        // View type reported for this cell kind; no other parser here returns 212.
        return 212;
    }
}
