// Stand-in for ExoPlayer 2.11.8's PlayerControlView (not served): inflates the layout its
// controller_layout_id attribute names into itself and shows or hides it. Its exo_play / exo_pause
// buttons set play-when-ready, exo_prev / exo_next go to the start of the window before / after
// (where the playlist has one), and exo_rew / exo_ffwd seek back 5 s (not below 0) / on 15 s.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerControlView extends FrameLayout implements View.OnClickListener {
    public SimpleExoPlayer player;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("controller_layout_id", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        int layout = a.getResourceId(0, 0);
        a.recycle();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        for (String name : new String[] {"exo_play", "exo_pause", "exo_prev", "exo_next", "exo_rew", "exo_ffwd"}) {
            View button = findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
            if (button != null) {
                button.setOnClickListener(player == null ? null : this);
            }
        }
    }

    @Override
    public void onClick(View button) {
        String name = getResources().getResourceEntryName(button.getId());
        int window = player.getCurrentWindowIndex();
        if (name.equals("exo_play") || name.equals("exo_pause")) {
            player.setPlayWhenReady(name.equals("exo_play"));
        } else if (name.equals("exo_prev") && window > 0) {
            player.seekTo(window - 1, 0);
        } else if (name.equals("exo_next") && window + 1 < player.c_4.t_2.windowCount) {
            player.seekTo(window + 1, 0);
        } else if (name.equals("exo_rew")) {
            player.seekTo(Math.max(0, player.getCurrentPosition() - 5000));
        } else if (name.equals("exo_ffwd")) {
            // Not capped at the duration, unlike ExoPlayer's control, which stops at the end.
            player.seekTo(player.getCurrentPosition() + 15000);
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
