// Stand-in for ExoPlayer 2.11.8's utilities (not served): e is the device line of the release log.
package d.e.b.b.m1;

import android.os.Build;

public class c0 {
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
