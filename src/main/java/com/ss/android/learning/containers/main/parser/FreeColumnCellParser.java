/*
 * Turns a feed cell's JSON into a FeedFreeColumnListEntity, links every nested item to its course
 * and the list's ext JSON, and wraps the result in a FeedViewItem for view type 204. Parsing uses
 * the shared Gson from JsonUtils. The linking step runs only after a non-null parse. A null
 * entity, or any exception from parsing or linking, is logged, reported to ErrorLogger and returns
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
import com.ss.android.learning.models.index.entities.FeedFreeColumnListEntity;
import com.ss.android.learning.models.index.entities.FeedFreeCourseEntity;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;
import com.ss.android.learning.utils.JsonUtils;

public class FreeColumnCellParser implements FeedCellFactory<FeedFreeColumnListEntity> {

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public FeedViewItem<FeedFreeColumnListEntity> createItem(FeedJsonEntity data) {

        // A supporting patch redirect returns its own item in place of everything below.
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 3801, new Class[]{FeedJsonEntity.class}, FeedViewItem.class)) {
            return (FeedViewItem<FeedFreeColumnListEntity>) PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 3801, new Class[]{FeedJsonEntity.class}, FeedViewItem.class);
        }
        try {
            // A null json string gives a null entity here; malformed JSON or a null data throws
            // into the catch.
            FeedFreeColumnListEntity entity = JsonUtils.getGson().fromJson(data.json, FeedFreeColumnListEntity.class);
            if (entity == null) {
                Logger.w("IndexFreeColumnCellPars", "getFeedViewItem: entity is null");
                ErrorLogger.logError("getFeedViewItem: entity is null");
                return null;
            }

            // copy the parent course and the list's ext json onto every item
            for (FeedFreeCourseEntity itemEntity : entity.list) {
                // Runs before wrapping, so every item handed on already refers to its course entry
                // and carries the list-level ext JSON. For example, two courses with three items
                // each means six items get both setters called. A null list or items field throws
                // a NullPointerException, which the catch turns into a null result.
                for (FeedFreeItemEntity item : itemEntity.items) {
                    item.setCourseInfo(itemEntity);
                    item.setGdExtJson(entity.getGdExtJson());
                }
            }

            // The second constructor argument is 8 for this cell kind.
            return new FeedViewItem<>(entity, 8);

        } catch (Exception e) {
            Logger.w("IndexFreeColumnCellPars", "getFeedViewItem: " + e);
            ErrorLogger.logException(e, "IndexFreeColumnCellPars getFeedViewItem error");
            return null;
        }
    }

    @Override
    public int getViewType() {
        // View type 204, distinct from every other parser in the package.
        return 204;
    }
}
