/*
 * Static lookup from the action names a web page sends to the share platforms and share actions
 * the dialog understands, filled once when the class loads.
 */
package com.ss.android.learning.components.webview.bridge.modules.share;

import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;

import java.util.HashMap;
import java.util.Map;

public class ShareActionMap {
    static Map<String, IAction> actionMap = new HashMap<>();

    static {
        actionMap.put("weixin", IAction.ShareType.WEIXIN);
        actionMap.put("timeline", IAction.ShareType.WEIXIN_MOMENTS);
        actionMap.put("saveImage", IAction.Action.SAVE_IMAGE);
        actionMap.put("cancelSubscribe", IAction.Action.CANCEL_SUBSCRIBE);
        actionMap.put("generatePoster", IAction.Action.GENERATE_POSTER);
    }

    /**
     * Keys are case-sensitive, and any key not registered above, including null, yields null,
     * which callers treat as "skip".
     */
    public static IAction findAction(String actionKey) {
        return actionMap.get(actionKey);
    }
}
