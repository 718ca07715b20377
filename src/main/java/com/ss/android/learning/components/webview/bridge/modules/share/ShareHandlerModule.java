/*
 * Bridge call that opens the native share dialog from a web page. The request JSON becomes a
 * ShareModel, its action names become IAction entries through ShareActionMap, and the dialog is
 * built on the UI thread with those actions plus handlers for saving the thumbnail and opening the
 * poster page. When the page asks for the "vipDistribution" activity, the promotion data is
 * fetched first, and the dialog gets a distribution title and, for logged-out users, a login click
 * handler. In that branch the success result is emitted only after the fetch completes; otherwise
 * success returns at once, before the dialog is shown.
 */
package com.ss.android.learning.components.webview.bridge.modules.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.JsonObject;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.share.event.ShareEvent;
import com.ss.android.learning.common.share.shareImpl.ShareUtils;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ActionListener;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.common.share.ShareBuilder;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.components.webview.models.ShareModel;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.promotionactivity.PromotionActivityDataManager;
import com.ss.android.learning.models.promotionactivity.entities.VipDistributionEntity;
import com.ss.android.learning.models.promotionactivity.utils.VipDistributionHelper;
import com.ss.android.learning.utils.image.BitmapDataSubscriber;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ViewUtils;

import com.bytedance.hybrid.bridge.BridgeHost;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ShareHandlerModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {

        // The request is serialised back to a string so Gson can bind it to ShareModel; fields the
        // page omits come back null, hence the null checks below.
        final ShareModel shareModel = JsonUtils.getGson().fromJson(params.toString(), ShareModel.class);
        final List<IAction> actions = new ArrayList<>();
        // Request order is kept and unknown names are dropped silently, so ["weixin", "foo",
        // "saveImage"] gives two actions; a name repeated in the request is added twice.
        if (shareModel.getActionList() != null && shareModel.getActionList().length > 0) {
            for (String key : shareModel.getActionList()) {
                IAction shareAc = ShareActionMap.findAction(key);
                if (shareAc != null) {
                    actions.add(shareAc);
                }
            }
        }

        // TextUtils.equals accepts null, so a request without showActivity falls through to the
        // plain dialog.
        if (TextUtils.equals("vipDistribution", shareModel.getShowActivity())) {
            return ServiceManager.getService(PromotionActivityDataManager.class)
                    .getVipDistributionActivity()
                    .map(buildDistributionResult -> {
                        addDistributionShare(callback, shareModel, actions, buildDistributionResult);
                        return BridgeResult.successEmpty();
                    });
        } else {
            addShareOptions(callback, shareModel, actions);
            return BridgeResult.observableSuccessEmpty();
        }
    }

    /**
     * Runs after the promotion data arrives; when distribution is disabled the dialog looks
     * exactly like the plain branch.
     */
    private void addDistributionShare(BridgeCallback callback, ShareModel shareModel,
                                           List<IAction> actions, VipDistributionEntity result) {
        if (!result.isDistributionEnable()) {
            addShareOptions(callback, shareModel, actions);
            return;
        }

        CharSequence title;
        View.OnClickListener clickListener = null;
        // Login state is read at the moment the data arrives, not when the page made the call.
        boolean isLogin = ServiceManager.getService(AccountDataManager.class).isLogin();
        if (isLogin) {
            title = VipDistributionHelper.getDistributionShareTitle(result);
        } else {
            title = VipDistributionHelper.getNotLoginTitle();
            // The activity is looked up again at click time rather than captured, so the click
            // uses whatever activity hosts the web view then; the route opens the user page with
            // "share" as its source.
            clickListener = v -> {
                Activity activity = BridgeHost.findActivity(callback.getView());
                RouterHelper.openUser(activity, "share", true);
            };
        }

        showShareDialog(callback, shareModel, actions, title, clickListener);
    }

    private void addShareOptions(BridgeCallback callback, ShareModel shareModel,
                                      List<IAction> actions) {
        // No title and no click listener, so the builder keeps its defaults.
        showShareDialog(callback, shareModel, actions, null, null);
    }

    /**
     * Shared by both branches; title and clickListener are applied only when present, so a null or
     * empty title leaves the builder's default text.
     */
    private void showShareDialog(BridgeCallback callback, ShareModel shareModel,
                                 List<IAction> actions,
                                 @Nullable CharSequence title,
                                 @Nullable View.OnClickListener clickListener) {
        // If the web view is no longer attached to an activity, nothing is shown, but the caller
        // has already returned or will return success.
        final Activity activity = BridgeHost.findActivity(callback.getView());
        if (null != activity) {
            // The promotion branch may call this from a background thread, so all dialog work is
            // posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareBuilder shareBuilder = ShareFactory.createShareHandler(activity);
                    if (!TextUtils.isEmpty(title)) {
                        shareBuilder.setText(title);
                    }
                    if (null != clickListener) {
                        shareBuilder.setClickListener(clickListener);
                    }

                    shareBuilder
                            .setChannel(shareModel)
                            .setActions(actions)
                            .setListener(new ShareCallback() {
                                @Override
                                public void onResult(boolean isSuccess, String errorMsg) {
                                    // Each share outcome is logged with the page-supplied log
                                    // params; the error message string is what gets passed as the
                                    // platform.
                                    new ShareEvent.ShareEventBuilder(shareModel.getLogParams())
                                            .setPlatform(errorMsg)
                                            .build();
                                }
                            })
                            .setShareContent(new ActionListener() {
                                @Override
                                public void onAction(IAction.Action action) {
                                    // Only the two IDs below get extra handling here; any other
                                    // action ID falls through with no effect in this listener.
                                    switch (action.getActionId()) {
                                        case 1000: {
                                            // saves the share thumbnail to local storage
                                            ShareUtils.loadBitmap(shareModel.getThumbUri(),
                                                    new BitmapDataSubscriber() {
                                                        @Override
                                                        public void handleBitmap(Bitmap bitmap) {
                                                            ShareUtils.saveImage(bitmap);
                                                        }

                                                        @Override
                                                        public void handleFailure() {
                                                            // The application context is used for the toast
                                                            // because this callback can run after the share
                                                            // dialog and its activity are gone.
                                                            Context context = LearningApplication.initVersionAndChannel().getApplicationContext();
                                                            ViewUtils.showToast(context, context.
                                                                    getString(R.string.save_local_fail));
                                                        }
                                                    });
                                            break;
                                        }

                                        case 1002: {
                                            // opens the invite poster page
                                            new ShareEvent.ShareEventBuilder(shareModel.getLogParams())
                                                .setPlatform("promo_poster").build();
                                            // The page's share extra is passed through unchanged
                                            // to the "invite-poster" web route, and the activity
                                            // is the one captured when the dialog was built.
                                            RouterHelper.openWebWithExtra(activity,
                                                    "invite-poster",
                                                    null,
                                                    shareModel.getShareExtra());
                                            break;
                                        }
                                    }
                                }
                            })
                            .show();
                }
            });
        }
    }

}
