/*
 * Holds a web page's header state: title, subtitle and extra JSON, fixed at construction, plus a
 * mutable transition progress, a theme mode and the last header params set through the bridge.
 * Transition details come from those params when they carry any, otherwise from a shared default.
 */
package com.ss.android.learning.components.webview.state;

import androidx.annotation.Nullable;

import com.ss.android.learning.components.webview.bridge.modules.config.SetHeaderBridgeMethod;

import org.json.JSONObject;

public class WebHeaderState {
    /**
     * One static instance: getTransitionDetails returns this same object to every header whose
     * params have no transition details.
     */
    public static final SetHeaderBridgeMethod.TransitionDetailsBean DEFAULT_TRANSITION_DETAILS = SetHeaderBridgeMethod.TransitionDetailsBean.of(
            SetHeaderBridgeMethod.ThemeParams.of("light",0),
            SetHeaderBridgeMethod.ThemeParams.of("light",1),
            104
    );
    private String title;

    private String subtitle;

    /**
     * transitionProgress and themeMode both start at 0 until a caller sets them.
     */
    private int transitionProgress = 0;

    private JSONObject extraData;

    private JSONObject extraConfig;

    private int themeMode = 0;

    private SetHeaderBridgeMethod.SetHeaderParams headerParams;

    public WebHeaderState(String title, String subtitle, JSONObject extraData, JSONObject extraConfig) {
        this.title = title;
        this.subtitle = subtitle;
        this.extraData = extraData;
        this.extraConfig = extraConfig;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public JSONObject getExtraData() {
        return extraData;
    }

    public JSONObject getExtraConfig() {
        return extraConfig;
    }

    public void setTransitionProgress(int transitionProgress) {
        this.transitionProgress = transitionProgress;
    }

    public int getTransitionProgress() {
        return transitionProgress;
    }

    public void setThemeMode(int themeMode) {
        this.themeMode = themeMode;
    }

    public int getThemeMode() {
        return themeMode;
    }

    public void setHeaderParams(SetHeaderBridgeMethod.SetHeaderParams headerParams) {
        this.headerParams = headerParams;
    }

    @Nullable
    public SetHeaderBridgeMethod.ThemeParams getFromThemeParams() {
        // Unlike getTransitionDetails, this has no default to fall back on: it returns null when
        // params or their transition details are missing.
        if (headerParams != null && headerParams.transitionDetails != null) {
            return headerParams.transitionDetails.from;
        }
        return null;
    }

    public SetHeaderBridgeMethod.TransitionDetailsBean getTransitionDetails() {
        if (headerParams != null && headerParams.transitionDetails != null) {
            return headerParams.transitionDetails;
        }
        return DEFAULT_TRANSITION_DETAILS;
    }
}
