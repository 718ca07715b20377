/*
 * Shows a shareable card for one comment. onCreate reads the comment id, source type and tracking
 * extras from the intent, then loadShareData fetches a CommentShareEntity through
 * CommentDataManager and hands it to the CommentSharePresenter view. When the data arrives, the
 * entity is stored, the QR code for its qrCodeUrl is rendered off the main thread, the share
 * button is wired and an enter-page event is tracked. A successfully rendered QR code also opens
 * the share panel at once. The panel shares a capture of the card as image bytes, and both
 * tracking events build their parameters from the intent extras and the fetched entity.
 */
package com.ss.android.learning.containers.share.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.share.content.ShareInfo;
import com.ss.android.learning.common.share.event.ShareEvent;
import com.ss.android.learning.common.share.shareImpl.ShareUtils;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ActionListener;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.containers.share.presenter.CommentSharePresenter;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.CommentShareEntity;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.QrCodeUtil;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ErrorToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through the //comment_share route; the intent extras read in onCreate are comment_id,
 * gd_ext_json, enter_from and source_type.
 */
@RouteUri({"//comment_share"})
public class CommentShareActivity extends BaseActivity<CommentSharePresenter> {
    // Passed to every PatchProxy.isSupport check in this class; when a check succeeds, the call
    // goes through PatchProxy.accessDispatch and the method's own body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;
    // These three start as empty strings, but onCreate replaces them with getStringExtra results,
    // which are null when an extra is absent; buildTrackingParams guards enterFrom with
    // TextUtils.isEmpty for that reason.
    private String commentId = "";
    private String enterFrom = "";
    private String extJson = "";
    // Starts as an empty entity so buildTrackingParams can read contentId and itemId without a
    // null check; the success handler in loadShareData replaces it with the fetched entity.
    private CommentShareEntity shareEntity = new CommentShareEntity();
    // The value 1 is reported as comment_type "rate" and any other value as "review"; it is also
    // passed to the presenter as the binding's view mode.
    private int sourceType;

    @Override
    public Class<CommentSharePresenter> getViewClass() {
        return CommentSharePresenter.class;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Same PatchProxy redirect check as in every method here: a supported redirect runs
        // instead of the body below.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 4523, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 4523, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.commentId = getIntent().getStringExtra("comment_id");
        this.extJson = getIntent().getStringExtra("gd_ext_json");
        this.enterFrom = getIntent().getStringExtra("enter_from");
        // Defaults to 1 when the extra is missing, so tracking then reports the comment as "rate".
        this.sourceType = getIntent().getIntExtra("source_type", 1);
        // Nothing else on the page is set up here; the share button, QR code and enter event all
        // wait for this fetch to succeed.
        loadShareData(this.commentId, this.sourceType);
    }

