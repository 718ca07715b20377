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
    long a();

    /**
     * Shortest visible span, in milliseconds, that is recorded.
     */
    long b();

    /**
     * Part of the view (0..1) that has to be on screen; 0 counts any overlap.
     */
    float c();

    /**
     * Impression type, recorded as imp_type.
     */
    int d();

    /**
     * Impression id, recorded as imp_id. Spans of one id are added up in one record.
     */
    String e();

    /**
     * Extra fields copied into the record, or null.
     */
    JSONObject f();
}
