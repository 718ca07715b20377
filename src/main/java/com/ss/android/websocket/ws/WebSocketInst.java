/*
 * Keeps one process-wide instance that holds the WebSocket retry and heartbeat policies and tracks
 * the connection state of each URL. init builds the config with the default retry policies and
 * creates the instance once. The instance registers itself on the default EventBus, so onEvent
 * receives each WSStatusChangeEvent and updates a URL-to-state map that getWSConnectState reads.
 * inst stays null until init has run, so init must be called first.
 */
package com.ss.android.websocket.ws;

import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.b_2;
import com.ss.android.websocket.internal.WebSocketService;
import com.ss.android.websocket.ws.output.WSStatusChangeEvent;
import com.ss.android.websocket.ws.polices.DefaultFailRetryPolicy;
import com.ss.android.websocket.ws.polices.DefaultHeartBeatPolicy;
import com.ss.android.websocket.ws.polices.DefaultLimitFailRetryPolicy;
import com.ss.android.websocket.ws.polices.FailRetryPolicy;
import com.ss.android.websocket.ws.polices.HeartBeatPolicy;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public final class WebSocketInst {
  private static final String ACCESS_SALT = "ACCESS_SALT_PLACEHOLDER";

  private static boolean sInit = false;
  public static WebSocketInst inst;

  private Context mContext;
  private final WebSocketConfig mConfig;
  private final Map<String, WebSocketStatus.ConnectState> mUrlConnectStateMap = new HashMap<>();

  public static class WebSocketConfig {
    private FailRetryPolicy mDefaultFailRetryPolicy;
    private FailRetryPolicy mDefaultLimitFailRetryPolicy;
    private FailRetryPolicy mFailRetryPolicy;
    private HeartBeatPolicy mHeartBeatPolicy;

    public void setDefaultFailRetryPolicy(FailRetryPolicy policy) {
      mDefaultFailRetryPolicy = policy;
    }

    public FailRetryPolicy getFailRetryPolicy() {
      // A policy set through setFailRetryPolicy takes precedence; with none set, the default
      // installed by init is used.
      return mFailRetryPolicy == null ? mDefaultFailRetryPolicy : mFailRetryPolicy;
    }

    public void setDefaultLimitFailRetryPolicy(FailRetryPolicy policy) {
      mDefaultLimitFailRetryPolicy = policy;
    }

    public FailRetryPolicy getLimitFailRetryPolicy() {
      // There is no override setter, so this always returns the default given at init.
      return mDefaultLimitFailRetryPolicy;
    }

    public void setFailRetryPolicy(FailRetryPolicy policy) {
      mFailRetryPolicy = policy;
    }

    public HeartBeatPolicy getHeartBeatPolicy() {
      // With no policy set, each call builds a new DefaultHeartBeatPolicy, so callers do not share
      // one instance.
      return mHeartBeatPolicy == null ? new DefaultHeartBeatPolicy() : mHeartBeatPolicy;
    }

    public void setHeartBeatPolicy(HeartBeatPolicy heartBeatPolicy) {
      this.mHeartBeatPolicy = heartBeatPolicy;
    }
  }

  public static void init(Context context) {
    // After the first call this does nothing, and the context passed in later calls is ignored.
    if (!sInit) {
      WebSocketConfig config = new WebSocketConfig();
      config.setDefaultFailRetryPolicy(new DefaultFailRetryPolicy(context));
      config.setDefaultLimitFailRetryPolicy(new DefaultLimitFailRetryPolicy(context));
      inst = new WebSocketInst(context, config);
      sInit = true;
    }
  }

  private WebSocketInst(Context context, WebSocketConfig config) {
    mContext = context;
    mConfig = config;
    // EventBus throws if a subscriber is registered twice, so registration is checked first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  public void startService() {
    try {
      Intent intent = new Intent(mContext, WebSocketService.class);
      mContext.startService(intent);
    } catch (Throwable t) {
    }
  }

  public static String getAccessKey(String aid, String did, String fp) {
    // The three ids and the salt are joined with no separators before being passed to b_2.b. A
    // null aid throws in the StringBuilder constructor, while a null did or fp is appended as the
    // text "null".
    return b_2.b(new StringBuilder(aid).append(did).append(fp).append(ACCESS_SALT).toString());
  }

  private WebSocketConfig getConfig() {
    return mConfig;
  }

  public FailRetryPolicy getFailRetryPolicy() {
    return getConfig().getFailRetryPolicy();
  }

  public FailRetryPolicy getLimitFailRetryPolicy() {
    return getConfig().getLimitFailRetryPolicy();
  }

  public HeartBeatPolicy getHeartBeatPolicy() {
    return getConfig().getHeartBeatPolicy();
  }

  public void setFailRetryPolicy(FailRetryPolicy policy) {
    getConfig().setFailRetryPolicy(policy);
  }

  public void setHeartBeatPolicy(HeartBeatPolicy policy) {
    getConfig().setHeartBeatPolicy(policy);
  }

  public WebSocketStatus.ConnectState getWSConnectState(String url) {
    WebSocketStatus.ConnectState connectState = mUrlConnectStateMap.get(url);
    // A URL with no recorded state reports CLOSED.
    return connectState == null ? WebSocketStatus.ConnectState.CLOSED : connectState;
  }

  public void onEvent(WSStatusChangeEvent event) {
    // A null status removes the entry, so the URL then reads as CLOSED.
    if (event.status != null) {
      mUrlConnectStateMap.put(event.url, event.status);
    } else {
      mUrlConnectStateMap.remove(event.url);
    }
  }
}
