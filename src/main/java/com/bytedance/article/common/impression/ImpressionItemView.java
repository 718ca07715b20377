package com.bytedance.article.common.impression;

/**
 * A view that tracks its own visibility and reports it to the config it is bound to.
 */
public interface ImpressionItemView {
    void setConfig(ImpressionConfig config);

    void onResume();

    void onPause();

    /**
     * The next hide is sent 300 ms late, so a quick hide and show does not count as leaving.
     */
    void requestHide();
}
