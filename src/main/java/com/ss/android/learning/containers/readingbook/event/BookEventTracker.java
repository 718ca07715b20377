/*
 * Builds and sends the reading tab's analytics events. Each track method makes a fresh
 * EventBuilder through newBuilder, seeded with a gdExtJson string or with none. It then sets a
 * fixed event name, adds string parameters and sends the resulting JSONObject to
 * EventTracker.onEvent. Parameters added by name overwrite any same-named keys already parsed from
 * gdExtJson. Each method has a PatchProxy check that can replace its body.
 */
package com.ss.android.learning.containers.readingbook.event;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.book.entities.BookFeatureCategoryItemEntity;
import com.ss.android.learning.models.book.entities.BookSellRankList;
import com.ss.android.learning.models.book.entities.BookVipEntity;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BookEventTracker {

    /**
     * Static patch slot shared by the static track methods; isSupport is called with the static
     * flag true and no instance.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 新建事件构造器
     *
     * @param gdExtJson scheme gd ext json
     * @return EventBuilder
     */
    public static EventBuilder newBuilder(String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{gdExtJson}, null, patchRedirect, true, 4218, new Class[]{String.class}, EventBuilder.class)) {
            return (EventBuilder) PatchProxy.accessDispatch(new Object[]{gdExtJson}, null, patchRedirect, true, 4218, new Class[]{String.class}, EventBuilder.class);
        } else {
            // Each call returns a new builder, so parameters never leak from one event into
            // another.
            return new EventBuilder(gdExtJson);
        }
    }

    /**
     * tab页点击搜索按钮上报
     *
     * @param source 来源
     */
    public static void trackSearchButtonClick(@NonNull String source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, patchRedirect, true, 4219, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source}, null, patchRedirect, true, 4219, new Class[]{String.class}, Void.TYPE);
        } else {
            // No gdExtJson is passed, and the same source string is sent under both "entrance" and
            // "source".
            BookEventTracker.newBuilder(null)
                    .setEventName("click_search_button")
                    .addParam("entrance", source)
                    .addParam("source", source)
                    .send();
        }
    }

    /**
     * vip 条幅点击
     *
     * @param entity entity
     */
    public static void trackVipBannerClick(@NonNull BookVipEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, null, patchRedirect, true, 4220, new Class[]{BookVipEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, null, patchRedirect, true, 4220, new Class[]{BookVipEntity.class}, Void.TYPE);
        } else {
            // The whole parameter set comes from the entity's gdExtJson; nothing is added to it.
            BookEventTracker.newBuilder(entity.getGdExtJson())
                    .setEventName("book_click_vip_banner")
                    .send();
        }
    }

    /**
     * tab 页面 标签按钮上报事件
     *
     * @param itemEntity  button
     * @param gdExtJson   gdExtJson
     * @param clickNumber 标签列表中第几个
     */
    public static void trackLabelClick(@NonNull BookFeatureCategoryItemEntity itemEntity, String gdExtJson, int clickNumber) {
        if (PatchProxy.isSupport(new Object[]{itemEntity, gdExtJson, new Integer(clickNumber)}, null, patchRedirect, true, 4221, new Class[]{BookFeatureCategoryItemEntity.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemEntity, gdExtJson, new Integer(clickNumber)}, null, patchRedirect, true, 4221, new Class[]{BookFeatureCategoryItemEntity.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            // clickNumber is sent as decimal text, for example 3 becomes "3". Callers pass a
            // 1-based position.
            BookEventTracker.newBuilder(gdExtJson)
                    .setEventName("book_click_label_button")
                    .addParam("label_position", String.valueOf(clickNumber))
                    .addParam("label_title", itemEntity.getTitle())
                    .send();
        }
    }

    /**
     * tab 页 查看全部上报事件
     */
    public static void trackViewAll(String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{gdExtJson}, null, patchRedirect, true, 4222, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gdExtJson}, null, patchRedirect, true, 4222, new Class[]{String.class}, Void.TYPE);
        } else {
            // Sends only the name plus whatever the gdExtJson holds.
            BookEventTracker.newBuilder(gdExtJson)
                    .setEventName("book_view_all")
                    .send();
        }
    }

    /**
     * 推荐专辑试读按钮上报
     *
     * @param contentId 内容id
     * @param position  位置
     */
    public static void trackPreviewClick(String contentId, int position) {
        if (PatchProxy.isSupport(new Object[]{contentId, new Integer(position)}, null, patchRedirect, true, 4223, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, new Integer(position)}, null, patchRedirect, true, 4223, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Position is sent as text exactly as given, with no offset added.
            BookEventTracker.newBuilder(null)
                    .setEventName("book_click_preview")
                    .addParam("content_id", contentId)
                    .addParam("position", String.valueOf(position))
                    .send();
        }
    }

    /**
     * 点击付费分类列表按钮上报事件
     */
    public static void trackCategoryClick(@NonNull BookSellRankList rankList) {
        if (PatchProxy.isSupport(new Object[]{rankList}, null, patchRedirect, true, 4224, new Class[]{BookSellRankList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rankList}, null, patchRedirect, true, 4224, new Class[]{BookSellRankList.class}, Void.TYPE);
        } else {
            // Both fields go through String.valueOf, so each is sent as text whatever its declared
            // type.
            BookEventTracker.newBuilder(null)
                    .setEventName("book_click_category_button")
                    .addParam("category_type", String.valueOf(rankList.categoryType))
                    .addParam("category_title", String.valueOf(rankList.categoryName))
                    .send();
        }
    }

    /**
     * tab页下拉刷新上报
     *
     * @param source 刷新方式
     */
    public static void trackTabRefresh(@NonNull String source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, patchRedirect, true, 4225, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source}, null, patchRedirect, true, 4225, new Class[]{String.class}, Void.TYPE);
        } else {
            // The refresh source string is sent unchanged as refresh_type.
            BookEventTracker.newBuilder(null)
                    .setEventName("book_tab_refresh")
                    .addParam("refresh_type", source)
                    .send();
        }
    }

    /**
     * 进入标签列表页面上报
     *
     * @param labelTitle 标签的title
     * @param labelType  标签的type
     */
    public static void trackLabelListEnter(String labelTitle, String labelType, String paidOrFreeOrLimited, String categoryName, String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{labelTitle, labelType, paidOrFreeOrLimited, categoryName, gdExtJson}, null, patchRedirect, true, 4227, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labelTitle, labelType, paidOrFreeOrLimited, categoryName, gdExtJson}, null, patchRedirect, true, 4227, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // paidOrFreeOrLimited is sent under "category_type" and categoryName under
            // "category_name". Either one replaces a key of the same name from gdExtJson.
            BookEventTracker.newBuilder(gdExtJson)
                    .setEventName("enter_label_list")
                    .addParam("label_title", labelTitle)
                    .addParam("label_type", labelType)
                    .addParam("category_type", paidOrFreeOrLimited)
                    .addParam("category_name", categoryName)
                    .send();
        }
    }

    /**
     * 事件构造器
     */
    private static class EventBuilder {

        /**
         * Patch slot for the builder's instance methods; setEventName has no check and always runs
         * as written.
         */
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Left null until setEventName is called; send checks it before sending anything.
         */
        private String eventName;

        /**
         * Empty by default so addParam works without gdExtJson (null or ""). The constructor
         * replaces it when gdExtJson is given.
         */
        private JSONObject params = new JSONObject();

        private String gdExtJson;

        public EventBuilder(String gdExtJson) {

            this.gdExtJson = gdExtJson;
            // When k.a(gdExtJson) returns true, the empty default params stay in place.
            if (k.a(gdExtJson)) {
                return;
            }
            // Otherwise the parsed object becomes the base of the event, and parameters added
            // later go into it.
            params = JsonUtils.parseJsonObject(gdExtJson);
        }

        public EventBuilder addParam(String key, String value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, BookEventTracker.EventBuilder.patchRedirect, false, 4228, new Class[]{String.class, String.class}, BookEventTracker.EventBuilder.class)) {
                return (BookEventTracker.EventBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, BookEventTracker.EventBuilder.patchRedirect, false, 4228, new Class[]{String.class, String.class}, BookEventTracker.EventBuilder.class);
            } else {
                try {
                    // On Android, put with a null value removes any existing key rather than
                    // storing null. A null key throws JSONException, which is dropped here, so the
                    // chain continues without that parameter.
                    params.put(key, value);
                } catch (JSONException ignored) {
                }
                // Returns the same builder so calls can be chained before send.
                return this;
            }
        }

        public EventBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public void send() {
            if (PatchProxy.isSupport(new Object[0], this, BookEventTracker.EventBuilder.patchRedirect, false, 4229, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, BookEventTracker.EventBuilder.patchRedirect, false, 4229, new Class[0], Void.TYPE);
            } else {
                // The event name is checked with k.a; when it returns true, the event is dropped
                // and EventTracker is never called.
                if (k.a(eventName)) {
                    return;
                }
                // Sends the params object itself, which holds both the gdExtJson fields and the
                // added parameters.
                EventTracker.onEvent(eventName, params);
            }
        }
    }

}
