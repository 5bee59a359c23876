package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the shrunk support library's ActivityCompat: hands on to the Android framework. */
public class a {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
