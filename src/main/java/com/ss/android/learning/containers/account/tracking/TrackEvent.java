/*
 * Tracks mine_tab click events. A Builder fills one reusable TrackEvent with an event name and
 * JSON params, and build sends it through EventTracker.sendEvent and then resets it. Each click
 * method sets the name and adds its params. Several calls before build therefore keep the last
 * name and every param put so far.
 */
package com.ss.android.learning.containers.account.tracking;

import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.stats.LegacyMarker;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEvent implements LegacyMarker {
    public static ChangeQuickRedirect patchRedirect;
    private String eventName;
    private JSONObject params = new JSONObject();

    /**
     * Skips sending when k.a returns true for the name; otherwise the name goes out with the
     * params as they stand at this call.
     */
    public void send() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2090, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2090, new Class[0], Void.TYPE);
        } else if (!k.a(this.eventName)) {
            EventTracker.sendEvent(this.eventName, this.params);
        }
    }

    public static class Builder {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * The single event instance this builder mutates and returns from build; reset changes its
         * fields but never replaces it.
         */
        private TrackEvent event;

        public Builder() {
            this.event = new TrackEvent();
            reset();
        }

        /**
         * Assigns a new JSONObject rather than clearing the old one, so params already handed to
         * EventTracker are not touched by later puts on this builder.
         */
        public Builder reset() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2091, new Class[0], Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2091, new Class[0], Builder.class);
            }
            this.event.eventName = "";
            this.event.params = new JSONObject();
            return this;
        }

        public Builder setEventName(String eventName) {
            if (PatchProxy.isSupport(new Object[]{eventName}, this, patchRedirect, false, 2092, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{eventName}, this, patchRedirect, false, 2092, new Class[]{String.class}, Builder.class);
            } else if (k.a(eventName)) {
                return this;
            } else {
                this.event.eventName = eventName;
                return this;
            }
        }

        // sends the current event and clears the builder for the next one
        public LegacyMarker build() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2093, new Class[0], LegacyMarker.class)) {
                return (LegacyMarker) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2093, new Class[0], LegacyMarker.class);
            }
            // The event is sent before reset. The returned object is that same instance, now
            // reset, so it no longer holds the name and params that were sent.
            this.event.send();
            reset();
            return this.event;
        }

        public Builder clickVipPurchase(String buttonType) {
            if (PatchProxy.isSupport(new Object[]{buttonType}, this, patchRedirect, false, 2094, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{buttonType}, this, patchRedirect, false, 2094, new Class[]{String.class}, Builder.class);
            }
            setEventName("mine_tab_click_vip_purchase");
            try {
                // button_type is added only when k.a returns false for it. The event name is set
                // either way, and a JSONException is printed, not thrown.
                if (!k.a(buttonType)) {
                    this.event.params.put("button_type", buttonType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder clickLearningProgress() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2095, new Class[0], Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2095, new Class[0], Builder.class);
            }
            setEventName("mine_tab_click_learning_progress");
            return this;
        }

        public Builder clickInviteFriends() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2097, new Class[0], Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2097, new Class[0], Builder.class);
            }
            setEventName("mine_tab_click_invite_friends");
            return this;
        }

        public Builder clickCoupon(int couponNum) {
            if (PatchProxy.isSupport(new Object[]{new Integer(couponNum)}, this, patchRedirect, false, 2099, new Class[]{Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(couponNum)}, this, patchRedirect, false, 2099, new Class[]{Integer.TYPE}, Builder.class);
            }
            setEventName("mine_tab_click_coupon");
            try {
                // Stored as a JSON number: 3 gives {"coupon_num":3}. A coupon_num put by an
                // earlier call that was not yet built is overwritten.
                this.event.params.put("coupon_num", couponNum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder clickRedeem() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2100, new Class[0], Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2100, new Class[0], Builder.class);
            }
            setEventName("mine_tab_click_redeem");
            return this;
        }
    }
}
