package com.bytedance.learning.customerservicesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.service.registry.ServiceCreator;
import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.im.core.model.ConversationListModel;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.MessageModel;
import com.bytedance.learning.customerservicesdk.interfaces.CustomerServiceMonitor;
import com.bytedance.learning.customerservicesdk.interfaces.Handlers;
import com.bytedance.learning.customerservicesdk.interfaces.Infos;
import com.bytedance.learning.customerservicesdk.models.customerservice.events.CustomerServiceCountChangedEvent;
import com.bytedance.learning.customerservicesdk.models.im.common.event.OnReceiveImWsEvent;
import com.bytedance.learning.customerservicesdk.models.im.common.event.OnSendImWsEvent;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.common.upload.UploadService;
import com.ss.android.learning.containers.customerservice.activities.CustomerServiceChatActivity;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.customerservice.CustomerServiceDataManager;
import com.ss.android.learning.models.im.IMConversationDataManager;
import com.ss.android.learning.models.im.common.IMApi;
import com.ss.android.learning.models.im.common.IMManager;
import com.ss.android.learning.models.im.events.IMInitResultEvent;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.messagebus.Subscriber;
import com.ss.android.websocket.internal.proto.Frame;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The customer service, built into the app (no plugin brings it here). init registers the chat's
 * services (its data source, the image upload, and IM on the IM SDK stand-in) and signs the app's
 * signed-in user in to IM: the IM token the server gives that user is handed to the app, which
 * opens the long connection with it. The IM messages sent go out on that connection as frames
 * (OnSendImWsEvent), and the frames it receives are added to the chat with their sender; one that
 * comes while no chat shows it is unread until the chat opens.
 */
public class CustomerServiceProxyImpl implements CustomerServiceProxy, IMManager {
    private static final String TAG = "CustomerServiceProxy";
    /** IMInitResultEvent's result for an IM sign-in that succeeded. */
    private static final int IM_LOGIN_SUCCESS = 2;
    /** Frame method of an IM message. */
    private static final int METHOD_IM_MESSAGE = 1;

    /** The one that init ran on: a later init (a new application) takes over from it. */
    private static CustomerServiceProxyImpl initialized;

    private Handlers handlers;
    private CustomerServiceMonitor monitor;
    private volatile String token;
    /** A token request is under way: another sign-in waits for its answer. */
    private boolean loggingIn;
    /** Counts the sign-outs: a token answer asked for before the latest one is dropped. */
    private volatile int loginGeneration;
    private volatile boolean hasBackgroundMessage;

    /** The customer-service server call that gives the signed-in user's IM token. */
    interface TokenApi {
        @GET("/customer/app/api/im_token")
        Call<BaseResponse<String>> getToken();
    }

    @Override
    public void init(Application application, Infos info, Handlers handlers) {
        this.handlers = handlers;
        CustomerServiceDataManager.register();
        UploadService.register();
        IMConversationDataManager.register();
        ServiceRegistry.registerService(IMManager.class, new ServiceCreator<IMManager>() {
            @Override
            public IMManager create() {
                return CustomerServiceProxyImpl.this;
            }
        });
        synchronized (CustomerServiceProxyImpl.class) {
            if (initialized != null) {
                MessageBus.getInstance().unregister(initialized);
            }
            initialized = this;
        }
        MessageBus.getInstance().register(this);
        MessageModel.setSender(new MessageModel.Sender() {
            @Override
            public void send(Message message) {
                sendMessage(message);
            }
        });
        if (ServiceManager.getService(AccountDataManager.class).isLogin()) {
            login();
        }
    }

    @Override
    public void setMonitor(CustomerServiceMonitor monitor) {
        this.monitor = monitor;
    }