    // Only called from the load success handler, so the share button cannot open the panel before
    // shareEntity holds fetched values.
    private void bindShareClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4524, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4524, new Class[0], Void.TYPE);
        } else {
            viewDelegate.setShareClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4533, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4533, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    CommentShareActivity.this.showSharePanel();
                }
            });
        }
    }

    // Shows the loading view, then subscribes to getCommentShareData with one success and one
    // error handler and passes resourceHolder along with them. type is final because the success
    // handler forwards it to bindShareData.
    private void loadShareData(String id, final int type) {
        if (PatchProxy.isSupport(new Object[]{id, new Integer(type)}, this, changeQuickRedirect, false, 4525, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, new Integer(type)}, this, changeQuickRedirect, false, 4525, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        viewDelegate.showLoading();
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(ServiceManager.getService(CommentDataManager.class).getCommentShareData(id, type), new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object entity) throws Exception {
                handleShareData((CommentShareEntity) entity);
            }

            public void handleShareData(CommentShareEntity commentShareEntity) throws Exception {
                if (PatchProxy.isSupport(new Object[]{commentShareEntity}, this, changeQuickRedirect, false, 4534, new Class[]{CommentShareEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{commentShareEntity}, this, changeQuickRedirect, false, 4534, new Class[]{CommentShareEntity.class}, Void.TYPE);
                    return;
                }
                // Stored before the calls below because trackPageEnter, and later showShareResult,
                // read contentId and itemId from this field.
                CommentShareActivity.this.shareEntity = commentShareEntity;
                // bindShareData also reveals the scroll view and hides the loading view, so this
                // is where the success path clears loading.
                CommentShareActivity.this.viewDelegate.bindShareData(type, commentShareEntity);
                // Starts asynchronously; bindShareClick and trackPageEnter below run before the QR
                // code is ready.
                CommentShareActivity.this.loadQrCode(commentShareEntity.qrCodeUrl);
                CommentShareActivity.this.bindShareClick();
                CommentShareActivity.this.trackPageEnter();
            }
        }, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object error) throws Exception {
                handleError((Throwable) error);
            }

            public void handleError(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 4535, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 4535, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // On this path the loading view is hidden and a toast shown, but no share click
                // listener is set and no enter event is tracked.
                AppLogger.warnWithThrowable("CommentShareActivity", "initData() fail", throwable);
                CommentShareActivity.this.viewDelegate.hideLoading();
                ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getContext(), throwable);
            }
        }, this.resourceHolder);
    }

    // Builds the QR bitmap on the computation scheduler and delivers it on the main thread, where
    // it is set on the view and the share panel is opened.
    private void loadQrCode(final String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 4526, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 4526, new Class[]{String.class}, Void.TYPE);
            return;
        }
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                // The qr_logo mipmap is decoded on the computation thread on each call and passed
                // with url and 3 to QrCodeUtil.createQrCode.
                return QrCodeUtil.createQrCode(url, 3, BitmapFactory.decodeResource(getResources(), R.mipmap.qr_logo));
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()), new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object bitmap) throws Exception {
                handleQrCode((Bitmap) bitmap);
            }

            public void handleQrCode(Bitmap bitmap) throws Exception {
                if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 4536, new Class[]{Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, 4536, new Class[]{Bitmap.class}, Void.TYPE);
                    return;
                }
                CommentShareActivity.this.viewDelegate.setQrCodeBitmap(bitmap);
                // A rendered QR code opens the share panel without a tap; the button wired in
                // bindShareClick can open it again later.
                CommentShareActivity.this.showSharePanel();
            }
        }, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object error) throws Exception {
                handleError((Throwable) error);
            }

            public void handleError(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 4537, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 4537, new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // A QR failure is only logged: the card has no code and the panel does not
                    // open by itself, though the share button, wired in the load success handler,
                    // still works.
                    AppLogger.warnWithThrowable("CommentShareActivity", "initQrCode() fail", throwable);
                }
            }
        }, this.resourceHolder);
    }

    // Creates a new share handler on each call. The ShareInfo carries an empty title and
    // abstraction and null URL and thumbnail, so its only payload is the image bytes from
    // getImageData.
    private void showSharePanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4527, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4527, new Class[0], Void.TYPE);
        } else {
            ShareFactory.createShareHandler(this).setChannel(new ShareInfo() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String getAbstraction() {
                    return "";
                }

                @Override
                public String getShareUrl() {
                    return null;
                }

                @Override
                public String getThumbUri() {
                    return null;
                }

                @Override
                public String getTitle() {
                    return "";
                }

                @Override
                public byte[] getImageData() {
                    // Captures the card when the share channel asks for image data, not when the
                    // panel opens, so the bytes reflect the view as drawn at that moment,
                    // including the QR code if it has loaded.
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4540, new Class[0], byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4540, new Class[0], byte[].class) : CommentShareActivity.this.captureShareImage();
                }
            }).setActions(buildShareActions()).setUrl("image").setShareContent(new ActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAction(IAction.Action action) {
                    if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, 4539, new Class[]{IAction.Action.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, 4539, new Class[]{IAction.Action.class}, Void.TYPE);
                        return;
                    }
                    // Only action id 1000 is handled here: it saves a fresh capture of the card,
                    // and a null capture is skipped.
                    if (action.getActionId() == 1000) {
                        Bitmap bitmap = CommentShareActivity.this.viewDelegate.captureShareBitmap();
                        if (bitmap != null) {
                            ShareUtils.saveImage(bitmap);
                        }
                    }
                }
            }).setListener(new ShareCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(boolean success, String platform) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : 0), platform}, this, changeQuickRedirect, false, 4538, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : 0), platform}, this, changeQuickRedirect, false, 4538, new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    // Only the platform string is passed to showShareResult for tracking.
                    CommentShareActivity.this.showShareResult(platform);
                }
            }).show();
        }
    }

    private byte[] captureShareImage() {
        // Converts the presenter's capture of shareContainer to bytes with
        // ShareUtils.getImageBytes; reached through getImageData in showSharePanel.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4528, new Class[0], byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4528, new Class[0], byte[].class) : ShareUtils.getImageBytes(this.viewDelegate.captureShareBitmap());
    }

    // Adds WEIXIN, WEIXIN_MOMENTS and SAVE_IMAGE only when TitleBarAdapters.isNotWechatPlan()
    // returns true; otherwise the panel gets an empty action list.
    private List<IAction> buildShareActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4529, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4529, new Class[0], List.class);
        }
        ArrayList actions = new ArrayList();
        if (TitleBarAdapters.isNotWechatPlan()) {
            actions.add(IAction.ShareType.WEIXIN);
            actions.add(IAction.ShareType.WEIXIN_MOMENTS);
            actions.add(IAction.Action.SAVE_IMAGE);
        }
        return actions;
    }

    private void showShareResult(String platform) {
        if (PatchProxy.isSupport(new Object[]{platform}, this, changeQuickRedirect, false, 4530, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{platform}, this, changeQuickRedirect, false, 4530, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Builds a share event from a fresh set of tracking parameters plus the platform reported
        // by the share callback.
        new ShareEvent.ShareEventBuilder(buildTrackingParams()).setPlatform(platform).build();
    }

    private void trackPageEnter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4531, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4531, new Class[0], Void.TYPE);
        } else {
            // Runs once per successful load, after shareEntity has been replaced, so content_id
            // and item_id come from the fetched entity.
            new ShareEvent.ShareEventBuilder(buildTrackingParams()).setEventName("enter_comment_share_page").build();
        }
    }

    // Starts from the JSON in the gd_ext_json extra, then puts its own keys, and JSONObject.put
    // replaces any merged key of the same name. If a JSONException is thrown, the remaining keys
    // are skipped but the partly filled object is still returned. Example: with source type 2 and
    // no signed-in user, the result gains comment_type "review" and no from_user_id.
    private JSONObject buildTrackingParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4532, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4532, new Class[0], JSONObject.class);
        }
        UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        // 0 stands for no signed-in user and keeps from_user_id out of the parameters below.
        long userId = currentUser != null ? currentUser.userId : 0;
        JSONObject params = new JSONObject();
        try {
            JsonUtils.mergeJson(params, this.extJson);
            if (!TextUtils.isEmpty(this.enterFrom)) {
                params.put("enter_from", this.enterFrom);
            }
            params.put("content_id", this.shareEntity.contentId);
            params.put("item_id", this.shareEntity.itemId);
            if (userId != 0) {
                params.put("from_user_id", userId);
            }
            params.put("comment_id", this.commentId);
            // Only 1 maps to "rate"; any other value, such as 2, maps to "review".
            params.put("comment_type", this.sourceType == 1 ? "rate" : "review");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
