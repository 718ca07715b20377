/*
 * Daily learning reward data: the total under duration, and the reward records kept as raw JSON
 * elements. getRewardRecords turns those elements into RewardUnitEntity objects each time it is
 * called.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardDailyEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("duration")
    public int totalLearnTimes;
    public List<JsonElement> integral_records; // json结构，学时奖励金操作

    public List<RewardUnitEntity> getRewardRecords() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7542, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7542, new Class[0], List.class);
        }
        // Both a null list and an empty one give null, not an empty list, so callers must check
        // for null. Otherwise each element is parsed with JsonUtils.getGson() into a new list.
        // Three records yield three entities in the same order, and the list is rebuilt on every
        // call.
        if (this.integral_records != null && this.integral_records.size() > 0) {
            List<RewardUnitEntity> list = new ArrayList<>();

            for (int i = 0; i < this.integral_records.size(); ++i) {
                JsonElement jsonElement = integral_records.get(i);
                RewardUnitEntity unitEntity = JsonUtils.getGson().fromJson(jsonElement, RewardUnitEntity.class);
                list.add(unitEntity);
            }
            return list;
        } else {
            return null;
        }
    }
}
