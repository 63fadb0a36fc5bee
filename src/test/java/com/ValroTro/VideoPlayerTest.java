/*
 * Robolectric tests of Activity_Media_VPlayer: each fills Activity_Main's static lists with a date
 * header and invented file rows, opens the player on b.mp4 as a tap would, then checks the
 * playlist, the starting window, the transport buttons, the touch gestures and the lifecycle. The
 * lists are static, so fill must run before start, and fill clears whatever an earlier start left
 * there. start keeps its controller in a field, so a test can later drive the same activity's
 * lifecycle.
 */
package com.ValroTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.model.MediaItem;
import com.ValroTro.Activity.Activity_Main;
import com.ValroTro.Activity.Activity_Media_VPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Each start replaces it, so it drives only the newest activity.
     */
    private ActivityController<Activity_Media_VPlayer> controller;

    // A date header and then the given files, as the Images and Videos pages list them.
    private static void fill(ArrayList<MediaItem> list, String... names) {
        // Without the clear, rows from an earlier test or an earlier start would stay in the
        // static list and shift every index.
        list.clear();
        MediaItem header = new MediaItem();
        header.isHeader = true;
        header.title = "Today";
        list.add(header);
        for (String name : names) {
            MediaItem item = new MediaItem();
            item.path = "/sdcard/DCIM/" + name;
            item.title = name;
            // Only .mp4 counts as a video, so in the mixed list x.jpg and y.png are rows the
            // player is expected to leave out.
            item.isVideo = name.endsWith(".mp4");
            list.add(item);
        }
    }

    // Opens the player as MediaAdapter does on a tap on b.mp4.
    private Activity_Media_VPlayer start(int mediaType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Media_VPlayer.class)
                .putExtra("path", "/sdcard/DCIM/b.mp4").putExtra("mediatype", mediaType);
        controller = Robolectric.buildActivity(Activity_Media_VPlayer.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void touch(View view, long downTime, long time, int action, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // Two taps 100 ms apart, well within the double-tap timeout.
    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        touch(view, t, t, MotionEvent.ACTION_DOWN, 100);
        touch(view, t, t + 50, MotionEvent.ACTION_UP, 100);
        touch(view, t + 100, t + 100, MotionEvent.ACTION_DOWN, 100);
        touch(view, t + 100, t + 150, MotionEvent.ACTION_UP, 100);
    }

    private static void dragDown(View view) {
        long t = SystemClock.uptimeMillis();
        touch(view, t, t, MotionEvent.ACTION_DOWN, 100);
        // One 50-pixel move down, from y 100 to 150. All three events share the same down time, so
        // they form one gesture.
        touch(view, t, t + 50, MotionEvent.ACTION_MOVE, 150);
        touch(view, t, t + 100, MotionEvent.ACTION_UP, 150);
    }

    @Test
    public void startsOnTheTappedVideo() {
        fill(Activity_Main.mediaItems, "a.mp4", "b.mp4", "c.mp4");
        Activity_Media_VPlayer activity = start(2);
        assertEquals(3, activity.playlist.size());
        // Index 1, not 2: the header row is not a window, so b.mp4 is the second of a, b and c.
        assertEquals(1, activity.player.getCurrentWindowIndex());
        assertEquals("b.mp4", ((TextView) activity.findViewById(R.id.txtVideoName)).getText().toString());
        assertEquals(View.INVISIBLE, activity.binding.progressBufferring.getVisibility());
        TextView name = activity.findViewById(R.id.txtVideoName);
        // From window 1, the first click reaches c.mp4. The second is ignored because window + 1
        // equals the window count of 3.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.exo_next).performClick();
        }
        assertEquals("c.mp4", name.getText().toString()); // no window after the last
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.exo_prev).performClick();
        }
        assertEquals("a.mp4", name.getText().toString());
        activity.findViewById(R.id.exo_pause).performClick();
        assertFalse(activity.player.getPlayWhenReady());

        // Mixed list opened with mediatype 1. The test expects imageItems to be read, only its two
        // videos kept in order, and b.mp4 found at index 1.
        fill(Activity_Main.imageItems, "x.jpg", "a.mp4", "y.png", "b.mp4");
        activity = start(1);
        assertEquals(2, activity.playlist.size());
        assertEquals("/sdcard/DCIM/a.mp4", activity.playlist.get(0).path);
        assertEquals(1, activity.player.getCurrentWindowIndex());
    }

    @Test
    public void gesturesSeekAndSetVolumeAndBrightness() {
        fill(Activity_Main.mediaItems, "a.mp4", "b.mp4", "c.mp4");
        Activity_Media_VPlayer activity = start(2);

        // A double tap on lyBrightness is expected to add 10000 ms and one on lyVolume to take
        // them off again, so the position ends back at p.
        long p = activity.player.getCurrentPosition();
        doubleTap(activity.binding.lyBrightness);
        assertEquals(p + 10000, activity.player.getCurrentPosition());
        doubleTap(activity.binding.lyVolume);
        assertEquals(p, activity.player.getCurrentPosition());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // As the system does, a volume change is broadcast; the receiver moves the seekbar.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Robolectric's AudioManager only stores the level, so the test sends the broadcast
        // itself; the activity's receiver is expected to copy 5 into seekbarVolumn.
        activity.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.binding.seekbarVolumn.getValue());
        dragDown(activity.binding.lyBrightness);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        int brightness = activity.binding.seekbarBrightness.getValue();
        dragDown(activity.binding.lyVolume);
        // Brightness is on a 0 to 255 scale. From 128, a drag should leave 118, a window
        // screenBrightness of 118 / 255 ≈ 0.463 and the label 46%.
        assertEquals(brightness - 10, activity.binding.seekbarBrightness.getValue());
        assertEquals((brightness - 10) / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(Math.round((brightness - 10) / 255f * 100) + "%", activity.binding.txtBrightSeek.getText().toString());
    }

    @Test
    public void rotatesAndClosesOnBack() {
        fill(Activity_Main.mediaItems, "a.mp4", "b.mp4", "c.mp4");
        Activity_Media_VPlayer activity = start(2);
        SimpleExoPlayer player = activity.player;
        controller.pause().stop().restart().resume(); // the user leaves and comes back
        assertSame(player, activity.player);
        assertTrue(player.getPlayWhenReady());

        activity.findViewById(R.id.ly_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
        // Back only marks the activity as finishing; the controller must still run destroy.
        // activity.player is nulled by then, which is why the old player was kept in a local.
        controller.pause().stop().destroy();
        assertNull(activity.player);
        assertNull(player.D);
    }
}
