// Stand-in for Flutter's v1 embedding (io.flutter.app.FlutterActivityEvents): the activity events a
// Flutter activity hands to its delegate.
package io.flutter.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface FlutterActivityEvents {
    void onCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onPause();

    void onStart();

    void onResume();

    void onPostResume();

    void onDestroy();

    void onStop();

    boolean onBackPressed();

    void onUserLeaveHint();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onTrimMemory(int level);

    void onLowMemory();

    void onConfigurationChanged(Configuration newConfig);
}
