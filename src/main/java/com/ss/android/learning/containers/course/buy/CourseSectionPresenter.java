/*
 * Shows a related-subject web page for a course inside a full-width web view whose height wraps
 * its content. bindContent first builds a script from the course serialized to JSON plus the page
 * parameters, then loads the page URL. The page listener registered in the constructor loads that
 * script into the web view, but only from onPageError. bindContent must therefore run before the
 * callback for the script to be non-empty.
 */
package com.ss.android.learning.containers.course.buy;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ss.android.learning.common.webview.WebViewPresenter;
import com.ss.android.learning.components.webview.WebViewRouter;
import com.ss.android.learning.components.webview.callbacks.WebViewPageListener;
import com.ss.android.learning.components.webview.models.WebDataModel;
import com.ss.android.learning.helpers.WebDataScriptBuilder;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.ttwebview.TTWebView;

import java.util.ArrayList;

import org.json.JSONObject;

public class CourseSectionPresenter extends WebViewPresenter {

    /**
     * Stays empty until buildRelatedScript runs, and while it is empty onPageError does nothing.
     */
    private String script = "";
    /**
     * Makes loadRelatedSubject load the URL only on its first call, so later bindContent calls
     * rebuild the script without reloading the page.
     */
    private boolean relatedLoaded = false;

    public CourseSectionPresenter(TTWebView webView) {
        super(webView);
        registerPageListener();

        getWebView().setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void bindContent(CourseInfoEntity course, String pageParams) {
        buildRelatedScript(course, pageParams);
        loadRelatedSubject();
    }

    private void buildRelatedScript(CourseInfoEntity course, String pageParams) {
        JSONObject extra = new JSONObject();
        try {
            // If serialization fails the error is printed and the "content" key is left out, but
            // the script is still built from whatever extra holds.
            extra.put("content", JsonUtils.toJsonObject(course));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<WebDataModel> dataModels = new ArrayList<>();
        WebDataScriptBuilder.addExtra(dataModels, extra.toString());
        WebDataScriptBuilder.addGdExtJson(dataModels, pageParams);
        script = WebDataScriptBuilder.buildScript(dataModels);
    }

    public void loadRelatedSubject() {
        if (relatedLoaded) {
            return;
        }
        getWebView().loadUrl(WebViewRouter.getAbTestUrl("related-subject"));
        relatedLoaded = true;
    }

    private void registerPageListener() {
        addImpressionListener(new WebViewPageListener() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
            }

            @Override
            public void onPageError(WebView webView, String s, boolean b) {
                // Skips a null view and an unbuilt script. Otherwise the script is loaded as a URL
                // into the view that reported the error.
                if (webView == null || TextUtils.isEmpty(script)) {
                    return;
                }
                webView.loadUrl(script);
            }
        });
    }
}
