// Stand-in for Play Core 1.x's task executors (TaskExecutors, not served): a is the main thread.
package d.e.b.f.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class d_2 implements Executor {

    /** MAIN_THREAD: posts to the main looper. */
    public static final Executor a = new d_2();

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
