// Stand-in for the video engine's event log (com.ss.ttvideoengine.log, not available): the engine adds one
// JSON event per play session; the listener is told, and popAllEvents hands them over once.
package com.ss.ttvideoengine.log;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    private JSONArray events = new JSONArray();
    private c listener;

    public void setListener(c listener) {
        this.listener = listener;
    }

    public void addEvent(JSONObject event) {
        c current;
        synchronized (this) {
            events.put(event);
            current = listener;
        }
        if (current != null) {
            current.a();
        }
    }

    public synchronized JSONArray popAllEvents() {
        JSONArray all = events;
        events = new JSONArray();
        return all;
    }
}
