/*
 * Builds settings API clients and turns their calls into RxJava Observables. fetchSetting
 * downloads the general settings document and parses its app section into SettingData, while
 * fetchWechatPlanSetting yields the WeChat plan flags. Every method first asks Robust's PatchProxy
 * whether a hot patch replaces it, and returns the patch's result if so. Although both fetches use
 * the same interface, they resolve against different hosts: ISettingApi.HOST and
 * DomainConfig.getBaseUrl().
 */
package com.ss.android.learning.models.setting.services;

import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.apis.ISettingApi;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public class SettingService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates a new client bound to ISettingApi.HOST on every call. fetchSetting relies on this
     * client; fetchWechatPlanSetting builds its own.
     */
    public ISettingApi getApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8238, new Class[0], ISettingApi.class)) {
            return (ISettingApi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8238, new Class[0], ISettingApi.class);
        } else {
            return Request.instance().getClient(ISettingApi.HOST).create(ISettingApi.class);
        }
    }

    public Observable<SettingData> fetchSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8239, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8239, new Class[0], Observable.class);
        } else {
            // Sends the literal "1" as the app query. Nothing is requested until someone
            // subscribes, and any exception thrown inside the mapper reaches subscribers as an
            // error.
            return Request.instance().callToObservable(getApi().fetchSetting("1"))
                    .map(new Function<SsResponse<String>, SettingData>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public SettingData apply(SsResponse<String> response) throws Exception {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 8241, new Class[]{SsResponse.class}, SettingData.class)) {
                                return (SettingData) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 8241, new Class[]{SsResponse.class}, SettingData.class);
                            }
                            if (response == null) {
                                throw new ResponseError("response is null");
                            }
                            String content = response.body();
                            if (content == null) {
                                throw new ResponseError("response content is null");
                            }
                            // org.json throws if the body is not a JSON object or if message,
                            // data, app or code is missing. For example,
                            // {"message":"success","data":{"app":{...}}} yields a SettingData
                            // built from the app object.
                            JSONObject object = new JSONObject(content);
                            if (object.getString("message").equals("success")) {
                                return new SettingData(object.getJSONObject("data").getJSONObject("app"));
                            }
                            // Any message other than exactly "success" ends here, and the error
                            // carries the response's code string.
                            throw new ResponseError(object.getString("code"));
                        }
                    });
        }
    }

    public Observable<WechatPlanSettingEntity> fetchWechatPlanSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8240, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8240, new Class[0], Observable.class);
        } else {
            // The host is read from DomainConfig on each call, unlike getApi, which always uses
            // ISettingApi.HOST.
            ISettingApi api = Request.instance().getClient(DomainConfig.getBaseUrl()).create(ISettingApi.class);
            // The return type shows that requestData turns the BaseResponse-wrapped call into an
            // Observable of the entity itself.
            return Request.instance().requestData(api.fetchWechatPlanSetting());
        }
    }
}
