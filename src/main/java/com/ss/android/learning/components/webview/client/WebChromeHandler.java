/*
 * Chrome client for a WebView hosted by either an Activity or a Fragment, holding the host only
 * through a weak reference. It forwards page titles and icons to an optional WebViewMetaListener
 * and sends file chooser requests to a FileChooserHandler. The handler's Host callbacks route
 * permission requests, activity launches and context lookups to whichever host screen is still
 * alive. The host screen must pass its activity results to handleActivityResult so the chooser can
 * finish a request it started, and releaseListener drops the meta listener, a protected field left
 * for other code to set.
 */
package com.ss.android.learning.components.webview.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.permissions.PermissionCallback;
import com.ss.android.learning.common.permissions.PermissionManager;
import com.ss.android.learning.components.webview.callbacks.WebViewMetaListener;
import com.ss.android.ttwebview.DefaultWebChromeClient;
import com.ss.android.ttwebview.chooser.FileChooserHandler;

import java.lang.ref.WeakReference;

public class WebChromeHandler extends DefaultWebChromeClient {
    public static ChangeQuickRedirect redirect;
    protected WebViewMetaListener listener;
    protected FileChooserHandler chooser;
    /**
     * Each constructor sets only one of the two references. Weak references let the screen be
     * collected while the WebView still holds this client.
     */
    protected WeakReference<Activity> activityRef;
    protected WeakReference<Fragment> fragmentRef;

    public WebChromeHandler(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // Both constructors create the chooser, so onShowFileChooser and handleActivityResult
        // normally find one.
        setupChooser();
    }

    public WebChromeHandler(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
        setupChooser();
    }

    public void setupChooser() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1911, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1911, new Class[0], Void.TYPE);
            return;
        }
        // The Host reads the screen references each time it is called, not once here, so it always
        // sees whichever screen is still reachable.
        this.chooser = new FileChooserHandler();
        this.chooser.setHost(new FileChooserHandler.Host() {
            public static ChangeQuickRedirect redirect;

            // onGranted runs on grant and onDenied on denial. If neither screen is still
            // reachable, no request is made and neither one runs.
            @Override // com.ss.android.ttwebview.chooser.FileChooserHandler.Host
            public void requestPermissions(String[] permissions, final Runnable onGranted, final Runnable onDenied) {
                if (PatchProxy.isSupport(new Object[]{permissions, onGranted, onDenied}, this, redirect, false, 1916, new Class[]{String[].class, Runnable.class, Runnable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{permissions, onGranted, onDenied}, this, redirect, false, 1916, new Class[]{String[].class, Runnable.class, Runnable.class}, Void.TYPE);
                    return;
                }
                PermissionCallback permissionCallback = new PermissionCallback() {
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1919, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1919, new Class[0], Void.TYPE);
                            return;
                        }
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (PatchProxy.isSupport(new Object[]{permission}, this, redirect, false, 1920, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{permission}, this, redirect, false, 1920, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        onDenied.run();
                    }
                };
                // The two branches are checked independently; with only one reference set, as the
                // constructors leave it, at most one request is made.
                if (!(WebChromeHandler.this.activityRef == null || WebChromeHandler.this.activityRef.get() == null)) {
                    PermissionManager.getInstance().requestForActivity(WebChromeHandler.this.activityRef.get(), permissions, permissionCallback);
                }
                if (WebChromeHandler.this.fragmentRef != null && WebChromeHandler.this.fragmentRef.get() != null) {
                    PermissionManager.getInstance().requestForFragment(WebChromeHandler.this.fragmentRef.get(), permissions, permissionCallback);
                }
            }

            @Override // com.ss.android.ttwebview.chooser.FileChooserHandler.Host
            public void startActivityForResult(Intent intent, int requestCode) {
                if (PatchProxy.isSupport(new Object[]{intent, new Integer(requestCode)}, this, redirect, false, 1917, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent, new Integer(requestCode)}, this, redirect, false, 1917, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The Intent is launched from the live screen, so its result comes back through
                // that screen's onActivityResult, which must call handleActivityResult.
                if (!(WebChromeHandler.this.activityRef == null || WebChromeHandler.this.activityRef.get() == null)) {
                    WebChromeHandler.this.activityRef.get().startActivityForResult(intent, requestCode);
                }
                if (WebChromeHandler.this.fragmentRef != null && WebChromeHandler.this.fragmentRef.get() != null) {
                    WebChromeHandler.this.fragmentRef.get().startActivityForResult(intent, requestCode);
                }
            }

            @Override // com.ss.android.ttwebview.chooser.FileChooserHandler.Host
            public Context getContext() {
                if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1918, new Class[0], Context.class)) {
                    return (Context) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1918, new Class[0], Context.class);
                } else if (WebChromeHandler.this.activityRef != null && WebChromeHandler.this.activityRef.get() != null) {
                    return WebChromeHandler.this.activityRef.get();
                } else {
                    if (WebChromeHandler.this.fragmentRef == null || WebChromeHandler.this.fragmentRef.get() == null) {
                        return null;
                    }
                    return WebChromeHandler.this.fragmentRef.get().getContext();
                }
            }
        });
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if (PatchProxy.isSupport(new Object[]{webView, title}, this, redirect, false, 1912, new Class[]{WebView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView, title}, this, redirect, false, 1912, new Class[]{WebView.class, String.class}, Void.TYPE);
            return;
        }
        // The default handling runs before the listener sees the title.
        super.onReceivedTitle(webView, title);
        WebViewMetaListener webViewMetaListener = this.listener;
        if (webViewMetaListener != null) {
            webViewMetaListener.onReceivedTitle(webView, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{webView, bitmap}, this, redirect, false, 1913, new Class[]{WebView.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView, bitmap}, this, redirect, false, 1913, new Class[]{WebView.class, Bitmap.class}, Void.TYPE);
            return;
        }
        super.onReceivedIcon(webView, bitmap);
        WebViewMetaListener webViewMetaListener = this.listener;
        if (webViewMetaListener != null) {
            webViewMetaListener.onReceivedIcon(webView, bitmap);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        boolean notHandled = true;
        if (PatchProxy.isSupport(new Object[]{webView, valueCallback, fileChooserParams}, this, redirect, false, 1914, new Class[]{WebView.class, ValueCallback.class, WebChromeClient.FileChooserParams.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{webView, valueCallback, fileChooserParams}, this, redirect, false, 1914, new Class[]{WebView.class, ValueCallback.class, WebChromeClient.FileChooserParams.class}, Boolean.TYPE)).booleanValue();
        }
        FileChooserHandler fileChooserHandler = this.chooser;
        if (fileChooserHandler != null) {
            // notHandled stays true when no chooser exists, and then only the default chooser is
            // tried.
            notHandled = !fileChooserHandler.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        // The default chooser is only asked when the handler did not take the request
        if (!notHandled || super.onShowFileChooser(webView, valueCallback, fileChooserParams)) {
            return true;
        }
        // Returning false means neither chooser took the callback.
        return false;
    }

    /**
     * Forwards the host screen's result to the chooser so a pending file choice can complete;
     * without a chooser it does nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, redirect, false, 1915, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, redirect, false, 1915, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        FileChooserHandler fileChooserHandler = this.chooser;
        if (fileChooserHandler != null) {
            fileChooserHandler.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void releaseListener() {
        // After this, title and icon events are no longer passed on, and this client no longer
        // holds the listener.
        this.listener = null;
    }
}
