/*
 * Plays a list of local media paths in a full-screen player with gesture controls for volume,
 * brightness and 10-second seeks. onCreate binds views by hand, builds the playlist from a list
 * held statically by Activity_Main according to the "mediatype" extra, and finds the index of the
 * "path" extra in it. onStart builds and prepares the player with one source per playlist item, in
 * the same order, so a player window index is a playlist index. onPause saves the window index and
 * position, and onResume seeks back to them; on first launch that seek is what selects the
 * requested item. Two side touch areas feed gesture detectors that step music volume or window
 * brightness and flash an overlay through showOverlay, a volume broadcast receiver keeps the
 * volume bar in step, and onDestroy releases the player and unregisters that receiver.
 */
package com.ValroTro.Activity;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ValroTro.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;

import app.gallery.databinding.VideoPlayerBinding;
import app.gallery.ads.PreviewAdHelper;
import app.model.MediaItem;
import d.e.b.b.c0;
import d.e.b.b.d0;
import d.e.b.b.d1.m;
import d.e.b.b.e0;
import d.e.b.b.h1.x;
import d.e.b.b.l1.o;
import d.e.b.b.m0;
import d.e.b.b.q;
import d.e.b.b.r;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Owns at most one player at a time: it is created in onStart only while player is null and is
 * released and cleared in onDestroy, so every lifecycle method checks player before using it.
 */
public class Activity_Media_VPlayer extends AppCompatActivity {

    /**
     * Built by hand in onCreate from views found in activity_video_player; every other method
     * reads views through it, so none of them may run before onCreate has set it.
     */
    public VideoPlayerBinding binding;
    /**
     * Set in onCreate; the receiver reads STREAM_MUSIC through it and the volume gesture writes
     * STREAM_MUSIC through it.
     */
    public AudioManager audioManager = null;
    /**
     * After onCreate this refers to Activity_Main.imageItems or Activity_Main.mediaItems itself
     * rather than a copy, header rows included.
     */
    public ArrayList<MediaItem> mediaList = new ArrayList<>();
    /**
     * Holds only playable items, in the same order as the sources added in onStart, so an index
     * into it equals the player's window index.
     */
    public ArrayList<MediaItem> playlist = new ArrayList<>();
    /**
     * Created in onStart and set to null in onDestroy; onPause and onResume do nothing while it is
     * null.
     */
    public SimpleExoPlayer player;
    /**
     * From the "mediatype" extra, default 2; it selects which shared list feeds the playlist.
     */
    public int mediaType;
    /**
     * From the "path" extra; item paths are compared to it by exact string equality to find the
     * starting item.
     */
    public String path;
    /**
     * Playlist index of the item to play: set in onCreate from the path extra, overwritten in
     * onPause from the player's window index, and read in onResume.
     */
    public int currentIndex;
    /**
     * Position in ms within the current item, saved in onPause; it starts at 0, so the first
     * onResume starts the chosen item from its beginning.
     */
    public long playbackPosition = 0;
    public int initialIndex;
    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    public VolumeChangeReceiver volumeReceiver;
    /**
     * Built in onCreate and fed by touches on lyBrightness.
     */
    public GestureDetector volumeGestureDetector;
    /**
     * Built in onCreate and fed by touches on lyVolume.
     */
    public GestureDetector brightnessGestureDetector;
    /**
     * Label in the playback bar; onTracksChanged sets it to the current file's name.
     */
    public TextView videoNameText;
    public LinearLayout backButton;
    /**
     * The overlay last shown by showOverlay, or null before the first call; it is hidden at once
     * when another overlay is shown.
     */
    public LinearLayout currentOverlay;
    /**
     * Milliseconds an overlay stays fully opaque after the last call to showOverlay before its
     * fade starts.
     */
    public int overlayHideDelay = 800;
    /**
     * Created in onCreate on the thread that runs it; showOverlay uses it only to schedule the
     * fade.
     */
    public Handler handler;

