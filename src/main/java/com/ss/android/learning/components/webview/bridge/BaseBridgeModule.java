/*
 * Base class for bridge modules. It keeps a weak handle on the top activity, a MessageBus for
 * posting events, and a queue of events held until a bus arrives. It also provides static builders
 * for the {err_no, err_msg, data} response object sent back to the page.
 */
package com.ss.android.learning.components.webview.bridge;

import android.app.Activity;

import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.components.webview.UIWebView;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.MessageBus;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseBridgeModule {

    /**
     * Resolved once when the module is created, so it may be stale or cleared later; check get()
     * for null.
     */
    protected WeakReference<Activity> mActivity = new WeakReference<>(ActivityStack.getTopActivity());

    protected MessageBus mEventEmitter;

    protected List<Object> mMessageQueue = new LinkedList<>();
    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE = -1;
    public static final String SUCCESS_MESSAGE = "success";

    /**
     * Queued events are posted in insertion order and the queue is then emptied. With a null bus
     * they stay queued for a later inject.
     */
    public void inject(MessageBus messageBus) {
        mEventEmitter = messageBus;

        if (mEventEmitter != null && mMessageQueue != null) {
            if (mMessageQueue.size() > 0) {
                for (Object event : mMessageQueue) {
                    mEventEmitter.post(event);
                }

                mMessageQueue.clear();
            }
        }
    }

    public void inject(UIWebView webView, MessageBus eventBus) {
        mEventEmitter = eventBus;
    }

    public static JSONObject createResponse(int errNo, String errMsg, Object data) {
        JSONObject result = new JSONObject();
        try {
            // org.json drops a key whose value is null, so createSuccessResponse(null) yields
            // {"err_no":0,"err_msg":"success"} with no data field.
            result.put("err_no", errNo);
            result.put("err_msg", errMsg);
            result.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static JSONObject createSuccessResponse(Object data) {
        return createResponse(SUCCESS_CODE, SUCCESS_MESSAGE, data);
    }

    public static JSONObject createSuccessJSONObjectResponse(Object data) {
        JSONObject result;
        try {
            // Lists are serialized and reparsed as a JSONArray, anything else as a JSONObject. If
            // the text does not parse as that type, the JSONException message becomes err_msg with
            // ERROR_CODE (-1).
            if (data == null) {
                result = createSuccessResponse(null);
            } else if (data instanceof List) {
                result = createSuccessResponse(new JSONArray(JsonUtils.toJson(data)));
            } else {
                result = createSuccessResponse(new JSONObject(JsonUtils.toJson(data)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = createResponse(ERROR_CODE, e.getMessage(), null);
        }

        return result;
    }
}
