/*
 * Runs a course purchase through CourseDataManager as an RxJava use case and attaches side effects
 * to the result. createObservable wraps purchaseCourse with doOnNext and doOnError. For each
 * emitted item, doOnNext posts a PurchaseGoodsSuccess BridgeCall carrying the goods id on the
 * message bus and then tracks purchase_succeed. doOnError logs the failure and tracks
 * purchase_failed. These side effects leave the emitted items and the error unchanged, and they
 * run only once something subscribes. Both analytics events share the fields written by
 * putAnalyticsFields.
 */
package com.ss.android.learning.purchase;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.common.rx.BaseObservableUseCase;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直接购买
 */
public class PurchaseFreeCourse extends BaseObservableUseCase<Object, PurchaseFreeCourse.PurchaseParams> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up from ServiceManager once per instance, when the field initializer runs during
     * construction.
     */
    private CourseDataManager courseDataManager = ServiceManager.getService(CourseDataManager.class);

    public PurchaseFreeCourse(ResourceHolder resourceHolder) {
        super(resourceHolder);
    }

    @Override
    public Observable<Object> createObservable(PurchaseParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 7252, new Class[]{PurchaseParams.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 7252, new Class[]{PurchaseParams.class}, Observable.class);
        }
        // params must be non-null. Its goodsId feeds both the request and the bridge payload,
        // while contentId and source go only to analytics; the second argument is the literal 0.
        return courseDataManager.purchaseCourse(params.goodsId, 0)
                .doOnNext(new Consumer<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7257, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 7257, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // The bridge payload carries only goods_id, and it is posted before the
                        // analytics event for every emitted item.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("goods_id", params.goodsId);
                        BusProvider.post(new BridgeCall("PurchaseGoodsSuccess", jsonObject));
                        // send event log
                        reportSuccess(params.contentId, params.source);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7256, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7256, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // This consumer only logs and reports the error; the error still reaches
                        // subscribers after it returns.
                        AppLogger.warnWithThrowable("PurchaseFreeCourse", "PurchaseFreeCourse fail", throwable);
                        reportFailure(params.contentId, params.source, throwable);
                    }
                });

    }

    private void reportSuccess(String contentId, String source) {
        if (PatchProxy.isSupport(new Object[]{contentId, source}, this, changeQuickRedirect, false, 7253, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, source}, this, changeQuickRedirect, false, 7253, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Exceptions while filling the fields are printed and swallowed, so purchase_succeed is
        // still tracked, possibly with a partial payload.
        JSONObject result = new JSONObject();
        try {
            putAnalyticsFields(result, contentId, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventTracker.track("purchase_succeed", result);
    }

    private void reportFailure(String contentId, String source, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{contentId, source, throwable}, this, changeQuickRedirect, false, 7254, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, source, throwable}, this, changeQuickRedirect, false, 7254, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        // err_msg comes from getMessage(). With a null message, JSONObject.put removes the key
        // instead of storing null, so the event goes out without err_msg.
        JSONObject result = new JSONObject();
        try {
            putAnalyticsFields(result, contentId, source);
            result.put("err_msg", throwable.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventTracker.track("purchase_failed", result);
    }

    /**
     * Writes fixed values for purchase_object, pay_with_coupon, third_value and recharge_value,
     * then content_id, then passes source to JsonUtils.mergeJson together with the same object. A
     * JSONException at any step is printed and stops the remaining steps, while the fields already
     * written stay in place.
     */
    private void putAnalyticsFields(JSONObject result, String contentId, String source) {
        if (PatchProxy.isSupport(new Object[]{result, contentId, source}, this, changeQuickRedirect, false, 7255, new Class[]{JSONObject.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, contentId, source}, this, changeQuickRedirect, false, 7255, new Class[]{JSONObject.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            result.put("purchase_object", "content");
            result.put("pay_with_coupon", 0);
            result.put("third_value", 0);
            result.put("recharge_value", 0);
            // A null contentId makes JSONObject.put drop content_id instead of storing it.
            result.put("content_id", contentId);
            JsonUtils.mergeJson(result, source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Immutable value handed to createObservable.
     */
    public static class PurchaseParams implements Params {
        public final String goodsId;
        public final String contentId;
        public final String source;

        /**
         * The arguments come in the order contentId, goodsId, source, which differs from the field
         * order; swapping the first two would send the content id to purchaseCourse.
         */
        public PurchaseParams(String contentId, String goodsId, String source) {
            this.contentId = contentId;
            this.goodsId = goodsId;
            this.source = source;
        }
    }
}
