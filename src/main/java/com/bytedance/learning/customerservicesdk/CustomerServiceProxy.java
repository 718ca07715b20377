/*
 * Declares what an app can call on the customer-service chat component: setup with app info and
 * host callbacks, a monitor hook, account and foreground/background notifications, token and
 * unread-message queries, and opening the chat room. It extends IService, and the interface itself
 * holds no state.
 */
package com.bytedance.learning.customerservicesdk;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.bytedance.learning.customerservicesdk.interfaces.CustomerServiceMonitor;
import com.bytedance.learning.customerservicesdk.interfaces.Handlers;
import com.bytedance.learning.customerservicesdk.interfaces.Infos;
import com.bytedance.news.common.service.manager.IService;

@Keep
public interface CustomerServiceProxy extends IService {
    void init(Application application, Infos info, Handlers handlers);

    void setMonitor(CustomerServiceMonitor monitor);

    void notifyAppTaskSwitchChange(boolean appShouldBeBackground);

    String getToken();

    void notifyOnAccountLogout();

    void notifyOnAccountLogin();

    boolean hasBackgroundMessage();

    void openCustomerServiceChatRoom(
            Context context,
            String enterFrom,
            String entranceType,
            String entranceSubType,
            String authorId
    );

    /**
     * Adds a sixth string, jsonExtra, to the five-argument overload above.
     */
    void openCustomerServiceChatRoom(
            Context context,
            String enterFrom,
            String entranceType,
            String entranceSubType,
            String authorId,
            String jsonExtra
    );

}
