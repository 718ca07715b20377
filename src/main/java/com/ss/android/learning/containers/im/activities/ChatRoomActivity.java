/*
 * Base screen for an IM chat: it waits for IM login, lets the subclass's initChat set up a
 * conversation, then shows and sends messages through an IMMessageDataSource. onCreate either
 * calls initChat at once or starts login and waits for an init-result event, with a five-second
 * timer that shows the error view. After setMessageDataSource, the source's list subject drives
 * the view and the lifecycle callbacks resume or stop the source. Marking messages read is
 * debounced on a main-thread handler, and every subscription is registered with resourceHolder.
 */
package com.ss.android.learning.containers.im.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.common.utility.f;
import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.Message;
import com.bytedance.router.h;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.upload.ImageUrlUtils;
import com.ss.android.learning.common.upload.UploadService;
import com.ss.android.learning.common.upload.interfaces.ImageUploader;
import com.ss.android.learning.containers.im.handler.ChatRoomClickHandler;
import com.ss.android.learning.containers.im.view.ChatRoomViewDelegate;
import com.ss.android.learning.containers.im.view.ChatScrollListener;
import com.ss.android.learning.containers.im.view.listener.OnMessagesDisplayUpdatedListener;
import com.ss.android.learning.containers.im.viewmodel.ChatRoomViewModel;
import com.ss.android.learning.containers.photoselect.models.PhotoParam;
import com.ss.android.learning.databinding.ActivityChatRoomBinding;
import com.ss.android.learning.models.im.common.IMManager;
import com.ss.android.learning.models.im.entities.IMBaseContent;
import com.ss.android.learning.models.im.entities.IMImageContent;
import com.ss.android.learning.models.im.entities.IMTextContent;
import com.ss.android.learning.models.im.events.IMInitResultEvent;
import com.ss.android.learning.models.im.interfaces.IMMessageDataSource;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.KeyboardUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.ttuploader.TTImageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 与其他用户聊天界面
 */
public abstract class ChatRoomActivity extends BaseActivity<ChatRoomViewDelegate> {
    private static final String LOG_TAG = ChatRoomActivity.class.getSimpleName();

    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int REQ_SELECT_PHOTO = 1;

    /**
     * Stays null until the subclass calls setMessageDataSource; every use checks it first.
     */
    private IMMessageDataSource messageDataSource;
    private ChatRoomViewModel chatInput = new ChatRoomViewModel();
    /**
     * Set true once initChat has run or been scheduled, so later init-result events are ignored.
     */
    private boolean imLoggedIn;
    private IMManager imManager;
    private Handler handler;
    /**
     * Held only so a successful init-result event can cancel the five-second timeout.
     */
    private io.reactivex.disposables.Disposable imLoginTimeout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imManager = com.bytedance.frameworks.a.a.b.a(IMManager.class);

        // Registration lets onIMInitResult receive IM init events on the message bus.
        BusProvider.register(this);
        viewDelegate.addScrollListener(mScrollListener);

        // The main looper lets the delayed initChat and mark-read tasks touch views directly.
        handler = new Handler(Looper.getMainLooper());

