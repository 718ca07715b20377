/*
 * Wraps one JSON feed cell and reads its integer cell_type. The value stays -1 when the element is
 * null or not an object, when the field is absent, or when it cannot be read as an int; the
 * adapter treats -1 as unparseable.
 */
package com.ss.android.learning.components.baseFeedList;

import com.bytedance.common.utility.Logger;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FeedJsonEntity {
    public JsonElement json;

    public int cellType = -1;

    public FeedJsonEntity(JsonElement jsonEle) {
        try {
            json = jsonEle;

            JsonObject object = jsonEle.getAsJsonObject();

            // cell_type
            cellType = object.get("cell_type").getAsInt();
        } catch (Exception e) {
            Logger.e("CommonFeedJsonEntity", e.getMessage());
        }
    }

}
