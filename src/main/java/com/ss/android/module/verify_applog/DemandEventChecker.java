package com.ss.android.module.verify_applog;

import org.json.JSONObject;

/**
 * Whether an event belongs to the requirement under test: it must be one of the test events, and
 * of the form's "__demandId__" when the test event names one.
 */
public class DemandEventChecker {
    public static boolean isDemandEvent(String event, JSONObject form) {
        String demandId = form.optString("__demandId__");
        for (JSONObject testEvent : VerifyEventLoader.all()) {
            if (testEvent.optString("event").equals(event)
                    && (!testEvent.has("__demandId__") || testEvent.optString("__demandId__").equals(demandId))) {
                return true;
            }
        }
        return false;
    }
}
