/*
 * Turns the impression ids collected for one group into a JSON payload and forwards lists of such
 * payloads to the registered ImpressionDataManger service. packImpressions, the ImpressionManager
 * override, delegates to buildPayload. Presenters call the static enqueueImpressions when they
 * flush.
 */
package com.ss.android.learning.containers.main.impression.tracker;

import com.bytedance.article.common.impression.ImpressionManager;
import com.bytedance.article.common.impression.ImpressionGroup;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.sdk.ImpressionDataManger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImpressionReporter extends ImpressionManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object packImpressions(ImpressionGroup item, JSONArray ids) {
        return buildPayload(item, ids);
    }

    /**
     * type is passed unchanged to ImpressionManager.
     */
    public ImpressionReporter(int type) {
        super(type);
    }

    /**
     * Builds key_name from item.getKeyName(), list_type from item.getListType(), the id array, and
     * the current user's session_id. org.json drops a key that is put with null, so a signed-out
     * user yields no session_id. Any exception, including a missing account service, yields an empty object,
     * never null.
     */
    public JSONObject buildPayload(ImpressionGroup item, JSONArray ids) {
        if (PatchProxy.isSupport(new Object[]{item, ids}, this, changeQuickRedirect, false, 3909, new Class[]{ImpressionGroup.class, JSONArray.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{item, ids}, this, changeQuickRedirect, false, 3909, new Class[]{ImpressionGroup.class, JSONArray.class}, JSONObject.class);
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("key_name", item.getKeyName());
            payload.put("list_type", item.getListType());
            // For example, key name "feed", list type 0 and ids ["a","b"] give
            // {"key_name":"feed","list_type":0,"impression":["a","b"]}, plus session_id when a
            // user is signed in.
            payload.put("impression", ids);
            UserEntity userEntity = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
            payload.put("session_id", userEntity != null ? userEntity.sessionKey : null);
            return payload;
        } catch (Exception ex) {
        }

        return new JSONObject();
    }

    /**
     * Static, so callers need no reporter instance. When ServiceManager returns no
     * ImpressionDataManger, the list is dropped without error.
     */
    public static void enqueueImpressions(List<JSONObject> jsonObjects) {
        if (PatchProxy.isSupport(new Object[]{jsonObjects}, null, changeQuickRedirect, true, 3910, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObjects}, null, changeQuickRedirect, true, 3910, new Class[]{List.class}, Void.TYPE);
            return;
        }
        ImpressionDataManger service = ServiceManager.getService(ImpressionDataManger.class);
        if (service != null) {
            service.enqueue(jsonObjects);
        }
    }
}