    /**
     * Registered in onCreate for the volume-changed action and unregistered in onDestroy; it keeps
     * the volume bar and label equal to the system music volume.
     */
    public class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The registered filter matches only this action, so the check just guards against any
            // other intent reaching this receiver.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                // Reads the level back from the system instead of the intent, so the bar shows the
                // volume actually set; the volume gesture computes its next step from this bar
                // value, so this update moves the base of the following step.
                int volume = Activity_Media_VPlayer.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // For example, after a drag sets the music stream to 6, the bar shows 6 and the
                // next downward step asks for 5.
                Activity_Media_VPlayer.this.binding.seekbarVolumn.setValue(volume);
                // The label shows the raw stream step, not a percent, e.g. "6" rather than a share
                // of the maximum.
                Activity_Media_VPlayer.this.binding.txtVolumeSeek.setText(String.valueOf(volume));
                // Flashes the volume overlay (type 2) on every change of the music stream, whether
                // it came from the drag gesture or elsewhere.
                showOverlayFromGesture(Activity_Media_VPlayer.this, 2);
            }
        }
    }

    // Shows one of the gesture overlays (0 forward, 1 rewind, 2 volume, 3 brightness) and fades it out after a delay.
    public final void showOverlay(int type) {
        // Hides the previous overlay at once so that only one overlay is visible at a time.
        if (this.currentOverlay != null) {
            this.currentOverlay.setAlpha(0f);
        }
        // Any type outside 0 to 3 leaves currentOverlay as it was, so the previous overlay is
        // shown again.
        if (type == 0) {
            this.currentOverlay = binding.lyfastright;
        } else if (type == 1) {
            this.currentOverlay = binding.lyfastleft;
        } else if (type == 2) {
            this.currentOverlay = binding.lyVolumeView;
        } else if (type == 3) {
            this.currentOverlay = binding.lybrightnesView;
        }
        // Both visibility and alpha are set because the fade below only lowers alpha and leaves
        // the view VISIBLE at alpha 0.
        currentOverlay.setVisibility(View.VISIBLE);
        currentOverlay.setAlpha(1f);
        // Removes every pending fade, so repeated calls, e.g. a drag firing several times a
        // second, keep the overlay opaque until 800 ms after the last call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads currentOverlay when the runnable runs; since earlier runnables were just
                // removed, that is the overlay this call selected.
                currentOverlay.animate().alpha(0f).start();
            }
        }, overlayHideDelay);
    }

    /**
     * Static entry point that the receiver calls with its outer activity; it only forwards the
     * type to showOverlay.
     */
    public static void showOverlayFromGesture(Activity_Media_VPlayer activity, int type) {
        activity.showOverlay(type);
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first; PreviewAdHelper.onBackPressed runs afterwards, for
        // both the system back and the back control in the playback bar.
        super.onBackPressed();
        PreviewAdHelper.onBackPressed();
    }

    /**
     * Binds views, reads the intent, builds the playlist and wires touch handling; the player
     * itself is made later in onStart.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; it becomes the content view only after every required view
        // below has been found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_video_player, null, false);
        // i always holds the ID being looked up, so when a lookup returns null, control falls out
        // of the nest to the throw at the end with that ID; e.g. a missing lyVolume makes the
        // message name lyVolume's resource.
        int i = R.id.lyBrightness;
        RelativeLayout lyBrightness = rootView.findViewById(R.id.lyBrightness);
        if (lyBrightness != null) {
            i = R.id.lyVolume;
            RelativeLayout lyVolume = rootView.findViewById(R.id.lyVolume);
            if (lyVolume != null) {
                i = R.id.lyVolumeView;
                LinearLayout lyVolumeView = rootView.findViewById(R.id.lyVolumeView);
                if (lyVolumeView != null) {
                    i = R.id.lybrightnesView;
                    LinearLayout lybrightnesView = rootView.findViewById(R.id.lybrightnesView);
                    if (lybrightnesView != null) {
                        i = R.id.lyfastleft;
                        LinearLayout lyfastleft = rootView.findViewById(R.id.lyfastleft);
                        if (lyfastleft != null) {
                            i = R.id.lyfastright;
                            LinearLayout lyfastright = rootView.findViewById(R.id.lyfastright);
                            if (lyfastright != null) {
                                i = R.id.playerControlView;
                                PlayerControlView playerControlView = rootView.findViewById(R.id.playerControlView);
                                if (playerControlView != null) {
                                    i = R.id.progress_bufferring;
                                    ProgressBar progressBufferring = rootView.findViewById(R.id.progress_bufferring);
                                    if (progressBufferring != null) {
                                        i = R.id.seekbar_brightness;
                                        BoxedVertical seekbarBrightness = rootView.findViewById(R.id.seekbar_brightness);
                                        if (seekbarBrightness != null) {
                                            i = R.id.seekbar_volumn;
                                            BoxedVertical seekbarVolumn = rootView.findViewById(R.id.seekbar_volumn);
                                            if (seekbarVolumn != null) {
                                                i = R.id.txtBrightSeek;
                                                TextView txtBrightSeek = rootView.findViewById(R.id.txtBrightSeek);
                                                if (txtBrightSeek != null) {
                                                    i = R.id.txtVolumeSeek;
                                                    TextView txtVolumeSeek = rootView.findViewById(R.id.txtVolumeSeek);
                                                    if (txtVolumeSeek != null) {
                                                        i = R.id.txtfastleft;
                                                        TextView txtfastleft = rootView.findViewById(R.id.txtfastleft);
                                                        if (txtfastleft != null) {
                                                            i = R.id.txtfastright;
                                                            TextView txtfastright = rootView.findViewById(R.id.txtfastright);
                                                            if (txtfastright != null) {
                                                                i = R.id.video_view;
                                                                SimpleExoPlayerView videoView = rootView.findViewById(R.id.video_view);
                                                                if (videoView != null) {

                                                                    // The views are passed in a fixed positional order;
                                                                    // swapping two arguments of the same type would
                                                                    // still compile but bind the wrong views.
                                                                    binding = new VideoPlayerBinding(
                                                                            (RelativeLayout) rootView,
                                                                            lyBrightness,
                                                                            lyVolume,
                                                                            lyVolumeView,
                                                                            lybrightnesView,
                                                                            lyfastleft,
                                                                            lyfastright,
                                                                            playerControlView,
                                                                            progressBufferring,
                                                                            seekbarBrightness,
                                                                            seekbarVolumn,
                                                                            txtBrightSeek,
                                                                            txtVolumeSeek,
                                                                            txtfastleft,
                                                                            txtfastright,
                                                                            videoView);

                                                                    // The playback control layout is inflated only to verify that all of its views exist.
                                                                    View playbackControl = getLayoutInflater().inflate(R.layout.player_playbackcontrol, null, false);
                                                                    // i2 works like i for the second layout; a failed
                                                                    // lookup here reaches the throw just after this nest
                                                                    // instead of the one at the end of the method.
                                                                    int i2 = R.id.exo_duration;
                                                                    TextView durationText = playbackControl.findViewById(R.id.exo_duration);
                                                                    if (durationText != null){
                                                                        i2=R.id.exo_ffwd;
                                                                        if (playbackControl.findViewById(R.id.exo_ffwd) != null) {
                                                                            i2 = R.id.exo_full;
                                                                            if (playbackControl.findViewById(R.id.exo_full) != null) {
                                                                                i2 = R.id.exo_next;
                                                                                if (playbackControl.findViewById(R.id.exo_next) != null) {
                                                                                    i2 = R.id.exo_pause;
                                                                                    if (playbackControl.findViewById(R.id.exo_pause) != null) {
                                                                                        i2 = R.id.exo_play;
                                                                                        if (playbackControl.findViewById(R.id.exo_play) != null) {
                                                                                            i2 = R.id.exo_position;
                                                                                            TextView positionText = playbackControl.findViewById(R.id.exo_position);
                                                                                            if (positionText != null){
                                                                                                i2 = R.id.exo_prev;
                                                                                                if (playbackControl.findViewById(R.id.exo_prev) != null) {
                                                                                                    i2 = R.id.exo_progress_placeholder;
                                                                                                    if (playbackControl.findViewById(R.id.exo_progress_placeholder) != null) {
                                                                                                        i2 = R.id.exo_rew;
                                                                                                        if (playbackControl.findViewById(R.id.exo_rew) != null) {
                                                                                                            i2 = R.id.imgBack;
                                                                                                            if (playbackControl.findViewById(R.id.imgBack) != null) {
                                                                                                                i2 = R.id.lyActionBar;
                                                                                                                if (playbackControl.findViewById(R.id.lyActionBar) != null) {
                                                                                                                    i2 = R.id.lyControl;
                                                                                                                    if (playbackControl.findViewById(R.id.lyControl) != null) {
                                                                                                                        i2 = R.id.ly_rotate;
                                                                                                                        if (playbackControl.findViewById(R.id.ly_rotate) != null) {
                                                                                                                            i2 = R.id.more;
                                                                                                                            if (playbackControl.findViewById(R.id.more) != null) {
                                                                                                                                i2 = R.id.txtVideoName;
                                                                                                                                TextView nameText = playbackControl.findViewById(R.id.txtVideoName);
                                                                                                                                if (nameText != null){
                                                                                                                                    RelativeLayout rl7 = (RelativeLayout) playbackControl;
                                                                                                                                    // Attaches the bound root; from here findViewById
                                                                                                                                    // searches the attached hierarchy, so the two
                                                                                                                                    // lookups below do not return views of the copy
                                                                                                                                    // inflated only for checking.
                                                                                                                                    setContentView(binding.root);
                                                                                                                                    videoNameText = (TextView) findViewById(R.id.txtVideoName);
                                                                                                                                    backButton = (LinearLayout) findViewById(R.id.imgBack);
                                                                                                                                    try {
                                                                                                                                        // Defaults to mode 2 when the extra is absent; path
                                                                                                                                        // has no default and stays null if the extra is
                                                                                                                                        // missing.
                                                                                                                                        this.mediaType = getIntent().getIntExtra("mediatype", 2);
                                                                                                                                        this.path = getIntent().getStringExtra("path");

                                                                                                                                    } catch (Exception e) {
                                                                                                                                    }

                                                                                                                                    // Created before anything that can call showOverlay,
                                                                                                                                    // in particular before the volume receiver is
                                                                                                                                    // registered below.
                                                                                                                                    handler = new Handler();
                                                                                                                                    File file = new File(this.path);
                                                                                                                                    String parent = file.getParent();
                                                                                                                                    mediaList.clear();
                                                                                                                                    // Starts from an empty playlist so the index
                                                                                                                                    // recorded below counts from zero.
                                                                                                                                    playlist.clear();

                                                                                                                                    // Mode 1 keeps only non-header video items from
                                                                                                                                    // imageItems. Mode 2 keeps all non-header items
                                                                                                                                    // from mediaItems. Any other mode leaves the playlist
                                                                                                                                    // empty.
                                                                                                                                    if (this.mediaType == 1) {
                                                                                                                                        // Assigns the shared list itself, so mediaList sees
                                                                                                                                        // later changes made to Activity_Main.imageItems.
                                                                                                                                        mediaList = Activity_Main.imageItems;
                                                                                                                                        for (int k = 0; k < mediaList.size(); k++) {
                                                                                                                                            // Header rows are skipped so they never take a
                                                                                                                                            // playlist index.
                                                                                                                                            if (!mediaList.get(k).isHeader) {
                                                                                                                                                if (mediaList.get(k).isVideo) {

                                                                                                                                                    if (mediaList.get(k).path.equals(this.path)){
                                                                                                                                                        // Records the position the item is about to take,
                                                                                                                                                        // read before it is added; e.g. with non-header
                                                                                                                                                        // videos A, B, C and a path equal to C's, this gives
                                                                                                                                                        // 2. With duplicate paths the last match is kept
                                                                                                                                                        // here.
                                                                                                                                                        currentIndex = initialIndex = playlist.size();
                                                                                                                                                    }

                                                                                                                                                    playlist.add(mediaList.get(k));
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    } else if (this.mediaType == 2) {
                                                                                                                                        // Assigns the shared list itself, so mediaList sees
                                                                                                                                        // later changes made to Activity_Main.mediaItems.
                                                                                                                                        mediaList = Activity_Main.mediaItems;
                                                                                                                                        for (int k = 0; k < mediaList.size(); k++) {
                                                                                                                                            if (!mediaList.get(k).isHeader) {
                                                                                                                                                if (mediaList.get(k).path.equals(this.path)){
                                                                                                                                                    // Same rule as mode 1, except that every non-header
                                                                                                                                                    // item counts, video or not.
                                                                                                                                                    currentIndex = initialIndex = playlist.size();
                                                                                                                                                }

                                                                                                                                                playlist.add(mediaList.get(k));
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    this.playlist = playlist;
                                                                                                                                    // Scans the finished playlist again and keeps the
                                                                                                                                    // first match, so with duplicate paths the first
                                                                                                                                    // copy wins over the last one recorded above; if
                                                                                                                                    // nothing matches, currentIndex keeps its earlier
                                                                                                                                    // value, 0 on a new activity.
                                                                                                                                    int posNew = 0;
                                                                                                                                    Iterator<MediaItem> it = playlist.iterator();

                                                                                                                                    while (it.hasNext()) {
                                                                                                                                        // Exact string comparison, so two different
                                                                                                                                        // spellings of one file do not match.
                                                                                                                                        if (it.next().path.equals(this.path)) {
                                                                                                                                            this.currentIndex = posNew;
                                                                                                                                            break;
                                                                                                                                        }
                                                                                                                                        posNew++;
                                                                                                                                    }

                                                                                                                                    // The back control in the playback bar goes through
                                                                                                                                    // onBackPressed, so it runs the same steps as the
                                                                                                                                    // system back.
                                                                                                                                    backButton.setOnClickListener(new View.OnClickListener() {
                                                                                                                                        @Override
                                                                                                                                        public void onClick(View v) {
                                                                                                                                            onBackPressed();
                                                                                                                                        }
                                                                                                                                    });

                                                                                                                                    // Touches on the video surface only toggle the video
                                                                                                                                    // view's controller; seeking, volume and brightness
                                                                                                                                    // gestures come from the side areas instead.
                                                                                                                                    binding.videoView.setOnTouchListener(new View.OnTouchListener() {
                                                                                                                                        // Created once, as a field of the listener, so a
                                                                                                                                        // single detector follows the whole tap sequence
                                                                                                                                        // across events.
                                                                                                                                        private GestureDetector gestureDetector = new GestureDetector(Activity_Media_VPlayer.this, new GestureDetector.SimpleOnGestureListener() {
                                                                                                                                            @Override
                                                                                                                                            public boolean onDoubleTap(MotionEvent e) {
                                                                                                                                                // Returns the default result; a double tap on the
                                                                                                                                                // surface does nothing extra, and the single-tap
                                                                                                                                                // callback below waits until a second tap is ruled
                                                                                                                                                // out.
                                                                                                                                                return super.onDoubleTap(e);
                                                                                                                                            }

                                                                                                                                            @Override
                                                                                                                                            public boolean onSingleTapConfirmed(MotionEvent e) {
                                                                                                                                                boolean isShowing = false;
                                                                                                                                                // isShowing is true only when the controller exists and its isVisible()
                                                                                                                                                // check reports true. The branches below act on that
                                                                                                                                                // result.
                                                                                                                                                if (binding.videoView.controller != null && binding.videoView.controller.isVisible()) {
                                                                                                                                                    isShowing = true;
                                                                                                                                                }

                                                                                                                                                if (isShowing) {
                                                                                                                                                    binding.videoView.hideController();
                                                                                                                                                } else {
                                                                                                                                                    // Passes the result of
                                                                                                                                                    // shouldShowControllerIndefinitely(), so that method
                                                                                                                                                    // decides whether the controller stays up or uses
                                                                                                                                                    // its timeout.
                                                                                                                                                    binding.videoView.showController(binding.videoView.shouldShowControllerIndefinitely());
                                                                                                                                                }
                                                                                                                                                // The touch listener ignores this return value and
                                                                                                                                                // always returns true.
                                                                                                                                                return super.onSingleTapConfirmed(e);
                                                                                                                                            }

                                                                                                                                        });

                                                                                                                                        @Override
                                                                                                                                        public boolean onTouch(View v, MotionEvent event) {
                                                                                                                                            gestureDetector.onTouchEvent(event);
                                                                                                                                            // Returning true on every event, including the first
                                                                                                                                            // down, keeps the rest of the gesture coming to this
                                                                                                                                            // listener and stops the view's own touch handling.
                                                                                                                                            return true;
                                                                                                                                        }
                                                                                                                                    });

                                                                                                                                    // The local and the field refer to the same service;
                                                                                                                                    // later methods use the field.
                                                                                                                                    AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
                                                                                                                                    this.audioManager = audioManager;
                                                                                                                                    // The bar's range matches the music stream's own
                                                                                                                                    // steps, e.g. 0 to 15 on a device whose maximum is
                                                                                                                                    // 15, so bar values can be passed straight to
                                                                                                                                    // setStreamVolume.
                                                                                                                                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                                                                                                                    binding.seekbarVolumn.setMax(maxVolume);
                                                                                                                                    // The bar starts at the current music volume; after
                                                                                                                                    // that the receiver keeps it in step.
                                                                                                                                    binding.seekbarVolumn.setValue(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

                                                                                                                                    volumeReceiver = new VolumeChangeReceiver();
                                                                                                                                    // Registered here and unregistered in onDestroy; the
                                                                                                                                    // two calls must stay paired.
                                                                                                                                    registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));

                                                                                                                                    // 255 is the top of the range used by the system
                                                                                                                                    // brightness setting and by setBrightness.
                                                                                                                                    binding.seekbarBrightness.setMax(255);
                                                                                                                                    try {
                                                                                                                                        // Starts the bar at the system brightness; the
                                                                                                                                        // window keeps system brightness until the first
                                                                                                                                        // drag calls setBrightness.
                                                                                                                                        binding.seekbarBrightness.setValue(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
                                                                                                                                    } catch (Settings.SettingNotFoundException e8) {
                                                                                                                                        // Fallback when the setting cannot be read; 100 of
                                                                                                                                        // 255 is about 39%.
                                                                                                                                        binding.seekbarBrightness.setValue(100);
                                                                                                                                    }

                                                                                                                                    // Each detector has its own listener with its own
                                                                                                                                    // lastScrollY, so drags in the two areas never
                                                                                                                                    // disturb each other.
                                                                                                                                    volumeGestureDetector = new GestureDetector(this, new VolumeGestureListener());
                                                                                                                                    brightnessGestureDetector = new GestureDetector(this, new BrightnessGestureListener());

                                                                                                                                    // Touches on lyBrightness go to
                                                                                                                                    // volumeGestureDetector: vertical drags here step
                                                                                                                                    // the volume and a double tap seeks forward.
                                                                                                                                    binding.lyBrightness.setOnTouchListener(new View.OnTouchListener() {
                                                                                                                                        @Override
                                                                                                                                        public boolean onTouch(View v, MotionEvent event) {
                                                                                                                                            volumeGestureDetector.onTouchEvent(event);
                                                                                                                                            return true;
                                                                                                                                        }
                                                                                                                                    });

                                                                                                                                    // Touches on lyVolume go to
                                                                                                                                    // brightnessGestureDetector: vertical drags here
                                                                                                                                    // step brightness and a double tap seeks back.
                                                                                                                                    binding.lyVolume.setOnTouchListener(new View.OnTouchListener() {
                                                                                                                                        @Override
                                                                                                                                        public boolean onTouch(View v, MotionEvent event) {
                                                                                                                                            brightnessGestureDetector.onTouchEvent(event);
                                                                                                                                            return true;
                                                                                                                                        }
                                                                                                                                    });

                                                                                                                                    // Flips between fixed portrait and fixed landscape
                                                                                                                                    // based on the current orientation; the request
                                                                                                                                    // fixes the orientation, so device rotation no
                                                                                                                                    // longer changes it.
                                                                                                                                    findViewById(R.id.ly_rotate).setOnClickListener(new View.OnClickListener() {
                                                                                                                                        @Override
                                                                                                                                        public void onClick(View v) {
                                                                                                                                            // Any value other than landscape, including
                                                                                                                                            // undefined, switches to landscape.
                                                                                                                                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                                                                                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                                                                                                                                            } else {
                                                                                                                                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    });

                                                                                                                                    // Leaves on success; only a failed lookup reaches
                                                                                                                                    // the throws below.
                                                                                                                                    return;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }

                                                                    // Reached only when one of the playback-control
                                                                    // lookups failed; i2 names that view.
                                                                    String resourceName2 = playbackControl.getResources().getResourceName(i2);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in activity_video_player failed; i names that view.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases the player and unregisters the volume receiver; this is where the player goes away,
     * since onStop keeps it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.player != null) {
            // Detached from the view first so the view no longer refers to a player that is about
            // to be released.
            binding.videoView.setPlayer(null);
            // Releases the player and everything it holds.
            SimpleExoPlayer releasingPlayer = this.player;
            // Throws when called off the player's application thread; onDestroy runs on the main
            // thread, whose looper onStart gave the player.
            releasingPlayer.verifyApplicationThread();
            q receiverManager = releasingPlayer.n;
            // throw null raises a NullPointerException and stops the release before any further
            // state changes.
            if (receiverManager == null) {
                throw null;
            }
            // Unregisters b from a only while c is set and then clears c, so a second pass never
            // unregisters twice.
            if (receiverManager.c) {
                receiverManager.a.unregisterReceiver(receiverManager.b);
                receiverManager.c = false;
            }
            releasingPlayer.p.a = false;
            releasingPlayer.q.a = false;
            r focusManager = releasingPlayer.o;
            focusManager.c = null;
            focusManager.a();
            c0 playerImpl = releasingPlayer.c_4;
            if (playerImpl == null) {
                throw null;
            }
            // Builds a log line of the form "Release <identity hash in hex> [ExoPlayerLib/2.11.8]
            // [..] [..]" under tag ExoPlayerImpl; it only reports and changes no state.
            StringBuilder message = new StringBuilder("Release ");
            message.append(Integer.toHexString(System.identityHashCode(playerImpl)));
            message.append(" [");
            message.append("ExoPlayerLib/2.11.8");
            message.append("] [");
            message.append(d.e.b.b.m1.c0.e);
            message.append("] [");
            message.append(e0.b());
            message.append("]");
            Log.i("ExoPlayerImpl", message.toString());
            d0 internalPlayer = playerImpl.f;
            // wait() may only be called while holding the object's monitor, hence the synchronized
            // block on the same object.
            synchronized (internalPlayer) {
                // Skips the wait when z is already set or k.isAlive() is false, so this block does
                // not block in either case.
                if (!internalPlayer.z && internalPlayer.k.isAlive()) {
                    // Sends code 7 through j and then blocks until z becomes true.
                    internalPlayer.j.c(7);
                    boolean interrupted = false;
                    // The loop rechecks z after every wake-up, so a spurious or unrelated notify
                    // does not end the wait early.
                    while (!internalPlayer.z) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            // An interrupt does not abort the wait; it is noted and the thread's
                            // interrupt status is set again once z is true, so later code can
                            // still see it.
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Drops everything still queued on e, so no pending message runs against the player
            // after release.
            playerImpl.e.removeCallbacksAndMessages(null);
            playerImpl.t_2 = playerImpl.c(false, false, false, 1);
            releasingPlayer.e();
            Surface surface = releasingPlayer.t_2;
            // The surface is released only when u_2 is set; the field is cleared in both cases.
            if (surface != null) {
                if (releasingPlayer.u_2) {
                    surface.release();
                }
                releasingPlayer.t_2 = null;
            }
            x mediaSource = releasingPlayer.D;
            // The source is passed m_2 through i and the field is cleared, so a later prepare
            // finds no previous source.
            if (mediaSource != null) {
                mediaSource.i(releasingPlayer.m_2);
                releasingPlayer.D = null;
            }
            if (releasingPlayer.J) {
                throw null;
            }
            releasingPlayer.l.b(releasingPlayer.m_2);
            // E is left as an empty list rather than null.
            releasingPlayer.E = Collections.emptyList();
            // A null player is how every lifecycle method here knows that no player exists.
            this.player = null;
        }
        VolumeChangeReceiver receiver = this.volumeReceiver;
        // volumeReceiver is null if onCreate threw before registering it, in which case there is
        // nothing to unregister.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Pauses first and then saves where playback stands, so the saved position does not move after
     * it is read; onResume seeks back to it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
            // The window index equals the playlist index, since onStart adds one source per item
            // in playlist order.
            currentIndex = this.player.getCurrentWindowIndex();
            // The position within that item, e.g. 42000 for 42 s in.
            playbackPosition = this.player.getContentPosition();

        }
    }

    /**
     * Restarts playback each time the activity returns to the foreground, at the item and position
     * saved by onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.player != null) {
            this.player.setPlayWhenReady(true);

            // Moves to item currentIndex at 10000 ms, then seekTo(playbackPosition) moves within
            // that same item, so playback ends at playbackPosition, e.g. item 2 at 42000 ms. On
            // first launch playbackPosition is 0, so the item chosen in onCreate starts from its
            // beginning.
            this.player.seekTo(currentIndex, 10000L);
            this.player.seekTo(playbackPosition);
        }
    }

    /**
     * Builds the player on the first start, wraps every playlist item in its own source, prepares
     * the player, starts playback and attaches the event listener. A later start keeps that
     * player, which onResume plays again from where onPause left it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (this.player != null) {
            return;
        }
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getApplicationContext());
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultTrackSelector.Parameters parameters = DefaultTrackSelector.Parameters.getDefaults(this);
        AtomicReference atomicReference = new AtomicReference(parameters);
        Assertions.checkState(true);
        Assertions.checkState(true);
        // Uses the calling thread's looper, falling back to the main looper; onStart runs on the
        // main thread, so the player's callbacks arrive there.
        this.player = new SimpleExoPlayer(this, renderersFactory, trackSelector, new DefaultLoadControl(), o.j(this), new d.e.b.b.a1.a_2(Clock.DEFAULT), Clock.DEFAULT, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // Both views get the same player, so the surface and the separate control view show and
        // drive one playback.
        binding.videoView.setPlayer(this.player);
        binding.playerControlView.setPlayer(this.player);

        Context applicationContext = getApplicationContext();
        // Stays "?" when the package lookup fails, giving a user agent of the form
        // "VideoExoPlayer/? (Linux;Android <release>) ExoPlayerLib/2.11.8".
        String versionName = "?";
        try {
            String packageName = applicationContext.getPackageName();
            versionName = applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String userAgent = new StringBuilder().append("VideoExoPlayer").append("/").append(versionName)
                .append(" (Linux;Android ").append(Build.VERSION.RELEASE).append(") ").append("ExoPlayerLib/2.11.8").toString();
        // One data source factory is shared by every item; each item still gets its own extractors
        // factory and error policy in the loop.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), userAgent);
        // Gets one source per playlist item in the loop below; an empty playlist leaves it empty.
        ConcatenatingMediaSource playlistSource = new ConcatenatingMediaSource();
        for (int i = 0; i < playlist.size(); i++) {
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            m<d.e.b.b.d1.o> drmSessionManager = m.a;
            DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
            // A bare file path parses to a URI with no scheme, which the default data source reads
            // as a local file.
            Uri uri = Uri.parse(playlist.get(i).path);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorPolicy, null, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
            // Appends the item at the end of the playlist source.
            synchronized (playlistSource) {
                // Reads the current count and inserts at that index, so each source goes at the
                // end and source i matches playlist item i.
                int size = playlistSource.i.size();
                synchronized (playlistSource) {
                    playlistSource.w(size, Collections.singletonList(mediaSource), null, null);
                }
            }
        }

        // Prepares the player with the playlist source.
        SimpleExoPlayer preparingPlayer = this.player;
        preparingPlayer.verifyApplicationThread();
        x previousSource = preparingPlayer.D;
        if (previousSource != null) {
            previousSource.i(preparingPlayer.m_2);
            d.e.b.b.a1.a_2 analytics = preparingPlayer.m_2;
            if (analytics == null) {
                throw null;
            }
            // Iterates over a copy of g.a, so the loop is unaffected if t changes that list.
            for (d.e.b.b.a1.a_2.a_3 periodInfo : new ArrayList<>(analytics.g.a)) {
                analytics.t(periodInfo.c, periodInfo.a);
            }
        }
        // The new source is stored before h is called on it with d_5 and m_2.
        preparingPlayer.D = playlistSource;
        playlistSource.h(preparingPlayer.d_5, preparingPlayer.m_2);
        boolean playWhenReady = preparingPlayer.getPlayWhenReady();
        preparingPlayer.o.a();
        preparingPlayer.k(playWhenReady, playWhenReady ? 1 : -1);
        c0 playerImpl = preparingPlayer.c_4;
        m0 playbackInfo = playerImpl.c(true, true, true, 2);
        playerImpl.p = true;
        playerImpl.o++;
        // The message carries the playlist source as its object and is posted to the handler held
        // in f.j.a; sendToTarget returns without waiting for it to be handled.
        playerImpl.f.j.a.obtainMessage(0, 1, 1, playlistSource).sendToTarget();
        playerImpl.p(playbackInfo, false, 4, 1, false);

        // Playback starts as soon as the player is ready; onResume, which follows onStart, then
        // seeks to the chosen item.
        this.player.setPlayWhenReady(true);
        SimpleExoPlayer listenedPlayer = this.player;
        // Only onTracksChanged and onPlayerStateChanged act; the other callbacks are empty or
        // defer to the interface defaults.
        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Activity_Media_VPlayer activity = Activity_Media_VPlayer.this;
                // Requires the window index to be a valid playlist index, which holds while the
                // sources and the playlist share one order.
                String currentPath = activity.playlist.get(activity.player.getCurrentWindowIndex()).path;
                // Shows the text after the last '/', e.g. "/sdcard/Movies/a.mp4" gives "a.mp4"; a
                // path without '/' is shown whole, since lastIndexOf gives -1 and substring then
                // starts at 0.
                Activity_Media_VPlayer.this.videoNameText.setText(currentPath.substring(currentPath.lastIndexOf("/") + 1));
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The spinner shows only while buffering and is hidden for every other state, idle
                // and ended included.
                if (playbackState == Player.STATE_BUFFERING) {
                    binding.progressBufferring.setVisibility(View.VISIBLE);
                } else {
                    binding.progressBufferring.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters params) {
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.EventListener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onSeekProcessed() {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int reason) {
                Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean enabled) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }
        };
        // Throws when called off the application thread, before the listener is added.
        listenedPlayer.verifyApplicationThread();
        // The listener is wrapped in a ListenerHolder before it is added to the player's listeners.
        listenedPlayer.c_4.listeners.addIfAbsent(new BasePlayer.ListenerHolder(eventListener));
    }

    /**
     * Only defers to the superclass; playback was already paused in onPause and the player is kept
     * until onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sets this window's brightness from a 0 to 255 value without touching the system setting, and
     * mirrors the value on the bar, the percent label and the overlay.
     */
    public void setBrightness(int value) {
        // Clamps to 0..255, e.g. 300 becomes 255 and -5 becomes 0.
        int normalized = Math.min(Math.max(0, value), 255);
        try {

            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // Scales to the 0.0 to 1.0 range of screenBrightness; e.g. 128 gives about 0.502,
            // shown as 50%.
            float brightness = (float) normalized / 255.0f;
            lp.screenBrightness = brightness;
            // setAttributes is what applies the change; editing lp alone does not update the
            // window.
            this.getWindow().setAttributes(lp);

            // The label is the 0..1 value as a rounded percent, e.g. 0.392 shows "39%".
            binding.txtBrightSeek.setText(Math.round(brightness * 100) + "%");

            // Stores the clamped value so the next brightness step starts from it.
            binding.seekbarBrightness.setValue(normalized);

            // Flashes the brightness overlay on every step, which also restarts its fade delay.
            showOverlay(3);
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles gestures on lyBrightness: vertical drags step the music volume by one, a double tap
     * seeks forward 10 s, and a single tap toggles the control view.
     */
    public class VolumeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * A drag must be more than this many pixels from its touch-down point before it counts.
         */
        public float scrollThreshold = 10f;
        /**
         * Y of the last handled step, used to tell whether the finger moved down or up since then.
         */
        public float lastScrollY;

        // Each drag steps from its own touch-down point.
        @Override
        public boolean onDown(MotionEvent e) {
            lastScrollY = e.getY();
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            showOverlay(0);

            //direction 1 for right, -1 for left
            int direction = 1;
            // Shows the forward overlay and seeks 10000 ms on from the current position.
            player.seekTo(player.getCurrentPosition() + 10000 * direction);

            // Returns the default result after seeking; the touch listener ignores it.
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            try {
                // Counts only mostly vertical moves that are more than 10 px from the start and
                // more than 10 px since the previous scroll event, so small jitter does not step
                // the volume.
                if (Math.abs(diffX) < Math.abs(diffY) && Math.abs(diffY) > scrollThreshold && Math.abs(distanceY) > 10) {
                    // lastScrollY starts at this drag's touch-down point, then follows each step.
                    if (e2.getY() > lastScrollY) {
                        // Moving down (larger y) lowers by one from the bar's value, e.g. 7
                        // becomes 6; the bar itself changes only when the volume broadcast reaches
                        // the receiver.
                        int currentVolume = binding.seekbarVolumn.getValue() - 1;
                        // FLAG_SHOW_UI also shows the system volume panel on each step.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);

                        lastScrollY = e2.getY();
                        return true;
                    } else {
                        // Moving up, or staying level, raises by one from the bar's value, e.g. 7
                        // becomes 8.
                        int currentVolume = binding.seekbarVolumn.getValue() + 1;
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
                        lastScrollY = e2.getY();
                        return true;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Moves that do not qualify return the default result and leave lastScrollY unchanged.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Toggles playerControlView, not the video view's own controller, which taps on the
            // video surface toggle.
            if (binding.playerControlView.isVisible()) {
                binding.playerControlView.hide();
            } else {
                binding.playerControlView.show();
            }
            // Returns the superclass onSingleTapUp result; the touch listener drops it anyway.
            return super.onSingleTapUp(event);
        }
    }

    /**
     * Handles gestures on lyVolume: vertical drags step window brightness by 10 of 255 through
     * setBrightness, a double tap seeks back 10 s, and a single tap toggles the control view.
     */
    public class BrightnessGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * A drag must be more than this many pixels from its touch-down point before it counts.
         */
        public float scrollThreshold = 10f;
        /**
         * Y of the last handled step, used to tell whether the finger moved down or up since then.
         */
        public float lastScrollY;

        // Each drag steps from its own touch-down point.
        @Override
        public boolean onDown(MotionEvent e) {
            lastScrollY = e.getY();
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            showOverlay(1);

            //direction 1 for right, -1 for left
            int direction = -1;
            // Shows the rewind overlay and seeks 10000 ms back from the current position.
            player.seekTo(player.getCurrentPosition() + 10000 * direction);

            // Returns the default result after seeking; the touch listener ignores it.
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            try {
                // Same test as the volume drag: mostly vertical, over 10 px from the start and
                // over 10 px since the previous event.
                if (Math.abs(diffX) < Math.abs(diffY) && Math.abs(diffY) > scrollThreshold && Math.abs(distanceY) > 10) {
                    if (e2.getY() > lastScrollY) {
                        // Moving down steps by -10, e.g. 110 becomes 100, shown as 39%;
                        // setBrightness clamps at 0.
                        setBrightness(binding.seekbarBrightness.getValue() - 10);
                        lastScrollY = e2.getY();
                        return true;
                    } else {
                        // Moving up steps by +10, e.g. 100 becomes 110, shown as 43%;
                        // setBrightness clamps at 255.
                        setBrightness(binding.seekbarBrightness.getValue() + 10);
                        lastScrollY = e2.getY();
                        return true;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Moves that do not qualify return the default result and leave lastScrollY unchanged.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Same toggle as the volume listener's, on playerControlView.
            if (binding.playerControlView.isVisible()) {
                binding.playerControlView.hide();
            } else {
                binding.playerControlView.show();
            }
            return super.onSingleTapUp(event);
        }
    }
}
