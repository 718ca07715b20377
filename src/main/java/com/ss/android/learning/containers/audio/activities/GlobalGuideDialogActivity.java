/*
 * Hosts AudioGuideDialogFragment as a dialog-style screen for the lesson the audio service is
 * currently playing, and steers the user toward buying that course or becoming a VIP. openGuideBuy
 * requests the "//guideBuy" route, and onCreate binds the current lesson to the shared
 * AudioPlayerViewModel before reporting that the popup was shown. The AudioDialogListener
 * callbacks onClose and onClickButton choose between a VIP path and a purchase path, based on the
 * settings AB flag and the course's VIP-free flag. A purchase by a logged-out user first goes to
 * login for a result. The login result then triggers a fresh course fetch that ends in a free
 * claim, a payment confirmation, or a plain finish. Each path shown ends by finishing this
 * activity, either at once or when an async callback completes.
 */
package com.ss.android.learning.containers.audio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.common.utility.Logger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.purchase.PurchaseFreeCourse;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.containers.audio.events.IntEvent;
import com.ss.android.learning.containers.audio.listeners.AudioDialogListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.tracking.AudioClickTracker;
import com.ss.android.learning.containers.audio.views.AudioGuideDialogFragment;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.ForegroundTracker;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The route path is the same string that openGuideBuy passes, so that call targets this activity.
 */
