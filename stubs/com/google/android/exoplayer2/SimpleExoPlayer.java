// Stand-in for ExoPlayer 2.11.8's player (not served): decodes nothing, keeps the state the app reads
// and writes (source, window, position, play-when-ready) in its c0 and calls back its listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Clock;

import d.e.b.b.a1.a_2;
import d.e.b.b.c0;
import d.e.b.b.l1.o;
import d.e.b.b.q;
import d.e.b.b.r;

import java.util.Collections;
import java.util.List;

public class SimpleExoPlayer {
    public final c0 c_4;
    public final Handler d_5;
    public final a_2 m_2;
    public final o l;
    public final q n;
    public final r o;
    // Wake and wifi locks; the stand-in never holds them.
    public final Lock p = new Lock();
    public final Lock q = new Lock();
    public d.e.b.b.h1.x D;
    public Surface t_2;
    public boolean u_2;
    public boolean J;
    public List<Object> E = Collections.emptyList();

    public SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
              DefaultLoadControl loadControl, o bandwidthMeter, a_2 analyticsCollector, Clock clock, Looper looper) {
        this.c_4 = new c0(looper);
        this.d_5 = new Handler(looper);
        this.m_2 = analyticsCollector;
        this.l = bandwidthMeter;
        this.n = new q(context);
        this.o = new r(this);
    }

    // Checks the calling thread; the stand-in is only called on the app's thread.
    public void verifyApplicationThread() {
    }

    public boolean getPlayWhenReady() {
        return c_4.playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        // Always passes command 1, whereas ExoPlayer takes the command from its audio focus
        // manager.
        k(playWhenReady, 1);
    }

    // Command -1 is "do not play".
    public void k(boolean playWhenReady, int playerCommand) {
        c_4.setPlayWhenReady(playWhenReady && playerCommand != -1);
    }

    public int getCurrentWindowIndex() {
        return c_4.t_2.windowIndex;
    }

    /**
     * Same as the current position here; ExoPlayer's differs while an ad plays.
     */
    public long getContentPosition() {
        return c_4.t_2.positionMs;
    }

    public long getCurrentPosition() {
        return c_4.t_2.positionMs;
    }

    public void seekTo(int windowIndex, long positionMs) {
        verifyApplicationThread();
        c_4.seekTo(windowIndex, positionMs);
    }

    public void seekTo(long positionMs) {
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    // Removes the surface callbacks; no surface is ever attached.
    public void e() {
    }

    public static final class Lock {
        public boolean a;
    }
}
