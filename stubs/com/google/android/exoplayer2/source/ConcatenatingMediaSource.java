// Stand-in for ExoPlayer 2.11.8's playlist source (not served): keeps its sources in i, one window each.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import d.e.b.b.h1.x;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConcatenatingMediaSource extends x {
    public final List<x> i = new ArrayList<>();

    // Inserts sources at index; onDone runs on handler when both are given.
    public synchronized void w(int index, Collection<x> sources, Handler handler, Runnable onDone) {
        // Only stores the sources; ExoPlayer's also refreshes a prepared playlist's timeline.
        i.addAll(index, sources);
        if (handler != null && onDone != null) {
            handler.post(onDone);
        }
    }

    @Override
    public int windowCount() {
        int count = 0;
        for (x source : i) {
            count += source.windowCount();
        }
        return count;
    }
}
