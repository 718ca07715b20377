/*
 * Host-side callbacks that the component uses for status-bar styling, event logging, building API
 * services from an interface class, token notification, keyboard hiding and image loading.
 */
package com.bytedance.learning.customerservicesdk.interfaces;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public interface Handlers {
    void translucentStatusBar(Activity activity, boolean translucent);

    void appLogEvent(String eventName, JSONObject jsonObject);

    <T> T createApiService(Class<T> clazz);

    void onTokenGot(String eventName);

    void hideKeyboard(Context context);

    /**
     * Returns the ImageLoader that receives CustomerServiceImageRequest objects.
     */
    ImageLoader getImageLoader();

}
