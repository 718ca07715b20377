/*
 * Shows a book column page inside the inherited web view. When the page is opened with a
 * content_id extra, onCreate rewrites the intent into a full-screen "read-status" request that
 * carries a JSON extra. It then registers on the message bus so that onNotifyEvent receives bridge
 * calls. onDestroy unregisters and closes the recommend auto-open entry for the same content_id.
 */
package com.ss.android.learning.containers.book.activities;

import android.os.Bundle;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.main.helpers.FeedChannelRecommendAutoOpenController;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.learning.utils.NotificationPermissionHelper;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *  每个书籍专栏页面Activity
 */
@RouteUri({"//book"})
public class BookActivity extends WebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    // These are the intent extras copied into logParams; only keys present on the intent are
    // copied, each read as a string.
    public static final String[] logParamKeys = new String[] {
        "label_title",
        "label_type",
        "category_type",
        "category_title",
        "sorttype_title"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch applies to this method, the patched body runs instead and this
        // method returns early; every method in the class opens with the same check.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2745, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2745, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        String content_id = getIntent().getStringExtra("content_id");
        if (content_id != null) {
            JSONObject extraBuilder = new JSONObject();
            try {
                extraBuilder.put("content_id", content_id);
                if (getIntent().hasExtra("red_badge")) {
                    // The boolean is stored as a number, so red_badge=true becomes 1 and false
                    // becomes 0; when the extra is absent the key is left out.
                    extraBuilder.put("red_badge", getIntent().getBooleanExtra("red_badge", false) ? 1 : 0);
                }
                JSONObject logParamsBuilder = new JSONObject();
                for (String key : logParamKeys) {
                    if (getIntent().hasExtra(key)) {
                        logParamsBuilder.put(key, getIntent().getStringExtra(key));
                    }
                }
                extraBuilder.put("logParams", logParamsBuilder);
            } catch (JSONException e) {
                // A JSON error is only printed, and any keys added before it are still written
                // into the intent below.
                e.printStackTrace();
            }
            // These extras are set before super.onCreate at the end, so they are already in the
            // intent when the parent's onCreate runs.
            getIntent().putExtra("path", "read-status");
            getIntent().putExtra("extra", extraBuilder.toString());
            getIntent().putExtra("fullscreen", true);
        }
        BusProvider.register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isSlideAllowed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2746, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2746, new Class[0], Boolean.TYPE);
        }
        // Sliding back is allowed only when the inherited state is non-zero and the parent also
        // allows it.
        return state != 0 && super.isSlideAllowed();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2747, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2747, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        BusProvider.unregister(this);

        // This uses the same content_id extra as onCreate, which is null when the page was opened
        // without one.
        FeedChannelRecommendAutoOpenController.getInstance().closeForTarget(getIntent().getStringExtra("content_id"));
    }

    @Subscriber
    public void onNotifyEvent(BridgeCall call) {
        if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 2748, new Class[]{BridgeCall.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 2748, new Class[]{BridgeCall.class}, Void.TYPE);
            return;
        }
        String eventName = call.getName();
        // Only purchase and borrow success bridge events trigger the notification-permission
        // helper; all other event names are ignored.
        if ("PurchaseGoodsSuccess".equals(eventName) || "BorrowGoodsSuccess".equals(eventName)) {
            NotificationPermissionHelper.onFirstPurchase(this);
        }
    }
}
