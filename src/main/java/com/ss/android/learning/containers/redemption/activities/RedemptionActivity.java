/*
 * Lets a user type a redemption code and submit it. The activity binds itself to the page as its
 * RedemptionInfo click handler. On redeem it reads the hyphen-free code from the page view and
 * logs a tracking event. A too-short code gets an inline alert; any other code goes to the
 * RedeemCode presenter. A result, or a ResponseError carrying item data with info, opens a
 * RedemptionResultDialog, and dismissing that dialog clears the input; network errors and bare
 * response errors show a toast instead. The presenter is built in onCreate, so onRedeem relies on
 * onCreate having run.
 */
package com.ss.android.learning.containers.redemption.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.R;
import com.ss.android.learning.redemption.RedeemCode;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.redemption.listeners.RedemptionInfo;
import com.ss.android.learning.containers.redemption.views.RedemptionPageView;
import com.ss.android.learning.containers.redemption.views.RedemptionResultDialog;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.redemption.entities.RedemptionItemEntity;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.ViewUtils;

import io.reactivex.functions.Consumer;

/**
 * 兑换码兑换页面
 */
@RouteUri({"//redemption"})
public class RedemptionActivity extends CommonActivity<RedemptionPageView> implements RedemptionInfo {
    // Robust hotfix hook: in each method that checks it, when PatchProxy.isSupport reports a
    // patch, the call is forwarded through accessDispatch and the original body is skipped.
    public static ChangeQuickRedirect patchRedirect;

    // Built in onCreate from the inherited resourceHolder and used by submitCode for every
    // request.
    private RedeemCode presenter;
    // Replaced by a new dialog on each showResult call; only the latest one is referenced.
    private RedemptionResultDialog resultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 4375, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 4375, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);

        presenter = new RedeemCode(resourceHolder);
        // Gives the page binding this activity as its RedemptionInfo, the target for onRedeem and
        // goRedemptionHistory.
        viewDelegate.getBinding().setRedemptionInfo(this);
    }

    @Override
    public Class<RedemptionPageView> getViewClass() {
        return RedemptionPageView.class;
    }

    @Override
    public void onRedeem(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 4376, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 4376, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // The view returns the text with hyphens removed, so the length test below counts only
        // code characters, e.g. ABCD-EFGH-IJKL reads as ABCDEFGHIJKL, length 12.
        String redemptionCode = viewDelegate.getRedemptionCode();

        // Tracking runs before validation, so every tap is logged, empty and short codes included.
        trackSubmit(redemptionCode);

        // isEmpty also covers null; anything of 11 characters or fewer shows the alert and sends
        // nothing.
        if (TextUtils.isEmpty(redemptionCode) || redemptionCode.length() < 12) {
            viewDelegate.showIncorrectCharacterAlert();
        } else {
            submitCode(viewDelegate.getRedemptionCode());
        }
    }

    @Override
    public void goRedemptionHistory(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 4377, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 4377, new Class[]{View.class}, Void.TYPE);
            return;
        }

        String title = getResources().getString(R.string.container_redemption_records);
        // Records open as a web page under the convert-records key, titled with the localized
        // records string; no extra data is passed.
        RouterHelper.openWebWithExtra(this, "convert-records", title, null);
    }

    /**
     * 提交兑换码到服务器
     */
    private void submitCode(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, patchRedirect, false, 4378, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, patchRedirect, false, 4378, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // The binding's submitEnabled flag is true while the request is in flight; each callback
        // below sets it back to false after handling the outcome.
        viewDelegate.setSubmitEnabled(true);

        RedeemCode.RedeemParams params = new RedeemCode.RedeemParams.Builder().setCode(code).build();
        // The first consumer receives the redeemed item, the second the failure.
        presenter.execute(params, new Consumer<RedemptionItemEntity>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override public void accept(final RedemptionItemEntity redemptionItemEntity) throws Exception {

                if (PatchProxy.isSupport(new Object[]{redemptionItemEntity}, this, changeRedirect, false, 4381, new Class[]{RedemptionItemEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{redemptionItemEntity}, this, changeRedirect, false, 4381, new Class[]{RedemptionItemEntity.class}, Void.TYPE);
                    return;
                }

                // A successful redemption opens the result dialog with closable false.
                showResult(redemptionItemEntity, false);
                viewDelegate.setSubmitEnabled(false);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4382, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4382, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }

                // A ResponseError may still carry the server's item data; with that data and its
                // info present the dialog opens with closable true, otherwise the error's message
                // is toasted.
                if (throwable instanceof ResponseError) {
                    RedemptionItemEntity redemptionItemEntity = (RedemptionItemEntity) ResponseError.getResponseData(throwable);
                    if (redemptionItemEntity != null && redemptionItemEntity.info != null) {
                        showResult(redemptionItemEntity, true);
                    } else {
                        ViewUtils.showToast(RedemptionActivity.this, throwable.getMessage());
                    }
                } else if (throwable instanceof NetworkError) {
                    ViewUtils.showToast(RedemptionActivity.this, getResources().getString(R.string.placeholder_network_error));
                }

                viewDelegate.setSubmitEnabled(false);
            }
        });
    }

    private void showResult(RedemptionItemEntity redemptionItemEntity, boolean closable) {
        if (PatchProxy.isSupport(new Object[]{redemptionItemEntity, new Byte(closable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4379, new Class[]{RedemptionItemEntity.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{redemptionItemEntity, new Byte(closable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4379, new Class[]{RedemptionItemEntity.class, boolean.class}, Void.TYPE);
            return;
        }

        this.resultDialog = new RedemptionResultDialog(this);
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.isSupport(new Object[]{dialog}, this, changeRedirect, false, 4383, new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog}, this, changeRedirect, false, 4383, new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }

                // Clearing the input on dismiss also clears any error text, leaving the page ready
                // for another code.
                viewDelegate.clearInput();
            }
        });
        // Order matters: the first show() runs the dialog's onCreate, which creates the model that
        // show(entity, closable) fills; calling the two-argument show first would find no model.
        resultDialog.show();
        resultDialog.show(redemptionItemEntity, closable);
    }

    // ------ track --------------------------------------------------------------------------------

    public static void trackSubmit(String code) {
        // Static method, so the patch check passes null as the instance.
        if (PatchProxy.isSupport(new Object[]{code}, null, patchRedirect, true, 4380, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code}, null, patchRedirect, true, 4380, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Logs the code as read from the view, without hyphens, under the redeem_code key.
        EventTracker.onEvent("click_redeem_code_submit", "redeem_code", code);
    }
}
