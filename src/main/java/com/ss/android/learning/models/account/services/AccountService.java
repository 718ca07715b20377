/*
 * Turns account and VIP API calls into RxJava Observables. Each method gets a fresh API proxy from
 * getApi, builds the call, and passes it to Request.instance().requestData. Some methods then
 * reshape the result: getUser pulls the user out of LoginResponse, and checkUserName turns success
 * into true and any error into false. Every public method first checks changeQuickRedirect, and if
 * a patch is set for it, returns the patch's result instead of running the body.
 */
package com.ss.android.learning.models.account.services;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.account.apis.IAccountApi;
import com.ss.android.learning.models.account.entities.ActivateRewardListEntity;
import com.ss.android.learning.models.account.entities.PurchasedUpdateInfo;
import com.ss.android.learning.models.account.entities.RewardAcquireEntity;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.entities.VipListInfoEntity;
import com.ss.android.learning.models.account.responses.LoginResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class AccountService {
    /**
     * Shared by all instances; while it is null, every PatchProxy.isSupport check falls through to
     * the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a new IAccountApi from the client for IAccountApi.HOST on every call; this class
     * keeps no cached instance.
     */
    public IAccountApi getApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7550, new Class[0], IAccountApi.class)) {
            return (IAccountApi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7550, new Class[0], IAccountApi.class);
        }
        return Request.instance().getClient(IAccountApi.HOST).create(IAccountApi.class);
    }

    /**
     * Fetches the current user; the five flags are sent to the server as 1 for true and 0 for
     * false.
     */
    public Observable<UserEntity> getUser(boolean isWriteCache, boolean isQiushi, boolean followList, boolean isGetNew, boolean isSetNotify) {
        // The boolean arguments are boxed as Byte 1 or 0 so the patch dispatcher can receive them
        // in an Object array, with Boolean.TYPE listed as their declared types.
        if (PatchProxy.isSupport(new Object[]{new Byte(isWriteCache ? (byte) 1 : 0), new Byte(isQiushi ? (byte) 1 : 0), new Byte(followList ? (byte) 1 : 0), new Byte(isGetNew ? (byte) 1 : 0), new Byte(isSetNotify ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7551, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(isWriteCache ? (byte) 1 : 0), new Byte(isQiushi ? (byte) 1 : 0), new Byte(followList ? (byte) 1 : 0), new Byte(isGetNew ? (byte) 1 : 0), new Byte(isSetNotify ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7551, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Observable.class);
        }
        // For example, getUser(true, false, false, true, false) sends 1, 0, 0, 1, 0; the map then
        // reduces each LoginResponse to its user.
        return Request.instance().requestData(getApi().getUser(isWriteCache ? 1 : 0, isQiushi ? 1 : 0, followList ? 1 : 0, isGetNew ? 1 : 0, isSetNotify ? 1 : 0)).map(new Function<LoginResponse, UserEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public UserEntity apply(LoginResponse loginResponse) throws Exception {
                // Passes on whatever Gson put in user; if the response has no user_info it is
                // null, and RxJava's map will then emit an error rather than a null item.
                return loginResponse.user;
            }
        });
    }

    /**
     * Reports whether the name-check request succeeded; the Boolean the server sends is ignored.
     */
    public Observable<Boolean> checkUserName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 7552, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 7552, new Class[]{String.class}, Observable.class);
        }
        return Request.instance().requestData(getApi().checkUserName(name)).map(new Function<Boolean, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean apply(Boolean aBoolean) throws Exception {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, 7560, new Class[]{Boolean.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, 7560, new Class[]{Boolean.class}, Boolean.class);
                }
                // Every value that arrives is mapped to true, so even a false from the server
                // becomes true.
                return true;
            }
        }).onErrorReturn(new Function<Throwable, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean apply(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7561, new Class[]{Throwable.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7561, new Class[]{Throwable.class}, Boolean.class);
                }
                // Any error, whether network or server-side, becomes false, so subscribers never
                // see onError from this stream.
                return false;
            }
        });
    }

    public Observable<Object> getRechargeAmountList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7553, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7553, new Class[0], Observable.class);
        }
        // Passed through unchanged as Object; callers must cast the result to the type they
        // expect.
        return Request.instance().requestData(getApi().getRechargeAmountList());
    }

    public Observable<ActivateRewardListEntity> getActivateRewardList(Long id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 7554, new Class[]{Long.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, 7554, new Class[]{Long.class}, Observable.class);
        }
        // Unlike the other calls, this one uses the two-argument requestData, with null as the
        // second argument.
        return Request.instance().requestData(getApi().getActivateRewardList(id), null);
    }

    public Observable<RewardAcquireEntity> getRewardReminder(String type, String rewardType) {
        if (PatchProxy.isSupport(new Object[]{type, rewardType}, this, changeQuickRedirect, false, 7555, new Class[]{String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{type, rewardType}, this, changeQuickRedirect, false, 7555, new Class[]{String.class, String.class}, Observable.class);
        }
        // The third API argument is always 0; callers cannot choose it.
        return Request.instance().requestData(getApi().getRewardReminder(type, rewardType, 0));
    }

    public Observable<RewardAcquireEntity> getFastIntegralReward() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7556, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7556, new Class[0], Observable.class);
        }
        // Always sends the fixed string "noop" as the only argument.
        return Request.instance().requestData(getApi().getFastIntegralReward("noop"));
    }

    public Observable<Object> setRemindPush(String type, int bindPhone) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(bindPhone)}, this, changeQuickRedirect, false, 7557, new Class[]{String.class, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{type, new Integer(bindPhone)}, this, changeQuickRedirect, false, 7557, new Class[]{String.class, Integer.TYPE}, Observable.class);
        }
        // bindPhone is boxed to Integer because the API method takes an Integer.
        return Request.instance().requestData(getApi().setRemindPush(type, Integer.valueOf(bindPhone)));
    }

    public Observable<PurchasedUpdateInfo> getUpdateInfo(Long seriesId) {
        if (PatchProxy.isSupport(new Object[]{seriesId}, this, changeQuickRedirect, false, 7558, new Class[]{Long.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{seriesId}, this, changeQuickRedirect, false, 7558, new Class[]{Long.class}, Observable.class);
        }
        return Request.instance().requestData(getApi().getUpdateInfo(seriesId));
    }

    public Observable<VipListInfoEntity> getVipListInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7559, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7559, new Class[0], Observable.class);
        }
        // The emitted VipListInfoEntity is where getFirstMonthPrice is later read, and it may
        // return Integer.MIN_VALUE if the goods list is empty.
        return Request.instance().requestData(getApi().getVipInfo());
    }
}
