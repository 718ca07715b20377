package com.ss.android.learning.models.customerservice;

import com.bytedance.im.core.model.Message;
import com.ss.android.learning.models.im.IMMessageDataManager;
import com.ss.android.learning.models.im.message.IMMessageUtils;

/**
 * Messages of the customer-service chat: each one sent carries the app and device info, and the
 * entrance the chat was opened from when one was set.
 */
public class CustomerServiceIMMessageDataManager extends IMMessageDataManager {
    private String enterFrom;
    private String enterParam;

    public CustomerServiceIMMessageDataManager(String chatId) {
        super(chatId);
    }

    public void setEnterInfo(String enterFrom, String param) {
        this.enterFrom = enterFrom;
        this.enterParam = param;
    }

    @Override
    protected void appendMessageInfo(Message message) {
        IMMessageUtils.appendCustomerServiceCommonMessageInfo(message);
        if (enterFrom != null) {
            IMMessageUtils.appendMessageEnterInfo(message, enterFrom, enterParam);
        }
    }
}
