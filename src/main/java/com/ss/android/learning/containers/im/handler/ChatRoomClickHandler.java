package com.ss.android.learning.containers.im.handler;

import android.view.View;

/**
 * Clicks of the chat room's input bar, bound through ActivityChatRoomBinding.
 */
public interface ChatRoomClickHandler {
    void onSendClick(View v);

    void onPhotoClick(View v);

    void onInputClick(View v);

    void onInputFocusChange(View v, boolean hasFocus);
}
