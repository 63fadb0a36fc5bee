// Stand-in for the device's media store (authority "media") under Robolectric, which has none:
// it scans the folder named by the system property "gallery.media.dir" for photo and video files,
// keeps them in an SQLite table and answers queries on the Files, Images and Video content URIs
// from it. The table is brought in line with the folder before each query, so files deleted,
// moved or copied by the app show on the next query (as after MediaScannerConnection.scanFile).
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 3;

    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, "
                + "_size INTEGER, media_type INTEGER, date_modified INTEGER, duration INTEGER)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        sync();
        String where = typeClause(uri);
        if (selection != null && !selection.isEmpty()) {
            where = where == null ? selection : where + " AND (" + selection + ")";
        }
        Cursor cursor = db.query("files", projection, where, selectionArgs, null, null, sortOrder);
        // Fills the cursor now, while no other query can change the table.
        cursor.getCount();
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, selection, selectionArgs);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * content://media/external/images/... holds photos only, .../video/... videos only, and
     * .../file every row.
     */
    public static String typeClause(Uri uri) {
        if (uri.getPathSegments().contains("images")) {
            return "media_type=" + MEDIA_TYPE_IMAGE;
        }
        if (uri.getPathSegments().contains("video")) {
            return "media_type=" + MEDIA_TYPE_VIDEO;
        }
        return null;
    }

    /**
     * Drops rows whose file is gone or changed, and adds every media file of the folder (and its
     * subfolders) that has no row and still exists.
     */
    public void sync() {
        Map<String, long[]> known = new HashMap<>();
        try (Cursor c = db.rawQuery("SELECT _data, date_modified, _size FROM files", null)) {
            while (c.moveToNext()) {
                known.put(c.getString(0), new long[]{c.getLong(1), c.getLong(2)});
            }
        }
        Map<String, File> found = new HashMap<>();
        String dir = System.getProperty("gallery.media.dir");
        if (dir != null) {
            collect(new File(dir), found);
        }
        db.beginTransaction();
        try {
            for (Map.Entry<String, long[]> row : known.entrySet()) {
                File file = found.get(row.getKey());
                if (file == null || file.lastModified() / 1000 != row.getValue()[0] || file.length() != row.getValue()[1]) {
                    db.delete("files", "_data=?", new String[]{row.getKey()});
                } else {
                    found.remove(row.getKey());
                }
            }
            for (File file : found.values()) {
                // A file deleted since the folder was listed gets no row.
                if (file.exists()) {
                    db.insert("files", null, rowFor(file));
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static void collect(File dir, Map<String, File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, found);
            } else if (mediaType(file.getName()) != 0) {
                found.put(file.getAbsolutePath(), file);
            }
        }
    }

    public static ContentValues rowFor(File file) {
        int type = mediaType(file.getName());
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_size", file.length());
        values.put("media_type", type);
        values.put("date_modified", file.lastModified() / 1000);
        // mkv and webm files are not made of MP4 boxes, so findBox finds no moov and they get
        // duration 0 here, while the media store reports their real length.
        values.put("duration", type == MEDIA_TYPE_VIDEO ? mp4Duration(file) : 0);
        return values;
    }

    public static String extension(String name) {
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public static int mediaType(String name) {
        if (name.lastIndexOf('.') < 1) {
            return 0;
        }
        switch (extension(name)) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp":
                return MEDIA_TYPE_IMAGE;
            case "mp4": case "m4v": case "3gp": case "mov": case "mkv": case "webm":
                return MEDIA_TYPE_VIDEO;
            default:
                return 0;
        }
    }

    /**
     * Duration in ms from the movie header: the box moov/mvhd holds a timescale (units per second)
     * and the duration in those units. 0 when the file has no such header.
     */
    public static long mp4Duration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long moov = findBox(in, 0, in.length(), "moov");
            if (moov < 0) {
                return 0;
            }
            long moovSize = in.readInt() & 0xffffffffL;
            long mvhd = findBox(in, moov + 8, moov + moovSize, "mvhd");
            if (mvhd < 0) {
                return 0;
            }
            in.seek(mvhd + 8);
            int version = in.readUnsignedByte();
            in.skipBytes(3 + (version == 1 ? 16 : 8));
            long timescale = in.readInt() & 0xffffffffL;
            long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
            return timescale == 0 ? 0 : duration * 1000 / timescale;
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Offset of the first box of the given type between start and end, with the file left at
     * that offset; -1 if there is none.
     */
    public static long findBox(RandomAccessFile in, long start, long end, String type) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] name = new byte[4];
            in.readFully(name);
            if (new String(name, "ISO-8859-1").equals(type)) {
                in.seek(pos);
                return pos;
            }
            if (size == 1) {
                size = in.readLong();
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < 8) {
                return -1;
            }
            pos += size;
        }
        return -1;
    }
}
