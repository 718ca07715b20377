/*
 * Declares fragment-style lifecycle callbacks, plus hooks to attach an Activity with a MessageBus,
 * expose and decorate the view, and report readiness and visibility. onDestroyView, onReady,
 * onRestart and onRestoreInstanceState have empty defaults, so implementers override them only
 * when needed.
 */
package com.ss.android.learning.common.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ss.android.messagebus.MessageBus;

public interface IFragmentLifecycle {
  void onCreate(Bundle savedInstanceState);

  void onSaveInstanceState(Bundle outState);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  default void onDestroyView() {
  }

  default void onReady() {
  }

  default void onRestart() {
  }

  default void onRestoreInstanceState(Bundle savedInstanceState) {
  }

  void onResume();

  void onPause();

  void onStop();

  void onStart();

  void onDestroy();

  void attachActivity(Activity activity, MessageBus messageBus);

  View getView();

  boolean isReady();

  boolean isVisible();

  View decorateView(View superView);
}
