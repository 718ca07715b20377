/*
 * Serves as the base for activities that receive a link: it takes a Uri from the launching Intent
 * and hands it to a subclass. onCreate takes the Uri from an open_url extra or from the Intent
 * data, stores it with its host and path in protected fields, calls handleLink, and then finishes.
 * A missing Intent, a missing Uri or any Exception also ends in finish(). launchApp lets a
 * subclass start the app's own launch activity when ActivityStack reports no top activity.
 */
package com.ss.android.learning.common.applink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.common.activity.ActivityStack;

/**
 * Base class to handle applink schema.
 * Obtains the host and path of the link uri for further processing.
 */
public abstract class AbsAppLinkActivity extends AppCompatActivity {

    /**
     * Static patch hook passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    protected Uri dataUri;
    protected String host;
    protected String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If PatchProxy reports a patch for onCreate, the patched version runs instead and none of
        // the code below executes.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 178, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 178, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Exceptions are logged and the activity is then finished.
        try {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            if (intent == null) {
                if (!isFinishing()) {
                    finish();
                }
                return;
            }
            String action = intent.getAction();
            // 特殊处理，com.ss.android.sdk开头的action，用open_url做scheme
            if (!TextUtils.isEmpty(action) && action.indexOf("com.ss.android.sdk.") == 0) {
                // The open_url extra is read only for actions starting with com.ss.android.sdk.;
                // an empty or missing extra leaves dataUri null, so the Intent data is used
                // instead.
                String urlString = intent.getStringExtra("open_url");
                if (!TextUtils.isEmpty(urlString)) {
                    dataUri = Uri.parse(urlString);
                }
            }
            if (dataUri == null) {
                dataUri = intent.getData();
            }
            // With neither source giving a Uri there is nothing to handle, so the activity closes
            // without calling handleLink.
            if (dataUri == null) {
                if (!isFinishing()) {
                    finish();
                }
                return;
            }
            // host and path are set before handleLink() so subclasses can read them; finish() then
            // runs, or the catch below finishes if handleLink() throws.
            host = dataUri.getHost();
            path = dataUri.getPath();
            handleLink();
            finish();
        } catch (Exception e) {
            // Any Exception, including one from super.onCreate or handleLink, is logged, and the
            // activity is closed unless it is already finishing.
            AppLogger.warnWithThrowable("AbsAppLinkActivity", "onCreate()", e);
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * handle the link from intent's uri
     */
    public abstract void handleLink();

    /**
     * Starts this package's launch activity in a new task, but only when ActivityStack has no top
     * activity.
     */
    public void launchApp() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 179, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 179, new Class[0], Void.TYPE);
            return;
        }
        if (ActivityStack.getTopActivity() != null) {
            return;
        }
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            // The LAUNCHER category is added when the Intent from getLaunchIntentForPackage lacks
            // it; a null Intent means nothing is started.
            if (!launchIntent.hasCategory("android.intent.category.LAUNCHER")) {
                launchIntent.addCategory("android.intent.category.LAUNCHER");
            }
            launchIntent.setPackage(null);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
        }
    }
}
