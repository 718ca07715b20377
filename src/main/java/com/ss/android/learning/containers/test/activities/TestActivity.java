/*
 * Debug launcher screen. Its buttons open other screens by route, post a sample notification,
 * refresh the user account and set the launcher badge count. bindClickListeners wires fifteen
 * button ids to this activity, and onClick maps each id to a route call or a helper method. The
 * lifecycle also drives the red badge controller: onResume hands its resume to TaskRunner, while
 * onPause calls it directly before the superclass pause.
 */
package com.ss.android.learning.containers.test.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bytedance.common.utility.task.TaskRunner;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.RouteBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.containers.test.fragments.ActivityTestFragment;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.NotificationChannelUtils;
import com.ss.android.newmedia.redbadge.RedBadgeController;
import com.ss.android.newmedia.redbadge.RedBadgeManager;

/**
 * Implements OnClickListener itself, so a single onClick handles every button wired below.
 */
public class TestActivity extends BaseActivity<ActivityTestFragment> implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  @Override public Class<ActivityTestFragment> getViewClass() {
    return ActivityTestFragment.class;
  }

  @Override public void bindClickListeners() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4815, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4815, new Class[0], Void.TYPE);
      return;
    }
    // The superclass wiring runs first. Each id below then routes its clicks to this activity's
    // onClick.
    super.bindClickListeners();
    viewDelegate.setOnClickListener(this, R.id.goto_article);
    viewDelegate.setOnClickListener(this, R.id.goto_audio);
    viewDelegate.setOnClickListener(this, R.id.goto_video_detail);
    viewDelegate.setOnClickListener(this, R.id.goto_course);
    viewDelegate.setOnClickListener(this, R.id.read_status);
    viewDelegate.setOnClickListener(this, R.id.goto_pay_test);
    viewDelegate.setOnClickListener(this, R.id.goto_login);
    viewDelegate.setOnClickListener(this, R.id.goto_profile);
    viewDelegate.setOnClickListener(this, R.id.test);
    viewDelegate.setOnClickListener(this, R.id.downloading);
    viewDelegate.setOnClickListener(this, R.id.downloaded);
    viewDelegate.setOnClickListener(this, R.id.goto_share);
    viewDelegate.setOnClickListener(this, R.id.goto_daily_free);
    viewDelegate.setOnClickListener(this, R.id.goto_bought);
    viewDelegate.setOnClickListener(this, R.id.goto_home);
  }

  /**
   * Does three things in one pass. It builds an inbox-style notification whose content and
   * full-screen intents open the daily free deep link, posts it, then sets a badge count of 100.
   */
  private void showNotification() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4816, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4816, new Class[0], Void.TYPE);
      return;
    }

    // The channel id here must match the one passed when the channel is created below, so the
    // notification lands in that channel.
    NotificationCompat.Builder builder = NotificationChannelUtils.newNotificationBuilder(this, "channel_test_activity");
    builder.setContentTitle("测试标题").setContentText("测试内容")
        .setContentInfo("123").setNumber(1).setSmallIcon(R.drawable.notification_icon)
        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_pause))
        .setDefaults(Notification.DEFAULT_ALL).setCategory(NotificationCompat.CATEGORY_MESSAGE)
        .setPriority(Notification.PRIORITY_DEFAULT).setAutoCancel(true)
        .setVisibility(Notification.VISIBILITY_PUBLIC);

    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(Uri.parse("snssdk1207://dailyfree"));
    // Uses request code 1 and flags 0. A later call with an equal intent gets the existing
    // PendingIntent back.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, 0);
    builder.setContentIntent(pendingIntent);

    // Passing the builder links the style to it. The expanded view shows five lines under its own
    // title and summary text.
    NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle(builder);
    style.setBigContentTitle("inbox style title");
    style.setSummaryText("inbox summary text");
    style.addLine("first line").addLine("second line").addLine("third line").addLine("fourth line").addLine("fifth line");
    builder.setStyle(style);

    // The same intent doubles as the full-screen intent, with the high-priority flag set.
    builder.setFullScreenIntent(pendingIntent, true);

    Notification notification = builder.build();
    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // The channel is created before notify, because on platforms with notification channels a
    // notification posted to a missing channel is not shown.
    NotificationChannelUtils.createDefaultNotificationChannel(manager, "channel_test_activity", getString(R.string.notification_name_local));
    // Posts only when the notification service was found.
    if (manager != null) {
      // The id is fixed at 10003, so each tap replaces the previous notification instead of adding
      // another.
      manager.notify(10003, notification);
    }

    // Sets the launcher badge to 100 whether or not the notification was posted.
    RedBadgeManager.getInstance().applyCount(this, 100);
  }

  @Override public void onClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4817, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4817, new Class[]{View.class}, Void.TYPE);
      return;
    }
    // Each case either opens a route through RouteBuilder or calls a method of this class. Any id
    // not listed does nothing.
    switch (v.getId()) {
      case R.id.goto_article:
        openArticle();
        break;
      // goto_audio goes through showLogin, which opens the audio route.
      case R.id.goto_audio:
        showLogin();
        break;
      // goto_video_detail posts the test notification instead of opening a route.
      case R.id.goto_video_detail:
        showNotification();
        break;
      case R.id.goto_course:
        RouteBuilder.build(this, "//course")
            .withParam("content_id", "6464147660004655374")
            .open();
        break;
      case R.id.read_status:
        RouteBuilder.build(this, "//web")
            .withParam("path", "read-status")
            .withParam("content_id", "6464147660004655374")
            .open();
        break;
      case R.id.goto_pay_test:
        openPayTest();
        break;
      case R.id.goto_login:
        RouteBuilder.build(this, "//app/account/getUser").open();
        break;
      case R.id.goto_profile:
        // This route is the one declared by ProfileTestActivity.
        RouteBuilder.build(this, "//app/account/profile-test").open();
        break;
      case R.id.test:
        // Subscribes to the account refresh called with true, and keeps no reference to the
        // result.
        RxSubscribeUtil.subscribe2(
            ServiceManager.getService(AccountDataManager.class)
                .refreshUserInfo(true));
        break;
      case R.id.downloading:
        RouteBuilder.build(this, "//downloading").open();
        break;
      case R.id.downloaded:
        // Uses the helper instead of a route string, with the same content id as the course and
        // read-status buttons.
        RouterHelper.openDownloadDetail(this, "6464147660004655374");
        break;
      case R.id.goto_share:
        break;
      case R.id.goto_daily_free:
        RouteBuilder.build(this, "//dailyfree").open();
        break;
      case R.id.goto_bought:
        // This route is the one declared by BoughtTestActivity.
        RouteBuilder.build(this, "//app/bought-test").open();
        break;
      case R.id.goto_home:
        RouteBuilder.build(this, "//main").open();
        break;
    }
  }

  public void openArticle() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4818, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4818, new Class[0], Void.TYPE);
      return;
    }
    RouteBuilder.build(this, "//article")
        .withParam("item_id", "6464508893690069261")
        .open();
  }

  /**
   * Opens the audio route with no parameters. Its only caller here is the goto_audio case.
   */
  public void showLogin() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4819, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4819, new Class[0], Void.TYPE);
      return;
    }
    RouteBuilder.build(this, "//audio")
        .open();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 4820, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 4820, new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    // super.onCreate runs first so the layout exists when share_thumb is looked up on the next
    // line.
    super.onCreate(savedInstanceState);
    ((SimpleDraweeView)findViewById(R.id.share_thumb)).setImageURI("https://cdn.example/list/190x124/39a30001f9940d04a918");
  }

  @Override public void onResume() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4822, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4822, new Class[0], Void.TYPE);
      return;
    }
    super.onResume();

    // The badge controller's resume is submitted to TaskRunner instead of running inline on this
    // thread.
    TaskRunner.submit(new Runnable() {
      public static ChangeQuickRedirect patchRedirect;

      @Override public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4828, new Class[0],
            Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4828,
              new Class[0], Void.TYPE);
        } else {
          // TestActivity.this names the activity, because this inside the Runnable is the Runnable
          // itself.
          RedBadgeController.getInstance(TestActivity.this).onResume();
        }
      }
    });
  }
  @Override public void onPause() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4823, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4823, new Class[0], Void.TYPE);
      return;
    }

    // The controller is paused before super.onPause, the reverse of onResume, which resumes it
    // after super.onResume.
    RedBadgeController.getInstance(this).onPause();
    super.onPause();

  }

  public void openPayTest() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4826, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4826, new Class[0], Void.TYPE);
      return;
    }
    // Opens the pay test route with no parameters.
    RouteBuilder.build(this, "//app/pay/test").open();
  }

  @Override public void onDestroy() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4827, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4827, new Class[0], Void.TYPE);
      return;
    }
    super.onDestroy();

  }
}
