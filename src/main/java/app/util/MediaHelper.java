/*
 * Stateless static helpers: one maps a millisecond date to a header string by group type, and the
 * others act on a selection list. share and setAs wrap each path as a content URI under the
 * authority packageName + ".provider" and add FLAG_GRANT_READ_URI_PERMISSION so the chosen app can
 * read it. delete works on raw paths and then asks the media scanner to refresh them. All three
 * actions run on the calling Activity.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.format.DateFormat;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.model.MediaItem;

/**
 * The app's own helpers: header titles, and the share, set-as and delete actions on a selection.
 */
public class MediaHelper {

    /**
     * The header title for a date in milliseconds: group type 0 by day, 1 by month, 2 by year, 3
     * no headers (null).
     */
    public static String headerTitle(int groupType, long date) {
        // Any group type outside 0 to 2 gets null, not just 3: for example, -1 or 5 also means no
        // headers.
        if (groupType == 0) {
            return DateFormat.format("dd MMMM yyyy", new Date(date)).toString();
        } else if (groupType == 1) {
            return DateFormat.format("MMMM yyyy", new Date(date)).toString();
        } else if (groupType == 2) {
            return DateFormat.format("yyyy", new Date(date)).toString();
        }
        return null;
    }

    /**
     * Share: one chooser for all selected files, each as a content URI of the app's FileProvider.
     */
    public static void share(ArrayList<MediaItem> list, Activity activity) {
        // list.get(0) below throws on an empty list, so share needs at least one item.
        ArrayList<Uri> uris = new ArrayList<>();
        // The Images page holds videos too: photos and videos together are sent as any type.
        String type = list.get(0).isVideo ? "video/*" : "image/*";
        for (MediaItem item : list) {
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(item.path)));
            if (item.isVideo != list.get(0).isVideo) {
                type = "*/*";
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(type);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Set as (wallpaper, contact photo, ...): the first selected photo only; videos are passed over,
     * and with no photo selected nothing is started.
     */
    public static void setAs(ArrayList<MediaItem> list, Activity activity) {
        MediaItem photo = null;
        // Example: [video, p1, p2] uses p1; an all-video list returns before any URI or intent is
        // built.
        for (MediaItem item : list) {
            if (!item.isVideo) {
                photo = item;
                break;
            }
        }
        if (photo == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(photo.path));
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("mimeType", "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Set as"));
    }

    /**
     * Delete: removes the selected files, then rescans their paths so the media store drops them.
     */
    public static void delete(ArrayList<MediaItem> list, Activity activity) {
        String[] paths = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            paths[i] = list.get(i).path;
            new File(paths[i]).delete();
        }
        // Every path is scanned whatever File.delete returned; null MIME types and a null callback
        // mean the scanner infers the types and reports to no one.
        MediaScannerConnection.scanFile(activity, paths, null, null);
    }
}
