/*
 * Configures the left, right and second right items of a TitleBar from JSON objects and keeps what
 * was applied so callers can read it back. setLeft, setRight and setRightSecond each ignore a null
 * object. With both type and value present they go through the matching set...Item override;
 * otherwise they clear that slot's icon, text and button. The overrides call the TitleBar version
 * first and then merge type and value into the slot's JSONObject, which the getters read with
 * optString. setRight also applies disabled and can trigger an icon shake with an alert pop
 * window.
 */
package com.ss.android.learning.components.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A title bar driven by JSON item configs. leftConfig, rightConfig and rightSecondConfig record
 * the last type, value and actionMsg applied. Each is created on the first call to its
 * setLeftItem, setRightItem or setRightSecondItem, or when an actionMsg or disabled is first recorded.
 */
public class WebTitleBar extends TitleBar {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until something is recorded for the left slot. Clearing the slot in setLeft does
     * not reset it, so the getters keep reporting the earlier type and value.
     */
    protected JSONObject leftConfig;
    protected JSONObject rightConfig;
    protected JSONObject rightSecondConfig;

    public WebTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLeft(JSONObject left) {
        if (PatchProxy.isSupport(new Object[]{left}, this, changeQuickRedirect, false, 1508, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{left}, this, changeQuickRedirect, false, 1508, new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            // A null object changes neither the view nor the recorded config.
            if (!isLeftConfigValid(left)) {
                return;
            }

            // Both keys must be present, and optString turns any non-string value, such as the
            // number 3, into its text form.
            if (left.has("type") && left.has("value")) {
                setLeftItem(left.optString("type", "icon"), left.optString("value", "back"));
            } else {
                setLeftIcon(-1);
                setLeftText(null);
                setLeftButton(null);
            }
            // leftConfig is created here if setLeftItem has not run yet.
            // actionMsg is only ever added or replaced, so input without it keeps the earlier
            // value.
            if (left.has("actionMsg")) {
                try {
                    if (leftConfig == null) {
                        leftConfig = new JSONObject();
                    }
                    leftConfig.put("actionMsg", left.optString("actionMsg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setLeftItem(String type, String value) {
        if (PatchProxy.isSupport(new Object[]{type, value}, this, changeQuickRedirect, false, 1509, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, value}, this, changeQuickRedirect, false, 1509, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // The view is updated before anything is recorded, so if the super call throws,
            // leftConfig is left untouched.
            super.setLeftItem(type, value);
            // Only type and value are overwritten; a recorded actionMsg survives.
            if (leftConfig == null) {
                leftConfig = new JSONObject();
            }
            try {
                leftConfig.put("type", type);
                leftConfig.put("value", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each getter returns null when nothing was ever recorded, and an empty string when the config
     * exists but lacks the key.
     */
    public String getLeftType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1510, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1510, new Class[0], String.class);
        } else {
            return leftConfig != null ? leftConfig.optString("type") : null;
        }
    }

    public String getLeftValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1511, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1511, new Class[0], String.class);
        } else {
            return leftConfig != null ? leftConfig.optString("value") : null;
        }
    }

    public String getLeftAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1512, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1512, new Class[0], String.class);
        } else {
            return leftConfig != null ? leftConfig.optString("actionMsg") : null;
        }
    }


    public void setRight(JSONObject right) {
        if (PatchProxy.isSupport(new Object[]{right}, this, changeQuickRedirect, false, 1513, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{right}, this, changeQuickRedirect, false, 1513, new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            if (!isRightConfigValid(right)) {
                return;
            }

            // Same pattern as setLeft. Clearing the slot leaves rightConfig as it was, including
            // any recorded disabled flag.
            if (right.has("type") && right.has("value")) {
                setRightItem(right.optString("type", "icon"), right.optString("value", "share"));
            } else {
                setRightIcon(-1);
                setRightText(null);
                setRightButton(null);
            }
            // disabled is both applied to the view and recorded, creating rightConfig if
            // setRightItem has not run yet.
            if (right.has("disabled")) {
                // The same optBoolean result goes to the view and to the record, so
                // isRightDisabled, used by initLeftClick, agrees with the stored flag.
                setRightDisabled(right.optBoolean("disabled"));
                try {
                    if (rightConfig == null) {
                        rightConfig = new JSONObject();
                    }
                    rightConfig.put("disabled", right.optBoolean("disabled"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (right.has("actionMsg")) {
                try {
                    if (rightConfig == null) {
                        rightConfig = new JSONObject();
                    }
                    rightConfig.put("actionMsg", right.optString("actionMsg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only the exact value vipDistribution triggers this, and it runs on every setRight
            // call that carries it, so repeated calls repeat the shake and the pop window call.
            if (right.has("showActivity") && TextUtils.equals("vipDistribution", right.optString("showActivity", ""))) {
                shakeIcon();
                setRightAlertPopWindow(R.drawable.titlebar_alert_vip_distribution);
            }
        }
    }

    @Override
    public void setRightItem(String type, String value) {
        if (PatchProxy.isSupport(new Object[]{type, value}, this, changeQuickRedirect, false, 1514, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, value}, this, changeQuickRedirect, false, 1514, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            if (type.equals("icon") && value.equals("share") && TitleBarAdapters.isNotWechatPlan()) {
                super.setRightItem(type, value);
            } else {
                super.setRightItem(type, value);
            }
            // Merged after the view is updated; any disabled and actionMsg already in rightConfig
            // are kept.
            if (rightConfig == null) {
                rightConfig = new JSONObject();
            }
            try {
                rightConfig.put("type", type);
                rightConfig.put("value", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public void setRightSecond(JSONObject secondItem) {
        if (PatchProxy.isSupport(new Object[]{secondItem}, this, changeQuickRedirect, false, 1515, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{secondItem}, this, changeQuickRedirect, false, 1515, new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            // Mirrors setLeft for the second right slot. It records actionMsg, but it has no
            // disabled handling.
            if (!isRightSecondConfigValid(secondItem)) {
                return;
            }

            if (secondItem.has("type") && secondItem.has("value")) {
                setRightSecondItem(secondItem.optString("type", "icon"), secondItem.optString("value", "customer_service"));
            } else {
                setRightSecondIcon(-1);
                setRightSecondText(null);
                setRightSecondButton(null);
            }
            if (secondItem.has("actionMsg")) {
                try {
                    if (rightSecondConfig == null) {
                        rightSecondConfig = new JSONObject();
                    }
                    rightSecondConfig.put("actionMsg", secondItem.optString("actionMsg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setRightSecondItem(String type, String value) {
        if (PatchProxy.isSupport(new Object[]{type, value}, this, changeQuickRedirect, false, 1516, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, value}, this, changeQuickRedirect, false, 1516, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Same order as setLeftItem: the view is updated first, then type and value are merged
            // into rightSecondConfig.
            super.setRightSecondItem(type, value);
            if (rightSecondConfig == null) {
                rightSecondConfig = new JSONObject();
            }
            try {
                rightSecondConfig.put("type", type);
                rightSecondConfig.put("value", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getRightType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1517, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1517, new Class[0], String.class);
        } else {
            return rightConfig != null ? rightConfig.optString("type") : null;
        }
    }

    public String getRightValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1518, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1518, new Class[0], String.class);
        } else {
            return rightConfig != null ? rightConfig.optString("value") : null;
        }
    }

    public String getRightAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1519, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1519, new Class[0], String.class);
        } else {
            return rightConfig != null ? rightConfig.optString("actionMsg") : null;
        }
    }


    public boolean initLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1520, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1520, new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // True when the right item is enabled and has a non-empty actionMsg. A right slot that
            // was never configured yields a null action, which TextUtils.isEmpty treats as empty,
            // so the result is false.
            return !this.isRightDisabled() && !TextUtils.isEmpty(this.getRightAction());
        }
    }

    public boolean dismissAlertPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1521, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1521, new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Reports whether a non-empty left actionMsg has been recorded; both null (nothing
            // recorded) and "" give false.
            return !TextUtils.isEmpty(this.getLeftAction());
        }
    }

    public String getRightSecondAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1522, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1522, new Class[0], String.class);
        } else {
            // Returns null until setRightSecond or setRightSecondItem has created
            // rightSecondConfig, and "" when no actionMsg was recorded.
            return rightSecondConfig != null ? rightSecondConfig.optString("actionMsg") : null;
        }
    }


    /**
     * Validation is only a null check. The contents are not inspected, so an empty object simply
     * clears the slot.
     */
    private boolean isLeftConfigValid(JSONObject leftConfig) {
        return leftConfig != null;
    }

    private boolean isRightConfigValid(JSONObject rightConfig) {
        return rightConfig != null;
    }

    private boolean isRightSecondConfigValid(JSONObject rightSecondConfig) {
        return rightSecondConfig != null;
    }
}
