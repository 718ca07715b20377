/*
 * Hosts a challenge list screen and records how long the user stays on it. onCreate reads the
 * intent extras to choose an entry source, and the source decides two things. A "mine" entry
 * limits the fragment to the user's own challenges. The source also picks which analytics events
 * are sent. The enter event is logged once on create, the timer restarts on each resume, and each
 * pause logs the time since the last resume.
 */
package com.ss.android.learning.containers.challenge.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.challenge.presenters.ChallengeListActivityPresenter;
import com.ss.android.learning.containers.main.analytics.CategoryLogger;
import com.ss.android.learning.utils.EventTracker;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

@RouteUri
public class ChallengeListActivity extends CommonActivity<ChallengeListActivityPresenter> {

  /**
   * Each method first asks PatchProxy whether this redirect handles that method; if so the call is
   * dispatched there and the body below is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Public keys and entrance values, so callers building the intent use the same strings that
   * onCreate reads.
   */
  public static String titleKey = "title";
  public static String mineEntrance = "mine";
  public static String feedEntrance = "feed";
  public static String enterFromKey = "enter_from";
  private static String categoryIdKey = "category_id";
  private static String categoryNameKey = "category_name";

  private String title;
  private String categoryName;
  private int categoryId;
  /**
   * Stays "feed" when the enter_from extra is missing or empty.
   */
  private String enterFrom = feedEntrance;
  private long startTime;
  private String gdExtJson;

  @Override
  public Class<ChallengeListActivityPresenter> getViewClass() {
    return ChallengeListActivityPresenter.class;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2749,
        new Class[]{Bundle.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2749,
          new Class[]{Bundle.class}, void.class);
      return;
    }
    super.onCreate(savedInstanceState);

    title = getIntent().getStringExtra(titleKey);
    categoryName = getIntent().getStringExtra(categoryNameKey);
    // Falls back to 0 when the extra is absent.
    categoryId = getIntent().getIntExtra(categoryIdKey, 0);
    gdExtJson = getIntent().getStringExtra("gd_ext_json");
    // The empty check keeps an empty string from replacing the default; any other value, even an
    // unknown one, is stored as is.
    if (!TextUtils.isEmpty(getIntent().getStringExtra(enterFromKey))) {
      enterFrom = getIntent().getStringExtra(enterFromKey);
    }

    ChallengeListFragment fragment = new ChallengeListFragment();
    // Only the exact "mine" value restricts the list; every other entrance shows the full list.
    if (enterFrom.equals(mineEntrance)) {
      fragment.setMyChallengesOnly(true);
    }
    // Must be set before the fragment's view is created, because the fragment reads it only once,
    // in onViewCreated.
    fragment.setRefreshEnabled(false);
    fragment.setGdExtJson(gdExtJson);
    addFragment(fragment, R.id.content);
    viewDelegate.getBinding().setTitle(title);
    // Runs after enterFrom is resolved above, since the enter event it logs depends on it.
    initListeners();
  }

  @Override
  public void onResume() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2750, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2750, new Class[0],
          void.class);
      return;
    }
    super.onResume();
    // Reset on every resume, so a stay covers only the latest visible span; resuming at 10000 ms
    // and pausing at 25000 ms reports 15000.
    startTime = Calendar.getInstance().getTimeInMillis();
  }

  @Override
  public void onPause() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2751, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2751, new Class[0],
          void.class);
      return;
    }
    super.onPause();
    // Called on every pause, so one activity instance can report several stays.
    trackExit();
  }

  private void initListeners() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2752, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2752, new Class[0],
          void.class);
      return;
    }
    // An entrance that is neither "feed" nor "mine" logs no enter event.
    if (enterFrom.equals(feedEntrance)) {
      CategoryLogger.logEnterCategory(categoryName, categoryId);
    } else if (enterFrom.equals(mineEntrance)) {
      try {
        JSONObject params = new JSONObject();
        params.put("entrance", mineEntrance);
        EventTracker.track("enter_my_challenge", params);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  private void trackExit() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2753, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2753, new Class[0],
          void.class);
      return;
    }
    if (enterFrom.equals(feedEntrance)) {
      // Elapsed milliseconds since the most recent onResume.
      CategoryLogger.logStayCategory(categoryName, categoryId, Calendar.getInstance().getTimeInMillis() - startTime);
    } else if (enterFrom.equals(mineEntrance)) {
      try {
        JSONObject params = new JSONObject();
        params.put("entrance", mineEntrance);
        params.put("stay_time", Calendar.getInstance().getTimeInMillis() - startTime);
        EventTracker.track("stay_my_challenge", params);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
