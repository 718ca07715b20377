/*
 * Common read view of a playable audio item, with a nested Interaction whose comment and like
 * counts can be updated in place; gdExtJson is the only settable field on the item itself.
 */
package com.ss.android.learning.models.audio;

import androidx.annotation.NonNull;

import com.ss.android.learning.models.course.entities.UriMapEntity;

public interface IAudioEntity {

    int getItemType();

    @NonNull
    String getItemId();

    int getItemFlag();

    int getContentType();

    String getCourseId();

    String getOriginalCourseId();

    String getLocalUrl();

    String getTitle();

    String getAuthorName();

    Interaction getInteraction();

    String getCreateTime();

    String getAbstraction();

    int getDuration();

    @NonNull
    UriMapEntity getThumbUriMap();

    @NonNull
    String getResourceId();

    @NonNull
    String getShareUrl();

    String getToken();

    /**
     * Returns a boxed Boolean, so callers must handle null before unboxing.
     */
    Boolean isLocal();

    String getGdExtJson();

    int getItemFree();

    void setGdExtJson(String gdExtJson);

    interface Interaction {
        int getCommentCount();

        int getDigCount();

        boolean getIsDig();

        void setDigCount(int digCount);

        void setDigg(boolean isDigg);

        void setCommentCount(int commentCount);
    }
}
