/*
 * Receives SMS broadcasts and forwards the first message whose body contains the keyword to a
 * WeakHandler. onReceive passes only the SMS-received action on to processMessages. On KitKat and
 * later, processMessages reads the messages with the platform helper; on older platforms it
 * decodes the raw "pdus" extra through parsePdus. A matching body is posted to the handler as a
 * Runnable, which then sends it as a Message with what = 1 and obj = body. With no handler set,
 * messages are parsed but nothing is forwarded.
 */
package com.ss.android.learning.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.WeakHandler;

public class SmsReceiver extends BroadcastReceiver {

  /**
   * Each method first calls PatchProxy.isSupport with this field and the method's own index; when
   * that returns true, accessDispatch supplies the result and the method's own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String TAG = "SmsReceiver";
  /**
   * Matched as a plain substring anywhere in the body, so text before or after the keyword still
   * matches; an empty keyword makes matchesKeyword return false for every body.
   */
  private String keyword = "好好学习";
  private WeakHandler uiHandler;


  /**
   * Leaves uiHandler null, so this instance forwards no messages.
   */
  public SmsReceiver(){};
  public SmsReceiver(WeakHandler uiHandler) {
    this.uiHandler = uiHandler;
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 586,
        new Class[]{Context.class, Intent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 586,
          new Class[]{Context.class, Intent.class}, void.class);
      return;
    }
    // Any other broadcast action is ignored.
    if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
      processMessages(intent);
    }
  }

  void processMessages(Intent intent) {

    if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 587,
        new Class[]{Intent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 587,
          new Class[]{Intent.class}, void.class);
      return;
    }

    SmsMessage[] msgs;
    // Telephony.Sms.Intents.getMessagesFromIntent exists only from API 19; any exception it throws
    // is turned into null, and the broadcast is then dropped silently.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        msgs = Telephony.Sms.Intents.getMessagesFromIntent(intent);
      } catch (Exception e) {
        msgs = null;
        e.printStackTrace();
      }
      if (msgs == null) {
        return;
      }
    } else {
      // Older platforms: build the messages from the raw PDUs
      msgs = parsePdus(intent);
      if (msgs == null) {
        return;
      }
    }

    if (msgs.length > 0) {
      // A multi-part SMS arrives as several entries, and each part's body is checked on its own.
      for (int i = 0; i < msgs.length; i++) {
        SmsMessage sms = msgs[i];
        // The return value is discarded, so the sender address plays no part in matching.
        sms.getOriginatingAddress();
        String body = sms.getMessageBody();
        // Forward the first matching message to the handler; without a handler keep scanning
        if (matchesKeyword(body)) {
          if (uiHandler != null) {
            final String finalBody = body;
            // Forwarding takes two hops through the same handler: the Runnable runs on the
            // handler's thread and then queues a second Message.
            uiHandler.post(new Runnable() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void run() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 590, new Class[]{}, void.class)) {
                  PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 590, new Class[]{}, void.class);
                  return;
                }
                Message msg = Message.obtain();
                msg.obj = finalBody;
                msg.what = 1;
                uiHandler.sendMessage(msg);
              }
            });
            // Because the break sits inside the handler check, later messages are never examined
            // once one has been forwarded.
            break;
          }
        }
      }
    }
  }

  private boolean matchesKeyword(String body) {
    if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 588,
        new Class[]{String.class}, boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, 588,
          new Class[]{String.class}, boolean.class);
    }
    // Returns true only when the keyword is non-empty and occurs in the body.
    return !TextUtils.isEmpty(getKeyword()) && body.contains(getKeyword());
  }

  private String getKeyword() {
    return keyword;
  }

  @Nullable
  private SmsMessage[] parsePdus(Intent intent) {

    if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 589,
        new Class[]{Intent.class}, SmsMessage[].class)) {
      return (SmsMessage[]) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 589,
          new Class[]{Intent.class}, SmsMessage[].class);
    }
    Bundle bundle = intent.getExtras();
    // Each element is expected to be a byte[] holding one encoded message; a missing or empty
    // array yields null, and processMessages returns early.
    Object[] pdus = (Object[]) bundle.get("pdus");
    if (pdus == null || pdus.length == 0) return null;
    // The result is one SmsMessage per PDU, in the same order as the PDUs.
    SmsMessage[] msgs = new SmsMessage[pdus.length];
    for (int i = 0; i < pdus.length; i++) {
      msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
    }
    return msgs;
  }
}
