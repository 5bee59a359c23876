package c.b.c.a;

import android.content.Context;

/** Stand-in for the shrunk support library's ContextCompat.checkSelfPermission: hands on to the Android framework. */
public class a {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
