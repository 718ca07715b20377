/*
 * Assigns the user to A/B experiment groups described in the bundled asset ab.json and stores the
 * result in the "abTest" preference namespace. The constructor calls refreshGroups, which compares
 * the stored last_version with the asset's version. Only when nothing is stored yet or the asset
 * is newer does it draw a bucket for each feature whose filters match, save each chosen group as
 * JSON under the feature name, and save the comma-joined group ids under "ab_group". getGroupId
 * decodes that per-feature JSON back into an id, and getGroup returns the joined string. All
 * preference access goes through getPref and setPref, so the PreferenceDataManager service must be
 * available before construction.
 */
package com.ss.android.learning.utils.abtest;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.Gson;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.models.abtest.ABLayer;
import com.ss.android.learning.models.abtest.AbModel;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.utils.DateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AbManager implements AbReader {
    /**
     * Returned by getGroupId when the feature has no stored layer or its JSON cannot be parsed.
     */
    private static final Integer NO_GROUP_ID = -1;
    protected Context context;
    /**
     * Filled only by assignGroups during this instance's refresh, so saveGroupIds writes just the
     * ids drawn in the current assignment, never ids from earlier launches.
     */
    private List<Integer> groupIds = new ArrayList<>();

    public AbManager(Context context) {
        this.context = context;

        // Runs after context is set, because readModelJson opens the asset through it.
        refreshGroups();
    }


    @Override
    public String getGroup(String name) {

        // The name only feeds this debug log.
        Logger.d("AbManager", getPref(name, "__no_experiment", String.class));
        // The result is the comma-joined id string written by saveGroupIds, or "" when it has
        // never been written.
        return getPref("ab_group", "", String.class);
    }


    @Override
    public Integer getGroupId(String name) {
        Logger.d("AbManager", getPref(name, "__no_experiment", String.class));
        // "__no_experiment" is the default for a feature that was never assigned, so no JSON parse
        // is attempted for it.
        if (!getPref(name, "__no_experiment", String.class).equals("__no_experiment")) {
            try {
                // The stored value is the ABLayer.toJson output written in assignGroups. Malformed
                // JSON is printed and falls through to NO_GROUP_ID.
                return ABLayer.extract(new JSONObject(getPref(name, "__no_experiment", String.class))).groupId;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return NO_GROUP_ID;
    }

    private void refreshGroups() {
        // A default of -1 marks a first run with nothing stored.
        Integer lastVersion = getPref("last_version", -1, Integer.class);

        AbModel abModel = loadModel();
        if (abModel == null) {
            return;
        }

        // Example: stored version 3 and asset version 4 lead to reassignment, while asset version
        // 3 keeps the old groups, so the user stays in the same buckets across launches.
        if (lastVersion.equals(-1) || abModel.version > lastVersion) {
            setPref("last_version", abModel.version);
            assignGroups(abModel);
            saveGroupIds();
        }
    }

    /**
     * value is the default returned when the key is absent, and clazz selects the type to read.
     */
    public <T> T getPref(String key, T value, Class<T> clazz) {
        return ServiceLocator.getInstance().getService(PreferenceDataManager.class).get("abTest", key, value, clazz);
    }

    public void setPref(String key, Object value) {
        ServiceLocator.getInstance().getService(PreferenceDataManager.class).set("abTest", key, value);
    }

    private AbModel loadModel() {
        // An empty or unreadable asset leaves this default model in place instead of calling Gson.
        AbModel model = new AbModel();

        Gson gson = new Gson();
        String json = readModelJson();

        if (!TextUtils.isEmpty(json)) {
            model = gson.fromJson(json, AbModel.class);
        }

        return model;
    }

    /**
     * Lines are joined without separators, which JSON tolerates. A missing asset or any read error
     * is printed, and whatever text was read so far is returned: "" when opening failed.
     */
    private String readModelJson() {
        Logger.d("AbManager", "init from file.");
        StringBuilder stringBuilder = new StringBuilder();
        InputStream is = null;
        BufferedReader br = null;
        try {
            is = context.getAssets().open("ab.json");
            if (is != null) {
                br = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = br.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } else {
                return "";
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Both streams are closed independently, so a failure closing one still lets the other
            // be closed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return stringBuilder.toString();
    }


    private void assignGroups(AbModel abModel) {
        for (AbModel.FeatureData featureData : abModel.featureDatas) {
            if (matchesFilter(featureData)) {
                // 在 [0, 1000) 内随机分桶，落入 [min, max) 的分组生效
                int random = new Random().nextInt(1000);
                // Ranges are half-open. With groups [0,500) and [500,1000), a draw of 730 selects
                // the second. Overlapping ranges would apply several groups, with the last one's
                // JSON kept under the feature name and every id added.
                for (AbModel.GroupData groupData : featureData.groupDatas) {
                    if (groupData.min <= random && groupData.max > random) {
                        ABLayer layer = new ABLayer(featureData.featureName, groupData.groupName, random, groupData.groupId);
                        setPref(featureData.featureName, layer.toJson().toString());
                        groupIds.add(groupData.groupId);
                    }
                }
            }
        }
    }

    private boolean matchesFilter(AbModel.FeatureData featureData) {
        // 当前时间符合就行
        long currentTime = DateUtils.currentTimeMillis();
        // Both bounds are inclusive: a time exactly at startTime or endTime passes.
        if (currentTime < featureData.filters.startTime
                || currentTime > featureData.filters.endTime) {
            return false;
        }

        // 需要区分登录状态时，只对未登录用户生效
        if (!featureData.filters.adjustLogin
                || !ServiceManager.getService(AccountDataManager.class).isLogin()) {
            return true;
        }

        // Reached only when adjustLogin is set and the user is logged in.
        return false;
    }

    private void saveGroupIds() {
        StringBuilder extra = new StringBuilder();
        for (Integer groupId : groupIds) {
            extra.append(groupId).append(",");
        }

        // With no ids, "ab_group" is left unchanged. Ids 12 and 15 build "12,15," and the trailing
        // comma is cut to give "12,15".
        if (extra.length() > 0) {
            setPref("ab_group", extra.substring(0, extra.length() - 1));
        }
    }


}
