package com.ss.android.learning.components.webview.bridge.modules.config;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.components.webview.state.WebHeaderState;


import io.reactivex.Observable;

/**
 * TTRConfig.setHeader: the page sets its title bar (title, subtitle, left and right items, bottom
 * border, title transition on scroll). The page's screen gets it as a WebHeaderState.
 */
public class SetHeaderBridgeMethod extends AbstractBridgeModule {

    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        JsonObject right = CommonGsonWrapper.JsonFields.getJsonObject(params, "right");
        JsonObject left = CommonGsonWrapper.JsonFields.getJsonObject(params, "left");
        WebHeaderState state = new WebHeaderState(
                CommonGsonWrapper.JsonFields.getString(params, "title", ""),
                CommonGsonWrapper.JsonFields.getString(params, "subtitle", null),
                right != null ? CommonGsonWrapper.toLegacyJsonObject(right) : null,
                left != null ? CommonGsonWrapper.toLegacyJsonObject(left) : null);
        // 1: no bottom border, 2: a bottom border, 0: left as it is
        if (params.has("noBorderBottom")) {
            state.setTransitionProgress(CommonGsonWrapper.JsonFields.getBoolean(params, "noBorderBottom", false) ? 1 : 2);
        }
        // 2: the title fades in on scroll, 1: it does not, 0: left as it is
        if (params.has("useTransitionTitle")) {
            state.setThemeMode(CommonGsonWrapper.JsonFields.getBoolean(params, "useTransitionTitle", false) ? 2 : 1);
        }
        state.setHeaderParams(CommonGsonWrapper.getGson().fromJson(params, SetHeaderParams.class));
        BridgeResult.dispatchCallback(callback, state);
        return BridgeResult.observableSuccessEmpty();
    }

    public static class SetHeaderParams {
        @SerializedName("transitionDetails")
        public TransitionDetailsBean transitionDetails;
    }

    /**
     * A title bar look: theme "light" (dark text) or "dark" (light text), and the title's alpha.
     */
    public static class ThemeParams {
        @SerializedName("theme")
        public String theme;
        @SerializedName("titleAlpha")
        public int titleAlpha;

        public static ThemeParams of(String theme, int titleAlpha) {
            ThemeParams params = new ThemeParams();
            params.theme = theme;
            params.titleAlpha = titleAlpha;
            return params;
        }

        /**
         * The title bar's theme id: 2 for dark, 1 (black text) otherwise.
         */
        public int getThemeID() {
            return "dark".equals(theme) ? 2 : 1;
        }
    }

    /**
     * The title bar goes from one look to the other as the page scrolls to threshold (dp).
     */
    public static class TransitionDetailsBean {
        @SerializedName("from")
        public ThemeParams from;
        @SerializedName("to")
        public ThemeParams to;
        @SerializedName("threshold")
        public int threshold;
        @SerializedName("transitionDisable")
        public boolean transitionDisable;

        public static TransitionDetailsBean of(ThemeParams from, ThemeParams to, int threshold) {
            TransitionDetailsBean details = new TransitionDetailsBean();
            details.from = from;
            details.to = to;
            details.threshold = threshold;
            return details;
        }
    }
}
