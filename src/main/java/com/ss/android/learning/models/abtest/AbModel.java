/*
 * Plain data shape for A/B settings: a version and a list of features. Each feature carries a
 * random value, time and login filters, and groups with a min and max range, an id, a name and an
 * ext string.
 */
package com.ss.android.learning.models.abtest;

import java.util.List;

public class AbModel {
    public List<FeatureData> featureDatas;
    public Integer version;

    public class Filters {
        public Long startTime;
        public Long endTime;
        public boolean adjustLogin;


    }


    public class GroupData {
        public int min;
        public int max;
        public int groupId;
        public String groupName;
        public String ext;

    }

    public class FeatureData {
        public String featureName;
        public List<GroupData> groupDatas;
        public Integer random;
        public Filters filters;

    }
}
