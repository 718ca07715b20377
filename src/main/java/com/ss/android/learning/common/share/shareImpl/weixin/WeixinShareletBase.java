/*
 * Sends share content to WeChat through the Tencent open SDK; subclasses choose only the target
 * scene. share2 checks that WeChat is installed and asks buildMediaMessage for a message. For web
 * pages it then sends that message either at once or after a thumbnail download. For images,
 * buildMediaMessage sends the message itself, either directly from the supplied bytes or after
 * downloading the image, so share2 sends nothing more for them. All sending goes through
 * sendMessage, which wraps the message in a request tagged with this instance's scene.
 */
package com.ss.android.learning.common.share.shareImpl.weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.share.shareImpl.ShareUtils;
import com.ss.android.learning.common.share.shareImpl.interfaces.content.ShareContent;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.Sharelet;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.image.BitmapDataSubscriber;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public abstract class WeixinShareletBase implements Sharelet
{
    public static ChangeQuickRedirect changeRedirect;
    private final String appId;
    /**
     * Created once per instance from the application context and registered with appId in the
     * constructor; both the install check and every send use it.
     */
    private final IWXAPI api;
    /**
     * WeChat scene value copied into every request; the two subclasses pass 0 or 1.
     */
    private final int scene;

    /**
     * Rejects a null context or an empty appId with IllegalArgumentException before the SDK is
     * touched. The third createWXAPI argument turns on the SDK's signature check, and registerApp
     * runs here so that later sendReq calls are accepted.
     */
    public WeixinShareletBase(final Context context, final String appId, final int scene) {
        if (context == null) {
            throw new IllegalArgumentException("appContext is null");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("wxappId is empty");
        }
        this.appId = appId;
        this.api = WXAPIFactory.createWXAPI(context.getApplicationContext(), this.appId, true);
        this.api.registerApp(appId);
        this.scene = scene;
    }

    public boolean isWeixinInstalled() {
        if (PatchProxy.isSupport(new Object[0], this, WeixinShareletBase.changeRedirect, false, 753, new Class[0], Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, WeixinShareletBase.changeRedirect, false, 753, new Class[0], Boolean.TYPE);
        }
        return this.api.isWXAppInstalled();
    }

    /**
     * Returns false only when WeChat is missing or no message was built. Otherwise it returns true
     * straight away, even while a thumbnail or image download is still pending, so true does not
     * mean the message was delivered. getDescription must be non-null, since equals is called on
     * its result.
     */
    @Override
    public boolean share2(final ShareContent shareContent, final Handler handler) {
        if (PatchProxy.isSupport(new Object[] { shareContent, handler }, this, WeixinShareletBase.changeRedirect, false, 754, new Class[] { ShareContent.class, Handler.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { shareContent, handler }, this, WeixinShareletBase.changeRedirect, false, 754, new Class[] { ShareContent.class, Handler.class }, Boolean.TYPE);
        }
        final Context context = LearningApplication.initVersionAndChannel().getAppContext();
        if (!this.isWeixinInstalled()) {
            AppLogger.warn("WeixinShareletBase", "share() fail: isWXAppInstalled is false");
            ViewUtils.showToast(context, context.getResources().getString(R.string.download_weixin));
            return false;
        }
        // A null return here means web content without a page URL, and the error toast has already
        // been shown. Image content that failed still returns a message, so it does not stop here.
        final WXMediaMessage wxMediaMessage = this.buildMediaMessage(shareContent);
        if (wxMediaMessage == null) {
            AppLogger.warn("WeixinShareletBase", "share() fail: getWXMediaMessage() is null");
            return false;
        }
        // Entered for web content that brought no image data. The thumbnail URL is built from the
        // content's image URL with the arguments 114, 114 and ".png".
        if (wxMediaMessage.thumbData == null && shareContent.getDescription().equals("url")) {
            // a web page needs a thumbnail, so it is downloaded first and the message sent afterwards
            ShareUtils.loadBitmap(ImageUrlHelper.buildImageUrl(shareContent.getImageUrl(), 114, 114, ".png"), new BitmapDataSubscriber() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void handleBitmap(final Bitmap bitmap) {
                    if (PatchProxy.isSupport(new Object[] { bitmap }, this, changeRedirect, false, 758, new Class[] { Bitmap.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { bitmap }, this, changeRedirect, false, 758, new Class[] { Bitmap.class }, Void.TYPE);
                        return;
                    }
                    wxMediaMessage.thumbData = ShareUtils.getThumbImageBytes(bitmap);
                    sendMessage(wxMediaMessage);
                }

                @Override
                public void handleFailure() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 759, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 759, new Class[0], Void.TYPE);
                        return;
                    }
                    AppLogger.warn("WeixinShareletBase", "share(): downLoad thumb image fail");
                    final Drawable drawable = ResourcesHelper.getResources().getDrawable(R.drawable.notification_icon);
                    if (drawable instanceof BitmapDrawable) {
                        final Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                        wxMediaMessage.thumbData = ShareUtils.getThumbImageBytes(bitmap);
                        sendMessage(wxMediaMessage);
                    }
                    else {
                        Bitmap bitmap2;
                        // A drawable that reports an intrinsic width or height of zero or below,
                        // as drawables with no fixed size do, gets a 1x1 bitmap, so createBitmap
                        // never receives a non-positive size.
                        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                            bitmap2 = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        }
                        else {
                            bitmap2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                        final Canvas canvas = new Canvas(bitmap2);
                        // Bounds cover the whole canvas so the drawable is scaled to fill the new
                        // bitmap before it is drawn.
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        wxMediaMessage.thumbData = ShareUtils.getThumbImageBytes(bitmap2);
                        sendMessage(wxMediaMessage);
                    }
                }
            });
        }
        else if (shareContent.getDescription().equals("url")) {
            // the thumbnail is already there, so the web page can be sent at once
            this.sendMessage(wxMediaMessage);
        }
        // Also reached for image content, whose sending buildMediaMessage has already started, and
        // for any other description, in which case nothing is sent.
        return true;
    }

    /**
     * Fills the title from getText, the description from getTargetUrl and thumbData from
     * getImageData, then attaches a media object chosen by the description. For "url", a non-empty
     * getTitle is required and used as the page URL; otherwise null is returned. For "image",
     * getThumbnailData supplies the image bytes, or getImageUrl is downloaded, and this method
     * sends the message itself, so calling it twice sends twice.
     */
    public WXMediaMessage buildMediaMessage(final ShareContent shareContent) {
        if (PatchProxy.isSupport(new Object[] { shareContent }, this, WeixinShareletBase.changeRedirect, false, 755, new Class[] { ShareContent.class }, WXMediaMessage.class)) {
            return (WXMediaMessage)PatchProxy.accessDispatch(new Object[] { shareContent }, this, WeixinShareletBase.changeRedirect, false, 755, new Class[] { ShareContent.class }, WXMediaMessage.class);
        }
        final WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.title = shareContent.getText();
        wxMediaMessage.description = shareContent.getTargetUrl();
        wxMediaMessage.thumbData = shareContent.getImageData();
        if (shareContent.getDescription().equals("url")) {
            if (TextUtils.isEmpty(shareContent.getTitle())) {
                AppLogger.warn("WeixinShareletBase", "getWXMediaMessage(): url is empty when share url");
                this.showShareError();
                return null;
            }
            final WXWebpageObject mediaObject = new WXWebpageObject(shareContent.getTitle());
            wxMediaMessage.mediaObject = mediaObject;
        }
        else if (shareContent.getDescription().equals("image")) {
            // Non-empty bytes are sent right away, before this method returns.
            if (shareContent.getThumbnailData() != null && shareContent.getThumbnailData().length != 0) {
                final WXImageObject mediaObject2 = new WXImageObject(shareContent.getThumbnailData());
                wxMediaMessage.mediaObject = mediaObject2;
                this.sendMessage(wxMediaMessage);
            }
            else if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
                // Downloads the image from its URL as given, and the message is sent from the
                // callback after this method has already returned it.
                ShareUtils.loadBitmap(shareContent.getImageUrl(), new BitmapDataSubscriber() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void handleBitmap(final Bitmap bitmap) {
                        if (PatchProxy.isSupport(new Object[] { bitmap }, this, changeRedirect, false, 760, new Class[] { Bitmap.class }, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] { bitmap }, this, changeRedirect, false, 760, new Class[] { Bitmap.class }, Void.TYPE);
                            return;
                        }
                        // large bitmaps are handed to the image object as a bitmap instead of as data
                        if (bitmap.getByteCount() < 10485760L) {
                            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                            final byte[] byteArray = byteArrayOutputStream.toByteArray();
                            // Closing a ByteArrayOutputStream has no effect on bytes already
                            // taken, so a failure here is only logged and the data is still used.
                            try {
                                byteArrayOutputStream.close();
                            }
                            catch (Exception ex) {
                                AppLogger.warnWithThrowable("WeixinShareletBase", "getWXMediaMessage(): onNewResultSuccess ", ex);
                            }
                            final WXImageObject mediaObject = new WXImageObject(byteArray);
                            wxMediaMessage.mediaObject = mediaObject;
                            sendMessage(wxMediaMessage);
                        }
                        else {
                            AppLogger.warn("WeixinShareletBase", "getWXMediaMessage(): bitmap to large, send image url");
                            final WXImageObject mediaObject2 = new WXImageObject(bitmap);
                            wxMediaMessage.mediaObject = mediaObject2;
                            sendMessage(wxMediaMessage);
                        }
                    }

                    @Override
                    public void handleFailure() {
                        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 761, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 761, new Class[0], Void.TYPE);
                            return;
                        }
                        AppLogger.warn("WeixinShareletBase", "getWXMediaMessage(): downLoadImage fail, url: " + shareContent.getImageUrl());
                        showShareError();
                    }
                });
            }
            else {
                // With neither bytes nor a URL, nothing is sent, but the message is still
                // returned, so share2 reports true.
                AppLogger.warn("WeixinShareletBase", "getWXMediaMessage(): downLoadImage fail, image data and image url both null");
                this.showShareError();
            }
        }
        return wxMediaMessage;
    }

    /**
     * Wraps the message in a SendMessageToWX request for this instance's scene. The current
     * milliseconds become the transaction string that tells requests apart. Returns the SDK's
     * sendReq result; a false result is logged but not shown to the user.
     */
    public boolean sendMessage(final WXMediaMessage wxMediaMessage) {
        if (PatchProxy.isSupport(new Object[] { wxMediaMessage }, this, WeixinShareletBase.changeRedirect, false, 756, new Class[] { WXMediaMessage.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { wxMediaMessage }, this, WeixinShareletBase.changeRedirect, false, 756, new Class[] { WXMediaMessage.class }, Boolean.TYPE);
        }
        AppLogger.debug("WeixinShareletBase", "send");
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = this.scene;
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        final boolean sendReq = this.api.sendReq(req);
        if (!sendReq) {
            AppLogger.warn("WeixinShareletBase", "send() fail");
        }
        return sendReq;
    }

    /**
     * Shows the generic share_error toast through the application context, so no activity is
     * needed.
     */
    public void showShareError() {
        if (PatchProxy.isSupport(new Object[0], this, WeixinShareletBase.changeRedirect, false, 757, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, WeixinShareletBase.changeRedirect, false, 757, new Class[0], Void.TYPE);
            return;
        }
        final Context context = LearningApplication.initVersionAndChannel().getAppContext();
        ViewUtils.showToast(context, context.getResources().getString(R.string.share_error));
    }
}
