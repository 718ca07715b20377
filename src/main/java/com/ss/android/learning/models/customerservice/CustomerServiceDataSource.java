package com.ss.android.learning.models.customerservice;

import com.ss.android.learning.models.im.entities.IMUserEntity;

import io.reactivex.Observable;

/**
 * Customer service's side of a chat: the service user and the conversation with them.
 */
public interface CustomerServiceDataSource {
    /**
     * The user opened the customer-service messages: nothing of them is unread any more.
     */
    void markMessageOpen();

    Observable<IMUserEntity> getCustomerServiceUserInfo();

    Observable<String> getCustomerServiceConversationId();
}
