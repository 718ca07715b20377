/*
 * Loads an image request from the customer-service SDK into its ImageView, and keeps late results
 * from landing on a view that has since been given another uri. loadImage writes the requested uri
 * into the view's viewholder_image_id tag, shows the placeholder or hides the view, and hands
 * decoding to ImageUtils.loadDecodedBitmap. The bitmap and error callbacks go through showBitmap
 * and showErrorImage, which post their view changes to the activity's UI thread. isSameUrl
 * compares the tag with a callback's uri, so only the newest request for a view gets drawn.
 */
package com.ss.android.learning.utils.customerservice;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.article.common.impression.util.ActivityLookup;
import com.bytedance.common.utility.Logger;
import com.bytedance.learning.customerservicesdk.interfaces.ImageLoader;
import com.bytedance.learning.customerservicesdk.models.im.image.CustomerServiceImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.ImageUtils;

public class CustomerServiceImageLoader implements ImageLoader{

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void loadImage(final CustomerServiceImageRequest request) {
        // When a patch redirect is installed for this method, PatchProxy runs the call in its
        // place and the body below is skipped; the same guard opens every method in this file.
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 8783,
            new Class[]{CustomerServiceImageRequest.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 8783,
                new Class[]{CustomerServiceImageRequest.class}, void.class);
            return;
        }
        final ImageView imageView = request.getImageView();
        final String uri = request.getUri();

        // A request for the uri already in the tag is dropped, whether that earlier load is still
        // running, done or failed. A null uri never matches here, because a null tag is not a
        // String.
        if (isSameUrl(imageView, uri)) {
            Logger.d("ImageLoader", "loadImage() same url: " + uri);
            return;
        }
        // The tag is written before the null check, so even a null uri replaces the old tag, and
        // any pending callback for the old uri then fails isSameUrl. Example: the tag holds "a"
        // and a request for "b" arrives; the tag becomes "b", and the late bitmap for "a" is
        // ignored.
        imageView.setTag(R.id.viewholder_image_id, uri);

        // A null uri goes straight to the error image; this path does not pass the isSameUrl check
        // that onBitmapError applies.
        if (uri == null) {
            showErrorImage(request);
            return;
        }
        //显示占位图
        if (request.getPlaceholderDrawable() != null) {
            imageView.setImageDrawable(request.getPlaceholderDrawable());
        } else {
            // Without a placeholder the view stays hidden until showBitmap or showErrorImage sets
            // it visible again.
            imageView.setVisibility(View.INVISIBLE);
        }
        //载入图片
        ImageUtils.loadDecodedBitmap(imageView.getContext(), uri, request.getResizeWidth(), request.getResizeHeight(), new ImageUtils.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 8787,
                    new Class[]{Bitmap.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, 8787,
                        new Class[]{Bitmap.class}, void.class);
                    return;
                }
                showBitmap(imageView, bitmap, uri);
            }

            @Override
            public void onBitmapError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 8788,
                    new Class[]{Throwable.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 8788,
                        new Class[]{Throwable.class}, void.class);
                    return;
                }
                Logger.w("ImageLoader", "onBitmapLoadingFailed()", e);
                // If the view now carries another uri, this failure belongs to an outdated
                // request, and the view is left to the newer one.
                if (!isSameUrl(imageView, uri)) {
                    return;
                }
                showErrorImage(request);
            }
        });
    }

    private void showErrorImage(final CustomerServiceImageRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 8784,
            new Class[]{CustomerServiceImageRequest.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 8784,
                new Class[]{CustomerServiceImageRequest.class}, void.class);
            return;
        }
        final ImageView imageView = request.getImageView();
        final Drawable errorDrawable = request.getErrorDrawable();
        // runOnUiThread keeps view changes on the UI thread whatever thread the callback came on;
        // if the call is already on that thread, the Runnable runs at once.
        ActivityLookup.findActivity(imageView).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8789,
                    new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8789,
                        new Class[0], void.class);
                    return;
                }
                // With no error drawable the view is hidden, rather than left showing the
                // placeholder or an older image.
                if (errorDrawable == null) {
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    imageView.setImageDrawable(errorDrawable);
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showBitmap(final ImageView imageView, @NonNull final Bitmap bitmap, final String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, bitmap, url}, this, changeQuickRedirect, false, 8785,
            new Class[]{ImageView.class, Bitmap.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{imageView, bitmap, url}, this, changeQuickRedirect, false, 8785,
                new Class[]{ImageView.class, Bitmap.class, String.class}, void.class);
            return;
        }
        ActivityLookup.findActivity(imageView).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8790,
                    new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8790,
                        new Class[0], void.class);
                    return;
                }
                // The check is repeated inside the Runnable because the tag can change between
                // posting and running.
                if (!isSameUrl(imageView, url)) {
                    return;
                }
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            }
        });
    }

    private static boolean isSameUrl(ImageView imageView, String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, url}, null, changeQuickRedirect, true, 8786,
            new Class[]{ImageView.class, String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{imageView, url}, null, changeQuickRedirect, true, 8786,
                new Class[]{ImageView.class, String.class}, boolean.class);
        }
        // A missing tag or a non-String tag counts as a mismatch, so a view that was never tagged
        // never matches any uri.
        if (!(imageView.getTag(R.id.viewholder_image_id) instanceof String)) {
            return false;
        }
        return TextUtils.equals(url, (String)imageView.getTag(R.id.viewholder_image_id));
    }
}
