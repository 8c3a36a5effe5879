// Stand-in for the Flutter embedding (io.flutter.view.FlutterMain).
package io.flutter.view;

import android.content.Context;

public class FlutterMain {

    public static void startInitialization(Context context) {
        // The stand-in engine has no native library or Dart assets to load.
    }
}
