/*
 * Network entry point for challenges. getChallengeApi builds an IChallengeApi proxy on the shared
 * request client for the base domain, and the other methods wrap that proxy's calls as RxJava
 * Observables. The two list methods go through Request.requestData and yield the payload entity.
 * submitTask uses callToObservable and yields the full SsResponse with its BaseResponse envelope,
 * which its caller must unwrap. Each method first lets PatchProxy dispatch to an installed patch.
 */
package com.ss.android.learning.models.challenge;

import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.challenge.apis.IChallengeApi;
import com.ss.android.learning.models.challenge.entities.ChallengeListEntity;
import com.ss.android.learning.models.challenge.entities.ChallengeSubmitTaskEntity;

import io.reactivex.Observable;

public class ChallengeDataManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once from DomainConfig when the class is initialised.
     */
    public static final String HOST = DomainConfig.getBaseUrl();

    /**
     * Creates a fresh proxy on every call, so each request method below builds its own before
     * calling.
     */
    public IChallengeApi getChallengeApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7628,
                new Class[0], IChallengeApi.class)) {
            return (IChallengeApi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 7628, new Class[0], IChallengeApi.class);
        }
        return Request.instance().getClient(HOST).create(IChallengeApi.class);
    }

    /**
     * Both arguments are handed unchanged to the API call. Because subscribeStatus is a boxed
     * Integer, null is allowed by the type and passed on as is.
     */
    public Observable<ChallengeListEntity> getChallengeList(Integer subscribeStatus, String title){
        if (PatchProxy.isSupport(new Object[]{subscribeStatus, title}, this, changeQuickRedirect, false, 7629, new Class[]{Integer.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{subscribeStatus, title}, this, changeQuickRedirect, false, 7629, new Class[]{Integer.class, String.class}, Observable.class);
        }
        return Request.instance().requestData(getChallengeApi().getChallengeList(subscribeStatus, title));
    }

    public Observable<ChallengeListEntity> getMyChallengeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7630, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7630, new Class[0], Observable.class);
        }
        return Request.instance().requestData(getChallengeApi().getUserChallengeList());
    }

    /**
     * The five strings are passed to IChallengeApi.submitTask by position, in this order, and the
     * patch guard receives them in the same order; their mixed naming styles make no difference to
     * the call.
     */
    public Observable<SsResponse<BaseResponse<ChallengeSubmitTaskEntity>>> submitTask(String challenge_id, String task_id,
                                                                                      String groupId, String itemId, String triggerType) {
        if (PatchProxy.isSupport(new Object[]{challenge_id, task_id, groupId, itemId, triggerType}, this, changeQuickRedirect, false, 7631, new Class[]{String.class, String.class, String.class, String.class, String.class}, Observable.class)) {
            return (Observable<SsResponse<BaseResponse<ChallengeSubmitTaskEntity>>>)PatchProxy.accessDispatch(new Object[]{challenge_id, task_id, groupId, itemId, triggerType}, this, changeQuickRedirect, false, 7631, new Class[]{String.class, String.class, String.class, String.class, String.class}, Observable.class);
        }
        return Request.instance().callToObservable(getChallengeApi().submitTask(challenge_id, task_id, groupId, itemId, triggerType));
    }
}
