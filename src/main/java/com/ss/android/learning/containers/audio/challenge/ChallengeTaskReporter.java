/*
 * Turns a JSON parameter string into the ids of a challenge task, submits that task, and reports
 * the server's answer as a BridgeCall on the message bus. The constructor parses at once, filling
 * challengeId, taskId, subTaskSeq and achieveDataFlag and keeping the whole parsed object in
 * requestParams. submitTaskForAudio sends only once that object exists and challengeId passes the
 * k.a check. The reply callback echoes requestParams as "req" beside a result holding err_no,
 * err_msg and, on success, the returned data, while an error is only logged.
 */
package com.ss.android.learning.containers.audio.challenge;

import android.util.Log;

import com.bytedance.common.utility.k;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.challenge.ChallengeDataManager;
import com.ss.android.learning.models.challenge.entities.ChallengeSubmitTaskEntity;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeTaskReporter {
    /**
     * Robust patch hook shared by the PatchProxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    String challengeId;
    String taskId;
    String subTaskSeq;
    //0不需要返回 1需要返回
    int achieveDataFlag;
    /**
     * Null until paramStr parses as a JSON object, and a failed parse leaves the previous value;
     * while it is null, submitTaskForAudio sends nothing.
     */
    private JSONObject requestParams;
    /**
     * Field initializers run before the constructor body, so this is set before parseParams runs.
     */
    ChallengeDataManager challengeDataManager = ServiceManager.getService(ChallengeDataManager.class);

    public ChallengeTaskReporter(String params) {
        parseParams(params);
    }

    /**
     * 解析 参数
     */
    public void parseParams(String paramStr) {
        // A missing key leaves its field untouched, while need_task_achieve_data falls back to 0
        // when absent or not numeric. For example, {"challenge_id":"7","need_task_achieve_data":1}
        // gives challengeId "7", taskId and subTaskSeq still null, and flag 1.
        if (PatchProxy.isSupport(new Object[]{paramStr}, this, changeQuickRedirect, false, 2593, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramStr}, this, changeQuickRedirect, false, 2593, new Class[]{String.class}, Void.TYPE);
        } else if (!k.a(paramStr)) {
            try {
                // If this throws, no field changes, because parsing happens before any assignment;
                // the exception is only printed.
                this.requestParams = new JSONObject(paramStr);
                if (requestParams.has("challenge_id")) {
                    this.challengeId = requestParams.getString("challenge_id");
                }
                if (requestParams.has("task_id")) {
                    this.taskId = requestParams.getString("task_id");
                }
                if (requestParams.has("sub_task_seq")) {
                    this.subTaskSeq = requestParams.getString("sub_task_seq");
                }
                this.achieveDataFlag = requestParams.optInt("need_task_achieve_data", 0);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void submitTaskForAudio(IAudioEntity data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2594, new Class[]{IAudioEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 2594, new Class[]{IAudioEntity.class}, Void.TYPE);
        } else if (requestParams != null && !k.a(challengeId)) {
            // The int flag becomes its decimal string, so 1 is sent as "1", and extra is always
            // empty. Arguments follow submitChallengeTask's order, with subTaskSeq before taskId.
            submitChallengeTask(challengeId, "", "" + this.achieveDataFlag, subTaskSeq, taskId);
        }
    }

    public void submitChallengeTask(String challengeId, String extra, String achieveDataFlag, String subTaskSeq, String taskId) {
        if (PatchProxy.isSupport(new Object[]{challengeId, extra, achieveDataFlag, subTaskSeq, taskId}, this, changeQuickRedirect, false, 2595, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{challengeId, extra, achieveDataFlag, subTaskSeq, taskId}, this, changeQuickRedirect, false, 2595, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            challengeDataManager.submitTask(challengeId, extra, achieveDataFlag, subTaskSeq, taskId)
                    .subscribe(new Consumer<SsResponse<BaseResponse<ChallengeSubmitTaskEntity>>>() {
                                   public static ChangeQuickRedirect changeQuickRedirect;

                                   @Override
                                   public void accept(SsResponse<BaseResponse<ChallengeSubmitTaskEntity>> ssResponse) throws Exception {
                                       if (PatchProxy.isSupport(new Object[]{ssResponse}, this, changeQuickRedirect, false, 2596, new Class[]{SsResponse.class}, Void.TYPE)) {
                                           PatchProxy.accessDispatch(new Object[]{ssResponse}, this, changeQuickRedirect, false, 2596, new Class[]{SsResponse.class}, Void.TYPE);
                                       } else {
                                           BaseResponse<ChallengeSubmitTaskEntity> response = ssResponse.body();
                                           JSONObject resultJsonObj = new JSONObject();
                                           JSONObject jsonObject = new JSONObject();
                                           // err_no and err_msg are copied from the reply whether
                                           // or not it succeeded, so both outcomes carry them.
                                           jsonObject.put("err_no", response.code);
                                           jsonObject.put("err_msg", response.message);
                                           // Stores the same object parseParams built, so "req"
                                           // shows the parameters exactly as parsed.
                                           resultJsonObj.put("req", requestParams);
                                           if (response.isSuccess()) {

                                               ChallengeSubmitTaskEntity data = response.getData();
                                               // A successful reply without data posts nothing at
                                               // all.
                                               if (data != null) {
                                                   jsonObject.put("data", JsonUtils.toJsonObject(data));
                                                   resultJsonObj.put("result", jsonObject);
                                                   // Success and failure post under the same event
                                                   // name, so a receiver can tell them apart only by
                                                   // result.err_no and whether result.data is present.
                                                   BusProvider.post(new BridgeCall("submit_challenge_success", resultJsonObj));
                                               }
                                           } else {
                                               // On a failed reply the err_no and err_msg object is
                                               // attached under "result" beside "req".
                                               resultJsonObj.put("result", jsonObject);
                                               BusProvider.post(new BridgeCall("submit_challenge_success", resultJsonObj));
                                           }
                                       }

                                   }
                               },
                            new Consumer<Throwable>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 2597, new Class[]{Throwable.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 2597, new Class[]{Throwable.class}, Void.TYPE);
                                    } else {
                                        // An error posts no BridgeCall, so nothing reaches the bus
                                        // for this submission; the throwable is only logged.
                                        String errorMsg = throwable.getMessage();
                                        // Log.e rejects a null message, so a throwable without one must not reach it as null
                                        Log.e("ChallengeManagerService", String.valueOf(errorMsg));
                                    }

                                }
                            });

        }
    }
}
