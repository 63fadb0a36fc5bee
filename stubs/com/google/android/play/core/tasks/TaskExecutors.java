// Stand-in for Play Core 1.x's task executors (TaskExecutors, not served): MAIN_THREAD is the main
// thread.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskExecutors implements Executor {

    /** Posts to the main looper. */
    public static final Executor MAIN_THREAD = new TaskExecutors();

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
