/*
 * Base fragment whose layout contains a TTWebViewPlaceholder; subclasses supply the layout id and
 * the placeholder's id. getWebView looks the placeholder up by that id and unwraps its TTWebView,
 * returning null when the placeholder is not found.
 */
package com.ss.android.learning.common.webview;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.learning.components.base.BaseBindingFragment;
import com.ss.android.learning.utils.StatusBarUtil;
import com.ss.android.ttwebview.TTWebView;
import com.ss.android.ttwebview.TTWebViewPlaceholder;

public abstract class BaseWebViewFragment extends BaseBindingFragment {

  public abstract int getLayoutId();

  public abstract int getWebViewId();

  public TTWebViewPlaceholder getPlaceholder() {
    // Throws ClassCastException if the view found for the web view id is not a TTWebViewPlaceholder.
    return (TTWebViewPlaceholder) bindView(getWebViewId());
  }

  public TTWebView getWebView() {
    TTWebViewPlaceholder placeholder = getPlaceholder();
    if (placeholder == null) {
      return null;
    }
    // The cast assumes the placeholder always wraps a TTWebView.
    return (TTWebView) placeholder.getWebView();
  }

  public Context getContext4() {
    // Both helpers need the root view to exist, so they only work after the view is bound.
    return getRootView().getContext();
  }

  public Resources getResources5() {
    return getRootView().getResources();
  }

  @Override public void onPostInit() {
    super.onPostInit();
    // Runs after the parent's post-init so the activity has its window.
    StatusBarUtil.setStatusBarLightMode(getActivity(), true);
  }
}
