/*
 * Holds one A/B layer assignment for this device: the layer name, the experiment it hit, the
 * device's random number and its group id. toJson hands each field to e.a under the keys name,
 * experiment, randomNum and groupId, and extract reads those same keys back. Each method first
 * offers the call to Robust's PatchProxy and runs its own body only when PatchProxy does not take
 * it.
 */
package com.ss.android.learning.models.abtest;

import com.bytedance.common.utility.e;
import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ABLayer {
    /**
     * Shared hook passed to PatchProxy by every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 分层名称
     */
    public String name;
    /**
     * 命中的实验名
     */
    public String experiment;
    /**
     * 当前设备所处随机数
     */
    public int randomNum;
    /**
     * 所在组id
     */
    public int groupId;

    public ABLayer(String name,String experiment, int randomNum,int groupId) {
        this.name=name;
        this.experiment=experiment;
        this.randomNum = randomNum;
        this.groupId=groupId;

    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7498, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7498, new Class[0], String.class);
        }
        StringBuilder builder = new StringBuilder();
        // Produces text such as {name="feed",experiment="v2",randomNum=37,groupId=3}, with the
        // string fields quoted and the numbers bare.
        builder.append("{name=\"").append(name)
                .append("\",experiment=\"").append(experiment)
                .append("\",randomNum=").append(randomNum)
                .append(",groupId=").append(groupId).append("}");
        return builder.toString();
    }

    public JSONObject toJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7499, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7499, new Class[0], JSONObject.class);
        }
        JSONObject json = new JSONObject();
        e.a(json, "name", name);
        e.a(json, "experiment", experiment);
        e.a(json, "randomNum", randomNum);
        e.a(json, "groupId", groupId);
        return json;
    }
    public static ABLayer extract(JSONObject json){
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, 7500, new Class[]{JSONObject.class}, ABLayer.class)) {
            return (ABLayer) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, 7500, new Class[]{JSONObject.class}, ABLayer.class);
        }
        if(json==null){
            return null;
        }
        String name = json.optString("name");
        String experiment = json.optString("experiment");
        // A missing or non-numeric randomNum falls back to -1 and fails the check below. groupId
        // also falls back to -1, but it is never checked.
        int randomNum = json.optInt("randomNum",-1);
        int groupId = json.optInt("groupId",-1);
        // Example: {"name":"n","experiment":"x"} has no randomNum, so randomNum is -1 and null is
        // returned. A randomNum of 0 passes.
        if(!k.a(name)&&!k.a(experiment)&&randomNum>=0){
            return new ABLayer(name,experiment,randomNum,groupId);
        }else{
            return null;
        }
    }
}
