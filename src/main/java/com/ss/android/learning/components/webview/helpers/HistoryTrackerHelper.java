/*
 * Records visited pages as a JSON array of url, timestamp and jump type, steps back through them,
 * and sends the array as one log event. pushPage appends and moves the cursor to the end, popPage
 * moves it back without removing entries, and reportPagesInfo sends and then clears everything.
 */
package com.ss.android.learning.components.webview.helpers;

import com.bytedance.common.utility.UrlUtils;
import com.ss.android.common.applog.AppLogSender;
import com.bytedance.common.utility.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryTrackerHelper {

    public static final int PUSH_MANUAL = 0;
    public static final int PUSH_AUTO = 1;

    /**
     * One past the index of the entry the next pop reads; it is set to the array length only after
     * the page is added to the array.
     */
    private int mCurrent = 0;

    private JSONArray mPagesArray;

    /**
     * Empty urls are ignored, and the array is created on the first kept push; a push after pops
     * resets the cursor, so the next pop returns this page.
     */
    public void pushPage(String url, int jumpType){
        if (!StringUtils.isEmpty(url)) {
            if (mPagesArray == null)
                mPagesArray = new JSONArray();

            try {
                JSONObject page = new JSONObject();
                page.put("url", UrlUtils.normalize(url));
                page.put("timestamp", System.currentTimeMillis());
                page.put("jump_type", jumpType);
                mPagesArray.put(page);

                mCurrent = mPagesArray.length();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean hasPage(){
        return mPagesArray != null && mPagesArray.length() > 0;
    }

    /**
     * Returns null when there are no pages or the cursor is at zero; after three pushes, pops give
     * the third, second and first entries, then null.
     */
    public JSONObject popPage(){
        JSONObject page = null;
        if (hasPage() && mCurrent > 0) {
            try {
                page = (JSONObject) mPagesArray.get(mCurrent - 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mCurrent--;
        }

        return page;
    }

    public void clearPages(){
        mPagesArray = null;
        mCurrent = 0;
    }

    public void reportPagesInfo(){
        if (hasPage()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pages", mPagesArray);
                AppLogSender.sendEvent("webview_history_tracker", jsonObject);
                clearPages();
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
    }
}
