package com.bytedance.hybrid.bridge.protocol;

import android.util.Base64;

import com.bytedance.hybrid.bridge.models.BridgeRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The page protocol of the web bridge, the one BridgeWebViewClient speaks: the page queues its
 * calls in the script object ToutiaoJSBridge and loads bytedance://dispatch_message/; the queue is
 * then fetched and comes back as bytedance://private/setresult/SCENE_FETCHQUEUE&amp;(base64 JSON
 * array of {func, params, __callback_id}). Answers and events go to
 * ToutiaoJSBridge._handleMessageFromToutiao as base64 JSON.
 */
public class BridgeProtocol {
    private static final String SCHEME = "bytedance://";
    private static final String DISPATCH_MESSAGE_URL = SCHEME + "dispatch_message/";
    private static final String RESULT_URL = SCHEME + "private/setresult/";
    private static final String FETCH_QUEUE_SCENE = "SCENE_FETCHQUEUE";
    private static final String BRIDGE_OBJECT = "ToutiaoJSBridge";

    public boolean isBridgeUrl(String url) {
        return url != null && url.startsWith(SCHEME);
    }

    public boolean isDispatchUrl(String url) {
        return url != null && url.startsWith(DISPATCH_MESSAGE_URL);
    }

    public String fetchQueueScript() {
        return callScript("_fetchQueue", "");
    }

    /**
     * The calls in a setresult URL; empty for another scene or an empty queue.
     */
    public List<BridgeRequest> parseCalls(String url) {
        List<BridgeRequest> calls = new ArrayList<>();
        if (url == null || !url.startsWith(RESULT_URL)) {
            return calls;
        }
        int split = url.indexOf('&', RESULT_URL.length());
        if (split < 0 || !FETCH_QUEUE_SCENE.equals(url.substring(RESULT_URL.length(), split))) {
            return calls;
        }
        String queue = new String(Base64.decode(url.substring(split + 1), Base64.NO_WRAP), StandardCharsets.UTF_8);
        if (queue.isEmpty()) {
            return calls;
        }
        JsonArray array = JsonParser.parseString(queue).getAsJsonArray();
        for (JsonElement element : array) {
            JsonObject call = element.getAsJsonObject();
            JsonElement params = call.get("params");
            JsonElement callbackId = call.get("__callback_id");
            calls.add(new BridgeRequest(call.get("func").getAsString(),
                    params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject(),
                    callbackId != null && !callbackId.isJsonNull() ? callbackId.getAsString() : null));
        }
        return calls;
    }

    public JsonObject callbackMessage(String callbackId, JsonElement result) {
        JsonObject message = new JsonObject();
        message.addProperty("__msg_type", "callback");
        message.addProperty("__callback_id", callbackId);
        message.add("__params", result);
        return message;
    }

    public JsonObject eventMessage(String event, JsonElement params) {
        JsonObject message = new JsonObject();
        message.addProperty("__msg_type", "event");
        message.addProperty("__event_id", event);
        message.add("__params", params);
        return message;
    }

    /**
     * The script that hands the message to the page.
     */
    public String messageScript(JsonObject message) {
        String encoded = Base64.encodeToString(message.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return callScript("_handleMessageFromToutiao", "\"" + encoded + "\"");
    }

    private static String callScript(String function, String argument) {
        return "window." + BRIDGE_OBJECT + " && " + BRIDGE_OBJECT + "." + function + "(" + argument + ");";
    }
}
