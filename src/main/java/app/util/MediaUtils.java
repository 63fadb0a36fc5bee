/*
 * Static helpers: an int kept in the private "gallery_pref" preferences, a duration formatter and
 * a file-to-folder helper; viewType is a mutable static read and written from outside.
 */
package app.util;

import android.content.Context;

import java.util.Locale;

public class MediaUtils {

    /**
     * Row layout of the album list: 1 the list rows, 2 the grid cards.
     */
    public static int viewType = 2;

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("gallery_pref", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() makes the value visible to getInt at once but writes it to disk asynchronously.
        context.getSharedPreferences("gallery_pref", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on: 65000 gives "01:05", 3725000 gives "1:02:05".
     */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The folder that holds the file at path.
     */
    public static String handlePath(String path) {
        int slash = path.lastIndexOf('/');
        // A slash only at index 0, or none at all, returns the path unchanged: "/a.jpg" and
        // "a.jpg" both come back as given.
        return slash > 0 ? path.substring(0, slash) : path;
    }
}
