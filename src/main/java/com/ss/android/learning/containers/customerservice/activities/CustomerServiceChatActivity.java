/*
 * Runs the chat room against the customer-service conversation and records how the user arrived.
 * onCreate reads the entry extras, then the base class calls initChat once IM is logged in.
 * initChat fetches the sender user, then the conversation id, and finally hands a message data
 * source to the base class. A failure in either step shows the error view instead of the chat.
 */
package com.ss.android.learning.containers.customerservice.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.f;
import com.bytedance.router.annotation.RouteUri;
import com.ss.android.learning.containers.im.activities.ChatRoomActivity;
import com.ss.android.learning.models.customerservice.CustomerServiceDataManager;
import com.ss.android.learning.models.customerservice.CustomerServiceDataSource;
import com.ss.android.learning.models.customerservice.CustomerServiceIMMessageDataManager;
import com.ss.android.learning.models.im.entities.IMUserEntity;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服聊天界面
 */
@RouteUri
public class CustomerServiceChatActivity extends ChatRoomActivity {
    private static final String LOG_TAG = CustomerServiceChatActivity.class.getSimpleName();
    private CustomerServiceDataSource mDataSource;
    private String enterFrom;
    private String enterParam;
    private String gdExtJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate because the base onCreate may call initChat
        // straight away when IM is already logged in, and the conversation step later reads
        // enterFrom and enterParam.
        gdExtJson = getIntent().getStringExtra("gd_ext_json");
        enterFrom = getIntent().getStringExtra("enter_from");
        enterParam = getIntent().getStringExtra("param");

        super.onCreate(savedInstanceState);

        // The event is logged on each onCreate, so a recreated activity logs it again.
        logEnterEvent();
    }

    @Override
    protected void initChat() {
        mDataSource = com.bytedance.frameworks.a.a.b.a(CustomerServiceDataManager.class);
        mDataSource.markMessageOpen();
        // The two lookups run in sequence, so the message list is attached only after the sender
        // user has been set on the view.
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(mDataSource.getCustomerServiceUserInfo().observeOn(AndroidSchedulers.mainThread()), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The raw Consumer's override casts and hands off to the typed overload below; a
                // value of any other type would throw ClassCastException.
                accept((IMUserEntity) o);
            }

            public void accept(IMUserEntity user) {
                viewDelegate.setSenderUser(user);
                initConversation();
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                accept((Throwable) o);
            }

            public void accept(Throwable throwable) {
                f.d(LOG_TAG, "initSenderUser() fail:" + throwable);
                viewDelegate.showError();
            }
        }, resourceHolder);
    }

    private void initConversation() {
        f.b(LOG_TAG, "initConversation()");
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(mDataSource.getCustomerServiceConversationId().observeOn(AndroidSchedulers.mainThread()), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                accept((String) o);
            }

            public void accept(String conversationId) {
                f.b(LOG_TAG, "initConversation() success:" + conversationId);
                CustomerServiceIMMessageDataManager manager = new CustomerServiceIMMessageDataManager(conversationId);
                // An empty or missing entrance leaves the manager without enter info, and
                // enterParam is passed only together with a non-empty entrance.
                if (!TextUtils.isEmpty(enterFrom)) {
                    manager.setEnterInfo(enterFrom, enterParam);
                }
                setMessageDataSource(manager);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                accept((Throwable) o);
            }

            public void accept(Throwable throwable) {
                f.d(LOG_TAG, "initConversation() fail:" + throwable);
                viewDelegate.showError();
            }
        }, resourceHolder);
    }

    /**
     * content_id is added only for the content_detail and confirm_purchase entrances. A null
     * enterFrom leaves the entrance key out, since org.json's put removes the mapping for a null
     * value. On JSONException the stack trace is printed and the event is not sent.
     */
    private void logEnterEvent() {
        try {
            JSONObject params = new JSONObject();
            params.put("entrance", enterFrom);
            if (TextUtils.equals(enterFrom, "content_detail") || TextUtils.equals(enterFrom, "confirm_purchase")) {
                params.put("content_id", enterParam);
            }
            EventTracker.onEvent("enter_online_service", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
