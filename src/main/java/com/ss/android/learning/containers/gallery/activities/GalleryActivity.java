/*
 * Shows a pager of images passed in the launching intent, and on finish reports how long the
 * screen was last in the foreground. onCreate reads the image list, the starting index and a Rect
 * from the intent and hands them to the fragment delegate. onResume and onPause open and close a
 * visible period through resumeTime. finish turns that period into the stay_time extra of an OK
 * result.
 */
package com.ss.android.learning.containers.gallery.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.containers.gallery.views.GalleryFragment;

import java.util.ArrayList;

@RouteUri({"//gallery"})
public class GalleryActivity extends BaseActivity<GalleryFragment> {

  // Wall-clock milliseconds of the latest onResume. Zero means no visible period is open, and
  // finish relies on that to decide whether to measure up to now.
  private long resumeTime = 0;
  // Length in milliseconds of the last closed visible period, or of the open one once finish has
  // measured it.
  private long stayTime = 0;



  // When PatchProxy.isSupport reports support for a method through this field, that call goes to
  // PatchProxy.accessDispatch and the method's own body is skipped.
  public static ChangeQuickRedirect quickRedirect;


  @Override
  public Class<GalleryFragment> getViewClass() {
    return GalleryFragment.class;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 3536, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 3536, new Class[]{Bundle.class}, Void.TYPE);
      return;
    }

    super.onCreate(savedInstanceState);
    // The index defaults to 0 when the extra is absent. With a null or empty list the activity
    // stays open without calling showImages.
    int index = getIntent().getIntExtra("index", 0);
    ArrayList<String> images = getIntent().getStringArrayListExtra("images");
    Rect rect = getIntent().getParcelableExtra("rect");
    if (images == null || images.size() <= 0) {
      return;
    }
    viewDelegate.showImages(images, index, rect);
  }

  @Override
  public void onResume() {
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3537, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3537, new Class[0], Void.TYPE);
      return;
    }

    super.onResume();
    resumeTime = System.currentTimeMillis();
  }

  @Override
  public void onPause() {
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3538, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3538, new Class[0], Void.TYPE);
      return;
    }

    super.onPause();
    stayTime = System.currentTimeMillis() - resumeTime;
    resumeTime = 0;
  }

  @Override
  public void finish() {
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3539, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3539, new Class[0], Void.TYPE);
      return;
    }

    // If finish runs while resumed, the time is measured up to now; otherwise the value stored by
    // the last onPause is kept. For example, resumed at 10000 ms and finishing at 12500 ms gives
    // stay_time 2500.
    if (resumeTime != 0) {
      stayTime = System.currentTimeMillis() - resumeTime;
    }
    Intent intent = new Intent();
    intent.putExtra("stay_time", stayTime);
    setResult(Activity.RESULT_OK, intent);
    super.finish();
  }
}
