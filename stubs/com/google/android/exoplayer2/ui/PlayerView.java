// Stand-in for ExoPlayer 2.11.8's player view (not served): shows no video and builds no controller of
// its own (controller stays null, as with its controller turned off); it holds the player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    public PlayerControlView controller;
    public SimpleExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void hideController() {
        if (controller != null) {
            controller.hide();
        }
    }

    // Shows the controller; the stand-in's controller has no hide timeout either way.
    public void showController(boolean showIndefinitely) {
        if (controller != null) {
            controller.show();
        }
    }

    // The controller stays up while nothing plays.
    public boolean shouldShowControllerIndefinitely() {
        // Only playWhenReady is checked here; ExoPlayer's PlayerView also keeps the controller up
        // while playback is idle or ended, and only when auto-show is on.
        return player == null || !player.getPlayWhenReady();
    }
}
