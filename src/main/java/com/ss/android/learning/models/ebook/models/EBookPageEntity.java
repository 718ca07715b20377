package com.ss.android.learning.models.ebook.models;

import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;
import com.ss.android.learning.utils.CardResourceHelper;

/**
 * One e-book of a label's list: the common content card fields.
 */
public class EBookPageEntity extends FeedCommonInfoEntity {

    public String getThumbUri() {
        return CardResourceHelper.getCoverUri(getThumbUriMap(), contentType);
    }

    public static boolean showNewTag(EBookPageEntity entity) {
        return entity != null && entity.isNew;
    }
}
