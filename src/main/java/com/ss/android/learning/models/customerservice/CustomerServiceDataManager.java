/*
 * Implements CustomerServiceDataSource without any fields. The service user is fetched through
 * Request from DomainConfig's base URL. The conversation id is obtained by asking the registered
 * IMConversationDataManager for a single conversation with that user, and opening the messages
 * only posts a bus event.
 */
package com.ss.android.learning.models.customerservice;

import com.bytedance.frameworks.a.a.b;
import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.customerservice.events.CustomerServiceCountChangedEvent;
import com.ss.android.learning.models.im.IMConversationDataManager;
import com.ss.android.learning.models.im.entities.IMUserEntity;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The customer-service user comes from the server; the chat with them is the single IM
 * conversation with that user.
 */
public class CustomerServiceDataManager implements CustomerServiceDataSource {

    /**
     * Passes b.a this class and an object whose create() returns a new CustomerServiceDataManager
     * each time it is called.
     */
    public static void register() {
        b.a(CustomerServiceDataManager.class, new com.bytedance.frameworks.a.a.a<CustomerServiceDataManager>() {
            @Override
            public CustomerServiceDataManager create() {
                return new CustomerServiceDataManager();
            }
        });
    }

    @Override
    public void markMessageOpen() {
        BusProvider.post(new CustomerServiceCountChangedEvent(false));
    }

    @Override
    public Observable<IMUserEntity> getCustomerServiceUserInfo() {
        // A new client and Call are built on every call. requestData turns the Call of
        // BaseResponse into an Observable of the user.
        return Request.instance().requestData(Request.instance().getClient(DomainConfig.getBaseUrl())
                .create(CustomerServiceApi.class).getUserInfo());
    }

    @Override
    public Observable<String> getCustomerServiceConversationId() {
        // The conversation step waits for the user to arrive, so an error in the user request
        // reaches the subscriber instead of an id.
        return getCustomerServiceUserInfo().flatMap(new Function<IMUserEntity, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(IMUserEntity user) {
                return ServiceRegistry.getService(IMConversationDataManager.class).createSingleConversation(user.userId);
            }
        });
    }
}
