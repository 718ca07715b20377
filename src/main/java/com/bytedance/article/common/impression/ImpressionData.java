package com.bytedance.article.common.impression;

import org.json.JSONObject;

/**
 * One item whose impressions are recorded: what is shown, how it counts and what goes with it.
 */
public interface ImpressionData {
    /**
     * Milliseconds the view has to stay visible before the impression is reported; 0 reports at
     * once.
     */
    long getReportDelay();

    /**
     * Shortest visible span, in milliseconds, that is recorded.
     */
    long getMinRecordedDuration();

    /**
     * Part of the view (0..1) that has to be on screen; 0 counts any overlap.
     */
    float getVisibleRatio();

    /**
     * Impression type, recorded as imp_type.
     */
    int getImpressionType();

    /**
     * Impression id, recorded as imp_id. Spans of one id are added up in one record.
     */
    String getImpressionId();

    /**
     * Extra fields copied into the record, or null.
     */
    JSONObject getImpressionExtras();
}
