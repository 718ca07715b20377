package com.ss.android.learning.containers.im.viewmodel;

import androidx.databinding.ObservableField;

/**
 * The chat room's bound state: the title and the text being typed.
 */
public class ChatRoomViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> inputText = new ObservableField<>();
}
