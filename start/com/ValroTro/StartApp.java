/*
 * Runs the whole gallery once under Robolectric and reports what it showed. main passes the folder
 * on only through the system property gallery.media.dir, runs the test below through JUnitCore,
 * and turns its failures into printed traces and exit code 1. The test registers the media store
 * provider, starts Activity_Main and answers the storage prompt as granted. It then idles the main
 * looper until the image fragment's load task has finished. Only after that does it print the tab
 * row and the image rows and save the screen.
 */
package com.ValroTro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.ValroTro.Activity.Activity_Main;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.gallery.fragments.ImageFragment;
import app.model.MediaItem;
import app.util.MediaUtils;
import mediastore.MediaStoreProvider;

/**
 * The app's start here, where Robolectric is its host: runs Activity_Main over the photos and
 * videos of the folder given as the argument, as a phone would, prints what the screen shows and
 * saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Made absolute now, so the path names the same folder whatever reads it later in the run.
        System.setProperty("gallery.media.dir", new File(args[0]).getAbsolutePath());
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The phone's media store, over the folder.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Activity_Main activity = Robolectric.buildActivity(Activity_Main.class).setup().get();

        // The user allows storage at the prompt.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The shadow grants the permissions first, so later permission checks pass. The result is
        // then delivered by hand, because Robolectric shows no prompt to answer.
        activity.onRequestPermissionsResult(1011, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // Lets the lists load and the screen settle.
        long end = System.currentTimeMillis() + 20_000;
        // Polls every 20 ms. Idling runs main-thread work, while the sleep lets the load task's
        // background thread progress. After 20 s it gives up silently and prints whatever has
        // loaded.
        while (System.currentTimeMillis() < end && !(activity.imageFragment != null
                && ((ImageFragment) activity.imageFragment).loadTask != null
                && ((ImageFragment) activity.imageFragment).loadTask.getStatus() == AsyncTask.Status.FINISHED)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fifty rounds move the looper clock 1 s ahead and give background threads another second
        // of real time, so late thumbnail loads can land.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        TabLayout tabs = activity.binding.tablayout;
        StringBuilder titles = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Brackets the selected tab, so three tabs with the second selected print as Tabs: A
            // [B] C.
            titles.append(i == tabs.getSelectedTabPosition() ? " [" : " ").append(tabs.getTabAt(i).getText())
                    .append(i == tabs.getSelectedTabPosition() ? "]" : "");
        }
        System.out.println(titles);
        System.out.println("Images (" + Activity_Main.imageItems.size() + " rows):");
        for (MediaItem item : Activity_Main.imageItems) {
            System.out.println(item.isHeader ? "  == " + item.title
                    : "  " + new File(item.path).getName() + (item.isVideo ? "  [" + MediaUtils.formatDuration(item.duration) + "]" : ""));
        }

        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view. Under the NATIVE graphics mode set on the class, the
        // draws produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Thumbnails cross-fade in from their first draw: draw once, let the clock run past the
        // fade, then draw the picture that is saved.
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + out.getAbsolutePath());
    }
}
