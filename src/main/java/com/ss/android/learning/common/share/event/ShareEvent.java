/*
 * Builds and sends a share analytics event made of an event name and a JSON parameter object,
 * passed to EventTracker.onEvent. ShareEventBuilder creates the event and fills its parameters,
 * such as page_type, group_id, platform, content_id, item_id and enter_from. build() reports the
 * event immediately and then returns it, so every setter must be called before build, and each
 * call to build reports again. report sends nothing when k.a(eventName) is true.
 */
package com.ss.android.learning.common.share.event;

import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.stats.LegacyMarker;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述： 通用的分享事件集合
 */
public class ShareEvent implements LegacyMarker {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used unless setEventName supplies a replacement.
     */
    private String eventName = "rt_share_to_platform";
    /**
     * The builder constructors replace this object.
     */
    private JSONObject params = new JSONObject();
    public void report(){

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Void.TYPE);
            return;
        }

        // Nothing is sent when k.a(eventName) returns true.
        if(k.a(eventName)){
            return;
        }
        EventTracker.onEvent(eventName,params);
    }

    public static class ShareEventBuilder{

        public static ChangeQuickRedirect changeQuickRedirect;
        private ShareEvent event;
        /**
         * Serves only as the source for the event's copy in the string constructor.
         */
        private JSONObject params;
        public  ShareEventBuilder(String originParams , String groupId, String pageType){

            // Null or malformed JSON input falls back to an empty object, so bad input is dropped
            // without an error.
            if (originParams == null) {
                params = new JSONObject();
            }else {
                try {
                    params = new JSONObject(originParams);
                } catch (JSONException e) {
                    params = new JSONObject();
                }
            }
            event = new ShareEvent();
            try {
                // Copying through toString keeps the later puts out of the builder's own params.
                // For example, originParams {"a":1} becomes
                // {"a":1,"page_type":pageType,"group_id":groupId}. Same-named keys in the input
                // are overwritten, and a null value removes that key in org.json.
                event.params = new JSONObject(params.toString());
                event.params.put("page_type",pageType);
                event.params.put("group_id",groupId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ShareEventBuilder (JSONObject jsonObject){
            event = new ShareEvent();
            // The caller's object is used as is, not copied, so the setters below write straight
            // into it.
            event.params = jsonObject == null? new JSONObject(): jsonObject;
        }
        public ShareEventBuilder setEventName(String name){

            if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 699, new Class[]{String.class}, ShareEventBuilder.class)) {
                return (ShareEventBuilder)PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 699, new Class[]{String.class}, ShareEventBuilder.class);
            }

            // When k.a(name) is true, the name is left unchanged.
            if(k.a(name)){
                return this;
            }
            event.eventName = name;
            return this;
        }
        public ShareEventBuilder setPlatform(String platformCode){

            if (PatchProxy.isSupport(new Object[]{platformCode}, this, changeQuickRedirect, false, 700, new Class[]{String.class}, ShareEventBuilder.class)) {
                return (ShareEventBuilder)PatchProxy.accessDispatch(new Object[]{platformCode}, this, changeQuickRedirect, false, 700, new Class[]{String.class}, ShareEventBuilder.class);
            }

            try {
                // Overwrites any earlier platform value; a null code removes the key.
                event.params.put("platform",platformCode);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        public ShareEventBuilder setContentAndItem(String contentId ,String itemId){

            if (PatchProxy.isSupport(new Object[]{contentId, itemId}, this, changeQuickRedirect, false, 701, new Class[]{String.class, String.class}, ShareEventBuilder.class)) {
                return (ShareEventBuilder)PatchProxy.accessDispatch(new Object[]{contentId, itemId}, this, changeQuickRedirect, false, 701, new Class[]{String.class, String.class}, ShareEventBuilder.class);
            }

            try {
                event.params.put("content_id",contentId);
                event.params.put("item_id",itemId);
                // enter_from is set to "click_category" on every call, replacing any value taken
                // from the original parameters.
                event.params.put("enter_from","click_category");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        public LegacyMarker build(){

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 702, new Class[0], LegacyMarker.class)) {
                return (LegacyMarker)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 702, new Class[0], LegacyMarker.class);
            }
            // Reporting happens here, so changes made to the event after build are never sent
            // unless report is called again.
            event.report();
            return event;
        }
    }
}
