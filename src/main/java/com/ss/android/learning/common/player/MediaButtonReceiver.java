package com.ss.android.learning.common.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.ss.android.learning.common.events.KeyEventWrapper;
import com.ss.android.messagebus.BusProvider;

/**
 * 耳机和系统媒体按键：每次按键松开时把按键事件发到消息总线，由 AudioService 处理
 */
public class MediaButtonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // A press arrives as a down and an up event; only the up is passed on, so one press acts once.
        if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        BusProvider.post(new KeyEventWrapper(keyEvent));
    }
}
