/*
 * Keeps bundle objects in a map keyed by an arbitrary type object, and stores a version and an md5
 * per bundle name in a private SharedPreferences file. register hands b.a a factory that builds
 * the manager from the given context. It then adds a WebBundle, keyed by its class, to the
 * instance b.a returns. The constructor joins the message bus, so each SettingFetchEvent passes
 * the fetched setting JSON to every registered bundle's update.
 */
package com.ss.android.learning.models.bundle;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;

import com.bytedance.frameworks.a.a.a;
import com.bytedance.frameworks.a.a.b;
import com.ss.android.learning.models.bundle.entities.AbsBundle;
import com.ss.android.learning.models.bundle.entities.WebBundle;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.events.SettingFetchEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class BundleDataManager {
    /**
     * Preference file name, followed by key prefixes joined with a bundle name: bundle "x" stores
     * its version under bundle_version.x and its md5 under bundle_md5.x.
     */
    public static final String KEY_PREFERENCE_BUNDLE_SETTING            = "bundleSetting";
    public static final String KEY_PREFERENCE_BUNDLE_VERSION_PREFIX     = "bundle_version.";
    public static final String KEY_PREFERENCE_BUNDLE_MD5_PREFIX         = "bundle_md5.";

    private final Map<Object, AbsBundle> mBundleMap = new ArrayMap<>();
    /**
     * Held weakly, so reading preferences needs the context to still be reachable at the time of
     * the call.
     */
    private WeakReference<Context> mContext;

    private BundleDataManager(Context context) {
        mContext = new WeakReference<>(context);

        BusProvider.register(this);
    }

    public static void register(Context context) {
        // The factory captures only a weak reference to the context.
        final WeakReference<Context> weakContext = new WeakReference<>(context);
        b.a(BundleDataManager.class, new a<BundleDataManager>() {
            @Override
            public BundleDataManager create() {
                return new BundleDataManager(weakContext.get());
            }
        });

        b.a(BundleDataManager.class).addBundle(WebBundle.class, new WebBundle());
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.get().getSharedPreferences(KEY_PREFERENCE_BUNDLE_SETTING, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getSharedPreferencesEditor() {
        return getSharedPreferences().edit();
    }

    public int getBundleSettingVersion(String bundleName) {
        // Returns 0 when no version has been stored for this bundle name.
        return getSharedPreferences().getInt(KEY_PREFERENCE_BUNDLE_VERSION_PREFIX + bundleName, 0);
    }

    public String getBundleSettingMd5(String bundleName) {
        return getSharedPreferences().getString(KEY_PREFERENCE_BUNDLE_MD5_PREFIX + bundleName, "");
    }

    @Subscriber
    public void onSettingFetched(SettingFetchEvent event) {
        SettingData settingData = event.getNewValue();

        // A null setting value is ignored, and no bundle is updated.
        if(settingData != null) {
            JSONObject settingJson = settingData.getData();

            for(AbsBundle bundle:mBundleMap.values()) {
                bundle.update(settingJson);
            }
        }
    }

    /**
     * Both values go through one editor, so they are saved together; apply writes in the
     * background without blocking the caller.
     */
    public void updateBundleSetting(AbsBundle bundle, int version, String md5) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();

        editor.putInt(KEY_PREFERENCE_BUNDLE_VERSION_PREFIX + bundle.getBundleName(), version);
        editor.putString(KEY_PREFERENCE_BUNDLE_MD5_PREFIX + bundle.getBundleName(), md5);

        editor.apply();
    }

    public void addBundle(Object bundleType, AbsBundle bundle) {
        // Adding a second bundle under the same key replaces the earlier one.
        mBundleMap.put(bundleType, bundle);
    }

    public AbsBundle getBundle(Object bundleType) {
        return mBundleMap.get(bundleType);
    }
}