    /** Nothing here depends on it: the app itself closes and reopens the long connection. */
    @Override
    public void notifyAppTaskSwitchChange(boolean appShouldBeBackground) {
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void notifyOnAccountLogout() {
        loginGeneration++;
        loggingIn = false;
        token = null;
    }

    @Override
    public void notifyOnAccountLogin() {
        login();
    }

    @Override
    public boolean hasBackgroundMessage() {
        return hasBackgroundMessage;
    }

    @Override
    public void openCustomerServiceChatRoom(Context context, String enterFrom, String entranceType, String entranceSubType, String authorId) {
        openCustomerServiceChatRoom(context, enterFrom, entranceType, entranceSubType, authorId, null);
    }

    /**
     * The app's callers (RouterHelper.openCustomerService) pass, in these places, where the chat
     * was opened from, its parameter (such as the course id), an extra JSON and their gd_ext_json.
     */
    @Override
    public void openCustomerServiceChatRoom(Context context, String enterFrom, String entranceType, String entranceSubType, String authorId, String jsonExtra) {
        Intent intent = new Intent(context, CustomerServiceChatActivity.class)
                .putExtra("enter_from", enterFrom)
                .putExtra("param", entranceType)
                .putExtra("gd_ext_json", authorId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Signed in to IM while the app's user is signed in and the server gave them a token. */
    @Override
    public boolean isLogin() {
        return token != null && ServiceManager.getService(AccountDataManager.class).isLogin();
    }

    /**
     * Asks the server for the signed-in user's IM token; with it, the app opens the long connection
     * and the IM sign-in result is posted. Without a signed-in user there is no IM sign-in.
     */
    @Override
    public void login() {
        if (!ServiceManager.getService(AccountDataManager.class).isLogin()) {
            Logger.d(TAG, "login(): no signed-in user");
            return;
        }
        if (loggingIn) {
            return;
        }
        loggingIn = true;
        final int generation = loginGeneration;
        Request.instance().requestData(handlers.createApiService(TokenApi.class).getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String imToken) {
                        if (generation != loginGeneration) {
                            return;
                        }
                        loggingIn = false;
                        token = imToken;
                        handlers.onTokenGot(imToken);
                        MessageBus.getInstance().post(new IMInitResultEvent(IM_LOGIN_SUCCESS));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (generation == loginGeneration) {
                            loggingIn = false;
                        }
                        if (monitor != null) {
                            monitor.monitorDebugLog("im", "login", throwable);
                        }
                        Logger.d(TAG, "login() failed: " + throwable);
                    }
                });
    }

    @Override
    public IMApi getIMApi() {
        return Request.instance().getClient(DomainConfig.getBaseUrl()).create(IMApi.class);
    }

    /** A sent IM message goes out on the long connection as a JSON payload. */
    private void sendMessage(Message message) {
        try {
            JSONObject payload = new JSONObject()
                    .put("msg_type", message.getMsgType())
                    .put("content", message.getContent())
                    .put("ext", new JSONObject(message.getExt()));
            MessageBus.getInstance().post(new OnSendImWsEvent(new Frame(METHOD_IM_MESSAGE,
                    payload.toString().getBytes(StandardCharsets.UTF_8), "json", "none")));
        } catch (JSONException e) {
            Logger.d(TAG, "sendMessage(): " + e);
        }
    }

    @Subscriber
    public void onReceiveImWs(OnReceiveImWsEvent event) {
        try {
            JSONObject payload = new JSONObject(new String(event.frame.getPayload(), StandardCharsets.UTF_8));
            long sender = payload.getLong("sender");
            Message message = new Message.Builder()
                    .conversation(ConversationListModel.getInstance().getSingleConversation(sender))
                    .msgType(payload.getInt("msg_type"))
                    .content(payload.getString("content"))
                    .build();
            message.setSender(sender);
            if (!MessageModel.receiveMessage(message)) {
                hasBackgroundMessage = true;
                MessageBus.getInstance().post(new CustomerServiceCountChangedEvent(true));
            }
        } catch (JSONException e) {
            Logger.d(TAG, "onReceiveImWs(): " + e);
        }
    }

    /** The chat opened: nothing is unread any more. */
    @Subscriber
    public void onChatOpened(com.ss.android.learning.models.customerservice.events.CustomerServiceCountChangedEvent event) {
        if (!event.hasUnread && hasBackgroundMessage) {
            hasBackgroundMessage = false;
            MessageBus.getInstance().post(new CustomerServiceCountChangedEvent(false));
        }
    }
}
