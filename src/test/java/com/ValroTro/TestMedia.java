/*
 * Shared fixtures for the tests: they point the app's media provider at a folder, write small real
 * photos and MP4 files with chosen modification times, start Activity_Main with empty shared lists
 * and wait on its background loads. A file's lastModified sets its order and group on the pages,
 * so at builds exact local times. waitUntil drives Robolectric's main looper and gives background
 * AsyncTasks time to finish, and finished tells when a page's load task has completed.
 */
package com.ValroTro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Looper;

import com.ValroTro.Activity.Activity_Main;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.gallery.fragments.ImageFragment;
import app.gallery.fragments.VideoFragment;
import mediastore.MediaStoreProvider;

/**
 * Test media for every area: the media-store stand-in over a folder, small real photo and video
 * files in it, and Activity_Main started over them.
 */
public final class TestMedia {

    /** Makes dir the device's media folder: the media store (authority "media") lists its files. */
    public static File useFolder(File dir) {
        // Set before the provider is registered under the "media" authority; a later call points
        // it at another folder.
        System.setProperty("gallery.media.dir", dir.getAbsolutePath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        return dir;
    }

    /** Writes a 32x24 photo (PNG for ".png", else JPEG) with the given lastModified (ms). */
    public static File photo(File dir, String name, long modified) throws IOException {
        BufferedImage img = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        // The name's hash picks a fill colour, so same-sized photos differ in content; the mask
        // keeps only the RGB bits.
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 32, 24);
        File file = new File(dir, name);
        // The format is chosen by suffix alone: anything not ending ".png" is written as JPEG.
        ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", file);
        // Set after writing, since writing the file stamps it with the current time.
        file.setLastModified(modified);
        return file;
    }

    /** Writes a minimal MP4 (ftyp, moov with an mvhd of the given duration) with lastModified. */
    public static File video(File dir, String name, long durationMs, long modified) throws IOException {
        // The mvhd body is built first so the box sizes below can be taken from its length.
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(mvhd);
        out.writeInt(0);                       // version 0, flags
        out.writeInt(0);                       // creation time
        out.writeInt(0);                       // modification time
        out.writeInt(1000);                    // timescale: units per second
        out.writeInt((int) durationMs);        // duration in those units
        out.writeInt(0x00010000);              // rate 1.0
        out.writeShort(0x0100);                // volume 1.0
        out.write(new byte[10]);               // reserved
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) {
            out.writeInt(m);                   // unity matrix
        }
        out.write(new byte[24]);               // pre-defined
        out.writeInt(2);                       // next track id
        File file = new File(dir, name);
        try (DataOutputStream mp4 = new DataOutputStream(new FileOutputStream(file))) {
            // The ftyp box is 16 bytes: its size, the type and brand written together as eight
            // bytes, then one more int.
            mp4.writeInt(16);
            mp4.writeBytes("ftypisom");
            mp4.writeInt(0x200);
            // The mvhd body comes to 100 bytes, so mvhd is 8 + 100 = 108 and moov, adding its own
            // 8-byte header, is 16 + 100 = 116.
            mp4.writeInt(16 + mvhd.size());
            mp4.writeBytes("moov");
            mp4.writeInt(8 + mvhd.size());
            mp4.writeBytes("mvhd");
            mvhd.writeTo(mp4);
        }
        file.setLastModified(modified);
        return file;
    }

    /** Local noon of that day (month 1..12), in ms. */
    public static long at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear drops the current time's fields, seconds and milliseconds included, so the result
        // is exactly noon; Calendar months start at 0, hence month - 1.
        c.clear();
        c.set(year, month - 1, day, 12, 0);
        return c.getTimeInMillis();
    }

    /**
     * Grants the storage permission, starts Activity_Main (as after a process start: the shared
     * lists empty) and waits until the Images page has loaded.
     */
    public static Activity_Main startMain() {
        // Granted before the activity is built, so the permissions are in place whenever it checks
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // These lists are static and outlive activities, so clearing them keeps a previous start's
        // items out of this one.
        Activity_Main.imageItems.clear();
        Activity_Main.mediaItems.clear();
        Activity_Main.albumItems.clear();
        Activity_Main.selectedImages.clear();
        Activity_Main.selectedVideos.clear();
        Activity_Main activity = Robolectric.buildActivity(Activity_Main.class).setup().get();
        // The fragment may not exist yet right after setup, and its task may still be running, so
        // both are waited on.
        waitUntil(() -> activity.imageFragment != null
                && finished(((ImageFragment) activity.imageFragment).loadTask));
        return activity;
    }

    /** Shows page 0 Images, 1 Albums or 2 Videos; for Videos, waits until it has loaded. */
    public static void showPage(Activity_Main activity, int page) {
        activity.binding.viewPager.setCurrentItem(page, false);
        // Only Videos is waited on; callers that need the Albums load wait on adController
        // themselves.
        waitUntil(() -> page != 2 || activity.videoFragment != null
                && finished(((VideoFragment) activity.videoFragment).loadTask));
    }

    /** Idles the main looper (and lets background tasks run) until condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // One idle before the first check runs posted work even when the condition already holds,
        // which waitUntil(() -> true) relies on.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Idling the looper runs only main-thread work, so the sleep gives background task
                // threads real time to finish.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** True once task has run to the end (its onPostExecute done). */
    public static boolean finished(AsyncTask<?, ?, ?> task) {
        // A null task means no load has started yet, so it counts as not finished.
        return task != null && task.getStatus() == AsyncTask.Status.FINISHED;
    }
}
