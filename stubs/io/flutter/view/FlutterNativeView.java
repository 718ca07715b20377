// Stand-in for Flutter's v1 embedding (io.flutter.view.FlutterNativeView): the Dart engine's handle.
// The engine is not here, so it runs nothing.
package io.flutter.view;

import android.content.Context;

public class FlutterNativeView {
    public FlutterNativeView(Context context) {
    }
}
