/*
 * Debug row that asks FeedbackDataManager for new feedback on each tap and reports the outcome
 * with a toast. onInit sets the label and a click listener. The listener looks the manager up,
 * calls fetchNewFeedbackIfNeed(true) and subscribes with one consumer for a delivered ValueHolder
 * and one for an error.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.feedback.FeedbackDataManager;
import com.ss.android.learning.models.feedback.entities.FeedbackItemEntity;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

import io.reactivex.functions.Consumer;

public class FetchFeedbackItem extends DebugItemModel {

    public static ChangeQuickRedirect changeRedirect;

    public FetchFeedbackItem(Long id, Context contextRef, MessageBus messageBus) {
        super(id, contextRef,messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4461, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4461, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        label = "拉取最新反馈（点击即可）";
        // If the stream emits more than once, the success toast shows for each emission.
        clickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4462, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4462, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The manager is looked up on every tap through ServiceLocator.get rather than
                // captured in onInit, and each tap starts its own subscription.
                ServiceLocator
                        .getInstance()
                        .get(FeedbackDataManager.class)
                        .fetchNewFeedbackIfNeed(true)
                        .subscribe(new Consumer<ValueHolder<FeedbackItemEntity>>() {
                            public static ChangeQuickRedirect changeRedirect;

                            // Only the arrival of a holder matters here, so its contents are
                            // ignored and the same toast appears whatever it wraps.
                            public void accept(ValueHolder<FeedbackItemEntity> holder) throws Exception {
                                if (PatchProxy.isSupport(new Object[]{holder}, this, changeRedirect, false, 4463, new Class[]{ValueHolder.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{holder}, this, changeRedirect, false, 4463, new Class[]{ValueHolder.class}, Void.TYPE);
                                    return;
                                }
                                ViewUtils.showToast(contextRef.get(), "拉取成功");
                            }
                        }, new Consumer<Throwable>() {
                            public static ChangeQuickRedirect changeRedirect;

                            // Because this error consumer is supplied, a failed fetch ends in this
                            // toast instead of RxJava's unhandled-error path.
                            public void accept(Throwable throwable) throws Exception {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4464, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4464, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                ViewUtils.showToast(contextRef.get(), "拉取失败");
                            }
                        });

            }

        };
    }


}
