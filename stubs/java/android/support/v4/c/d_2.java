package android.support.v4.c;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Stand-in for the support library's ContextCompat under its obfuscated name: c is getColor. */
public final class d_2 {
    private d_2() {
    }

    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
