/*
 * Base model for debug list rows. It keeps the context weakly, stores the message bus, and then
 * runs the onInit hook for subclasses.
 */
package com.ss.android.learning.containers.setting.models;

import android.content.Context;

import com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel;
import com.ss.android.messagebus.MessageBus;

import java.lang.ref.WeakReference;

public class DebugItemModel extends SimpleSectionListViewModel {
    protected WeakReference<Context> contextRef;
    protected MessageBus messageBus;

    public DebugItemModel(Context context, MessageBus messageBus) {
        this.contextRef = new WeakReference<>(context);
        this.messageBus = messageBus;
        onInit();
    }

    public DebugItemModel(Long itemId, Context context, MessageBus messageBus) {
        this(context, messageBus);
        // This is assigned after this(...) has already run onInit, so an onInit override cannot
        // see this value yet.
        this.itemId = itemId;
    }

    public void onInit() {}
}
