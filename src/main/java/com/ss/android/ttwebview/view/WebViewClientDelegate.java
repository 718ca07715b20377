/*
 * Lets the WebViewClient behind a WebView be swapped without calling setWebViewClient again, since
 * each callback reads the delegate field at the moment it fires. When there is no delegate, the
 * WebResourceRequest overloads of shouldOverrideUrlLoading and shouldInterceptRequest fall back to
 * the URL-string overloads on this same object, so a subclass that overrides only the string
 * versions still sees requests from newer platform levels. PooledWebView installs a subclass of
 * this as its permanent client.
 */
package com.ss.android.ttwebview.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

/**
 * Forwards every callback to a replaceable delegate. With no delegate, boolean hooks return false,
 * intercepts return null so the WebView loads normally, SSL errors and HTTP auth requests are
 * cancelled, and other callbacks do nothing.
 */
public class WebViewClientDelegate extends WebViewClient {
    /**
     * Read fresh on every callback, so setting it takes effect from the next callback.
     */
    protected WebViewClient delegate = null;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(delegate != null) {
            return delegate.shouldOverrideUrlLoading(view, url);
        }

        return false;
    }

    public void setDelegate(WebViewClient delegate) {
        this.delegate = delegate;
    }

    public WebViewClient getDelegate() {
        return  this.delegate;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if(delegate != null) {
            return delegate.shouldOverrideUrlLoading(view, request);
        }

        // Routes through the string overload, so a subclass override of that version is used here
        // too.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Subclasses such as the pooled client call this through super, so their own logic runs
        // alongside the delegate's.
        if(delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(delegate != null){
            delegate.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if(delegate != null) {
            delegate.onLoadResource(view, url);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onPageCommitVisible(WebView view, String url) {
        if(delegate != null) {
            delegate.onPageCommitVisible(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A null return lets the WebView fetch the resource from the network.
        if(delegate != null) {
            return  delegate.shouldInterceptRequest(view, url);
        }

        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if(delegate != null) {
            return delegate.shouldInterceptRequest(view, request);
        }

        // Same fallback as the URL overload above: a subclass override of the string version
        // decides the response.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if(delegate != null) {
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The deprecated code-based error variant, forwarded as is.
        if(delegate != null) {
            delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if(delegate != null) {
            delegate.onReceivedError(view, request, error);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if(delegate != null) {
            delegate.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if(delegate != null) {
            delegate.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // The pooled client calls this through super to pass history updates to the user's client.
        if(delegate != null) {
            delegate.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if(delegate != null) {
            delegate.onReceivedSslError(view, handler, error);
        } else {
            // Cancelling stops the load instead of going on with a certificate that failed.
            handler.cancel();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if(delegate != null) {
            delegate.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if(delegate != null) {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            // Cancelling turns down the credentials request.
            handler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        if(delegate != null) {
            return delegate.shouldOverrideKeyEvent(view, event);
        }

        // false lets the WebView handle the key itself.
        return false;
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if(delegate != null) {
            delegate.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if(delegate != null) {
            delegate.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if(delegate != null) {
            delegate.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if(delegate != null) {
            return delegate.onRenderProcessGone(view, detail);
        }

        // false tells the system that the renderer loss was not handled here.
        return  false;
    }
}
