package tds.androidx.core.content;

import android.content.Context;

/** Stand-in for the shipped library's ContextCompat: hands on to the Android framework. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
