/*
 * Submits a redemption code through RedemptionDataSource as an RxJava use case and reports the
 * outcome. createObservable wraps redeem with doOnNext and doOnError. doOnNext posts a
 * PurchaseGoodsSuccess BridgeCall with the goods id for entity types 1 and 2, and tracks
 * redeem_code_submit_succeed for every entity. doOnError tracks redeem_code_submit_failed, but
 * only for ResponseError failures. The two report methods are public and static and work only from
 * their arguments. RedeemParams carries the code and can be built directly or through its Builder.
 */
package com.ss.android.learning.redemption;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.rx.BaseObservableUseCase;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.models.redemption.RedemptionDataManager;
import com.ss.android.learning.models.redemption.entities.RedemptionItemEntity;
import com.ss.android.learning.models.redemption.interfaces.RedemptionDataSource;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemCode extends BaseObservableUseCase<RedemptionItemEntity, RedeemCode.RedeemParams> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Declared as the RedemptionDataSource interface but obtained from ServiceManager by the
     * RedemptionDataManager class, once per instance at construction.
     */
    private RedemptionDataSource redemptionDataSource = ServiceManager.getService(RedemptionDataManager.class);

    public RedeemCode(ResourceHolder resourceHolder) {
        super(resourceHolder);
    }

    @Override
    public Observable<RedemptionItemEntity> createObservable(RedeemParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 7258, new Class[]{RedeemParams.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 7258, new Class[]{RedeemParams.class}, Observable.class);
        }
        // params.code is sent exactly as given; no check for null or blank codes happens here.
        return redemptionDataSource.redeem(params.code)
                .doOnNext(new Consumer<RedemptionItemEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(RedemptionItemEntity entity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 7262, new Class[]{RedemptionItemEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 7262, new Class[]{RedemptionItemEntity.class}, Void.TYPE);
                            return;
                        }
                        // Only types 1 and 2 notify the bridge, and they read entity.info.goodsId,
                        // so such entities need a non-null info. Other types go straight to the
                        // analytics report.
                        if (entity.type == 1 || entity.type == 2) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("goods_id", entity.info.goodsId);
                            BusProvider.post(new BridgeCall("PurchaseGoodsSuccess", jsonObject));
                        }
                        // Reported for every entity regardless of type, after any bridge post.
                        reportRedeemSuccess(params.code, entity);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7261, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7261, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // The error still reaches subscribers; this consumer only records it.
                        reportRedeemFailure(params.code, throwable);
                    }
                });
    }

    /**
     * Builds the success payload in order: redeem_code, then either redeem_object vip with no
     * content_id, or content_id from entity.info.goodsId with redeem_object content, then
     * redeem_code_type. Example: code X for a non-VIP type 2 entity with goods id g tracks
     * redeem_code X, content_id g, redeem_object content, redeem_code_type 2. A JSONException is
     * printed, and the event is still tracked with the fields written before it.
     */
    public static void reportRedeemSuccess(String code, RedemptionItemEntity entity) {
        if (PatchProxy.isSupport(new Object[]{code, entity}, null, changeQuickRedirect, true, 7259, new Class[]{String.class, RedemptionItemEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code, entity}, null, changeQuickRedirect, true, 7259, new Class[]{String.class, RedemptionItemEntity.class}, Void.TYPE);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("redeem_code", code);
            if (entity.isVipGoods()) {
                jsonObject.put("redeem_object", "vip");
            } else {
                jsonObject.put("content_id", entity.info.goodsId);
                jsonObject.put("redeem_object", "content");
            }
            jsonObject.put("redeem_code_type", entity.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.track("redeem_code_submit_succeed", jsonObject);
    }

    public static void reportRedeemFailure(String code, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{code, throwable}, null, changeQuickRedirect, true, 7260, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code, throwable}, null, changeQuickRedirect, true, 7260, new Class[]{String.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Throwables of any other type produce no failure event at all.
        if (!(throwable instanceof ResponseError)) {
            return;
        }
        // The response inside the ResponseError must be a BaseResponse. The cast sits outside the
        // try, so any other type throws ClassCastException out of this method.
        int errCode = ((BaseResponse) ((ResponseError) throwable).getResponse()).code;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("redeem_code", code);
            String errCodeType = "";
            // Maps the listed codes to a label; for example, 600046 becomes code_used and 600048
            // becomes code_invalid. Any code that is not listed leaves errCodeType at its initial
            // value, and the event is still tracked.
            switch (errCode) {
                case 600045:
                    errCodeType = "code_not_exist";
                    break;
                case 600046:
                    errCodeType = "code_used";
                    break;
                case 600047:
                    errCodeType = "code_expired";
                    break;
                case 600050:
                    errCodeType = "goods_purchased";
                    break;
                case 600048:
                    errCodeType = "code_invalid";
                    break;
                default:
                    break;
            }
            jsonObject.put("err_type", errCodeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.track("redeem_code_submit_failed", jsonObject);
    }

    /**
     * Value object holding the code passed to redeem.
     */
    public static class RedeemParams implements Params {
        public final String code;

        public RedeemParams(String code) {
            this.code = code;
        }

        public static class Builder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String code;

            public Builder() {
            }

            /**
             * Returns this so calls can chain, as in new Builder().setCode(c).build().
             */
            public Builder setCode(String code) {
                this.code = code;
                return this;
            }

            /**
             * Builds with the code last set; if setCode was never called, the code is null.
             */
            public RedeemParams build() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7263, new Class[0], RedeemParams.class)) {
                    return (RedeemParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7263, new Class[0], RedeemParams.class);
                }
                return new RedeemParams(code);
            }
        }
    }
}