        if (!imManager.isLogin()) {
            imLoggedIn = false;
            f.b(LOG_TAG, "onCreate():  IMLoginInit not done");
            // If no accepted init result arrives within five seconds, the error view is shown; the
            // timer is disposed in onIMInitResult when one does.
            imLoginTimeout = RxSubscribeUtil.subscribeTracked(Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    accept((Long) o);
                }

                public void accept(Long aLong) throws Exception {
                    f.b(LOG_TAG, "onCreate():  wait IMLoginInit timeout");
                    viewDelegate.showError();
                }
            }, resourceHolder);

            // login is called after the timer starts, so a quick result still finds the timer and
            // can cancel it.
            imManager.login();
        } else {
            imLoggedIn = true;
            initChat();
        }

        // Each display update of the list schedules a mark-read.
        viewDelegate.setOnMessagesDisplayUpdatedListener(new OnMessagesDisplayUpdatedListener() {
            @Override
            public void onMessagesDisplayUpdated(List<Message> messageList) {
                Log.d(LOG_TAG, "onMessagesDisplayUpdated()");
                scheduleMarkRead();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before setMessageDataSource the data source is null, so resume does nothing.
        if (messageDataSource != null) {
            messageDataSource.resume();
            scheduleMarkRead();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (messageDataSource != null) {
            messageDataSource.stop();
            // The mark-read is still scheduled on stop, and it runs 500 ms later unless the
            // activity is destroyed first.
            scheduleMarkRead();
        }
    }

    @Override
    public void onDestroy() {
        // Pending initChat and mark-read tasks are dropped so they cannot run after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected Class getViewClass() {
        return ChatRoomViewDelegate.class;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The same binding holds the title, the input text and the click handler for send, photo
        // and input focus.
        ActivityChatRoomBinding toolbarHost = viewDelegate.getBinding();
        toolbarHost.setViewModel(chatInput);
        chatInput.title.set(getResources().getString(R.string.chat_room_title));
        toolbarHost.setClickHandler(new ChatRoomClickHandler() {
            @Override
            public void onSendClick(View v) {
                sendTextMessage();
            }

            @Override
            public void onPhotoClick(View v) {
                openPhotoSelect();
            }

            @Override
            public void onInputClick(View v) {
                viewDelegate.scrollToBottom();
            }

            @Override
            public void onInputFocusChange(View v, boolean bool) {
                viewDelegate.scrollToBottom();
            }
        });
    }

    /**
     * Called by subclasses once a conversation is ready: the list is initialised and the source
     * resumed before subscribing, so the first emission reaches the view.
     */
    protected void setMessageDataSource(IMMessageDataSource source) {
        messageDataSource = source;
        messageDataSource.initMessageList();
        messageDataSource.resume();
        subscribeMessages();
    }

    @Subscriber
    public void onIMInitResult(IMInitResultEvent event) {
        f.b(LOG_TAG, "onIMInitResult(): result = " + event.result + " ,mIsIMLoginAlready = " + imLoggedIn);
        // 等待 IM 初始化结果为 2 或 3 后再初始化聊天
        if (!imLoggedIn && (event.result == 2 || event.result == 3)) {
            if (imLoginTimeout != null) {
                imLoginTimeout.dispose();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initChat();
                }
            }, 300);
            imLoggedIn = true;
        }
    }

    private void subscribeMessages() {
        f.b(LOG_TAG, "subscribeMessages");
        if (messageDataSource != null) {
            // Every list emission replaces what the view shows; an error is only logged.
            RxSubscribeUtil.subscribeTrackedWithErrorHandler(messageDataSource.getMessageListSubject(), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    // The cast is unchecked, so a list of another element type would fail only
                    // when it is used.
                    accept((List<com.bytedance.im.core.model.Message>) o);
                }

                public void accept(List<Message> messages) throws Exception {
                    f.b(LOG_TAG, "subscribeMessages：" + messages);
                    viewDelegate.showMessages(messages);
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    accept((Throwable) o);
                }

                public void accept(Throwable throwable) throws Exception {
                    f.d(LOG_TAG, "subscribeMessages throwable:" + throwable.getMessage());
                }
            }, resourceHolder);
        }
    }

    private void sendTextMessage() {
        // Empty input sends nothing and keeps the field unchanged. Non-empty input is cleared
        // once sent; without a data source yet it stays in the field.
        viewDelegate.showLoadingMore(false);
        String text = chatInput.inputText.get();
        if (!TextUtils.isEmpty(text)) {
            IMTextContent content = new IMTextContent();
            content.setText(text);
            if (messageDataSource != null) {
                // Text goes out as type 7, with the IMTextContent serialised to JSON as the
                // content.
                Message message = buildContentMessage(content, 7);
                messageDataSource.sendMessage(message);
                // 清空编辑框
                chatInput.inputText.set("");
            }
        }
    }

    private void openPhotoSelect() {
        startActivityForResult(h.a(this, "//photoSelect").b(), REQ_SELECT_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SELECT_PHOTO && data != null) {
            // Only the request code and a non-null intent are checked, and the extra is cast to an
            // ArrayList of PhotoParam.
            sendPhotoMessages((ArrayList<PhotoParam>) data.getSerializableExtra("select_photo_param_list"));
        }
    }

    @Override
    public void finish() {
        // Hiding the keyboard before finishing keeps it from staying open over the previous
        // screen.
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    private RecyclerView.OnScrollListener mScrollListener = new ChatScrollListener() {
        @Override
        public void onScrolledToTop() {
            // Reaching the top asks for older messages and shows the loading indicator; nothing
            // happens before a data source exists.
            if (messageDataSource != null) {
                Log.d(LOG_TAG, "onScrolledToTop()");
                messageDataSource.requestOlderMessage();
                viewDelegate.showLoadingMore(true);
            }
        }

        @Override
        public void onScrolledUp() {
            if (messageDataSource != null) {
            }
        }

        @Override
        public void onScrolledDown() {
            // Scrolling down hides the loading indicator before the base listener's own handling.
            viewDelegate.showLoadingMore(false);
            super.onScrolledDown();
        }

        @Override
        public void onScrolledToBottom() {
            super.onScrolledToBottom();
        }
    };

    /**
     * A null or empty list does nothing. Photos are added in list order, but each is sent as its
     * own upload finishes, so the send order can differ.
     */
    private void sendPhotoMessages(List<PhotoParam> imageParams) {
        if (imageParams != null && !imageParams.isEmpty()) {
            for (final PhotoParam imageParam : imageParams) {
                sendImageMessage2(imageParam);
            }
        }
    }

    /**
     * The message is added to the list first with only the local path and size. It is sent after
     * the upload returns an image uri. On upload failure the user is told by a toast, and the
     * message keeps no content.
     */
    private void sendImageMessage2(final PhotoParam param) {
        f.b(LOG_TAG, "sendImageMessage:" + param.getPath());
        if (messageDataSource != null) {
            viewDelegate.showLoadingMore(false);
            // Type 2 marks an image message; the attachment shares the message's uuid and records
            // width and height as strings in its ext map.
            final Message message = createMessage(2);
            Attachment attachment = new Attachment();
            attachment.setLocalPath(param.getPath());
            attachment.setMsgUuid(message.getUuid());
            Map<String, String> param2 = new HashMap<>();
            param2.put("width", String.valueOf(param.getWith()));
            param2.put("height", String.valueOf(param.getHeight()));
            attachment.setExt(param2);
            message.setAttachments(Collections.singletonList(attachment));
            messageDataSource.addMessage(message);

            // The upload result is observed on the main thread, because the callbacks update the
            // message and show a toast.
            RxSubscribeUtil.subscribeTrackedWithErrorHandler(((ImageUploader) com.bytedance.frameworks.a.a.b.a(UploadService.class))
                            .uploadImage(param.getPath()).observeOn(AndroidSchedulers.mainThread()),
                    new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            accept((TTImageInfo) o);
                        }

                        public void accept(TTImageInfo info) throws Exception {
                            IMImageContent content = new IMImageContent();
                            IMImageContent.Image image = new IMImageContent.Image();
                            // The uploaded uri becomes the image URL, and the size is copied from
                            // the picked photo, not from the upload result.
                            image.url = ImageUrlUtils.getImageUrl(info.mImageUri);
                            image.width = param.getWith();
                            image.height = param.getHeight();
                            content.images = new ArrayList<>();
                            content.images.add(image);
                            message.setContent(JsonUtils.getGson().toJson(content));
                            // The data source is checked again because this runs after the upload
                            // finishes.
                            if (messageDataSource != null) {
                                f.b(LOG_TAG, "sendImageMessage() send image message");
                                messageDataSource.sendMessage(message);
                            }
                        }
                    },
                    new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            accept((Throwable) o);
                        }

                        public void accept(Throwable throwable) throws Exception {
                            f.d(LOG_TAG, "sendImageMessage() throwable:" + throwable.getMessage() + " " + Thread.currentThread().getName());
                            ErrorToastUtils.showErrorToast(ChatRoomActivity.this, throwable);
                        }
                    }, resourceHolder);
        }
    }

    /**
     * Removing the pending task first turns a burst into one call: three updates 200 ms apart give
     * a single markRead 500 ms after the last one.
     */
    private void scheduleMarkRead() {
        handler.removeCallbacks(markReadRunnable);
        handler.postDelayed(markReadRunnable, 500);
    }

    private Runnable markReadRunnable = new Runnable() {
        @Override
        public void run() {
            markRead2();
        }
    };

    /**
     * Does nothing without a data source; success and failure are only logged.
     */
    private void markRead2() {
        if (messageDataSource != null) {
            RxSubscribeUtil.subscribeTrackedWithErrorHandler(messageDataSource.markRead(),
                    new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            f.b(LOG_TAG, "markRead() accept");
                        }
                    },
                    new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            accept((Throwable) o);
                        }

                        public void accept(Throwable throwable) throws Exception {
                            f.d(LOG_TAG, "markRead() throwable:" + throwable.getMessage());
                        }
                    }, resourceHolder);
        }
    }

    private Message buildContentMessage(IMBaseContent content, int msgType) {
        Message message = createMessage(msgType);
        message.setContent(JsonUtils.getGson().toJson(content));
        return message;
    }

    /**
     * Dereferences messageDataSource to get the conversation, so it must only be called after
     * setMessageDataSource, as both callers ensure.
     */
    private Message createMessage(int msgType) {
        return new Message.Builder()
                .conversation(messageDataSource.getConversation())
                .msgType(msgType)
                .build();

    }

    /**
     * Subclasses must eventually call setMessageDataSource; it runs on the main thread either from
     * onCreate or 300 ms after an accepted init result.
     */
    protected abstract void initChat();
}