@RouteUri({"//guideBuy"})
public class GlobalGuideDialogActivity extends BaseActivity<AudioGuideDialogFragment> implements
    AudioDialogListener {

  // Static hook read by every PatchProxy guard below. When PatchProxy.isSupport accepts a call,
  // accessDispatch handles it and the method returns without running its own body.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Builds a route request for "//guideBuy" from the top activity in ActivityStack, carrying
  // whether the app is currently in the background.
  public static void openGuideBuy() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2393, new Class[0],
        Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2393,
          new Class[0], Void.TYPE);
      return;
    }
    // Captured at call time and read back in onCreate as the "open_from_background" extra; it
    // defaults to false there when absent.
    boolean fromBackground = ForegroundTracker.getInstance().isInBackground();
    h.a(ActivityStack.getTopActivity(), "//guideBuy")
        .a("open_from_background", fromBackground).a();
  }

  // Used only by openPurchase, to decide between sending the user to login and continuing with the
  // purchase.
  private AccountDataManager accountDataManager = ServiceManager
      .getService(AccountDataManager.class);

  /*
   *  view model
   * */
  private AudioPlayerViewModel audioModel = AudioPlayerViewModel.getInstance();

  // Supplies the class object that matches the BaseActivity type parameter.
  @Override
  public Class<AudioGuideDialogFragment> getViewClass() {
    return AudioGuideDialogFragment.class;
  }

  // data
  private AudioClickTracker.Builder eventBuilder = new AudioClickTracker.Builder();
  // May be null. onCreate finishes the activity in that case, so the other handlers assume
  // onCreate got past that check.
  private AudioService audioService = LearningApplication.resolveChannel();

  // Order matters: the activity may send its task back first, then it bails out without a service
  // or lesson, and only then binds the model and reports the popup.
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
        2394, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2394,
              new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    super.onCreate(savedInstanceState);

    // 从后台打开时，将任务移到后台
    boolean openFromBackground = getIntent().getBooleanExtra("open_from_background", false);
    // Passing true moves the task back even when this activity is not the task root, so a popup
    // opened from the background does not bring the app to the front.
    if (openFromBackground) {
      moveTaskToBack(true);
    }

    // Without a service there is no lesson to describe, so the dialog closes at once and no popup
    // event is reported.
    if (audioService == null) {
      finish();
      return;
    }
    IAudioEntity target = audioService.getCurrentLesson();
    // Same early exit when nothing is loaded; every later handler reads getCurrentLesson again and
    // expects it to be set.
    if (target == null) {
      finish();
      return;
    }
    // The other handlers read course info back from this shared model through getCourseInfo.
    audioModel.bindAudio(this, target, audioService.getPosition());

    // Runs after binding so that the report can include course info from the model.
    reportPopupShow();
  }

  // Chooses the tracking event only; both branches then post the same bus event and finish.
  // Example: AB flag on and course VIP-free gives "become_vip_click_cancel"; a null setting or
  // null course info gives "purchase_popup_close".
  @Override
  public void onClose(View view) {
    if (PatchProxy
        .isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2395, new Class[]{View.class},
            Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2395,
              new Class[]{View.class}, Void.TYPE);
      return;
    }
    SettingDataManager settingDataManager = ServiceManager
        .getService(SettingDataManager.class);
    SettingData settingData = settingDataManager.getSettingData();
    CourseInfoEntity model = audioModel.getCourseInfo();
    if (settingData != null && settingData.getAbTestHasVip() &&
        model != null && model.isVipFree()) {
      trackGuideClick("close_button", "become_vip_click_cancel");
    } else {
      trackGuideClick("close_button", "purchase_popup_close");
    }
    // Posted on every close, whichever event was tracked above.
    BusProvider.post(new IntEvent(1));
    finish();
  }

  // Sets the event name, page type, page name from the lesson's gdExt JSON, close position and
  // content id, then calls build(). Nothing is built when there is no current lesson.
  private void trackGuideClick(String closePosition, String eventName) {
    if (PatchProxy.isSupport(new Object[]{closePosition, eventName}, this, changeQuickRedirect,
        false, 2396, new Class[]{String.class, String.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{closePosition, eventName}, this, changeQuickRedirect, false,
              2396,
              new Class[]{String.class, String.class}, Void.TYPE);
      return;
    }
    IAudioEntity audioEntity = audioService.getCurrentLesson();
    if (audioService.getCurrentLesson() != null && audioEntity != null) {
      eventBuilder
          .setEventName(eventName).setPageType("audio_detail")
          .setPageName(audioEntity.getGdExtJson()).setClosePosition(closePosition)
          .setContentId(audioService.getCurrentLesson().getCourseId()).build();
    }
  }

  // The tests run in a fixed order. A zero price goes straight to openPurchase with no click
  // tracking, even if the VIP conditions also hold. Next, AB flag plus VIP-free opens the VIP page
  // and finishes. Everything else opens the purchase flow and tracks "purchase_popup_close".
  @Override
  public void onClickButton(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2397,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2397,
              new Class[]{View.class}, Void.TYPE);
      return;
    }
    SettingDataManager settingDataManager = ServiceManager
        .getService(SettingDataManager.class);
    SettingData settingData = settingDataManager.getSettingData();
    CourseInfoEntity model = audioModel.getCourseInfo();
    // Relies on the view model already holding course info, because price is read here before any
    // null test on model.
    if (CourseHelper.isZeroValue(model.price)) {
      openPurchase();
    } else if (settingData != null && settingData.getAbTestHasVip() &&
        model != null && model.isVipFree()) {
      // Finishes right after opening the VIP page. The purchase branch does not finish here;
      // openPurchase decides that itself.
      showLogin();
      trackGuideClick("choose_content_button", "become_vip_click_cancel");
      finish();
    } else {
      openPurchase();
      trackGuideClick("choose_content_button", "purchase_popup_close");
    }
  }

  // Tracks "click_become_vip" and opens the "vip-buy" web page with entrance params built from the
  // current course id.
  public void showLogin() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2398, new Class[0],
        Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[0], this, changeQuickRedirect, false, 2398, new Class[0],
              Void.TYPE);
      return;
    }
    // Stays empty when there is no current lesson, so the params then carry an empty content_id.
    String courseId = "";
    IAudioEntity audioEntity = audioService.getCurrentLesson();
    if (audioService != null && audioService.getCurrentLesson() != null &&
        audioEntity != null) {
      courseId = audioService.getCurrentLesson().getCourseId();
      eventBuilder
          .setEventName("click_become_vip").setPageType("audio_detail")
          .setPageName(audioEntity.getGdExtJson()).setContentId(courseId).build();
    }
    RouterHelper
        .openWebWithGdExtDefault(this, "vip-buy", null,
            buildEntranceParams("audio_detail", courseId), audioService.getCurrentLesson()
                .getGdExtJson());
  }

  // Tracks "click_purchase" with entrance "pre_audio_popup", then branches on login state.
  public void openPurchase() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2399, new Class[0],
        Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[0], this, changeQuickRedirect, false, 2399, new Class[0],
              Void.TYPE);
      return;
    }
    IAudioEntity audioEntity = audioService.getCurrentLesson();
    if (audioService != null && audioService.getCurrentLesson() != null &&
        audioEntity != null) {
      String courseId = audioService.getCurrentLesson().getCourseId();
      eventBuilder
          .setEventName("click_purchase").setPageType("content_detail").setContentId(courseId)
          .setPageName(audioEntity.getGdExtJson()).setEntrance("pre_audio_popup").build();
    }
    CourseInfoEntity audioModel = this.audioModel.getCourseInfo();
    // A logged-out user is sent to login with requestLogin. The activity stays open so that
    // onActivityResult can continue the purchase.
    if (!accountDataManager.isLogin()) {
      startActivityForResult(
          RouterHelper.createUserRequestWithPopup(this, "purchase", true)
              .b(), requestLogin);
    } else {
      // A free course is claimed directly, and purchaseCourse's callbacks finish the activity. A
      // paid course opens payment confirmation and finishes here.
      if (CourseHelper.isZeroValue(audioModel.price)) {
        purchaseCourse(audioModel, audioEntity != null ? audioEntity.getGdExtJson() : "");
      } else {
        RouterHelper
            .openConfirmPaymentForCourse(this, audioModel,
                audioEntity != null ? audioEntity.getGdExtJson() : "");
        finish();
      }
    }
  }

  // Wraps the values one level deep. Example: ("audio_detail", "42") returns
  // {"params":{"entrance":"audio_detail","content_id":"42"}}. If a put throws, the partly filled
  // object is still returned, at worst "{}".
  public String buildEntranceParams(String entrance, String courseId) {
    if (PatchProxy.isSupport(new Object[]{entrance, courseId}, this, changeQuickRedirect, false,
        2400, new Class[]{String.class, String.class},
        String.class)) {
      return (String) PatchProxy
          .accessDispatch(new Object[]{entrance, courseId}, this, changeQuickRedirect, false, 2400,
              new Class[]{String.class, String.class}, String.class);
    }
    JSONObject json = new JSONObject();
    try {
      JSONObject params = new JSONObject();
      params.put("entrance", entrance);
      params.put("content_id", courseId);
      json.put("params", params);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return json.toString();
  }

  // region checkUserPurchaseState
  private final static int requestLogin = 20000;

  // Only a RESULT_OK for requestLogin continues. Any other result returns early and leaves the
  // dialog open.
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect,
        false, 2401, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect,
              false, 2401,
              new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }

    if (requestCode == requestLogin) {
      CourseInfoEntity course = audioModel.getCourseInfo();
      // Without course info there is nothing to buy, so the error is logged and the dialog closes.
      if (course == null) {
        AppLogger.error("GlobalGuideDialogActivity",
            "onActivityResult() from login, course is null, return");
        finish();
        return;
      }
      IAudioEntity audioEntity = audioService.getCurrentLesson();
      // The lesson's gdExt JSON is passed on as the batch id, or an empty string when there is no
      // lesson.
      String batchId = audioEntity != null ? audioEntity.getGdExtJson() : "";
      checkUserPurchaseState2(course.courseId, batchId);
    }
  }

  // Fetches course info again for the id and batch id, then acts on the returned state. Both the
  // success and error consumers end by finishing the activity, directly or through purchaseCourse.
  private void checkUserPurchaseState2(String courseId, final String batchId) {
    if (PatchProxy
        .isSupport(new Object[]{courseId, batchId}, this, changeQuickRedirect, false, 2402,
            new Class[]{String.class, String.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{courseId, batchId}, this, changeQuickRedirect, false, 2402,
              new Class[]{String.class, String.class}, Void.TYPE);
      return;
    }
    CourseDataManager courseDataManager =
        ServiceManager.getService(CourseDataManager.class);
    ValueHolder<BaseResponse<CourseInfoEntity>> responseHolder =
        new ValueHolder<>();
    RxSubscribeUtil.subscribeTrackedWithErrorHandler(
        courseDataManager.getCourseInfo(courseId, 1, 0, 1,
            batchId, responseHolder),
        new Consumer<CourseInfoEntity>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void accept(CourseInfoEntity course) throws Exception {
            handleCourse(course);
          }

          public void handleCourse(CourseInfoEntity course) throws Exception {
            if (PatchProxy
                .isSupport(new Object[]{course}, this, changeQuickRedirect, false, 2405,
                    new Class[]{CourseInfoEntity.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatch(new Object[]{course}, this, changeQuickRedirect, false, 2405,
                      new Class[]{CourseInfoEntity.class}, Void.TYPE);
              return;
            }
            // A free-priced course is claimed instead of paid for; purchaseCourse's callbacks
            // finish the activity, so this branch returns without finishing.
            if (CourseHelper.isPriceFree(course)) {
              purchaseCourse(course, batchId);
              return;
            }
            // Payment confirmation opens only when the user lacks VIP access. With VIP access the
            // dialog just closes.
            if (!CourseHelper.hasVipAccess(course)) {
              RouterHelper.openConfirmPaymentForCourse(GlobalGuideDialogActivity.this, course,
                  batchId);
            }
            GlobalGuideDialogActivity.this.finish();
          }
        },
        new Consumer<Throwable>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void accept(Throwable throwable) throws Exception {
            handleError(throwable);
          }

          public void handleError(Throwable error) throws Exception {
            if (PatchProxy
                .isSupport(new Object[]{error}, this, changeQuickRedirect, false, 2406,
                    new Class[]{Throwable.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 2406,
                      new Class[]{Throwable.class}, Void.TYPE);
              return;
            }
            // A failed fetch is only logged; no toast is shown, unlike a failed claim in
            // purchaseCourse.
            Logger.w("GlobalGuideDialogActivity", "checkUserPurchaseState() getCourseData fail: ",
                error);
            GlobalGuideDialogActivity.this.finish();
          }
        }, resourceHolder);
  }

  // Claims the course through PurchaseFreeCourse, using its course id, goods id and the batch id.
  // Success finishes the activity, and failure shows an error toast and then finishes, so either
  // outcome closes the dialog.
  private void purchaseCourse(CourseInfoEntity course, String batchId) {
    if (PatchProxy
        .isSupport(new Object[]{course, batchId}, this, changeQuickRedirect, false, 2403,
            new Class[]{CourseInfoEntity.class, String.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{course, batchId}, this, changeQuickRedirect, false, 2403,
              new Class[]{CourseInfoEntity.class, String.class}, Void.TYPE);
      return;
    }
    new PurchaseFreeCourse(
        resourceHolder).execute(
        new PurchaseFreeCourse.PurchaseParams(course.courseId, course.goodsId,
            batchId),
        new Consumer<Object>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void accept(Object result) throws Exception {
            if (PatchProxy
                .isSupport(new Object[]{result}, this, changeQuickRedirect, false, 2407,
                    new Class[]{Object.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 2407,
                      new Class[]{Object.class}, Void.TYPE);
              return;
            }
            GlobalGuideDialogActivity.this.finish();
          }
        }, new Consumer<Throwable>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void accept(Throwable throwable) throws Exception {
            handleError(throwable);
          }

          public void handleError(Throwable error) throws Exception {
            if (PatchProxy
                .isSupport(new Object[]{error}, this, changeQuickRedirect, false, 2408,
                    new Class[]{Throwable.class}, Void.TYPE)) {
              PatchProxy
                  .accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 2408,
                      new Class[]{Throwable.class}, Void.TYPE);
              return;
            }
            // The toast is shown before finish, while this activity can still serve as its
            // context.
            ErrorToastUtils.showErrorToast(GlobalGuideDialogActivity.this, error);
            GlobalGuideDialogActivity.this.finish();
          }
        });
  }
  // end

  private void reportPopupShow() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2404, new Class[0],
        Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2404,
          new Class[0], Void.TYPE);
      return;
    }
    // Payload for the popup-shown event: page type, course id when known, plus the lesson's gdExt
    // fields merged in.
    JSONObject jsonObject = new JSONObject();
    try {
      CourseInfoEntity model = audioModel.getCourseInfo();
      SettingDataManager settingDataManager = ServiceManager
          .getService(SettingDataManager.class);
      SettingData settingData = settingDataManager.getSettingData();
      // The same VIP test that onClose and onClickButton use, so the shown event and the later
      // click events report the same variant.
      boolean becomeVipTest = (settingData != null && settingData.getAbTestHasVip() &&
          model != null && model.isVipFree());
      jsonObject.put("page_type", "audio_detail");
      if (model != null) {
        jsonObject.put("content_id", model.getCourseId());
      }
      IAudioEntity audioEntity = audioService.getCurrentLesson();
      if (audioEntity != null) {
        // Merges the lesson's gdExt JSON into the payload, adding its fields alongside page_type
        // and content_id.
        JsonUtils.mergeJson(jsonObject, audioEntity.getGdExtJson());
      }
      // Example: AB flag on and a VIP-free course send "become_vip_popup"; otherwise
      // "purchase_popup" is sent.
      EventTracker.track(becomeVipTest ? "become_vip_popup" : "purchase_popup", jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
